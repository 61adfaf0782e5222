/*
 * Looks up one area code. It reads the country list from a string array resource, asks
 * AreaCodeRepository to turn it into AreaCodeBean objects, then maps that list to the first bean
 * whose code matches.
 */
package com.evsatix.player.account.service2;

import com.bfmovies.R;
import com.evsatix.player.common.AppHelper;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

import zed.accountlib.com.account.repository.AreaCodeRepository;
import zed.accountlib.com.bean.AreaCodeBean;

/**
 * The country and phone prefix of an area code ("91" -> India +91), or null when the list has none.
 */
public class AreaCodePresenter {

    public Observable<AreaCodeBean> getAreaCode(final String code) {
        String[] items = AppHelper.getContext().getResources().getStringArray(R.array.country_code_list);
        return AreaCodeRepository.createClientBuilder().getAllAreaCodes(items).map(new Func1<List<AreaCodeBean>, AreaCodeBean>() {
            @Override
            public AreaCodeBean call(List<AreaCodeBean> areaCodes) {
                for (AreaCodeBean bean : areaCodes) {
                    // substring(1) drops the first character of the stored code before comparing,
                    // so stored "+44" matches the argument "44"; an empty stored code would throw.
                    if (bean.getCode().substring(1).equals(code)) {
                        return bean;
                    }
                }
                // A missing code maps to null, which RxJava 1 allows as an item, so subscribers
                // must handle a null bean.
                return null;
            }
        });
    }
}
