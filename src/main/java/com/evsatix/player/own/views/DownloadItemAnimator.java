/*
 * Switches off change animations for a list's item animator.
 */
package com.evsatix.player.own.views;

import com.android.internal.widget.DefaultItemAnimator;

public class DownloadItemAnimator extends DefaultItemAnimator {

    public DownloadItemAnimator() {
        // With change animations off, an item updated in place is redrawn in the same holder
        // instead of fading between an old and a new view.
        setSupportsChangeAnimations(false);
    }
}
