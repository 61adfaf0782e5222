/*
 * On save, checks the nickname's length and, if it passes, calls getVideo and sends the text
 * through VerifyCodeRepository. ChangeNickSubscriber receives the reply.
 */
package com.evsatix.player.account.views.impl.activity;

import android.view.View;

import com.bfmovies.R;
import zed.accountlib.com.account.repository.VerifyCodeRepository;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class ChangeNickSaveClickListener implements View.OnClickListener {
    final ChangeNickActivity activity;

    ChangeNickSaveClickListener(ChangeNickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Length is counted in chars: 0 is rejected as empty and 26 or more as too long, so only 1
        // to 25 characters go on.
        if (activity.nickEdt.getText().length() == 0) {
            activity.showInfoMessage(activity.getResources().getString(R.string.error_user_base_info_no_nickname));
        } else if (activity.nickEdt.getText().length() > 25) {
            activity.showInfoMessage(activity.getResources().getString(R.string.error_user_base_info_nickname_long));
        } else {
            activity.getVideo();
            // The request runs on the io scheduler and results arrive on the main thread, where
            // the subscriber can update views.
            VerifyCodeRepository.createClientBuilder().sendVerificationCode(activity.nickEdt.getText().toString(), null, null, null)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ChangeNickSubscriber(this));
        }
    }
}
