/*
 * Formats and parses dates as year-month-day hour:minute text through one shared SimpleDateFormat.
 */
package com.quasatra.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormats {
    private static final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public static String format(Date dateTime) {
        return formatter.format(dateTime);
    }

    /**
     * Unparseable text is logged and yields the current time rather than an exception.
     */
    public static Date parse(String date) {
            try {
                return formatter.parse(date);
            } catch (ParseException e) {
                e.printStackTrace();
                return new Date();
            }

    }
}
