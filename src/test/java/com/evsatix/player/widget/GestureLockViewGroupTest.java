/*
 * Drives GestureLockViewGroup with synthetic touch events on a 300x300 layout and records what its
 * two listeners report in one list, so each test checks the order of the callbacks as well as
 * their content. In set mode, a three-point pattern is reported as too short and a five-point one
 * becomes the password. In check mode, each drawn pattern is compared with the answer given to
 * setAnswer.
 */
package com.evsatix.player.widget;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.evsatix.player.widget.gestureview.GestureLockViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The private locker's pattern: points 1-9 read from the finger's path, then set or checked. */
@RunWith(RobolectricTestRunner.class)
public class GestureLockViewGroupTest {

    private GestureLockViewGroup lock;
    /**
     * Both listeners append to this one list. JUnit makes a new test instance for each test, so
     * the list starts empty every time.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        lock = new GestureLockViewGroup(RuntimeEnvironment.getApplication());
        // Without measure and layout the points would have no positions, and the coordinates that
        // draw computes from 100px cells would hit nothing.
        lock.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        lock.layout(0, 0, 300, 300);
        // Only the match result is recorded here; block selections and the boundary callback are
        // ignored.
        lock.setOnGestureLockViewListener(new GestureLockViewGroup.OnGestureLockViewListener() {
            @Override
            public void onBlockSelected(int cId) {
            }

            @Override
            public void onGestureEvent(boolean matched) {
                events.add("matched=" + matched);
            }

            @Override
            public void onUnmatchedExceedBoundary() {
            }
        });
        lock.setmGestureSetLockListener(new GestureLockViewGroup.OnGestureSetLockListener() {
            @Override
            public void onSetGestureSuccess(String password) {
                events.add("set=" + password);
            }

            @Override
            public void onAnswerToshow() {
                events.add("too short");
            }
        });
    }

    /** Drags the finger through the centres of the given points (grid of 100px cells). */
    private void draw(int... points) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length; i++) {
            // The point number maps to a column and a row of the 3x3 grid. For point 6: (6-1)%3=2
            // gives x=250, and (6-1)/3=1 gives y=150, the centre of that cell.
            float x = ((points[i] - 1) % 3) * 100 + 50;
            float y = ((points[i] - 1) / 3) * 100 + 50;
            // The first point opens the gesture with DOWN and later points extend it with MOVE.
            // Every event shares the time stamp t.
            touch(t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y);
            if (i == points.length - 1) {
                // UP is sent at the last point's position and ends the pattern. A one-point
                // pattern therefore gets DOWN followed directly by UP.
                touch(t, MotionEvent.ACTION_UP, x, y);
            }
        }
    }

    private void touch(long t, int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        lock.dispatchTouchEvent(e);
        // The event goes back to the pool only after dispatch has returned.
        e.recycle();
    }

    @Test
    public void setModeOffersThePatternAsPasswordWhenLongEnough() {
        // false selects set mode; the answer-check branch is chosen with true.
        lock.setIsCheck(false);
        draw(1, 2, 3);
        draw(1, 2, 3, 6, 9);
        // The first pattern of three points gives only "too short". The second joins the points
        // 1,2,3,6,9 in drawing order into "12369".
        assertEquals("[too short, set=12369]", events.toString());
        assertEquals("12369", lock.getGesturePassword());
    }

    @Test
    public void checkModeComparesThePatternWithTheAnswer() {
        lock.setAnswer("7415");
        lock.setIsCheck(true);
        draw(7, 4, 1, 5);
        draw(7, 4, 1, 2);
        // 7-4-1-5 equals the answer "7415". 7-4-1-2 differs in its last point, so it reports
        // false.
        assertEquals("[matched=true, matched=false]", events.toString());
    }
}
