/*
 * Drives the leave screens end to end under Robolectric against a local HTTP server, checking both
 * what each screen shows and what the server holds afterwards. Before each test the server is
 * started, its seeded leave and credit dates are shifted onto the current and previous year, and
 * an employee is stored in the app's database as signed in. Switching accounts mid-test goes
 * through the same sign-in helper, which resets those tables first. Screens are built directly or
 * from the intent the previous screen started, and network replies are awaited with polling
 * helpers rather than fixed sleeps. Assertions read rows, toasts, the server's stored records, or
 * a balance fetched through the app's own API client.
 */
package com.gardevio.quickhrmobileapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardevio.quickhrmobileapp.API.RetrofitClient;
import com.gardevio.quickhrmobileapp.Activitys.Announcement_attach;
import com.gardevio.quickhrmobileapp.Activitys.Apply_Leave;
import com.gardevio.quickhrmobileapp.Activitys.Approve_Leave;
import com.gardevio.quickhrmobileapp.Activitys.DetailsOfLeave;
import com.gardevio.quickhrmobileapp.Activitys.Leave_Rejected;
import com.gardevio.quickhrmobileapp.Activitys.Leave_fragment_new;
import com.gardevio.quickhrmobileapp.Activitys.Leaves_View_Balance;
import com.gardevio.quickhrmobileapp.Activitys.Pending_Approve_Leaves;
import com.gardevio.quickhrmobileapp.Activitys.ReEditLeave;
import com.gardevio.quickhrmobileapp.Activitys.View_Leave;
import com.gardevio.quickhrmobileapp.Database.DatabaseHandler;
import com.gardevio.quickhrmobileapp.Models.Leave_Detials_model;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.eazegraph.lib.charts.PieChart;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.Calendar;

import cn.pedant.SweetAlert.SweetAlertDialog;
import hrserver.HrServer;

/** Leave: totals and pie, apply, my leaves, delete, re-edit, approved and rejected by year, balance, approver's list, approve or reject. */
@RunWith(RobolectricTestRunner.class)
public class LeaveTest {

    /**
     * Read once when the class loads, so the seed shift and every date the tests build, pick or
     * expect use the same year, even if a run crosses a year boundary.
     */
    private static final int Y = Calendar.getInstance().get(Calendar.YEAR);
    private HrServer server;
    private DatabaseHandler db;

    @Before
    public void setUp() throws Exception {
        server = HrServerRule.start();
        // the seed's leaves and credits are of 2026 and 2025: move them to this year and the last
        for (String list : new String[]{"leaves", "offInLieu"}) {
            // Keys a record lacks are skipped by has(), so leaves (from_date, to_date) and credits
            // (date) share one loop; with the current year one past the seed's, every date moves
            // forward one year. LocalDate.plusYears clamps the 29th of February to the 28th when
            // the target year is not a leap year.
            for (JsonElement e : server.list(list)) {
                for (String key : new String[]{"from_date", "to_date", "date"}) {
                    JsonObject o = e.getAsJsonObject();
                    if (o.has(key)) o.addProperty(key, LocalDate.parse(o.get(key).getAsString()).plusYears(Y - 2026).toString());
                }
            }
        }
        // Built on the Robolectric application context; signIn writes the signed-in employee
        // through it.
        db = new DatabaseHandler(RuntimeEnvironment.getApplication());
        // Every test starts signed in as employee 101; the approver tests switch to employee 202
        // and back.
        signIn("ann.tan@gardevio.test", "Ann@2026", "101", "ann-key-1");
    }

    @After
    public void tearDown() throws Exception {
        HrServerRule.stop(server);
    }

    private void signIn(String email, String password, String employeeId, String authkey) throws Exception {
        // Tables are cleared first, so that when accounts switch mid-test only the newly inserted
        // employee is stored.
        db.resetTables();
        db.inseremployee(email, employeeId, "1", authkey, CheckingListTest.loginList(email, password));
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() runs the activity through create, start and resume, so the screen's opening
        // requests are issued before the test looks at it; a null intent becomes an empty one.
        return Robolectric.buildActivity(screen, intent == null ? new Intent() : intent).setup().get();
    }

    private static void awaitText(View screen, int id, String text) throws InterruptedException {
        // Polls until the text matches exactly, so "9" and "9.0" count as different.
        HrServerRule.await(() -> text.equals(((TextView) screen.findViewById(id)).getText().toString()));
    }

    private static void idle() {
        // Runs the tasks queued on Robolectric's paused main looper, such as posted listener
        // callbacks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row view at a position, laid out. */
    private static View row(RecyclerView list, int position) {
        // RecyclerView creates and binds view holders only during layout, so the list is measured
        // and laid out at a fixed 1080 by 6000 pixels before each lookup. The tall height lets
        // every row of these short lists be bound, and laying out again on each call picks up
        // adapter changes. findViewHolderForAdapterPosition returns null for a position that is
        // not bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int count(RecyclerView list) {
        // -1 stands for "no adapter yet", so a wait for a count of zero or more cannot pass before
        // the list is wired.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** Picks a spinner item as the framework does on a device: selected at once, the listener told once. */
    private static void choose(Spinner spinner, String item) {
        // Matches on the item's string form. The loop does not stop at the first hit, so a
        // repeated label ends on its last position, and an unknown label leaves the selection as
        // it was.
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (String.valueOf(spinner.getAdapter().getItem(i)).equals(item)) spinner.setSelection(i, false);
        }
        // The selection listener runs from a posted task, so the idle lets it fire before the
        // caller continues.
        idle();
    }

    /** Taps a date field, sets the date its picker offers and, as a user waits for the day count, lets its reply arrive before the next step. */
    private static void pickDate(View field, int day, int month) throws Exception {
        HrServerRule.tap(field);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 3 is passed as 2; the year is always Y.
        picker.updateDate(Y, month - 1, day);
        // Clicking the positive button delivers onDateSet to the screen, as a user's OK would.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        HrServerRule.settle();
    }

    private static String date(int day, int month) {
        // Two-digit day and month, then the year: date(9, 3) gives "09/03/" followed by the
        // current year, the form the screens display.
        return String.format("%02d/%02d/%d", day, month, Y);
    }

    /**
     * Clicks the confirm button of the latest SweetAlertDialog; delete, approve and reject ask for
     * this before acting.
     */
    private static void confirm() {
        ((SweetAlertDialog) ShadowDialog.getLatestDialog()).findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
    }

    /** Ann's figures of a leave type this year, from the stand-in. */
    private static JsonObject balance(String type) throws Exception {
        // execute() makes the call synchronously, so the figures are read straight from the
        // server, independent of any screen.
        JsonObject reply = RetrofitClient.getInstance().getMyApi()
                .getleavebalance(new Leave_Detials_model("1", "101", String.valueOf(Y), "Android", "ann-key-1")).execute().body();
        // The reply's data[0].leaves object is keyed by leave type name.
        return reply.getAsJsonArray("data").get(0).getAsJsonObject().getAsJsonObject("leaves").getAsJsonObject(type);
    }

    private JsonObject leave(String id) {
        // Finds a leave record by its id field.
        return server.find("leaves", "id", id);
    }

    private JsonObject lastLeave() {
        // The tests read the list's last entry as the leave just submitted or edited.
        return server.list("leaves").get(server.list("leaves").size() - 1).getAsJsonObject();
    }

    // ---- totals and pie ----

    private static MainActivity dashboard() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its view exists for
        // findFragmentById().getView() as soon as this returns.
        home.getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new Leave_fragment_new()).commitNow();
        return home;
    }

    private static GridView tiles(MainActivity home, int count) throws InterruptedException {
        GridView tiles = home.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView().findViewById(R.id.grid_leave);
        // Waits until exactly count tiles are loaded: five for the regular employee and six for
        // the approver in this data.
        HrServerRule.await(() -> tiles.getAdapter() != null && tiles.getAdapter().getCount() == count);
        return tiles;
    }

    @Test
    public void totalsAndPieAreTheStandInSumsAndOnlyTheApproverSeesTheApproverMenu() throws Exception {
        MainActivity home = dashboard();
        View leave = home.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView();
        // Medical (14) and No Pay are left out of total and available: Annual 14 + Off In Lieu 2 + Time Off 16
        awaitText(leave, R.id.txt_pending2_leave, "32.0");
        assertEquals("27.0", text(leave, R.id.txt_available));
        assertEquals("6.0", text(leave, R.id.txt_appiled_leave));
        assertEquals("4.0", text(leave, R.id.txt_approve_leave));
        assertEquals("1.0", text(leave, R.id.txt_rejected_leave));
        assertEquals("2.0", text(leave, R.id.txt_pending_leave));
        assertEquals(6, ((PieChart) leave.findViewById(R.id.piechart_leave)).getData().size());
        GridView tiles = tiles(home, 5);
        Class<?>[] screens = {Apply_Leave.class, View_Leave.class, Leaves_View_Balance.class, Approve_Leave.class, Leave_Rejected.class};
        // Tiles are clicked by position, so the order of screens must match the grid's order;
        // nextScreen reads the intent each click started.
        for (int i = 0; i < screens.length; i++) {
            tiles.performItemClick(null, i, i);
            assertEquals(screens[i].getName(), HrServerRule.nextScreen(home).getComponent().getClassName());
        }

        // in 中文 the approver's last tile has a label of its own, and its icon and screen
        signIn("ben.lim@gardevio.test", "Ben@2026", "202", "ben-key-1");
        // The language preference is written with commit(), which is synchronous, before the
        // second dashboard is built, so that activity reads it at creation.
        home.getSharedPreferences("settings", 0).edit().putString("My_Lang", "zh").commit();
        MainActivity bens = dashboard();
        // getView with no parent builds the last tile straight from the adapter, without needing a
        // laid-out child.
        View last = tiles(bens, 6).getAdapter().getView(5, null, null);
        assertEquals("待审批", text(last, R.id.text_name));
        assertEquals(bens.getString(R.string.font_aprove_pending), text(last, R.id.text_img));
        tiles(bens, 6).performItemClick(null, 5, 5);
        assertEquals(Pending_Approve_Leaves.class.getName(), HrServerRule.nextScreen(bens).getComponent().getClassName());
    }

    // ---- apply ----

    private Apply_Leave apply(String type) throws Exception {
        Apply_Leave apply = open(Apply_Leave.class, null);
        Spinner types = apply.findViewById(R.id.type_spinner);
        // Both the six leave types and the first account's Annual balance of 9 must arrive before
        // choosing; otherwise choose would find no matching item.
        HrServerRule.await(() -> types.getAdapter() != null && types.getAdapter().getCount() == 6);
        awaitText(apply.getWindow().getDecorView(), R.id.txt_balance_number, "9");
        choose(types, type);
        // Choosing a type sends a new balance request, which is settled before the caller reads
        // the figure.
        HrServerRule.settle();
        return apply;
    }

    private static void submit(Activity apply) throws InterruptedException {
        HrServerRule.tap(apply.findViewById(R.id.submitLeaveRequest));
        // Runs the main-thread work queued by the tap, such as validation toasts, before the
        // caller asserts.
        idle();
    }

    private static void awaitHome(Activity apply) throws InterruptedException {
        // A successful submit returns to the home activity; nextScreen yields the intent that
        // started it.
        assertEquals(MainActivity.class.getName(), HrServerRule.nextScreen(apply).getComponent().getClassName());
    }

    @Test
    public void applyFullDayOverSeveralDaysShowsInBalanceAndPendingList() throws Exception {
        Apply_Leave apply = apply("Annual");
        // A full-day type hides the hours field.
        assertTrue(!apply.findViewById(R.id.txt_no_of_hour).isShown());
        pickDate(apply.findViewById(R.id.from_date), 9, 3);
        pickDate(apply.findViewById(R.id.to_date), 11, 3);
        // Days 9 to 11 of month 3 count inclusively as 3.
        awaitText(apply.getWindow().getDecorView(), R.id.txt_days, "3");
        // The displayed balance is unchanged by picking dates; only the server's figures change on
        // submit.
        awaitText(apply.getWindow().getDecorView(), R.id.txt_balance_number, "9");
        ((EditText) apply.findViewById(R.id.remarks)).setText("Wedding");
        submit(apply);
        awaitHome(apply);
        assertEquals("Leave applied successfully", ShadowToast.getTextOfLatestToast());
        JsonObject stored = lastLeave();
        assertEquals(Y + "-03-09", stored.get("from_date").getAsString());
        assertEquals("3", stored.get("no_of_days_applied").getAsString());
        // A new leave is stored with status "0", the pending state that the rejected-row re-edit
        // below restores.
        assertEquals("0", stored.get("status").getAsString());
        // Available 9 less the 3 days applied gives 6, and pending 2 plus 3 gives 5.
        assertEquals(6, balance("Annual").get("available").getAsInt());
        assertEquals(5, balance("Annual").get("Pending").getAsInt());
        RecyclerView mine = open(View_Leave.class, null).findViewById(R.id.view_leave_recycler);
        // The account's four leaves of this year plus the new one; the new range is expected in
        // the second row.
        HrServerRule.await(() -> count(mine) == 5);
        assertEquals(date(9, 3) + " - " + date(11, 3), text(row(mine, 1), R.id.leave_date));
    }

    @Test
    public void applyHalfDayAm() throws Exception {
        Apply_Leave apply = apply("Annual");
        pickDate(apply.findViewById(R.id.from_date), 16, 3);
        pickDate(apply.findViewById(R.id.to_date), 16, 3);
        HrServerRule.tap(apply.findViewById(R.id.switchButton_halfday));
        // Equal from and to dates with half-day switched on count as 0.5.
        awaitText(apply.getWindow().getDecorView(), R.id.txt_days, "0.5");
        submit(apply);
        awaitHome(apply);
        JsonObject stored = lastLeave();
        assertEquals("0.5", stored.get("no_of_days_applied").getAsString());
        assertEquals("1", stored.get("IsHalfday").getAsString());
        assertEquals("1", stored.get("day_meridian").getAsString());
    }

    @Test
    public void applyHours() throws Exception {
        Apply_Leave apply = apply("Time Off");
        // Time Off is counted in hours: its balance shows 16, and the from/to fields are hidden in
        // favour of a single day field.
        awaitText(apply.getWindow().getDecorView(), R.id.txt_balance_number, "16");
        assertTrue(!apply.findViewById(R.id.from_date).isShown());
        pickDate(apply.findViewById(R.id.img_date_hrsapply_cal), 6, 4);
        ((EditText) apply.findViewById(R.id.txt_no_of_hour)).setText("4");
        submit(apply);
        awaitHome(apply);
        JsonObject stored = lastLeave();
        assertEquals(Y + "-04-06", stored.get("from_date").getAsString());
        assertEquals("1", stored.get("applied_type").getAsString());
        assertEquals("4", stored.get("applied_hours").getAsString());
        // 16 hours less the 4 applied leaves 12.
        assertEquals(12, balance("Time Off").get("available").getAsInt());

        View_Leave screen = open(View_Leave.class, null);
        RecyclerView mine = screen.findViewById(R.id.view_leave_recycler);
        HrServerRule.await(() -> count(mine) == 5);
        int timeOff = 0;
        while (!text(row(mine, timeOff), R.id.leave_type).equals("Time Off")) timeOff++;
        HrServerRule.tap(row(mine, timeOff).findViewById(R.id.img_edit));
        // The edit screen is built from the intent started by the row's edit button, which carries
        // that leave.
        ReEditLeave reEdit = open(ReEditLeave.class, HrServerRule.nextScreen(screen));
        // The file is written to the activity's cache directory, so the file Uri handed back as
        // the pick result can be read during the test.
        File note = new File(reEdit.getCacheDir(), "rota.txt");
        Files.write(note.toPath(), "Dentist at 2pm".getBytes());
        HrServerRule.tap(reEdit.findViewById(R.id.btn_attach));
        // The attach button starts a picker for a result; the test answers that request with
        // RESULT_OK and the file's Uri, as a picker would.
        Intent pick = shadowOf(reEdit).getNextStartedActivityForResult().intent;
        shadowOf(reEdit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(note)));
        ((EditText) reEdit.findViewById(R.id.edit_amount)).setText("3");
        HrServerRule.tap(reEdit.findViewById(R.id.btn_update));
        HrServerRule.await(reEdit::isFinishing);
        assertEquals("Leave updated successfully", ShadowToast.getTextOfLatestToast());
        // The edited leave is still the list's last entry, now holding 3 hours.
        assertEquals("3", lastLeave().get("applied_hours").getAsString());
    }

    @Test
    public void applyOffInLieuAgainstItsCredit() throws Exception {
        Apply_Leave apply = apply("Off In Lieu");
        Spinner credits = apply.findViewById(R.id.type_offan_spinner);
        // The account has two credits; choosing one shows that credit's own value, 1.0, as the
        // balance.
        HrServerRule.await(() -> credits.getAdapter() != null && credits.getAdapter().getCount() == 2);
        choose(credits, "Saturday site shutdown");
        awaitText(apply.getWindow().getDecorView(), R.id.txt_balance_number, "1.0");
        submit(apply);
        awaitHome(apply);
        // The chosen credit's id is stored as event_id, and Off In Lieu availability drops from 2
        // to 1.
        assertEquals("2", lastLeave().get("event_id").getAsString());
        assertEquals(1, balance("Off In Lieu").get("available").getAsInt());
    }

    @Test
    public void applyWithAttachmentSendsItAsLeaveDoc() throws Exception {
        Apply_Leave apply = apply("Annual");
        File note = new File(apply.getCacheDir(), "travel-plan.txt");
        Files.write(note.toPath(), "Flight SQ106 on the first day".getBytes());
        HrServerRule.tap(apply.findViewById(R.id.document));
        // The first option of the attach dialog starts a picker for a result, answered the same
        // way as in the re-edit test.
        shadowOf(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0);
        Intent pick = shadowOf(apply).getNextStartedActivityForResult().intent;
        shadowOf(apply).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(note)));
        // The chosen file's name is displayed before submit.
        assertEquals("travel-plan.txt", text(apply.getWindow().getDecorView(), R.id.document_txt));
        submit(apply);
        awaitHome(apply);
        // server.calls records each request; the upload must arrive as a multipart part named
        // leaveDoc on the apply endpoint.
        assertTrue(server.calls.stream().anyMatch(c -> c.path.endsWith("index.php/apply") && c.files.containsKey("leaveDoc")));
        // The stored leave names its document, and the server kept the uploaded text under that
        // name.
        JsonObject document = server.find("documents", "name", lastLeave().get("document").getAsString());
        assertEquals("Flight SQ106 on the first day", document.get("text").getAsString());
    }

    @Test
    public void pickingAFromDateOfflineKeepsTheScreen() throws Exception {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, opening the screen shows the network toast.
        shadowOf(network).setActiveNetworkInfo(null);
        Apply_Leave apply = open(Apply_Leave.class, null);
        assertEquals("Network Not Available", ShadowToast.getTextOfLatestToast());
        pickDate(apply.findViewById(R.id.from_date), 9, 3);
        // The picked date still fills the field, and the screen stays open.
        assertEquals(date(9, 3), text(apply.getWindow().getDecorView(), R.id.from_date));
    }

    @Test
    public void applyRefusals() throws Exception {
        Apply_Leave apply = apply("Annual");
        pickDate(apply.findViewById(R.id.from_date), 2, 3);
        pickDate(apply.findViewById(R.id.to_date), 21, 3);
        // Days 2 to 21 count inclusively as 20.
        awaitText(apply.getWindow().getDecorView(), R.id.txt_days, "20");
        CompoundButton halfDay = apply.findViewById(R.id.switchButton_halfday);
        HrServerRule.tap(halfDay);
        assertEquals("Dates are not matching, Please select same dates", ShadowToast.getTextOfLatestToast());
        // Half day needs equal from and to dates, so the switch is turned back off with a toast.
        assertTrue(!halfDay.isChecked());

        submit(apply);
        // The refusal toast arrives asynchronously, so the test waits for it: 20 days against
        // Annual's 9.
        HrServerRule.await(() -> "You have only 9 Annual left, but applied for 20".equals(ShadowToast.getTextOfLatestToast()));

        choose(apply.findViewById(R.id.type_spinner), "Childcare");
        awaitText(apply.getWindow().getDecorView(), R.id.txt_balance_number, "0");
        submit(apply);
        // A zero balance is refused at once, without a wait.
        assertEquals("There is no leave balance available to apply, Please change to another leave type", ShadowToast.getTextOfLatestToast());
        // None of the attempts added a record: the leaves list keeps its 8 entries.
        assertEquals(8, server.list("leaves").size());
    }

    // ---- my leaves, delete, re-edit ----

    private View_Leave myLeaves() throws InterruptedException {
        View_Leave mine = open(View_Leave.class, null);
        // After the seed shift, the first account has four leaves in this year.
        HrServerRule.await(() -> count(mine.findViewById(R.id.view_leave_recycler)) == 4);
        return mine;
    }

    @Test
    public void myLeavesOfTheYearWithTypeDatesAndAttachment() throws Exception {
        View_Leave screen = myLeaves();
        RecyclerView mine = screen.findViewById(R.id.view_leave_recycler);
        assertEquals("Annual", text(row(mine, 0), R.id.leave_type));
        assertEquals(date(2, 3) + " - " + date(4, 3), text(row(mine, 0), R.id.leave_date));
        assertEquals("Medical", text(row(mine, 1), R.id.leave_type));
        // Row 3 carries an attachment; tapping it opens the attachment viewer with the file's full
        // URL in the "anouncement" extra.
        HrServerRule.tap(row(mine, 3).findViewById(R.id.img_attach));
        Intent attachment = HrServerRule.nextScreen(screen);
        assertEquals(Announcement_attach.class.getName(), attachment.getComponent().getClassName());
        assertEquals(server.baseUrl() + "files/leave-4-itinerary.pdf", attachment.getStringExtra("anouncement"));
    }

    @Test
    public void deletePendingLeaveReturnsItsDays() throws Exception {
        RecyclerView mine = myLeaves().findViewById(R.id.view_leave_recycler);
        HrServerRule.tap(row(mine, 3).findViewById(R.id.img_delete));
        confirm();
        // Deleting the pending leave in row 3 drops the list to 3 and returns its 2 days, so
        // Annual available goes from 9 to 11.
        HrServerRule.await(() -> count(mine) == 3);
        assertEquals("Leave deleted successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(11, balance("Annual").get("available").getAsInt());
    }

    private void update(Intent edit, int fromDay, int toDay, int month) throws Exception {
        // Opens a fresh edit screen from the given intent, so it can be called with an intent
        // already used by another instance.
        ReEditLeave reEdit = open(ReEditLeave.class, edit);
        pickDate(reEdit.findViewById(R.id.txt_from_date), fromDay, month);
        pickDate(reEdit.findViewById(R.id.txt_to_date), toDay, month);
        HrServerRule.tap(reEdit.findViewById(R.id.btn_update));
        HrServerRule.await(reEdit::isFinishing);
        assertEquals("Leave updated successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reEditFromMyLeavesAndFromARejectedRow() throws Exception {
        View_Leave screen = myLeaves();
        HrServerRule.tap(row(screen.findViewById(R.id.view_leave_recycler), 3).findViewById(R.id.img_edit));
        Intent edit = HrServerRule.nextScreen(screen);
        ReEditLeave reEdit = open(ReEditLeave.class, edit);
        // A from date later than the existing to date is refused with a toast.
        pickDate(reEdit.findViewById(R.id.txt_from_date), 30, 12);
        HrServerRule.tap(reEdit.findViewById(R.id.btn_update));
        assertEquals("Please check your date fields", ShadowToast.getTextOfLatestToast());
        // Retried on a fresh screen with the same intent: days 21 to 23 give 3 days, stored on
        // leave 4.
        update(edit, 21, 23, 12);
        assertEquals(Y + "-12-21", leave("4").get("from_date").getAsString());
        assertEquals("3", leave("4").get("no_of_days_applied").getAsString());

        Leave_Rejected rejected = open(Leave_Rejected.class, null);
        RecyclerView rows = rejected.findViewById(R.id.leave_rejectd_recycler_view);
        // This year's single rejected leave; editing it resubmits it as pending, with 2 days for
        // days 13 to 14.
        HrServerRule.await(() -> count(rows) == 1);
        HrServerRule.tap(row(rows, 0).findViewById(R.id.edit_btn));
        update(HrServerRule.nextScreen(rejected), 13, 14, 7);
        assertEquals("0", leave("3").get("status").getAsString());
        assertEquals("2", leave("3").get("no_of_days_applied").getAsString());
    }

    // ---- approved and rejected by year ----

    @Test
    public void approvedLeavesByYear() throws Exception {
        Approve_Leave approved = open(Approve_Leave.class, null);
        RecyclerView rows = approved.findViewById(R.id.leave_recycler_view);
        // Two approved leaves this year, one last year and none two years back, where the
        // empty-state view appears.
        HrServerRule.await(() -> count(rows) == 2);
        choose(approved.findViewById(R.id.leave_approve_spinner), String.valueOf(Y - 1));
        HrServerRule.await(() -> count(rows) == 1);
        // Tapping the row's main area reveals its detail fields, such as the day count, which are
        // read from a fresh lookup.
        HrServerRule.tap(row(rows, 0).findViewById(R.id.linear_main));
        View row = row(rows, 0);
        assertTrue(row.findViewById(R.id.no_ofday).isShown());
        assertEquals("Annual", text(row, R.id.textViewName));
        assertEquals(String.format("11/08/%d - 13/08/%d", Y - 1, Y - 1), text(row, R.id.time_period));
        assertEquals("3", text(row, R.id.no_ofday));
        assertEquals("No", text(row, R.id.halfdat_text));
        assertEquals("Trip to Bali", text(row, R.id.emp_remarks));
        assertEquals("Approved", text(row, R.id.admin_remarks));
        choose(approved.findViewById(R.id.leave_approve_spinner), String.valueOf(Y - 2));
        HrServerRule.await(() -> approved.findViewById(R.id.nodatafoundview).getVisibility() == View.VISIBLE);
    }

    @Test
    public void rejectedLeavesByYear() throws Exception {
        Leave_Rejected rejected = open(Leave_Rejected.class, null);
        RecyclerView rows = rejected.findViewById(R.id.leave_rejectd_recycler_view);
        HrServerRule.await(() -> count(rows) == 1);
        choose(rejected.findViewById(R.id.leave_rejected_spinner), String.valueOf(Y - 1));
        // Both years hold one rejected leave, so the count alone cannot tell the old list from the
        // new; the remark confirms last year's rows have arrived.
        HrServerRule.await(() -> count(rows) == 1 && text(row(rows, 0), R.id.emp_remarks).equals("Dentist"));
        HrServerRule.tap(row(rows, 0).findViewById(R.id.linear_main));
        View row = row(rows, 0);
        // A half-day row also shows which half was taken, here P.M.
        assertTrue(row.findViewById(R.id.am_pm).isShown());
        assertEquals(String.format("21/11/%d - 21/11/%d", Y - 1, Y - 1), text(row, R.id.time_period));
        assertEquals("0.5", text(row, R.id.no_ofday));
        assertEquals("Yes", text(row, R.id.halfdat_text));
        assertEquals("P.M", text(row, R.id.am_pm));
        assertEquals("Month-end close", text(row, R.id.admin_remarks));
        choose(rejected.findViewById(R.id.leave_rejected_spinner), String.valueOf(Y - 2));
        HrServerRule.await(() -> rejected.findViewById(R.id.nodatafoundview).getVisibility() == View.VISIBLE);
    }

    // ---- balance per type ----

    @Test
    public void balancePerType() throws Exception {
        ListView rows = open(Leaves_View_Balance.class, null).findViewById(R.id.balance_list);
        HrServerRule.await(() -> rows.getAdapter().getCount() == 6);
        // Annual has 14 allowed; 3 approved and 2 pending leave 9 available. Applied is approved
        // plus pending, 5, and the rejected day is not deducted.
        assertEquals("Annual\nAvailable 9 of 14\nApplied 5   Approved 3   Pending 2   Rejected 1", rows.getAdapter().getItem(0));
        assertEquals("Time Off\nAvailable 16 of 16\nApplied 0   Approved 0   Pending 0   Rejected 0", rows.getAdapter().getItem(4));
    }

    // ---- approver's list, approve or reject ----

    private DetailsOfLeave detailsAsBen() throws Exception {
        signIn("ben.lim@gardevio.test", "Ben@2026", "202", "ben-key-1");
        Pending_Approve_Leaves list = open(Pending_Approve_Leaves.class, null);
        RecyclerView rows = list.findViewById(R.id.pending_approval_leve);
        // The approver sees one pending leave, from the applicant he approves.
        HrServerRule.await(() -> count(rows) == 1);
        HrServerRule.tap(row(rows, 0).findViewById(R.id.row_id));
        // The details screen is built from the intent the row tap started.
        DetailsOfLeave details = open(DetailsOfLeave.class, HrServerRule.nextScreen(list));
        // Waiting for the applicant's name ensures the details have loaded before any tap.
        awaitText(details.getWindow().getDecorView(), R.id.name_text, "Ann Tan");
        return details;
    }

    @Test
    public void approversListHoldsThePendingLeavesOfThoseHeApproves() throws Exception {
        signIn("ben.lim@gardevio.test", "Ben@2026", "202", "ben-key-1");
        RecyclerView rows = open(Pending_Approve_Leaves.class, null).findViewById(R.id.pending_approval_leve);
        HrServerRule.await(() -> count(rows) == 1);
        assertEquals("Ann Tan", text(row(rows, 0), R.id.aprovedrejected_claims_name));
        assertEquals(date(28, 12) + " - " + date(29, 12), text(row(rows, 0), R.id.aprovedrejected_claims_txt_date));
    }

    @Test
    public void approvingMovesTheDaysToApproved() throws Exception {
        DetailsOfLeave details = detailsAsBen();
        assertEquals(date(28, 12) + " - " + date(29, 12), text(details.getWindow().getDecorView(), R.id.date_text));
        assertEquals("Full Day", text(details.getWindow().getDecorView(), R.id.txt_leave_period));
        HrServerRule.tap(details.findViewById(R.id.submit));
        // Submitting without choosing approve or reject only shows a toast.
        assertEquals("please select approve/reject type", ShadowToast.getTextOfLatestToast());
        HrServerRule.tap(details.findViewById(R.id.switchButton_approve));
        HrServerRule.tap(details.findViewById(R.id.submit));
        confirm();
        HrServerRule.await(() -> "Leave approved".equals(ShadowToast.getTextOfLatestToast()));
        // The 2 pending days move to approved, 3 to 5, while available stays 9 because pending
        // days were already deducted.
        assertEquals(5, balance("Annual").get("approved").getAsInt());
        assertEquals(9, balance("Annual").get("available").getAsInt());

        // Signed back in as the applicant, the leave shows among this year's approved, which go
        // from 2 to 3.
        signIn("ann.tan@gardevio.test", "Ann@2026", "101", "ann-key-1");
        RecyclerView annsApproved = open(Approve_Leave.class, null).findViewById(R.id.leave_recycler_view);
        HrServerRule.await(() -> count(annsApproved) == 3);
    }

    @Test
    public void rejectingReturnsTheDays() throws Exception {
        DetailsOfLeave details = detailsAsBen();
        ((EditText) details.findViewById(R.id.remarks)).setText("Audit week");
        HrServerRule.tap(details.findViewById(R.id.switchButton_reject));
        HrServerRule.tap(details.findViewById(R.id.submit));
        confirm();
        HrServerRule.await(() -> "Leave rejected".equals(ShadowToast.getTextOfLatestToast()));
        // Rejecting moves the 2 days into rejected, 1 to 3, and back into available, 9 to 11.
        assertEquals(3, balance("Annual").get("rejected").getAsInt());
        assertEquals(11, balance("Annual").get("available").getAsInt());

        signIn("ann.tan@gardevio.test", "Ann@2026", "101", "ann-key-1");
        RecyclerView annsRejected = open(Leave_Rejected.class, null).findViewById(R.id.leave_rejectd_recycler_view);
        HrServerRule.await(() -> count(annsRejected) == 2);
        // The approver's remark appears on the newly rejected row, the second of two.
        assertEquals("Audit week", text(row(annsRejected, 1), R.id.admin_remarks));
    }
}
