/*
 * Builds a toolbar from view_download_toolbar with a title, a home-up arrow and a download menu.
 * The arrow finishes the host Activity, and the menu area shows a DownloadMenuDialog that init
 * creates once from the menu icon view. It takes no operation listener, so its buttons act on the
 * host directly.
 */
package com.evsatix.player.widget.titlebar;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bfmovies.R;
import com.evsatix.player.widget.dialog.DownloadMenuDialog;

public class PrivateScopeTitlerbar extends LinearLayout implements ITitlebar {

    private TextView appTitle;
    private LinearLayout downloadMenu;
    private ImageView ivDownloadMenu;
    private ImageView homeUp;
    DownloadMenuDialog downloadMenuDialog;

    public PrivateScopeTitlerbar(Context context) {
        super(context);
        init();
    }

    public PrivateScopeTitlerbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PrivateScopeTitlerbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_download_toolbar, this, true);

        downloadMenu = (LinearLayout) findViewById(R.id.ll_download_menu);
        homeUp = (ImageView) findViewById(R.id.iv_home_up);
        ivDownloadMenu = (ImageView) findViewById(R.id.iv_download_menu);
        appTitle = (TextView) findViewById(R.id.app_title);
        // Created once per toolbar and reused for every menu click.
        downloadMenuDialog = new DownloadMenuDialog(ivDownloadMenu);
        bindEvent();
    }

    private void bindEvent() {
        homeUp.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = getContext();
                // Finishes only when the context is an Activity; otherwise the click does nothing.
                if(context instanceof Activity){
                    Activity activity = (Activity)context;
                    activity.finish();
                }
            }
        });
        downloadMenu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires the context to be a FragmentActivity, since the dialog is shown through
                // its support fragment manager; any other context makes the cast throw
                // ClassCastException.
                downloadMenuDialog.show(((FragmentActivity)getContext()).getSupportFragmentManager(),"");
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
        // Toggles only the arrow's visibility; its click listener stays attached.
        if (homeUp != null) {
            homeUp.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setDisplayShowTitleEnabled(boolean enabled) {
        if (appTitle != null) {
            appTitle.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Ignores the listener; no click here is forwarded to one.
     */
    @Override
    public void setOperationListener(OperationListener listener) {

    }

}
