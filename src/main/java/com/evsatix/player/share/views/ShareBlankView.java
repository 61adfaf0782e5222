/*
 * Adds no methods to BaseView; it only gives a view a distinct type.
 */
package com.evsatix.player.share.views;

import com.evsatix.player.base.view.BaseView;

public interface ShareBlankView extends BaseView {

}
