/*
 * Wraps an IMediaPlayer in a FrameLayout whose only child is a TextureView. Setting a URI calls
 * openVideo, which builds a new IjkMediaPlayer, connects the private listener fields and starts an
 * asynchronous prepare. Those listeners update mCurrentState, pass events on to the listeners the
 * screen set, and apply any seek or start that was requested before the player was ready. The
 * Surface comes and goes with the TextureView's SurfaceTexture and is handed to whichever player
 * exists at that moment. applyTransform recomputes a scaling matrix whenever the view size, video
 * size, aspect mode or 3D mode changes.
 */
package com.evsatix.player.widget.player;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evsatix.player.player.util.MediaControl;
import com.evsatix.player.player.util.ZedMediaController;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Video view over IjkMediaPlayer: opens the path or URI as soon as it is set, draws on a
 * TextureView, plays, pauses, seeks, and reports to the screen's listeners and media controller.
 * Aspect 0 fits the picture in the view, 3 fills it; a 3D video (dimension 3) in normal mode
 * (0) shows one eye: the left half (layout 1) or the top half (layout 2).
 */
public class IjkVideoView extends FrameLayout implements ZedMediaController.PlayerControl,
        TextureView.SurfaceTextureListener {

    /**
     * mCurrentState holds the state the player is in, and mTargetState holds the state the caller
     * asked for. PREPARED, PLAYING, PAUSED and PLAYBACK_COMPLETED are the states in which
     * isInPlaybackState lets calls reach the player.
     */
    private static final int STATE_ERROR = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_PLAYBACK_COMPLETED = 5;

    private final TextureView textureView;
    private Surface surface;
    private Uri mUri;
    /**
     * Null until openVideo runs, and again after release or stopPlayback; each open creates a
     * fresh player.
     */
    private IMediaPlayer mMediaPlayer;
    private int mCurrentState = STATE_IDLE;
    /**
     * Lets start() or pause() called before the player is prepared take effect in onPrepared.
     * release(false) keeps it, so a reopened video plays again if playing was wanted.
     */
    private int mTargetState = STATE_IDLE;
    /**
     * Position in ms to seek to once prepared; 0 means no pending seek.
     */
    private long mSeekWhenPrepared;
    private int mCurrentBufferPercentage;
    /**
     * Stay 0 until the player reports a size; applyTransform skips aspect fitting while either is
     * 0.
     */
    private int mVideoWidth, mVideoHeight;
    /**
     * Any value other than 0 leaves the drawn size equal to the view size, which fills the view.
     */
    private int mAspectRatio;
    /**
     * Only the combination of dimension 3 with display mode 0 changes the transform; the other
     * values only get stored.
     */
    private int mDisplayMode, mVideoLayout, mVideoDimension;
    private MediaControl mMediaController;
    private IMediaPlayer.OnPreparedListener mOnPreparedListener;
    private IMediaPlayer.OnCompletionListener mOnCompletionListener;
    private IMediaPlayer.OnErrorListener mOnErrorListener;
    private IMediaPlayer.OnInfoListener mOnInfoListener;

    public IjkVideoView(Context context) {
        this(context, null);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IjkVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The TextureView fills this frame, and its SurfaceTexture callbacks come back to this
        // view.
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public void setVideoPath(String path) {
        setVideoURI(Uri.parse(path));
    }

    /**
     * A new source clears any pending seek and is opened at once, replacing any current player.
     */
    public void setVideoURI(Uri uri) {
        mUri = uri;
        mSeekWhenPrepared = 0;
        openVideo();
        requestLayout();
        invalidate();
    }

    public Uri getUri() {
        return mUri;
    }

    /**
     * Does nothing without a URI. Otherwise it ends in PREPARING, or in ERROR with the error
     * listener called.
     */
    private void openVideo() {
        if (mUri == null) {
            return;
        }
        // Passing false keeps mTargetState, so a start() requested before or during the reopen
        // still runs after prepare.
        release(false);
        AudioManager am = (AudioManager) getContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        if (am != null) {
            am.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
        // All listeners are set before prepareAsync, so no callback from the new player is missed.
        mMediaPlayer = new IjkMediaPlayer();
        mMediaPlayer.setOnPreparedListener(mPreparedListener);
        mMediaPlayer.setOnVideoSizeChangedListener(mSizeChangedListener);
        mMediaPlayer.setOnCompletionListener(mCompletionListener);
        mMediaPlayer.setOnErrorListener(mErrorListener);
        mMediaPlayer.setOnInfoListener(mInfoListener);
        mMediaPlayer.setOnBufferingUpdateListener(mBufferingUpdateListener);
        mCurrentBufferPercentage = 0;
        try {
            mMediaPlayer.setDataSource(getContext(), mUri, null);
            // The texture may not exist yet; in that case onSurfaceTextureAvailable attaches the
            // surface later.
            if (surface != null) {
                mMediaPlayer.setSurface(surface);
            }
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setScreenOnWhilePlaying(true);
            // Returns at once. PREPARED is set only in mPreparedListener, so calls made meanwhile
            // are stored as targets rather than sent to the player.
            mMediaPlayer.prepareAsync();
            mCurrentState = STATE_PREPARING;
            // The controller is bound here but stays disabled, because PREPARING is not a playback
            // state.
            attachMediaController();
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            // A failed open takes the same path as a player error: states go to ERROR, the
            // controller hides, and the screen's error listener is told.
            mCurrentState = STATE_ERROR;
            mTargetState = STATE_ERROR;
            mErrorListener.onError(mMediaPlayer, IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    public void setMediaController(MediaControl controller) {
        // The old controller is hidden so it does not stay on screen bound to nothing.
        if (mMediaController != null) {
            mMediaController.hide();
        }
        mMediaController = controller;
        attachMediaController();
    }

    private void attachMediaController() {
        if (mMediaController != null) {
            mMediaController.setMediaPlayer(this);
            mMediaController.setEnabled(isInPlaybackState());
        }
    }

    /**
     * Order matters here. The state is set before the screen's listener runs, so its calls to
     * getDuration or seekTo reach the player. The pending seek is applied before start, so
     * playback begins at the saved position.
     */
    private final IMediaPlayer.OnPreparedListener mPreparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer mp) {
            mCurrentState = STATE_PREPARED;
            if (mOnPreparedListener != null) {
                mOnPreparedListener.onPrepared(mp);
            }
            if (mMediaController != null) {
                mMediaController.setEnabled(true);
            }
            mVideoWidth = mp.getVideoWidth();
            mVideoHeight = mp.getVideoHeight();
            applyTransform();
            long seekToPosition = mSeekWhenPrepared;
            if (seekToPosition != 0) {
                // The state is now PREPARED, so this seek goes straight to the player and clears
                // mSeekWhenPrepared.
                seekTo(seekToPosition);
            }
            if (mTargetState == STATE_PLAYING) {
                start();
            }
        }
    };

    /**
     * Size changes mid-stream re-run the fit, for example when the stream's resolution switches.
     */
    private final IMediaPlayer.OnVideoSizeChangedListener mSizeChangedListener = new IMediaPlayer.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen) {
            mVideoWidth = width;
            mVideoHeight = height;
            applyTransform();
        }
    };

    private final IMediaPlayer.OnCompletionListener mCompletionListener = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer mp) {
            // Both states are set, so isInPlaybackState still holds and seeking or start can
            // replay the video.
            mCurrentState = STATE_PLAYBACK_COMPLETED;
            mTargetState = STATE_PLAYBACK_COMPLETED;
            if (mMediaController != null) {
                mMediaController.hide();
            }
            if (mOnCompletionListener != null) {
                mOnCompletionListener.onCompletion(mp);
            }
        }
    };

    private final IMediaPlayer.OnErrorListener mErrorListener = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(IMediaPlayer mp, int what, int extra) {
            mCurrentState = STATE_ERROR;
            mTargetState = STATE_ERROR;
            if (mMediaController != null) {
                mMediaController.hide();
            }
            if (mOnErrorListener != null) {
                mOnErrorListener.onError(mp, what, extra);
            }
            // Returning true reports the error as handled to the player.
            return true;
        }
    };

    private final IMediaPlayer.OnInfoListener mInfoListener = new IMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(IMediaPlayer mp, int what, int extra) {
            if (mOnInfoListener != null) {
                mOnInfoListener.onInfo(mp, what, extra);
            }
            return true;
        }
    };

    private final IMediaPlayer.OnBufferingUpdateListener mBufferingUpdateListener = new IMediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(IMediaPlayer mp, int percent) {
            // Kept for getBufferPercentage; openVideo resets it to 0 for each new source.
            mCurrentBufferPercentage = percent;
        }
    };

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener l) {
        mOnPreparedListener = l;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener l) {
        mOnCompletionListener = l;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener l) {
        mOnErrorListener = l;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener l) {
        mOnInfoListener = l;
    }

    public void stopPlayback() {
        if (mMediaPlayer != null) {
            // Stops before releasing, and unlike release(false) it also forgets a wanted start.
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
            mCurrentState = STATE_IDLE;
            mTargetState = STATE_IDLE;
            abandonAudioFocus();
        }
    }

    /** Releases the player; clearTargetState also forgets that playback was wanted. */
    public void release(boolean clearTargetState) {
        if (mMediaPlayer != null) {
            // The player is reset before release; mCurrentState drops to IDLE, so later calls stop
            // reaching it.
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
            mCurrentState = STATE_IDLE;
            if (clearTargetState) {
                mTargetState = STATE_IDLE;
            }
            abandonAudioFocus();
        }
    }

    private void abandonAudioFocus() {
        AudioManager am = (AudioManager) getContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        if (am != null) {
            // Gives up the focus requested in openVideo, which used the same null listener.
            am.abandonAudioFocus(null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A tap is counted at finger-up, and only once playback is possible; it toggles the
        // controller.
        if (ev.getAction() == MotionEvent.ACTION_UP && isInPlaybackState() && mMediaController != null) {
            if (mMediaController.isShowing()) {
                mMediaController.hide();
            } else {
                mMediaController.show2();
            }
        }
        // Consuming every event, including ACTION_DOWN, is what makes the view receive the
        // ACTION_UP of the gesture.
        return true;
    }

    @Override
    public void start() {
        // Before prepare only the target is set; onPrepared then calls start again.
        if (isInPlaybackState()) {
            mMediaPlayer.start();
            mCurrentState = STATE_PLAYING;
        }
        mTargetState = STATE_PLAYING;
    }

    @Override
    public void pause() {
        // The target is set to PAUSED even when nothing is playing, so onPrepared will not start
        // playback.
        if (isInPlaybackState() && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            mCurrentState = STATE_PAUSED;
        }
        mTargetState = STATE_PAUSED;
    }

    /** Frees the player while the screen is away; resume() opens the video again. */
    public void suspend() {
        // Keeps mTargetState, so resume() restarts playback if it was playing.
        release(false);
    }

    public void resume() {
        // Reopens mUri from scratch with a new player; onPrepared starts it if mTargetState is
        // PLAYING.
        openVideo();
    }

    @Override
    public long getDuration() {
        // -1 means the duration is not known yet, as before prepare or after an error.
        return isInPlaybackState() ? mMediaPlayer.getDuration() : -1;
    }

    @Override
    public long getCurrentPosition() {
        return isInPlaybackState() ? mMediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public void seekTo(long msec) {
        // Before the player is ready the position is stored, and onPrepared seeks to it. Otherwise
        // it seeks now and clears any stored position.
        if (isInPlaybackState()) {
            mMediaPlayer.seekTo(msec);
            mSeekWhenPrepared = 0;
        } else {
            mSeekWhenPrepared = msec;
        }
    }

    @Override
    public boolean isPlaying() {
        return isInPlaybackState() && mMediaPlayer.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        // Reports the last percentage the player sent, or 0 when no player exists.
        return mMediaPlayer != null ? mCurrentBufferPercentage : 0;
    }

    /** Network speed of the stream; the player in use reports none. */
    @Override
    public long getTcpSpeed() {
        return 0;
    }

    /**
     * True in PREPARED, PLAYING, PAUSED and PLAYBACK_COMPLETED, and only while a player exists.
     */
    private boolean isInPlaybackState() {
        return mMediaPlayer != null && mCurrentState != STATE_ERROR && mCurrentState != STATE_IDLE
                && mCurrentState != STATE_PREPARING;
    }

    /** Playing on with the screen away needs a background service, which this player has not. */
    public boolean isBackgroundPlayEnabled() {
        return false;
    }

    public void enterBackground() {
        // Pausing also sets the target to PAUSED, so a later prepare will not resume on its own.
        pause();
    }

    public void stopBackgroundPlay() {
    }

    public void changeAspectRatio(int aspectRatio) {
        mAspectRatio = aspectRatio;
        applyTransform();
    }

    public void updateVideoMode(int displayMode, int videoLayout, int videoDimension) {
        mDisplayMode = displayMode;
        mVideoLayout = videoLayout;
        mVideoDimension = videoDimension;
        applyTransform();
    }

    /**
     * The TextureView stretches the frame over the whole view; this matrix scales it back.
     * Example: a 640x480 video in a 1920x1080 view has aspect 1.333, less than 1.778, so dw = 1080
     * × 1.333 = 1440. The scale becomes 0.75 by 1, and the shift is 240 px to centre it.
     */
    private void applyTransform() {
        int vw = textureView.getWidth();
        int vh = textureView.getHeight();
        // Before layout the view has no size; onSizeChanged and the texture callbacks call this
        // again later.
        if (vw == 0 || vh == 0) {
            return;
        }
        // One eye of a 3D frame: fx or fy of 0.5 treats half the frame as the picture. For a
        // 3840x1080 side-by-side video (layout 1) in a 1920x1080 view, x is scaled by 1920 / 960 =
        // 2, which pushes the right half out of view.
        boolean oneEye = mVideoDimension == 3 && mDisplayMode == 0;
        float fx = oneEye && mVideoLayout == 1 ? 0.5f : 1f;
        float fy = oneEye && mVideoLayout == 2 ? 0.5f : 1f;
        float dw = vw;
        float dh = vh;
        // Fit mode shrinks one side of the drawn area to keep the picture's aspect. A picture
        // wider than the view keeps the full width, and a narrower one keeps the full height.
        if (mAspectRatio == 0 && mVideoWidth > 0 && mVideoHeight > 0) {
            float videoAspect = (mVideoWidth * fx) / (mVideoHeight * fy);
            if (videoAspect > vw / (float) vh) {
                dh = vw / videoAspect;
            } else {
                dw = vh * videoAspect;
            }
        }
        Matrix matrix = new Matrix();
        matrix.setScale(dw / (vw * fx), dh / (vh * fy));
        // Centres the drawn area by splitting the leftover space evenly on both sides.
        matrix.postTranslate((vw - dw) / 2, (vh - dh) / 2);
        textureView.setTransform(matrix);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The child TextureView gets its new size only in the layout pass that follows this call,
        // so the transform is recomputed in a posted run after that.
        post(new Runnable() {
            @Override
            public void run() {
                applyTransform();
            }
        });
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        // The surface is kept so a player created later in openVideo can use it, and is given to
        // the current player if one exists.
        surface = new Surface(texture);
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(surface);
        }
        applyTransform();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        // The player is detached before the texture goes away. Returning true lets the TextureView
        // release the SurfaceTexture itself.
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(null);
        }
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
        // A new texture size changes vw and vh, so the matrix is rebuilt.
        applyTransform();
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
