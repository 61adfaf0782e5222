/*
 * Holds one hot-video entry: a score, an image URL and a keyword. fastjson maps each field from
 * the JSON key named in its annotation, and the no-argument constructor lets the parser create the
 * object before filling it. getSumToString turns the score into display text.
 */
package com.evsatix.player.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.text.DecimalFormat;

public class HotVideoResultBean {

    @JSONField(name = "score")
    private int score;
    @JSONField(name = "imgUrl")
    private String imgUrl;
    @JSONField(name = "hotKeyWord")
    private String hotKeyWord;

    public HotVideoResultBean() {
    }

    public HotVideoResultBean(int score, String imgUrl, String hotKeyWord) {
        this.score = score;
        this.imgUrl = imgUrl;
        this.hotKeyWord = hotKeyWord;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getHotKeyWord() {
        return hotKeyWord;
    }

    public void setHotKeyWord(String hotKeyWord) {
        this.hotKeyWord = hotKeyWord;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    /**
     * Formats the score with grouping separators from the default locale and no decimals. For
     * example, 1234567 becomes "1,234,567" where the comma is the separator, and negative scores
     * keep their minus sign.
     */
    public String getSumToString() {
        DecimalFormat df = new DecimalFormat(",###");
        return df.format(score);
    }

}
