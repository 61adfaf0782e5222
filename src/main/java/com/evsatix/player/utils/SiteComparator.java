/*
 * Orders web navigation sites alphabetically by title, ignoring case.
 */
package com.evsatix.player.utils;

import com.evsatix.player.bean.WebNavigationBean;

import java.util.Comparator;

/**
 * Web navigation sites by title.
 */
public class SiteComparator implements Comparator<WebNavigationBean> {

    @Override
    public int compare(WebNavigationBean o1, WebNavigationBean o2) {
        // String.valueOf turns a null title into "null", so such sites sort as that word instead
        // of throwing.
        return String.valueOf(o1.getTitle()).compareToIgnoreCase(String.valueOf(o2.getTitle()));
    }
}
