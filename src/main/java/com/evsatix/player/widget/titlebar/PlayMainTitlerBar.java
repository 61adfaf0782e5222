/*
 * Builds the main player toolbar from view_play_main_toolbar and forwards its button clicks to a
 * PlayerMainOperationListener. It has a normal mode, with add and edit buttons, and a selection
 * mode, with select-all and cancel buttons, and chanageWidget swaps between them. The edit and
 * cancel clicks also set and clear the editored flag, which editored() reports, so other code can
 * ask whether selection mode was entered through the toolbar.
 */
package com.evsatix.player.widget.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bfmovies.R;

public class PlayMainTitlerBar extends LinearLayout implements ITitlebar {

    private TextView                appTitle;
    private LinearLayout            llAddFolder;
    private LinearLayout            llEditFolder;
    private LinearLayout            llSelectAll;
    private LinearLayout            llSelectCancle;
    PlayerMainOperationListener operationListener;
    /**
     * True from an edit click until a cancel click; a direct chanageWidget call does not change
     * it.
     */
    boolean editored = Boolean.FALSE;

    public PlayMainTitlerBar(Context context) {
        super(context);
        init();
    }

    public PlayMainTitlerBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PlayMainTitlerBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The inflated children must exist before bindEvent attaches listeners to them.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_play_main_toolbar, this, true);

        appTitle = (TextView) findViewById(R.id.app_title);
        llAddFolder = (LinearLayout) findViewById(R.id.ll_add);
        llEditFolder = (LinearLayout) findViewById(R.id.ll_edit);
        llSelectAll = (LinearLayout) findViewById(R.id.ll_select_all);
        llSelectCancle = (LinearLayout) findViewById(R.id.ll_select_cancel);

        bindEvent();
    }

    private void bindEvent() {

        llAddFolder.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (operationListener != null) {
                    operationListener.onAddFolder();
                }
            }
        });

        llEditFolder.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (operationListener != null) {
                    operationListener.onEditFolder();
                }
                // The flag and the layout change even when no listener is set, since both run
                // after the null check.
                editored = Boolean.TRUE;
                chanageWidget(true);
            }
        });

        // Select-all leaves both the mode and the flag as they are.
        llSelectAll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (operationListener != null) {
                    operationListener.onSelectAll();
                }
            }
        });

        llSelectCancle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (operationListener != null) {
                    operationListener.onCancle();
                }
                editored = Boolean.FALSE;
                chanageWidget(false);
            }
        });


    }

    /**
     * true hides add and edit and shows select-all and cancel; false does the reverse.
     */
    public void chanageWidget(boolean expand) {
        llAddFolder.setVisibility(expand ? GONE : VISIBLE);
        llEditFolder.setVisibility(expand ? GONE : VISIBLE);
        llSelectAll.setVisibility(expand ? VISIBLE : GONE);
        llSelectCancle.setVisibility(expand ? VISIBLE : GONE);
    }

    @Override
    public void setTitle(String title) {
        if (appTitle != null) {
            appTitle.setText(title);
        }
    }

    /**
     * Does nothing; none of this toolbar's fields is a home-up view.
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


    public interface PlayerMainOperationListener extends OperationListener {

        void onAddFolder();

        void onEditFolder();

        void onSelectAll();

        void onCancle();

        void onRefreshState();


    }

    @Override
    public void setOperationListener(OperationListener listener) {
        // Null is ignored and the previous listener stays; a listener that does not implement
        // PlayerMainOperationListener makes the cast throw ClassCastException.
        if (listener != null) {
            this.operationListener = (PlayerMainOperationListener) listener;
        }
    }

    /**
     * Reports the flag, which is false before any edit click.
     */
    public boolean editored() {
        return editored;
    }

}
