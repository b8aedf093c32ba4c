/*
 * List adapter with one label per weekday, starting from a chosen first day of the week and
 * wrapping around. dayAtPosition maps each position to a Calendar DAY_OF_WEEK value. getView sets
 * the shared calendar to that day, shows its short or narrow name as text and its long name in a
 * formatted content description. The calendar field is changed on every getView call, so its
 * weekday reflects the last row drawn.
 */
package evnovik.app;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

public class WeekdayAdapter extends BaseAdapter{
    /**
     * Narrow names, often a single letter, are used from Android O on; older versions use short
     * names.
     */
    public static final int DISPLAY_STYLE =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ?
                    Calendar.NARROW_FORMAT :
                    Calendar.SHORT;

    public final Calendar calendar = CalendarHelper.newCalendar();

    public final int firstDayOfWeek;

    /**
     * Largest DAY_OF_WEEK value, 7 with Calendar's numbering; it is also the row count.
     */
    public final int dayCount = calendar.getMaximum(Calendar.DAY_OF_WEEK);

    public final int dayAtPosition(int position) {
        // Days run 1 to 7, so going past the maximum wraps: with Monday (2) first, position 6
        // gives 8, wrapped to 1, Sunday.
        int day = position + firstDayOfWeek;
        return day > dayCount ? day - dayCount : day;
    }

    public WeekdayAdapter() {
        this.firstDayOfWeek = calendar.getFirstDayOfWeek();
    }

    @Override
    public int getCount() {
        return dayCount;
    }

    @Override
    public Integer getItem(int position) {
        // Positions past the last day give null instead of a day number.
        if (position >= dayCount) {
            return null;
        }

        return dayAtPosition(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint("WrongConstant")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView label = (TextView) convertView;
        // Reuses the recycled TextView when one is given; otherwise inflates a new label.
        if (convertView == null) {
            label = (TextView) LayoutInflater.from(parent.getContext()).inflate(LayoutIds.DAY_OF_WEEK_LABEL, parent, false);
        }

        // Sets the shared calendar's weekday so both getDisplayName calls below read this row's
        // day.
        calendar.set(Calendar.DAY_OF_WEEK, dayAtPosition(position));
        // The visible text uses the view's configured locale, while the description below uses the
        // default locale.
        label.setText(calendar.getDisplayName(Calendar.DAY_OF_WEEK, DISPLAY_STYLE, label.getResources().getConfiguration().locale));
        label.setContentDescription(String.format(parent.getContext().getString(StringIds.DAY_OF_WEEK_DESCRIPTION), calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault())));
        return label;
    }

    public WeekdayAdapter(int firstDayOfWeek) {
        this.firstDayOfWeek = firstDayOfWeek;
    }
}
