/*
 * Wraps the list of hot-search entries that fastjson reads from the JSON key "keyWords"; the list
 * stays null when that key is absent.
 */
package com.evsatix.player.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class HotWordResult {
    @JSONField(name = "keyWords")
    private List<SearchHotBean> keyWords;

    public List<SearchHotBean> getKeyWords() {
        return keyWords;
    }

    public void setKeyWords(List<SearchHotBean> keyWords) {
        this.keyWords = keyWords;
    }
}
