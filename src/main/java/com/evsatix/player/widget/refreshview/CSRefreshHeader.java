/*
 * A centered TextView whose text is chosen by setState(). Success and fail states have their own
 * strings. Any other value, including STATE_NORMAL, falls back to the pull-down prompt.
 */
package com.evsatix.player.widget.refreshview;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.bfmovies.R;

/**
 * Header line of CSRefreshView; its state picks the text.
 */
public class CSRefreshHeader extends TextView {

    public static final int STATE_NORMAL = 0;
    public static final int STATE_SUCCESS = 3;
    public static final int STATE_FAIL = 4;

    public CSRefreshHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // Converts 12dp to pixels for the top and bottom padding. At density 2.0 this gives 24px;
        // the cast truncates, so density 1.5 gives 18px.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        setState(STATE_NORMAL);
    }

    /**
     * Only STATE_SUCCESS and STATE_FAIL are matched. Every other int takes the default branch and
     * shows the pull-down text.
     */
    public void setState(int state) {
        switch (state) {
            case STATE_SUCCESS:
                setText(R.string.refresh_complete);
                break;
            case STATE_FAIL:
                setText(R.string.refresh_failed);
                break;
            default:
                setText(R.string.refresh_pull_down);
                break;
        }
    }
}
