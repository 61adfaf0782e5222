package com.evsatix.fileshare;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bfmovies.R;
import com.evsatix.player.player.Device;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The share screens as a user steps through them, on either device. */
final class Screens {
    private Screens() {
    }

    /** Taps the view and opens the screen that the tap started. */
    static Activity open(Activity from, View button) {
        button.performClick();
        // Runs whatever the click posted, so an activity it starts is recorded before we ask for
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        Activity next = next(from);
        assertNotNull("nothing started by " + from.getClass().getSimpleName(), next);
        return next;
    }

    /** The screen this one has started since it was last asked, built as the system would; null if none. */
    static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) return null;
        try {
            // Builds the class the intent names and passes it the same intent, so the new screen
            // sees the extras it was started with.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity next = Robolectric.buildActivity(type, intent).setup().get();
            // Lets work that the new screen posted while starting finish before the caller looks
            // at it.
            shadowOf(Looper.getMainLooper()).idle();
            return next;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The shown view with this text under root, or null. */
    static View find(View root, String text) {
        // Hidden views are skipped, so the same text on a page that is not showing never matches.
        // The search is depth-first and returns the first match.
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().equals(text)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The row of the list that shows this text. */
    static View row(View list, String text) {
        View row = find(list, text);
        assertNotNull("no row " + text, row);
        while (row.getParent() != list) row = (View) row.getParent();
        return row;
    }

    /** The sending or receiving list's rows as "name: size, status", by name (the list's order is the tasks' dates, alike within a second). */
    static List<String> rows(Activity screen) {
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.er_wait_send);
        // Only laid-out children count, so the list is laid out first.
        Device.layout(list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(Device.text(list, R.id.tv_file_name, i) + ": " + Device.text(list, R.id.tv_size, i) + ", " + Device.text(list, R.id.tv_file_status, i));
        }
        // Sorted by name because the list orders by date, and tasks made within the same second
        // come out in no fixed order.
        Collections.sort(rows);
        return rows;
    }
}
