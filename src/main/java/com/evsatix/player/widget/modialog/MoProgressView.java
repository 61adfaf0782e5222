/*
 * A vertical LinearLayout that acts as the swappable body of a dialog: each show or init method
 * empties it with removeAllViews, inflates one layout resource into it, then looks up that
 * layout's children to set text and attach the caller's click listeners. Because the children are
 * replaced on every call, view references found by one method hold only until the next show call.
 * The only state kept across calls is the shared rotate animation, the current spinner image and
 * the container for added buttons. showLoading and showCheckLoading start the spinner, and
 * dismiss, both showInfo variants and initMultiButtonDialog stop it through clearAnimations.
 * showLocalVideoMore uses the TYPE_OPEAT constants to choose which action rows appear, then lines
 * those rows up with the row that has the longest label.
 */
package com.evsatix.player.widget.modialog;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bfmovies.R;
import com.bumptech.glide.Glide;
import com.evsatix.common.util.DensityUtil;
import com.evsatix.player.account.views.adapter.HeadImgAdapter;
import com.evsatix.player.bean.ReportBean;
import com.evsatix.player.bean.SearchVideoDownloadBean;
import com.evsatix.player.common.AppConstants;
import com.evsatix.player.common.AppHelper;
import com.evsatix.player.player.util.ReportAdapter;
import com.evsatix.player.player.util.ReportPanel;
import com.evsatix.player.player.views.adapter.DownloadAdapter;

import java.util.HashMap;
import java.util.List;

public class MoProgressView extends LinearLayout {

    /**
     * Constructor context, used for string and color resources, adapters and Glide; the layout
     * methods inflate with getContext() instead.
     */
    Context context;
    /**
     * One animation object shared by both loading layouts; it is built once in the constructor and
     * started again on each newly inflated spinner image.
     */
    private RotateAnimation mRotateAnimation;
    /**
     * Spinner of the loading layout currently shown, or null once clearAnimations has run; it is
     * the only view reference clearAnimations needs to stop the rotation.
     */
    private ImageView loadingIv;
    /**
     * Values for the type argument of showLocalVideoMore, each matched in its switch; the cases
     * differ in which rows show, their backgrounds and, for some, the move-out label.
     */
    public static final int TYPE_OPEAT_NORMAL_VIDEO = 1001;                  //打开普通视频的底部栏类型
    public static final int TYPE_OPEAT_NORMAL_FOLDER = 1002;                 //打开普通视频文件夹的底部栏类型
    public static final int TYPE_OPEAT_NORMAL_FOLDER_IN_FOLDER = 1003;       //打开普通视频文件夹内部的底部栏类型
    public static final int TYPE_OPEAT_NORMAL_FOLDER_VIDEO = 1004;           //打开在文件夹里的普通视频的底部栏类型
    public static final int TYPE_OPEAT_PRIVATE_VIDEO = 1005;                 //打开私密视频的底部栏类型
    public static final int TYPE_OPEAT_PRIVATE_FOLDER = 1006;                //打开私密视频文件夹的底部栏类型
    public static final int TYPE_OPEAT_PRIVATE_IN_FOLDER = 1007;             //打开私密视频文件夹内部的底部栏类型
    public static final int TYPE_OPEAT_PRIVATE_FOLDER_VIDEO = 1008;          //打开在文件夹里的私密视频的底部栏类型


    /**
     * Button container found by initMultiButtonDialog; MultiButtonAdd adds into it and does
     * nothing while it is still null. The other show methods do not reset it.
     */
    private LinearLayout llMultiButton;

    /**
     * Both shorter constructors delegate to the three-argument one, so the animation setup and
     * vertical orientation apply however the view is created.
     */
    public MoProgressView(Context context) {
        this(context, null);
    }

    public MoProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // Rotates 0 to 359 degrees about the view's own centre (0.5 relative to self on both
        // axes), so the image spins in place. With RESTART and INFINITE it jumps back to 0 after
        // each 1500 ms turn at constant speed, until cleared.
        mRotateAnimation = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mRotateAnimation.setDuration(1500);
        mRotateAnimation.setInterpolator(new LinearInterpolator());
        mRotateAnimation.setRepeatCount(Animation.INFINITE);
        mRotateAnimation.setRepeatMode(Animation.RESTART);
        setOrientation(VERTICAL);
    }


    /**
     * Stops the spinner and drops the reference. The null check makes a second call, or a call
     * when no loading layout was shown, do nothing.
     */
    private void clearAnimations() {
        if (loadingIv != null) {
            loadingIv.clearAnimation();
            loadingIv = null;
        }
    }

    /**
     * Only stops the spinner; the inflated children stay in place.
     */
    public void dismiss() {
        clearAnimations();
    }

    /**
     * Replaces the content with the loading layout and starts the shared rotation on its image.
     */
    public void showLoading(String message) {
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(R.layout.moprogress_dialog_loading, this, true);
        TextView textView = (TextView) findViewById(R.id.msg_tv);
        // A null or empty message leaves whatever text the layout itself defines.
        if (message != null && message.length() > 0) {
            textView.setText(message);
        }
        loadingIv = (ImageView) findViewById(R.id.loading_iv);
        loadingIv.startAnimation(mRotateAnimation);
    }

    /**
     * Same flow as showLoading, with the check-loading layout as the only difference.
     */
    public void showCheckLoading(String message) {
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(R.layout.moprogress_dialog_check_loading, this, true);
        TextView textView = (TextView) findViewById(R.id.msg_tv);
        if (message != null && message.length() > 0) {
            textView.setText(message);
        }
        loadingIv = (ImageView) findViewById(R.id.loading_iv);
        loadingIv.startAnimation(mRotateAnimation);
    }

    //提示框
    public void showInfo(String message, final View.OnClickListener listener) {
        // Stop any running spinner first, so loadingIv no longer refers to an image that
        // removeAllViews is about to detach.
        clearAnimations();
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(R.layout.moprogress_dialog_infor, this, true);
        TextView msgTv = (TextView) findViewById(R.id.msg_tv);
        msgTv.setText(message);
        TextView btn = (TextView) findViewById(R.id.close_btn);
        btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button forwards the click to the caller's listener, which decides what
                // happens next; the button keeps the label the layout defines.
                listener.onClick(v);
            }
        });
    }

    /**
     * Variant that also sets the button label and attaches the listener directly, without a
     * wrapper.
     */
    public void showInfo(String message, String btnString, OnClickListener listener) {
        clearAnimations();
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(R.layout.moprogress_dialog_infor, this, true);
        TextView msgTv = (TextView) findViewById(R.id.msg_tv);
        msgTv.setText(message);
        TextView btn = (TextView) findViewById(R.id.close_btn);
        btn.setText(btnString);
        btn.setOnClickListener(listener);
    }

    //多button
    public MoProgressView initMultiButtonDialog() {
        // Builder entry point that returns this for chaining:
        // initMultiButtonDialog().MultiButtonAdd(a, l1).MultiButtonAdd(b, l2) stacks a above b in
        // the add_ll container.
        clearAnimations();
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(R.layout.moprogress_dialog_multibutton, this, true);
        llMultiButton = (LinearLayout) findViewById(R.id.add_ll);
        return this;
    }

    //添加button到多button中
    public MoProgressView MultiButtonAdd(String buttontext, OnClickListener listener) {
        // Without error but also without effect unless initMultiButtonDialog has run, because
        // llMultiButton is assigned only there.
        if (llMultiButton != null) {
            Button button = new Button(getContext());
            // Fixed size of DensityUtil.dp(280f) by DensityUtil.dp(52f), with dp(2.5f) above and
            // below each button, so two neighbours are separated by both margins.
            LayoutParams params = new LayoutParams(DensityUtil.dp(280f), DensityUtil.dp(52f));
            params.setMargins(0, DensityUtil.dp(2.5f), 0, DensityUtil.dp(2.5f));
            button.setLayoutParams(params);
            // Keeps the label's case as given instead of letting the button style capitalise it.
            button.setAllCaps(false);
            button.setBackgroundResource(R.drawable.shape_moprogress_multibtn_bg);
            button.setTextColor(context.getResources().getColor(R.color.app_color_word_1));
            // setTextSize with one argument is in scaled pixels, so 15 follows the user's font
            // scale.
            button.setTextSize(15);
            button.setText(buttontext);
            button.setOnClickListener(listener);
            llMultiButton.addView(button);
        }
        return this;
    }

    //实现更新版本界面
    public void showUpdate(int flag, String text, View.OnClickListener listener, View.OnClickListener listener1) {
        // Flag 1 shows the skip button and any other value (0, 2, -1) hides it. listener goes on
        // the update button and listener1 on skip.
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(R.layout.moprogress_dialog_update, this, true);
        TextView title = (TextView) findViewById(R.id.title_tv);
        TextView des = (TextView) findViewById(R.id.des_tv);
        Button update = (Button) findViewById(R.id.update_btn);
        Button skip = (Button) findViewById(R.id.skip_btn);
        if (flag == 1) skip.setVisibility(VISIBLE);
        else skip.setVisibility(GONE);

        skip.setOnClickListener(listener1);
        des.setText(text);
        update.setOnClickListener(listener);
    }

    public void showCheckUpdate(int flag, String text, View.OnClickListener listener, View.OnClickListener listener1) {
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(R.layout.moprogress_dialog_check_update, this, true);
        TextView des = (TextView) findViewById(R.id.des);
        Button update = (Button) findViewById(R.id.update_btn);
        Button skip = (Button) findViewById(R.id.skip_btn);
        // The resource string is used as a format pattern, and text fills its placeholder.
        String str = getResources().getText(R.string.setting_update_des).toString();
        des.setText(String.format(str, text));
        if (flag == 1) skip.setVisibility(VISIBLE);
        else skip.setVisibility(GONE);

        skip.setOnClickListener(listener1);
        update.setOnClickListener(listener);
    }

    /**
     * Message with a left and a right button; each listener is set exactly as passed, so closing
     * the dialog is left to the caller.
     */
    public void showTwoButton(String text, String leftText, View.OnClickListener leftListener, String rigtText, View.OnClickListener rigtListener) {
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(R.layout.moprogress_dialog_two, this, true);
        TextView textView = (TextView) findViewById(R.id.msg_tv);
        TextView leftTv = (TextView) findViewById(R.id.btn_cancle);
        TextView rightTv = (TextView) findViewById(R.id.btn_done);
        textView.setText(text);
        leftTv.setText(leftText);
        leftTv.setOnClickListener(leftListener);
        rightTv.setText(rigtText);
        rightTv.setOnClickListener(rigtListener);
    }

    /**
     * Same binding as showTwoButton against a different layout resource, so both layouts must use
     * the same view ids.
     */
    public void showTwoButtonWrap(String text, String leftText, View.OnClickListener leftListener, String rigtText, View.OnClickListener rigtListener) {
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(R.layout.moprogress_dialog_two_new, this, true);
        TextView textView = (TextView) findViewById(R.id.msg_tv);
        TextView leftTv = (TextView) findViewById(R.id.btn_cancle);
        TextView rightTv = (TextView) findViewById(R.id.btn_done);
        textView.setText(text);
        leftTv.setText(leftText);
        leftTv.setOnClickListener(leftListener);
        rightTv.setText(rigtText);
        rightTv.setOnClickListener(rigtListener);
    }

    //展示下载的删除任务的弹框
    public void showDownloadDeleteTask(String title, String spaceSize, View.OnClickListener leftListener, final MoProgressHUD.OnDownloadDeleteListener deleteListener) {
        // The cancel and OK labels come from string resources, not arguments, and the title
        // argument fills msg_tv.
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(R.layout.moprogress_dialog_download_delete_task, this, true);
        TextView tvTitle = (TextView) findViewById(R.id.msg_title);
        TextView msgtv = (TextView) findViewById(R.id.msg_tv);
        TextView tvSpace = (TextView) findViewById(R.id.tv_space_size);
        final CheckBox checkBox = (CheckBox) findViewById(R.id.cb_delete_local_file);
        TextView leftTv = (TextView) findViewById(R.id.btn_cancle);
        TextView rightTv = (TextView) findViewById(R.id.btn_done);
        msgtv.setText(title);
        tvSpace.setText(spaceSize);
        leftTv.setText(context.getString(R.string.cancel));
        leftTv.setOnClickListener(leftListener);
        rightTv.setText(context.getString(R.string.ok));
        rightTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (deleteListener != null) {
                    // The checkbox is read when OK is tapped, not when the dialog is built, so the
                    // listener gets the user's latest choice. With a null deleteListener the tap
                    // does nothing.
                    boolean isChecked = checkBox.isChecked();
                    deleteListener.deleteWithLocation(isChecked);
                }
            }
        });
    }


    /**
     * Single-button layout whose button forwards straight to the given listener.
     */
    public void showToFace(View.OnClickListener listener) {
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(R.layout.moprogress_dialog_toshare, this, true);
        Button btn = (Button) findViewById(R.id.btn_facetoface);
        btn.setOnClickListener(listener);
    }

    public void showVideoDetil(final View.OnClickListener listener, String path, String size, String time, String resolution, String vformat) {
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(R.layout.moprogress_dialog_video_detail, this, true);
        Button btn = (Button) findViewById(R.id.close_btn);
        btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check lets callers pass no listener; the close button then does
                // nothing.
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        // Each string is set as given into its own row of the detail layout, without formatting or
        // checks here.
        TextView pathTv = (TextView) findViewById(R.id.path_tv);
        pathTv.setText(path);

        TextView sizeTv = (TextView) findViewById(R.id.size_tv);
        sizeTv.setText(size);

        TextView timeTv = (TextView) findViewById(R.id.time_tv);
        timeTv.setText(time);

        TextView resolutionTv = (TextView) findViewById(R.id.resolution_tv);
        resolutionTv.setText(resolution);

        TextView vformatTv = (TextView) findViewById(R.id.vfofmat_tv);
        vformatTv.setText(vformat);
    }

    /**
     * The confirm and cancel listeners are attached unchanged, without a wrapper or null check
     * here.
     */
    public void showChoicePath(View.OnClickListener confirmListener, View.OnClickListener cancelListener) {
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(R.layout.moprogress_dialog_choice_path, this, true);
        TextView confirm = (TextView) findViewById(R.id.confirm);
        TextView cancel = (TextView) findViewById(R.id.cancel);
        confirm.setOnClickListener(confirmListener);
        cancel.setOnClickListener(cancelListener);
    }

    //选择无网昵称
    public void showDefaultHeadimg(final OnNoLoginNickClickListener listener) {
        // Grid of head images, with the column count taken from HeadImgAdapter.getSpanCount(); the
        // adapter keeps track of the selection.
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(R.layout.moprogress_dialog_nologin_headimg, this, true);
        RecyclerView headimgs = (RecyclerView) findViewById(R.id.headimgs);
        final HeadImgAdapter adapter = new HeadImgAdapter(context);
        headimgs.setAdapter(adapter);
        headimgs.setLayoutManager(new GridLayoutManager(context, HeadImgAdapter.getSpanCount()));
        Button confirm = (Button) findViewById(R.id.confirm);
        confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The selection is read at confirm time, so the listener gets whatever
                    // position the adapter holds when the button is tapped.
                    listener.onNoLoginNickClick(adapter.getSelectedPosition());
                }
            }
        });
    }

    public void showShareReceive(int pos, String name, String text, View.OnClickListener leftListener, View.OnClickListener rightListener) {
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(R.layout.view_receive_dialog_new, this, true);
        TextView sensername = (TextView) findViewById(R.id.send_name);
        TextView leftTv = (TextView) findViewById(R.id.btn_cancle);
        TextView rightTv = (TextView) findViewById(R.id.btn_accept);
        TextView tvFielInfo = (TextView) findViewById(R.id.tv_file_info);
        ImageView senderHeader = (ImageView) findViewById(R.id.sender_header);
        // Clamp the head-image index to 0..11 before indexing headImageResIds: pos -3 gives 0, 5
        // stays 5, 20 gives 11. headImageResIds therefore needs at least 12 entries.
        int imgpos = pos < 0 ? 0 : pos;
        imgpos = imgpos <= 11 ? imgpos : 11;

        // Glide shows the default head drawable until the chosen resource has loaded.
        Glide.with(context).load(AppConstants.headImageResIds[imgpos])
                .placeholder(R.drawable.pic_user_default_head).into(senderHeader);
        sensername.setText(name);

        tvFielInfo.setText(text);
        rightTv.setOnClickListener(rightListener);
        leftTv.setOnClickListener(leftListener);
    }

    /**
     * Report form. A single map, built fresh on each call, is handed to both the submit listener
     * and the list's item touch listener, so the two share its state.
     */
    public void showReportView(String videoname, MoProgressHUD.OnSubmitReport onSubmitReport) {

        removeAllViews();
        LayoutInflater.from(getContext()).inflate(R.layout.activity_player_detail_report, this, true);
        TextView tv = (TextView) findViewById(R.id.from);
        tv.setText(context.getString(R.string.player_reoprt_from, videoname));
        EditText edt = (EditText) findViewById(R.id.ed_other);
        edt.getText().toString().trim();


        HashMap map = new HashMap<>();
        LinearLayout llReportDialog = (LinearLayout) findViewById(R.id.ll_report_dialog);
        llReportDialog.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the dialog background hides the soft keyboard through the application
                // context from AppHelper; the isActive check skips the call when no input method
                // is active.
                InputMethodManager imm = (InputMethodManager) AppHelper.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        });

        TextView tvSubmit = (TextView) findViewById(R.id.tv_submit);
        // Submit receives the text field itself, so the other-reason text is read on click, not
        // when the form is built.
        tvSubmit.setOnClickListener(new MoProgressViewClosure6(this, edt, map, onSubmitReport));

        RecyclerView rv = (RecyclerView) findViewById(R.id.reportList);
        rv.setHasFixedSize(true);
        rv.addOnItemTouchListener(new MoProgressViewClosure7(this, rv, map));

        // Items come from the static ReportPanel.reports list, laid out two per row vertically,
        // with spacing from the report decoration dimension.
        List<ReportBean> reportList = ReportPanel.reports;
        GridLayoutManager mLayoutManager = new GridLayoutManager(context, 2);
        mLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        // The RecyclerView is newly inflated on each call, so adding the decoration here does not
        // stack spacing across calls.
        rv.addItemDecoration(
                new ReportPanel.GridSpacingDecoration(context.getResources().getDimensionPixelSize(R.dimen.player_item_decoration_report)));
        rv.setLayoutManager(mLayoutManager);
        ReportAdapter adapter = new ReportAdapter(reportList);
        adapter.setCheckable(true);
        rv.setAdapter(adapter);

    }

    /**
     * Vertical list of download choices; clicks reach itemClickListener through DownloadAdapter.
     */
    public void showDownloadUrlList(List<SearchVideoDownloadBean> list, DownloadAdapter.DownloadItemListener itemClickListener) {
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(R.layout.view_download_url_list_dialog, this, true);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.download_choice_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        DownloadAdapter adapter = new DownloadAdapter(list, itemClickListener);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds the more-actions sheet. It picks one of two layouts by the counts, attaches a
     * listener to each of the six rows, then sets row visibility and background by type.
     */
    public void showLocalVideoMore(int type, boolean isNeedChangeGroup, View.OnClickListener detailLitener, View.OnClickListener moveOutListener, View.OnClickListener moveLitener, View.OnClickListener lockListener,
                                   View.OnClickListener renameListener, View.OnClickListener deleteListener, int lincount, int deletecount, int renamecount, int moveoutcount) {
        removeAllViews();
        // All four counts zero picks the _nor layout. Any non-zero count picks the _item layout,
        // which is also the only case where the alignment pass at the end runs.
        if (lincount == 0 && deletecount == 0 && renamecount == 0 && moveoutcount == 0) {
            LayoutInflater.from(getContext()).inflate(R.layout.moprogress_dialog_local_more_nor, this, true);
        } else {
            LayoutInflater.from(getContext()).inflate(R.layout.moprogress_dialog_local_more_item, this, true);
        }
        LinearLayout ll_detail = (LinearLayout) findViewById(R.id.ll_detail);
        LinearLayout ll_move = (LinearLayout) findViewById(R.id.ll_move);
        LinearLayout ll_move_out = (LinearLayout) findViewById(R.id.ll_move_out);
        LinearLayout ll_delete = (LinearLayout) findViewById(R.id.ll_delete);
        LinearLayout ll_rename = (LinearLayout) findViewById(R.id.ll_rename);
        LinearLayout ll_lock = (LinearLayout) findViewById(R.id.ll_lock);

        // Listeners go on all six rows before visibility is decided, so hidden rows still hold
        // their listeners.
        ll_detail.setOnClickListener(detailLitener);
        ll_move_out.setOnClickListener(moveOutListener);
        ll_move.setOnClickListener(moveLitener);
        ll_delete.setOnClickListener(deleteListener);
        ll_rename.setOnClickListener(renameListener);
        ll_lock.setOnClickListener(lockListener);

        TextView tv_lock = (TextView) findViewById(R.id.tv_lock);
        TextView tv_delete = (TextView) findViewById(R.id.tv_delete);
        TextView tv_move_out = (TextView) findViewById(R.id.tv_move_out);

        // A type outside the listed constants matches no case, so every row keeps the visibility
        // and background the inflated layout gives it.
        switch (type) {
            case TYPE_OPEAT_NORMAL_FOLDER:
            case TYPE_OPEAT_NORMAL_FOLDER_IN_FOLDER:
                ll_move_out.setVisibility(View.GONE);
                ll_lock.setVisibility(View.GONE);
                ll_move.setVisibility(View.GONE);
                ll_detail.setVisibility(View.GONE);
                ll_rename.setVisibility(View.VISIBLE);
                ll_rename.setBackgroundResource(R.drawable.selector_videomanager_top);
                ll_delete.setVisibility(View.VISIBLE);
                break;
            // For a normal video with isNeedChangeGroup false on KitKat or later: rename,
            // move-out, lock and delete are gone, detail and move show, and move takes the bottom
            // selector. On older versions delete stays visible and move keeps the center selector.
            case TYPE_OPEAT_NORMAL_VIDEO:
                ll_rename.setVisibility(View.GONE);
                ll_rename.setBackgroundResource(R.drawable.selector_videomanager_center);
                ll_move_out.setVisibility(View.GONE);
                if (isNeedChangeGroup) {
                    ll_lock.setVisibility(View.VISIBLE);
                } else {
                    ll_lock.setVisibility(View.GONE);
                }
                ll_detail.setVisibility(View.VISIBLE);
                ll_move.setVisibility(View.VISIBLE);
                ll_move.setBackgroundResource(R.drawable.selector_videomanager_center);
                if (isNeedChangeGroup) {
                    ll_delete.setVisibility(View.VISIBLE);
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        ll_delete.setVisibility(View.GONE);
                        ll_move.setBackgroundResource(R.drawable.selector_videomanager_bottom);
                    } else {
                        ll_delete.setVisibility(View.VISIBLE);
                    }
                }


                break;
            // Same rules as a normal video, except that move-out shows and is relabelled
            // remove_from_folder.
            case TYPE_OPEAT_NORMAL_FOLDER_VIDEO:
                ll_rename.setVisibility(View.GONE);
                ll_rename.setBackgroundResource(R.drawable.selector_videomanager_center);
                tv_move_out.setText(getContext().getString(R.string.remove_from_folder));

                ll_detail.setVisibility(VISIBLE);
                ll_move.setVisibility(VISIBLE);
                ll_move.setBackgroundResource(R.drawable.selector_videomanager_center);
                ll_move_out.setVisibility(View.VISIBLE);
                if (isNeedChangeGroup) {
                    ll_lock.setVisibility(View.VISIBLE);
                } else {
                    ll_lock.setVisibility(View.GONE);
                }

                if (isNeedChangeGroup) {
                    ll_delete.setVisibility(View.VISIBLE);
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        ll_delete.setVisibility(View.GONE);
                        ll_move.setBackgroundResource(R.drawable.selector_videomanager_bottom);
                    } else {
                        ll_delete.setVisibility(View.VISIBLE);
                    }
                }

                break;
            // Private videos show detail, move, move-out and delete, hide lock and rename, and
            // relabel move-out for the private folder; isNeedChangeGroup and the platform version
            // are not consulted.
            case TYPE_OPEAT_PRIVATE_VIDEO:
            case TYPE_OPEAT_PRIVATE_FOLDER_VIDEO:
                ll_rename.setVisibility(View.GONE);
                ll_rename.setBackgroundResource(R.drawable.selector_videomanager_center);
                ll_lock.setVisibility(View.GONE);
                ll_move.setVisibility(View.VISIBLE);
                ll_move.setBackgroundResource(R.drawable.selector_videomanager_center);
                tv_move_out.setText(getContext().getString(R.string.remove_from_private_folder));
                ll_detail.setVisibility(View.VISIBLE);
                ll_move_out.setVisibility(View.VISIBLE);
                ll_delete.setVisibility(View.VISIBLE);
                break;
            // Private folder cases show only rename, with the top selector, and delete.
            case TYPE_OPEAT_PRIVATE_IN_FOLDER:
                ll_lock.setVisibility(View.GONE);
                ll_move.setVisibility(View.GONE);
                tv_move_out.setText(getContext().getString(R.string.remove_from_private_folder));
                ll_detail.setVisibility(View.GONE);
                ll_rename.setVisibility(View.VISIBLE);
                ll_rename.setBackgroundResource(R.drawable.selector_videomanager_top);
                ll_move_out.setVisibility(View.GONE);
                ll_delete.setVisibility(View.VISIBLE);
                break;
            case TYPE_OPEAT_PRIVATE_FOLDER:
                ll_lock.setVisibility(View.GONE);
                ll_move.setVisibility(View.GONE);
                tv_move_out.setText(getContext().getString(R.string.remove_from_private_folder));
                ll_detail.setVisibility(View.GONE);
                ll_rename.setVisibility(View.VISIBLE);
                ll_rename.setBackgroundResource(R.drawable.selector_videomanager_top);
                ll_move_out.setVisibility(View.GONE);
                ll_delete.setVisibility(View.VISIBLE);
                break;
        }
        if (lincount != 0 || deletecount != 0 || renamecount != 0 || moveoutcount != 0) {
            // Walks three levels down from this view's first child to the row container. This
            // assumes the _item layout nests that way, that each row is a ViewGroup whose first
            // child is a TextView, and that rows carry RelativeLayout parameters.
            ViewGroup rl = (ViewGroup) getChildAt(0);
            ViewGroup ll_group = (ViewGroup) rl.getChildAt(0);
            ViewGroup vg_group = (ViewGroup) ll_group.getChildAt(0);
            int maxpos = 0;

            // find the visible item with the longest label
            for (int i = 0; i < vg_group.getChildCount(); i++) {
                // Among visible rows the longest label wins; maxpos starts at 0, and the strict
                // comparison keeps the earlier row on ties. Label lengths 6, 10, 8 give maxpos 1.
                if (vg_group.getChildAt(i).getVisibility() == VISIBLE) {
                    if (((TextView) ((ViewGroup) vg_group.getChildAt(i)).getChildAt(0)).getText().length() > ((TextView) ((ViewGroup) vg_group.getChildAt(maxpos)).getChildAt(0)).getText().length()) {
                        maxpos = i;
                    }
                }
            }

            // align the other visible items to the edges of the widest one
            for (int i = 0; i < vg_group.getChildCount(); i++) {
                // Every other visible row gets ALIGN_LEFT and ALIGN_RIGHT to the widest row's id,
                // so with maxpos 1, rows 0 and 2 stretch to row 1's edges. setLayoutParams is
                // called again so the changed rules take effect.
                if (vg_group.getChildAt(i).getVisibility() == VISIBLE) {
                    if (i != maxpos) {
                        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) vg_group.getChildAt(i).getLayoutParams();
                        lp.addRule(RelativeLayout.ALIGN_LEFT, ((ViewGroup) vg_group.getChildAt(maxpos)).getId());
                        lp.addRule(RelativeLayout.ALIGN_RIGHT, ((ViewGroup) vg_group.getChildAt(maxpos)).getId());
                        vg_group.getChildAt(i).setLayoutParams(lp);
                    }
                }
            }

        }
    }


    /**
     * Callback for the confirm button of showDefaultHeadimg; selectedPos is HeadImgAdapter's
     * selected position at the moment of the tap.
     */
    public interface OnNoLoginNickClickListener {
        void onNoLoginNickClick(int selectedPos);
    }

}//end class
