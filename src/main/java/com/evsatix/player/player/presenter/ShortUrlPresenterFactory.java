/*
 * Enum-based singleton factory that returns a new ShortUrlPresenter on every get(); create() hands
 * back the single INSTANCE.
 */
package com.evsatix.player.player.presenter;

import dagger.internal.Factory;

public enum ShortUrlPresenterFactory implements Factory
{
	INSTANCE;

	@Override
	public Object get() {
		return createPresenter();
	}

	public ShortUrlPresenter createPresenter() {
		return new ShortUrlPresenter();
	}

	/**
	 * Creates a factory for {@link ShortUrlPresenter}.
	 */
	public static Factory<ShortUrlPresenter> create() {
		return INSTANCE;
	}
}
