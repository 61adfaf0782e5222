/*
 * BaseView contract that shows a ReceivedSumBean plus two maps keyed by String, one of Long sizes
 * and one of Boolean selections.
 */
package com.evsatix.player.share.views;

import com.evsatix.player.base.view.BaseView;
import com.evsatix.player.bean.ReceivedSumBean;

import java.util.Map;

public interface ShareSummaryView extends BaseView {

    void showSummary(ReceivedSumBean sumBean);

    void showSizes(Map<String, Long> sizes);

    void showSelections(Map<String, Boolean> selections);

}
