/*
 * Presenter contract that takes all its methods from ModifyView and adds none.
 */
package com.evsatix.player.account.presenter;

import com.evsatix.player.account.view2.ModifyView;

public interface IAvatarUploadPresenter extends ModifyView {
}
