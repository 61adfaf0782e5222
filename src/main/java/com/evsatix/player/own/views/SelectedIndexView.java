/*
 * Receives selected positions from a presenter as a list of Integer indexes.
 */
package com.evsatix.player.own.views;

import com.evsatix.player.base.view.BaseView;

import java.util.List;

public interface SelectedIndexView extends BaseView {
    void showSelectedIndexes(List<Integer> indexList);
}
