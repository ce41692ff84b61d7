/*
 * Moves a date by one Calendar field through a calendar in the default time zone and locale. The
 * given date is left unchanged, and a negative amount moves back.
 */
package j5;

import java.util.Calendar;
import java.util.Date;

public final class DateUtils {

    private DateUtils() {
    }

    /** Returns a new date moved from the given one by amount units of the Calendar field. */
    public static Date add(Date date, int calendarField, int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(calendarField, amount);
        return calendar.getTime();
    }
}
