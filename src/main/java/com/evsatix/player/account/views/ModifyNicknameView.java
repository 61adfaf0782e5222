/*
 * Contract for a nickname screen with one callback receiving a tip string.
 */
package com.evsatix.player.account.views;

import com.evsatix.player.base.view.BaseView;

public interface ModifyNicknameView extends BaseView {
    void showNickname(String tip);
}
