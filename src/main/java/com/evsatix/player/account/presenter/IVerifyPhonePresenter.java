/*
 * Presenter contract made only of ProfileView's methods, adding none.
 */
package com.evsatix.player.account.presenter;

import com.evsatix.player.account.view2.ProfileView;

public interface IVerifyPhonePresenter extends ProfileView {
}
