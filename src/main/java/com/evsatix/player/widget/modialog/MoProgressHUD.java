/*
 * Wraps one lazily created MoProgressView in one lazily created Dialog and shows it in several
 * modes. Each show method first configures the shared view for its mode and then calls showDialog.
 * showDialog builds the dialog on first use, re-applies the window settings every time, and shows
 * the dialog only if it is hidden. Every dismissal notifies the view through one listener. The
 * onKeyDown and onPressBack handling works only when the host screen forwards its back key to
 * these methods.
 */
package com.evsatix.player.widget.modialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.evsatix.player.utils.DurationFormatter;
import com.evsatix.player.utils.TimeUtils;

import java.io.File;
import java.util.Locale;

/**
 * The app's message dialog: loading spinner, notice with a close button, two-button question,
 * menus and detail panels, each drawn by a MoProgressView inside one dialog.
 */
public class MoProgressHUD implements DialogInterface {

    private final Context context;
    /**
     * One view serves every mode; each show call reconfigures this instance instead of creating a
     * new one.
     */
    private MoProgressView mSharedView;
    private Dialog dialog;
    /**
     * The value is final and always true, so onPressBack dismisses whenever the dialog is showing.
     */
    private final Boolean canBack = true;

    public MoProgressHUD(Context context) {
        this.context = context;
    }

    /**
     * The view has to exist before showDialog sets it as the dialog's content.
     */
    private MoProgressView view() {
        if (mSharedView == null) {
            mSharedView = new MoProgressView(context);
        }
        return mSharedView;
    }

    private void showDialog(int gravity) {
        // The dialog and its dismiss listener are created only once, so later calls reuse the same
        // dialog around the same shared view.
        if (dialog == null) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(view());
            dialog.setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface d) {
                    // The listener runs on every dismissal, whether it comes from dismiss(),
                    // cancel() or the dialog itself.
                    view().dismiss();
                }
            });
        }
        // Window settings are re-applied on each show because the gravity changes between modes:
        // centred for messages and questions, bottom for the menu modes.
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(gravity);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(false);
        // Calling a show method while the dialog is visible only reconfigures the view and window;
        // it does not show the dialog a second time.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void showLoading() {
        showLoading(null);
    }

    public void showLoading(String message) {
        view().showLoading(message);
        showDialog(Gravity.CENTER);
    }

    public void showCheckLoading(String message) {
        view().showCheckLoading(message);
        showDialog(Gravity.CENTER);
    }

    public void showInfo(String message) {
        view().showInfo(message, new MoProgressHUDClosure4(this));
        showDialog(Gravity.CENTER);
    }

    public void showTwoButton(String text, String leftText, View.OnClickListener leftListener,
                              String rightText, View.OnClickListener rightListener) {
        view().showTwoButton(text, leftText, leftListener, rightText, rightListener);
        showDialog(Gravity.CENTER);
    }

    /**
     * Each button first dismisses the dialog and then passes this HUD to its listener, so the
     * listener runs after the dialog has closed.
     */
    public void showTwoButton(String text, String leftText, final DismissClickListener leftListener,
                              String rightText, final DismissClickListener rightListener) {
        showTwoButton(text, leftText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                leftListener.onDismiss(MoProgressHUD.this);
            }
        }, rightText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                rightListener.onDismiss(MoProgressHUD.this);
            }
        });
    }

    /**
     * These buttons do not dismiss the dialog. The left button reports BUTTON_NEGATIVE and the
     * right one BUTTON_POSITIVE, and each listener decides whether to close.
     */
    public void showTwoButton(String text, String leftText, final DialogInterface.OnClickListener leftListener,
                              String rightText, final DialogInterface.OnClickListener rightListener) {
        showTwoButton(text, leftText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leftListener.onClick(MoProgressHUD.this, BUTTON_NEGATIVE);
            }
        }, rightText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightListener.onClick(MoProgressHUD.this, BUTTON_POSITIVE);
            }
        });
    }

    public void showTwoButtonWrap(String text, String leftText, View.OnClickListener leftListener,
                                  String rightText, View.OnClickListener rightListener) {
        view().showTwoButtonWrap(text, leftText, leftListener, rightText, rightListener);
        showDialog(Gravity.CENTER);
    }

    public void showDownloadDeleteTask(String title, String spaceSize, OnDownloadDeleteListener deleteListener) {
        view().showDownloadDeleteTask(title, spaceSize, new MoProgressHUDClosure5(this), deleteListener);
        showDialog(Gravity.CENTER);
    }

    public void showCheckUpdate(int flag, String text, View.OnClickListener listener, View.OnClickListener listener1) {
        view().showCheckUpdate(flag, text, listener, listener1);
        showDialog(Gravity.CENTER);
    }

    /** Size, duration, resolution and format of the video file at this path. */
    public void showVideoDetil(String path) {
        File file = new File(path);
        String time = "";
        String resolution = "";
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // An unreadable path makes setDataSource throw. Runtime errors, including a
            // non-numeric duration, are caught and leave the time and resolution empty, and the
            // panel is still shown.
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The duration metadata is a string of milliseconds.
            time = duration == null ? "" : TimeUtils.formatDuration(Long.parseLong(duration));
            String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            // For example, "1920x1080". The value is empty when either dimension is missing.
            resolution = width == null || height == null ? "" : width + "x" + height;
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            try {
                // Releasing the retriever in finally frees it on both success and failure. Any
                // error from the release itself is ignored.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // The format is the text after the last dot in upper case, for example "clip.mp4" gives
        // "MP4". It is empty when the name has no dot. Locale.US keeps the case mapping fixed
        // whatever the device language.
        String format = dot < 0 ? "" : name.substring(dot + 1).toUpperCase(Locale.US);
        // File.length() is 0 for a missing file, so the size then shows as zero.
        view().showVideoDetil(new MoProgressHUDClosure6(this), path, DurationFormatter.formatSize(file.length()),
                time, resolution, format);
        showDialog(Gravity.CENTER);
    }

    public void showChoicePath(View.OnClickListener confirmListener) {
        view().showChoicePath(confirmListener, new MoProgressHUDClosure7(this));
        showDialog(Gravity.CENTER);
    }

    public void showDefaultHeadimg(MoProgressView.OnNoLoginNickClickListener listener) {
        view().showDefaultHeadimg(listener);
        showDialog(Gravity.CENTER);
    }

    public void showShareReceive(int pos, String name, String text, View.OnClickListener leftListener,
                                 View.OnClickListener rightListener) {
        view().showShareReceive(pos, name, text, leftListener, rightListener);
        showDialog(Gravity.CENTER);
    }

    public void showLocalMore(int type, boolean isNeedChangeGroup, View.OnClickListener detailListener,
                              View.OnClickListener moveOutListener, View.OnClickListener moveListener,
                              View.OnClickListener lockListener, View.OnClickListener renameListener,
                              View.OnClickListener deleteListener) {
        // The short form passes 0 for all four counts.
        showLocalMore(type, isNeedChangeGroup, detailListener, moveOutListener, moveListener, lockListener,
                renameListener, deleteListener, 0, 0, 0, 0);
    }

    public void showLocalMore(int type, boolean isNeedChangeGroup, View.OnClickListener detailListener,
                              View.OnClickListener moveOutListener, View.OnClickListener moveListener,
                              View.OnClickListener lockListener, View.OnClickListener renameListener,
                              View.OnClickListener deleteListener, int lincount, int deletecount, int renamecount,
                              int moveoutcount) {
        view().showLocalVideoMore(type, isNeedChangeGroup, detailListener, moveOutListener, moveListener, lockListener,
                renameListener, deleteListener, lincount, deletecount, renamecount, moveoutcount);
        showDialog(Gravity.BOTTOM);
    }

    /**
     * Multi-button use needs three steps in order: initMultiButton, then MultiButtonAdd for each
     * button (chainable because it returns this), then showMultiButtonDialog, which only shows the
     * bottom dialog.
     */
    public void initMultiButton() {
        view().initMultiButtonDialog();
    }

    public MoProgressHUD MultiButtonAdd(String buttonText, View.OnClickListener listener) {
        view().MultiButtonAdd(buttonText, listener);
        return this;
    }

    public void showMultiButtonDialog() {
        showDialog(Gravity.BOTTOM);
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public Boolean isShow() {
        return isShowing();
    }

    public Boolean getCanBack() {
        return canBack;
    }

    public Boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true only for the back key when the dialog was showing and has just been
        // dismissed; the caller can then treat the key as consumed.
        return keyCode == KeyEvent.KEYCODE_BACK && onPressBack();
    }

    public Boolean onPressBack() {
        if (isShowing() && canBack) {
            dismiss();
            return true;
        }
        return false;
    }

    @Override
    public void dismiss() {
        // Does nothing when the dialog was never created or is already hidden.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void cancel() {
        // Cancel is handled exactly like dismiss; no separate cancel path exists.
        dismiss();
    }

    public interface DismissClickListener {
        void onDismiss(MoProgressHUD hud);
    }

    public interface OnSubmitReport {
        void submitReport(String ids, String otherText);
    }

    public interface OnDownloadDeleteListener {
        void deleteWithLocation(Boolean deleteFile);
    }
}
