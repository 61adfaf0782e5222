/*
 * Drives the login, registration, password-reset, profile and feedback screens through their real
 * clicks against the local test server, checking both what the screens show and what the server
 * recorded. Each test first starts a screen with Robolectric, fills fields with type, presses
 * buttons, and then blocks in await until an asynchronous answer has landed on the main looper.
 * Accounts are either created directly through the login model with register, which bypasses the
 * screens, or through the registration screens. Every test uses its own phone number, so accounts
 * kept by the shared server from earlier tests do not clash.
 */
package com.evsatix.player.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.evsatix.player.player.Device.findText;
import static com.evsatix.player.player.Device.next;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.Manifest;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;

import com.bfmovies.R;
import com.evsatix.player.TestServer;
import com.evsatix.player.player.Device;
import com.evsatix.player.MainActivity;
import com.evsatix.player.account.views.impl.activity.ChangeGenderActivity;
import com.evsatix.player.account.views.impl.activity.ChangeInfoActivity;
import com.evsatix.player.account.views.impl.activity.ChangeNickActivity;
import com.evsatix.player.account.views.impl.activity.FeedBackActivity;
import com.evsatix.player.account.views.impl.activity.ForgetPasswordActivity;
import com.evsatix.player.account.views.impl.activity.ForgetPasswordCodeActivity;
import com.evsatix.player.account.views.impl.activity.LoginMainActivity;
import com.evsatix.player.account.views.impl.activity.PhoneRegisterActivity;
import com.evsatix.player.account.views.impl.activity.RegisterCodeActivity;
import com.evsatix.player.account.views.impl.activity.UserBasicInfoActivity;
import com.evsatix.player.own.views.impl.activity.SettingMainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.Callable;

import com.alibaba.fastjson.JSONObject;
import server.AppServer;
import zed.accountlib.com.account.repository.LoginModel;
import zed.accountlib.com.login.AccountManager;

/** The account screens, joined as the app joins them, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    /**
     * Runs once for the class, so every test talks to the same server and sees accounts and
     * records left by tests that ran earlier.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    /**
     * Polls the condition for up to 15000 ms of wall time and fails with "no answer" once that
     * passes. Server replies arrive on other threads, but their callbacks are queued on the main
     * looper, which only runs when the test idles it. Each round therefore idles the looper and
     * then sleeps 10 ms.
     */
    private static void await(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!done.call()) {
            assertTrue("no answer", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * The id must name an EditText; any other view type fails the cast.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Looks only at the most recent dialog: it must be showing and hold a view with the message
     * somewhere under its decor view. An older dialog that is still open is not searched.
     */
    private static boolean shown(String message) {
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), message) != null;
    }

    /**
     * Creates the account without any screen: it requests an SMS code, then verifies it using the
     * code the server stored for that phone. Both calls block on the single reply, and each must
     * return code 1000.
     */
    private static void register(String phone, String password) {
        assertEquals(1000, LoginModel.getInstance().sendSmsCode(phone, "1", 1).toBlocking().single().getCode());
        assertEquals(1000, LoginModel.getInstance().verifySmsCode(phone, "1", "United States", password, AppServer.smsCode(phone)).toBlocking().single().getCode());
    }

    /**
     * Fills the phone and password fields and taps the login button; the reply is asynchronous, so
     * callers await the outcome.
     */
    private static void signIn(LoginMainActivity login, String phone, String password) {
        type(login, R.id.phonenumber_edt, phone);
        type(login, R.id.pwd_edt, password);
        login.findViewById(R.id.login_btn).performClick();
    }

    /** Sends a phone and password screen, then the SMS code the server holds on the code screen it starts. */
    private static <T extends Activity> T withCode(Activity form, int send, String phone, String password, Class<T> codeScreen) throws Exception {
        // The phone and password field ids are the same on the registration and reset forms, so
        // one helper serves both; only the send button id and the code screen class differ.
        type(form, R.id.phonenumber_edt, phone);
        type(form, R.id.pwd_edt, password);
        form.findViewById(send).performClick();
        // The form finishes once it has started the code screen, so the started intent is only
        // fetched after this point.
        await(form::isFinishing);
        T code = next(form, codeScreen);
        // The SMS code is sent asynchronously, so the helper waits until the server holds one for
        // this phone before typing it.
        await(() -> AppServer.smsCode(phone) != null);
        type(code, R.id.code_edt, AppServer.smsCode(phone));
        code.findViewById(R.id.done_btn).performClick();
        return code;
    }

    /** MainActivity on its 4th page, the Me page. */
    private static ActivityController<MainActivity> mePage() throws InterruptedException {
        // The center tab is assumed to open the Me page; idling the main looper lets the page
        // switch queued by the click run before the caller looks up its views.
        ActivityController<MainActivity> main = Device.main(new Intent());
        main.get().findViewById(R.id.tv_tab_center).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Returns the newest record the server kept for that endpoint. If none exists, get(-1) throws,
     * so callers must first wait for the request to complete.
     */
    private static JSONObject last(String kind) {
        List<JSONObject> posts = AppServer.records(kind);
        return posts.get(posts.size() - 1);
    }

    @Test
    public void loginWrongPasswordThenRight() throws Exception {
        // The account is created through the model, so the test exercises only the login screen.
        register("2025550101", "secret1");
        LoginMainActivity login = Robolectric.buildActivity(LoginMainActivity.class).setup().get();
        signIn(login, "2025550101", "wrong12");
        // A wrong password must leave the login screen open with the error dialog, and the account
        // manager must stay logged out.
        await(() -> shown("Wrong phone number or password."));
        assertFalse(AccountManager.getInstance().isLoggedIn());

        // The same screen instance is reused for the second attempt, which checks that a failed
        // login leaves it usable.
        signIn(login, "2025550101", "secret1");
        await(login::isFinishing);
        assertTrue(AccountManager.getInstance().isLoggedIn());
        assertEquals("2025550101", AccountManager.getInstance().getPhone());
    }

    @Test
    public void registerWithSmsCodeThenBasicInfo() throws Exception {
        LoginMainActivity login = Robolectric.buildActivity(LoginMainActivity.class).setup().get();
        login.findViewById(R.id.tv_regist).performClick();
        RegisterCodeActivity code = withCode(next(login, PhoneRegisterActivity.class), R.id.next_btn, "2025550102", "secret2", RegisterCodeActivity.class);
        // The code screen signals success by starting the next screen; by then the account manager
        // must be logged in.
        await(() -> shadowOf(code).peekNextStartedActivity() != null);
        assertTrue(AccountManager.getInstance().isLoggedIn());

        UserBasicInfoActivity info = next(code, UserBasicInfoActivity.class);
        info.findViewById(R.id.done_btn).performClick();
        // Pressing done before a head image is chosen shows the error dialog at once, with no
        // await, and keeps the screen open.
        assertTrue(shown(info.getString(R.string.error_user_base_info_no_headimg)));
        assertFalse(info.isFinishing());

        // The permission is granted before tapping the head image, so the album option opens the
        // gallery instead of a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        info.findViewById(R.id.headimg_riv).performClick();
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), info.getString(R.string.complete_info_tip_album)).performClick();
        // The first result-for-request is the gallery pick; answering it with a content URI makes
        // the screen ask for a crop next.
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        ShadowActivity.IntentForResult crop = shadowOf(info).getNextStartedActivityForResult();
        // The crop request names its output file in EXTRA_OUTPUT; the test writes a few bytes
        // there itself, as a crop app would, before answering OK.
        File cropped = new File(((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        Files.write(cropped.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        shadowOf(info).receiveResult(crop.intent, Activity.RESULT_OK, null);
        // The test goes on only after the app has deleted the cropped file.
        await(() -> !cropped.exists());
        type(info, R.id.nickname_edt, "Neo");
        ((RadioButton) info.findViewById(R.id.sex_arg_female)).setChecked(true);
        info.findViewById(R.id.birthday_tv).performClick();
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((DatePicker) picker.findViewById(R.id.date_picker)).updateDate(1990, 4, 20);
        picker.findViewById(R.id.btn_confirm).performClick();
        info.findViewById(R.id.done_btn).performClick();
        await(info::isFinishing);
        JSONObject post = last("account/accountComplete.action");
        assertEquals("Neo", post.getString("nickName"));
        // The female button is expected to be posted as sex "1"; the icon URL must point under
        // "oss/", and a failure shows the URL as the message.
        assertEquals("1", post.getString("sex"));
        assertTrue(post.getString("iconUrl"), post.getString("iconUrl").contains("oss/"));
    }

    @Test
    public void forgotPasswordThenNewPasswordLogsIn() throws Exception {
        register("2025550103", "oldpass3");
        LoginMainActivity login = Robolectric.buildActivity(LoginMainActivity.class).setup().get();
        login.findViewById(R.id.forgot_tv).performClick();
        // On the reset form the send button is done_btn, and the password typed there becomes the
        // new one.
        ForgetPasswordCodeActivity code = withCode(next(login, ForgetPasswordActivity.class), R.id.done_btn, "2025550103", "newpass3", ForgetPasswordCodeActivity.class);
        await(code::isFinishing);
        // Finishing the code screen must leave the user logged in with the reset phone, without a
        // separate sign-in.
        assertTrue(AccountManager.getInstance().isLoggedIn());
        assertEquals("2025550103", AccountManager.getInstance().getPhone());
    }

    @Test
    public void mePageEditProfileChangesNick() throws Exception {
        register("2025550105", "secret5");
        ActivityController<MainActivity> main = mePage();
        View account = main.get().findViewById(R.id.account_ll);
        account.performClick();
        LoginMainActivity login = next(main.get(), LoginMainActivity.class);
        signIn(login, "2025550105", "secret5");
        await(login::isFinishing);
        // Pausing and resuming the main screen makes the Me page redraw the account row, which
        // must now show the edit label.
        main.pause().resume();
        assertNotNull(findText(account, main.get().getString(R.string.centerfragment_edit)));

        account.performClick();
        ChangeInfoActivity info = next(main.get(), ChangeInfoActivity.class);
        info.findViewById(R.id.change_gender_allayout).performClick();
        // Only the intent for the gender screen is checked; it is taken from the queue and never
        // built.
        assertEquals(ChangeGenderActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        info.findViewById(R.id.change_name_allayout).performClick();
        ChangeNickActivity nick = next(info, ChangeNickActivity.class);
        type(nick, R.id.nick_edt, "Trinity");
        nick.findViewById(R.id.done_btn).performClick();
        await(nick::isFinishing);
        // A nickname change goes to the same complete-account endpoint as registration, so its
        // newest record holds the new name.
        assertEquals("Trinity", last("account/accountComplete.action").getString("nickName"));
    }

    @Test
    public void feedbackThenSignOut() throws Exception {
        register("2025550106", "secret6");
        LoginMainActivity login = Robolectric.buildActivity(LoginMainActivity.class).setup().get();
        signIn(login, "2025550106", "secret6");
        await(login::isFinishing);
        MainActivity main = mePage().get();
        main.findViewById(R.id.ll_feedback).performClick();
        FeedBackActivity feedback = next(main, FeedBackActivity.class);
        type(feedback, R.id.msg_edt, "Subtitles drift after seeking");
        feedback.findViewById(R.id.finish_tv).performClick();
        // Sending with only a message and no contact shows the content error dialog and posts
        // nothing.
        assertTrue(shown(feedback.getString(R.string.feedback_content_error)));
        type(feedback, R.id.contact_edt, "neo@example.com");
        feedback.findViewById(R.id.finish_tv).performClick();
        await(feedback::isFinishing);
        // After a successful send the screen finishes with a thank-you toast, and the server's
        // newest feedback record holds the typed text.
        assertEquals(feedback.getString(R.string.setting_feedback_thank_you_for_your_suggestions), ShadowToast.getTextOfLatestToast());
        assertEquals("Subtitles drift after seeking", last("player/user/feedback.action").getString("content"));

        main.findViewById(R.id.ll_setting).performClick();
        SettingMainActivity settings = next(main, SettingMainActivity.class);
        settings.findViewById(R.id.fl_signout).performClick();
        // Signing out finishes the settings screen in the same click, with no wait, and logs the
        // account manager out.
        assertTrue(settings.isFinishing());
        assertFalse(AccountManager.getInstance().isLoggedIn());
    }
}
