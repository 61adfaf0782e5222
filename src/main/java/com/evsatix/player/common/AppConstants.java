package com.evsatix.player.common;

import com.bfmovies.R;

/**
 * Fixed app values: ad platforms, the head images to choose from, the app's Facebook page.
 */
public class AppConstants {

    public enum ShareTarget {
        FACEBOOK, EXO
    }

    public static final int[] headImageResIds = {
            R.drawable.head_img_1, R.drawable.head_img_2, R.drawable.head_img_3, R.drawable.head_img_4,
            R.drawable.head_img_5, R.drawable.head_img_6, R.drawable.head_img_7, R.drawable.head_img_8,
            R.drawable.head_img_9, R.drawable.head_img_10, R.drawable.head_img_11, R.drawable.head_img_12};

    public static final String FACEBOOK_URL = "https://www.facebook.com/bfmovies";
    public static final String facebookPageUrl = FACEBOOK_URL;
    public static final String facebookPageId = "bfmovies";
}
