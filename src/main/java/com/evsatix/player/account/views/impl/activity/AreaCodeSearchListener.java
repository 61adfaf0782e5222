/*
 * Passes each search word from the area title bar, unchanged, to the activity's presenter through
 * showDownloadedFile.
 */
package com.evsatix.player.account.views.impl.activity;

import com.evsatix.player.widget.titlebar.AreaTitlebar;

class AreaCodeSearchListener implements AreaTitlebar.SearchListener{
    final ChoiceAreaCodeActivity activity;

    AreaCodeSearchListener(ChoiceAreaCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSearch(String word) {
        activity.presenter.showDownloadedFile(word);
    }
}
