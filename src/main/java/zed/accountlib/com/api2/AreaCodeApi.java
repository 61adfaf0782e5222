package zed.accountlib.com.api2;

import java.util.List;

import rx.Observable;

import zed.accountlib.com.bean.AreaCodeBean;

public interface AreaCodeApi {

    Observable<List<AreaCodeBean>> getAreaCodes(String[] groups);

    Observable<List<AreaCodeBean>> getAreaCodes(String defaultLanguage, String[] groups);

}
