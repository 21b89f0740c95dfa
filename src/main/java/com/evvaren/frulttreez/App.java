package com.evvaren.frulttreez;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application context for the helpers that have none of their own (toasts, the stored auth).
 */
public class App extends Application {

    /**
     * Set once in onCreate and null before then, so the static helpers that read it must not run
     * before the Application is created.
     */
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
