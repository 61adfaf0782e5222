/*
 * BaseView contract with one call that hands the view a list of ShareHistroyResult entries.
 */
package com.evsatix.player.share.views;

import com.evsatix.player.base.view.BaseView;
import com.evsatix.player.bean.ShareHistroyResult;

import java.util.List;

public interface ShareHistoryView extends BaseView {
    void showHistory(List<ShareHistroyResult> array);
}
