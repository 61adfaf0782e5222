/*
 * Compound LinearLayout that inflates its own child layout, looks up the count text and red dot
 * once, and fills the icon and title from styled attributes while it is constructed. After that,
 * the setters change only the count text and the visibility of the red dot.
 */
package com.evsatix.player.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bfmovies.R;

/**
 * Entry of the share home's bottom bar: icon, title, count line and a red dot for new files.
 * Icon and title come from the layout (app:sbw_icon, app:sbw_title).
 */
public class ShareBotomWidget extends LinearLayout {

    private final TextView shareText;
    private final View redDot;

    public ShareBotomWidget(Context context) {
        this(context, null);
    }

    public ShareBotomWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot true, the inflated views go straight into this layout, so the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_share_bottom_widget, this, true);
        shareText = (TextView) findViewById(R.id.tv_share_count);
        redDot = findViewById(R.id.iv_red_dot);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShareBotomWidget);
        ((ImageView) findViewById(R.id.iv_share_icon)).setImageDrawable(a.getDrawable(R.styleable.ShareBotomWidget_sbw_icon));
        ((TextView) findViewById(R.id.tv_share_title)).setText(a.getString(R.styleable.ShareBotomWidget_sbw_title));
        // Recycling returns the TypedArray for reuse, so it must come after both reads.
        a.recycle();
    }

    public void setShareText(String text) {
        shareText.setText(text);
    }

    public void setShowRed(boolean show) {
        redDot.setVisibility(show ? VISIBLE : GONE);
    }
}
