/*
 * Fastjson type token that lets JsonUtils parse the cached string as a List of SearchVideoBean;
 * the presenter reference is only stored.
 */
package com.evsatix.player.player.presenter;

import com.alibaba.fastjson.TypeReference;
import com.evsatix.player.bean.SearchVideoBean;

import java.util.List;

class CachedSearchTypeRef extends TypeReference<List<SearchVideoBean>> {

	final CachedSearchPresenter parent;

	CachedSearchTypeRef(CachedSearchPresenter presenter) {
		this.parent = presenter;
	}
}
