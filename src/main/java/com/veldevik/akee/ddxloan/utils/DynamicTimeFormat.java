/*
 * Overrides SimpleDateFormat.format to choose the inner pattern per date by comparing its year and
 * day of year with now. A new formatter then formats the date, and the result is substituted into
 * mPattern with String.format.
 */
package com.veldevik.akee.ddxloan.utils;

import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Puts the time into the "%s" of the pattern, e.g. "更新于 %s": "HH:mm" today, "MM-dd HH:mm" this year,
 * else "yyyy-MM-dd HH:mm".
 */
public class DynamicTimeFormat extends SimpleDateFormat {

    private final String mPattern;

    public DynamicTimeFormat(String pattern) {
        // This base pattern matters only for inherited methods not overridden here, such as parse.
        super("yyyy-MM-dd HH:mm", Locale.CHINA);
        mPattern = pattern;
    }

    @Override
    public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition pos) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        String inner;
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            inner = "yyyy-MM-dd HH:mm";
        } else if (now.get(Calendar.DAY_OF_YEAR) != then.get(Calendar.DAY_OF_YEAR)) {
            inner = "MM-dd HH:mm";
        } else {
            inner = "HH:mm";
        }
        return toAppendTo.append(String.format(mPattern, new SimpleDateFormat(inner, Locale.CHINA).format(date)));
    }
}
