/*
 * Turns an area-code lookup result into the first guide page's welcome text. A non-null result is
 * formatted into the localized detail string, with the area name coloured #FFF533. A null result
 * or a failed lookup sets the default detail string instead.
 */
package com.evsatix.player.guide;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.bfmovies.R;

import rx.Subscriber;

import zed.accountlib.com.bean.AreaCodeBean;

class AreaCodeSubscriber extends Subscriber {

    final GuideView_guide_1 view;


    AreaCodeSubscriber(GuideView_guide_1 view) {
        this.view = view;
    }

    @Override
    public void onNext(Object o) {
        // The subscriber is raw, so it casts each item itself and expects an AreaCodeBean.
        AreaCodeBean bean = (AreaCodeBean) o;
        showAreaCode(bean);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        //如果失败，使用默认样式。
        view.welcomeText.setText(view.getResources().getText(R.string.guide_1_detail_default));
    }

    public void showAreaCode(AreaCodeBean cod) {
        if (cod == null) {
            view.welcomeText.setText(view.getResources().getText(R.string.guide_1_detail_default));
        } else {
            String loc = cod.getName();
            // The area name fills the format placeholder in guide_1_detail, so the resulting text
            // contains the name.
            String format = String.format(view.getResources().getString(R.string.guide_1_detail), loc);
            SpannableStringBuilder builder = new SpannableStringBuilder(format);
            ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#FFF533"));
            // indexOf matches the first occurrence, so if the template text already contains the
            // name before the placeholder, the colour lands on that earlier text instead.
            int start = format.indexOf(loc);
            builder.setSpan(redSpan, start, start + loc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            view.welcomeText.setText(builder);
        }
    }

}
