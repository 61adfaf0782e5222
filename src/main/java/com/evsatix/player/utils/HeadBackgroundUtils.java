package com.evsatix.player.utils;

import com.bfmovies.R;

import java.util.Random;

/**
 * Background of a head that shows the user's first letter, picked at random.
 */
public class HeadBackgroundUtils {

    private static final int[] BACKGROUNDS = {R.drawable.head_bg_1, R.drawable.head_bg_2, R.drawable.head_bg_3,
            R.drawable.head_bg_4, R.drawable.head_bg_5, R.drawable.head_bg_6};
    private static final Random RANDOM = new Random();

    public static int getBackgroundResId() {
        return BACKGROUNDS[RANDOM.nextInt(BACKGROUNDS.length)];
    }

    public static int getRandomBackground() {
        return getBackgroundResId();
    }
}
