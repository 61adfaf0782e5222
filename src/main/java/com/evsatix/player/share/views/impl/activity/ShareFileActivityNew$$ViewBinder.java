/*
 * Attaches twelve views from a share screen's layout to fields of a ShareFileActivityNew and
 * detaches them again. Both createUnbinder and bind cast the target and hand off to bindTarget,
 * which builds a Holder. The Holder constructor looks up every view when it is created. Its unbind
 * method later sets the same fields back to null.
 */
package com.evsatix.player.share.views.impl.activity;

import android.support.v4.view.ViewPager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bfmovies.R;
import com.evsatix.common.widget.RoundImageView;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.base.view.impl.BaseActivity$$ViewBinder;
import com.evsatix.player.widget.smarttablayout.SmartTabLayout;

public class ShareFileActivityNew$$ViewBinder<T extends ShareFileActivityNew> extends BaseActivity$$ViewBinder {
  /**
   * Takes the base activity type and casts it, so a target that is not a ShareFileActivityNew
   * fails at the cast.
   */
  @Override public Unbinder createUnbinder(Finder finder, BaseActivity target, Object source) {
    return bindTarget(finder, (T) target, source);
  }

  @Override public Unbinder bind(Finder finder, Object target, Object source) {
    return bindTarget(finder, (T)target, source);
  }

  /**
   * Returns the Holder itself as the Unbinder, so the caller holds the object whose unbind later
   * clears the fields.
   */
  public Unbinder bindTarget(Finder finder, T target, Object source) {
    return new Holder<T>(target, finder, source);
  }

  protected static class Holder<T extends ShareFileActivityNew> extends BaseActivity$$ViewBinder.ActivityUnbinder<T> {
    protected Holder(T target, Finder finder, Object source) {
      // The superclass runs first, so any fields it binds on the base activity are set before this
      // screen's own views.
      super(target, finder, source);

      // Each lookup is required: a missing id or a view of another class throws, and the quoted
      // field name appears in that error.
      target.pager = finder.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
      target.tabStrip = finder.findRequiredViewAsType(source, R.id.viewpagertab, "field 'tabStrip'", SmartTabLayout.class);
      target.select = finder.findRequiredViewAsType(source, R.id.select, "field 'select'", TextView.class);
      target.selelctAll = finder.findRequiredViewAsType(source, R.id.cb_select_all, "field 'selelctAll'", CheckBox.class);
      target.selfHeadimg = finder.findRequiredViewAsType(source, R.id.self_headimg, "field 'selfHeadimg'", RoundImageView.class);
      target.otherHeadimg = finder.findRequiredViewAsType(source, R.id.other_headimg, "field 'otherHeadimg'", RoundImageView.class);
      target.sendLayout = finder.findRequiredViewAsType(source, R.id.ll_send_layout, "field 'sendLayout'", LinearLayout.class);
      target.llAllSelect = finder.findRequiredViewAsType(source, R.id.ll_all_select, "field 'llAllSelect'", LinearLayout.class);
      target.breakLine = finder.findRequiredViewAsType(source, R.id.iv_break_line, "field 'breakLine'", ImageView.class);
      target.ivReturn = finder.findRequiredViewAsType(source, R.id.iv_return, "field 'ivReturn'", ImageView.class);
      target.quickNum = finder.findRequiredViewAsType(source, R.id.tv_curent_send, "field 'quickNum'", TextView.class);
      target.linkStatus = finder.findRequiredViewAsType(source, R.id.iv_link_status, "field 'linkStatus'", ImageView.class);
    }

    @Override public void unbind() {
      // Keeps a local reference so the fields below are cleared on this target whatever the
      // superclass does to its own field.
      T target = this.target;

      super.unbind();

      // Clearing the fields stops the activity from holding old view objects after unbind.
      target.pager = null;
      target.tabStrip = null;
      target.select = null;
      target.selelctAll = null;
      target.selfHeadimg = null;
      target.otherHeadimg = null;
      target.sendLayout = null;
      target.llAllSelect = null;
      target.breakLine = null;
      target.ivReturn = null;
      target.quickNum = null;
      target.linkStatus = null;
    }
  }
}
