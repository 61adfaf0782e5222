/*
 * Presenter contract that reports a result for a path and shows four user detail strings.
 */
package com.evsatix.player.account.view2;

import com.evsatix.player.base.presenter.BasePresenter;

public interface ModifyView extends BasePresenter {

    void showModifyResult(String pathName);

    void showModifyDetail(String nickName, String sex, String birthDay, String iconUrl);
}
