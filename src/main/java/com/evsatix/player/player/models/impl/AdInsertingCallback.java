/*
 * Wraps a hot-video callback. On success it adds advert placeholder entries (type 4 beans wrapping
 * an AdvertBean) into the list in place and hands that same list to the delegate. Failure and
 * finish are passed on unchanged, onStart is not passed on, and a null delegate makes each forward
 * do nothing.
 */
package com.evsatix.player.player.models.impl;

import com.evsatix.player.base2.ResultSubscriber;
import com.evsatix.player.bean.AdvertBean;
import com.evsatix.player.bean.HotVideoBean;

import java.util.List;

class AdInsertingCallback extends ResultSubscriber {
    final HotVideoModel model;

    final ResultSubscriber delegate;

    AdInsertingCallback(HotVideoModel model, ResultSubscriber delegate) {
        this.model = model;
        this.delegate = delegate;
    }

    @Override
    public void onSuccessed(Object obj) {
        insertAdverts((List) obj);
    }

    @Override
    public void onStart() {
    }


    public void insertAdverts(List<HotVideoBean> list) {
        // one advert slot after every six videos
        if (list.size() >= 6) {
            int size = list.size() / 6;
            for (int i = 0; i < size; i++) {
                // Each earlier insertion shifts later items by one, so slot i lands at (i+1)*6+i.
                // With 12 videos the ads go to index 6 and then 13, which equals the new size of
                // 13, so the second one is appended.
                int i2 = ((i + 1) * 6) + i;
                AdvertBean advertBean = new AdvertBean(false);
                if (i2 >= list.size()) {
                    list.add(new HotVideoBean(4, advertBean));
                } else {
                    list.add(i2, new HotVideoBean(4, advertBean));
                }
            }
        }
        if (this.delegate != null) {
            this.delegate.onSuccessed(list);
        }
    }

    @Override
    public void onFailed(Throwable th) {
        if (this.delegate != null) {
            this.delegate.onFailed(th);
        }
    }

    @Override
    public void onFinshed() {
        if (this.delegate != null) {
            this.delegate.onFinshed();
        }
    }
}
