/*
 * Adds no methods, so it only gives a ShareImageView a distinct type.
 */
package com.evsatix.player.share.views;

import com.evsatix.player.share.views.impl.ShareImageView;

public interface ShareTagView extends ShareImageView {

}
