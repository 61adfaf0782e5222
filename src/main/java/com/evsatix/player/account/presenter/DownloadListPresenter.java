/*
 * Checks for a newer app version. refreshStatus loads a Result from the model on an IO thread; on
 * the main thread showResult parses its JSON data into a VersionBean and compares its version code
 * with the installed package's. If the server's code is higher, it records that code on the
 * application and shows the version unless its version id was marked ignored, and downloadVersion
 * does that marking. A load failure shows an error message looked up by a fixed code. Each method
 * checks view for null, because the view may be detached when the async result arrives.
 */
package com.evsatix.player.account.presenter;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.evsatix.player.PlayerApplication;
import com.evsatix.player.PlayerView;
import com.evsatix.player.account.view2.VersionView;
import com.evsatix.player.base.presenter.impl.BasePresenter2;
import com.evsatix.player.bean.Result;
import com.evsatix.player.own.models.ResultModel;
import com.evsatix.player.own.models.impl.ResultModelImpl;
import com.evsatix.player.utils.ErrorCodeConfig;
import com.evsatix.player.utils.json.JsonUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import zed.accountlib.com.bean.VersionBean;

public class DownloadListPresenter extends BasePresenter2<PlayerView, ResultModel> implements VersionView {
    @Inject
    public DownloadListPresenter(ResultModelImpl model) {
        super(model);
    }

    @Override
    public void refreshStatus() {
        // The lambda casts each emitted item to Result, so the model must emit Result objects; any
        // error goes to showFailed.
        model.loadResult().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> showResult((Result) o), e -> showFailed());
    }

    @Override
    public void downloadVersion(int versionId) {
        if (view != null) {
            // Stores the id that showResult compares against, so a later check no longer shows
            // that version.
            view.getPlayerApplication().setIgnoreVersion(versionId);
        }
    }

    private void showResult(Result result) {
        if (view == null) {
            return;
        }
        // TextUtils.isEmpty is true for both null and "", so missing data gives a null bean and
        // nothing is shown.
        VersionBean versionBean = TextUtils.isEmpty(result.getData()) ? null : JsonUtils.fromJson(result.getData(), VersionBean.class);
        if (versionBean == null) {
            return;
        }
        PlayerApplication app = view.getPlayerApplication();
        // The version code arrives as a string; a non-numeric value throws NumberFormatException
        // here.
        int versionCode = Integer.parseInt(versionBean.getVersionCode());
        int current;
        try {
            current = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package can't be found, the installed code counts as 0, so any server code
            // above 0 is treated as newer.
            current = 0;
        }
        // Example: server code 42 and installed 40 set newVersion to 42, and the version is shown
        // unless the server's versionId equals the ignored id. A code of 40 or lower does nothing.
        if (versionCode > current) {
            app.setNewVersion(versionCode);
            if (Integer.parseInt(versionBean.getVersionId()) != app.getIgnoreVersion()) {
                view.showVersion(versionBean);
            }
        }
    }

    private void showFailed() {
        if (view != null) {
            view.showError(ErrorCodeConfig.getErrorMessage(1111));
        }
    }
}
