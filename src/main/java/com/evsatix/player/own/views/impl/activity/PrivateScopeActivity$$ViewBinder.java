/*
 * Binds the private folder screen's views into PrivateScopeActivity: the return icon, folder
 * title, folder list RecyclerView, create-folder row and empty-list placeholder. Both ButterKnife
 * entry points cast to the activity type and delegate to createUnbinder. The resulting
 * PrivateScopeBinding sets the five fields in its constructor and nulls them in unbind().
 */
package com.evsatix.player.own.views.impl.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bfmovies.R;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.base.view.impl.BaseActivity$$ViewBinder;

public class PrivateScopeActivity$$ViewBinder<T extends PrivateScopeActivity> extends BaseActivity$$ViewBinder {
  @Override public Unbinder createUnbinder(Finder finder,
      BaseActivity activity, Object source) {
    return createUnbinder(finder, (T) activity, source);
  }

  @Override public Unbinder bind(Finder finder, Object target,
      Object source) {
    return createUnbinder(finder, (T) target, source);
  }

  public Unbinder createUnbinder(Finder finder, final T target, Object source) {
    return new PrivateScopeBinding<>(target, finder, source);
  }

  protected static class PrivateScopeBinding<T extends PrivateScopeActivity> extends ActivityUnbinder<T> {
    protected PrivateScopeBinding(final T target, Finder finder, Object source) {
      super(target, finder, source);

      // The field returnIv is bound to R.id.iv_return. Each lookup is required and fails with the
      // quoted field name if the id is absent or holds another view type.
      target.returnIv = finder.findRequiredViewAsType(source, R.id.iv_return, "field 'returnIv'", ImageView.class);
      target.folderNameTv = finder.findRequiredViewAsType(source, R.id.folder_name_tv, "field 'folderNameTv'", TextView.class);
      target.playListRcv = finder.findRequiredViewAsType(source, R.id.play_list_rcv, "field 'playListRcv'", RecyclerView.class);
      target.createFolderLL = finder.findRequiredViewAsType(source, R.id.create_folder_ll, "field 'createFolderLL'", LinearLayout.class);
      target.llVideoListEmpty = finder.findRequiredViewAsType(source, R.id.ll_videolist_empty, "field 'llVideoListEmpty'", LinearLayout.class);
    }

    @Override public void unbind() {
      // Held locally before super.unbind() so the five fields can still be cleared afterwards.
      T target = this.target;

      super.unbind();

      target.returnIv = null;
      target.folderNameTv = null;
      target.playListRcv = null;
      target.createFolderLL = null;
      target.llVideoListEmpty = null;
    }
  }
}
