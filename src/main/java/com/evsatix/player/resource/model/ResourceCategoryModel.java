/*
 * Loads one page of a category's resources as an Observable of Result; it is also a
 * PreferenceStore.
 */
package com.evsatix.player.resource.model;

import com.evsatix.player.base.prefs.PreferenceStore;
import com.evsatix.player.bean.Result;

import rx.Observable;

public interface ResourceCategoryModel extends PreferenceStore {

    Observable<Result> loadCategory(String categoryId, int pageIndex);
}
