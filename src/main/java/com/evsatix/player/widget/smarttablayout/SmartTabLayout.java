/*
 * A tab strip for a pager. It adds no behaviour and only forwards the two constructors to
 * CPagerSlidingTabStrip.
 */
package com.evsatix.player.widget.smarttablayout;

import android.content.Context;
import android.util.AttributeSet;

import com.evsatix.player.widget.CPagerSlidingTabStrip;

/**
 * Tab row of the file picker's pager.
 */
public class SmartTabLayout extends CPagerSlidingTabStrip {

    public SmartTabLayout(Context context) {
        super(context);
    }

    public SmartTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
