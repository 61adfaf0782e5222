/*
 * A title bar inflated from a layout, with a title, a back arrow and a search field. Tapping the
 * arrow finishes the hosting Activity. Every edit to the field sends the trimmed text to the
 * SearchListener, if one is set. The ITitlebar visibility methods toggle the arrow and title
 * between VISIBLE and GONE.
 */
package com.evsatix.player.widget.titlebar;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bfmovies.R;

/**
 * Title bar of the area-code list: back arrow, title and a search box that filters as you type.
 */
public class AreaTitlebar extends LinearLayout implements ITitlebar {

    private TextView appTitle;
    private ImageView homeUp;
    private EditText editText;
    /**
     * Package-private and may be null. While it is null, edits are typed but not reported.
     */
    SearchListener searchListener;

    public AreaTitlebar(Context context) {
        super(context);
        // Each of the three constructors ends in init(), so the child views exist regardless of
        // how the bar is created.
        init();
    }

    public AreaTitlebar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AreaTitlebar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // With attachToRoot set to true, the inflated children are added directly into this
        // LinearLayout.
        LayoutInflater.from(getContext()).inflate(R.layout.view_area_titlebar, this, true);
        appTitle = (TextView) findViewById(R.id.app_title);
        homeUp = (ImageView) findViewById(R.id.iv_home_up);
        editText = (EditText) findViewById(R.id.et_search_content);
        homeUp.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow only finishes the screen when the view's context is an Activity. With
                // any other context the click does nothing.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (searchListener != null) {
                    // Fires after every change, including deletions. Typing "  ind " reports
                    // "ind", and clearing the field reports "".
                    searchListener.onSearch(s.toString().trim());
                }
            }
        });
    }

    public EditText getEditText() {
        return editText;
    }

    public void setSearchListener(SearchListener searchListener) {
        this.searchListener = searchListener;
    }

    @Override
    public void setTitle(String title) {
        appTitle.setText(title);
    }

    @Override
    public void setDisplayHomeAsUpEnabled(boolean enabled) {
        homeUp.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setDisplayShowTitleEnabled(boolean enabled) {
        appTitle.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    /**
     * Operation listeners are accepted and ignored; this bar has no operation button.
     */
    @Override
    public void setOperationListener(OperationListener listener) {
    }

    public interface SearchListener {
        void onSearch(String word);
    }
}
