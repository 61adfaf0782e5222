package com.evsatix.player.player.views.impl.activity;

import com.evsatix.player.base2.ResultSubscriber;
import com.evsatix.player.bean.Result;

/**
 * Answer to the report of the EXO banner request; nothing is shown from it.
 */
class AllVideoLoadCallback extends ResultSubscriber<Result> {
    final AllVideoActivity activity;

    AllVideoLoadCallback(AllVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccessed(Result result) {
    }

    @Override
    public void onFailed(Throwable err) {
    }

    @Override
    public void onFinshed() {
    }
}
