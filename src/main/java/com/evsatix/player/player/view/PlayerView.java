package com.evsatix.player.player.view;

import com.evsatix.player.base.mvp.BasePresenter;

public interface PlayerView extends BasePresenter {
}
