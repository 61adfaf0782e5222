/*
 * Command-line entry that starts the local server, points the app at it, and walks through the
 * app's screens under Robolectric from its launcher activity. main() passes the server URL to the
 * app through the bfmovies.server system property and then runs the Walk test class with
 * JUnitCore. It stops the server and sets the exit code from the result. Walk follows each started
 * activity in turn, printing its visible texts, until it reaches MainActivity or gives up.
 */
package com.evsatix.player;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.AppServer;

/**
 * The start command (README): runs the app under Robolectric from the manifest's launcher, with the server
 * stand-in up, and prints each screen it reaches with its visible texts until MainActivity shows its pages.
 */
public class AppStart {
    public static void main(String[] args) throws Exception {
        // server.port defaults to 0, which lets the system choose a free port; the URL that start
        // returns is what the app gets.
        System.setProperty("bfmovies.server", AppServer.start(Integer.getInteger("server.port", 0)));
        boolean ok = JUnitCore.runClasses(Walk.class).wasSuccessful();
        // The server is stopped before System.exit, whether or not the walk passed.
        AppServer.stop();
        System.exit(ok ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Walk {
        @Test
        public void walk() throws Exception {
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.bfmovies");
            // The first activity that answers the MAIN/LAUNCHER intent for the package is taken as
            // the starting screen.
            ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
            Intent intent = launch.setClassName("com.bfmovies", launcher.activityInfo.name);
            // The walk gives up after 10 screens, or sooner when a screen starts no other activity
            // and intent becomes null.
            for (int screen = 0; screen < 10 && intent != null; screen++) {
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(type, intent).setup().get();
                // Four seconds of main-looper time let delayed posts, such as a timed move to the
                // next screen, run before the texts are read.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
                List<String> texts = new ArrayList<>();
                collect(activity.getWindow().getDecorView(), texts);
                System.out.println("SCREEN " + type.getName() + " " + texts);
                if (activity instanceof MainActivity) {
                    System.out.println("PAGES " + ((MainActivity) activity).getSupportFragmentManager().getFragments());
                    return;
                }
                // The next activity comes from what this one started, so the walk follows the
                // app's own navigation.
                intent = shadowOf(activity).getNextStartedActivity();
            }
            throw new AssertionError("MainActivity not reached");
        }

        private static void collect(View view, List<String> texts) {
            // Invisible or gone views are skipped together with their whole subtree, so only texts
            // a user could see get printed.
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                texts.add(((TextView) view).getText().toString());
            }
            // Children are visited depth-first in child order, so texts are printed in layout
            // order.
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    collect(((ViewGroup) view).getChildAt(i), texts);
                }
            }
        }
    }
}
