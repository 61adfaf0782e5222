/*
 * Shows a full-screen overlay with details for one searched video on top of the host Activity's
 * content view: cover, title, duration, uploader avatar and name, a follow toggle, and play,
 * download and share actions. The constructor inflates the panel into a translucent FrameLayout,
 * attaches it to the content view and leaves it GONE. show() clears every widget, slides the panel
 * in and calls searchDetail(), whose success callback fills the views, the download list and
 * searchResult, then notifies the OnSearchListener. dismiss(), the back key and taps on the
 * backdrop slide the panel out, while dismissImmediately() hides it at once. registBroadcast() and
 * unregistBroadcast() must be paired so that login broadcasts and "followed" bus events keep the
 * follow icon matched to searchResult.
 */
package com.evsatix.player.widget.modialog;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bfmovies.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.thread.EventThread;
import com.evsatix.common.util.StringUtils;
import com.evsatix.common.widget.CircleImageView;
import com.evsatix.player.account.views.impl.activity.LoginMainActivity;
import com.evsatix.player.base2.ResultSubscriber;
import com.evsatix.player.bean.EventFollowed;
import com.evsatix.player.bean.Result;
import com.evsatix.player.bean.SearchVideoBean;
import com.evsatix.player.bean.SearchVideoDownloadBean;
import com.evsatix.player.player.models.impl.SearchModel;
import com.evsatix.player.player.views.adapter.DownloadAdapter;
import com.evsatix.player.resource.model.impl.ResourceListModelImpl;
import com.evsatix.player.utils.TimeUtils;
import com.evsatix.player.widget.Progressbar;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import zed.accountlib.com.login.AccountManager;

public class MoPlayDetailHUD {
    /**
     * rootView is the full-screen backdrop this class creates; decorView is the Activity's
     * android.R.id.content container that holds it for the object's whole life.
     */
    private ViewGroup rootView,
    decorView;

    Context context;
    /**
     * The LinearLayout that holds the inflated detail layout; every open and close animation runs
     * on it, not on rootView.
     */
    private LinearLayout mSharedView;
    private Animation inAnim,
    outAnim;
    /**
     * Slide animations for the download choice list; their listeners show or hide downloadChoiceRv
     * and swap the download button text.
     */
    Animation downloadOutAnim,downloadInAnim;
    ImageView coverIv,followIv;
    ImageView playIv;
    private ImageView closeIv;
    TextView duringTv, filenameTv,nameFirstTv,tdWarnTv,nameTv;
    Button downloadBtn;
    Button shareBtn;
    private LinearLayout toSpaceLl;
    CircleImageView headImgCiv;
    private TextView speedTV,
            downloadStatueTV,
            downloadProgressTV;
    private Progressbar pb;
    private RotateAnimation mRotateAnimation;
    /**
     * Set to true in initViews and not changed by any code shown here, so back handling depends
     * only on isShowing() and isClosing.
     */
    private Boolean canBack = false;
    private SearchModel playSearchDetailModel;
    /**
     * Last detail returned by searchDetail(); show() and dismissImmediately() reset it to null,
     * and the follow, download and bus handlers do nothing while it is null.
     */
    SearchVideoBean searchResult;
    OnSearchListener searchListener;
    private String fromResource;

    private String fileId;

    /**
     * Guards the backdrop tap and the back-key paths so that dismiss() is not restarted while a
     * close is running; dismissImmediately() resets it to false.
     */
    Boolean isClosing = false;

    RecyclerView downloadChoiceRv;
    DownloadAdapter moPlayDetailDownloadAdapter;


    /**
     * Attached to outAnim in dismiss(), so it runs whenever the slide-out animation does.
     */
    Animation.AnimationListener outAnimListener = new MoPlayDetailHUDClosure9(this);


    /**
     * When true, searchDetail() leaves the title and duration text alone and skips its first
     * enable step for the download and share buttons.
     */
    boolean isDownloadTask = false;


    /**
     * The context must be an Activity, because initViews casts it to reach the window's content
     * view; the overlay is built and attached here but stays hidden until show().
     */
    public MoPlayDetailHUD(Context context) {
        this.context = context;
        initViews();
    }


    private void initFromBottomAnimation() {
        inAnim = AnimationUtils.loadAnimation(context, R.anim.moprogress_bottom_in);
        outAnim = AnimationUtils.loadAnimation(context, R.anim.moprogress_bottom_out);
        downloadInAnim = AnimationUtils.loadAnimation(context, R.anim.moprogress_download_in);
        downloadOutAnim = AnimationUtils.loadAnimation(context, R.anim.moprogress_download_out);
        // The download list becomes visible when the slide-in starts, so it animates into view,
        // and the button text changes so that the same button now closes the list.
        downloadInAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                downloadChoiceRv.setVisibility(View.VISIBLE);
                downloadBtn.setText(context.getText(R.string.player_detail_return));
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        downloadOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            // The list is hidden only at the end of the slide-out, so it stays visible while it
            // animates away; the button then shows the download label again.
            @Override
            public void onAnimationEnd(Animation animation) {
                downloadChoiceRv.setVisibility(View.INVISIBLE);
                downloadBtn.setText(context.getText(R.string.download));
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }


    private void initBottom() {
        mSharedView.setGravity(Gravity.BOTTOM);
    }





    /**
     * Build order matters: gravity is set on the bare LinearLayout first, then the layout is
     * inflated into it with attachToRoot true, which returns that same LinearLayout, so the
     * reassignment keeps the gravity and the views can be found through mSharedView.
     */
    private void initViews() {
        decorView = (ViewGroup) ((Activity) context).getWindow().getDecorView()
                .findViewById(android.R.id.content);
        rootView = new FrameLayout(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rootView.setLayoutParams(params);
        rootView.setClickable(true);
        mSharedView = new LinearLayout(context);

        // One full turn (0 to 359 degrees) about the view's centre every 1000 ms, linear and
        // repeating forever.
        mRotateAnimation = new RotateAnimation(0, 359, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        mRotateAnimation.setDuration(1000);
        mRotateAnimation.setInterpolator(new LinearInterpolator());
        mRotateAnimation.setRepeatCount(RotateAnimation.INFINITE);
        mRotateAnimation.setRepeatMode(RotateAnimation.RESTART);

        playSearchDetailModel = new SearchModel();
        initBottom();
        initFromBottomAnimation();
        canBack = true;
        // 0xCC is 204 of 255 alpha, so the backdrop is black at about 80 percent opacity; it is
        // clickable so taps do not reach the screen below.
        rootView.setBackgroundColor(Color.parseColor("#CC000000"));
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isClosing)
                dismiss();
            }
        });
        mSharedView.removeAllViews();
        // The inflate call returns the root it was given because attachToRoot is true, so
        // mSharedView keeps pointing at the same LinearLayout.
        mSharedView = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.moprogress_dialog_searchresult_detail, mSharedView, true);
        coverIv = (ImageView) mSharedView.findViewById(R.id.cover_iv);
        filenameTv = (TextView) mSharedView.findViewById(R.id.filename_tv);
        duringTv = (TextView) mSharedView.findViewById(R.id.during_tv);
        downloadBtn = (Button) mSharedView.findViewById(R.id.download_btn);
        shareBtn = (Button) mSharedView.findViewById(R.id.share_btn);
        playIv = (ImageView) mSharedView.findViewById(R.id.play_iv);
        nameFirstTv = (TextView) mSharedView.findViewById(R.id.name_first_tv);
        tdWarnTv = (TextView) mSharedView.findViewById(R.id.td_warin_tv);
        headImgCiv = (CircleImageView) mSharedView.findViewById(R.id.head_img_civ);
        playIv.setOnClickListener(new MoPlayDetailHUDClosure4(this));
        toSpaceLl = (LinearLayout) mSharedView.findViewById(R.id.toSpace_ll);
        toSpaceLl.setOnClickListener(new MoPlayDetailHUDClosure5(this));
        nameTv = (TextView) mSharedView.findViewById(R.id.name_tv);
        followIv = (ImageView) mSharedView.findViewById(R.id.follow_iv);
        closeIv = (ImageView) mSharedView.findViewById(R.id.close_iv);
        closeIv.setOnClickListener(new MoPlayDetailHUDClosure6(this));
        downloadBtn.setOnClickListener(new MoPlayDetailHUDClosure7(this));
        shareBtn.setOnClickListener(new MoPlayDetailHUDClosure8(this));
        // Follow stays disabled until searchDetail() or a followed event decides which icon and
        // state to show.
        followIv.setEnabled(false);
        downloadChoiceRv = (RecyclerView) mSharedView.findViewById(R.id.download_choice_rv);


        speedTV = (TextView) mSharedView.findViewById(R.id.tv_speed);

        downloadStatueTV = (TextView) mSharedView.findViewById(R.id.tv_download_statue);



        pb = (Progressbar) mSharedView.findViewById(R.id.pb);
        downloadProgressTV = (TextView) mSharedView.findViewById(R.id.tv_download_progress);

        // The overlay is attached once, here, and then only toggled between GONE and VISIBLE;
        // show() never adds it again.
        onAttached();
        rootView.setVisibility(View.GONE);
    }

    /**
     * isShown() is true only while rootView and all its ancestors are visible and attached, so it
     * turns false as soon as rootView is set to GONE.
     */
    public boolean isShowing() {

        return rootView.isShown();
    }

    /**
     * mSharedView is removed from any current parent first, because addView throws when the child
     * already has a parent.
     */
    private void onAttached() {

        decorView.addView(rootView);
        if (mSharedView.getParent() != null) {
            ((ViewGroup) mSharedView.getParent()).removeView(mSharedView);
        }
        rootView.addView(mSharedView);


    }

    /**
     * The running slide-in is cancelled so that both animations do not run at once; the listener
     * is set again on each call before the slide-out starts.
     */
    public void dismiss() {
        if (inAnim != null) {
            inAnim.cancel();
        }
        outAnim.setAnimationListener(outAnimListener);
        mSharedView.startAnimation(outAnim);


    }

    public Boolean isShow() {
        return rootView.isShown();
    }

    /**
     * Hides the overlay with no animation and clears fileId and searchResult, so a later account
     * refresh has no id to search and the follow handlers do nothing.
     */
    public void dismissImmediately() {
        fileId=null;
        searchResult=null;
        isClosing=false;
        rootView.setVisibility(View.GONE);
    }

    /**
     * @param fileId 搜索id
     * @param fromResource 来源
     * @param searchListener 事件监听
     */
    public void show(String fileId, int fromFollow, String fromResource, OnSearchListener searchListener) {
        show(fileId, fromFollow, fromResource, searchListener, true);
    }

    /**
     * @param fileId 搜索id
     * @param fromResource 来源
     * @param searchListener 事件监听
     */
    public void show(final String fileId, final int fromFollow, String fromResource, final OnSearchListener searchListener,
               Boolean canBack) {
        // The whole panel is reset before the request is sent, so nothing from the previous video
        // appears while the new detail loads; buttons stay disabled until the response arrives.
        this.fromResource = fromResource;
        searchResult = null;
        this.fileId = fileId;
        this.searchListener=searchListener;

        // Cancelling a pending slide-out stops an earlier dismiss from running over this new show.
        if (outAnim != null) {
            outAnim.cancel();
        }

        tdWarnTv.setVisibility(View.INVISIBLE);
        filenameTv.setText("");
        duringTv.setText("");
        nameFirstTv.setText("");
        nameFirstTv.setVisibility(View.INVISIBLE);
        nameTv.setText("");
        followIv.setVisibility(View.INVISIBLE);
        followIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guests go to the login screen; a logged-in user sends the opposite of the
                // current follow state, e.g. followed "0" asks for 1 and "1" asks for 0, and the
                // request is sent only when the followed value is not empty.
                if (searchResult!=null) {
                    if(!AccountManager.getInstance().isLoggedIn()){
                        Intent intent=new Intent(context, LoginMainActivity.class);
                        context.startActivity(intent);
                    }else{
                        if (searchResult!=null&& StringUtils.isNotEmpty((Object) searchResult.getFollowed())) {
                            int targetFollow=0;
                            if(searchResult.getFollowed().equals("0")){
                                targetFollow=1;
                            }
                            final int finalTargetFollow=targetFollow;
                            ResourceListModelImpl model=new ResourceListModelImpl();
                            // The request runs on the IO scheduler and its result comes back on
                            // the main thread, so the views can be changed in onNext.
                            model.search(searchResult.getUid(),targetFollow,fromFollow)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Subscriber<Result>() {
                                        @Override
                                        public void onCompleted() {

                                        }

                                        @Override
                                        public void onError(Throwable e) {

                                        }

                                        @Override
                                        public void onNext(Result o) {
                                            // Only result code "1000" counts as success; any other
                                            // code, and any error, leaves the icon and
                                            // searchResult unchanged.
                                            if(o.getCode().equals(String.valueOf(1000))){
                                                if (searchResult!=null) {
                                                    // Posting under the "followed" tag reaches
                                                    // changeFollowed on any registered subscriber,
                                                    // including this HUD once registBroadcast() has run,
                                                    // which applies the same state to its icon.
                                                    RxBus.get().post("followed",new EventFollowed(searchResult.getUid(),finalTargetFollow));
                                                    searchResult.setFollowed(String.valueOf(finalTargetFollow));
                                                    followIv.setVisibility(View.VISIBLE);
                                                    // Once followed, the icon is disabled, so this panel
                                                    // cannot unfollow; when not followed it stays
                                                    // enabled for the next tap.
                                                    if (searchResult.getFollowed()!=null&&searchResult.getFollowed().equals("1")){
                                                        RxBus.get().post("followed",new EventFollowed(searchResult.getUid(),finalTargetFollow));
                                                        followIv.setImageResource(R.drawable.icon_user_followed);
                                                        followIv.setEnabled(false);
                                                    }else{
                                                        followIv.setImageResource(R.drawable.selector_follow_icon);
                                                        followIv.setEnabled(true);
                                                    }
                                                }
                                            }
                                        }
                                    });

                        }
                    }
                }
            }
        });
        playIv.setVisibility(View.INVISIBLE);
        downloadBtn.setText(context.getString(R.string.download));
        downloadBtn.setEnabled(false);
        shareBtn.setEnabled(false);
        coverIv.setImageBitmap(null);
        headImgCiv.setImageResource(R.drawable.pic_user_default_head);
        headImgCiv.setVisibility(View.INVISIBLE);
        downloadChoiceRv.setVisibility(View.INVISIBLE);
        // A new adapter is made with no items on every show; searchDetail() fills it later, and
        // each item tap passes the current searchResult and the chosen entry to the listener.
        moPlayDetailDownloadAdapter =new DownloadAdapter(null, new DownloadAdapter.DownloadItemListener() {
            @Override
            public void itemClick(SearchVideoDownloadBean downloadBean) {
                if (searchListener!=null) {
                    searchListener.enterDownload(searchResult,downloadBean);
                }

            }
        });
        downloadChoiceRv.setAdapter(moPlayDetailDownloadAdapter);
        downloadChoiceRv.setLayoutManager(new LinearLayoutManager(context));
        rootView.setVisibility(View.VISIBLE);
        mSharedView.startAnimation(inAnim);
        searchDetail();
    }

    /**
     * Does nothing when fileId is empty; it is called from show() and again after a login
     * broadcast, so the follow state is loaded again for the signed-in account.
     */
    final void searchDetail() {
        if (StringUtils.isNotEmpty((Object) fileId)) {
            playSearchDetailModel.searchVideos(fileId,fromResource,new ResultSubscriber<SearchVideoBean>() {

                @Override
                public void onStart() {

                }

                @Override
                public void onSuccessed(SearchVideoBean searchVideoBean) {
                    // The response is ignored when any key view is missing, or when the result is
                    // null, and searchResult then keeps its earlier value.
                    if (downloadBtn!=null&&playIv!=null&&filenameTv!=null
                            &&duringTv!=null&&coverIv!=null) {
                        if(searchVideoBean!=null){
                            searchResult =searchVideoBean;
                            if (!isDownloadTask) {
                                if (StringUtils.isNotEmpty(searchResult.getDownloadUrl())) {
                                    downloadBtn.setEnabled(true);
                                    shareBtn.setEnabled(true);
                                }else{
                                    downloadBtn.setEnabled(false);
                                    shareBtn.setEnabled(false);
                                }
                            }
                            // The play icon shows only when there is at least one play URL; a null
                            // or empty list hides it.
                            if (searchResult.getPlayUrl()!=null&&searchResult.getPlayUrl().size()!=0) {
                                playIv.setVisibility(View.VISIBLE);
                            }else{
                                playIv.setVisibility(View.INVISIBLE);
                            }
                            if(StringUtils.isNotEmpty((Object) searchResult.getDimension())&&
                                    SearchVideoBean.DIMENSION_3D.equals(searchResult.getDimension())){
                                tdWarnTv.setVisibility(View.VISIBLE);
                            }else{
                                tdWarnTv.setVisibility(View.INVISIBLE);
                            }
                            // The cover is loaded at 900 by 450 pixels with a centre crop, and the
                            // transformed result is cached on disk.
                            Glide.with(context).load(searchResult.getImgUrl())
                                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                                    .override(900, 450)
                                    .centerCrop()
                                    .into(coverIv);
                            if(!isDownloadTask) {
                                filenameTv.setText(searchResult.getFileName());
                                // The duration is multiplied by 1000L to turn it into milliseconds
                                // before formatting, e.g. 90 becomes 90000; the long literal makes
                                // the product long.
                                duringTv.setText(TimeUtils.formatDuration(searchResult.getDuration() * 1000L));
                            }
                            // This size check runs after the first enable block, whatever
                            // isDownloadTask is, so it decides the final state: a null or empty
                            // download list disables both buttons.
                            if(searchResult.getDownloadUrl()==null||searchResult.getDownloadUrl().size()<=0){
                                downloadBtn.setEnabled(false);
                                shareBtn.setEnabled(false);
                            }else {
                                downloadBtn.setEnabled(true);
                                shareBtn.setEnabled(true);
                            }

                            if(moPlayDetailDownloadAdapter!=null){
                                moPlayDetailDownloadAdapter.setItems(searchResult.getDownloadUrl());
                            }
                            // An avatar URL wins; with none, the first character of the user name
                            // is shown instead, e.g. "abc" shows "a"; with neither, the default
                            // head stays hidden from the reset in show().
                            if(StringUtils.isNotEmpty((Object) searchResult.getUserIco())){
                                nameFirstTv.setVisibility(View.INVISIBLE);
                                headImgCiv.setVisibility(View.VISIBLE);
                                Glide.with(context)
                                        .load(searchResult.getUserIco())
                                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                                        .dontAnimate()
                                        .centerCrop()
                                        .placeholder(R.drawable.pic_user_default_head)
                                        .into(headImgCiv);
                            }else if(StringUtils.isNotEmpty((Object) searchResult.getUserName())){
                                nameFirstTv.setVisibility(View.VISIBLE);
                                headImgCiv.setVisibility(View.INVISIBLE);
                                nameFirstTv.setText(searchResult.getUserName().substring(0,1));
                            }
                            nameTv.setText(searchResult.getUserName());
                            //{0：未关注 1：已关注}
                            if(!AccountManager.getInstance().isLoggedIn()){
                                followIv.setImageResource(R.drawable.selector_follow_icon);
                                followIv.setVisibility(View.VISIBLE);
                                followIv.setEnabled(true);
                            }else{
                                followIv.setVisibility(View.VISIBLE);
                                if (searchResult.getFollowed()!=null&&searchResult.getFollowed().equals("1")){
                                    followIv.setImageResource(R.drawable.icon_user_followed);
                                    followIv.setEnabled(false);
                                }else{
                                    followIv.setImageResource(R.drawable.selector_follow_icon);
                                    followIv.setEnabled(true);
                                }
                            }

                            // The listener is told only after every view has been filled, so it
                            // sees the same searchResult the panel shows.
                            if(searchListener!=null){
                                searchListener.searchDetailSuccess(searchResult);
                            }
                        }
                    }
                }

                @Override
                public void onNetError(String errorMessage) {

                }

                @Override
                public void onFailed(Throwable throwable) {

                }

                @Override
                public void onFinshed() {

                }

            });
        }
    }

    /**
     * Returns true, consuming the back key, while the overlay is showing and canBack is set, even
     * when a close is already running; other keys are never consumed.
     */
    public Boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isShowing() && canBack) {
                result = true;
                if(!isClosing)
                dismiss();
            }

        }
        return result;
    }

    public Boolean getCanBack() {
        return canBack;
    }

    /**
     * Same rule as onKeyDown without a key code, for hosts that handle back presses themselves.
     */
    public Boolean onPressBack() {
        Boolean result = false;
        if (isShowing() && canBack) {
            result = true;
            if(!isClosing)
            dismiss();
        }
        return result;
    }

    public interface OnSearchListener{
        void enterPlay(SearchVideoBean searchResult);
        void enterDownload(SearchVideoBean searchResult,
                SearchVideoDownloadBean downloadBean);
        void enterShare();
        void searchDetailSuccess(SearchVideoBean searchResult);
    }

    public ImageView getPlayIv() {
        return playIv;
    }

    /**
     * Only the field is replaced; listeners set in initViews stay on the originally inflated view,
     * and this new view is not added to the layout.
     */
    public void setPlayIv(ImageView playIv) {
        this.playIv = playIv;
    }

    public Button getDownloadBtn() {
        return downloadBtn;
    }

    public void setDownloadBtn(Button downloadBtn) {
        this.downloadBtn = downloadBtn;
    }

    public TextView getDuringTv() {
        return duringTv;
    }

    public void setDuringTv(TextView duringTv) {
        this.duringTv = duringTv;
    }

    public TextView getFilenameTv() {
        return filenameTv;
    }

    public void setFilenameTv(TextView filenameTv) {
        this.filenameTv = filenameTv;
    }

    public ImageView getCoverIv() {
        return coverIv;
    }

    public void setCoverIv(ImageView coverIv) {
        this.coverIv = coverIv;
    }

    public Progressbar getPb() {
        return pb;
    }

    public void setPb(Progressbar pb) {
        this.pb = pb;
    }

    public TextView getSpeedTV() {
        return speedTV;
    }

    public void setSpeedTV(TextView speedTV) {
        this.speedTV = speedTV;
    }

    public TextView getDownloadStatueTV() {
        return downloadStatueTV;
    }

    public void setDownloadStatueTV(TextView downloadStatueTV) {
        this.downloadStatueTV = downloadStatueTV;
    }

    public TextView getDownloadProgressTV() {
        return downloadProgressTV;
    }

    public void setDownloadProgressTV(TextView downloadProgressTV) {
        this.downloadProgressTV = downloadProgressTV;
    }

    private int downloadTaskId;

    public int getDownloadTaskId() {
        return downloadTaskId;
    }

    public void setDownloadTaskId(int downloadTaskId) {
        this.downloadTaskId = downloadTaskId;
    }

    public boolean isDownloadTask() {
        return isDownloadTask;
    }

    /**
     * Must be set before the detail request returns to affect it, since searchDetail() reads it
     * only inside its success callback.
     */
    public void setDownloadTask(boolean downloadTask) {
        isDownloadTask = downloadTask;
    }

    /**
     * Registers both the account broadcast receiver and this object on the bus, so changeFollowed
     * starts receiving events; each call must be matched by one unregistBroadcast().
     */
    public void registBroadcast() {
        IntentFilter filter=new IntentFilter();
        filter.addAction("account_action");
        context.registerReceiver(accountBr,filter);
        RxBus.get().register(this);
    }

    /**
     * Android's unregisterReceiver throws when the receiver is not registered, so this must follow
     * a registBroadcast().
     */
    public void unregistBroadcast() {
        context.unregisterReceiver(accountBr);
        RxBus.get().unregister(this);
    }

    /**
     * The "islogin" extra defaults to false when absent, so a broadcast without it counts as a
     * logout and does not start a new search.
     */
    private BroadcastReceiver accountBr=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (listener != null) {
                listener.accountListener(intent.getBooleanExtra("islogin",false));
            }

            if(intent.getBooleanExtra("islogin",false)){
                searchDetail();
            }
        }
    };

    OnAccountListener listener;

    public OnAccountListener getListener() {
        return listener;
    }

    public void setListener(OnAccountListener listener) {
        this.listener = listener;
    }

    public interface OnAccountListener{
        void accountListener(Boolean isLogin);
    }

    /**
     * Runs on the main thread for every "followed" event, including ones this HUD posts itself,
     * and updates the icon only when the event's user id matches the shown uploader.
     */
    @Subscribe(tags = {
            @com.hwangjr.rxbus.annotation.Tag("followed") }, thread = EventThread.MAIN_THREAD)
    public void changeFollowed(EventFollowed eventFollowed){
        if (searchResult!=null&&searchResult.getUid().equals(eventFollowed.getUserId())) {
            searchResult.setFollowed(String.valueOf(eventFollowed.getResultFollowStatus()));
            // The same icon rules as in searchDetail(): guests get an enabled follow icon, and
            // signed-in users get the followed icon, disabled, only when the value is "1".
            if(!AccountManager.getInstance().isLoggedIn()){
                followIv.setImageResource(R.drawable.selector_follow_icon);
                followIv.setVisibility(View.VISIBLE);
                followIv.setEnabled(true);
            }else{
                followIv.setVisibility(View.VISIBLE);
                if (searchResult.getFollowed()!=null&&searchResult.getFollowed().equals("1")){
                    followIv.setImageResource(R.drawable.icon_user_followed);
                    followIv.setEnabled(false);
                }else{
                    followIv.setImageResource(R.drawable.selector_follow_icon);
                    followIv.setEnabled(true);
                }
            }
        }
    }

    public LinearLayout getToSpaceLl() {
        return toSpaceLl;
    }
}
