/*
 * User section of the request. yob starts at 1990, gender starts as the lowercase string m, and
 * keywords and ext start null. The setters overwrite these starting values directly, and the
 * UserExt is only held here, never created.
 */
package com.evsatix.player.advertisement.bean.inmobiapi.request;

import com.alibaba.fastjson.annotation.JSONField;

public class User {
    @JSONField(name = "yob")
    private int yob = 1990;
    @JSONField(name = "gender")
    private String gender = "m";
    @JSONField(name = "keywords")
    private String keywords;
    @JSONField(name = "ext")
    private UserExt ext;

    public void setYob(int yob) {
        this.yob = yob;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public int getYob() {
        return yob;
    }

    public String getGender() {
        return gender;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public UserExt getExt() {
        return ext;
    }

    public void setExt(UserExt ext) {
        this.ext = ext;
    }
}
