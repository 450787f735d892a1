/*
 * Orders Clockin_Details_Datum records by their log date, earliest first. Each comparison parses
 * both log date strings with the full English date style, which carries the weekday and the month
 * name, and compares the two results in milliseconds.
 */
package com.gardevio.quickhrmobileapp.Activitys;

import com.gardevio.quickhrmobileapp.Pojo_Classes.Attendance_pojos.Clockin_Details_Datum;

import java.text.DateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

public class SortComparator {
    public static class SortBy_Date {
        public static class Ascending implements Comparator<Clockin_Details_Datum> {

            @Override
            public int compare(Clockin_Details_Datum o1, Clockin_Details_Datum o2) {
                // A new formatter is built on every comparison, so the comparator holds no shared
                // state between calls.
                DateFormat sd = DateFormat.getDateInstance(DateFormat.FULL, Locale.ENGLISH);
                try {
                    Date d1 = sd.parse(o1.getLogDate());
                    Date d2 = sd.parse(o2.getLogDate());
                    if (d1 != null && d2 != null) {
                        if (d1.getTime() > d2.getTime()) {
                            return 1;
                        } else if (d1.getTime() < d2.getTime()) {
                            return -1;
                        } else {
                            return 0;
                        }
                    } else {
                        return 0;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return 0;
                }
            }
        }
    }
}
