package com.evsatix.fileshare.res;

import com.bfmovies.R;

/**
 * The share engine's string ids (its texts live in the app's resources).
 */
public class StringRes {
    public static final int share_self_break = R.string.share_self_break;
    public static final int share_berak_link_aglin = R.string.share_berak_link_aglin;
}
