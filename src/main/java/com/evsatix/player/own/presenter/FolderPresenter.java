/*
 * Connects a PlayFolderListView to a PlayFolderModel and adds no logic beyond the base presenter.
 */
package com.evsatix.player.own.presenter;

import com.evsatix.player.base.presenter.impl.BasePresenter2;
import com.evsatix.player.own.models.PlayFolderModel;
import com.evsatix.player.own.models.impl.PlayFolderModelImpl;
import com.evsatix.player.own.views.PlayFolderListView;

import javax.inject.Inject;

public class FolderPresenter extends BasePresenter2<PlayFolderListView, PlayFolderModel> {
    /**
     * Asks for the concrete PlayFolderModelImpl so the injector can build it, and hands it to the
     * base as a PlayFolderModel.
     */
    @Inject
    public FolderPresenter(PlayFolderModelImpl model) {
        super(model);
    }
}
