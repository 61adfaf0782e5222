/*
 * Marker contract for an email binding screen, adding no methods beyond BaseView.
 */
package com.evsatix.player.account.views;

import com.evsatix.player.base.view.BaseView;

public interface EmailBindView extends BaseView {

}
