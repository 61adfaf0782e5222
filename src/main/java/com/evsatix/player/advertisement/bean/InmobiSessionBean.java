/*
 * Data holder for a session response: a list of sessions, each with a session id and an account
 * id, plus an error flag, with plain getters and setters for JSON mapping.
 */
package com.evsatix.player.advertisement.bean;

import java.util.List;

/**
 * InMobi reporting session (generatesession/generate).
 */
public class InmobiSessionBean {
    /**
     * Stays null if never set, so callers must check it before iterating.
     */
    private List<Session> respList;
    /**
     * Primitive boolean, so it reads false when absent or never set.
     */
    private boolean error;

    public List<Session> getRespList() {
        return respList;
    }

    public void setRespList(List<Session> respList) {
        this.respList = respList;
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public static class Session {
        private String sessionId;
        private String accountId;

        public String getSessionId() {
            return sessionId;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }
    }
}
