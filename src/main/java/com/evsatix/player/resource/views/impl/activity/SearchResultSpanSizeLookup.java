/*
 * Sets grid span sizes for the search results: item types 1005 and 1003 span getColum() cells,
 * every other type one cell.
 */
package com.evsatix.player.resource.views.impl.activity;

import com.evsatix.common.adapter.recycler.RecyclerAdapter2;
import com.evsatix.player.widget.refresh.RefreshSizeLookup;

class SearchResultSpanSizeLookup extends RefreshSizeLookup {

	final SearchResultActivity activity;

	SearchResultSpanSizeLookup(SearchResultActivity activity, int column, RecyclerAdapter2 adapter) {
		super(column, adapter);
		this.activity = activity;
	}

	@Override
	protected int spanSzie(int position, RecyclerAdapter2 adapter) {
		int type = adapter.getDataType(position);
		// these item types take the full row
		if (type == 1005) {
			return getColum();
		}
		if (type == 1003) {
			return getColum();
		}
		// With a column count of 3, for example, ordinary results sit three to a row while a 1005
		// or 1003 item stands alone.
		return 1;
	}
}
