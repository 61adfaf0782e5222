package tv.danmaku.ijk.media.c;

/**
 * 资源 ID 配置文件
 * 用于存放播放器相关资源ID
 */
public final class C {

    /**
     * 资源 ID 常量集合
     */
    public static final class A {
        /** 占位符 ID */
        public static final int ijkplayer_dummy = 2131362751;
    }
}
