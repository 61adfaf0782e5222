// Stand-in for ijkplayer's IjkLibLoader (loads the native libraries; there are none here).
package tv.danmaku.ijk.media.player;

/**
 * Empty here; ijkplayer's declares loadLibrary(String).
 */
public interface IjkLibLoader {
}
