/*
 * Tests the overtime timesheet screen against the local HR server: loading the current month,
 * editing and saving one day, submitting the month, and reopening a month from the yearly status
 * list. setUp signs the employee into the local database before the activity is built, then waits
 * until the current month's rows are loaded. Tests then drive the screen and its dialogs and check
 * both the views and the records the server keeps in its lists, "otLogs" and "timesheetMonths".
 * Row views come from TimesheetTest.rows and texts from TimesheetTest.text.
 */
package com.gardevio.quickhrmobileapp;

import static com.gardevio.quickhrmobileapp.TimesheetTest.rows;
import static com.gardevio.quickhrmobileapp.TimesheetTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.gardevio.quickhrmobileapp.Activitys.OtTimesheetStatus;
import com.gardevio.quickhrmobileapp.Database.DatabaseHandler;
import com.gardevio.quickhrmobileapp.Timesheet.OT_Timesheet;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import hrserver.HrServer;

/** The OT timesheet: a month's rows, editing and saving a day, submitting the month, and the yearly status. */
@RunWith(RobolectricTestRunner.class)
public class OtTimesheetTest {

    /**
     * JUnit builds a new instance for each test, so this is worked out per test. It uses the short
     * English month form that the server request carries, the same form as the "Oct-2026" passed
     * in the yearly test.
     */
    private final String thisMonth = new SimpleDateFormat("MMM-yyyy", Locale.ENGLISH).format(new Date());
    private HrServer server;
    private ActivityController<OT_Timesheet> controller;
    private OT_Timesheet screen;

    @Before
    public void setUp() throws Exception {
        server = HrServerRule.start();
        // Runs before the activity is built, so the screen already finds a signed-in employee in
        // the local database during setup.
        TimesheetTest.signIn(new DatabaseHandler(RuntimeEnvironment.getApplication()), "ann.tan@gardevio.test", "Ann@2026", "101", "ann-key-1");
        controller = Robolectric.buildActivity(OT_Timesheet.class).setup();
        screen = controller.get();
        awaitMonth(thisMonth);
    }

    @After
    public void tearDown() throws Exception {
        HrServerRule.stop(server);
    }

    private RecyclerView days() {
        return screen.findViewById(R.id.otrecycleview);
    }

    private void awaitMonth(String yearMonth) throws InterruptedException {
        // All three conditions are needed: the request for the month may be logged before its rows
        // are drawn, and the spinner hides only once loading is done. Used again after the month
        // changes, keyed on the new month.
        HrServerRule.await(() -> server.calls.stream().anyMatch(c -> c.path.endsWith("getOtLogs") && c.s("on_date").equals(yearMonth))
                && screen.findViewById(R.id.progress_circle).getVisibility() == View.GONE && days().getAdapter() != null);
    }

    private JsonObject month(String yearMonth) {
        // Scans the server's stored month records for the overtime record of that month. It
        // returns null until the month has been submitted, so a wait can poll it safely.
        for (JsonElement e : server.list("timesheetMonths")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("kind").getAsString().equals("ot") && m.get("yearMonth").getAsString().equals(yearMonth)) return m;
        }
        return null;
    }

    /** Picks a time in the day dialog's picker, for the in (or out) time. */
    private static void pick(AlertDialog day, int icon, int hour, int minute) {
        // The icon opens the picker and the gettime tap confirms it. Without that tap the chosen
        // time never reaches the dialog's in or out field.
        HrServerRule.tap(day.findViewById(icon));
        TimePicker picker = day.findViewById(R.id.timepicker);
        picker.setHour(hour);
        picker.setMinute(minute);
        HrServerRule.tap(day.findViewById(R.id.gettime));
    }

    @Test
    public void editADayRefusesOutBeforeInAndNoLocationThenSaves() throws Exception {
        // The header uses the device's default locale and the full month name, unlike the short
        // form the server request uses.
        assertEquals(new SimpleDateFormat("MMMM, yyyy", Locale.getDefault()).format(new Date()), text(screen, R.id.attendace_text_date));
        HrServerRule.tap(rows(days()).get(0));
        AlertDialog day = ShadowAlertDialog.getLatestAlertDialog();
        HrServerRule.await(() -> true);
        Spinner supervisor = day.findViewById(R.id.sp_supv);
        // The day dialog opens with a supervisor already chosen in the spinner.
        assertEquals("Ben Lim", supervisor.getSelectedItem());
        pick(day, R.id.time_in_icon, 18, 0);
        // An out time of 17:30 before an in time of 18:00 is refused with a toast, and the
        // rejected out time is cleared rather than kept.
        pick(day, R.id.time_out_icon, 17, 30);
        assertEquals("Please check hours time", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(day.findViewById(R.id.tv_outtime), R.id.tv_outtime));
        // With 18:00 to 20:30 the day comes to 2 h 30 min, shown as "02:30" both in the row and in
        // the month total once saved.
        pick(day, R.id.time_out_icon, 20, 30);
        HrServerRule.tap(day.findViewById(R.id.saveot));
        // Save is refused while the location is empty, even when both times are valid.
        assertEquals("Please enter location", ShadowToast.getTextOfLatestToast());

        ((EditText) day.findViewById(R.id.ed_location)).setText("Tuas site, gate 2");
        HrServerRule.tap(day.findViewById(R.id.saveot));
        HrServerRule.await(() -> "02:30".equals(text(screen, R.id.totalhours)));
        assertEquals("OT hours saved", ShadowToast.getTextOfLatestToast());
        View first = rows(days()).get(0);
        assertEquals("18:00", text(first, R.id.text_clockintime));
        assertEquals("20:30", text(first, R.id.text_clockouttime));
        assertEquals("02:30", text(first, R.id.text_hours));
        // The newest entry in the server's otLogs is the one just saved. It keeps the typed
        // location and the id of the supervisor preselected in the spinner.
        JsonObject saved = server.list("otLogs").get(server.list("otLogs").size() - 1).getAsJsonObject();
        assertEquals("Tuas site, gate 2", saved.get("location").getAsString());
        assertEquals("202", saved.get("supervisorId").getAsString());
    }

    @Test
    public void submitWithRemarksLocksTheMonth() throws Exception {
        ((EditText) screen.findViewById(R.id.employe_remarks)).setText("Concrete pour overtime");
        HrServerRule.tap(screen.findViewById(R.id.send));
        // Send only opens a confirmation dialog; the month is submitted once its yes button is
        // tapped.
        HrServerRule.tap(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.yes));
        // The month record appears on the server only on submit, and the send button hides once
        // the screen knows the month is locked.
        HrServerRule.await(() -> month(thisMonth) != null && screen.findViewById(R.id.send).getVisibility() == View.INVISIBLE);
        // A submitted month has logsStatus "1", and the employee's remarks are stored on the month
        // record.
        assertEquals("1", month(thisMonth).get("logsStatus").getAsString());
        assertEquals("Concrete pour overtime", month(thisMonth).get("empRemarks").getAsString());
        assertFalse(screen.findViewById(R.id.employe_remarks).isEnabled());
        HrServerRule.tap(rows(days()).get(0));
        // After submission a day can still be opened, but its save button is disabled.
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.saveot).isEnabled());
    }

    @Test
    public void yearlyStatusListsTheMonthsAndOpensOne() throws Exception {
        HrServerRule.tap(screen.findViewById(R.id.img_status));
        // The status icon starts OtTimesheetStatus, which is then built from that very intent.
        Intent open = HrServerRule.nextScreen(screen);
        assertEquals(OtTimesheetStatus.class.getName(), open.getComponent().getClassName());
        Activity status = Robolectric.buildActivity(OtTimesheetStatus.class, open).setup().get();
        Spinner years = status.findViewById(R.id.ot_status_year);
        // Picks the 2026 entry by its text, so the test does not depend on where the year sits in
        // the spinner.
        for (int i = 0; i < years.getCount(); i++) if ("2026".equals(years.getItemAtPosition(i))) years.setSelection(i);
        RecyclerView months = status.findViewById(R.id.ot_status_list);
        // The wait needs at least eleven months listed, so the row read next at index 9 exists.
        HrServerRule.await(() -> server.calls.stream().anyMatch(c -> c.path.endsWith("otLogsStatus") && c.s("year").equals("2026"))
                && months.getAdapter() != null && months.getAdapter().getItemCount() >= 11);
        // Rows run from January at index 0, so index 9 is October.
        View october = rows(months).get(9);
        assertEquals("October", text(october, R.id.textminthname));
        assertEquals("Approved", text(october, R.id.status));
        assertEquals("Draft", text(rows(months).get(0), R.id.status));
        HrServerRule.tap(october.findViewById(R.id.linear_detils));
        // Choosing a month closes the status screen and hands control back to the timesheet.
        assertTrue(status.isFinishing());

        // Pausing and resuming the timesheet, as when the status screen closes on a device, makes
        // it load the chosen month; awaitMonth then waits for that month's request.
        controller.pause().resume();
        awaitMonth("Oct-2026");
        HrServerRule.await(() -> "03:30".equals(text(screen, R.id.totalhours)));
        // Row 4, the fifth day of October, holds the 03:30 that makes up the whole month total.
        assertEquals("03:30", text(rows(days()).get(4), R.id.text_hours));
        assertEquals("Approved", text(screen, R.id.sup_remarks));
        // An approved month keeps the send button hidden.
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.send).getVisibility());
    }
}
