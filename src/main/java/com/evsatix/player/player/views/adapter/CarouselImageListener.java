/*
 * Glide request listener attached to a carousel image load. It casts Glide's untyped callback
 * arguments to a drawable and a string model and passes them to typed handlers. The ready handler
 * reports an ad impression with the entry's request id and tracking data when the entry is of
 * banner type.
 */
package com.evsatix.player.player.views.adapter;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.evsatix.player.player.util.ad.AdConfig;
import com.evsatix.player.bean.CarouselFigureBean;

class CarouselImageListener implements RequestListener
{


    final CarouselAdapter owner;
    final CarouselFigureBean figure;

    CarouselImageListener(CarouselAdapter carouselAdapter, CarouselFigureBean carouselFigureBean) {
        this.owner = carouselAdapter;
        this.figure = carouselFigureBean;
    }

    @Override
    public boolean onException(Exception e, Object model, Target target, boolean isFirstResource)
    {
        return handleFailure(e, (String)model, target, isFirstResource);
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, boolean isFromMemoryCache, boolean isFirstResource)
    {
        return handleReady((GlideDrawable)resource, (String)model, target, isFromMemoryCache, isFirstResource);
    }
    /**
     * Returning false leaves Glide to apply its own error handling to the target.
     */
    public boolean handleFailure(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource)
    {
        return false;
    }
    /**
     * Runs on every successful load, including loads served from the memory cache. It returns
     * false so that Glide still sets the drawable on the view.
     */
    public boolean handleReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource)
    {
        if (figure.getType() == CarouselFigureBean.CAROUSEL_FIGURE_TYPE_BANNER){
            AdConfig.getInstance().reportImpression(figure.getRequestId(),figure.getEventTrackin());
        }
        return false;
    }
}
