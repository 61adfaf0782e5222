/*
 * Presenter contract taking ContactView's contact update and boolean storage calls.
 */
package com.evsatix.player.account.presenter;

import com.evsatix.player.account.view2.ContactView;

public interface IPhoneLoginPresenter extends ContactView {
}
