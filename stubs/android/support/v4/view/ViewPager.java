// Stand-in for the support library's ViewPager: the framework's internal ViewPager, plus the support listener list.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends com.android.internal.widget.ViewPager {
    private final List<OnPageChangeListener> mListeners = new ArrayList<>();
    private com.android.internal.widget.ViewPager.OnPageChangeListener mListener;

    public interface OnPageChangeListener extends com.android.internal.widget.ViewPager.OnPageChangeListener {
    }

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnPageChangeListener(new com.android.internal.widget.ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                for (com.android.internal.widget.ViewPager.OnPageChangeListener l : listeners()) {
                    l.onPageScrolled(position, offset, offsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                for (com.android.internal.widget.ViewPager.OnPageChangeListener l : listeners()) {
                    l.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                for (com.android.internal.widget.ViewPager.OnPageChangeListener l : listeners()) {
                    l.onPageScrollStateChanged(state);
                }
            }
        });
    }

    private List<com.android.internal.widget.ViewPager.OnPageChangeListener> listeners() {
        List<com.android.internal.widget.ViewPager.OnPageChangeListener> all = new ArrayList<>();
        if (mListener != null) {
            all.add(mListener);
        }
        all.addAll(mListeners);
        return all;
    }

    @Override
    public void setOnPageChangeListener(com.android.internal.widget.ViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        mListeners.add(listener);
    }

    public void removeOnPageChangeListener(OnPageChangeListener listener) {
        mListeners.remove(listener);
    }

    @Override
    public PagerAdapter getAdapter() {
        return (PagerAdapter) super.getAdapter();
    }
}
