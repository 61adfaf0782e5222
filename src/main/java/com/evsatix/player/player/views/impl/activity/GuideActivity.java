/*
 * Shows a three-page guide in a ViewPager with a row of small indicator images under it. initViews
 * builds the pages in order, hands them to the adapter and creates one indicator per page;
 * initListeners shows the first page only, and initData attaches GuidePageChangeListener to follow
 * page changes. The last page carries GuideStartClickListener. The back key is swallowed while the
 * guide is open.
 */
package com.evsatix.player.player.views.impl.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bfmovies.R;
import com.evsatix.common.util.DensityUtil;
import com.evsatix.player.base.presenter.BasePresenter;
import com.evsatix.player.base.view.BaseView;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.guide.GuideView_guide_1;
import com.evsatix.player.guide.GuideView_guide_2;
import com.evsatix.player.guide.GuideView_guide_final;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity<BasePresenter> implements BaseView {
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.viewpager_tabs)
    LinearLayout viewPagerTabs;
    private GuidePagerAdapter pagerAdapter;
    /**
     * Page order in this list is the pager order and the indicator order; the adapter reads it
     * directly.
     */
    List<View> viewList = new ArrayList();
    GuideView_guide_1 guide1View;
    GuideView_guide_2 guide2View;
    GuideView_guide_final guideFinalView;

    /**
     * Serves the prebuilt views from viewList instead of inflating pages, so each position always
     * maps to the same view.
     */
    class GuidePagerAdapter extends PagerAdapter {

        public GuidePagerAdapter() {
        }

        @Override
        public int getCount() {
            return viewList.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // instantiateItem returns the page view itself as its key, so a plain identity check
            // is enough.
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // If addView throws, for example because the view still has a parent, the error is
            // only logged and the same view is still returned as the key.
            try {
                ViewPager pViewPager = (ViewPager) container;
                pViewPager.addView(viewList.get(position));
            } catch (Exception e) {
                e.printStackTrace();
            }

            return viewList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            try {
                ViewPager pViewPager = (ViewPager) container;
                pViewPager.removeView((View) object);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void initDependencies() {
        setContentView(R.layout.activity_guide);
    }

    @Override
    protected void initContentView() {
        activityComponent.inject(this);
    }

    @Override
    protected void initViews() {
        super.initViews();

        // All three pages must be in viewList before the adapter is set and before getVideo runs,
        // since both read its size.
        guide1View = new GuideView_guide_1(this);
        viewList.add(guide1View);
        guide2View = new GuideView_guide_2(this);
        viewList.add(guide2View);
        guideFinalView = new GuideView_guide_final(this);
        guideFinalView.setListener(new GuideStartClickListener(this));
        viewList.add(guideFinalView);

        pagerAdapter = new GuidePagerAdapter();
        viewPager.setAdapter(pagerAdapter);

        getVideo();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // Starts on page 0 and shows only the first guide view, matching the first indicator
        // selected in getVideo.
        viewPager.setCurrentItem(0);
        guide1View.show();
        guide2View.hide();
        guideFinalView.hide();
    }

    @Override
    protected void initData() {
        super.initData();
        viewPager.addOnPageChangeListener(new GuidePageChangeListener(this));
    }

    /**
     * 为每个引导页添加一个指示图标，第一个为选中状态
     */
    private void getVideo() {
        // Every indicator shares these params: 3 dp wide, 22 dp tall, 10 dp margin on the left and
        // right.
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(DensityUtil.dip2px(3.0F), DensityUtil.dip2px(22.0F));
        lp1.setMargins(DensityUtil.dip2px(10.0F), 0, DensityUtil.dip2px(10.0F), 0);

        for (int i = 0; i < viewList.size(); i++) {
            ImageView iv = new ImageView(this);
            iv.setImageResource(R.drawable.icon_lunbo_nor);
            iv.setLayoutParams(lp1);

            viewPagerTabs.addView(iv);
        }

        // Needs at least one page; with the three pages above this marks the first of three
        // indicators as selected. An empty viewList would leave no child here and fail on the cast
        // result.
        ImageView firstIcon = (ImageView) viewPagerTabs.getChildAt(0);
        firstIcon.setImageResource(R.drawable.icon_lunbo_sel);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so it cannot close the guide; all other keys go to
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
