/*
 * Drives the claims timesheet screen end to end under Robolectric, against a local HR server that
 * is started before each test and stopped after it. Each test acts as a user would, by tapping
 * views, filling dialogs and reading toasts. It then checks both the screen and what the server
 * recorded, either in its calls or in its stored "timesheetMonths" list. setUp signs a user in,
 * builds the activity and waits until the current month has been requested and drawn, so every
 * test starts from a loaded month. The rows() and text() helpers from TimesheetTest read
 * RecyclerView rows and view text.
 */
package com.gardevio.quickhrmobileapp;

import static com.gardevio.quickhrmobileapp.TimesheetTest.rows;
import static com.gardevio.quickhrmobileapp.TimesheetTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.SearchView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.gardevio.quickhrmobileapp.ClaimTimesheet.Claim_Total;
import com.gardevio.quickhrmobileapp.ClaimTimesheet.ClaimsTimesheetActivity;
import com.gardevio.quickhrmobileapp.ClaimTimesheet.Timesheet_Status;
import com.gardevio.quickhrmobileapp.Database.DatabaseHandler;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import hrserver.HrServer;

/** The monthly claims timesheet: day rows, claim types, a day's times and amounts, totals, submit, revert, yearly status. */
@RunWith(RobolectricTestRunner.class)
public class ClaimsTimesheetTest {

    /**
     * Shared by awaitMonth and month, which inspect server.calls and server.list to see what the
     * screen sent and what was saved.
     */
    private HrServer server;
    private ActivityController<ClaimsTimesheetActivity> controller;
    private ClaimsTimesheetActivity screen;

    @Before
    public void setUp() throws Exception {
        server = HrServerRule.start();
        // The sign-in is written to the app database before the activity is built, because setUp
        // expects the first load to send an addLogs request.
        TimesheetTest.signIn(new DatabaseHandler(RuntimeEnvironment.getApplication()), "ann.tan@gardevio.test", "Ann@2026", "101", "ann-key-1");
        controller = Robolectric.buildActivity(ClaimsTimesheetActivity.class).setup();
        screen = controller.get();
        // The key is formatted with Locale.ENGLISH so it matches the "MMM-yyyy" value the screen
        // sends, for example "Mar-" followed by the year, whatever the device locale is.
        awaitMonth(new SimpleDateFormat("MMM-yyyy", Locale.ENGLISH).format(new Date()));
    }

    @After
    public void tearDown() throws Exception {
        HrServerRule.stop(server);
    }

    private RecyclerView days() {
        return screen.findViewById(R.id.claimts_recycler_view);
    }

    /** Waits until the month has been asked for and its rows are shown. */
    private void awaitMonth(String yearMonth) throws InterruptedException {
        // All three conditions are needed: the request alone can arrive before the progress circle
        // hides and the adapter is attached, and reading rows then would race the UI.
        HrServerRule.await(() -> server.calls.stream().anyMatch(c -> c.path.endsWith("addLogs") && c.s("YearMonth").equals(yearMonth))
                && screen.findViewById(R.id.progress_circle).getVisibility() == View.GONE && days().getAdapter() != null);
    }

    private JsonObject month(String yearMonth) {
        // Returns the first month whose kind is "claims" and whose key matches, or null when none
        // is stored; the await conditions use null to mean the month has not been saved yet.
        for (JsonElement e : server.list("timesheetMonths")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("kind").getAsString().equals("claims") && m.get("yearMonth").getAsString().equals(yearMonth)) return m;
        }
        return null;
    }

    /** Opens a month of 2026 from the yearly status screen, as the user does, and returns the status shown for it. */
    private String openFromYearlyStatus(String monthName) throws Exception {
        HrServerRule.tap(screen.findViewById(R.id.timesheetstatus));
        // Robolectric records the started intent but does not launch the next activity, so the
        // status screen is built from the captured intent by hand.
        Intent open = HrServerRule.nextScreen(screen);
        assertEquals(Timesheet_Status.class.getName(), open.getComponent().getClassName());
        Activity status = Robolectric.buildActivity(Timesheet_Status.class, open).setup().get();
        Spinner years = status.findViewById(R.id.status_spineer);
        // If no spinner item equals the year, the selection stays as it was and the await below
        // times out.
        for (int i = 0; i < years.getCount(); i++) if ("2026".equals(years.getItemAtPosition(i))) years.setSelection(i);
        RecyclerView months = status.findViewById(R.id.recycle_statusclaims);
        // Waits for the status request for that year and for at least eleven month rows, so the
        // month being looked up has been bound.
        HrServerRule.await(() -> server.calls.stream().anyMatch(c -> c.path.endsWith("claimTimesheetStatus") && c.s("year").equals("2026"))
                && months.getAdapter() != null && months.getAdapter().getItemCount() >= 11);
        HrServerRule.settle();
        // get() throws when no row carries this month name, which fails the test at the lookup.
        View row = rows(months).stream().filter(r -> text(r, R.id.textminthname).equals(monthName)).findFirst().get();
        String shown = text(row, R.id.status);
        HrServerRule.tap(row.findViewById(R.id.linear_detils));
        // Tapping a month row must finish the status screen, handing control back to the
        // timesheet.
        assertTrue(status.isFinishing());
        // Pausing and resuming the timesheet stands in for returning to it, and the resumed screen
        // then loads the chosen month.
        controller.pause().resume();
        // The key is built from the first three letters, so "November" becomes "Nov-" followed by
        // the year, matching the English "MMM-yyyy" form.
        awaitMonth(monthName.substring(0, 3) + "-2026");
        return shown;
    }

    private static int colour(View row) {
        // Assumes the row background is a ColorDrawable; any other drawable makes the cast throw
        // and fails the test.
        return ((ColorDrawable) row.findViewById(R.id.row_linear_cts).getBackground()).getColor();
    }

    @Test
    public void yearlyStatusOpensAMonthWhoseRowsAreColouredByDay() throws Exception {
        assertEquals("Draft", openFromYearlyStatus("May"));
        assertEquals("May, 2026", text(screen, R.id.calim_text_date));
        List<View> rows = rows(days());
        assertEquals("01", text(rows.get(0), R.id.date));
        // Day rows are coloured by kind of day, so the first three days, a plain day and day
        // eleven each get their own colour.
        assertEquals(0xFFCEECFE, colour(rows.get(0)));
        assertEquals(0xFFE8FFF2, colour(rows.get(1)));
        assertEquals(0xFFFFD7D0, colour(rows.get(2)));
        assertEquals(0xFFFFFFFF, colour(rows.get(3)));
        assertEquals(0xFFEEFAD0, colour(rows.get(10)));
        // Day eleven is a Medical leave day and takes no click listener, so it cannot be opened
        // for editing.
        assertEquals("Medical", text(rows.get(10), R.id.leave_type));
        assertFalse(rows.get(10).hasOnClickListeners());
    }

    /** Opens the claim types from the dollar icon and ticks the first two. */
    private AlertDialog tickTwoClaimTypes() {
        HrServerRule.tap(screen.findViewById(R.id.dollar));
        AlertDialog types = ShadowAlertDialog.getLatestAlertDialog();
        // Each claim type is one row holding a checkbox; the first two rows are ticked here.
        List<View> boxes = rows(types.findViewById(R.id.chckbox_recyleview));
        HrServerRule.tap(boxes.get(0).findViewById(R.id.eqp_check_box));
        HrServerRule.tap(boxes.get(1).findViewById(R.id.eqp_check_box));
        return types;
    }

    @Test
    public void pickClaimTypesEditADayAndSeeTheTotals() throws Exception {
        AlertDialog types = tickTwoClaimTypes();
        // The counter reads ticked types over all types, so two ticks out of three types shows "2
        // of 3".
        assertEquals("2 of 3", text(types.findViewById(R.id.count), R.id.count));
        // A search that hides Transport still keeps it ticked.
        ((SearchView) types.findViewById(R.id.list_search)).setQuery("Meal", false);
        // OK is pressed while the filter still hides Transport, so the later checks show that the
        // hidden tick survives.
        HrServerRule.tap(types.findViewById(R.id.btn_ok));

        HrServerRule.tap(rows(days()).get(0));
        AlertDialog day = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) day.findViewById(R.id.in_time)).setText("17:00");
        ((EditText) day.findViewById(R.id.out_time)).setText("08:00");
        HrServerRule.tap(day.findViewById(R.id.apply));
        // An out time earlier than the in time is refused with a toast, and the dialog stays open.
        HrServerRule.await(() -> "Out time must be later than in time".equals(ShadowToast.getTextOfLatestToast()));
        // The refused day can be applied again.
        assertTrue(day.findViewById(R.id.apply).isEnabled());
        HrServerRule.tap(day.findViewById(R.id.cancel));

        HrServerRule.tap(rows(days()).get(0));
        day = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) day.findViewById(R.id.in_time)).setText("08:00");
        ((EditText) day.findViewById(R.id.out_time)).setText("19:30");
        // The amounts list holds only the ticked claim types, and Meal Allowance comes first.
        List<View> amounts = rows(day.findViewById(R.id.claims_amount_recycle));
        assertEquals("Meal Allowance", text(amounts.get(0), R.id.claims_name));
        ((EditText) amounts.get(0).findViewById(R.id.amount)).setText("12.50");
        HrServerRule.tap(day.findViewById(R.id.apply));
        HrServerRule.await(() -> "Timesheet saved".equals(ShadowToast.getTextOfLatestToast()));
        // Advances the main looper clock by two seconds so that delayed work posted after saving
        // runs before the rows are read again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // From 08:00 to 19:30 is 11:30; taking off the 01:00 break gives 10:30, and the 02:30
        // overtime leaves 08:00 as normal hours.
        HrServerRule.await(() -> "10:30".equals(text(rows(days()).get(0), R.id.text_totalhours)));
        View first = rows(days()).get(0);
        assertEquals("Break - 01:00", text(first, R.id.break_time));
        assertEquals("OT - 02:30", text(first, R.id.ot_time));
        // The two ticked types are saved on the month as the comma-joined value "3,7".
        assertEquals("3,7", month(new SimpleDateFormat("MMM-yyyy", Locale.ENGLISH).format(new Date())).get("selectedClaims").getAsString());

        RecyclerView list = days();
        // One scrollBy may not lay out the far end of the list, so the scroll repeats until
        // adapter position 31, which holds the total claims view, is bound.
        HrServerRule.await(() -> {
            list.scrollBy(0, 100000);
            return list.getLayoutManager().findViewByPosition(31) != null;
        });
        HrServerRule.tap(list.getLayoutManager().findViewByPosition(31).findViewById(R.id.total_claims));
        Intent totals = HrServerRule.nextScreen(screen);
        Activity total = Robolectric.buildActivity(Claim_Total.class, totals).setup().get();
        List<View> lines = rows(total.findViewById(R.id.recycle_total));
        // The totals screen lists one line for each ticked type, so there are two lines and the
        // Meal line carries the 12.50 entered.
        assertEquals(2, lines.size());
        assertEquals("Meal Allowance", text(lines.get(0), R.id.txt_claimname));
        assertTrue(text(lines.get(0), R.id.txt_amount).contains("12.50"));
    }

    @Test
    public void clearDuringASearchUnticksTheHiddenClaimsToo() throws Exception {
        AlertDialog types = tickTwoClaimTypes();
        SearchView search = types.findViewById(R.id.list_search);
        search.setQuery("Meal", false);
        // Clear is pressed while the filter shows only Meal, yet it also unticks Transport, which
        // the filter hides.
        HrServerRule.tap(types.findViewById(R.id.clear));
        // The query is emptied before OK so the full list is in view when the selection is
        // confirmed.
        search.setQuery("", false);
        HrServerRule.tap(types.findViewById(R.id.btn_ok));

        HrServerRule.tap(rows(days()).get(0));
        // With no type ticked, the day dialog hides its claims row entirely.
        assertEquals(View.GONE, ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.claims_row).getVisibility());
    }

    @Test
    public void submitAsksForMailToAndBodyThenLocksTheMonth() throws Exception {
        ((EditText) screen.findViewById(R.id.employe_remarks)).setText("All site days");
        HrServerRule.tap(screen.findViewById(R.id.submit_dashboad));
        AlertDialog mail = ShadowAlertDialog.getLatestAlertDialog();
        // Validation checks the mail-to field first and the body second, each with its own toast,
        // and the submit goes ahead only when both are filled.
        HrServerRule.tap(mail.findViewById(R.id.ok_btn));
        assertEquals("Please enter the mail id", ShadowToast.getTextOfLatestToast());
        ((EditText) mail.findViewById(R.id.to_editext)).setText("hr@gardevio.test");
        HrServerRule.tap(mail.findViewById(R.id.ok_btn));
        assertEquals("Please enter the mail body", ShadowToast.getTextOfLatestToast());
        ((EditText) mail.findViewById(R.id.body_editext)).setText("My timesheet");
        HrServerRule.tap(mail.findViewById(R.id.ok_btn));

        String yearMonth = new SimpleDateFormat("MMM-yyyy", Locale.ENGLISH).format(new Date());
        // Waits until the month is stored and the submit button is disabled, since the save
        // completes in the background.
        HrServerRule.await(() -> month(yearMonth) != null && !screen.findViewById(R.id.submit_dashboad).isEnabled());
        // A submitted month is stored with logsStatus "1" along with the remarks typed before
        // submitting.
        assertEquals("1", month(yearMonth).get("logsStatus").getAsString());
        assertEquals("All site days", month(yearMonth).get("empRemarks").getAsString());
        assertEquals("View Document", text(screen, R.id.uplaoddoc));
        HrServerRule.tap(rows(days()).get(0));
        // Once submitted, the month is locked: a day dialog still opens, but its apply button is
        // disabled.
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.apply).isEnabled());
    }

    @Test
    public void submitWithAFileSendsItAsTheAttachment() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "receipts.pdf");
        // A small file is written to the cache directory so that its exact length can be compared
        // after upload.
        Files.write(file.toPath(), "%PDF-1.4 meal receipts".getBytes());
        HrServerRule.tap(screen.findViewById(R.id.uplaoddoc));
        // Picks the first entry of the upload chooser, which starts a document picker for a
        // result.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The picker's result is fed back by hand with the file's Uri, standing in for a user
        // choice; the eye icon then shows that a file is attached.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.view_eye).getVisibility());

        HrServerRule.tap(screen.findViewById(R.id.submit_dashboad));
        AlertDialog mail = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) mail.findViewById(R.id.to_editext)).setText("hr@gardevio.test");
        ((EditText) mail.findViewById(R.id.body_editext)).setText("With receipts");
        HrServerRule.tap(mail.findViewById(R.id.ok_btn));
        String yearMonth = new SimpleDateFormat("MMM-yyyy", Locale.ENGLISH).format(new Date());
        HrServerRule.await(() -> month(yearMonth) != null && !screen.findViewById(R.id.submit_dashboad).isEnabled());
        // The stored attachment size equals the file's length, showing that the whole file was
        // sent with the submit.
        assertEquals(file.length(), month(yearMonth).get("attachmentSize").getAsLong());
        assertEquals("1", month(yearMonth).get("logsStatus").getAsString());
    }

    @Test
    public void aMonthPickedInChineseIsAskedForInEnglish() throws Exception {
        // The default locale is switched to Chinese so the month the user picks would format
        // differently, which checks that the request key stays in English.
        Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
        HrServerRule.tap(screen.findViewById(R.id.claimsts_text_calendar));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month index 2 is March, which has 31 days and so 31
        // rows.
        picker.updateDate(2026, 2, 1);
        HrServerRule.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        awaitMonth("Mar-2026");
        assertEquals(31, days().getAdapter().getItemCount());
    }

    @Test
    public void aRejectedMonthCanBeRevertedToDraft() throws Exception {
        assertEquals("Rejected", openFromYearlyStatus("November"));
        assertEquals("Add the meal receipts", text(screen, R.id.sup_remarks));
        // A rejected month shows the supervisor's remarks and relabels the submit button as
        // Revert.
        assertEquals("Revert", text(screen, R.id.submit_dashboad));
        HrServerRule.tap(screen.findViewById(R.id.submit_dashboad));
        // Revert asks for confirmation, and only the positive button sends it.
        HrServerRule.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        HrServerRule.await(() -> "Submit".equals(text(screen, R.id.submit_dashboad)));
        // Reverting stores logsStatus "0" and re-enables the button under its Submit label, so the
        // month can be edited and submitted again.
        assertEquals("0", month("Nov-2026").get("logsStatus").getAsString());
        assertTrue(screen.findViewById(R.id.submit_dashboad).isEnabled());
    }
}
