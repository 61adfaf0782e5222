/*
 * Holds one process-wide set of account request state (uid, token, clientId, origin and a map of
 * extra parameters) and turns it into request headers through buildHeaders. Callers set
 * credentials through setUserCredentials or the single setters and drop them with
 * clearCredentials. buildHeaders reads whatever the fields hold at call time, so a change affects
 * only headers built afterwards.
 */
package zed.accountlib.com.basemvp;

import com.evsatix.common.util.StringUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import zed.accountlib.com.util.CryptoUtils;

public class  UserSession {

    private static UserSession instance;
    private String uid;
    private String token;
    private String clientId;
    private String origin;
    /**
     * A raw map that buildHeaders merges in last, so its keys can override the computed headers;
     * null means there are no extra parameters.
     */
    private Map extraParams;

    private UserSession() {
    }

    /**
     * Creates the instance lazily; the second null check inside the lock stops two threads that
     * both saw null from each building an instance.
     */
    public static UserSession getInstance() {
        if (instance == null) {
            synchronized (UserSession.class) {
                if (instance == null) {
                    instance = new UserSession();
                }
            }
        }
        return instance;
    }

    public Map getExtraParams() {
        return extraParams;
    }

    public void setExtraParams(Map extraParams) {
        this.extraParams = extraParams;
    }

    /**
     * 清除额外参数
     * Clear extra parameters
     */
    public void clearExtraParams() {
        extraParams = null;
    }

    /**
     * 删除指定的Header
     */
    public void removeExtraParam(String paramKey) {
        if (extraParams != null && extraParams.containsKey(paramKey)) {
            extraParams.remove(paramKey);
        }
    }

    /**
     * The map is created on first use, so adding works even after clearExtraParams; for keys
     * already present, putAll overwrites their values.
     */
    public void addExtraParams(Map extraParams) {
        if (this.extraParams == null) {
            this.extraParams = new HashMap();
        }
        this.extraParams.putAll(extraParams);
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    /**
     * 更新凭证信息
     * Update credentials
     */
    public void setUserCredentials(String uid, String token) {
        this.uid = uid;
        this.token = token;
    }

    /**
     * 清除凭证信息
     * Clear credentials
     */
    public void clearCredentials() {
        this.uid = null;
        this.token = null;
    }

    /**
     * Builds a new map on each call. origin is always put, even when its value is null. The three
     * auth headers get real values only when both uid and token are non-empty.
     */
    public Map<String, String> buildHeaders() {
        Map<String, String> headers = new HashMap<>();
        String currentOrigin = origin;
        headers.put("origin", currentOrigin);

        // A missing or empty uid gives the same blank uid, tt and authCode as a missing token, so
        // a uid is never sent without a token.
        String credential = uid;
        if (credential == null || credential.length() == 0) {
            headers.put("uid", "");
            headers.put("tt", "");
            headers.put("authCode", "");
        } else {
            credential = this.token;
            if (credential == null || credential.length() == 0) {
                headers.put("uid", "");
                headers.put("tt", "");
                headers.put("authCode", "");
            } else {
                headers.put("uid", this.uid);
                // Each call makes a new random UUID, which is sent as tt and passed to computeSign
                // together with uid and token to produce authCode.
                String nonce = UUID.randomUUID().toString();
                headers.put("tt", nonce);
                headers.put("authCode", CryptoUtils.computeSign(this.uid, this.token, nonce));
            }
        }

        // clientId is left out entirely when StringUtils.isNotEmpty rejects it, instead of being
        // sent blank.
        if (StringUtils.isNotEmpty((Object) clientId)) {
            headers.put("clientId", clientId);
        }
        // Extra parameters go in last, so an extra entry with the key uid, for example, replaces
        // the computed uid header.
        if (this.extraParams != null && !this.extraParams.isEmpty()) {
            headers.putAll(this.extraParams);
        }
        return headers;
    }
}
