/*
 * Supplies the pages of an image carousel from a list of figure entries. Banner entries become a
 * native ad layout bound to the entry's native ad. Every other entry becomes a full-size image
 * loaded with Glide, with an image load listener and a click listener that calls back into
 * handleClick. handleClick then routes the tap by entry type to a link, a movie details screen or
 * an ad landing page. setFigures only swaps the list reference; nothing in this class redraws the
 * carousel.
 */
package com.evsatix.player.player.views.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bfmovies.R;
import com.bumptech.glide.Glide;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.jude.rollviewpager.a.A;
import com.evsatix.player.player.util.ad.AdConfig;
import com.evsatix.player.bean.CarouselFigureBean;
import com.evsatix.player.common.AppHelper;
import com.evsatix.player.player.share.SocialLinkOpener;
import com.evsatix.player.player.views.impl.activity.HotVideoDetailsActivity;

import java.util.List;

public class CarouselAdapter extends A
{
    /**
     * Shared with the caller's list. A null list makes getCount report zero pages.
     */
    private List<CarouselFigureBean> figures;
    private Context context;
    public CarouselAdapter(Context context,List<CarouselFigureBean> data){
        this.figures = data;
        this.context = context;
    }
    public void setFigures(List<CarouselFigureBean> data){
        this.figures = data;
    }

    /**
     * Builds the page for one position. The native ad layout is inflated without a parent. The
     * image page is given match-parent layout params explicitly, since a view created in code has
     * none.
     */
    @Override
    public View a(ViewGroup parent, int position)
    {
        View view;
        CarouselFigureBean carouselFigureBean = figures.get(position);
        // Banner pages get no click listener here. Their view is registered with the ad SDK in
        // bindNativeAd instead.
        if(carouselFigureBean.getType()== CarouselFigureBean.CAROUSEL_FIGURE_TYPE_BANNER){
            NativeAd currentAd = carouselFigureBean.getNativeAd();
            view = LayoutInflater.from(context).inflate(R.layout.activity_native_ad,null);
            bindNativeAd( currentAd,view);
        }else {
            view = new ImageView(context);
            String url = carouselFigureBean.getImgUrl();
            Glide.with(context)
                    .load(url)
                    .listener(new CarouselImageListener(this, carouselFigureBean))
                    .centerCrop()
                    .placeholder(R.color.hot_video_bg_default)
                    .into(((ImageView) view));
            ((ImageView) view).setScaleType(ImageView.ScaleType.FIT_XY);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            view.setOnClickListener(new CarouselClickListener(this, carouselFigureBean));

        }
        return view;
    }

    @Override
    public int getCount()
    {
        return figures == null?0:figures.size();
    }

    /**
     * Routes a tap by entry type. A link opens with an empty title. A movie starts the details
     * screen with the entry value as the file id. A banner first reports the click with its
     * tracking data, then opens the landing URL if one is set. Any other type does nothing.
     */
    void handleClick(CarouselFigureBean carouselFigureBean)
    {

        if (carouselFigureBean.getType() == CarouselFigureBean.CAROUSEL_FIGURE_TYPE_LINK)
        {
            SocialLinkOpener.openLinkWithTitle(context, carouselFigureBean.getValue(), "");
        }
        else if (carouselFigureBean.getType() == CarouselFigureBean.CAROUSEL_FIGURE_TYPE_MOVIE)
        {
            Intent intent = new Intent(context, HotVideoDetailsActivity.class);
            intent.putExtra("fileId", carouselFigureBean.getValue());
            context.startActivity(intent);
        }else if (carouselFigureBean.getType() == CarouselFigureBean.CAROUSEL_FIGURE_TYPE_BANNER){
            String landingUrl = carouselFigureBean.getLandingUrl();
            AdConfig.getInstance().reportClick(carouselFigureBean.getEventTrackin());

            if (!TextUtils.isEmpty(landingUrl)) {
                Intent intent = new Intent();
                // The new-task flag allows the view intent to start from a context that is not an
                // activity.
                intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(landingUrl)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppHelper.getContext().startActivity(intent);
            }
        }


    }



    /**
     * Fills the inflated ad layout's icon, media, title and call-to-action from the ad, then
     * registers the whole view for interaction. A null ad leaves the layout as it was inflated.
     */
    void bindNativeAd(NativeAd nativeAd, View adView) {
        if(nativeAd!=null){
            ImageView nativeAdIcon = (ImageView) adView.findViewById(R.id.native_ad_icon);
            NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), nativeAdIcon);
            MediaView nativeAdMedia = (MediaView) adView.findViewById(R.id.native_ad_media);
            nativeAdMedia.setNativeAd(nativeAd);

            LinearLayout adChoicesContainer = (LinearLayout) adView.findViewById(R.id.ad_choices_container);
            // The choices view is added only to an empty container, so binding the same view again
            // does not add a second one.
            if (adChoicesContainer.getChildCount() == 0) {
                AdChoicesView adChoicesView = new AdChoicesView(context, nativeAd, true);
                adChoicesContainer.addView(adChoicesView);
            }
            TextView nativeAdTitle = (TextView) adView.findViewById(R.id.native_ad_title);
            nativeAdTitle.setText(nativeAd.getAdTitle());
            Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);
            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
            nativeAd.registerViewForInteraction(adView);
        }

    }
}
