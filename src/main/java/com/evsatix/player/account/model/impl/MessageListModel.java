/*
 * Serves area codes from the app's country code string array. Both queries pass that array to a
 * new AreaCodeRepository client builder, which returns the full list or the matches for a search
 * word.
 */
package com.evsatix.player.account.model.impl;

import com.bfmovies.R;
import com.evsatix.player.account.model.IMessageListModel;
import com.evsatix.player.base.mvp.model.BaseModel;
import com.evsatix.player.common.AppHelper;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

import zed.accountlib.com.account.repository.AreaCodeRepository;
import zed.accountlib.com.bean.AreaCodeBean;

public class MessageListModel extends BaseModel implements IMessageListModel {

    @Inject
    public MessageListModel() {
    }

    /**
     * Reads the string array from resources again on every call through the application context,
     * so nothing is cached between searches.
     */
    private String[] codeItems() {
        return AppHelper.getContext().getResources().getStringArray(R.array.country_code_list);
    }

    @Override
    public Observable<List<AreaCodeBean>> getAreaCodes() {
        return AreaCodeRepository.createClientBuilder().getAllAreaCodes(codeItems());
    }

    @Override
    public Observable<List<AreaCodeBean>> searchAreaCodes(String word) {
        return AreaCodeRepository.createClientBuilder().searchAreaCodes(word, codeItems());
    }
}
