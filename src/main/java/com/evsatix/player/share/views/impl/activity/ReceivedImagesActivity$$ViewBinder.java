/*
 * Binds the received-images layout to its activity in the ButterKnife style; bind and
 * createUnbinder both cast the target and reach createBinding, which builds an ImagesBinding. The
 * binding stores the title, image list and empty views in the activity's fields and sets a
 * ReceivedImagesCloseClickListener, built from the binding and the activity, on the return button.
 * unbind calls the base unbind, then nulls those fields and removes the listener.
 */
package com.evsatix.player.share.views.impl.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bfmovies.R;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.base.view.impl.BaseActivity$$ViewBinder;
import com.evsatix.player.widget.EmptyRecyclerView;

public class ReceivedImagesActivity$$ViewBinder<T extends ReceivedImagesActivity> extends BaseActivity$$ViewBinder {
  @Override public Unbinder createUnbinder(Finder finder, BaseActivity target, Object source) {
    return createBinding(finder, (T)target, source);
  }

  @Override public Unbinder bind(Finder finder, Object target, Object source) {
    return createBinding(finder, (T)target, source);
  }

  public Unbinder createBinding(Finder finder, T target, Object source) {
    return new ImagesBinding<T>(target, finder, source);
  }

  protected static class ImagesBinding<T extends ReceivedImagesActivity> extends BaseActivity$$ViewBinder.ActivityUnbinder<T> {
    private View returnView;

    protected ImagesBinding(final T target, Finder finder, Object source) {
      super(target, finder, source);

      // Each lookup fails with its quoted description if the id is not in the bound layout.
      target.titleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
      target.rlImages = finder.findRequiredViewAsType(source, R.id.imagelist, "field 'rlImages'", EmptyRecyclerView.class);
      target.emptyView = finder.findRequiredView(source, R.id.rl_empty, "field 'emptyView'");
      returnView = finder.findRequiredView(source, R.id.iv_return, "method 'closed'");
      ((View) returnView).setOnClickListener(new ReceivedImagesCloseClickListener(this,target));
    }

    @Override public void unbind() {
      ReceivedImagesActivity target = (ReceivedImagesActivity)this.target;

      super.unbind();

      target.titleTv = null;
      target.rlImages = null;
      target.emptyView = null;

      // Clearing the listener drops the view's reference to this binding and the activity.
      returnView.setOnClickListener(null);
      returnView = null;
    }
  }
}
