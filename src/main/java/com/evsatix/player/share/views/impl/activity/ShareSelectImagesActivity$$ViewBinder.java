/*
 * Wires the share image-picker activity's views for ButterKnife. The untyped bind and
 * createUnbinder entry points cast the target and pass it to the typed bind, which builds an
 * ImagesViewBinding. That binding looks up six required views by id and assigns them to the
 * activity's fields. Unbinding later sets those same fields back to null after the base binder's
 * own unbind has run.
 */
package com.evsatix.player.share.views.impl.activity;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bfmovies.R;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.base.view.impl.BaseActivity$$ViewBinder;
import com.evsatix.player.widget.EmptyRecyclerView;

public class ShareSelectImagesActivity$$ViewBinder<T extends com.evsatix.player.share.views.impl.activity.ShareSelectImagesActivity>
  extends BaseActivity$$ViewBinder {
  public Unbinder bind(Finder finder, T target, Object source) {
    // The lookups happen in the constructor, so a view missing from the layout fails here, and the
    // quoted field name goes into the error message.
    ImagesViewBinding<T> viewBinding = new ImagesViewBinding<>(target, finder, source);
    return viewBinding;
  }

  @Override
  public Unbinder createUnbinder(Finder finder, BaseActivity target, Object source) {
    // The cast erases to ShareSelectImagesActivity, so the target must be one or the cast fails
    // before any view is looked up.
    return bind(finder, (T) target, source);
  }

  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bind(finder, (T) target, source);
  }

  protected static class ImagesViewBinding<T extends com.evsatix.player.share.views.impl.activity
    .ShareSelectImagesActivity> extends BaseActivity$$ViewBinder.ActivityUnbinder<T> {
    protected ImagesViewBinding(T target, Finder finder, Object source) {
      super(target, finder, source);
      target.rlImages = finder.findRequiredViewAsType(source, R.id.rl_images, "field 'rlImages'", EmptyRecyclerView.class);
      target.emptyView = finder.findRequiredView(source, R.id.search_empty, "field 'emptyView'");
      target.send = finder.findRequiredViewAsType(source, R.id.send, "field 'send'", TextView.class);
      target.selectAll = finder.findRequiredViewAsType(source, R.id.cb_select_all, "field 'selectAll'", CheckBox.class);
      target.back = finder.findRequiredViewAsType(source, R.id.iv_return, "field 'back'", ImageView.class);
      target.llAllSelect = finder.findRequiredViewAsType(source, R.id.ll_all_select, "field 'llAllSelect'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      // Keeps a local reference before super.unbind so the six fields can still be cleared
      // afterward.
      T target = this.target;
      super.unbind();

      target.rlImages = null;
      target.emptyView = null;
      target.send = null;
      target.selectAll = null;
      target.back = null;
      target.llAllSelect = null;
    }
  }
}
