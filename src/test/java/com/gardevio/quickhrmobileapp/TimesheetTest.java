/*
 * Checks the timesheet hub and the employee's day and week schedule screens under Robolectric,
 * against a local HR server that is started before each test and stopped after it. Each test first
 * signs an employee in by writing a row through the app's DatabaseHandler, then builds an
 * activity. It waits on the server or on view state with HrServerRule.await before asserting. The
 * rows and text helpers are static and non-private, so they can be called without an instance;
 * rows lays a RecyclerView out so that its children exist, and text reads a TextView's string.
 */
package com.gardevio.quickhrmobileapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardevio.quickhrmobileapp.Activitys.Attendace_Activity;
import com.gardevio.quickhrmobileapp.Activitys.Supervisor_Activity;
import com.gardevio.quickhrmobileapp.Activitys.TimeSheet;
import com.gardevio.quickhrmobileapp.Activitys.Timesheet_Week;
import com.gardevio.quickhrmobileapp.ClaimTimesheet.ClaimsTimesheetActivity;
import com.gardevio.quickhrmobileapp.ClaimTimesheet.My_Attendance;
import com.gardevio.quickhrmobileapp.Database.DatabaseHandler;
import com.gardevio.quickhrmobileapp.Timesheet.OT_Timesheet;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import hrserver.HrServer;

/** Timesheet hub, and the employee's own schedule for a day and for a week. */
@RunWith(RobolectricTestRunner.class)
public class TimesheetTest {

    /**
     * Started fresh in setUp; tests read its recorded calls to see which request paths the screens
     * hit.
     */
    private HrServer server;
    /**
     * Bound to the Robolectric application, so rows written here are in the database the screens
     * read.
     */
    private DatabaseHandler db;

    @Before
    public void setUp() throws Exception {
        server = HrServerRule.start();
        db = new DatabaseHandler(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        // Stops the server from setUp, so the next test starts its own.
        HrServerRule.stop(server);
    }

    /** Signs an employee in to company 1 as CheckingList does. */
    static void signIn(DatabaseHandler db, String email, String password, String employeeId, String authkey) throws Exception {
        // Passes company "1" as the third argument; the stored login list comes from
        // CheckingListTest.loginList.
        db.inseremployee(email, employeeId, "1", authkey, CheckingListTest.loginList(email, password));
    }

    /** Lays the list out and returns its rows. */
    static List<View> rows(RecyclerView list) {
        // Without a measure and layout pass a RecyclerView has no attached children. A width of
        // exactly 1080 and a height of at most 20000 lets the rows be laid out before they are
        // counted.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<View> rows = new ArrayList<>();
        // Counts only attached children, so a list taller than the 20000 bound would return fewer
        // rows than its adapter holds.
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    static String text(View parent, int id) {
        // Throws a ClassCastException if the id is not a TextView, and a NullPointerException if
        // no view has that id.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String text(Activity screen, int id) {
        // Searches the whole window, not just the content view.
        return text(screen.getWindow().getDecorView(), id);
    }

    private List<String> hubTiles(MainActivity home) throws Exception {
        ListView drawer = home.findViewById(R.id.navList_item);
        // Clicks by the position of the TIMESHEET label, so the test does not depend on where that
        // entry sits in the drawer.
        shadowOf(drawer).performItemClick(HomeTest.drawer(home).indexOf("TIMESHEET"));
        // Runs the pending main-thread work so the fragment is attached before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = home.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView().findViewById(R.id.grid);
        // The grid's adapter is set only later, so the test waits for it.
        HrServerRule.await(() -> grid.getAdapter() != null);
        List<String> tiles = new ArrayList<>();
        // A null convertView makes the adapter build a fresh tile view for each position.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) tiles.add(text(grid.getAdapter().getView(i, null, grid), R.id.text_name));
        return tiles;
    }

    private static MainActivity home() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The drawer holds TIMESHEET only once the menu has been filled in, so this waits for
        // that.
        HrServerRule.await(() -> HomeTest.drawer(home).contains("TIMESHEET"));
        return home;
    }

    @Test
    public void hubShowsATilePerMenuFlagAndEachTileOpensItsScreen() throws Exception {
        signIn(db, "ann.tan@gardevio.test", "Ann@2026", "101", "ann-key-1");
        assertEquals(Arrays.asList("MY SCHEDULE", "MY ATTENDANCE", "CLAIMS TIMESHEET", "CLAIMS OT TIMESHEET"), hubTiles(home()));

        // Clears Ann's sign-in so that Ben's row is the only one.
        db.resetTables();
        signIn(db, "ben.lim@gardevio.test", "Ben@2026", "202", "ben-key-1");
        MainActivity home = home();
        // A LinkedHashMap keeps insertion order, so the keys line up with the tile order and the
        // nth value is the nth tile's target screen.
        Map<String, Class<?>> targets = new LinkedHashMap<>();
        targets.put("MY SCHEDULE", TimeSheet.class);
        targets.put("MY ATTENDANCE", My_Attendance.class);
        targets.put("ALL ATTENDANCE", Attendace_Activity.class);
        targets.put("SUPERVISOR", Supervisor_Activity.class);
        targets.put("CLAIMS TIMESHEET", ClaimsTimesheetActivity.class);
        targets.put("CLAIMS OT TIMESHEET", OT_Timesheet.class);
        assertEquals(new ArrayList<>(targets.keySet()), hubTiles(home));
        GridView grid = home.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView().findViewById(R.id.grid);
        int i = 0;
        for (Class<?> target : targets.values()) {
            // Arguments are evaluated left to right, so position and id get the same value before
            // i grows. On the first pass both are 0, and i becomes 1.
            grid.performItemClick(null, i, i++);
            assertEquals(target.getName(), HrServerRule.nextScreen(home).getComponent().getClassName());
        }
    }

    @Test
    public void dayScheduleShowsThePickedDaysShiftsOrNoData() throws Exception {
        signIn(db, "ann.tan@gardevio.test", "Ann@2026", "101", "ann-key-1");
        TimeSheet day = Robolectric.buildActivity(TimeSheet.class).setup().get();
        // The screen is treated as loaded once at least two scheduleInfo requests have been made
        // and the progress circle is gone.
        HrServerRule.await(() -> server.calls.stream().filter(c -> c.path.endsWith("scheduleInfo")).count() >= 2
                && day.findViewById(R.id.progress_circle).getVisibility() == View.GONE);
        ViewGroup strip = day.findViewById(R.id.calendarView);
        // Monday of the current week, since Joda's day of week 1 is Monday.
        String monday = DateTime.now().withDayOfWeek(1).toString("yyyy-MM-dd");

        // The date assertion that follows expects strip child 1 to be this Monday.
        HrServerRule.tap(strip.getChildAt(1));
        // Uses startsWith because txt_date may carry more text after the date.
        HrServerRule.await(() -> text(day, R.id.txt_date).startsWith(DateTime.parse(monday).toString("dd MMM yyyy", Locale.ENGLISH)));
        assertEquals("2 Projects", text(day, R.id.project_count));
        assertEquals("2 Shifts", text(day, R.id.shift_count));
        assertEquals("Working Day", text(day, R.id.txt_workingday));
        List<View> rows = rows(day.findViewById(R.id.recycle_timesheet));
        assertEquals(2, rows.size());
        assertEquals("08:00", text(rows.get(0), R.id.text_time));
        assertEquals("9  hrs", text(rows.get(0), R.id.text_hrs));
        assertEquals("Tuas Reclamation Phase 3", text(rows.get(0), R.id.project_name));
        assertEquals("Day Shift", text(rows.get(0), R.id.shift_name));
        assertEquals("Evening Shift", text(rows.get(1), R.id.shift_name));
        assertEquals(View.GONE, rows.get(1).findViewById(R.id.text_map).getVisibility());
        // Tapping the first row's map link should start a map view intent.
        HrServerRule.tap(rows.get(0).findViewById(R.id.text_map));
        Intent map = shadowOf(day).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertEquals("http://maps.google.com/maps?q=loc:1.296600,103.636600", map.getDataString());

        // Child 7 lies six strip positions after the Monday tapped above; it is expected to be a
        // rest day with no shifts.
        HrServerRule.tap(strip.getChildAt(7));
        HrServerRule.await(() -> day.findViewById(R.id.nodatafoundview).getVisibility() == View.VISIBLE);
        assertEquals("Rest Day", text(day, R.id.txt_workingday));
        assertEquals("0 Shifts", text(day, R.id.shift_count));
    }

    @Test
    public void weekScheduleShowsSevenDaysFromThePickedDate() throws Exception {
        signIn(db, "ann.tan@gardevio.test", "Ann@2026", "101", "ann-key-1");
        TimeSheet day = Robolectric.buildActivity(TimeSheet.class).setup().get();
        HrServerRule.tap(day.findViewById(R.id.txt_calendar));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The DatePicker month is zero-based, so 11 is December and the picked date is 14 Dec
        // 2026.
        picker.updateDate(2026, 11, 14);
        HrServerRule.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent open = HrServerRule.nextScreen(day);
        assertEquals(Timesheet_Week.class.getName(), open.getComponent().getClassName());

        Timesheet_Week week = Robolectric.buildActivity(Timesheet_Week.class, open).setup().get();
        // The week screen fills its day labels asynchronously, so the test waits until the seventh
        // one has text.
        HrServerRule.await(() -> text(week, R.id.week_date7).length() > 0);
        // The week runs from the picked date: day 1 is 14 Dec and day 7 is 20 Dec.
        assertEquals("14 Dec 2026, Monday", text(week, R.id.week_date1));
        assertEquals("20 Dec 2026, Sunday", text(week, R.id.week_date7));
        // Project and shift counts are shown as a number followed by P or S, for example 2P and
        // 2S.
        assertEquals("2P", text(week, R.id.proj_count));
        assertEquals("2S", text(week, R.id.sh_count));
        assertEquals("1S", text(week, R.id.sh_count1));
        assertEquals("1S", text(week, R.id.sh_count5));
        assertEquals(2, ((RecyclerView) week.findViewById(R.id.recycler_view1)).getAdapter().getItemCount());
        // The numbered views (recycler_view1 to 7, sh_count1 to 5, empty_view_week6) are per-day
        // slots that follow the order of the week_date labels.
        assertEquals("Half Day", text(rows(week.findViewById(R.id.recycler_view6)).get(0), R.id.shift_name));
        assertEquals(View.VISIBLE, week.findViewById(R.id.empty_view_week6).getVisibility());
        assertEquals(View.GONE, week.findViewById(R.id.recycler_view7).getVisibility());
        assertTrue(week.findViewById(R.id.empty_view_week).getVisibility() != View.VISIBLE);
    }
}
