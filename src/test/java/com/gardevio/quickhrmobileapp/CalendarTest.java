/*
 * Robolectric tests for the calendar screen: day and month views, adding and completing tasks, the
 * holidays of a year, and two screens that nothing else opens. Each test runs against a fresh HR
 * server from HrServerRule, seeded in setUp with one day's records. Sign-in skips the login screen
 * and writes the session row straight into the local DatabaseHandler. The screen is then opened
 * from the dashboard tile or an intent. Loads are asynchronous, so tests poll with
 * HrServerRule.await before checking rendered rows, toasts, calendar markers or the server's
 * recorded calls.
 */
package com.gardevio.quickhrmobileapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardevio.quickhrmobileapp.Activitys.CalendarEvents;
import com.gardevio.quickhrmobileapp.Activitys.Calendar_Parallx;
import com.gardevio.quickhrmobileapp.Activitys.PopupActivity;
import com.gardevio.quickhrmobileapp.Activitys.Sample_bottom;
import com.gardevio.quickhrmobileapp.Activitys.View_Holidays;
import com.gardevio.quickhrmobileapp.Database.DatabaseHandler;
import com.gardevio.quickhrmobileapp.Models.Calendar_Datum__1;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import hrserver.HrServer;

/** Calendar day and month, adding and completing tasks, holidays of a year, and the two screens nothing opens. */
@RunWith(RobolectricTestRunner.class)
public class CalendarTest {

    /**
     * A new server is started before each test and stopped after it, so records seeded or changed
     * by one test never reach another.
     */
    private HrServer server;
    /**
     * JUnit builds a new instance for each test, so today is read once per test and every seeded
     * record and assertion in that test uses the same date. other is today minus one day, or the
     * 2nd when today is the 1st, so it always falls in the shown month and tapDay never has to
     * page.
     */
    private final LocalDate today = LocalDate.now();
    /** Another day of this month. */
    private final LocalDate other = today.getDayOfMonth() == 1 ? today.plusDays(1) : today.minusDays(1);

    @Before
    public void setUp() throws Exception {
        // Must run before anything that reads server.list, which includes the employee details
        // edited below.
        server = HrServerRule.start();
        // The day's records: Ann's pending leave, Ben's approved leave and birthday, Ann's task, a holiday; nothing else.
        for (String list : new String[]{"leaves", "tasks", "holidays"}) server.store.add(list, new JsonArray());
        // Employee 101's leave is status 0, shown as Pending, and employee 202's is status 1,
        // shown as Approved. %1$s feeds the one argument into both from_date and to_date, so each
        // leave covers only today.
        server.list("leaves").add(record("{'id':'1','company_id':'1','emp_id':'101','leave_id':'2','from_date':'%1$s','to_date':'%1$s',"
                + "'no_of_days_applied':'1','IsHalfday':'0','day_meridian':'0','status':'0','remarks':'','admin_remarks':''}", today));
        server.list("leaves").add(record("{'id':'2','company_id':'1','emp_id':'202','leave_id':'3','from_date':'%1$s','to_date':'%1$s',"
                + "'no_of_days_applied':'1','IsHalfday':'0','day_meridian':'0','status':'1','remarks':'','admin_remarks':''}", today));
        // Owned by employee 101 and assigned by 202, so 101's calendar shows it with an edit
        // button and 202's does not.
        server.list("tasks").add(record("{'id':'1','company_id':'1','emp_id':'101','assigned_by':'202','date':'%s',"
                + "'task':'Submit site safety checklist','remarks':'Gate 2','status':'Pending','emp_remarks':''}", today));
        // The holiday has no employee, so its row's name view stays hidden and rows() reports an
        // empty name.
        server.list("holidays").add(record("{'company_id':'1','date':'%s','name':'Company Day'}", today));
        // substring(4) drops the four-digit year from the ISO text and keeps "-MM-dd", and the
        // year is replaced by a fixed one. Six months on is never today's month, so the first
        // employee gets no Birthday row today.
        details(0).addProperty("date_of_birth", "1990" + today.plusMonths(6).toString().substring(4));
        // The second employee's birthday falls on today's month and day, which gives the day its
        // one Birthday row.
        details(1).addProperty("date_of_birth", "1984" + today.toString().substring(4));
    }

    @After
    public void tearDown() throws Exception {
        HrServerRule.stop(server);
    }

    /**
     * Returns the live nested object held by the server, so properties added here change what the
     * server answers afterwards.
     */
    private JsonObject details(int person) {
        return server.list("employees").get(person).getAsJsonObject().getAsJsonObject("details");
    }

    /**
     * Values are formatted in first, then single quotes become double quotes, so the JSON
     * templates need no escaping in Java source. A value that itself contains a single quote would
     * be turned into a double quote as well.
     */
    private static JsonObject record(String json, Object... values) {
        return new com.google.gson.JsonParser().parse(String.format(json, values).replace('\'', '"')).getAsJsonObject();
    }

    /**
     * Company id is fixed at "1". The company list comes from a real login call, so the server
     * must be running and must accept these credentials.
     */
    private void signIn(String email, String password, String employeeId, String authkey) throws Exception {
        new DatabaseHandler(RuntimeEnvironment.getApplication()).inseremployee(email, employeeId, "1", authkey, CheckingListTest.loginList(email, password));
    }

    /** The calendar as the dashboard's CALENDAR tile opens it, with the day's rows loaded. */
    private Calendar_Parallx openCalendar() throws Exception {
        // Only returns once at least one row is shown. It suits days that have records; for an
        // empty day the wait would not end.
        Calendar_Parallx calendar = calendarFromTile();
        HrServerRule.await(() -> rows(calendar).size() > 0);
        return calendar;
    }

    /** The calendar as the dashboard's CALENDAR tile opens it, its first load perhaps still on the way. */
    private Calendar_Parallx calendarFromTile() throws Exception {
        // setup() runs the full create, start and resume cycle. The grid appears only after the
        // dashboard's own load, hence the wait.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        HrServerRule.await(() -> home.findViewById(R.id.dash_grid) != null);
        GridView tiles = home.findViewById(R.id.dash_grid);
        // Position 2 is the third tile, the CALENDAR tile named in the comment above.
        tiles.performItemClick(null, 2, 2);
        // Building the calendar from the intent MainActivity started keeps every extra the tile
        // passes.
        return Robolectric.buildActivity(Calendar_Parallx.class, HrServerRule.nextScreen(home)).setup().get();
    }

    /** Each shown row as "title|status|employee name". */
    private static List<String> rows(Calendar_Parallx calendar) {
        // The starting index skips header views. getView with a null convertView inflates a fresh
        // row for every position, so the result does not depend on scrolling or layout. The
        // adapter is checked on each pass, so an empty list is returned before the first load.
        ListView list = calendar.findViewById(R.id.listView);
        List<String> rows = new ArrayList<>();
        for (int i = list.getHeaderViewsCount(); list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            TextView name = row.findViewById(R.id.employe_name);
            rows.add(((TextView) row.findViewById(R.id.type)).getText() + "|" + ((TextView) row.findViewById(R.id.status)).getText()
                    + "|" + (name.getVisibility() == View.VISIBLE ? name.getText() : ""));
        }
        return rows;
    }

    /** The shown row with this title, scrolled into view. */
    private static View row(Calendar_Parallx calendar, String title) {
        // Unlike rows(), this returns the attached child view, so taps on it reach the real
        // listeners.
        ListView list = calendar.findViewById(R.id.listView);
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount(); i++) {
            if (((Calendar_Datum__1) list.getAdapter().getItem(i)).getTitle().equals(title)) {
                // The row is scrolled into view and the looper idled so layout runs. The child
                // index is the adapter position minus the first visible position.
                list.setSelection(i);
                shadowOf(Looper.getMainLooper()).idle();
                return list.getChildAt(i - list.getFirstVisiblePosition());
            }
        }
        // Fails the test when no item's title matches exactly.
        throw new AssertionError("no row " + title);
    }

    /** Taps the day of the shown month on the calendar, where the view draws it. */
    private static void tapDay(Calendar_Parallx calendar, LocalDate day) throws Exception {
        // Reads private fields of the view's controller by reflection, so the tap lands where the
        // controller draws the day.
        CompactCalendarView view = calendar.findViewById(R.id.compactcalendar_view);
        Object controller = field(view, "compactCalendarController");
        int width = (Integer) field(controller, "widthPerDay"), height = (Integer) field(controller, "heightPerDay");
        // Column of the month's first day: getValue gives Monday 1 to Sunday 7, and %7+1 moves it
        // onto a Sunday 1 to Saturday 7 scale, from which the drawn first weekday is subtracted
        // mod 7. For example, a month starting on Wednesday gives 3%7+1 = 4, and with
        // firstDayOfWeekToDraw 1 that is column 3.
        int first = Math.floorMod(day.withDayOfMonth(1).getDayOfWeek().getValue() % 7 + 1 - (Integer) field(controller, "firstDayOfWeekToDraw"), 7);
        // Cell counted from the first grid cell. For example, day 10 with first = 3 gives cell 12,
        // which is column 5 of row 1 (both zero-based).
        int cell = day.getDayOfMonth() - 1 + first;
        float x = (cell % 7) * width + (Integer) field(controller, "paddingWidth") + (Integer) field(controller, "paddingRight") - (Integer) field(controller, "paddingLeft");
        // One extra row height is added, so the first week of dates sits one row below the top
        // padding.
        float y = (cell / 7 + 1) * height + (Integer) field(controller, "paddingHeight");
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart make a tap. Idling the main looper
        // afterwards lets the selection listener run before the caller checks anything.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * getDeclaredField only looks at the exact runtime class, not its superclasses, so the field
     * must be declared there.
     */
    private static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    private static Date date(LocalDate day) {
        // Noon in the system zone keeps the instant well inside the day, so per-day event lookups
        // match it.
        return Date.from(day.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant());
    }

    private void awaitEventsCall(LocalDate day) throws InterruptedException {
        // Matches on the path suffix and the request's date parameter in ISO form.
        HrServerRule.await(() -> server.calls.stream().anyMatch(c -> c.path.endsWith("get_events") && c.s("date").equals(day.toString())));
    }

    @Test
    public void dayShowsLeavesBirthdaysTasksAndHolidaysWithMonthMarkers() throws Exception {
        // Signed in as employee 101, the owner of the pending leave and the task.
        signIn("ann.tan@gardevio.test", "Ann@2026", "101", "ann-key-1");
        Calendar_Parallx calendar = openCalendar();
        // Expected order is leaves, then the birthday, then the task, then the holiday. Every
        // record of the day shows, including another employee's approved leave and birthday.
        assertEquals(Arrays.asList("Annual Leave|Pending|Ann Tan", "Medical Leave|Approved|Ben Lim", "Birthday||Ben Lim",
                "Submit site safety checklist|Pending|Ann Tan", "Company Day||"), rows(calendar));
        // Ann's rows load her photo.
        HrServerRule.await(() -> server.calls.stream().anyMatch(c -> c.path.equals("files/ann-tan.png")));

        // other has no seeded records, so the reload empties the list and shows the no-data toast.
        tapDay(calendar, other);
        awaitEventsCall(other);
        HrServerRule.await(() -> "No data found".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(rows(calendar).isEmpty());
        CompactCalendarView view = calendar.findViewById(R.id.compactcalendar_view);
        // The month markers still show on today after moving to other, and none appear on other.
        assertFalse(view.getEvents(date(today)).isEmpty());
        assertEquals(0, view.getEvents(date(other)).size());
    }

    @Test
    public void todayReloadsAfterTheFirstLoadFails() throws Exception {
        // Every events request fails, so the first load fills nothing.
        server.route("services/index.php/get_events", r -> {
            throw new IllegalStateException("server error");
        });
        signIn("ann.tan@gardevio.test", "Ann@2026", "101", "ann-key-1");
        Calendar_Parallx calendar = calendarFromTile();
        // Lets the failed first load finish before the Today item is tapped.
        HrServerRule.settle();
        // The month shows only once a load has filled the list; Today is always there.
        HrServerRule.tap(calendar.findViewById(R.id.action_item2));
        // Two calls for today: the failed first load and the reload that the Today item starts.
        HrServerRule.await(() -> server.calls.stream().filter(c -> c.path.endsWith("get_events") && c.s("date").equals(today.toString())).count() == 2);
    }

    @Test
    public void noMonthMarkersWhereLeaveCalendarIsOff() throws Exception {
        // Clears the leavecalendar menu flag on the first employee's first company before signing
        // in.
        server.list("employees").get(0).getAsJsonObject().getAsJsonArray("companies").get(0).getAsJsonObject()
                .getAsJsonObject("menu").addProperty("leavecalendar", false);
        signIn("ann.tan@gardevio.test", "Ann@2026", "101", "ann-key-1");
        Calendar_Parallx calendar = openCalendar();
        tapDay(calendar, other);
        HrServerRule.await(() -> "No data found".equals(ShadowToast.getTextOfLatestToast()));
        // No markers for the month at all, even though today has leaves, a task and a holiday.
        assertTrue(((CompactCalendarView) calendar.findViewById(R.id.compactcalendar_view)).getEventsForMonth(date(today)).isEmpty());
    }

    @Test
    public void anotherMonthReloadsFromItsFirstDay() throws Exception {
        // The first day of next month; the holiday is put on that day so the reload has a row to
        // show.
        LocalDate next = today.withDayOfMonth(1).plusMonths(1);
        server.list("holidays").add(record("{'company_id':'1','date':'%s','name':'Founders Day'}", next));
        signIn("ann.tan@gardevio.test", "Ann@2026", "101", "ann-key-1");
        Calendar_Parallx calendar = openCalendar();
        ((CompactCalendarView) calendar.findViewById(R.id.compactcalendar_view)).showNextMonth();
        // The list now holds only next month's holiday, so today's rows were replaced rather than
        // added to.
        HrServerRule.await(() -> rows(calendar).equals(Arrays.asList("Founders Day||")));
        // The header shows the new month as abbreviated month and year in the default locale.
        assertEquals(new SimpleDateFormat("MMM yyyy", Locale.getDefault()).format(date(next)),
                ((TextView) calendar.findViewById(R.id.calendartext)).getText().toString());

        // On to this month next year: its first day, not today.
        LocalDate nextYear = today.withDayOfMonth(1).plusYears(1);
        // The same month a year ahead, on its first day.
        server.list("holidays").add(record("{'company_id':'1','date':'%s','name':'Founders Day'}", nextYear));
        // Eleven more months on from next month reaches this month next year.
        for (int i = 0; i < 11; i++) ((CompactCalendarView) calendar.findViewById(R.id.compactcalendar_view)).showNextMonth();
        // The request date is that month's first day, not today's day of the month a year on.
        awaitEventsCall(nextYear);
        HrServerRule.await(() -> rows(calendar).equals(Arrays.asList("Founders Day||")));
    }

    /** Opens the add-task screen from the calendar's + button. */
    private PopupActivity addTaskScreen(Calendar_Parallx calendar, String dropdown) throws Exception {
        // The + button must be shown before it can be tapped.
        View add = calendar.findViewById(R.id.add_text);
        assertEquals(View.VISIBLE, add.getVisibility());
        // The button passes on the picker flag that the employee list reply sets.
        HrServerRule.await(() -> {
            try {
                return dropdown.equals(field(calendar, "dropdown"));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // The started intent carries the flag as show_dropdown, and PopupActivity is built from it
        // so it receives that extra.
        HrServerRule.tap(add);
        Intent intent = HrServerRule.nextScreen(calendar);
        assertEquals(dropdown, intent.getStringExtra("show_dropdown"));
        return Robolectric.buildActivity(PopupActivity.class, intent).setup().get();
    }

    private static void fillTask(PopupActivity popup, String title, LocalDate day, String remarks) {
        ((TextView) popup.findViewById(R.id.content_text)).setText(title);
        // Tapping the date field opens a DatePickerDialog.
        HrServerRule.tap(popup.findViewById(R.id.calendar_input));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, hence the -1.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idle so the picked date reaches the form field before the remarks are typed.
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) popup.findViewById(R.id.remarks_text)).setText(remarks);
    }

    @Test
    public void addTaskForOneselfShowsOnThatDay() throws Exception {
        // Signed in as employee 101; the flag passed is "hide", as the assertion in addTaskScreen
        // confirms.
        signIn("ann.tan@gardevio.test", "Ann@2026", "101", "ann-key-1");
        Calendar_Parallx calendar = openCalendar();
        PopupActivity popup = addTaskScreen(calendar, "hide");

        ((TextView) popup.findViewById(R.id.content_text)).setText("Order safety boots");
        // With only a title and no date or remarks, the screen refuses and stays open.
        HrServerRule.tap(popup.findViewById(R.id.button_));
        assertEquals("Please enter Task Title & date & remarks", ShadowToast.getTextOfLatestToast());
        fillTask(popup, "Order safety boots", other, "Size 42");
        HrServerRule.tap(popup.findViewById(R.id.button_));
        // The screen finishing shows the task was sent and accepted.
        HrServerRule.await(popup::isFinishing);
        assertEquals("Task added successfully", ShadowToast.getTextOfLatestToast());

        // The task was dated other, so it shows only after that day is tapped.
        tapDay(calendar, other);
        HrServerRule.await(() -> rows(calendar).equals(Arrays.asList("Order safety boots|Pending|Ann Tan")));
        // A task the signed-in employee owns shows the edit button.
        assertEquals(View.VISIBLE, row(calendar, "Order safety boots").findViewById(R.id.edittask).getVisibility());
    }

    /** Opens the add-task screen's employee picker and returns its list of rows. */
    private static RecyclerView openPicker(PopupActivity popup) {
        // Tapping the spinner area opens the picker; idle lets its list attach before view holders
        // are looked up.
        HrServerRule.tap(popup.findViewById(R.id.spinner_layout));
        shadowOf(Looper.getMainLooper()).idle();
        return popup.findViewById(R.id.recy_popup);
    }

    @Test
    public void addTaskForChosenEmployeesThroughThePicker() throws Exception {
        // Signed in as employee 202, who gets the picker ("show").
        signIn("ben.lim@gardevio.test", "Ben@2026", "202", "ben-key-1");
        Calendar_Parallx calendar = openCalendar();
        PopupActivity popup = addTaskScreen(calendar, "show");

        RecyclerView picker = openPicker(popup);
        // Adapter position 0 is expected to be the first employee.
        View ann = picker.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Ann Tan", ((TextView) ann.findViewById(R.id.tv_name)).getText().toString());
        // A tick that Clear takes back goes to no one.
        HrServerRule.tap(picker.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.check_box));
        // Clear drops the tick on position 1 made just above.
        HrServerRule.tap(popup.findViewById(R.id.clear));
        HrServerRule.tap(ann.findViewById(R.id.check_box));
        HrServerRule.tap(popup.findViewById(R.id.ok_btn));
        // One chosen out of the 23 employees listed.
        assertEquals("1 of 23", ((TextView) popup.findViewById(R.id.selected_emp)).getText().toString());
        // Opening the picker again just to look keeps Ann chosen.
        HrServerRule.tap(popup.findViewById(R.id.spinner_layout));
        // Reopening and pressing OK with no changes keeps the earlier choice.
        HrServerRule.tap(popup.findViewById(R.id.ok_btn));
        fillTask(popup, "Inspect scaffolding", other, "Block B");
        HrServerRule.tap(popup.findViewById(R.id.button_));
        HrServerRule.await(popup::isFinishing);

        tapDay(calendar, other);
        HrServerRule.await(() -> rows(calendar).equals(Arrays.asList("Inspect scaffolding|Pending|Ann Tan")));
        // The task belongs to the chosen employee, so the assigner sees it without an edit button.
        assertEquals(View.GONE, row(calendar, "Inspect scaffolding").findViewById(R.id.edittask).getVisibility());
    }

    @Test
    public void selectAllAfterATickSendsEachEmployeeOnce() throws Exception {
        signIn("ben.lim@gardevio.test", "Ben@2026", "202", "ben-key-1");
        Calendar_Parallx calendar = openCalendar();
        PopupActivity popup = addTaskScreen(calendar, "show");

        RecyclerView picker = openPicker(popup);
        // A tick made first, then Select all: a tick counted twice would show up as a duplicate
        // id.
        HrServerRule.tap(picker.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.check_box));
        HrServerRule.tap(popup.findViewById(R.id.select_all));
        HrServerRule.tap(popup.findViewById(R.id.ok_btn));
        assertEquals("23 of 23", ((TextView) popup.findViewById(R.id.selected_emp)).getText().toString());
        fillTask(popup, "Toolbox talk", other, "Canteen");
        HrServerRule.tap(popup.findViewById(R.id.button_));
        HrServerRule.await(popup::isFinishing);

        // Splitting with limit -1 keeps trailing empty entries, so a stray comma would add to the
        // count.
        List<String> sent = Arrays.asList(server.calls.stream().filter(c -> c.path.endsWith("add_task")).findFirst().get().s("ids").split(",", -1));
        assertEquals(23, sent.size());
        // The set is the same size as the list, so no id was sent twice.
        assertEquals(23, new java.util.HashSet<>(sent).size());
    }

    /** Taps the row's edit button, types the remarks into the dialog that opens and taps OK; the dialog. */
    private static androidx.appcompat.app.AlertDialog submitRemarks(Calendar_Parallx calendar, String title, String remarks) {
        // row() scrolls the task into view so the edit button is attached and clickable.
        HrServerRule.tap(row(calendar, title).findViewById(R.id.edittask));
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.edit_tak)).setText(remarks);
        HrServerRule.tap(dialog.findViewById(R.id.btn_ok));
        return dialog;
    }

    @Test
    public void completePendingTaskWithRemarks() throws Exception {
        // A second pending task for employee 101 on the other day.
        server.list("tasks").add(record("{'id':'2','company_id':'1','emp_id':'101','assigned_by':'202','date':'%s',"
                + "'task':'Sweep loading bay','remarks':'','status':'Pending','emp_remarks':''}", other));
        signIn("ann.tan@gardevio.test", "Ann@2026", "101", "ann-key-1");
        // Opened as a task notification opens it.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), Calendar_Parallx.class).putExtra("date_task", today.toString())
                .putExtra("gmt_date", new SimpleDateFormat("d MMM yyyy 00:00:00 'GMT'", Locale.ENGLISH).format(date(today)));
        // Built straight from the notification-style intent rather than the dashboard tile, so the
        // day comes from its extras.
        Calendar_Parallx calendar = Robolectric.buildActivity(Calendar_Parallx.class, push).setup().get();
        HrServerRule.await(() -> rows(calendar).size() > 0);
        HrServerRule.tap(row(calendar, "Submit site safety checklist").findViewById(R.id.edittask));
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // OK with empty remarks is refused with a toast, and the dialog stays.
        HrServerRule.tap(dialog.findViewById(R.id.btn_ok));
        assertEquals("Please enter remarks", ShadowToast.getTextOfLatestToast());
        ((TextView) dialog.findViewById(R.id.edit_tak)).setText("Checklist handed to Ben");
        HrServerRule.tap(dialog.findViewById(R.id.btn_ok));
        // Once the remarks are accepted the row's status reads "completed".
        HrServerRule.await(() -> rows(calendar).contains("Submit site safety checklist|completed|Ann Tan"));
        assertFalse(dialog.isShowing());
        assertEquals("Task completed", ShadowToast.getTextOfLatestToast());
        // Index 0 is the task seeded in setUp, and its emp_remarks now holds the typed text.
        assertEquals("Checklist handed to Ben", server.list("tasks").get(0).getAsJsonObject().get("emp_remarks").getAsString());

        // Another day picked after the notification's: its task's remarks reload that day.
        tapDay(calendar, other);
        // After a day is tapped the list shows that day, not the notification's.
        HrServerRule.await(() -> rows(calendar).equals(Arrays.asList("Sweep loading bay|Pending|Ann Tan")));
        submitRemarks(calendar, "Sweep loading bay", "Bay swept");
        HrServerRule.await(() -> rows(calendar).equals(Arrays.asList("Sweep loading bay|completed|Ann Tan")));
    }

    @Test
    public void serverErrorsOnTheEmployeeListAndTheRemarksKeepTheCalendarOpen() throws Exception {
        // The employee list and the completion calls both fail on the server.
        server.route("services/index.php/getTaskEmps", r -> {
            throw new IllegalStateException("server error");
        });
        server.route("services/index.php/empTaskCompleted", r -> {
            throw new IllegalStateException("server error");
        });
        signIn("ann.tan@gardevio.test", "Ann@2026", "101", "ann-key-1");
        Calendar_Parallx calendar = openCalendar();
        // Lets the failed employee list call finish and show its toast.
        HrServerRule.settle();
        assertEquals("Network Issue", ShadowToast.getTextOfLatestToast());
        androidx.appcompat.app.AlertDialog dialog = submitRemarks(calendar, "Submit site safety checklist", "Checklist handed to Ben");
        // A failed completion shows its own toast, and the text is matched exactly as shown.
        HrServerRule.await(() -> "Newtork Issue".equals(ShadowToast.getTextOfLatestToast()));
        // The dialog stays open, so the typed remarks are kept for another try.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void holidaysOfAYearInDateOrder() throws Exception {
        int year = today.getYear();
        // One holiday at the end of this year, then two for next year added out of date order.
        server.list("holidays").add(record("{'company_id':'1','date':'%s-12-31','name':'Year End'}", year));
        server.list("holidays").add(record("{'company_id':'1','date':'%s-05-01','name':'Labour Day'}", year + 1));
        server.list("holidays").add(record("{'company_id':'1','date':'%s-01-01','name':'New Year'}", year + 1));
        signIn("ann.tan@gardevio.test", "Ann@2026", "101", "ann-key-1");
        Calendar_Parallx calendar = openCalendar();
        ((BottomNavigationView) calendar.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_item3);
        // Selecting the third bottom item starts View_Holidays, which is built from the intent it
        // started.
        View_Holidays holidays = Robolectric.buildActivity(View_Holidays.class, HrServerRule.nextScreen(calendar)).setup().get();
        RecyclerView list = holidays.findViewById(R.id.recy_holiday);
        // This year's list holds today's holiday and the year-end one.
        HrServerRule.await(() -> holidayNames(list).equals(Arrays.asList("Company Day", "Year End")));

        android.widget.Spinner years = holidays.findViewById(R.id.leaveSpinner);
        // Index 3 of the year spinner is expected to list next year's holidays, sorted by date
        // although they were added in reverse.
        years.setSelection(3);
        HrServerRule.await(() -> holidayNames(list).equals(Arrays.asList("New Year", "Labour Day")));
        // Index 0 has no holidays: the no-data view shows and the list is hidden.
        years.setSelection(0);
        HrServerRule.await(() -> holidays.findViewById(R.id.nodatafoundview).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
    }

    private static List<String> holidayNames(RecyclerView list) {
        // Reads only attached children after idling, so only rows that have been laid out are
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> names = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.holiday_type)).getText().toString());
        }
        return names;
    }

    @Test
    public void calendarEventsAndSampleBottomOpenAsTheSystemStartsThem() {
        // Opened with a bare intent and no extras, as the system would start it.
        CalendarEvents events = Robolectric.buildActivity(CalendarEvents.class, new Intent(RuntimeEnvironment.getApplication(), CalendarEvents.class)).setup().get();
        assertEquals(today.toString(), ((TextView) events.findViewById(R.id.text)).getText().toString());
        // A tap on ly_left moves the label to next month, formatted as full month name and year.
        HrServerRule.tap(events.findViewById(R.id.ly_left));
        assertEquals(new SimpleDateFormat("MMMM-yyyy", Locale.getDefault()).format(date(today.withDayOfMonth(1).plusMonths(1))),
                ((TextView) events.findViewById(R.id.text)).getText().toString());

        Sample_bottom sample = Robolectric.buildActivity(Sample_bottom.class, new Intent(RuntimeEnvironment.getApplication(), Sample_bottom.class)).setup().get();
        BottomAppBar bar = sample.findViewById(R.id.bottomAppBar);
        // performIdentifierAction returns true only when the menu item was handled.
        assertTrue(bar.getMenu().performIdentifierAction(R.id.projects, 0));
        assertEquals("Clicked email menu item", ShadowToast.getTextOfLatestToast());
    }
}
