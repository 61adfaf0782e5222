/*
 * ButterKnife view binder for the hot video details screen: bind and createUnbinder both build a
 * Binding, whose constructor runs the base activity binding and then looks up each required view
 * by id into the activity's field. unbind reverses this and clears every field.
 * findRequiredViewAsType fails at bind time when a view is missing or of the wrong type, not later
 * on first use.
 */
package com.evsatix.player.player.views.impl.activity;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bfmovies.R;
import com.facebook.ads.MediaView;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.base.view.impl.BaseActivity$$ViewBinder;
import com.evsatix.player.player.util.ZedPlayer;
import com.evsatix.player.widget.EmptyRecyclerView;

/**
 * Generic over T so subclasses of the details activity reuse these bindings.
 */
public class HotVideoDetailsActivity$$ViewBinder<T extends HotVideoDetailsActivity> extends BaseActivity$$ViewBinder {
  /**
   * Both entry points route to createBinding, so binding and unbinder creation share one lookup
   * path.
   */
  @Override public Unbinder createUnbinder(Finder finder, BaseActivity target, Object source) {
    return createBinding(finder, (T) target, source);
  }

  @Override public Unbinder bind(Finder finder, Object target, Object source) {
    return createBinding(finder, (T) target, source);
  }

  /**
   * The Binding is itself the Unbinder; the caller keeps it so it can call unbind when the views
   * go away.
   */
  public Unbinder createBinding(Finder finder, final T target, Object source) {
    return new Binding<>(target, finder, source);
  }

  /**
   * Extends the base activity unbinder, so base fields are bound and unbound together with these.
   */
  protected static class Binding<T extends HotVideoDetailsActivity> extends ActivityUnbinder<T> {
    protected Binding(final T target, Finder finder, Object source) {
      // Runs first so the base class views are bound before this screen's own views.
      super(target, finder, source);

      // Each lookup names its field in the message, so a failed bind points to the field; the
      // class argument checks the view type, e.g. R.id.refresh must be a ScrollView.
      target.titleBack = finder.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", LinearLayout.class);
      target.adChoicesContainer = finder.findRequiredViewAsType(source, R.id.ad_choices_container, "field 'adChoicesContainer'", LinearLayout.class);
      target.newVideoListView = finder.findRequiredViewAsType(source, R.id.erv_new_video, "field 'newVideoListView'", EmptyRecyclerView.class);
      target.fbMediaAd = finder.findRequiredViewAsType(source, R.id.native_ad_media, "field 'fbMediaAd'", MediaView.class);
      target.zedPlayer = finder.findRequiredViewAsType(source, R.id.view_super_player, "field 'zedPlayer'", ZedPlayer.class);
      target.tvVideoName = finder.findRequiredViewAsType(source, R.id.tv_video_name, "field 'tvVideoName'", TextView.class);
      target.video_screen = finder.findRequiredViewAsType(source, R.id.video_screen, "field 'video_screen'", FrameLayout.class);
      target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      target.llShare = finder.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
      target.nativeAdTitle = finder.findRequiredViewAsType(source, R.id.native_ad_title, "field 'nativeAdTitle'", TextView.class);
      target.nativeAdIcon = finder.findRequiredViewAsType(source, R.id.native_ad_icon, "field 'nativeAdIcon'", ImageView.class);
      target.nativeAdCallToAction = finder.findRequiredViewAsType(source, R.id.native_ad_call_to_action, "field 'nativeAdCallToAction'", Button.class);
      target.llFaceback = finder.findRequiredViewAsType(source, R.id.ll_faceback, "field 'llFaceback'", LinearLayout.class);
      target.tvSpace = finder.findRequiredViewAsType(source, R.id.tv_space, "field 'tvSpace'", TextView.class);
      target.refreshCSv = finder.findRequiredViewAsType(source, R.id.refresh, "field 'refreshCSv'", ScrollView.class);
      target.mobile_layout = finder.findRequiredViewAsType(source, R.id.mobile_layout, "field 'mobile_layout'", RelativeLayout.class);
      target.mobile_play = finder.findRequiredViewAsType(source, R.id.mobile_play, "field 'mobile_play'", ImageView.class);
      target.ivAdsClose = finder.findRequiredViewAsType(source, R.id.iv_ads_close, "field 'ivAdsClose'", ImageView.class);
      target.rlAds = finder.findRequiredViewAsType(source, R.id.rl_ads, "field 'rlAds'", RelativeLayout.class);
    }

    @Override public void unbind() {
      // A local copy is taken before the base unbind, which may clear this.target.
      T target = this.target;

      super.unbind();

      // Nulling every bound field drops the activity's references to the old layout's views; the
      // fields stay null until the next bind.
      target.titleBack = null;
      target.adChoicesContainer = null;
      target.newVideoListView = null;
      target.fbMediaAd = null;
      target.zedPlayer = null;
      target.tvVideoName = null;
      target.video_screen = null;
      target.ivBack = null;
      target.llShare = null;
      target.nativeAdTitle = null;
      target.nativeAdIcon = null;
      target.nativeAdCallToAction = null;
      target.llFaceback = null;
      target.tvSpace = null;
      target.refreshCSv = null;
      target.mobile_layout = null;
      target.mobile_play = null;
      target.ivAdsClose = null;
      target.rlAds = null;
    }
  }
}
