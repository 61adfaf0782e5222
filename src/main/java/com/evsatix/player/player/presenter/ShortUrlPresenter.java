/*
 * Presenter that forwards a URL and its result subscriber to a ShortUrlModel it creates itself
 * instead of receiving by injection.
 */
package com.evsatix.player.player.presenter;

import com.evsatix.player.base2.ResultSubscriber;
import com.evsatix.player.bean.ShortUrlResponse;
import com.evsatix.player.player.models.impl.ShortUrlModel;
import com.evsatix.player.player.view.ShortUrlCallback;

import javax.inject.Inject;

public class ShortUrlPresenter implements ShortUrlCallback
{

	/**
	 * Created with the presenter, so the empty injected constructor needs no arguments.
	 */
	public ShortUrlModel model = new ShortUrlModel();

	@Inject
	public ShortUrlPresenter() {
	}

	@Override
	public void onShortUrlResult(String url, ResultSubscriber<ShortUrlResponse> subscriber) {
		this.model.shortenUrl(url, subscriber);
	}
}
