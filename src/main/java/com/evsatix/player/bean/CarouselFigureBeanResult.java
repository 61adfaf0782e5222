/*
 * Wrapper that fastjson fills with the carousel list of a response.
 */
package com.evsatix.player.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class CarouselFigureBeanResult {

    /**
     * The JSON key sliderShows maps onto this field, so the wire name differs from the Java name;
     * if the key is absent the list stays null.
     */
    @JSONField(name = "sliderShows")
    List<CarouselFigureBean> resources;

    public List<CarouselFigureBean> getResources() {
        return resources;
    }

    public void setResources(List<CarouselFigureBean> resources) {
        this.resources = resources;
    }
}
