/*
 * Handles each finished gesture on the lock grid according to the activity's mode flags. When
 * passwordSet is true, a match passes savedPassword to the presenter as a FileNamesContract. When
 * useDefaultPassword is true, a match opens SharePrivateVideoActivity for a result. In neither
 * mode, a match moves to the set-password stage by setting passwordSet. Every mismatch, and the
 * set-password match, updates the text, changes gvgPwd's check mode and restarts ResetTimer.
 */
package com.evsatix.player.share.views.impl.activity;

import android.content.Intent;

import com.bfmovies.R;
import com.evsatix.player.share.contract.FileNamesContract;
import com.evsatix.player.widget.gestureview.GestureLockViewGroup;

class PrivatePasswordGestureListener implements GestureLockViewGroup.OnGestureLockViewListener {
  final SharePrivatePasswordAcitivty activity;

  PrivatePasswordGestureListener(SharePrivatePasswordAcitivty activity) {
    this.activity = activity;
  }

  /**
   * Single-block selection and the exceed-boundary event need no response here.
   */
  @Override public void onBlockSelected(int cId) {
  }

  @Override public void onUnmatchedExceedBoundary() {
  }

  @Override public void onGestureEvent(boolean matched) {
    // passwordSet is tested first, so once it is true the default-password branch is skipped even
    // if useDefaultPassword is also true.
    if (activity.passwordSet) {
      if (matched) {
        ((FileNamesContract) activity.presenter).selectFile(activity.savedPassword);
      } else {
        //密码不一致
        activity.info.setText(activity.getResources().getString(R.string.privatepasswordset_warn_pwd_dif));
        // tipText is what PrivatePasswordResetListener puts back into info when the grid resets.
        activity.tipText = activity.getResources().getString(R.string.privatepasswordset_setnewpwd_again);
        activity.gvgPwd.setIsCheck(false);
        // The old timer is cancelled before it is replaced, so only the newest countdown stays
        // active; the same pattern repeats in every branch.
        if (activity.resetTimer != null) {
          activity.resetTimer.cancel();
        }
        activity.resetTimer = activity.new ResetTimer();
        activity.resetTimer.start();
      }
    } else if (activity.useDefaultPassword) {
      if (matched) {
        // 开启视频分享
        Intent intent = new Intent(activity, SharePrivateVideoActivity.class);
        // This key must match the one SharePrivateVideoActivity reads;
        // PrivateVideoItemClickListener uses the same key.
        intent.putParcelableArrayListExtra("extar_select_playfolders", activity.selectedFiles);
        // Request code 0 identifies this launch when the result comes back.
        activity.startActivityForResult(intent, 0);
      } else {
        //密码错误
        activity.info.setText(activity.getResources().getString(R.string.privatepasswordset_warn_pwd_error));
        activity.gvgPwd.setIsCheck(true);
        if (activity.resetTimer != null) {
          activity.resetTimer.cancel();
        }
        activity.resetTimer = activity.new ResetTimer();
        activity.resetTimer.start();
      }
    } else {
      if (matched) {
        // With passwordSet true, the next gesture is handled by the first branch.
        activity.passwordSet = true;
        activity.gvgPwd.setIsCheck(false);
        activity.tipText = activity.getResources().getString(R.string.privatepasswordset_setnewpwd);
        if (activity.resetTimer != null) {
          activity.resetTimer.cancel();
        }
        activity.resetTimer = activity.new ResetTimer();
        activity.resetTimer.start();
      } else {
        //密码错误
        activity.info.setText(activity.getResources().getString(R.string.privatepasswordset_warn_pwd_error));
        activity.gvgPwd.setIsCheck(true);
        if (activity.resetTimer != null) {
          activity.resetTimer.cancel();
        }
        activity.resetTimer = activity.new ResetTimer();
        activity.resetTimer.start();
      }
    }
  }
}
