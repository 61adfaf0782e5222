/*
 * Keeps a subtitle's cues in insertion order and finds the text due at a position by binary
 * search. The search needs cues added in start order and not overlapping. A stopped flag, set by
 * stop or release, feeds isRunning and isFinished. release also empties the cues.
 */
package com.evsatix.player.player.util.subtitle;

import java.util.ArrayList;
import java.util.List;

/**
 * Timed texts of one subtitle file (times in milliseconds), in order of start.
 */
public class Subtitle {

    public static class Cue {
        public final long start;
        public final long end;
        public final String text;

        public Cue(long start, long end, String text) {
            this.start = start;
            this.end = end;
            this.text = text;
        }
    }

    /**
     * Filled only through add, which does not sort, so callers must add cues in start order.
     */
    private final List<Cue> cues = new ArrayList<>();
    private boolean stopped;

    public void add(Cue cue) {
        cues.add(cue);
    }

    public int size() {
        return cues.size();
    }

    /**
     * Text shown at the given play position, null between cues.
     */
    public String getText(long position) {
        // Example: with cues 1000–2000 and 3000–4000, position 2500 is after the first end and
        // before the second start, so the result is null. Both ends are inclusive, so 2000 still
        // returns the first text.
        int low = 0;
        int high = cues.size() - 1;
        while (low <= high) {
            // The unsigned shift halves the sum without going negative, even if the sum overflows
            // int.
            int mid = (low + high) >>> 1;
            Cue cue = cues.get(mid);
            if (position < cue.start) {
                high = mid - 1;
            } else if (position > cue.end) {
                low = mid + 1;
            } else {
                return cue.text;
            }
        }
        return null;
    }

    public String getTextAt(long position) {
        return getText(position);
    }

    /**
     * After release this is true, and getText returns null for every position.
     */
    public boolean isEmpty() {
        return cues.isEmpty();
    }

    public void stop() {
        stopped = true;
    }

    public void release() {
        stopped = true;
        cues.clear();
    }

    public boolean isStopped() {
        return stopped;
    }

    /**
     * True only before stop or release, and only while cues exist. isFinished is always its exact
     * negation.
     */
    public boolean isRunning() {
        return !stopped && !cues.isEmpty();
    }

    public boolean isFinished() {
        return stopped || cues.isEmpty();
    }
}
