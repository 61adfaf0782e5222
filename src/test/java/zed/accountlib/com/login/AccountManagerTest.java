/*
 * Runs account flows against the local TestServer: registration by SMS code, password login
 * through SocialLoginManager, profile lookup, a restart done by calling init again, logout, and
 * password reset. setUp starts the server, sets the origin "2" on UserSession and passes the
 * server's base address to setAppKey. tearDown logs out, so the shared singleton starts each test
 * signed out. Asynchronous callbacks are turned into return values through an AtomicReference and
 * await, which pumps the main looper until an answer arrives.
 */
package zed.accountlib.com.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

import com.evsatix.player.TestServer;

import server.AppServer;
import zed.accountlib.com.account.repository.AccountRepository;
import zed.accountlib.com.account.repository.LoginModel;
import zed.accountlib.com.account.repository.VerifyCodeRepository;
import zed.accountlib.com.basemvp.UserSession;
import zed.accountlib.com.bean.AccountBean;
import zed.accountlib.com.bean.LoginResponseBean;
import zed.accountlib.com.bean.UserLoginBean;
import zed.accountlib.com.callback.AccountCallback;
import zed.accountlib.com.callback.LoginCallback;
import zed.accountlib.com.service.account.AccountClient;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountManagerTest {

    private Application app;
    /**
     * This is the process-wide singleton, so its login state would carry from one test to the next
     * without the logout in tearDown.
     */
    private final AccountManager manager = AccountManager.getInstance();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // start returns the server's base address, which setAppKey receives below.
        String base = TestServer.start();
        UserSession.getInstance().setOrigin("2");
        manager.init(app, 2, "config", "player");
        manager.setAppKey(base);
    }

    @After
    public void tearDown() {
        manager.logout();
    }

    @Test
    public void registerLoginLookUpAndLogout() {
        register("9000000001", "secret1");
        assertEquals("ok", login("9000000001", "secret1"));
        assertTrue(manager.isLoggedIn());
        assertEquals("9000000001", manager.getPhone());
        assertEquals("User0001", manager.getAccountBean().getNickName());
        String uid = manager.getUid();

        // authenticated call (authCode header) changes the profile; the lookup after login brings it back and keeps it
        assertEquals(1000, VerifyCodeRepository.createClientBuilder().sendVerificationCode("Neo", "2", "", "").toBlocking().single().getCode());
        final AtomicReference<AccountBean> loaded = new AtomicReference<>();
        // onError stores an empty AccountBean so that await returns promptly. The nickname
        // assertion then fails instead of waiting out the timeout.
        AccountClient.createClientBuilder().fetchAccountFromNetwork(uid, new AccountCallback() {
            public void onAccountLoaded(AccountBean account) {
                loaded.set(account);
            }

            public void onError(int code, String errorMessage) {
                loaded.set(new AccountBean());
            }
        });
        assertEquals("Neo", await(loaded).getNickName());
        // The fetch also updated the manager's cached account, not only the value handed to the
        // callback.
        assertEquals("Neo", manager.getAccountBean().getNickName());

        // a restart keeps the login and the saved account
        manager.init(app, 2, "config", "player");
        assertTrue(manager.isLoggedIn());
        assertEquals(uid, manager.getUid());
        assertEquals("Neo", manager.getAccountBean().getNickName());

        manager.logout();
        assertFalse(manager.isLoggedIn());
        // After logout the uid is the empty string rather than null.
        assertEquals("", manager.getUid());
        // The same call that returned 1000 while signed in now returns 1002.
        assertEquals(1002, VerifyCodeRepository.createClientBuilder().sendVerificationCode("X", "2", "", "").toBlocking().single().getCode());
        // Logout also cleared the saved login, so a fresh init does not restore it.
        manager.init(app, 2, "config", "player");
        assertFalse(manager.isLoggedIn());
    }

    @Test
    public void wrongPasswordRefusedAndResetLetsNewOneIn() {
        register("9000000002", "oldpass1");
        // A wrong password reaches onError, and the helper turns the code into the text "1041".
        assertEquals("1041", login("9000000002", "wrongpw1"));
        assertFalse(manager.isLoggedIn());

        // The third argument is 2 here and 1 in register. The code passed on to confirmSmsCode is
        // taken from AppServer.smsCode for the same phone.
        assertEquals(1000, LoginModel.getInstance().sendSmsCode("9000000002", "91", 2).toBlocking().single().getCode());
        String code = AppServer.smsCode("9000000002");
        assertEquals(1000, LoginModel.getInstance().confirmSmsCode("9000000002", "91", code, "newpass1").toBlocking().single().getCode());
        // After the reset the old password is refused with the same 1041 code.
        assertEquals("1041", login("9000000002", "oldpass1"));
        assertEquals("ok", login("9000000002", "newpass1"));
        assertTrue(manager.isLoggedIn());
    }

    private void register(String phone, String password) {
        // The code sent here is read back from AppServer.smsCode and submitted with the password
        // to complete registration.
        assertEquals(1000, LoginModel.getInstance().sendSmsCode(phone, "91", 1).toBlocking().single().getCode());
        assertEquals(1000, LoginModel.getInstance().verifySmsCode(phone, "91", "India", password, AppServer.smsCode(phone)).toBlocking().single().getCode());
    }

    private String login(String phone, String password) {
        UserLoginBean bean = new UserLoginBean();
        // Login type 0 with phone, area code and password. The area code "91" and country "India"
        // match those used at registration.
        bean.setLoginType(0);
        bean.setAreaCode("91");
        bean.setCountry("India");
        bean.setPhone(phone);
        bean.setPassword(password);
        final AtomicReference<String> result = new AtomicReference<>();
        new SocialLoginManager(app).submitLogin(bean, new LoginCallback() {
            public void onLoginSuccess(LoginResponseBean loginBean) {
                // "ok" requires the response's uid to equal the manager's uid, so it also proves
                // the manager had stored the login by the time the callback ran. A different uid
                // gives "uid " plus that uid.
                result.set(loginBean.getUid().equals(manager.getUid()) ? "ok" : "uid " + loginBean.getUid());
            }

            public void onError(int errorCode, String message) {
                result.set(String.valueOf(errorCode));
            }

            public void onStart2() {
            }

            public void onFinish2() {
            }
        });
        return await(result);
    }

    /**
     * Waits up to 15 seconds. Each pass idles the Robolectric main looper so posted callbacks run,
     * then sleeps 10ms. If the reference is still null at the deadline, the test fails with "no
     * answer". An interrupt is rethrown as an AssertionError.
     */
    private static <T> T await(AtomicReference<T> ref) {
        long end = System.currentTimeMillis() + 15000;
        while (ref.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertNotNull("no answer", ref.get());
        return ref.get();
    }
}
