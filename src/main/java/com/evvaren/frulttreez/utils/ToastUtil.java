package com.evvaren.frulttreez.utils;

import android.widget.Toast;

import com.evvaren.frulttreez.App;

/**
 * Short toasts shown with the application context, so callers need no Activity.
 */
public class ToastUtil {

    public static void showShortToast(String msg) {
        // This must run on the main thread; the network callbacks here post through a main Handler
        // first.
        Toast.makeText(App.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
