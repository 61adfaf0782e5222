/*
 * Serves the area code list and a keyword search as Observables over a String array the caller
 * supplies. Nothing is fetched over the network and no schedulers are set, so parsing or filtering
 * runs on the subscribing thread, once per subscription.
 */
package zed.accountlib.com.account.repository;

import java.util.List;

import rx.Observable;

import zed.accountlib.com.api2.AreaCodeApi;
import zed.accountlib.com.basemvp.BaseRetrofitFactory;
import zed.accountlib.com.bean.AreaCodeBean;

public class AreaCodeRepository extends BaseRetrofitFactory implements AreaCodeApi {

    public static AreaCodeRepository createClientBuilder() {
        return new AreaCodeRepository();
    }

    @Override
    public Observable<List<AreaCodeBean>> getAllAreaCodes(final String[] codeItems) {
        return Observable.create(new AreaCodeParseOnSubscribe(this, codeItems));
    }

    @Override
    public Observable<List<AreaCodeBean>> searchAreaCodes(final String search, final String[] codeItems) {
        return Observable.create(new AreaCodeSearchOnSubscribe(this, codeItems, search));
    }
}
