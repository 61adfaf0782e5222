package com.evsatix.player.widget.titlebar;

/**
 * Marker for the callbacks a title bar hands its buttons to; each bar narrows it.
 */
public interface OperationListener {
}
