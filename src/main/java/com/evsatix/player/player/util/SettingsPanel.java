/*
 * Shows the player settings as tabbed pages in a sliding panel. show() stores the activity and
 * container, then populate() inflates the layout into the container. It builds a settings page
 * and, when a video is given, a report page, and slides the panel in. hide() slides it out;
 * SettingsHideAnimationListener then empties and hides the container. show() must run before
 * hide(), reveal() or isShowing() have views to act on.
 */
package com.evsatix.player.player.util;

import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bfmovies.R;
import com.evsatix.player.bean.SearchVideoBean;
import com.evsatix.player.player.util.subtitlesettings.PlayerSettingFragment;
import com.evsatix.player.player.util.subtitlesettings.ReportFragment;
import com.evsatix.player.player.views.adapter.FolderStatePagerAdapter;
import com.evsatix.player.widget.CPagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class SettingsPanel {

    /**
     * Set by show(); populate() uses it to inflate views and reach the fragment manager.
     */
    AppCompatActivity activity;
    FrameLayout container;

    LinearLayout contentView;
    /**
     * The part that slides; both animations run on it.
     */
    LinearLayout slidePanel;

    ViewPager pager;
    CPagerSlidingTabStrip tabStrip;
    FolderStatePagerAdapter pagerAdapter;

    String[] tabTitles;
    List<Fragment> fragments;

    ReportFragment tabListener;
    PlayerSettingFragment settingFragment;

    /**
     * Created once and reused by every hide() call.
     */
    Animation.AnimationListener hideAnimationListener = new SettingsHideAnimationListener(this);


    protected void populate(FrameLayout container,int audioChecked,SearchVideoBean searchVideo) {

        View root = View.inflate(activity, R.layout.player_setting, container);

        contentView = (LinearLayout) root.findViewById(R.id.container);
        slidePanel = (LinearLayout) root.findViewById(R.id.player_seting);
        root.findViewById(R.id.content_empty).setOnClickListener(new SettingsDismissListener(this));

        pager = (ViewPager) root.findViewById(R.id.vp_player_setting);
        tabStrip = (CPagerSlidingTabStrip) root.findViewById(R.id.viewpager_tabs);

        fragments = new ArrayList<>();
        // Two titles are always built, even when only the settings page is added.
        tabTitles = new String[]{activity.getString(R.string.player_tip_setting), activity.getString(R.string.player_tip_report)};

        // The settings page gets the video even when it is null.
        settingFragment = PlayerSettingFragment.newInstance();
        settingFragment.searchVideo = searchVideo;
        fragments.add(settingFragment);
        // The report page is added only when a video is given, so the pager has one or two pages.
        if (searchVideo != null) {
            tabListener = ReportFragment.newInstance();
            fragments.add(tabListener);
        }

        pagerAdapter = new FolderStatePagerAdapter(activity.getSupportFragmentManager(), fragments, tabTitles);

        // A limit of 2 keeps both pages created while the other one is on screen.
        pager.setOffscreenPageLimit(2);
        pager.setAdapter(pagerAdapter);

        // With one page, the tab indicator takes the settings background color.
        if (fragments.size() == 1) {
            tabStrip.setIndicatorColor(ContextCompat.getColor(activity, R.color.player_settting_bg));
        }
        tabStrip.setViewPager(pager);

        // null means no callback when the slide-in ends.
        slidePanel.startAnimation(AnimationFactory.slideIn(null));


    }

    public void show(FrameLayout container,AppCompatActivity activity,int audioChecked,SearchVideoBean searchVideo){
        this.activity = activity;
        this.container = container;
        populate(container,audioChecked,searchVideo);
    }

    public void hide() {
        slidePanel.startAnimation(AnimationFactory.slideOut(hideAnimationListener));
    }

    /**
     * Makes the container and content visible again only if the content is INVISIBLE. It does
     * nothing if the content is visible or not built yet.
     */
    public void reveal() {
        if (contentView != null && contentView.getVisibility() == View.INVISIBLE) {
            container.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * False before the first show().
     */
    public boolean isShowing(){
        return contentView != null && contentView.getVisibility() == View.VISIBLE;
    }

    public void release(){

    }
}
