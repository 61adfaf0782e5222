/*
 * Declares two Rx Observable lookups yielding AreaCodeBean lists, one taking a group array and one
 * also taking a language string.
 */
package zed.accountlib.com.api2;

import java.util.List;

import rx.Observable;

import zed.accountlib.com.bean.AreaCodeBean;

public interface AreaCodeApi {

    Observable<List<AreaCodeBean>> getAllAreaCodes(String[] groups);

    Observable<List<AreaCodeBean>> searchAreaCodes(String defaultLanguage, String[] groups);

}
