/*
 * Moves three download settings between the "config" store and the attached view; showGrid pushes
 * the stored values, or defaults, to the view, while setEditable and setColumns persist the user's
 * edits.
 */
package com.evsatix.player.own.presenter;

import com.evsatix.player.base.presenter.impl.BasePresenter2;
import com.evsatix.player.own.contract.GridView;
import com.evsatix.player.own.models.RequestModel;
import com.evsatix.player.own.models.impl.PlaceholderModel;
import com.evsatix.player.own.views.FileOptionsView;

import javax.inject.Inject;

public class ConfigPresenter extends BasePresenter2<FileOptionsView, RequestModel>
        implements GridView {
    @Inject
    public ConfigPresenter(PlaceholderModel repository) {
        super(repository);
    }

    @Override
    public void showGrid() {
        // With nothing stored the view receives true, true and 3; view is used without a null
        // check, so a view must be attached first.
        boolean allSelected = getBooleanOrDefault("config", "stop_download_from_low_power_", true);
        boolean enabled=getBooleanOrDefault("config","only_download_by_wifi",true);
        int columns=getIntOrDefault("config","candownload_core_num",3);
        view.setAllSelected(allSelected);
        view.setEnabled(enabled);
        view.setCount(columns);
    }

    @Override
    public void setEditable(boolean editable) {
        // Writes the same key that showGrid reads for enabled, then mirrors it on the view so the
        // two stay in step.
        putBoolean("config","only_download_by_wifi",editable);
        view.setEnabled(editable);
    }

    @Override
    public void setColumns(int columns) {
        // Only persists the value; the view's count changes on the next showGrid.
        putInt("config","candownload_core_num",columns);
    }
}
