/*
 * Lets a presenter update a selection bar: the selected count, the all-selected state and the
 * enabled state.
 */
package com.evsatix.player.own.views;

import com.evsatix.player.base.view.BaseView;

public interface FileOptionsView extends BaseView {
    void setCount(int num);
    void setAllSelected(boolean isAllSelected);
    void setEnabled(boolean selectedNum);
}
