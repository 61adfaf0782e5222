/*
 * Rx callback that hands a loaded list of play beans to the player activity's setFolders;
 * instances come only from the static create factory, since the constructor is private.
 */
package com.evsatix.player.player.views.impl.activity;

import com.evsatix.player.bean.PlayBean;

import java.util.List;

import rx.functions.Action1;

final class ListLoadAction implements Action1<List<PlayBean>> {

  private final PlayerMainActivity activity;

  private ListLoadAction(PlayerMainActivity activity) {
    this.activity = activity;
  }

  public static Action1<List<PlayBean>> create(PlayerMainActivity activity) {
    return new ListLoadAction(activity);
  }

  @Override
  public void call(List<PlayBean> content) {
    activity.setFolders(content);
  }
}
