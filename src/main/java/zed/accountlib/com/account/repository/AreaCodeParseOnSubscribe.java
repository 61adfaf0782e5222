/*
 * Turns raw area code strings into AreaCodeBean objects, splitting each on "*" and passing the
 * first and second pieces to the bean. The whole list is emitted once, then the observable
 * completes.
 */
package zed.accountlib.com.account.repository;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

import zed.accountlib.com.bean.AreaCodeBean;

/** Observable OnSubscribe for parsing area code items. */
class AreaCodeParseOnSubscribe implements Observable.OnSubscribe<List<AreaCodeBean>> {

    final AreaCodeRepository repository;
    final String[] codeItems;

    AreaCodeParseOnSubscribe(AreaCodeRepository repository, String[] codeItems) {
        this.repository = repository;
        this.codeItems = codeItems;
    }

    @Override
    public void call(Subscriber<? super List<AreaCodeBean>> subscriber) {
        parseAreaCodes(subscriber);
    }

    public void parseAreaCodes(Subscriber<? super List<AreaCodeBean>> subscriber) {
        List mAreaCodeItems = new ArrayList();
        for (int i = 0; i < codeItems.length; i++) {
            // Each item must contain a "*". "Spain*34" gives the pieces "Spain" and "34". An item
            // with no "*" has no items[1] and throws ArrayIndexOutOfBoundsException.
            String[] items = codeItems[i].split("\\*");
            mAreaCodeItems.add(new AreaCodeBean(items[0], items[1]));
        }
        ((Subscriber) subscriber).onNext(mAreaCodeItems);
        subscriber.onCompleted();
    }
}
