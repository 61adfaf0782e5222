package tv.danmaku.ijk.media.c;

/**
 * 占位类
 */
public class B {
}
