package com.obsatro.business.app.client.core;

/**
 * The login session at the fleet server: its address, account, user and session id.
 */
public final class Session {

    /**
     * These are plain mutable fields. SessionManager loads and stores them; queries read them when
     * built.
     */
    public String url;
    public String account;
    public String user;
    public String sessionId;
}
