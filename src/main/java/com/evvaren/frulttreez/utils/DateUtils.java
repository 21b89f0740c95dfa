package com.evvaren.frulttreez.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * Formats a time in milliseconds as "yyyy-MM-dd HH:mm", e.g. "2019-05-01 08:30".
     */
    public static String getYMDHM(long time) {
        // A new format is made on each call because SimpleDateFormat is not thread-safe. The
        // device's default time zone applies.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(time));
    }
}
