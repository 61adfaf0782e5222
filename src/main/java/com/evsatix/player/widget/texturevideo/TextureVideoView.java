/*
 * Plays a video into a TextureView's surface through one MediaPlayer at a time. Playback needs
 * both a path and a surface, which arrive in either order through setVideoPath() and
 * onSurfaceTextureAvailable(). Both call open(), which does nothing until both are present.
 * Destroying the surface releases the player, so playback restarts only when a new surface becomes
 * available.
 */
package com.evsatix.player.widget.texturevideo;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;

/**
 * Video on a TextureView (can sit inside scrolling or animated layouts), played by MediaPlayer.
 */
public class TextureVideoView extends TextureView implements TextureView.SurfaceTextureListener {

    private MediaPlayer mediaPlayer;
    private String path;
    private Surface surface;

    public TextureVideoView(Context context) {
        this(context, null);
    }

    public TextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    /** Plays the video at this path or URL as soon as the view has its surface. */
    public void setVideoPath(String path) {
        this.path = path;
        open();
    }

    private void open() {
        // This guard makes the call order free. If the path comes first, the surface callback
        // later calls open() again, and the reverse also works.
        if (path == null || surface == null) {
            return;
        }
        // Drops any previous player before creating one, so calling setVideoPath twice never
        // leaves two players running.
        release();
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.setSurface(surface);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            // Preparation runs asynchronously, and start() happens in onPrepared. Until then
            // isPlaying() returns false.
            mediaPlayer.prepareAsync();
        } catch (IOException | IllegalStateException e) {
            // If the data source or state is rejected, the half-built player is released, leaving
            // mediaPlayer null.
            release();
        }
    }

    private void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public int getCurrentPosition() {
        // Returns 0 whenever no player exists, for example before the surface is available or
        // after it is destroyed.
        return mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition();
    }

    public int getDuration() {
        return mediaPlayer == null ? 0 : mediaPlayer.getDuration();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        open();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        release();
        surface = null;
        // Returning true tells the TextureView to release the SurfaceTexture itself once this
        // callback returns.
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
