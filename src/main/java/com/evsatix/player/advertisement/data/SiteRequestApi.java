/*
 * Contract for sending a parameter map as a site request and emitting the server Result.
 */
package com.evsatix.player.advertisement.data;

import com.evsatix.player.bean.Result;

import java.util.Map;

import rx.Observable;

public interface SiteRequestApi {

    Observable<Result> sendRequest(Map<String, String> params);

}
