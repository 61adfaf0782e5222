package tv.danmaku.ijk.media.b;

/**
 * 占位类
 */
public class B {
}
