/*
 * Adds no methods to BaseView and only gives an implementing view this distinct type.
 */
package com.evsatix.player.share.views;

import com.evsatix.player.base.view.BaseView;

public interface ShareMarkerView extends BaseView {

}
