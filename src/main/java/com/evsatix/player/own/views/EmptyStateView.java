/*
 * Adds no methods to BaseView; an implementing screen needs only the base contract.
 */
package com.evsatix.player.own.views;

import com.evsatix.player.base.view.BaseView;

public interface EmptyStateView extends BaseView {
}
