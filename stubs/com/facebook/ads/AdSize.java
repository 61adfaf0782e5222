// Stand-in for Facebook Audience Network's banner sizes.
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50
}
