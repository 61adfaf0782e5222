/*
 * Filters area code strings by a keyword and emits the matches as AreaCodeBean objects, in input
 * order, then completes.
 */
package zed.accountlib.com.account.repository;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

import zed.accountlib.com.bean.AreaCodeBean;

/** Observable OnSubscribe for searching area code items. */
class AreaCodeSearchOnSubscribe implements Observable.OnSubscribe<List<AreaCodeBean>> {

    final AreaCodeRepository repository;
    final String[] codeItems;
    final String keyword;

    AreaCodeSearchOnSubscribe(AreaCodeRepository repository, String[] codeItems, String keyword) {
        this.repository = repository;
        this.codeItems = codeItems;
        this.keyword = keyword;
    }

    @Override
    public void call(Subscriber<? super List<AreaCodeBean>> subscriber) {
        filterAreaCodes(subscriber);
    }

    public void filterAreaCodes(Subscriber<? super List<AreaCodeBean>> subscriber) {
        List mAreaCodeItems = new ArrayList();
        for (int i = 0; i < codeItems.length; i++) {

            String[] items = codeItems[i].split("\\*");

            // The first piece is matched without regard to case and the second with case. With
            // "Spain*34", the keywords "spa" and "SPAIN" match through the first piece and "34"
            // through the second. An empty keyword matches every item, and a null keyword throws
            // on toLowerCase.
            if (items[0].toLowerCase().contains(keyword.toLowerCase()) || items[1].contains(keyword)) {
                mAreaCodeItems.add(new AreaCodeBean(items[0], items[1]));
            }
        }
        ((Subscriber) subscriber).onNext(mAreaCodeItems);
        subscriber.onCompleted();
    }
}
