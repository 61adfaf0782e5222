/*
 * Builds and shows a full-screen, non-focusable popup whose content is a one-page pager with a
 * circle indicator and a close image. show creates the PopupWindow, fills it from
 * createContentView, sets its window type by reflection and places it on screen. The window is
 * kept in a field so that getPopupWindow and dismiss can reach it after show. dismiss clears that
 * field, so a second dismiss does nothing. Calling show again replaces the field without
 * dismissing the earlier window.
 */
package com.evsatix.player.player.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.bfmovies.R;
import com.evsatix.player.player.views.adapter.ViewPagerAdapter;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

public class FirstViewPopup {
    PopupWindow popupWindow = null;

    public FirstViewPopup(){
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public void dismiss(){
        if(popupWindow!=null){
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    public void show(Context context,View anchor){
        popupWindow = new PopupWindow(context);
        popupWindow.setFocusable(false);
        popupWindow.setBackgroundDrawable(null);
        popupWindow.setOutsideTouchable(true);

        popupWindow.setContentView(createContentView(context));
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);

        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // The anchor's screen bounds are used only for the position: the popup's top-left goes to
        // the anchor's left x and bottom y. For an anchor at (0, 100) that is 200×50, the popup is
        // shown at x=0, y=150.
        Rect anchorRect = new Rect(location[0], location[1], location[0] + anchor.getWidth(), location[1] + anchor.getHeight());
        // The window type has to be set before showAtLocation adds the window, so this call must
        // stay above it.
        applyLayoutType(anchor);
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, anchorRect.left, anchorRect.bottom);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void applyLayoutType(View anchor)  {
        // setWindowLayoutType is called by reflection rather than directly. Any failure, such as
        // the method not being found, is only logged, and the popup keeps its default window type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            try {
                Method method = PopupWindow.class.getMethod("setWindowLayoutType", int.class);
                method.invoke(popupWindow, WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG);
            } catch (Exception e) {
                Log.e("setWindowLayoutType", String.valueOf(e.getMessage()));
            }
        }
    }

    private View createContentView(Context context){
        // Inflated with a null parent, so the popup's size comes from the explicit MATCH_PARENT
        // calls in show, not from the layout's root params.
        View view = LayoutInflater.from(context).inflate(R.layout.play_first_view, null);
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.firstViewPager);
        CircleIndicator indicator = (CircleIndicator) view.findViewById(R.id.indicator);
        final List<View> pagerViews = new ArrayList<>();
        ImageView dismiss2 = (ImageView) view.findViewById(R.id.first_quit);

        View pagerView1 = LayoutInflater.from(context).inflate(R.layout.first_view_one, null);
        pagerViews.add(pagerView1);

        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(pagerViews);
        viewPager.setAdapter(pagerAdapter);
        indicator.setViewPager(viewPager);
        // Registering the indicator's observer lets its dots follow any later change in the
        // adapter's page count.
        pagerAdapter.registerDataSetObserver(indicator.getDataSetObserver());

        // The close image's listener is given this helper and the context.
        dismiss2.setOnClickListener(new DismissClickListener2(this,context));

        return view;
    }
}
