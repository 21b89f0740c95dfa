/*
 * Bundles an access id, a token and user data. AuthManager stores and restores it as JSON through
 * fastjson, which works through these getters and setters, so the stored keys follow the property
 * names, including access_id.
 */
package com.evvaren.frulttreez.bean.user;

/**
 * The logged-in auth that login answers and AuthManager keeps.
 */
public class Auth {

    /**
     * AuthManager.getId returns this value, or 0 when no Auth is loaded.
     */
    private int access_id;
    private String token;
    private UserResponse.Data user;

    public int getAccess_id() {
        return access_id;
    }

    public void setAccess_id(int access_id) {
        this.access_id = access_id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public UserResponse.Data getUser() {
        return user;
    }

    public void setUser(UserResponse.Data user) {
        this.user = user;
    }
}
