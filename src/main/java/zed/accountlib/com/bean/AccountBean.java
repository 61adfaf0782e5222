/*
 * A Serializable holder for account details, so it can travel in a Bundle or Intent.
 * AccountDbHelper's table has one column for each field.
 */
package zed.accountlib.com.bean;

import java.io.Serializable;

/**
 * 账户信息
 */
public class AccountBean implements Serializable {

    /**
     * Stored in the uid column, which is the table's primary key, so there is one row per uid.
     */
    private String uid;
    /**
     * Stored in the nickname column. Like the other fields here, its column name is the field name
     * in lower case.
     */
    private String nickName;
    private String iconUrl;
    private String bir;
    private String sex;
    /**
     * amount, score, level and the exp fields are all Strings. They are stored as text columns, so
     * callers parse them before any arithmetic.
     */
    private String amount;
    private String score;
    private String level;
    private String exp;
    private String levelexp;
    private String needexp;
    private String alreadyexp;

    /**
     * Plain accessors with no validation. Any field left unset stays null.
     */
    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getBir() {
        return bir;
    }

    public void setBir(String bir) {
        this.bir = bir;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getExp() {
        return exp;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }

    public String getLevelexp() {
        return levelexp;
    }

    public void setLevelexp(String levelexp) {
        this.levelexp = levelexp;
    }

    public String getNeedexp() {
        return needexp;
    }

    public void setNeedexp(String needexp) {
        this.needexp = needexp;
    }

    public String getAlreadyexp() {
        return alreadyexp;
    }

    public void setAlreadyexp(String alreadyexp) {
        this.alreadyexp = alreadyexp;
    }
}
