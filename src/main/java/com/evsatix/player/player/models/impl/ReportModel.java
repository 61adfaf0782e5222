/*
 * Two calls on the same API. setListener fetches the report reasons and delivers them to a
 * ReportReasonsCallback on the Android main thread. report, and reportVideo which forwards to it,
 * send a report and ignore the answer. Each call builds its CloudApi through api().
 */
package com.evsatix.player.player.models.impl;

import com.evsatix.player.base.mvp.model.BaseModel;
import com.evsatix.player.bean.ReportBean;
import com.evsatix.player.bean.ReportWholeBean;
import com.evsatix.player.bean.Result;
import com.evsatix.player.common.ApiConstants;
import com.evsatix.player.resource.api.CloudApi;
import com.evsatix.player.utils.json.JsonUtils;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Report reasons (reportReasons.action) and reports of a video (report.action).
 */
public class ReportModel extends BaseModel {

    public interface ReportCallback {
    }

    /**
     * Receives either the parsed reasons or a failure message; either argument can be null.
     */
    public interface ReportReasonsCallback {
        void onSuccess(List<ReportBean> reportBeans);

        void onFailure(String message);
    }

    /**
     * Reads ApiConstants.activeBaseUrl on every call rather than caching a service.
     */
    private CloudApi api() {
        return getApiClient(ApiConstants.activeBaseUrl).getRetrofit().create(CloudApi.class);
    }

    public void setListener(final ReportReasonsCallback callback) {
        api().getReportReasons()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Result>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors pass on the throwable's message, which may be null.
                        callback.onFailure(e.getMessage());
                    }

                    @Override
                    public void onNext(Result result) {
                        // Only code "1000" counts as success. The data is then parsed into
                        // ReportWholeBean, and if parsing gives null, onSuccess receives null
                        // rather than onFailure being called.
                        if (result != null && "1000".equals(result.getCode())) {
                            ReportWholeBean bean = JsonUtils.fromJson(result.getData(), ReportWholeBean.class);
                            callback.onSuccess(bean == null ? null : bean.getReportReasons());
                        } else {
                            // For any other code the server's message is passed on; a null result
                            // gives onFailure(null).
                            callback.onFailure(result == null ? null : result.getMsg());
                        }
                    }
                });
    }

    public void reportVideo(String fileId, String reportIds, String description) {
        // The ids string is passed on unchanged as the single reportId argument.
        report(fileId, reportIds, description);
    }

    public void report(String fileId, String reportId, String description) {
        // Fire and forget: it runs on an IO thread with no observeOn, the reply is ignored and
        // errors are only printed.
        api().reportResource(fileId, reportId, description)
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Result>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Result result) {
                    }
                });
    }
}
