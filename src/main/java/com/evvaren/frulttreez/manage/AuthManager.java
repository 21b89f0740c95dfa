/*
 * Keeps one Auth in a static field, backed by a private SharedPreferences file where it is stored
 * as fastjson JSON. geteAuth loads it lazily on first use. saveAuth and updateUser write both
 * memory and disk, destroy clears both, and getId reads through geteAuth.
 */
package com.evvaren.frulttreez.manage;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.evvaren.frulttreez.App;
import com.evvaren.frulttreez.bean.user.Auth;
import com.evvaren.frulttreez.bean.user.UserResponse;

/**
 * The logged-in auth, kept in SharedPreferences so that it outlives the process.
 */
public class AuthManager {

    private static final String SP_NAME = "auth";
    private static final String KEY_AUTH = "auth";

    /**
     * In-memory cache; null means either logged out or not yet loaded from preferences.
     */
    private static Auth auth;

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static Auth geteAuth() {
        // Loads only when nothing is cached and App has a context. Without a context it returns
        // null and leaves the disk alone, and a later call tries again.
        if (auth == null && App.getContext() != null) {
            String json = sp(App.getContext()).getString(KEY_AUTH, null);
            if (json != null) {
                auth = JSON.parseObject(json, Auth.class);
            }
        }
        return auth;
    }

    public static int getId() {
        Auth current = geteAuth();
        // 0 stands for no logged-in auth.
        return current == null ? 0 : current.getAccess_id();
    }

    public static void saveAuth(Context context, Auth newAuth) {
        // The cache is set first because apply writes to disk asynchronously, so a read right
        // after saving still sees the new auth.
        auth = newAuth;
        sp(context).edit().putString(KEY_AUTH, JSON.toJSONString(newAuth)).apply();
    }

    public static void updateUser(Context context, UserResponse.Data user) {
        Auth current = geteAuth();
        if (current == null) {
            // With no auth there is nothing to attach the user to, so the call does nothing.
            return;
        }
        current.setUser(user);
        saveAuth(context, current);
    }

    public static void destroy(Context context) {
        auth = null;
        // Removing the key, rather than storing anything, means the next geteAuth finds no JSON
        // and stays null.
        sp(context).edit().remove(KEY_AUTH).apply();
    }
}
