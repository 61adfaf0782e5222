/*
 * Collects HotWord entries in the order they are added and can flatten them into a list of their
 * keyword strings.
 */
package com.evsatix.player.bean;

import java.util.ArrayList;
import java.util.List;

public class HotWords {

    /**
     * getHotWords returns this list itself, so entries added through it also show up in
     * getHotWordStrs.
     */
    private List<HotWord> hotWords = new ArrayList<HotWord>();

    public List<HotWord> getHotWords() {
        return hotWords;
    }

    /**
     * Builds a new list with one keyword per entry in the same order, null keywords included; it
     * is empty when nothing has been added.
     */
    public List<String> getHotWordStrs() {
        List<String> result = new ArrayList<String>();
        for (HotWord hotWord : hotWords) {
            result.add(hotWord.getKeyword());
        }
        return result;
    }

    public void add(HotWord hotWord) {
        hotWords.add(hotWord);
    }
}
