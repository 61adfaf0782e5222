/*
 * The data part of a login response: uid, token and an AccountBean.
 */
package zed.accountlib.com.bean;

/**
 * 登录返回: uid, token 及账户信息
 */
public class LoginResponseBean {

    private String uid;
    private String token;
    private AccountBean user;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * LoginSubscriber stores this token as the tourist token on success.
     */
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * May be null, as may uid and token, if the server omits them.
     */
    public AccountBean getUser() {
        return user;
    }

    public void setUser(AccountBean user) {
        this.user = user;
    }
}
