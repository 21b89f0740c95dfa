package com.evvaren.frulttreez.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;

import com.evvaren.frulttreez.manage.AuthManager;
import com.evvaren.frulttreez.ui.activity.my.LoginActivity;
import com.photopicker.PhotoPickerActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyUtils {

    /**
     * True when somebody is logged in; otherwise opens LoginActivity and returns false.
     */
    public static boolean isLogin(Context context) {
        // Any non-null auth counts as logged in.
        if (AuthManager.geteAuth() == null) {
            context.startActivity(new Intent(context, LoginActivity.class));
            return false;
        }
        return true;
    }

    /**
     * An amount with the yuan sign and two decimals, e.g. 23.0 -> "￥23.00".
     */
    public static String getMoney(Context context, double money) {
        return "￥" + getMoneys(context, money);
    }

    /**
     * An amount with two decimals and no sign, e.g. 23.0 -> "23.00".
     */
    public static String getMoneys(Context context, double money) {
        return String.format("%.2f", money);
    }

    /**
     * The number that the text holds, or 0 when it holds none, as with "" or ".".
     */
    public static double toDouble(String text) {
        try {
            // Surrounding whitespace is trimmed and forms such as "1e3" are accepted, e.g. " 1.5 "
            // gives 1.5.
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * A cached numeric setting from the shared preferences file; "0" when it was never stored.
     */
    public static String getSp(Context context, String file, String key) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, "0");
    }

    /**
     * Gives the refresh layout the classic header and the listener for refresh and load-more.
     */
    public static void pull(SmartRefreshLayout refreshLayout, OnRefreshLoadMoreListener listener) {
        refreshLayout.setRefreshHeader(new ClassicsHeader(refreshLayout.getContext()));
        refreshLayout.setOnRefreshLoadMoreListener(listener);
        refreshLayout.setEnabled(true);
    }

    /**
     * As pull, with the header moved down by headerInsetStart dp (negative moves it up), e.g. to
     * start below a bar laid over the list.
     */
    public static void pull(SmartRefreshLayout refreshLayout, OnRefreshLoadMoreListener listener, int headerInsetStart) {
        pull(refreshLayout, listener);
        refreshLayout.setHeaderInsetStart(headerInsetStart);
    }

    public static void openActivity(Context context, Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(context, clazz);
        // Every extra in the bundle is copied into the intent.
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /** Opens the screen with the int under "aaa". */
    public static void openActivity(Context context, Class<?> clazz, int value) {
        Intent intent = new Intent(context, clazz);
        intent.putExtra("aaa", value);
        context.startActivity(intent);
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // This rounds to the nearest pixel, e.g. 1 dp at density 2.75 is 2.75 + 0.5 = 3.25, giving
        // 3.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWith(Context context) {
        // This is the width of the current display in pixels; it changes with orientation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * True when the text holds an emoji (the emoji planes, the BMP symbol and dingbat blocks, or
     * the emoji variation selector).
     */
    public static boolean containsEmoji(String source) {
        int i = 0;
        while (i < source.length()) {
            // codePointAt joins a surrogate pair, so emoji above U+FFFF are seen as one code
            // point. charCount then steps over both chars.
            int cp = source.codePointAt(i);
            if ((cp >= 0x1F000 && cp <= 0x1FAFF)
                    || (cp >= 0x2300 && cp <= 0x23FF)
                    || (cp >= 0x2600 && cp <= 0x27BF)
                    || (cp >= 0x2B00 && cp <= 0x2BFF)
                    || cp == 0xFE0F) {
                return true;
            }
            i += Character.charCount(cp);
        }
        return false;
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // The decor view is the fallback when nothing has focus, so a window token is still
            // there.
            view = activity.getWindow().getDecorView();
        }
        hideKeyboard(view);
    }

    /** Joins the values with ",", e.g. ["1", "2"] -> "1,2". */
    public static String getStringSplitValue(List<String> list) {
        // An empty list gives "". This is the inverse of getListStringSplitValue as long as no
        // value contains a comma.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                sb.append(",");
            }
            sb.append(list.get(i));
        }
        return sb.toString();
    }

    /** Splits a ","-joined string, e.g. "a.png,b.png" -> ["a.png", "b.png"]; empty gives none. */
    public static List<String> getListStringSplitValue(String value) {
        List<String> list = new ArrayList<>();
        if (value == null || value.isEmpty()) {
            return list;
        }
        // split drops trailing empty parts, so "a,b," gives ["a", "b"], while ",a" keeps a leading
        // "". The parts are copied into an ArrayList so callers may add or remove.
        list.addAll(Arrays.asList(value.split(",")));
        return list;
    }

    /**
     * The WebView settings shared by the web pages (WebActivity's set, without the app cache,
     * which no longer exists on SDK 33+).
     */
    public static void setWebviewSetting(WebSettings webSettings, String cachePath) {
        // A fixed text zoom of 100 keeps pages from following the system font size.
        webSettings.setTextZoom(100);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Every load goes to the network; nothing comes from the HTTP cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDatabasePath(cachePath);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(false);
        // The wide viewport with overview mode fits a page's viewport width to the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
    }

    /**
     * Opens the photo picker for up to maxCount photos; the chosen paths come back to
     * onActivityResult(requestCode) under "SELECTED_PHOTOS".
     */
    public static void startPhotoPicker(Activity activity, int maxCount, int requestCode) {
        Intent intent = new Intent(activity, PhotoPickerActivity.class);
        intent.putExtra("MAX_COUNT", maxCount);
        activity.startActivityForResult(intent, requestCode);
    }
}
