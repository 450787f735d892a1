/*
 * Tests the supervisor's clock screen and schedule screen against the HR test server under
 * Robolectric, with an 800dp-tall window and a shadowed Geocoder. Each clock test first fakes the
 * device, then opens the screen as the supervisor and drives the rows, popups, photo capture and
 * break question. Outcomes are checked in the server's clocks and photos lists, the row's icon
 * drawable and the toasts. The filter test goes through Expand_MainActivity and reloads the list
 * on resume. The schedule test walks the day, week and project views and checks the requests they
 * send.
 */
package com.gardevio.quickhrmobileapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.SearchView;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.gardevio.quickhrmobileapp.Activitys.DashBoard_Frg;
import com.gardevio.quickhrmobileapp.Activitys.Supervisor_Activity;
import com.gardevio.quickhrmobileapp.Database.DatabaseHandler;
import com.gardevio.quickhrmobileapp.ExpandList.Expand_MainActivity;
import com.gardevio.quickhrmobileapp.Spv_Schedule.Supervisor_Schedule;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import cn.pedant.SweetAlert.SweetAlertDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import hrserver.HrServer;

/** Supervisor: clock employees in and out with project, shift, photo and break; filter; schedules. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp", shadows = SupervisorTest.DeviceGeocoder.class)
public class SupervisorTest {

    /** The device's geocoder: every instance finds the test's address. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        /**
         * device(true) replaces this with the single test address, and getFromLocation returns it
         * for any coordinates.
         */
        static List<Address> found = List.of();

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return found;
        }
    }

    private HrServer server;

    @Before
    public void setUp() throws Exception {
        server = HrServerRule.start();
    }

    @After
    public void tearDown() throws Exception {
        HrServerRule.stop(server);
    }

    private static void idle() {
        // Advances the main looper by 100 ms, so spinner selection callbacks and posted dialog
        // work run before the next read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The device's part: a camera app and, when located, location permission, a network fix and an address for it. */
    private static void device(boolean located) {
        Application app = RuntimeEnvironment.getApplication();
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "Camera";
        // Registers a handler for the image-capture intent, so the screen finds a camera app and
        // starts it for a result.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // Without location, no permission is granted and no provider or fix is set.
        if (!located) return;
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Application.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        // These coordinates come back in the clock record's location as latitude,longitude, i.e.
        // 1.3644,103.9915.
        fix.setLatitude(1.3644);
        fix.setLongitude(103.9915);
        shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
        Address address = new Address(Locale.ENGLISH);
        // The two lines are stored joined by a comma, as the clock-in check expects.
        address.setAddressLine(0, "Changi T5 plot A");
        address.setAddressLine(1, "Singapore");
        DeviceGeocoder.found = List.of(address);
    }

    private ActivityController<Supervisor_Activity> supervisor() throws Exception {
        return supervisor(true);
    }

    private ActivityController<Supervisor_Activity> supervisor(boolean located) throws Exception {
        device(located);
        // tile is given the supervisor account and the SUPERVISOR label, and yields the intent
        // that open builds the screen from.
        ActivityController<Supervisor_Activity> controller = AttendanceTest.open(Supervisor_Activity.class,
                AttendanceTest.tile("ben.lim@gardevio.test", "Ben@2026", "202", "ben-key-1", "SUPERVISOR"));
        RecyclerView list = controller.get().findViewById(R.id.supervisor_recycler_view);
        // The list counts as ready once its adapter is set.
        HrServerRule.await(() -> list.getAdapter() != null);
        return controller;
    }

    /** Narrows the list to one employee by the screen's search and taps the row's clock icon. */
    private static void tap(Supervisor_Activity screen, String name) {
        ((SearchView) screen.findViewById(R.id.search)).setQuery(name, false);
        RecyclerView list = screen.findViewById(R.id.supervisor_recycler_view);
        HrServerRule.tap(AttendanceTest.row(list, R.id.text_name, name).findViewById(R.id.openclose));
    }

    /** Plays the camera app: writes a photo to the file the screen asked for and returns OK. */
    private static byte[] takePhoto(Supervisor_Activity screen) throws Exception {
        // The screen must have asked for ACTION_IMAGE_CAPTURE for a result; that request is
        // consumed here.
        Intent capture = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // nanoTime makes each photo's bytes unique, so the upload can be matched to this capture.
        byte[] photo = ("photo " + System.nanoTime()).getBytes();
        // Writes into the screen's private mPhotoFile, read by reflection. The OK result carries
        // no data, as the screen reads the file it chose.
        Files.write(((File) AttendanceTest.field(screen, "mPhotoFile")).toPath(), photo);
        shadowOf(screen).receiveResult(capture, Activity.RESULT_OK, null);
        return photo;
    }

    /**
     * Keeps the server's clocks for one employee and today's ISO date, in stored order. Index 0 is
     * the day's first record and index 1 the next.
     */
    private List<JsonObject> todays(String empId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement c : server.list("clocks")) {
            JsonObject o = c.getAsJsonObject();
            if (o.get("emp_id").getAsString().equals(empId) && o.get("date").getAsString().equals(LocalDate.now().toString())) out.add(o);
        }
        return out;
    }

    /**
     * Returns the base64 data of the named photo, or null when no photo has that name.
     */
    private String photo(String name) {
        for (JsonElement p : server.list("photos")) {
            if (p.getAsJsonObject().get("name").getAsString().equals(name)) return p.getAsJsonObject().get("data").getAsString();
        }
        return null;
    }

    private static int icon(Supervisor_Activity screen, String name) {
        RecyclerView list = screen.findViewById(R.id.supervisor_recycler_view);
        // The icon's drawable resource shows the state: open_27 before clock-in and logout_clock
        // while clocked in.
        return shadowOf(AttendanceTest.row(list, R.id.text_name, name).findViewById(R.id.openclose).getBackground()).getCreatedFromResId();
    }

    private AlertDialog clockInPopup(Supervisor_Activity screen) throws Exception {
        tap(screen, "Dev Raj");
        // With a location, the tap leads straight to the project and shift popup. The idle lets
        // its spinners fill.
        HrServerRule.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void clockInWithProjectShiftAndPhotoTurnsTheRowToClockOut() throws Exception {
        Supervisor_Activity screen = supervisor().get();
        assertEquals(R.drawable.open_27, icon(screen, "Dev Raj"));
        AlertDialog popup = clockInPopup(screen);
        ((Spinner) popup.findViewById(R.id.sp_project)).setSelection(0);
        idle();
        ((Spinner) popup.findViewById(R.id.sp_shifts)).setSelection(1);
        idle();
        HrServerRule.tap(popup.findViewById(R.id.submit));
        // Submit starts the camera. The upload and the toast follow the returned photo.
        byte[] photo = takePhoto(screen);
        HrServerRule.await(() -> "Clocked in successfully".equals(ShadowToast.getTextOfLatestToast()));
        HrServerRule.await(() -> icon(screen, "Dev Raj") == R.drawable.logout_clock);
        JsonObject in = todays("103").get(0);
        // Expected record: IN, project 1, shift 2, the fix as location, and the two address lines
        // joined by a comma.
        assertEquals("IN 1 2 1.3644,103.9915 Changi T5 plot A,Singapore", in.get("log").getAsString() + " " + in.get("project_id").getAsString()
                + " " + in.get("shift_id").getAsString() + " " + in.get("location").getAsString() + " " + in.get("address").getAsString());
        // The stored photo must be the base64 of exactly the bytes takePhoto wrote.
        assertEquals(java.util.Base64.getEncoder().encodeToString(photo), photo(in.get("photo").getAsString()));
    }

    @Test
    public void otherProjectOrShiftWithoutRemarksIsRefused() throws Exception {
        Supervisor_Activity screen = supervisor().get();
        AlertDialog popup = clockInPopup(screen);
        Spinner projects = popup.findViewById(R.id.sp_project);
        // The last project entry requires remarks. With none, submit is refused by a toast.
        projects.setSelection(projects.getCount() - 1);
        idle();
        HrServerRule.tap(popup.findViewById(R.id.submit));
        assertEquals("Enter Project Remarks", ShadowToast.getTextOfLatestToast());
        projects.setSelection(0);
        idle();
        Spinner shifts = popup.findViewById(R.id.sp_shifts);
        // The last shift entry likewise requires remarks, and the final check confirms no clock
        // record was made.
        shifts.setSelection(shifts.getCount() - 1);
        idle();
        HrServerRule.tap(popup.findViewById(R.id.submit));
        assertEquals("Enter Shifts Remarks", ShadowToast.getTextOfLatestToast());
        assertTrue(todays("103").isEmpty());
    }

    @Test
    public void withoutLocationTheSupervisorConfirmsAndStillClocksIn() throws Exception {
        Supervisor_Activity screen = supervisor(false).get();
        tap(screen, "Dev Raj");
        // With no fix the screen first asks for confirmation. Confirming leads on to the same
        // popup.
        SweetAlertDialog noLocation = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("No location found", ((android.widget.TextView) noLocation.findViewById(cn.pedant.SweetAlert.R.id.title_text)).getText().toString());
        HrServerRule.tap(noLocation.findViewById(cn.pedant.SweetAlert.R.id.confirm_button));
        HrServerRule.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        idle();
        HrServerRule.tap(ShadowDialog.getLatestDialog().findViewById(R.id.submit));
        takePhoto(screen);
        HrServerRule.await(() -> "Clocked in successfully".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject in = todays("103").get(0);
        // Project and shift fall back to 1, and location and address are empty, which gives the
        // two trailing spaces.
        assertEquals("IN 1 1  ", in.get("log").getAsString() + " " + in.get("project_id").getAsString() + " "
                + in.get("shift_id").getAsString() + " " + in.get("location").getAsString() + " " + in.get("address").getAsString());
    }

    @Test
    public void withoutLocationOrCameraClockOutStillAsksTheBreak() throws Exception {
        // Turning the camera off in every clock setting lets both clock-in and clock-out skip the
        // photo step.
        for (JsonElement setting : server.list("clockSettings")) setting.getAsJsonObject().addProperty("camera", false);
        Supervisor_Activity screen = supervisor(false).get();
        tap(screen, "Dev Raj");
        // Confirms the no-location prompt.
        HrServerRule.tap(ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button));
        HrServerRule.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        idle();
        HrServerRule.tap(ShadowDialog.getLatestDialog().findViewById(R.id.submit));
        HrServerRule.await(() -> icon(screen, "Dev Raj") == R.drawable.logout_clock);

        tap(screen, "Dev Raj");
        // Clock-out also asks to confirm the missing location, and then shows the break question
        // with its radio group.
        HrServerRule.tap(ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button));
        HrServerRule.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.radioGroup) != null);
        HrServerRule.tap(ShadowDialog.getLatestDialog().findViewById(R.id.break_no));
        HrServerRule.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_apply));
        HrServerRule.await(() -> "Clocked out successfully".equals(ShadowToast.getTextOfLatestToast()));
        // The second record is the OUT, with break 0 for the No answer.
        assertEquals("OUT 0", todays("103").get(1).get("log").getAsString() + " " + todays("103").get(1).get("break").getAsString());
    }

    @Test
    public void clockOutAsksTheBreakAndTheRecordsHoldBoth() throws Exception {
        Supervisor_Activity screen = supervisor().get();
        AlertDialog popup = clockInPopup(screen);
        HrServerRule.tap(popup.findViewById(R.id.submit));
        takePhoto(screen);
        HrServerRule.await(() -> icon(screen, "Dev Raj") == R.drawable.logout_clock);

        tap(screen, "Dev Raj");
        // Clock-out takes a photo too. Two seconds on the looper let the screen post the break
        // question.
        takePhoto(screen);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Comparing with popup ensures the dialog read here is new and not the clock-in one.
        HrServerRule.await(() -> ShadowDialog.getLatestDialog() != popup && ShadowDialog.getLatestDialog().findViewById(R.id.radioGroup) != null);
        AlertDialog breakQuestion = (AlertDialog) ShadowDialog.getLatestDialog();
        HrServerRule.tap(breakQuestion.findViewById(R.id.break_no));
        HrServerRule.tap(breakQuestion.findViewById(R.id.btn_apply));
        HrServerRule.await(() -> "Clocked out successfully".equals(ShadowToast.getTextOfLatestToast()));
        HrServerRule.await(() -> icon(screen, "Dev Raj") == R.drawable.open_27);
        List<JsonObject> records = todays("103");
        assertEquals("IN", records.get(0).get("log").getAsString());
        // The OUT record carries break 0 and keeps project 1 from the clock-in.
        assertEquals("OUT 0 1", records.get(1).get("log").getAsString() + " " + records.get(1).get("break").getAsString()
                + " " + records.get(1).get("project_id").getAsString());
    }

    @Test
    public void filterNarrowsTheEmployees() throws Exception {
        ActivityController<Supervisor_Activity> controller = supervisor();
        Supervisor_Activity screen = controller.get();
        RecyclerView list = screen.findViewById(R.id.supervisor_recycler_view);
        // With no filter the list holds 23 employees.
        assertEquals(23, list.getAdapter().getItemCount());
        HrServerRule.tap(screen.findViewById(R.id.spv_filter_bar));
        Expand_MainActivity filter = AttendanceTest.open(Expand_MainActivity.class, HrServerRule.nextScreen(screen)).get();
        ViewGroup container = filter.findViewById(R.id.container);
        // The filter tree is the container's last child once it has loaded.
        HrServerRule.await(() -> container.getChildAt(container.getChildCount() - 1) instanceof RecyclerView);
        RecyclerView tree = (RecyclerView) container.getChildAt(container.getChildCount() - 1);
        // Expands Departments so its Workshop entry can be ticked.
        HrServerRule.tap(AttendanceTest.row(tree, R.id.node_name_view, "Departments"));
        HrServerRule.tap(AttendanceTest.row(tree, R.id.node_name_view, "Workshop").findViewById(R.id.checkBox));
        HrServerRule.tap(filter.findViewById(R.id.apply));
        assertTrue(filter.isFinishing());
        // Pausing and resuming makes the supervisor screen reload with the applied filter, which
        // leaves 7 employees.
        controller.pause().resume();
        HrServerRule.await(() -> list.getAdapter().getItemCount() == 7);
        HrServer.Request last = null;
        // Keeps the latest employee-list request, which must carry department id 3.
        for (HrServer.Request c : server.calls) if (c.path.endsWith("getSupervisorEmps")) last = c;
        assertEquals("3", last.s("departments"));
        assertEquals(List.of("Sara Low", "Tim Ng"), AttendanceTest.texts(list, R.id.text_name).subList(0, 2));
    }

    @Test
    public void supervisorSchedulesByDayWeekAndProject() throws Exception {
        // Signs in directly and swaps the home content for the dashboard, to reach the schedule
        // entry.
        new DatabaseHandler(RuntimeEnvironment.getApplication())
                .inseremployee("ben.lim@gardevio.test", "202", "1", "ben-key-1", CheckingListTest.loginList("ben.lim@gardevio.test", "Ben@2026"));
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new DashBoard_Frg()).commitNow();
        HrServerRule.tap(home.findViewById(R.id.entry_schedule));
        Supervisor_Schedule schedule = AttendanceTest.open(Supervisor_Schedule.class, HrServerRule.nextScreen(home)).get();

        RecyclerView day = schedule.findViewById(R.id.dailyschedule_recycler_view);
        // Both the daily rows and the day's project data must have arrived before anything is
        // read.
        HrServerRule.await(() -> day.getAdapter() != null && projects(schedule) != null);
        assertEquals(23, day.getAdapter().getItemCount());
        View dev = AttendanceTest.row(day, R.id.textempname, "Dev Raj");
        assertEquals("WORKING DAY 9 hrs", text(dev, R.id.workingday) + " " + text(dev, R.id.hours));

        // TemporalAdjusters.next always moves forward, so this is never today, even when today is
        // a Saturday.
        LocalDate saturday = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.SATURDAY));
        RecyclerView.Adapter<?> today = day.getAdapter();
        Object todaysProjects = projects(schedule);
        // Picks the date by calling the calendar's listener through reflection, as a tap on the
        // calendar would.
        HrServerRule.tap(schedule.findViewById(R.id.calendaticon));
        CalendarView calendar = ShadowDialog.getLatestDialog().findViewById(R.id.calendarView);
        ((CalendarView.OnDateChangeListener) AttendanceTest.field(AttendanceTest.field(calendar, "mDelegate"), "mOnDateChangeListener"))
                .onSelectedDayChange(calendar, saturday.getYear(), saturday.getMonthValue() - 1, saturday.getDayOfMonth());
        // Waits for new adapter and project objects, so the old day's data cannot pass for the
        // Saturday reply.
        HrServerRule.await(() -> day.getAdapter() != today && projects(schedule) != todaysProjects);
        // The date label shows day of month, full month name in the default locale, and year.
        assertEquals(saturday.getDayOfMonth() + " " + saturday.getMonth().getDisplayName(TextStyle.FULL, Locale.getDefault()) + " "
                + saturday.getYear(), text(schedule.getWindow().getDecorView(), R.id.tv_date));
        // The latest daily-schedule request must carry the Saturday in ISO form.
        assertEquals(saturday.toString(), server.calls.stream().filter(c -> c.path.endsWith("empScheduleDaily")).reduce((a, b) -> b).get().s("date"));
        assertEquals("REST DAY", text(AttendanceTest.row(day, R.id.textempname, "Ann Tan"), R.id.workingday));

        // With the projects tab chosen, the floating icon opens the day's project checklist.
        HrServerRule.tap(schedule.findViewById(R.id.projects));
        HrServerRule.tap(schedule.findViewById(R.id.floatingicon));
        RecyclerView checklist = ShadowDialog.getLatestDialog().findViewById(R.id.project_check_recyleview);
        assertEquals(List.of("Changi T5 Earthworks", "Tuas Reclamation Phase 3"), AttendanceTest.texts(checklist, R.id.name_text));
        ShadowDialog.getLatestDialog().dismiss();

        // The weekly view gives each employee a total and seven day rows.
        HrServerRule.tap(schedule.findViewById(R.id.weekley));
        RecyclerView week = schedule.findViewById(R.id.weekleyschedule_recycler_view);
        HrServerRule.await(() -> week.getAdapter() != null);
        View ann = AttendanceTest.row(week, R.id.tv_parent_item, "Ann Tan");
        assertEquals("45 hrs 0 mins", text(ann, R.id.tv_hours));
        assertEquals(7, ((RecyclerView) ann.findViewById(R.id.expand_recycle)).getAdapter().getItemCount());
        week.scrollToPosition(1);
        // The bottom bar turns off its parent's clipping; the lists' rows must still stay inside their own area.
        assertTrue(((ViewGroup) week.getParent()).getClipChildren());
        assertEquals("63 hrs 0 mins", text(AttendanceTest.row(week, R.id.tv_parent_item, "Dev Raj"), R.id.tv_hours));

        // In the weekly view, the floating icon shows the per-project list on the screen.
        HrServerRule.tap(schedule.findViewById(R.id.floatingicon));
        RecyclerView projects = schedule.findViewById(R.id.weekleyproject_recycler_view);
        HrServerRule.await(() -> projects.getAdapter() != null);
        View changi = AttendanceTest.row(projects, R.id.tv_parent_item, "Changi T5 Earthworks");
        RecyclerView shifts = changi.findViewById(R.id.expand_recycle);
        // Row 0 of a project's shifts is Monday, showing shift name, time range, staff required
        // and staff available.
        View monday = shifts.getLayoutManager().findViewByPosition(0);
        assertEquals("Night 19:00 - 04:00 6 5", text(monday, R.id.textempname) + " " + text(monday, R.id.time_range) + " "
                + text(monday, R.id.tv_required) + " " + text(monday, R.id.tv_available));
        // Tapping the shift loads its scheduled staff. The last call must name project 2 and the
        // Monday of the Saturday's ISO week.
        HrServerRule.tap(monday);
        HrServerRule.await(() -> {
            RecyclerView scheduled = ShadowDialog.getLatestDialog().findViewById(R.id.recy_view_project);
            return scheduled != null && scheduled.getAdapter() != null;
        });
        RecyclerView scheduled = ShadowDialog.getLatestDialog().findViewById(R.id.recy_view_project);
        assertEquals(5, scheduled.getAdapter().getItemCount());
        HrServer.Request view = server.calls.get(server.calls.size() - 1);
        assertEquals("2", view.s("projectId"));
        assertEquals(saturday.with(DayOfWeek.MONDAY).toString(), view.s("date"));

        // Back to the day: the week's project list goes, and the projects menu opens its popup again.
        ShadowDialog.getLatestDialog().dismiss();
        // Switching back to the day view must hide the weekly project list.
        HrServerRule.tap(schedule.findViewById(R.id.daily));
        HrServerRule.settle();
        assertEquals(View.GONE, projects.getVisibility());
        HrServerRule.tap(schedule.findViewById(R.id.projects));
        HrServerRule.tap(schedule.findViewById(R.id.floatingicon));
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.project_check_recyleview) != null);
    }

    /** The projects of the day for the popup, once their reply has arrived. */
    private static Object projects(Supervisor_Schedule schedule) {
        try {
            // Reads the private field by reflection. The waits rely on it staying null until the
            // projects reply has been handled.
            return AttendanceTest.field(schedule, "projectScheduleDailyData");
        } catch (Exception e) {
            // Reflection failures become assertion errors, so lambdas calling this need no checked
            // exception.
            throw new AssertionError(e);
        }
    }

    private static String text(View row, int id) {
        return ((android.widget.TextView) row.findViewById(id)).getText().toString();
    }
}
