/*
 * Wraps an inflated search layout that holds an EditText and a clickable container, and passes the
 * text box's events on to listeners set from outside. The IME search action hands the trimmed
 * query to an OnSearchListener. Focus changes and text edits of the EditText each go to one stored
 * listener. Clicking the container focuses the text box and opens the keyboard when the box is
 * hidden, and hidenCusor does the reverse by moving focus off the box and closing the keyboard.
 */
package com.evsatix.player.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bfmovies.R;

/**
 * 自定义搜索  框
 */
public class SearchView extends FrameLayout {

    EditText searchContent;
    TextWatcher textWatcher;
    private OnCursorListener onCursorListener;
    private LinearLayout llSearch;
    OnSearchListener onSearchListener;
    View.OnFocusChangeListener onFocusChangeListener;

    /**
     * Each constructor calls init directly instead of chaining, so the layout is inflated once per
     * instance.
     */
    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SearchView(Context context) {
        super(context);
        init(context);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {

        // Inflated with this as root and attached, so the layout's views become content of this
        // FrameLayout and the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_seach_view_layout, this, true);

        searchContent = (EditText) findViewById(R.id.et_search_content);

        llSearch = (LinearLayout) findViewById(R.id.ll_search);
        bindEvent();
    }

    private void bindEvent() {
        searchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String text = searchContent.getText().toString().trim();
                // Only the search key counts, and only with non-blank text: "  abc " is sent as
                // "abc", while a blank box or any other action returns false so the editor's
                // default handling runs.
                if (!TextUtils.isEmpty(text) && actionId == EditorInfo.IME_ACTION_SEARCH && onSearchListener != null) {
                    onSearchListener.search(text);
                    return true;
                }
                return false;
            }
        });
        // Passes the EditText's focus changes, not this container's, to the listener stored by the
        // overridden setOnFocusChangeListener.
        searchContent.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (onFocusChangeListener != null) {
                    onFocusChangeListener.onFocusChange(v, hasFocus);
                }
            }
        });
        llSearch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (searchContent.getVisibility() == GONE) {
                    searchContent.setFocusable(true);
                    searchContent.setFocusableInTouchMode(true);
                    searchContent.requestFocus();

                    // The keyboard request is delayed 100 ms on the main thread so it happens
                    // after focus has moved to the box.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            InputMethodManager imm = (InputMethodManager) searchContent.getContext().getSystemService(
                                    Context.INPUT_METHOD_SERVICE);
                            imm.showSoftInput(searchContent, 0);
                        }
                    }, 100);
                }
            }
        });

        // The registered watcher is a fixed relay, so the outside watcher can be swapped at any
        // time without registering again.
        searchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (textWatcher != null)
                    textWatcher.beforeTextChanged(s, start, count, after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (textWatcher != null)
                    textWatcher.onTextChanged(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (textWatcher != null)
                    textWatcher.afterTextChanged(s);
            }
        });


    }

    /**
     * Replaces any earlier watcher rather than adding a second one; passing null stops the relay.
     */
    public void addTextWathcer(TextWatcher textWatcher) {
        this.textWatcher = textWatcher;
    }

    public String getText() {
        return searchContent.getText().toString().trim();
    }

    /**
     * Making the container focusable and giving it focus takes focus away from the EditText, and
     * then the keyboard is hidden for this view's window.
     */
    public void hidenCusor(boolean show) {
        llSearch.setFocusable(true);
        llSearch.setFocusableInTouchMode(true);
        llSearch.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindowToken(), 0);

    }

    /**
     * Overrides the View method so the listener follows the EditText's focus; this call never sets
     * a focus listener on the container itself.
     */
    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        this.onFocusChangeListener = l;
    }

    public void setOnSearchListener(OnSearchListener onSearchListener) {
        this.onSearchListener = onSearchListener;
    }

    public interface OnCursorListener {
        void cursor(boolean isShow);
    }

    public interface OnSearchListener {
        void search(String keyword);
    }
}
