// Stand-in for the noman.weekcalendar library's WeekCalendar view (library not served by the registry).
package noman.weekcalendar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import noman.weekcalendar.listener.OnDateClickListener;

import org.joda.time.DateTime;

import java.util.Locale;

/** A strip of the seven days (Monday to Sunday) around the selected date, with arrows to page weeks. */
public class WeekCalendar extends LinearLayout {

    private DateTime selected = DateTime.now().withTimeAtStartOfDay();
    private DateTime weekStart = selected.withDayOfWeek(1);
    private OnDateClickListener listener;

    public WeekCalendar(Context context, AttributeSet attrs) {
        // attrs reach only LinearLayout here, so the colours are fixed; the library's WeekCalendar
        // reads its day and selection colours from XML attributes.
        super(context, attrs);
        setOrientation(HORIZONTAL);
        render();
    }

    public void setOnDateClickListener(OnDateClickListener listener) {
        this.listener = listener;
    }

    /** Selects the date and shows its week, without reporting a click. */
    public void setSelectedDate(DateTime date) {
        selected = date.withTimeAtStartOfDay();
        weekStart = selected.withDayOfWeek(1);
        render();
    }

    private void render() {
        removeAllViews();
        // Weeks change here only by tapping the arrow cells; the library's WeekCalendar moves
        // between weeks by swiping.
        addView(arrow("\u2039", -1));
        for (int i = 0; i < 7; i++) {
            final DateTime day = weekStart.plusDays(i);
            TextView cell = cell(day.dayOfWeek().getAsShortText(Locale.getDefault()) + "\n" + day.getDayOfMonth());
            if (day.equals(selected)) {
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                circle.setColor(Color.parseColor("#1E88E5"));
                cell.setBackground(circle);
                cell.setTextColor(Color.WHITE);
            }
            cell.setOnClickListener(v -> {
                selected = day;
                render();
                if (listener != null) listener.onDateClick(day);
            });
            addView(cell);
        }
        addView(arrow("\u203A", 1));
    }

    private TextView arrow(String text, final int weeks) {
        TextView arrow = cell(text);
        arrow.setOnClickListener(v -> {
            weekStart = weekStart.plusWeeks(weeks);
            render();
        });
        return arrow;
    }

    private TextView cell(String text) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        cell.setTextColor(Color.DKGRAY);
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        cell.setPadding(0, pad, 0, pad);
        cell.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return cell;
    }
}
