/*
 * Formats a date with the fixed pattern "yy-MM-dd HH:mm:ss.SSS". It reuses a SimpleDateFormat
 * stored in the Map returned by formatCache, keyed by that pattern.
 */
package app.log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import threads.SharedThreadLocal;

public abstract class DateFormatter {

    public static final SharedThreadLocal formatCache = new SharedThreadLocal(5);

    public static String format(Date date) {
        Map cache = (Map) formatCache.get();
        String format = "yy-MM-dd HH:mm:ss.SSS";
        SimpleDateFormat dateFormat = (SimpleDateFormat) cache.get(format);
        // On the first call for this Map, it builds the formatter with the default locale and
        // stores it, so later calls skip construction.
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat(format, Locale.getDefault());
            cache.put(format, dateFormat);
        }
        return dateFormat.format(date);
    }
}
