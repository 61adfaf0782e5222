/*
 * Checks whether a newer app version is available and tells the attached AppUpdateView which way
 * to go. checkVersion loads the Result on an IO thread and delivers it on the main thread, where
 * showResult either offers the update or continues to the video screen; a failed load shows an
 * error message instead. Both callbacks check that a view is still attached, because the load can
 * finish after the view has gone.
 */
package com.evsatix.player.own.presenter;

import android.text.TextUtils;

import com.evsatix.player.base.presenter.impl.BasePresenter2;
import com.evsatix.player.bean.Result;
import com.evsatix.player.own.contract.VersionView;
import com.evsatix.player.own.models.ResultModel;
import com.evsatix.player.own.models.impl.ResultModelImpl;
import com.evsatix.player.own.views.AppUpdateView;
import com.evsatix.player.utils.ErrorCodeConfig;
import com.evsatix.player.utils.json.JsonUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import zed.accountlib.com.bean.VersionBean;

public class VersionPresenter extends BasePresenter2<AppUpdateView, ResultModel> implements VersionView {
    @Inject
    public VersionPresenter(ResultModelImpl model) {
        super(model);
    }

    @Override
    public void checkVersion(int versionCode) {
        // Both subscribe callbacks run on the main thread, so they can touch the view directly.
        model.loadResult().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> showResult((Result) o, versionCode), e -> showFailed());
    }

    private void showResult(Result result, int versionCode) {
        if (view == null) {
            return;
        }
        // An empty or null data string gives a null versionBean, which takes the no-update branch.
        VersionBean versionBean = TextUtils.isEmpty(result.getData()) ? null : JsonUtils.fromJson(result.getData(), VersionBean.class);
        // getVersionCode must be decimal text, since Integer.parseInt throws on anything else.
        // With server "42" and local 40 the update is offered; with "40" and 40 it is not, so only
        // a strictly greater code counts as new.
        if (versionBean != null && Integer.parseInt(versionBean.getVersionCode()) > versionCode) {
            // Records the new code in the view's subtitle config before showing the offer.
            view.getSubtitleConfig().setNewVersion(Integer.parseInt(versionBean.getVersionCode()));
            view.showVersion(versionBean);
        } else {
            // Reached both when no data came back and when the server version is not newer.
            view.getVideo();
        }
    }

    private void showFailed() {
        if (view != null) {
            // Reports any load failure with the error message for code 1111, whatever the cause
            // was.
            view.showMessage(ErrorCodeConfig.getErrorMessage(1111));
        }
    }
}
