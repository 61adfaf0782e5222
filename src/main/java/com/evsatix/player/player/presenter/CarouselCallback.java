/*
 * Handles the result of a carousel-figure request for HotVideoPresenter by calling the presenter's
 * view. Success and failure both make the view load ads; success then shows the carousel, and
 * failure shows the message for error code 1111.
 */
package com.evsatix.player.player.presenter;

import com.evsatix.player.base2.ResultSubscriber;
import com.evsatix.player.bean.CarouselFigureBean;
import com.evsatix.player.utils.ErrorCodeConfig;

import java.util.List;

class CarouselCallback extends ResultSubscriber<List<CarouselFigureBean>>{

    final HotVideoPresenter presenter;

    CarouselCallback(HotVideoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccessed(List<CarouselFigureBean> data) {
        onCarouselFigures(data);
    }

    @Override
    public void onFailed(Throwable e) {
        // Nothing happens when the presenter holds no view, so a result that arrives while the
        // view is null is dropped.
        if (presenter.view != null) {

            presenter.view.loadAds();
            presenter.view.showError(ErrorCodeConfig.getErrorMessage(1111));
        }
    }

    @Override
    public void onFinshed() {

    }

    public void onCarouselFigures(List<CarouselFigureBean> carouselFigureBeens){
        if (presenter.view != null) {
            presenter.view.loadAds();
            presenter.view.showCarousel(carouselFigureBeens);
        }
    }

}
