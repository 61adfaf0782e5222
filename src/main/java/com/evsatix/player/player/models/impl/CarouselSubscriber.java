/*
 * Rx subscriber that turns a carousel response into a list of carousel beans for a
 * ResultSubscriber. The Result must carry code "1000" and non-empty data, which is parsed from
 * JSON into a CarouselFigureBeanResult whose resources list goes to onSuccessed. Completion goes
 * straight to onFinshed and errors to onFailed.
 */
package com.evsatix.player.player.models.impl;

import com.evsatix.common.util.StringUtils;
import com.evsatix.player.base2.ResultSubscriber;
import com.evsatix.player.bean.CarouselFigureBean;
import com.evsatix.player.bean.CarouselFigureBeanResult;
import com.evsatix.player.bean.Result;
import com.evsatix.player.utils.json.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

class CarouselSubscriber extends Subscriber {
    final HotVideoModel model;

    /**
     * Must be non-null, since every path calls it without a check.
     */
    final ResultSubscriber callback;

    CarouselSubscriber(HotVideoModel model, ResultSubscriber callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onNext(Object obj) {
        handleCarousel((Result) obj);
    }

    @Override
    public void onCompleted() {
        this.callback.onFinshed();
    }

    @Override
    public void onError(Throwable th) {
        this.callback.onFailed(th);
    }

    public void handleCarousel(Result result) {
        // A null result, any other code or empty data ends without onSuccessed; the callback still
        // gets onFinshed when the stream completes.
        if (result != null && result.getCode().equals(String.valueOf(1000)) && StringUtils.isNotEmpty((Object) result.getData())) {

            CarouselFigureBeanResult carouselFigureBeanResult = (CarouselFigureBeanResult) JsonUtils.fromJson(result.getData(), CarouselFigureBeanResult.class);
            // A parse that returns null or has no resources also skips onSuccessed.
            if (carouselFigureBeanResult != null && carouselFigureBeanResult.getResources() != null) {
                List<CarouselFigureBean> resources = carouselFigureBeanResult.getResources();
                List list = resources == null ? new ArrayList() : resources;
                this.callback.onSuccessed(list);
            }
        }
    }
}
