/*
 * Declares calls to show a grid, toggle editing and set the column count.
 */
package com.evsatix.player.own.contract;

import com.evsatix.player.base.presenter.BasePresenter;

public interface GridView extends BasePresenter {
    void showGrid();

    void setEditable(boolean editable);

    void setColumns(int columns);
}
