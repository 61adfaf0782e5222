/*
 * Callbacks a home screen view implements so other code can push carousel and hot video lists,
 * errors, loading state and ad requests to it.
 */
package com.evsatix.player.player.views;

import com.evsatix.player.base.view.BaseView;
import com.evsatix.player.bean.CarouselFigureBean;
import com.evsatix.player.bean.HotVideoBean;

import java.util.List;

public interface HomeView extends BaseView{

    void showError(String msg);

    /**
     * Error variant carrying a numeric code beside the message.
     */
    void showErrorCode(String msg, int code);

    void onLinkCreated();

    void showCarousel(List<CarouselFigureBean> carouselFigureBeans);

    void showHotVideos(List<HotVideoBean> hotVideoBeans, boolean isRefresh);

    void hideLoading();

    void loadAds();
}
