package com.evsatix.player.resource.contract;

import com.evsatix.player.base.presenter.BasePresenter;

public interface UserSpaceContract extends BasePresenter{

    void followUser(String userId,String followType);

    public void loadUserSpaces(String userSpaceId);

    public void refresh();
}
