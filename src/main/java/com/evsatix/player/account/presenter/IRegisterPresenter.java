/*
 * Presenter contract made up of PayView's two methods, nothing more.
 */
package com.evsatix.player.account.presenter;

import com.evsatix.player.account.view2.PayView;

public interface IRegisterPresenter extends PayView {
}
