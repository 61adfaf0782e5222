/*
 * Contract for a view that can mark all items selected or finish selecting.
 */
package com.evsatix.player.share.views.impl;

import com.evsatix.player.base.view.BaseView;

public interface ShareImageView extends BaseView {

    /**
     * @param select 是否全选
     */
    void setAllSelected(boolean select);

    void finishSelect();
}
