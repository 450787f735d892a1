/*
 * Robolectric tests for the claims flow: dashboard figures and tiles, applying in the base or
 * another currency, attachments, limits, the monthly lists of pending, approved and rejected
 * claims, editing, and the approver's review. Each test signs in by writing a session row and then
 * enters through the claims dashboard, whose tiles start the screen under test. Asynchronous loads
 * are awaited, RecyclerViews are measured and laid out by hand so their rows exist, and outcomes
 * are checked both on screen and in the server's stored claims and recorded calls.
 */
package com.gardevio.quickhrmobileapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardevio.quickhrmobileapp.Activitys.Announcement_attach;
import com.gardevio.quickhrmobileapp.Activitys.Apply_Claim;
import com.gardevio.quickhrmobileapp.Activitys.Approve_claims;
import com.gardevio.quickhrmobileapp.Activitys.Approved_Rejected_Claims;
import com.gardevio.quickhrmobileapp.Activitys.Claims_View_New;
import com.gardevio.quickhrmobileapp.Activitys.DetailsOfClaim;
import com.gardevio.quickhrmobileapp.Activitys.Rejected_Claims;
import com.gardevio.quickhrmobileapp.Activitys.UpdateClaimActivity;
import com.gardevio.quickhrmobileapp.Database.DatabaseHandler;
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

import cn.pedant.SweetAlert.SweetAlertDialog;
import hrserver.HrServer;

/** Claims: dashboard, apply, my claims, edit, approved, rejected and re-edit, the approver's list, approve. */
@RunWith(RobolectricTestRunner.class)
public class ClaimsTest {

    private HrServer server;

    @Before
    public void setUp() throws Exception {
        server = HrServerRule.start();
    }

    @After
    public void tearDown() throws Exception {
        HrServerRule.stop(server);
    }

    private static void signIn(String email, String password, String employeeId, String authkey) throws Exception {
        DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());
        // Clearing the tables first means switching users within one test replaces the session
        // instead of leaving two rows.
        db.resetTables();
        db.inseremployee(email, employeeId, "1", authkey, CheckingListTest.loginList(email, password));
    }

    private static void asAnn() throws Exception {
        signIn("ann.tan@gardevio.test", "Ann@2026", "101", "ann-key-1");
    }

    private static void asBen() throws Exception {
        signIn("ben.lim@gardevio.test", "Ben@2026", "202", "ben-key-1");
    }

    /** The claims dashboard, opened as the screens return to it. */
    private static MainActivity dashboard() throws Exception {
        // The "add" extra set to "claim" opens the claims dashboard. It waits for both the tile
        // grid and the totals, which load separately.
        MainActivity home = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("add", "claim")).setup().get();
        HrServerRule.await(() -> grid(home).getAdapter() != null && !text(home, R.id.txt_total).isEmpty());
        return home;
    }

    private static GridView grid(Activity home) {
        return home.findViewById(R.id.grid);
    }

    /** Taps a dashboard tile and opens the screen it starts. */
    private static <T extends Activity> T tile(String label, Class<T> screen) throws Exception {
        MainActivity home = dashboard();
        GridView grid = grid(home);
        String[] labels = home.getResources().getStringArray(R.array.claimmenu);
        // The label's index in the claimmenu array is also its grid position. A label not in the
        // array gives -1.
        int at = java.util.Arrays.asList(labels).indexOf(label);
        grid.performItemClick(grid.getAdapter().getView(at, null, grid), at, at);
        Intent next = HrServerRule.nextScreen(home);
        // Fails at once if the tile starts a different screen than expected.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    private static void choose(Activity a, int spinner, String item) {
        Spinner s = a.findViewById(spinner);
        for (int i = 0; i < s.getAdapter().getCount(); i++) {
            // Every matching item is selected in turn, so the last match wins. Idling lets the
            // spinner's listener run.
            if (String.valueOf(s.getAdapter().getItem(i)).equals(item)) s.setSelection(i);
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Once the screen's first load is in, picks a month and year on a monthly list, taps Go and waits for the new list. */
    private static RecyclerView month(Activity a, int year, int month, int go, int list, String monthName, String yearText) throws Exception {
        // Waits for the first load to finish, so it cannot replace the adapter after the snapshot
        // below.
        HrServerRule.await(() -> a.findViewById(R.id.progress_circle).getVisibility() == View.GONE);
        RecyclerView.Adapter<?> before = laidOut(a, list).getAdapter();
        choose(a, month, monthName);
        choose(a, year, yearText);
        HrServerRule.tap(a.findViewById(go));
        // A reload installs a new adapter, so a change in identity shows that the Go request has
        // answered.
        HrServerRule.await(() -> laidOut(a, list).getAdapter() != before && laidOut(a, list).getAdapter() != null);
        return laidOut(a, list);
    }

    private static RecyclerView laidOut(Activity a, int id) {
        RecyclerView list = a.findViewById(id);
        // RecyclerView only creates child views once it is measured and laid out: 1080 wide
        // exactly and up to 4000 tall, so the rows fit and getChildAt finds them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private static void confirm() {
        ((SweetAlertDialog) ShadowDialog.getLatestDialog()).findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
    }

    private JsonObject claim(String id) {
        return server.find("claims", "id", id);
    }

    private JsonObject lastClaim() {
        // New claims are appended, so the last entry is the newest.
        return server.list("claims").get(server.list("claims").size() - 1).getAsJsonObject();
    }

    private static void awaitToast(String text) throws InterruptedException {
        HrServerRule.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Apply_Claim once the claim type's limit and the currency have loaded. */
    private static Apply_Claim applyScreen(String claimType) throws Exception {
        Apply_Claim apply = tile("APPLY", Apply_Claim.class);
        HrServerRule.await(() -> ((Spinner) apply.findViewById(R.id.claim_Currency_spinner)).getAdapter() != null
                && ((Spinner) apply.findViewById(R.id.claim_type_spinner)).getAdapter() != null);
        choose(apply, R.id.claim_type_spinner, claimType);
        // 0.00 and 1 are the amount and rate the screen shows once the type's limit and the
        // default currency have loaded.
        HrServerRule.await(() -> text(apply, R.id._enter_amount).equals("0.00") && text(apply, R.id.rate_edit).equals("1"));
        HrServerRule.settle();
        return apply;
    }

    @Test
    public void dashboardShowsTheStoredTotalsAndTheApproverMenuOnlyToTheApprover() throws Exception {
        asAnn();
        MainActivity home = dashboard();
        // Employee 101's stored figures: four in total, two approved, one pending, one rejected.
        assertEquals("4", text(home, R.id.txt_total));
        assertEquals("2", text(home, R.id.txt_approve));
        assertEquals("1", text(home, R.id.txt_pending));
        assertEquals("1", text(home, R.id.txt_rejected));
        for (int[] figure : new int[][] {{R.id.txt_total, R.id.text_total}, {R.id.txt_approve, R.id.text_apprved},
                {R.id.txt_pending, R.id.text_pending}, {R.id.txt_rejected, R.id.text_rejected}}) {
            View value = home.findViewById(figure[0]), label = home.findViewById(figure[1]);
            // Each figure sits directly above its label, shares its parent and has a visible
            // height.
            assertTrue(value.getParent() == label.getParent() && value.getHeight() > 0 && value.getBottom() == label.getTop());
        }
        assertEquals(4, ((PieChart) home.findViewById(R.id.piechart)).getData().size());
        assertEquals(4, grid(home).getAdapter().getCount());

        // Employee 202 gets a fifth tile, the approver's.
        asBen();
        home = dashboard();
        assertEquals("1", text(home, R.id.txt_total));
        assertEquals(5, grid(home).getAdapter().getCount());

        // in 中文 the approver's last tile has a label of its own, and its icon and screen
        home.getSharedPreferences("settings", 0).edit().putString("My_Lang", "zh").commit();
        // The dashboard is rebuilt so it reads the changed language setting.
        home = dashboard();
        // Position 4 is the fifth, approver-only tile.
        View last = grid(home).getAdapter().getView(4, null, grid(home));
        assertEquals("待审批", text(last, R.id.text_name));
        assertEquals(home.getString(R.string.font_aprove_pending), text(last, R.id.text_img));
        grid(home).performItemClick(last, 4, 4);
        assertEquals(Approved_Rejected_Claims.class.getName(), HrServerRule.nextScreen(home).getComponent().getClassName());
    }

    @Test
    public void applyInSgd() throws Exception {
        asAnn();
        Apply_Claim apply = applyScreen("Transport");
        HrServerRule.tap(apply.findViewById(R.id.text_info));
        View tip = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The info popup shows the available count and hides the per-transaction layout.
        assertTrue(tip.findViewById(R.id.text_available_count).isShown() && !text(tip, R.id.text_available_count).isEmpty());
        assertEquals(View.GONE, tip.findViewById(R.id.pertras_layout).getVisibility());
        type(apply, R.id._enter_amount, "45.50");
        type(apply, R.id.edit_remarks, "Taxi to Changi site");
        HrServerRule.tap(apply.findViewById(R.id.submit_claim));
        confirm();
        assertEquals(MainActivity.class.getName(), HrServerRule.nextScreen(apply).getComponent().getClassName());
        JsonObject stored = lastClaim();
        assertEquals("1", stored.get("claim_type_id").getAsString());
        assertEquals("45.50", stored.get("amount").getAsString());
        // Currency id "1" is the default currency.
        assertEquals("1", stored.get("currency").getAsString());
        assertEquals("2.98", stored.get("gst_amount").getAsString());
        // With no date chosen, from_date is today, and status 0 marks a new claim as pending.
        assertEquals(LocalDate.now().toString(), stored.get("from_date").getAsString());
        assertEquals("0", stored.get("status").getAsString());
    }

    @Test
    public void applyInAnotherCurrencyWithAReceipt() throws Exception {
        asAnn();
        Apply_Claim apply = applyScreen("Medical");
        choose(apply, R.id.claim_Currency_spinner, "MYR");
        // Choosing MYR loads its rate of 0.30.
        HrServerRule.await(() -> text(apply, R.id.rate_edit).equals("0.30"));
        type(apply, R.id._enter_amount, "200");
        File receipt = new File(apply.getCacheDir(), "receipt.pdf");
        Files.write(receipt.toPath(), "%PDF-1.4 taxi receipt".getBytes());
        attach(apply, receipt);
        assertEquals("receipt.pdf", text(apply, R.id.document_txt));
        HrServerRule.tap(apply.findViewById(R.id.submit_claim));
        confirm();
        assertEquals(MainActivity.class.getName(), HrServerRule.nextScreen(apply).getComponent().getClassName());
        JsonObject stored = lastClaim();
        assertEquals("200.00", stored.get("induvidual_amount").getAsString());
        assertEquals("0.30", stored.get("rate").getAsString());
        // The stored amount is the converted one: 200 × 0.30 = 60.00, while induvidual_amount
        // keeps the amount as typed.
        assertEquals("60.00", stored.get("amount").getAsString());
        assertEquals("2", stored.get("currency").getAsString());
        // The receipt is sent as a multipart part named claimDoc, and the stored name must match a
        // saved document.
        assertTrue(server.calls.stream().anyMatch(c -> c.path.endsWith("applyClaims") && c.files.containsKey("claimDoc")));
        assertTrue(server.find("documents", "name", stored.get("document").getAsString()) != null);
    }

    @Test
    public void applyInACurrencyWithoutARateTypedFromALoneDecimalPoint() throws Exception {
        asAnn();
        Apply_Claim apply = applyScreen("Transport");
        choose(apply, R.id.claim_Currency_spinner, "IDR");
        HrServerRule.settle();
        // A currency with no stored rate leaves the rate field editable.
        assertTrue(apply.findViewById(R.id.rate_edit).isEnabled());
        // the user clears the rate, types the amount, then the rate from its decimal point
        type(apply, R.id.rate_edit, "");
        type(apply, R.id._enter_amount, "500000");
        // A lone "." then ".00009" is typed, as a user building the rate from the point would.
        type(apply, R.id.rate_edit, ".");
        type(apply, R.id.rate_edit, ".00009");
        HrServerRule.tap(apply.findViewById(R.id.submit_claim));
        confirm();
        assertEquals(MainActivity.class.getName(), HrServerRule.nextScreen(apply).getComponent().getClassName());
        JsonObject stored = lastClaim();
        assertEquals("3", stored.get("currency").getAsString());
        assertEquals("500000.00", stored.get("induvidual_amount").getAsString());
        // 500000 × 0.00009 = 45.00 is stored as the amount.
        assertEquals("45.00", stored.get("amount").getAsString());
    }

    /** Picks a file through the screen's attach option, as the picker app returns it. */
    private static void attach(Activity screen, File file) {
        // Taps the upload card, picks the first option of the dialog, and answers the picker
        // request with RESULT_OK and the file's URI.
        HrServerRule.tap(screen.findViewById(R.id.card_view_claim_upload));
        ListView options = ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        options.performItemClick(options.getChildAt(0), 0, 0);
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    @Test
    public void applyWithAReceiptWhoseNameHasACommaSendsTheClaimWithoutIt() throws Exception {
        asAnn();
        Apply_Claim apply = applyScreen("Transport");
        type(apply, R.id._enter_amount, "45.50");
        File receipt = new File(apply.getCacheDir(), "taxi, changi.pdf");
        Files.write(receipt.toPath(), "%PDF-1.4 taxi receipt".getBytes());
        attach(apply, receipt);
        // A file name with a comma is refused with a toast, and no document name is shown.
        assertEquals(apply.getString(R.string.commactoast), ShadowToast.getTextOfLatestToast());
        assertEquals("", text(apply, R.id.document_txt));
        HrServerRule.tap(apply.findViewById(R.id.submit_claim));
        confirm();
        assertEquals(MainActivity.class.getName(), HrServerRule.nextScreen(apply).getComponent().getClassName());
        assertTrue(!lastClaim().has("document"));
        // No claimDoc part is sent on any call.
        assertTrue(server.calls.stream().noneMatch(c -> c.files.containsKey("claimDoc")));
    }

    @Test
    public void applyRefusesOverTheLimitWithoutAReceiptAndWithoutAnAmount() throws Exception {
        asAnn();
        // The claim count before the attempts: none of them may store a claim.
        int claims = server.list("claims").size();
        Apply_Claim apply = applyScreen("Meals");
        HrServerRule.tap(apply.findViewById(R.id.submit_claim));
        // With no amount the screen refuses before any confirm dialog.
        awaitToast("Please Enter Valid Amount");

        type(apply, R.id._enter_amount, "150");
        HrServerRule.tap(apply.findViewById(R.id.submit_claim));
        confirm();
        // 150 is over the type's 100.00 limit; the refusal comes after confirming.
        awaitToast("The amount exceeds the Meals limit of SGD 100.00 per claim");

        Apply_Claim medical = applyScreen("Medical");
        type(medical, R.id._enter_amount, "80");
        HrServerRule.tap(medical.findViewById(R.id.submit_claim));
        confirm();
        awaitToast("Please attach a receipt: Medical claims need one");
        // The count is unchanged after all three refusals.
        assertEquals(claims, server.list("claims").size());
    }

    @Test
    public void myClaimsForAMonthOpenTheReceiptAndDeleteAPendingOne() throws Exception {
        asAnn();
        Claims_View_New mine = tile("PENDING", Claims_View_New.class);
        RecyclerView list = month(mine, R.id.spinner_year, R.id.spinner_month, R.id.btn_go, R.id.recycle_claims_view_new, "December", "2026");
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        // Rows wrap their content rather than take a fixed height.
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, row.getLayoutParams().height);
        assertEquals("Meals", text(row, R.id.claim_name));
        assertEquals("08/12/2026 - 08/12/2026", text(row, R.id.calim_date));

        HrServerRule.tap(row.findViewById(R.id.img_attach));
        Intent attachment = HrServerRule.nextScreen(mine);
        assertEquals(Announcement_attach.class.getName(), attachment.getComponent().getClassName());
        // The attachment address is the server base plus the receipt's file path.
        assertEquals(server.baseUrl() + "files/claim-4-receipt.pdf", attachment.getStringExtra("anouncement"));

        HrServerRule.tap(row.findViewById(R.id.img_delete));
        confirm();
        awaitToast("Claim deleted successfully");
        // Deleting stores status 5 on the claim rather than removing it, and the row leaves the
        // list.
        assertEquals("5", claim("4").get("status").getAsString());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /** Changes the amount and remarks on UpdateClaimActivity and sends them. */
    private static void edit(UpdateClaimActivity edit, String amount, String remarks) throws Exception {
        // Waits for the currency list, then idles so the loaded values fill the form before they
        // are overwritten.
        HrServerRule.await(() -> ((Spinner) edit.findViewById(R.id.txt_Currency_spinner)).getAdapter() != null);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        type(edit, R.id._enter_amount, amount);
        type(edit, R.id.edit_remarks, remarks);
        HrServerRule.tap(edit.findViewById(R.id.submit_claim));
        confirm();
        HrServerRule.await(edit::isFinishing);
    }

    @Test
    public void editAClaimChangesTheStoredClaimAndTheList() throws Exception {
        asAnn();
        Claims_View_New mine = tile("PENDING", Claims_View_New.class);
        HrServerRule.tap(month(mine, R.id.spinner_year, R.id.spinner_month, R.id.btn_go, R.id.recycle_claims_view_new, "December", "2026").getChildAt(0).findViewById(R.id.img_edit));
        Intent open = HrServerRule.nextScreen(mine);
        UpdateClaimActivity edit = Robolectric.buildActivity(UpdateClaimActivity.class, open).setup().get();
        // The edit screen opens with the claim's current amount.
        assertEquals("24.80", text(edit, R.id._enter_amount));
        edit(edit, "30.00", "Overtime dinner with the site team");
        assertEquals("30.00", claim("4").get("amount").getAsString());
        assertEquals("Overtime dinner with the site team", claim("4").get("Description").getAsString());

        // Tapping Go again reloads, and the new row's edit intent must carry the updated amount
        // and remarks.
        RecyclerView.Adapter<?> before = laidOut(mine, R.id.recycle_claims_view_new).getAdapter();
        HrServerRule.tap(mine.findViewById(R.id.btn_go));
        HrServerRule.await(() -> laidOut(mine, R.id.recycle_claims_view_new).getAdapter() != before);
        HrServerRule.tap(laidOut(mine, R.id.recycle_claims_view_new).getChildAt(0).findViewById(R.id.img_edit));
        Intent again = HrServerRule.nextScreen(mine);
        assertEquals("30.00", again.getStringExtra("amount"));
        assertEquals("Overtime dinner with the site team", again.getStringExtra("cliam_remarks"));
    }

    @Test
    public void approvedClaimsOfAMonthWithTheApproversRemarks() throws Exception {
        asAnn();
        Approve_claims approved = tile("APPROVED", Approve_claims.class);
        RecyclerView list = month(approved, R.id.spinner_year_aproved, R.id.spinner_month_aproved, R.id.btn_go_approved, R.id.recycle_claims_approved,
                "November", "2026");
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("Meals", text(row, R.id.claim_name_aprove));
        assertEquals("12/11/2026 - 12/11/2026", text(row, R.id.calim_date_aprove));
        // The approver's remarks and the amount with its currency code are shown on the row.
        assertEquals("Approved under the client policy", text(row, R.id.admin_remarks));
        assertEquals("SGD 60.00", text(row, R.id.claim_amount));
    }

    @Test
    public void rejectedClaimsOfAMonthAndReEditReturnsTheClaimToPending() throws Exception {
        asAnn();
        Rejected_Claims rejected = tile("REJECTED", Rejected_Claims.class);
        RecyclerView list = month(rejected, R.id.spinner_year__rejected, R.id.spinner_month__rejected, R.id.btn_go__rejected, R.id.recycle_claims_rejected,
                "November", "2026");
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("Transport", text(row, R.id.textViewName));
        assertEquals("Attach the train ticket", text(row, R.id.admin_remarks));

        HrServerRule.tap(row.findViewById(R.id.claims_edit_btn));
        Intent open = HrServerRule.nextScreen(rejected);
        UpdateClaimActivity edit = Robolectric.buildActivity(UpdateClaimActivity.class, open).setup().get();
        // a ticket whose name has a comma is refused, and the claim goes back without it
        File ticket = new File(edit.getCacheDir(), "ticket, JB.pdf");
        Files.write(ticket.toPath(), "%PDF-1.4 train ticket".getBytes());
        attach(edit, ticket);
        assertEquals(edit.getString(R.string.commactoast), ShadowToast.getTextOfLatestToast());
        // 110 is typed; the stored amount below is 33.00, not 110.
        edit(edit, "110", "Train to Johor Bahru, ticket attached");
        JsonObject stored = claim("3");
        // Status 0: the re-edited claim is pending again, and it is stored without the refused
        // ticket.
        assertEquals("0", stored.get("status").getAsString());
        assertEquals("33.00", stored.get("amount").getAsString());
        assertTrue(!stored.has("document"));
        // The rejected-claims call carries device "Android".
        assertEquals("Android", server.calls.stream().filter(c -> c.path.endsWith("rejected_claims")).findFirst().get().s("device"));
    }

    /** Ben's list of the claims he approves, and its first row opened. */
    private static DetailsOfClaim openPendingClaim() throws Exception {
        // Signs in as employee 202, the approver.
        asBen();
        Approved_Rejected_Claims pending = tile("PENDING APPROVAL", Approved_Rejected_Claims.class);
        HrServerRule.await(() -> laidOut(pending, R.id.claims_approve_rejected).getAdapter() != null);
        RecyclerView list = laidOut(pending, R.id.claims_approve_rejected);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("Ann Tan", text(row, R.id.aprovedrejected_claims_name));
        assertEquals("08/12/2026 - 08/12/2026", text(row, R.id.aprovedrejected_claims_txt_date));
        HrServerRule.tap(row.findViewById(R.id.row_id));
        Intent open = HrServerRule.nextScreen(pending);
        // The row's intent passes claim 4, the pending claim.
        assertEquals("4", open.getStringExtra("claimid"));
        return Robolectric.buildActivity(DetailsOfClaim.class, open).setup().get();
    }

    @Test
    public void approversListShowsThePendingClaimsOfThoseHeApproves() throws Exception {
        DetailsOfClaim details = openPendingClaim();
        HrServerRule.await(() -> text(details, R.id.claim_type).equals("Meals"));
        assertEquals("Pending", text(details, R.id.claim_status));
        assertEquals("SGD 24.80", text(details, R.id.claim_amount));
        HrServerRule.tap(details.findViewById(R.id.txt_atach_view));
        assertEquals(Announcement_attach.class.getName(), HrServerRule.nextScreen(details).getComponent().getClassName());
    }

    @Test
    public void approveStoresStatusAndRemarksAndTheClaimantSeesThem() throws Exception {
        DetailsOfClaim details = openPendingClaim();
        HrServerRule.await(() -> text(details, R.id.claim_type).equals("Meals"));
        HrServerRule.tap(details.findViewById(R.id.switchButton_approve));
        type(details, R.id.description, "Within the meals policy");
        HrServerRule.tap(details.findViewById(R.id.submit));
        confirm();
        assertEquals(Approved_Rejected_Claims.class.getName(), HrServerRule.nextScreen(details).getComponent().getClassName());
        // Status 1 and the remarks are stored on claim 4.
        assertEquals("1", claim("4").get("status").getAsString());
        assertEquals("Within the meals policy", claim("4").get("admin_remarks").getAsString());

        // Signing back in as employee 101 shows approved up from two to three and pending down
        // from one to none.
        asAnn();
        MainActivity home = dashboard();
        assertEquals("3", text(home, R.id.txt_approve));
        assertEquals("0", text(home, R.id.txt_pending));
        Approve_claims approved = tile("APPROVED", Approve_claims.class);
        View row = month(approved, R.id.spinner_year_aproved, R.id.spinner_month_aproved, R.id.btn_go_approved, R.id.recycle_claims_approved,
                "December", "2026").getChildAt(0);
        assertEquals("Within the meals policy", text(row, R.id.admin_remarks));
    }
}
