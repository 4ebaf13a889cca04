/*
 * Maps list positions to months, counting forward from the first month of bounds. Each month
 * formats its own label, such as a header.
 */
package unnamed;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.Pair;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * The months from bounds.first to bounds.second, one per position.
 */
public class CalendarAdapter {
    public final Context context;
    public final Pair<Month, Month> bounds;

    public CalendarAdapter(Context context, Pair<Month, Month> bounds) {
        this.context = context;
        this.bounds = bounds;
    }

    public Month getItemAt(int position) {
        // Position 0 is bounds.first; each later position adds one month.
        return bounds.first.offsetBy(position);
    }

    public static class Month {
        public final int year;
        public final int month;

        public Month(int year, int month) {
            this.year = year;
            this.month = month;
        }

        public Month offsetBy(int months) {
            // Works in months since year 0, so offsets can cross years. For example, Month(2023,
            // 10) plus 3 gives 24289, which becomes year 2024, month 1.
            int total = year * 12 + month + months;
            return new Month(total / 12, total % 12);
        }

        /**
         * Month and year, e.g. "March 2024".
         */
        public String getLabel(Context context) {
            // Clearing a UTC calendar leaves midnight on the 1st with no stray fields. FORMAT_UTC
            // then formats in UTC too, so local offsets cannot move the date into the previous
            // month.
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            calendar.clear();
            calendar.set(year, month, 1);
            return DateUtils.formatDateTime(context, calendar.getTimeInMillis(),
                    DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_MONTH_DAY | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_UTC);
        }
    }
}
