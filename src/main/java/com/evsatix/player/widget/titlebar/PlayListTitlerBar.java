/*
 * Builds a playlist toolbar from view_play_list_toolbar and a dropdown menu from
 * view_playlist_pop, then routes clicks to a PlayerListOperationListener set through
 * setOperationListener. The toolbar has two modes: normal, with back and more buttons, and
 * selection, with select-all and cancel buttons, and chanageWidget swaps between them. The more
 * button opens the dropdown and dims the host Activity window, and the popup's dismiss listener
 * restores full opacity, so closing the popup by any route undoes the dimming. Every constructor
 * runs init, which finds the views before initPopupWindow and bindEvent run, because the listeners
 * need those view references.
 */
package com.evsatix.player.widget.titlebar;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bfmovies.R;
import com.evsatix.common.util.DensityUtil;

public class PlayListTitlerBar extends LinearLayout implements ITitlebar {

    private TextView         appTitle;
    private LinearLayout     llBack;
    LinearLayout                llMore;
    private LinearLayout     llSelectAll;
    private LinearLayout     llSelectCancle;
    /**
     * Set only through setOperationListener; until then every click still updates the views but
     * reaches no callback.
     */
    PlayerListOperationListener operationListener;
    PopupWindow                 popupWindow;
    private View                popupView;
    private ImageView           llAddFolder;
    private ImageView           llEditFolder;

    public PlayListTitlerBar(Context context) {
        super(context);
        init();
    }

    public PlayListTitlerBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PlayListTitlerBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflates into this layout with attachToRoot true, so findViewById finds the toolbar
     * children; the popup must be built before bindEvent, which attaches listeners to the popup's
     * items.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_play_list_toolbar, this, true);

        appTitle = (TextView) findViewById(R.id.app_title);
        llBack = (LinearLayout) findViewById(R.id.ll_back);
        llMore = (LinearLayout) findViewById(R.id.ll_more);
        llSelectAll = (LinearLayout) findViewById(R.id.ll_select_all);
        llSelectCancle = (LinearLayout) findViewById(R.id.ll_select_cancel);

        initPopupWindow();
        bindEvent();
    }

    // 初始化PopupWindow
    private void initPopupWindow() {
        // Inflated with a null parent because the popup window, not this toolbar, hosts the view.
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.view_playlist_pop, null);
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside-touchable and focusable, so touching outside the popup closes it, and each close
        // runs the dismiss listener below.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the window alpha to 1.0 after the more button lowered it to 0.6; this
                // requires the context to be an Activity.
                WindowManager.LayoutParams lp = ((Activity) getContext()).getWindow()
                                                                          .getAttributes();
                lp.alpha = 1.0f;
                ((Activity) getContext()).getWindow()
                                         .setAttributes(lp);
            }
        });

        llAddFolder = (ImageView) popupView.findViewById(R.id.ll_addFolder);
        llEditFolder = (ImageView) popupView.findViewById(R.id.ll_editFolder);
    }

    private void bindEvent() {

        llBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (operationListener != null) {
                    operationListener.onReturn();
                }
            }
        });

        llMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the menu: a click while it is hidden shows the popup below llMore,
                // shifted left by DensityUtil.dp2px(12.0f) pixels, and dims the window; a click
                // while it shows dismisses it, and onDismiss then undoes the dimming.
                if (!popupWindow.isShowing()) {

                    popupWindow.showAsDropDown(llMore, -DensityUtil.dp2px(12.0f), 0);

                    WindowManager.LayoutParams lp = ((Activity) getContext()).getWindow()
                                                                             .getAttributes();
                    lp.alpha = 0.6f;
                    ((Activity) getContext()).getWindow()
                                             .setAttributes(lp);
                } else {
                    popupWindow.dismiss();
                }
            }
        });

        llAddFolder.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (operationListener != null) {
                    operationListener.onAddFolder();
                }
                popupWindow.dismiss();
            }
        });

        llEditFolder.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (operationListener != null) {
                    operationListener.onEditFolder();
                }
                // Enters selection mode before closing the menu: back and more hide, and
                // select-all and cancel appear.
                chanageWidget(true);
                popupWindow.dismiss();
            }
        });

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
                // Leaves selection mode; selecting all does not change the mode.
                chanageWidget(false);
            }
        });


    }

    /**
     * true switches to selection mode and false back to normal mode; with false, llMore is set
     * VISIBLE regardless of an earlier showHidenEditor(false).
     */
    public void chanageWidget(boolean expand) {
        llMore.setVisibility(expand ? GONE : VISIBLE);
        llBack.setVisibility(expand ? GONE : VISIBLE);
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
     * Does nothing; the back button's visibility is set only by chanageWidget.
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


    public interface PlayerListOperationListener extends OperationListener {

        void onAddFolder();

        void onEditFolder();

        void onSelectAll();

        void onCancle();

        void onReturn();

        void onRefreshState();


    }

    @Override
    public void setOperationListener(OperationListener listener) {
        // A null listener is ignored and the previous one is kept; any other listener must
        // implement PlayerListOperationListener, or the cast throws ClassCastException.
        if (listener != null) {
            this.operationListener = (PlayerListOperationListener) listener;
        }
    }

    /**
     * Returns true only when the popup was showing and this call dismissed it, so a back press can
     * close the menu first; otherwise it returns false and nothing changes.
     */
    public Boolean clickBack() {
        Boolean handle = false;
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            handle = true;
        }
        return handle;
    }

    /**
     * Shows the more button when the argument is true and hides it when false; the other buttons
     * are untouched.
     */
    public void showHidenEditor(boolean isRootPath){
        llMore.setVisibility(isRootPath?VISIBLE:GONE);
    }

}
