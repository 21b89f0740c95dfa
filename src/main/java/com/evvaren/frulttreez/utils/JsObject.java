package com.evvaren.frulttreez.utils;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.evvaren.frulttreez.ui.activity.lobby.TreeActivity;

/**
 * The claim page's "fruits" JavaScript interface: the page calls fruits.goTree(areaId) to list
 * the trees of that area.
 */
public class JsObject {

    private Context context;

    public JsObject(Context context) {
        this.context = context;
    }

    /**
     * WebView calls this on its own background thread, not the main thread. areaId goes to
     * TreeActivity under "aaa".
     */
    @JavascriptInterface
    public void goTree(String areaId) {
        Intent intent = new Intent(context, TreeActivity.class);
        intent.putExtra("aaa", areaId);
        context.startActivity(intent);
    }
}
