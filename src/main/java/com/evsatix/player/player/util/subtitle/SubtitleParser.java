/*
 * Turns a SubRip file into a Subtitle. It reads the file as UTF-8 and splits it into lines. For
 * each timing line, it collects the following non-blank lines as the cue text. It then sorts the
 * cues by start and adds them to a new Subtitle. Index lines and other lines that do not match
 * TIME are skipped. Any exception while reading or parsing is printed and yields null.
 */
package com.evsatix.player.player.util.subtitle;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads a SubRip (.srt) file: blocks of an index line, "hh:mm:ss,mmm --> hh:mm:ss,mmm" and the text lines.
 */
public class SubtitleParser {
    /**
     * Accepts a comma or a dot before the fraction. Hours take any number of digits, minutes and
     * seconds one or two, and the fraction one to three. Groups 1–4 are the start and 5–8 the end.
     */
    private static final Pattern TIME = Pattern.compile(
            "(\\d+):(\\d{1,2}):(\\d{1,2})[,.](\\d{1,3})\\s*-->\\s*(\\d+):(\\d{1,2}):(\\d{1,2})[,.](\\d{1,3})");

    /**
     * @return the subtitle, or null when the file can't be read or holds no cue
     */
    public static Subtitle parse(File file) {
        try {
            String content = FileUtils.readFileToString(file, "UTF-8");
            // Removes a leading byte-order mark so it does not stick to the first line.
            if (content.startsWith("\uFEFF")) {
                content = content.substring(1);
            }
            // Windows and old Mac line endings both become a newline before splitting.
            String[] lines = content.replace("\r\n", "\n").replace('\r', '\n').split("\n");
            List<Subtitle.Cue> cues = new ArrayList<>();
            for (int i = 0; i < lines.length; i++) {
                Matcher m = TIME.matcher(lines[i]);
                // find rather than matches, so a timing line with extra text after the end time
                // still counts.
                if (!m.find()) {
                    continue;
                }
                StringBuilder text = new StringBuilder();
                // The cue text ends at the first blank or whitespace-only line, or at the end of
                // the file. Advancing i past the text lines stops them from being scanned as
                // timing lines.
                while (i + 1 < lines.length && lines[i + 1].trim().length() > 0) {
                    if (text.length() > 0) {
                        text.append('\n');
                    }
                    // Markup tags such as <i> are stripped, and lines inside one cue are joined
                    // with newlines.
                    text.append(lines[++i].replaceAll("<[^>]*>", ""));
                }
                // A timing line with no text after it gives a cue whose text is empty.
                cues.add(new Subtitle.Cue(millis(m, 1), millis(m, 5), text.toString()));
            }
            if (cues.isEmpty()) {
                return null;
            }
            // Sorting puts out-of-order blocks into start order, which Subtitle.getText needs. The
            // sort is stable, so cues with equal starts keep their file order.
            Collections.sort(cues, new Comparator<Subtitle.Cue>() {
                @Override
                public int compare(Subtitle.Cue a, Subtitle.Cue b) {
                    return Long.compare(a.start, b.start);
                }
            });
            Subtitle subtitle = new Subtitle();
            for (Subtitle.Cue cue : cues) {
                subtitle.add(cue);
            }
            return subtitle;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static long millis(Matcher m, int group) {
        // Right-pads the fraction to milliseconds: "5" becomes 500, and "05" becomes 050, which is
        // 50.
        String ms = m.group(group + 3);
        while (ms.length() < 3) {
            ms = ms + "0";
        }
        // Example: 01:02:03,4 gives ((1*60+2)*60+3)*1000+400 = 3723400 ms.
        return ((Long.parseLong(m.group(group)) * 60 + Long.parseLong(m.group(group + 1))) * 60
                + Long.parseLong(m.group(group + 2))) * 1000 + Long.parseLong(ms);
    }
}
