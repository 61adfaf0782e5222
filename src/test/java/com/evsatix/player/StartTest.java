/*
 * Robolectric checks of the launch flow, all against the TestServer started once for the class.
 * next advances the main looper by 4 seconds and returns the class of the next activity started,
 * so timed redirects such as the welcome and splash screens have fired. The tests cover welcome to
 * MainActivity with the Share page chosen by intent extras, the guide's three pages ending in
 * MainActivity, and the splash screen routing on the saved login flag.
 */
package com.evsatix.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.bfmovies.R;
import com.evsatix.player.account.views.impl.activity.LoginMainActivity;
import com.evsatix.player.account.views.impl.activity.SplashActivity;
import com.evsatix.player.player.Device;
import com.evsatix.player.player.views.impl.activity.GuideActivity;
import com.evsatix.player.player.views.impl.activity.WelcomeActivity;
import com.evsatix.player.share.views.impl.fragment.ShareMainFragment;
import com.evsatix.player.utils.SharedPrefs;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;


/** The app's start, the guide and the login gate, with the server stand-in up. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    private static String next(Activity activity) {
        // Four seconds of looper time let delayed redirect posts run; if nothing was started,
        // assertNotNull fails.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        return intent.getComponent().getClassName();
    }

    @Test
    public void welcomeOpensMainWithItsPages() throws Exception {
        assertEquals(MainActivity.class.getName(), next(Robolectric.buildActivity(WelcomeActivity.class).setup().get()));
        // These extras ask MainActivity to open page index 2 directly; the key names are spelled
        // as the app reads them.
        Intent toShare = new Intent().putExtra("extra_swith_fragment", true).putExtra("extra_swith_fragment_index", 2);
        MainActivity main = Device.main(toShare).get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pages = (ViewPager) main.findViewById(R.id.vp_content);
        // Four pages, with the Share fragment at index 2 as the extras requested.
        assertEquals(4, pages.getAdapter().getCount());
        assertEquals(2, pages.getCurrentItem());
        assertEquals(ShareMainFragment.class, main.getSupportFragmentManager().getFragments().get(2).getClass());
        pages.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(main.getSupportFragmentManager().getFragments().get(2).getUserVisibleHint()); // the share page knows it is off screen
    }

    @Test
    public void guideEndsInMain() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pages = (ViewPager) guide.findViewById(R.id.viewpager);
        assertEquals(3, pages.getAdapter().getCount());
        // Jumping straight to the last of the three pages is enough for the close button to lead
        // on to MainActivity.
        pages.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        guide.findViewById(R.id.close_btn).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginGateBothWays() {
        // Without the flag the splash goes to login; once "is_loggined" is true in the "config"
        // preferences, a fresh splash goes to MainActivity, so the flag must be set between the
        // two launches.
        assertEquals(LoginMainActivity.class.getName(), next(Robolectric.buildActivity(SplashActivity.class).setup().get()));
        SharedPrefs.putBoolean(RuntimeEnvironment.getApplication(), "config", "is_loggined", true);
        assertEquals(MainActivity.class.getName(), next(Robolectric.buildActivity(SplashActivity.class).setup().get()));
    }
}
