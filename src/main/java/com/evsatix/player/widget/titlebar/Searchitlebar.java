/*
 * Builds a search toolbar from view_search_toolbar whose back arrow finishes the host Activity,
 * and whose title text, title visibility and arrow visibility are set through the ITitlebar
 * methods. It accepts no operation listener, and its background setters only pass through to
 * LinearLayout.
 */
package com.evsatix.player.widget.titlebar;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bfmovies.R;

/**
 * Description : 搜索标题栏 .
 */

public class Searchitlebar extends LinearLayout implements ITitlebar {

    private TextView appTitle;
    private ImageView arrow;

    public Searchitlebar(Context context) {
        super(context);
        init();
    }

    public Searchitlebar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Searchitlebar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The arrow view must be found before bindEvent attaches its click listener.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_search_toolbar, this, true);

        appTitle = (TextView) findViewById(R.id.app_title);
        arrow = (ImageView) findViewById(R.id.iv_home_up);

        bindEvent();
    }

    private void bindEvent() {
        arrow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = getContext();
                // Closes the screen only when the context is an Activity; with any other context
                // the click does nothing.
                if(context instanceof Activity){
                    Activity activity = (Activity)context;
                    activity.finish();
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

    @Override
    public void setDisplayHomeAsUpEnabled(boolean enabled) {
        // Hiding the arrow with GONE also frees its space in the layout.
        if (arrow != null) {
            arrow.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setDisplayShowTitleEnabled(boolean enabled) {
        if (appTitle != null) {
            appTitle.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Ignores the listener; the arrow is the only clickable view and it needs none.
     */
    @Override
    public void setOperationListener(OperationListener listener) {

    }

    /**
     * Passes the drawable straight to LinearLayout with no extra handling, as do the two setters
     * below.
     */
    @Override
    public void setBackground(Drawable background) {
        super.setBackground(background);
    }

    @Override
    public void setBackgroundResource(int resid) {
        super.setBackgroundResource(resid);
    }

    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
    }

}
