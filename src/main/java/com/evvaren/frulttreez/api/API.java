/*
 * Builds and sends the backend's HTTP requests for the API subclasses. Each get, post or delete
 * overload passes through builder, which rewrites the host with resolve and may add the user's
 * token header, and then through send, which queues the call on one shared OkHttpClient, so
 * answers reach the Callback asynchronously. getUrl turns a map into a query string for GET
 * endpoints. resolve reads the system property on every request, so setting it changes only the
 * calls made after that.
 */
package com.evvaren.frulttreez.api;

import com.evvaren.frulttreez.base.BaseUrl;
import com.evvaren.frulttreez.bean.user.Auth;
import com.evvaren.frulttreez.manage.AuthManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The base of the API classes: builds the requests and sends them with one OkHttpClient.
 * The boolean of the overloads says whether the logged-in user's token goes with the request.
 */
public abstract class API {

    /** The setting that points every request at another server, e.g. "http://127.0.0.1:8080/". */
    public static final String SERVER_PROPERTY = "frulttreez.server";

    /**
     * One client for every request, so all calls share its connection pool and dispatcher.
     */
    private static final OkHttpClient client = new OkHttpClient();

    /**
     * Replaces the backend's host (and the image store's) with the one the setting names; unchanged
     * when it names none.
     */
    public static String resolve(String url) {
        // For example, with the setting at S and a url of BASE_URL + "cart/list", the result is S
        // + "cart/list", while an IMAGE_URL path gains "image/" after S. A null or empty setting
        // leaves every url as it is.
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty()) {
            return url;
        }
        if (url.startsWith(BaseUrl.BASE_URL)) {
            return server + url.substring(BaseUrl.BASE_URL.length());
        }
        if (url.startsWith(BaseUrl.IMAGE_URL)) {
            return server + "image/" + url.substring(BaseUrl.IMAGE_URL.length());
        }
        return url;
    }

    /**
     * Sends the token by default, like the two-argument post.
     */
    protected static void get(Callback callback, String url) {
        get(callback, url, true);
    }

    protected static void get(Callback callback, String url, boolean auth) {
        send(callback, builder(url, auth).get());
    }

    protected static void post(Callback callback, String url) {
        // Posts an empty form when the endpoint takes its parameters in the URL.
        post(callback, url, new FormBody.Builder());
    }

    protected static void post(Callback callback, String url, FormBody.Builder formBuilder) {
        post(callback, url, formBuilder, true);
    }

    protected static void post(Callback callback, String url, FormBody.Builder formBuilder, boolean auth) {
        send(callback, builder(url, auth).post(formBuilder.build()));
    }

    /**
     * Delete always carries the token, since it has no auth flag.
     */
    protected static void delete(Callback callback, String url, FormBody.Builder formBuilder) {
        send(callback, builder(url, true).delete(formBuilder.build()));
    }

    protected static String getUrl(String url, Map<String, String> params) {
        StringBuilder sb = new StringBuilder(url);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // The first parameter gets '?' and every later one gets '&', and a url that already
            // has a '?' gets only '&'. Parameters follow HashMap iteration order, so {current=1,
            // size=15} may come out as "?size=15&current=1".
            sb.append(sb.indexOf("?") < 0 ? '?' : '&').append(entry.getKey()).append('=').append(encode(entry.getValue()));
        }
        return sb.toString();
    }

    private static String encode(String value) {
        try {
            // A null value is sent as an empty string, and spaces become '+', so "a b" is sent as
            // "a+b".
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this exception is not
            // expected to be thrown.
            throw new IllegalStateException(e);
        }
    }

    private static Request.Builder builder(String url, boolean auth) {
        Request.Builder builder = new Request.Builder().url(resolve(url));
        Auth currentAuth = AuthManager.geteAuth();
        // The header is left off when auth is false, when no one is logged in, or when the stored
        // Auth has no token.
        if (auth && currentAuth != null && currentAuth.getToken() != null) {
            builder.header("token", currentAuth.getToken());
        }
        return builder;
    }

    private static void send(Callback callback, Request.Builder builder) {
        // enqueue returns at once, and OkHttp runs the callback on a background thread, so callers
        // must switch to the main thread before touching views.
        client.newCall(builder.build()).enqueue(callback);
    }
}
