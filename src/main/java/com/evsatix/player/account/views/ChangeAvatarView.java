/*
 * Marker contract for an avatar screen; it adds nothing to BaseView.
 */
package com.evsatix.player.account.views;

import com.evsatix.player.base.view.BaseView;

public interface ChangeAvatarView extends BaseView {
}
