/*
 * Builds a share-scan toolbar from view_share_scan with a back arrow, a title and a help button.
 * The arrow finishes the host Activity itself, while the help click is forwarded to a
 * ShareScanOperationListener set through setOperationListener; until one is set, help clicks do
 * nothing.
 */
package com.evsatix.player.widget.titlebar;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bfmovies.R;

public class ShareScanTitleBar extends LinearLayout implements ITitlebar {

    private TextView                       appTitle;
    private LinearLayout                   llarrow;
    private LinearLayout                   llHelp;
    /**
     * Stays null until setOperationListener receives a non-null listener.
     */
    ShareScanOperationListener operationListener;

    public ShareScanTitleBar(Context context) {
        super(context);
        init();
    }

    public ShareScanTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShareScanTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_share_scan, this, true);

        appTitle = (TextView) findViewById(R.id.app_title);
        llarrow = (LinearLayout) findViewById(R.id.ll_arrow);
        llHelp = (LinearLayout) findViewById(R.id.ll_help);

        bindEvent();
    }

    private void bindEvent() {
        llarrow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = getContext();
                // Finishes only when the context is an Activity; otherwise the click is ignored.
                if(context instanceof Activity){
                    Activity activity = (Activity)context;
                    activity.finish();
                }
            }
        });

        llHelp.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked on each click, so a listener set after init still receives help clicks.
                if(operationListener != null){
                    operationListener.onHelp();
                }
            }
        });
    }

    @Override
    public void setTitle(String title) {
        if (appTitle != null) {
            appTitle.setText(title);
        }
    }

    /**
     * Does nothing; no method here changes the arrow's visibility.
     */
    @Override
    public void setDisplayHomeAsUpEnabled(boolean enabled) {
    }

    @Override
    public void setDisplayShowTitleEnabled(boolean enabled) {
        if (appTitle != null) {
            appTitle.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }


    public interface ShareScanOperationListener extends OperationListener {

        /**
         * The only callback; it runs on each help click once a listener is set.
         */
        void onHelp();

    }

    @Override
    public void setOperationListener(OperationListener listener) {
        // Null is ignored and the previous listener is kept; a listener that does not implement
        // ShareScanOperationListener makes the cast throw ClassCastException.
        if (listener != null) {
            this.operationListener = (ShareScanOperationListener) listener;
        }
    }

}
