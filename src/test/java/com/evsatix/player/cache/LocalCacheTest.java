/*
 * Checks that the local cache keeps one value per key, that a later put replaces an earlier one,
 * and that instances fetched again from the same context see the same entries until a key is
 * removed. It runs on a plain Application so that none of the app's own startup code takes part.
 */
package com.evsatix.player.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocalCacheTest {

    @Test
    public void lastAnswerIsReadBackByEveryScreenUntilRemoved() {
        Context context = RuntimeEnvironment.getApplication();
        LocalCache model = LocalCache.getInstance(context);
        // An absent key reads back as null.
        assertNull(model.get("splashscreen"));
        model.put("splashscreen", "{\"id\":1}");
        model.put("splashscreen", "{\"id\":2}");
        model.put("web_navigation", "{\"sites\":[]}");

        LocalCache screen = LocalCache.getInstance(context);
        // Each of the three getters returns the same stored string, and the instance fetched
        // second sees what the first wrote.
        assertEquals("{\"id\":2}", screen.get("splashscreen"));
        assertEquals("{\"id\":2}", screen.getAsString("splashscreen"));
        assertEquals("{\"sites\":[]}", screen.getString("web_navigation"));

        // Removing one key leaves the other key in place, as seen through the first instance.
        screen.remove("splashscreen");
        assertNull(LocalCache.getInstance(context).get("splashscreen"));
        assertEquals("{\"sites\":[]}", model.get("web_navigation"));
    }
}
