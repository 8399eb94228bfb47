// Stand-in for the B4A runtime, written from its callers: the DateTime keyword; ticks are milliseconds.
package anywheresoftware.b4a.keywords;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/** Dates are written and parsed as dd/MM/yyyy (the code parses "13/11/2013" and "04/01/yyyy"), times as HH:mm:ss. */
public class DateTime {
    public static final long TicksPerDay = 86400000L;

    public static long getNow() {
        return System.currentTimeMillis();
    }

    public static String Date(long ticks) {
        // Always dd/MM/yyyy in this stub, and DateParse reads the same pattern, whereas B4A uses
        // its settable DateTime.DateFormat, which defaults to MM/dd/yyyy.
        return new SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date(ticks));
    }

    public static String Time(long ticks) {
        return new SimpleDateFormat("HH:mm:ss").format(new java.util.Date(ticks));
    }

    public static long DateParse(String date) throws ParseException {
        return new SimpleDateFormat("dd/MM/yyyy").parse(date).getTime();
    }

    public static long Add(long ticks, int years, int months, int days) {
        Calendar c = calendar(ticks);
        c.add(Calendar.YEAR, years);
        c.add(Calendar.MONTH, months);
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTimeInMillis();
    }

    public static int GetYear(long ticks) {
        return calendar(ticks).get(Calendar.YEAR);
    }

    public static int GetMonth(long ticks) {
        return calendar(ticks).get(Calendar.MONTH) + 1;
    }

    public static int GetDayOfMonth(long ticks) {
        return calendar(ticks).get(Calendar.DAY_OF_MONTH);
    }

    /** Sunday = 1 … Saturday = 7. */
    public static int GetDayOfWeek(long ticks) {
        return calendar(ticks).get(Calendar.DAY_OF_WEEK);
    }

    private static Calendar calendar(long ticks) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ticks);
        return c;
    }
}
