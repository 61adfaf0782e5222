/*
 * Overlay that shows how many seconds of a TextureVideoView's playback remain. TimeUpdateHandler
 * calls updateTime and reposts itself every second while updating is true. timeView is looked up
 * in onFinishInflate, so the view must be inflated from a layout that contains tv_time, and
 * setMediaPlayer must be called before the countdown can show anything.
 */
package com.evsatix.player.player.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bfmovies.R;
import com.evsatix.player.widget.texturevideo.TextureVideoView;

public class ADMeDiaController extends FrameLayout {
    private static final int DEFAULT_TIMEOUT_MS = 3000;
    private static final int MSG_HIDE = 1;
    private static final int MSG_UPDATE_TIME = 2;
    private TextureVideoView mediaPlayer;
    private TextView timeView;
    /**
     * Package-private so TimeUpdateHandler can read it; the once-a-second loop stops as soon as it
     * is false.
     */
    boolean updating;

    @SuppressLint("HandlerLeak")
    private Handler handler = new TimeUpdateHandler(this);

    public ADMeDiaController(Context context) {
        super(context);

    }
    public ADMeDiaController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public ADMeDiaController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
    }
    private void reset(){

    }
    @SuppressLint("MissingSuperCall")
    @Override
    public void onFinishInflate() {
        // Child views exist only after inflation, so the time view is looked up here rather than
        // in the constructors.
        bindViews();
    }

    final void updateTime(){
        // With no player, or while paused, the text is not touched and keeps its last value.
        if (mediaPlayer!=null&&mediaPlayer.isPlaying()){
            long time=mediaPlayer.getCurrentPosition();
            long allTime=mediaPlayer.getDuration();
            // Remaining whole seconds, using integer division: for a duration of 60000 ms at
            // position 15500 ms, (44500)/1000 = 44, shown as "44/s".
            time=(allTime-time)/1000;
            timeView.setText(time+"/s");
        }
    }
    private void bindViews() {
        timeView = (TextView) findViewById(R.id.tv_time);

    }
    public void setMediaPlayer(TextureVideoView mediaPlayer){
        this.mediaPlayer=mediaPlayer;
    }
}
