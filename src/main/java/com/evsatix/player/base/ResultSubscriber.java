/*
 * Turns an RxJava Subscriber into three callbacks: onSuccess, onFailure and onFinished. onNext
 * casts each emitted item and hands it to handleBean, which picks a callback by the bean's code.
 * onError turns any throwable into a failure message, and onCompleted maps straight to onFinished.
 */
package com.evsatix.player.base;

import com.evsatix.player.utils.ErrorCodeConfig;

import rx.Subscriber;

import zed.accountlib.com.basemvp.BaseNetWorkBean;

/**
 * @Description 对网络请求结果进行解析
 */

public abstract class ResultSubscriber<T extends BaseNetWorkBean> extends Subscriber {

    @Override
    public void onNext(Object object) {
        handleBean((T) object);
    }

    @Override
    public void onCompleted() {
        onFinished();
    }

    @Override
    public void onError(Throwable e) {
        // The throwable is never inspected, so every error reports the message configured for code
        // 1111.
        onFailure(ErrorCodeConfig.getErrorMessage(1111));
    }

    /**
     * 将Bean分发到成功或不同失败
     *
     * @param bean Bean
     */
    public void handleBean(T bean) {
        // A null item calls neither onSuccess nor onFailure.
        if (bean != null) {
            if (bean.getCode() == 1000) {
                onSuccess(bean);
            } else {
                // Any code other than 1000 becomes a message through ErrorCodeConfig, so callers
                // receive text rather than the code.
                onFailure(ErrorCodeConfig.getErrorMessage(bean.getCode()));
            }
        }
    }

    /**
     * 请求完成
     */
    protected abstract void onFinished();

    /**
     * 请求失败
     */
    protected abstract void onFailure(String message);

    /**
     * 请求成功
     *
     * @param bean Bean
     */
    protected abstract void onSuccess(T bean);
}
