/*
 * Binds the language screen's views for the ButterKnife runtime. Both entry points cast the target
 * to the activity type and hand off to createUnbinder, which builds a LanguageSettingBinding. The
 * binding's constructor looks up a return icon, a confirm text and, for each of eight language
 * rows, a FrameLayout with its check ImageView. It writes these into the activity's
 * package-visible fields, and unbind() clears the same fields.
 */
package com.evsatix.player.own.views.impl.activity;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bfmovies.R;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.base.view.impl.BaseActivity$$ViewBinder;

public class LanguageSettingActivity$$ViewBinder<T extends LanguageSettingActivity> extends BaseActivity$$ViewBinder {
  /**
   * Entry used with a BaseActivity; the cast narrows it to T so that the typed overload below is
   * chosen.
   */
  @Override public Unbinder createUnbinder(Finder finder,
      BaseActivity activity, Object source) {
    return createUnbinder(finder, (T) activity, source);
  }

  /**
   * Generic bind entry; it goes into the same typed createUnbinder as the activity overload, so
   * both paths produce an identical binding.
   */
  @Override public Unbinder bind(Finder finder, Object target,
      Object source) {
    return createUnbinder(finder, (T) target, source);
  }

  public Unbinder createUnbinder(Finder finder, final T target, Object source) {
    return new LanguageSettingBinding<>(target, finder, source);
  }

  protected static class LanguageSettingBinding<T extends LanguageSettingActivity> extends ActivityUnbinder<T> {
    /**
     * Runs the parent binding first, then fills the fields. Each lookup is required, so a layout
     * that lacks an id, or holds a view of another type, fails here with the quoted field name
     * rather than leaving a null field to fail later.
     */
    protected LanguageSettingBinding(final T target, Finder finder, Object source) {
      super(target, finder, source);

      target.ivReturn = finder.findRequiredViewAsType(source, R.id.iv_return, "field 'ivReturn'", ImageView.class);
      target.tvConfirm = finder.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
      target.flAuto = finder.findRequiredViewAsType(source, R.id.fl_auto, "field 'flAuto'", FrameLayout.class);
      target.ivAuto = finder.findRequiredViewAsType(source, R.id.iv_auto, "field 'ivAuto'", ImageView.class);
      target.flChinese = finder.findRequiredViewAsType(source, R.id.fl_chinese, "field 'flChinese'", FrameLayout.class);
      target.ivChinese = finder.findRequiredViewAsType(source, R.id.iv_chinese, "field 'ivChinese'", ImageView.class);
      target.flEnglish = finder.findRequiredViewAsType(source, R.id.fl_english, "field 'flEnglish'", FrameLayout.class);
      target.ivEnglish = finder.findRequiredViewAsType(source, R.id.iv_english, "field 'ivEnglish'", ImageView.class);
      target.flThai = finder.findRequiredViewAsType(source, R.id.fl_thai, "field 'flThai'", FrameLayout.class);
      target.ivThai = finder.findRequiredViewAsType(source, R.id.iv_thai, "field 'ivThai'", ImageView.class);
      target.flHindi = finder.findRequiredViewAsType(source, R.id.fl_hindi, "field 'flHindi'", FrameLayout.class);
      target.ivHindi = finder.findRequiredViewAsType(source, R.id.iv_hindi, "field 'ivHindi'", ImageView.class);
      target.flIndonesian = finder.findRequiredViewAsType(source, R.id.fl_indonesian, "field 'flIndonesian'", FrameLayout.class);
      target.ivIndonesian = finder.findRequiredViewAsType(source, R.id.iv_indonesian, "field 'ivIndonesian'", ImageView.class);
      target.flVietnamese = finder.findRequiredViewAsType(source, R.id.fl_vietnamese, "field 'flVietnamese'", FrameLayout.class);
      target.ivVietnamese = finder.findRequiredViewAsType(source, R.id.iv_vietnamese, "field 'ivVietnamese'", ImageView.class);
      target.flMalay = finder.findRequiredViewAsType(source, R.id.fl_malay, "field 'flMalay'", FrameLayout.class);
      target.ivMalay = finder.findRequiredViewAsType(source, R.id.iv_malay, "field 'ivMalay'", ImageView.class);
    }

    @Override public void unbind() {
      // Kept in a local before super.unbind() so the clearing below does not read this.target
      // after the parent has unbound.
      T target = this.target;

      super.unbind();

      // Nulling each bound field drops the activity's hold on the views. Every field set in the
      // constructor is cleared here, so a new view field must be added to both lists.
      target.ivReturn = null;
      target.tvConfirm = null;
      target.flAuto = null;
      target.ivAuto = null;
      target.flChinese = null;
      target.ivChinese = null;
      target.flEnglish = null;
      target.ivEnglish = null;
      target.flThai = null;
      target.ivThai = null;
      target.flHindi = null;
      target.ivHindi = null;
      target.flIndonesian = null;
      target.ivIndonesian = null;
      target.flVietnamese = null;
      target.ivVietnamese = null;
      target.flMalay = null;
      target.ivMalay = null;
    }
  }
}
