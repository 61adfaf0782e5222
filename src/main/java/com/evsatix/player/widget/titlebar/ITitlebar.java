/*
 * The contract title bars implement. The background methods match View's own signatures, so View
 * subclasses such as AreaTitlebar satisfy them by inheritance.
 */
package com.evsatix.player.widget.titlebar;

import android.graphics.drawable.Drawable;

public interface ITitlebar {

    void setTitle(String title);

    void setDisplayHomeAsUpEnabled(boolean enabled);

    void setDisplayShowTitleEnabled(boolean enabled);

    void setOperationListener(OperationListener listener);

    void setBackground(Drawable background);

    void setBackgroundResource(int resId);

    void setBackgroundColor(int color);
}
