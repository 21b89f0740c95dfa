package com.evvaren.frulttreez.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.DiskCache;

import java.io.File;

/**
 * Measures and clears the app's cache directory (which also holds Glide's disk cache).
 */
public class CacheUtil {

    private static CacheUtil instance;

    public static CacheUtil getInstance() {
        if (instance == null) {
            instance = new CacheUtil();
        }
        return instance;
    }

    /**
     * The size of the cache directory in megabytes with two decimals, e.g. "1.25M" or "0.00M".
     */
    public String getCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        // Bytes are divided by 1024 twice, e.g. 1,310,720 bytes give "1.25M".
        return String.format("%.2fM", size / 1024.0 / 1024.0);
    }

    /**
     * Empties Glide's memory cache and the cache directory. Glide's own disk cache is cleared
     * through Glide, which must run off the main thread; everything else goes at once.
     */
    public void clearImageAllCache(Context context) {
        final Context app = context.getApplicationContext();
        // Glide requires clearMemory on the main thread, so this method must be called there.
        Glide.get(app).clearMemory();
        File cacheDir = app.getCacheDir();
        File[] files = cacheDir.listFiles();
        if (files != null) {
            for (File file : files) {
                // Glide's own directory is left for clearDiskCache below, so Glide removes those
                // files itself.
                if (!file.getName().equals(DiskCache.Factory.DEFAULT_DISK_CACHE_DIR)) {
                    deleteFile(file);
                }
            }
        }
        new Thread(() -> Glide.get(app).clearDiskCache()).start();
    }

    private long getFolderSize(File file) {
        // A missing file counts as 0. An unreadable directory, where listFiles returns null, also
        // adds nothing.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private void deleteFile(File file) {
        // Children go first because File.delete fails on a directory that is not empty. A failed
        // delete is ignored.
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File child : files) {
                    deleteFile(child);
                }
            }
        }
        file.delete();
    }
}
