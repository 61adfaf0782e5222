/*
 * Callback contract, on top of BaseView, that a presenter uses to tell its screen a link has been
 * created.
 */
package com.evsatix.player.own.views;

import com.evsatix.player.base.view.BaseView;

public interface ActionView extends BaseView {
    void onLinkCreated();
}
