/*
 * Show, hide and toggle operations for a panel-like component.
 */
package com.evsatix.player.base2;

public interface PanelControl {

    void show();

    void hide();

    void toggle();
}
