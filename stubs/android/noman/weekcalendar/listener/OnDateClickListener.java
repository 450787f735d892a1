// Stand-in for the noman.weekcalendar library's OnDateClickListener (library not served by the registry).
package noman.weekcalendar.listener;

import org.joda.time.DateTime;

public interface OnDateClickListener {
    void onDateClick(DateTime dateTime);
}
