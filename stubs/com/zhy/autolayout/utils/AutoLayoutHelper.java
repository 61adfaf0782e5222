// Stand-in for hongyang's AutoLayoutHelper: with the device size as design size (the app's AutoLayoutConifg) the scale is 1,
// so children keep the sizes they have.
package com.zhy.autolayout.utils;

import android.view.ViewGroup;

public class AutoLayoutHelper {
    public AutoLayoutHelper(ViewGroup host) {
    }

    public void adjustChildren() {
    }
}
