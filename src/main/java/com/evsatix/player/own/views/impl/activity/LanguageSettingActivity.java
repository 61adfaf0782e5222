/*
 * Lets the user pick the app language from an automatic option and seven fixed locales, each
 * identified by an int from 0 to 7. The stored choice is read into savedLanguage when listeners
 * are set up and highlighted through selectLanguage; tapping a row only changes selectedLanguage
 * and the icons. Confirming through getVideo compares the two values. A change is passed to
 * PlayerApplication, applied with setLocale and followed by a full restart at WelcomeActivity,
 * while an unchanged choice simply closes the screen.
 */
package com.evsatix.player.own.views.impl.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bfmovies.R;
import com.evsatix.common.util.PreferenceUtils;
import com.evsatix.player.PlayerApplication;
import com.evsatix.player.base.presenter.BasePresenter;
import com.evsatix.player.base.view.BaseView;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.player.views.impl.activity.WelcomeActivity;
import com.evsatix.player.widget.modialog.MoProgressHUD;

import java.util.Locale;

/**
 * 语言设置页
 */
public class LanguageSettingActivity extends BaseActivity<BasePresenter> implements BaseView {
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.fl_auto)
    FrameLayout flAuto;
    @BindView(R.id.iv_auto)
    ImageView ivAuto;
    @BindView(R.id.fl_chinese)
    FrameLayout flChinese;
    @BindView(R.id.iv_chinese)
    ImageView ivChinese;
    @BindView(R.id.fl_english)
    FrameLayout flEnglish;
    @BindView(R.id.iv_english)
    ImageView ivEnglish;
    @BindView(R.id.fl_thai)
    FrameLayout flThai;
    @BindView(R.id.iv_thai)
    ImageView ivThai;
    @BindView(R.id.fl_hindi)
    FrameLayout flHindi;
    @BindView(R.id.iv_hindi)
    ImageView ivHindi;
    @BindView(R.id.fl_indonesian)
    FrameLayout flIndonesian;
    @BindView(R.id.iv_indonesian)
    ImageView ivIndonesian;
    @BindView(R.id.fl_vietnamese)
    FrameLayout flVietnamese;
    @BindView(R.id.iv_vietnamese)
    ImageView ivVietnamese;
    @BindView(R.id.fl_malay)
    FrameLayout flMalay;
    @BindView(R.id.iv_malay)
    ImageView ivMalay;

    /**
     * Created in initViews and used only by showMessage.
     */
    private MoProgressHUD progressHud;
    /**
     * Row the user currently has ticked, using the same 0 to 7 numbering as both switch statements
     * below.
     */
    private int selectedLanguage;
    /**
     * Language read from preferences at start; getVideo compares against it to choose between
     * restarting and just finishing.
     */
    private int savedLanguage;
    @Override
    protected void initContentView() {
        activityComponent.inject(this);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // Reads the stored code under key "app_language_" in the "config" store and highlights it.
        // selectLanguage touches the bound icons, so the views must be bound before this runs.
        savedLanguage = PreferenceUtils.getInt(this, "config", "app_language_");
        selectLanguage(savedLanguage);
    }

    @Override
    protected void initViews() {
        super.initViews();
        progressHud = new MoProgressHUD(this);
    }

    @Override
    protected void initDependencies() {
        setContentView(R.layout.activity_language_setting);
    }

    @Override
    protected void initData() {
        super.initData();
        ivReturn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Confirm applies the selection, while the back icon discards it, since nothing is saved
        // until getVideo runs.
        tvConfirm.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                getVideo();
            }
        });
        // Each row maps to a fixed code: auto 0, Chinese 1, English 2, Thai 3, Hindi 4, Indonesian
        // 5, Vietnamese 6, Malay 7. These codes must stay in step with both switches.
        flAuto.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                selectLanguage(0);
            }
        });
        flChinese.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                selectLanguage(1);
            }
        });
        flEnglish.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                selectLanguage(2);
            }
        });
        flThai.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                selectLanguage(3);
            }
        });
        flHindi.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                selectLanguage(4);
            }
        });
        flIndonesian.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                selectLanguage(5);
            }
        });
        flVietnamese.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                selectLanguage(6);
            }
        });
        flMalay.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                selectLanguage(7);
            }
        });
    }

    /**
     * Acts only when the pending choice differs from savedLanguage. For example, with saved 0 and
     * selected 3 it stores 3, sets the th-TH locale and restarts, while selecting 0 again just
     * finishes.
     */
    final void getVideo(){
        if (savedLanguage != selectedLanguage) {
            // The application object gets the code before the locale switch, and savedLanguage
            // follows so that later comparisons see the new value.
            PlayerApplication.getInstance().setLanguage(selectedLanguage);
            savedLanguage = selectedLanguage;
            switch (selectedLanguage){
                case 0:
                    // Code 0 uses the device's current default locale instead of a fixed one.
                    setLocale(Locale.getDefault());
                    break;
                case 1:
                    setLocale(Locale.SIMPLIFIED_CHINESE);
                    break;
                case 2:
                    setLocale(Locale.US);
                    break;
                case 3:
                    setLocale(new Locale("th", "TH"));
                    break;
                case 4:
                    setLocale(new Locale("hi", "IN"));
                    break;
                case 5:
                    // Indonesian uses "in", the legacy language code that Locale uses for it.
                    setLocale(new Locale("in", "ID"));
                    break;
                case 6:
                    setLocale(new Locale("vi", "VN"));
                    break;
                case 7:
                    setLocale(new Locale("ms", "MY"));
                    break;
            }
            // A code outside 0 to 7 matches no case and sets no locale, but the restart below
            // still happens.
            Intent intent = new Intent(this, WelcomeActivity.class);
            // NEW_TASK together with CLEAR_TASK starts WelcomeActivity as the root of a fresh task
            // and drops the current back stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            // Killing the process and exiting right after startActivity makes the app come back up
            // in a new process, so in-memory state is rebuilt under the new locale instead of
            // being carried over.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }else finish();
    }

    /**
     * Records the choice and redraws the ticks. Every icon is first reset to the normal drawable,
     * then only the matching one gets the selected drawable, so exactly one row is ticked for 0 to
     * 7 and none for any other value. For example, selectLanguage(5) leaves seven normal icons and
     * marks Indonesian.
     */
    private void selectLanguage(int selectedLanguage){
        this.selectedLanguage = selectedLanguage;
        ivAuto.setImageResource(R.drawable.download_image_nor);
        ivChinese.setImageResource(R.drawable.download_image_nor);
        ivEnglish.setImageResource(R.drawable.download_image_nor);
        ivThai.setImageResource(R.drawable.download_image_nor);
        ivHindi.setImageResource(R.drawable.download_image_nor);
        ivIndonesian.setImageResource(R.drawable.download_image_nor);
        ivVietnamese.setImageResource(R.drawable.download_image_nor);
        ivMalay.setImageResource(R.drawable.download_image_nor);
        switch (this.selectedLanguage) {
            case 0:
                ivAuto.setImageResource(R.drawable.download_image_sel);
                break;
            case 1:
                ivChinese.setImageResource(R.drawable.download_image_sel);
                break;
            case 2:
                ivEnglish.setImageResource(R.drawable.download_image_sel);
                break;
            case 3:
                ivThai.setImageResource(R.drawable.download_image_sel);
                break;
            case 4:
                ivHindi.setImageResource(R.drawable.download_image_sel);
                break;
            case 5:
                ivIndonesian.setImageResource(R.drawable.download_image_sel);
                break;
            case 6:
                ivVietnamese.setImageResource(R.drawable.download_image_sel);
                break;
            case 7:
                ivMalay.setImageResource(R.drawable.download_image_sel);
                break;
        }
    }

    /**
     * Shows the message through the progress HUD, so it must not be called before initViews
     * creates progressHud.
     */
    public void showMessage(String message) {
        progressHud.showInfo(message);
    }
}
