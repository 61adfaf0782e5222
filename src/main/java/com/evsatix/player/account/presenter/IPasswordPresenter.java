/*
 * Presenter contract consisting only of what AboutView declares.
 */
package com.evsatix.player.account.presenter;

import com.evsatix.player.account.view2.AboutView;

public interface IPasswordPresenter extends AboutView {
}
