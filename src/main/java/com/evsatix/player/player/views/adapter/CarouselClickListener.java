/*
 * Click handler for one carousel image page. It holds the adapter and the figure entry bound to
 * that page, and forwards a tap to the adapter's handleClick with that entry.
 */
package com.evsatix.player.player.views.adapter;

import android.view.View;

import com.evsatix.player.bean.CarouselFigureBean;

class CarouselClickListener implements android.view.View.OnClickListener {
    final CarouselAdapter owner;
    final CarouselFigureBean figure;

    CarouselClickListener(CarouselAdapter carouselAdapter, CarouselFigureBean carouselFigureBean) {
        this.owner = carouselAdapter;
        this.figure = carouselFigureBean;
    }

    @Override
    public void onClick(View v) {
        owner.handleClick(figure);
    }
}
