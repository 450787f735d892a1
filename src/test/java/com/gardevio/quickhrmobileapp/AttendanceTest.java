/*
 * Robolectric tests that drive the attendance screens against an HrServer started before each test
 * and stopped after it. Each scenario signs in through tile, which stores an employee row with
 * DatabaseHandler, builds MainActivity with the TIMESHEET hub and clicks a grid tile by its label;
 * open then builds the screen named by the Intent that click started. The helpers read a
 * RecyclerView's shown rows by view id, set a date through the picker dialog and read private
 * fields by reflection. Results are checked both on screen and in the server's recorded calls and
 * stored lists.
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
import android.widget.SearchView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardevio.quickhrmobileapp.Activitys.Attendace_Activity;
import com.gardevio.quickhrmobileapp.Activitys.Attendance_FIlter;
import com.gardevio.quickhrmobileapp.Activitys.ClockinActivity;
import com.gardevio.quickhrmobileapp.Activitys.MapActivity;
import com.gardevio.quickhrmobileapp.ClaimTimesheet.My_Attendance;
import com.gardevio.quickhrmobileapp.Database.DatabaseHandler;
import com.gardevio.quickhrmobileapp.Timesheet.My_attendance_details;
import com.gardevio.quickhrmobileapp.Timesheet.TimesheetFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import hrserver.HrServer;

/** Attendance from the TIMESHEET hub: my month, a day's records, everyone's day with paging, search and filter, clock in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class AttendanceTest {

    /**
     * Assigned in setUp before each test and stopped in tearDown after it; tests read its calls
     * log and stored lists.
     */
    private HrServer server;

    @Before
    public void setUp() throws Exception {
        server = HrServerRule.start();
    }

    @After
    public void tearDown() throws Exception {
        HrServerRule.stop(server);
    }

    /** Signs in, opens the TIMESHEET hub and taps the tile; returns the screen it starts. */
    static Intent tile(String email, String password, String employeeId, String authkey, String label) throws Exception {
        // Writes the employee row before MainActivity is built, so it is in place when the
        // activity starts.
        new DatabaseHandler(RuntimeEnvironment.getApplication())
                .inseremployee(email, employeeId, "1", authkey, CheckingListTest.loginList(email, password));
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        TimesheetFragment hub = new TimesheetFragment();
        // commitNow attaches the hub synchronously, so its grid can be looked up on the next line.
        home.getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, hub).commitNow();
        GridView grid = home.findViewById(R.id.grid);
        // The grid's adapter is set asynchronously, and clicking before it exists would find no
        // tile.
        HrServerRule.await(() -> grid.getAdapter() != null);
        // The hub's private mylist holds the tile labels in grid order, so a label's index is its
        // position; a label that is not there gives position -1.
        List<?> labels = (List<?>) field(hub, "mylist");
        grid.performItemClick(null, labels.indexOf(label), labels.indexOf(label));
        // Returns the Intent the click started; the screen itself is built later by open.
        return HrServerRule.nextScreen(home);
    }

    static <T extends Activity> ActivityController<T> open(Class<T> screen, Intent intent) {
        // Fails early when the click led to a different screen than the test expects, comparing
        // class names.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** The text of a view in each shown row of a list. */
    static List<String> texts(RecyclerView list, int id) {
        // Runs queued main-thread work for 100 ms so the adapter has bound its rows before they
        // are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        List<String> out = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            // findViewByPosition returns null for rows that are not laid out, such as rows
            // scrolled off screen, so only shown rows add a text.
            View row = list.getLayoutManager().findViewByPosition(i);
            View v = row == null ? null : row.findViewById(id);
            if (v != null) out.add(((TextView) v).getText().toString());
        }
        return out;
    }

    static View row(RecyclerView list, int id, String text) {
        // Called only for its idle step, so rows are bound before the search; its result is
        // ignored.
        texts(list, id);
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            View row = list.getLayoutManager().findViewByPosition(i);
            TextView v = row == null ? null : row.findViewById(id);
            if (v != null && v.getText().toString().equals(text)) return row;
        }
        // Fails when no shown row has exactly this text, even if a matching row exists but is
        // scrolled out of view.
        throw new AssertionError("no row " + text);
    }

    static void pickDate(View calendar, int year, int month, int day) {
        HrServerRule.tap(calendar);
        // Expects the tap to have opened a DatePickerDialog as the latest dialog; the cast fails
        // otherwise.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // month is zero-based, as DatePickerDialog.updateDate expects, so 11 picks the twelfth
        // month and 10 the eleventh.
        picker.updateDate(year, month, day);
        HrServerRule.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    static Object field(Object o, String name) throws Exception {
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        // Needed because the fields read are private; getDeclaredField looks only in the object's
        // own class, not in its superclasses.
        f.setAccessible(true);
        return f.get(o);
    }

    private My_Attendance myMonth() throws Exception {
        My_Attendance month = open(My_Attendance.class, tile("ann.tan@gardevio.test", "Ann@2026", "101", "ann-key-1", "MY ATTENDANCE")).get();
        // Waits for the first load to finish before picking a month, and then again for the picked
        // month's load.
        HrServerRule.await(() -> month.findViewById(R.id.progress_circle).getVisibility() == View.GONE);
        pickDate(month.findViewById(R.id.text_calendar), 2026, 11, 1);
        HrServerRule.await(() -> month.findViewById(R.id.progress_circle).getVisibility() == View.GONE);
        return month;
    }

    @Test
    public void myMonthShowsFirstInAndLastOutAndAnEmptyMonthShowsNoData() throws Exception {
        My_Attendance month = myMonth();
        RecyclerView days = month.findViewById(R.id.myattendanc_recycler);
        // Rows start at day 1, so position 14 is the fifteenth; scrolling first lays that row out
        // so that row can find it.
        days.scrollToPosition(14);
        View fifteenth = row(days, R.id.date, "15");
        assertEquals("08:02:11", ((TextView) fifteenth.findViewById(R.id.text_clockintime)).getText().toString());
        assertEquals("17:31:40", ((TextView) fifteenth.findViewById(R.id.text_clockouttime)).getText().toString());

        // The test expects the month before to have no records: the list is hidden and the no-data
        // view shown.
        pickDate(month.findViewById(R.id.text_calendar), 2026, 10, 1);
        HrServerRule.await(() -> month.findViewById(R.id.nodatafoundview).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, days.getVisibility());
    }

    @Test
    public void dayRecordsAreTimeOrderedColouredAndPlaceTheMarker() throws Exception {
        My_Attendance month = myMonth();
        RecyclerView days = month.findViewById(R.id.myattendanc_recycler);
        days.scrollToPosition(14);
        // The eye icon on a day's row opens that day's records, and the Intent carries the date as
        // a yyyy-MM-dd extra.
        HrServerRule.tap(row(days, R.id.date, "15").findViewById(R.id.maps_eye));
        Intent next = HrServerRule.nextScreen(month);
        assertEquals("2026-12-15", next.getStringExtra("date"));
        My_attendance_details day = open(My_attendance_details.class, next).get();
        RecyclerView records = day.findViewById(R.id.listofRecycle);
        HrServerRule.await(() -> records.getAdapter() != null);
        // One in record and one out record, ordered by time.
        assertEquals(List.of("08:02:11", "17:31:40"), texts(records, R.id.text_clockintime));
        View in = records.getChildAt(0), out = records.getChildAt(1);
        // The in row and the out row are told apart by the colour of their clock_in label.
        assertEquals(0xff058912, ((TextView) in.findViewById(R.id.clock_in)).getCurrentTextColor());
        assertEquals(0xfff2010a, ((TextView) out.findViewById(R.id.clock_in)).getCurrentTextColor());
        TextView temperature = in.findViewById(R.id.text_thermometer);
        assertEquals("36.6 ℃", temperature.getText().toString());
        assertEquals(ContextCompat.getColor(day, R.color.main_green_color), temperature.getCurrentTextColor());
        // latitude starts at the first record's value; tapping the out row switches it to that
        // record's coordinates.
        assertEquals("1.2966", field(day, "latitude"));
        HrServerRule.tap(out);
        assertEquals("1.2967", field(day, "latitude"));
        assertEquals("103.6369", field(day, "longitude"));

        // Reuses the Intent with a date that has no records: the screen shows a toast and never
        // sets an adapter.
        My_attendance_details empty = open(My_attendance_details.class, new Intent(next).putExtra("date", "2026-12-14")).get();
        HrServerRule.await(() -> "No data Found".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, ((RecyclerView) empty.findViewById(R.id.listofRecycle)).getAdapter());
    }

    private ActivityController<Attendace_Activity> everyone() throws Exception {
        ActivityController<Attendace_Activity> controller = open(Attendace_Activity.class,
                tile("ben.lim@gardevio.test", "Ben@2026", "202", "ben-key-1", "ALL ATTENDANCE"));
        Attendace_Activity screen = controller.get();
        HrServerRule.await(() -> screen.findViewById(R.id.progress_circle_attendance).getVisibility() == View.GONE);
        // Picks the day that the remaining tests use; its total is 22 while the list loads 20 rows
        // per page.
        pickDate(screen.findViewById(R.id.text_calendar), 2026, 11, 16);
        HrServerRule.await(() -> screen.findViewById(R.id.progress_circle_attendance).getVisibility() == View.GONE);
        HrServerRule.await(() -> "22".equals(((TextView) screen.findViewById(R.id.text_total_count)).getText().toString()));
        return controller;
    }

    private static RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.attendance_recycler_view);
    }

    @Test
    public void everyonesDayPagesOnScrollAndSearchesByName() throws Exception {
        Attendace_Activity screen = everyone().get();
        RecyclerView rows = list(screen);
        assertEquals(20, rows.getAdapter().getItemCount());
        // Scrolling to the last loaded row, index 19, asks for the next page; idling lets the
        // queued scroll work run.
        rows.scrollToPosition(19);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        HrServerRule.await(() -> rows.getAdapter().getItemCount() == 22);
        // The next page comes in below the rows already seen; the list stays where it was scrolled to.
        assertTrue(((LinearLayoutManager) rows.getLayoutManager()).findFirstVisibleItemPosition() > 0);
        // The second request sends load_count 20, equal to the rows already loaded.
        assertTrue(server.calls.stream().anyMatch(c -> c.path.endsWith("getDailyInfo") && c.s("load_count").equals("20")));

        ((SearchView) screen.findViewById(R.id.search)).setQuery("nora", true);
        // The lower-case query still matches the one employee whose name holds it, so the total
        // drops to 1.
        HrServerRule.await(() -> "1".equals(((TextView) screen.findViewById(R.id.text_total_count)).getText().toString()));
        assertEquals(List.of("Nora Yeo"), texts(rows, R.id.text_name));

        ((SearchView) screen.findViewById(R.id.search)).setQuery("nobody", true);
        HrServerRule.await(() -> screen.findViewById(R.id.nodatafoundview).getVisibility() == View.VISIBLE);
    }

    /** Opens the filter from the list, ticks the named entries (and chooses clocked in or not), applies, and returns. */
    private void filter(ActivityController<Attendace_Activity> controller, int action, String... entries) throws Exception {
        Attendace_Activity screen = controller.get();
        // The filter opens as its own activity, and the list screen picks up the choice only when
        // it resumes, hence pause().resume() at the end.
        HrServerRule.tap(screen.findViewById(R.id.spv_filter_bar));
        Attendance_FIlter filter = open(Attendance_FIlter.class, HrServerRule.nextScreen(screen)).get();
        ViewGroup container = filter.findViewById(R.id.container);
        // The tree is added as the container's last child once its data arrives, so the helper
        // waits before reading it.
        HrServerRule.await(() -> container.getChildAt(container.getChildCount() - 1) instanceof RecyclerView);
        RecyclerView tree = (RecyclerView) container.getChildAt(container.getChildCount() - 1);
        assertEquals(List.of("Departments", "Projects", "Groups"), texts(tree, R.id.node_name_view).subList(0, 3));
        // Expands the three titles from the bottom up, so expanding one does not shift the rows of
        // the titles still to be tapped.
        for (String title : new String[]{"Groups", "Projects", "Departments"}) HrServerRule.tap(row(tree, R.id.node_name_view, title));
        for (String entry : entries) {
            HrServerRule.tap(row(tree, R.id.node_name_view, entry).findViewById(R.id.checkBox));
        }
        // action is the clocked-in or not-clocked-in button id, tapped before apply.
        HrServerRule.tap(filter.findViewById(action));
        HrServerRule.tap(filter.findViewById(R.id.apply));
        assertTrue(filter.isFinishing());
        controller.pause().resume();
    }

    @Test
    public void filterNarrowsTheListToTheChosenDepartment() throws Exception {
        ActivityController<Attendace_Activity> controller = everyone();
        // Keeps clocked-in employees of one department, which the test expects to be 7.
        filter(controller, R.id.btn_clockin, "Operations");
        Attendace_Activity screen = controller.get();
        HrServerRule.await(() -> "7".equals(((TextView) screen.findViewById(R.id.text_total_count)).getText().toString()));
        assertEquals(7, list(screen).getAdapter().getItemCount());
        assertEquals(List.of("Lia Sim", "Max Teo"), texts(list(screen), R.id.text_name).subList(0, 2));
        // The last request sends the chosen department's id, "2", in departments.
        assertEquals("2", server.calls.get(server.calls.size() - 1).s("departments"));
    }

    @Test
    public void anEmployeesRowShowsThatEmployeesRecords() throws Exception {
        Attendace_Activity screen = everyone().get();
        ((SearchView) screen.findViewById(R.id.search)).setQuery("nora", true);
        HrServerRule.await(() -> "1".equals(((TextView) screen.findViewById(R.id.text_total_count)).getText().toString()));
        HrServerRule.tap(row(list(screen), R.id.text_name, "Nora Yeo").findViewById(R.id.maps_eye));
        MapActivity map = open(MapActivity.class, HrServerRule.nextScreen(screen)).get();
        RecyclerView records = map.findViewById(R.id.listofRecycle);
        HrServerRule.await(() -> records.getAdapter() != null);
        assertEquals(List.of("Tuas site, gate 2"), texts(records, R.id.text_name));
        assertEquals(List.of("07:41:10"), texts(records, R.id.text_clockintime));
    }

    @Test
    public void clockingInAnAbsentEmployeeMovesThemToTheClockedInList() throws Exception {
        ActivityController<Attendace_Activity> controller = everyone();
        // No entries are ticked, and the not-clocked-in choice leaves the two employees absent
        // that day.
        filter(controller, R.id.btn_clockout);
        Attendace_Activity screen = controller.get();
        HrServerRule.await(() -> "2".equals(((TextView) screen.findViewById(R.id.text_total_count)).getText().toString()));
        HrServerRule.tap(row(list(screen), R.id.text_name, "Yusuf Rahman").findViewById(R.id.maps_eye));
        Intent next = HrServerRule.nextScreen(screen);
        ClockinActivity clockIn = open(ClockinActivity.class, next).get();
        // Waits for the project field to appear before typing the time and submitting.
        HrServerRule.await(() -> clockIn.findViewById(R.id.clockin_project).getVisibility() == View.VISIBLE);
        ((TextView) clockIn.findViewById(R.id.clockin_time)).setText("08:15");
        HrServerRule.tap(clockIn.findViewById(R.id.clockin_submit));
        HrServerRule.await(clockIn::isFinishing);
        JsonObject record = null;
        // Finds the stored clock record for employee id 124, keeping the last match if there are
        // several.
        for (JsonElement c : server.list("clocks")) {
            if (c.getAsJsonObject().get("emp_id").getAsString().equals("124")) record = c.getAsJsonObject();
        }
        // The typed 08:15 is stored with seconds as 08:15:00, and date, time, log and project are
        // joined so one assert checks all four.
        assertEquals("2026-12-16 08:15:00 IN 1", record.get("date").getAsString() + " " + record.get("time").getAsString() + " "
                + record.get("log").getAsString() + " " + record.get("project_id").getAsString());

        // On resume the not-clocked-in list reloads without the employee just clocked in, leaving
        // one row.
        controller.pause().resume();
        HrServerRule.await(() -> "1".equals(((TextView) screen.findViewById(R.id.text_total_count)).getText().toString()));
        assertEquals(List.of("Ben Lim"), texts(list(screen), R.id.text_name));

        // Submitting the same Intent again is refused, with a toast saying the employee has
        // already clocked in that day.
        ClockinActivity again = open(ClockinActivity.class, next).get();
        HrServerRule.await(() -> again.findViewById(R.id.clockin_project).getVisibility() == View.VISIBLE);
        HrServerRule.tap(again.findViewById(R.id.clockin_submit));
        HrServerRule.await(() -> "Employee has already clocked in on 2026-12-16".equals(ShadowToast.getTextOfLatestToast()));
    }
}
