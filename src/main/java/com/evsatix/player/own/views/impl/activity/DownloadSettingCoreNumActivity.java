/*
 * Shows a popup list of download core counts and stores the one the user taps. The injected
 * presenter is set in initContentView and started in initListeners, and it calls back
 * showSelectedIndexes with the candidate numbers. That method builds one centered text row per
 * number, with dividers between rows, and highlights the row matching the count saved in the
 * "config" preferences. Tapping a row goes to onCoreNumClicked, which stops and saves downloads
 * with the new count, persists it through the presenter and recolours the rows; tapping the title
 * frame closes the screen.
 */
package com.evsatix.player.own.views.impl.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bfmovies.R;
import com.evsatix.common.util.DensityUtil;
import com.evsatix.common.util.PreferenceUtils;
import com.evsatix.common.util.StringUtils;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.common.AppHelper;
import com.evsatix.player.own.contract.SimpleView;
import com.evsatix.player.own.presenter.ReceivedListPresenter;
import com.evsatix.player.own.views.SelectedIndexView;
import com.evsatix.player.utils.DownloadUtil;
import com.evsatix.player.widget.immerse.TitleFrameLayout;

import java.util.List;

import javax.inject.Inject;

public class DownloadSettingCoreNumActivity extends BaseActivity<SimpleView> implements SelectedIndexView {
    @BindView(R.id.tfl_bg)
    TitleFrameLayout tflBg;
    /**
     * initData(Bundle) replaces this with the stored preference, falling back to 3 when nothing is
     * saved; 1 only holds before that runs.
     */
    private int currentCoreNum = 1;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    public static final int CENTER_GRAVITY = 0x00000011;
    @Inject
    ReceivedListPresenter coreNumPresenter;

    @Override
    protected void initDependencies() {
        setContentView(R.layout.activity_download_core_num);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        currentCoreNum = PreferenceUtils.getInt(AppHelper.getContext(), "config", "candownload_core_num", 3);
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    @Override
    protected void initData() {
        super.initData();
        tflBg.setOnClickListener(new CloseClickListener2(this));
    }

    @Override
    protected void initContentView() {
        activityComponent.inject(this);
        // showContent in initListeners goes through this presenter field, so it depends on this
        // assignment.
        this.presenter = coreNumPresenter;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        presenter.showContent();
    }

    @Override
    public void showSelectedIndexes(final List<Integer> selectedIndexes) {
        for (int i = 0; i < selectedIndexes.size(); i++) {
            TextView textView = new TextView(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(66f));
            textView.setLayoutParams(layoutParams);
            textView.setTextSize(16f);
            textView.setGravity(CENTER_GRAVITY);
            // Comparing an Integer with an int unboxes it, so a list holding 3 highlights that row
            // when the saved count is 3.
            if (selectedIndexes.get(i) == currentCoreNum) {
                textView.setTextColor(getResources().getColor(R.color.down_num_color));
            } else {
                textView.setTextColor(getResources().getColor(R.color.black));
            }
            // The first row gets the top shape, the last the bottom shape and the rest the middle
            // one; with a single number, i is 0, so that row gets only the top shape.
            if (i == 0) {
                textView.setBackgroundResource(R.drawable.shape_bg_download_num_top);
            } else if (i < selectedIndexes.size() - 1) {
                textView.setBackgroundResource(R.drawable.shape_bg_download_num_other);
            } else {
                textView.setBackgroundResource(R.drawable.shape_bg_download_num_bottom);
            }

            textView.setText(selectedIndexes.get(i) + "");
            textView.setOnClickListener(new CoreNumConfirmClickListener(this,textView));
            llContent.addView(textView);
            /**
             * 添加分割线
             */
            if (i != selectedIndexes.size() - 1) {
                // A 0.7dp divider follows every row except the last, so three numbers yield five
                // children in llContent.
                ImageView imageView = new ImageView(this);
                LinearLayout.LayoutParams lllParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(0.7f));
                imageView.setBackgroundColor(Color.parseColor("#ffffff"));
                imageView.setImageResource(R.color.e5);
                imageView.setPadding(DensityUtil.dp2px(10f), 0, DensityUtil.dp2px(10f), 0);
                imageView.setLayoutParams(lllParams);
                llContent.addView(imageView);
            }
        }
    }

    public void onCoreNumClicked(TextView view) {
        // Only acts when the tapped row's text is not the current count, so re-tapping the
        // highlighted row changes nothing.
        if (StringUtils.isEmpty(currentCoreNum) || !String.valueOf(currentCoreNum).equals(view.getText()) ) {
            currentCoreNum = Integer.parseInt(view.getText().toString());
            // Downloads are stopped and saved with the new count before it is persisted under the
            // same key that initData reads.
            DownloadUtil.getInstance().stopAllAndSave(currentCoreNum);
            coreNumPresenter.putInt("config", "candownload_core_num", currentCoreNum);
            // Dividers are ImageViews, so the instanceof check skips them; each text row is
            // recoloured, leaving only the matching number highlighted.
            for (int i = 0; i < llContent.getChildCount(); i++) {
                if (llContent.getChildAt(i) instanceof TextView) {
                    if (String.valueOf(currentCoreNum).equals(((TextView) llContent.getChildAt(i)).getText())) {
                        ((TextView) llContent.getChildAt(i)).setTextColor(getResources().getColor(R.color.down_num_color));
                    } else {
                        ((TextView) llContent.getChildAt(i)).setTextColor(getResources().getColor(R.color.black));
                    }
                }
            }
        }
    }


    @Override
    public void finish() {
        super.finish();
        // Replaces the default exit animation with a fade.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
