/*
 * Static date helpers built on Calendar and SimpleDateFormat in the device's default time zone and
 * locale; each method returns a new value and leaves its Date arguments unchanged.
 */
package dates;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * The app's date helpers: formatting with a pattern, moving a date, comparing days.
 */
public final class DateUtils2 {

    private DateUtils2() {
    }

    /** Formats the date with a SimpleDateFormat pattern in the device locale. */
    public static String format(Date date, String pattern) {
        // A new formatter per call, so no formatter instance is shared between threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /** Returns a new date moved from the given one by amount units of the Calendar field. */
    public static Date add(Date date, int calendarField, int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.add carries into larger fields: adding 1 day to 31 January gives 1 February; a
        // negative amount moves back.
        calendar.add(calendarField, amount);
        return calendar.getTime();
    }

    public static boolean isSameDay(Date first, Date second) {
        Calendar a = Calendar.getInstance();
        a.setTime(first);
        Calendar b = Calendar.getInstance();
        b.setTime(second);
        // Year and day of year are compared in the default time zone, so 23:59 and 00:01 of the
        // next day are different days.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /** Whole days between the two dates, whichever comes first. */
    public static long daysBetween(Date first, Date second) {
        // The absolute difference is truncated to whole days: dates 47 hours apart give 1.
        return TimeUnit.MILLISECONDS.toDays(Math.abs(second.getTime() - first.getTime()));
    }
}
