/*
 * Binds the download screen's views to the fields of a DownLoadMainActivity and releases them
 * again. bind and createUnbinder both cast the target and hand off to createBinder, which builds a
 * MainViewHolder. The holder's constructor looks up each required view in the source by id and
 * stores it on the activity, then wires the return button. The holder keeps that button so unbind
 * can detach its click listener after nulling every bound field.
 */
package com.evsatix.player.own.views.impl.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bfmovies.R;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.base.view.impl.BaseActivity$$ViewBinder;
import com.evsatix.player.widget.CPagerSlidingTabStrip;
import com.evsatix.player.widget.MProgressBar;

public class DownLoadMainActivity$$ViewBinder<T extends DownLoadMainActivity> extends BaseActivity$$ViewBinder {

  @Override
  public Unbinder createUnbinder(Finder finder, BaseActivity target, Object source) {
    // Reached through the base binder's entry point; the unchecked cast relies on the target
    // really being a DownLoadMainActivity or a subclass of it.
    return createBinder(finder, (T) target, source);
  }

  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createBinder(finder, (T) target, source);
  }

  /**
   * Binding happens entirely in the holder's constructor, so the returned Unbinder is the only
   * handle for undoing it.
   */
  public Unbinder createBinder(Finder finder, final T target, Object source) {
    return new MainViewHolder<>(target, finder, source);
  }

  protected static class MainViewHolder<T extends DownLoadMainActivity>
          extends ActivityUnbinder<T> {
    private View closeView;

    protected MainViewHolder(final T target, Finder finder, Object source) {
      super(target, finder, source);

      // findRequiredViewAsType fails when the id is missing from the source or the view has a
      // different type; the quoted text names the field in that failure message.
      target.pagerSlidingTabStrip = finder.findRequiredViewAsType(source, R.id.tabs,
              "field 'pagerSlidingTabStrip'", CPagerSlidingTabStrip.class);
      target.viewPager = finder.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
      target.downloadingNum = finder.findRequiredViewAsType(source, R.id.tv_download_num,
              "field 'downloadingNum'", TextView.class);
      target.downloadSpeed = finder.findRequiredViewAsType(source, R.id.tv_download_speed,
              "field 'downloadSpeed'", TextView.class);
      target.tvSDUsed = finder.findRequiredViewAsType(source, R.id.tv_useed, "field 'tvSDUsed'", TextView.class);
      target.tvSDTotal = finder.findRequiredViewAsType(source, R.id.tv_total, "field 'tvSDTotal'", TextView.class);
      target.ivDelete = finder.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
      target.sdCardMprogressBar = finder.findRequiredViewAsType(source, R.id.mpb_inter,
              "field 'sdCardMprogressBar'", MProgressBar.class);
      target.bannerContainer = finder.findRequiredViewAsType(source, R.id.banner_container,
              "field 'bannerContainer'", LinearLayout.class);
      target.abHide = finder.findRequiredViewAsType(source, R.id.ab_hide, "field 'abHide'", ImageView.class);
      View view;
      // The return button is not stored on the activity; the holder keeps it so unbind can remove
      // the listener that routes clicks to closed().
      view = finder.findRequiredView(source, R.id.iv_return, "method 'closed'");
      closeView = view;
      view.setOnClickListener(new MainActivityCloseClickListener(this, target));    }

    @Override
    public void unbind() {
      // The activity is read into a local before super.unbind() runs, so the clears below act on
      // that same activity.
      final T target = this.target;

      super.unbind();

      target.pagerSlidingTabStrip = null;
      target.viewPager = null;
      target.downloadingNum = null;
      target.downloadSpeed = null;
      target.tvSDUsed = null;
      target.tvSDTotal = null;
      target.ivDelete = null;
      target.sdCardMprogressBar = null;
      target.bannerContainer = null;
      target.abHide = null;


      // closeView is assigned only in the constructor, so this relies on the holder having been
      // built through it.
      closeView.setOnClickListener(null);
      closeView = null;

    }
  }
}
