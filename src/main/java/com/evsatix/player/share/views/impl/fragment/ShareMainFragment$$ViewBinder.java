/*
 * Binds the share fragment's view fields to the views in its layout and later releases them. bind
 * and bindFragment both cast the target and hand it to createBinding, which builds a ViewBinding.
 * The ViewBinding constructor lets the base binder do its part first, then looks up each view by
 * id and assigns it to the matching field. The same object is returned as the Unbinder, and its
 * unbind call runs the base unbinding and then sets every one of those fields back to null, so the
 * fragment stops holding views once they are gone.
 */
package com.evsatix.player.share.views.impl.fragment;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bfmovies.R;
import com.evsatix.player.base.view.impl.BaseFragment;
import com.evsatix.player.base.view.impl.BaseFragment$$ViewBinder;
import com.evsatix.player.widget.ShareBotomWidget;

public class ShareMainFragment$$ViewBinder<T extends ShareMainFragment> extends BaseFragment$$ViewBinder {
  @Override
  public Unbinder bindFragment(Finder finder, BaseFragment target, Object source) {
    // Both entry points funnel into createBinding, and the cast means the target must really be a
    // ShareMainFragment for the field assignments in the binding to work.
    return createBinding(finder, (T)target, source);
  }

  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createBinding(finder, (T)target, source);
  }

  /**
   * The binding object is itself the Unbinder, so the caller must keep this return value to
   * release the views later.
   */
  public Unbinder createBinding(Finder finder, T target, Object source) {
    return new ViewBinding<>(target, finder, source);
  }

  protected static class ViewBinding<T extends ShareMainFragment> extends BaseFragment$$ViewBinder.FragmentUnbinder<T> {
    /**
     * The base constructor runs first so the inherited bindings exist before these fields are
     * filled. Each lookup is required: findRequiredViewAsType fails when the layout has no view
     * with that id or the view is not of the given class, and the quoted field name goes into that
     * error message.
     */
    protected ViewBinding(T target, Finder finder, Object source) {
      super(target, finder, source);
      target.receviedVideo = finder.findRequiredViewAsType(source, R.id.receive_video, "field 'receviedVideo'", ShareBotomWidget.class);
      target.recevieImage = finder.findRequiredViewAsType(source, R.id.receive_image, "field 'recevieImage'", ShareBotomWidget.class);
      target.receviedMusic = finder.findRequiredViewAsType(source, R.id.receive_musc, "field 'receviedMusic'", ShareBotomWidget.class);
      target.receviedDoc = finder.findRequiredViewAsType(source, R.id.receive_doc, "field 'receviedDoc'", ShareBotomWidget.class);
      target.filesCount = finder.findRequiredViewAsType(source, R.id.tv_files_count, "field 'filesCount'", TextView.class);
      target.tvSend = finder.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
      target.tvReceived = finder.findRequiredViewAsType(source, R.id.tv_received, "field 'tvReceived'", TextView.class);
      target.historyTv = finder.findRequiredViewAsType(source, R.id.history_tv, "field 'historyTv'", TextView.class);
      target.helpTv = finder.findRequiredViewAsType(source, R.id.help_tv, "field 'helpTv'", TextView.class);
      target.sendedLayout = finder.findRequiredViewAsType(source, R.id.ll_sended_layout, "field 'sendedLayout'", LinearLayout.class);
      target.noSendedLayout = finder.findRequiredViewAsType(source, R.id.ll_no_send_layout_layout, "field 'noSendedLayout'", LinearLayout.class);
      target.noSendDes = finder.findRequiredViewAsType(source, R.id.tv_no_send_des, "field 'noSendDes'", TextView.class);
      target.recevieLayout = finder.findRequiredViewAsType(source, R.id.ll_receve_des, "field 'recevieLayout'", LinearLayout.class);
      target.llShareTranfering = finder.findRequiredViewAsType(source, R.id.ll_share_tranfering, "field 'llShareTranfering'", LinearLayout.class);
      target.llShareNoTranfer = finder.findRequiredViewAsType(source, R.id.ll_share_no_tranfer, "field 'llShareNoTranfer'", LinearLayout.class);
      target.tranferSelfHeader = finder.findRequiredViewAsType(source, R.id.tv_self_header, "field 'tranferSelfHeader'", TextView.class);
      target.tranferOtherHeader = finder.findRequiredViewAsType(source, R.id.tv_other_header, "field 'tranferOtherHeader'", TextView.class);
      target.shareDetail = finder.findRequiredViewAsType(source, R.id.tv_share_detail, "field 'shareDetail'", TextView.class);
      target.shareSpeed = finder.findRequiredViewAsType(source, R.id.tv_share_speed, "field 'shareSpeed'", TextView.class);
      target.llShareSpeed = finder.findRequiredViewAsType(source, R.id.ll_share_speed, "field 'llShareSpeed'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      // A local reference to the target is taken before super.unbind() so the fields below can
      // still be cleared whatever the base class does to its own state. The fields are cleared in
      // the same order they were bound, so none is left pointing at a view that is no longer
      // attached.
      T target = this.target;
      super.unbind();
      target.receviedVideo = null;
      target.recevieImage = null;
      target.receviedMusic = null;
      target.receviedDoc = null;
      target.filesCount = null;
      target.tvSend = null;
      target.tvReceived = null;
      target.historyTv = null;
      target.helpTv = null;
      target.sendedLayout = null;
      target.noSendedLayout = null;
      target.noSendDes = null;
      target.recevieLayout = null;
      target.llShareTranfering = null;
      target.llShareNoTranfer = null;
      target.tranferSelfHeader = null;
      target.tranferOtherHeader = null;
      target.shareDetail = null;
      target.shareSpeed = null;
      target.llShareSpeed = null;
    }
  }
}
