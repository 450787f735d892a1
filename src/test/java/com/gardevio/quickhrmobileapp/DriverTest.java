/*
 * Tests the driver screens in Robolectric against a per-test HR server: the EARTHWORK trip form
 * with its customer and vehicle pickers and attachments, the EQUIPMENT use form, and the job list.
 * setUp keeps MainActivity's ActivityController so picker opens the picker screen and pauses
 * MainActivity, and pick resumes it after the choice, matching the comment that the trip screen
 * reads the choice on resume. Drawer fragments are awaited by reading their list fields
 * reflectively. Each test ends by checking the records the server stored or the text on the form.
 */
package com.gardevio.quickhrmobileapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gardevio.quickhrmobileapp.Activitys.JobActivity;
import com.gardevio.quickhrmobileapp.Activitys.JobBookingActivity;
import com.gardevio.quickhrmobileapp.Database.DatabaseHandler;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Collection;
import java.util.Collections;

import hrserver.HrServer;

/** EARTHWORK and EQUIPMENT of company 1: the pickers, trip attachments, recording a trip and equipment use; the job list. */
@RunWith(RobolectricTestRunner.class)
public class DriverTest {

    private HrServer server;
    /**
     * Kept so picker and pick can pause and resume MainActivity around a picker screen.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity home;

    @Before
    public void setUp() throws Exception {
        server = HrServerRule.start();
        new DatabaseHandler(RuntimeEnvironment.getApplication()).inseremployee("ann.tan@gardevio.test", "101", "1", "ann-key-1",
                CheckingListTest.loginList("ann.tan@gardevio.test", "Ann@2026"));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        home = controller.get();
    }

    @After
    public void tearDown() throws Exception {
        HrServerRule.stop(server);
    }

    /** The drawer item's fragment, once the lists named by the given fields have arrived. */
    private Fragment drawerItem(String label, String... lists) throws Exception {
        // The drawer labels come from HomeTest.drawer. The wait lasts until the label is among
        // them, and its index is then clicked.
        HrServerRule.await(() -> HomeTest.drawer(home).contains(label));
        shadowOf((ListView) home.findViewById(R.id.navList_item)).performItemClick(HomeTest.drawer(home).indexOf(label));
        // Runs the fragment transaction the drawer click posted, so content_frame holds the new
        // fragment.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // Each named list field must be non-empty before the form is used. For example, EARTHWORK
        // waits for popup_dataArrayList and vehicles.
        for (String list : lists) HrServerRule.await(() -> !loaded(shown, list).isEmpty());
        return shown;
    }

    private static Collection<?> loaded(Object screen, String list) {
        try {
            Field field = screen.getClass().getDeclaredField(list);
            field.setAccessible(true);
            Object value = field.get(screen);
            // A null field counts as empty, so a wait keeps going until the list is assigned. A
            // missing field, or one that is not a Collection, fails the test.
            return value == null ? Collections.emptyList() : (Collection<?>) value;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static View row(RecyclerView rows, int position) {
        // A measure and a layout pass make the RecyclerView create holders. Without them,
        // findViewHolderForAdapterPosition returns null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens a picker from the trip screen, which pauses while the picker is up. */
    private Activity picker(int entry) throws Exception {
        View form = home.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView();
        HrServerRule.tap(form.findViewById(entry));
        Intent intent = HrServerRule.nextScreen(home);
        // Paused after the picker intent is read, as though the picker now covers the trip screen.
        controller.pause();
        // Builds whichever picker class the intent names, with the intent's extras.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /** Searches the picker and taps its first row; the trip screen reads the choice when it resumes. */
    private void pick(Activity picker, int search, int list, String query) {
        ((SearchView) picker.findViewById(search)).setQuery(query, false);
        // Tapping the first row must finish the picker. Resuming afterwards is what brings the
        // choice back to the form.
        HrServerRule.tap(row(picker.findViewById(list), 0));
        assertTrue(picker.isFinishing());
        controller.resume();
    }

    /** Picks a file as the gallery would return it, through the trip screen's option dialog. */
    private void attach(View form, String name, String content) throws Exception {
        File file = new File(home.getCacheDir(), name);
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        // The current row count is kept so the wait below ends only when a new attachment row
        // appears.
        int rows = ((ViewGroup) form.findViewById(R.id.linear_doc)).getChildCount();
        HrServerRule.tap(form.findViewById(R.id.linear_documents));
        // Item 0 of the option dialog starts the chooser for result. The result carries the file's
        // URI, as a gallery pick would.
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0);
        Intent chooser = shadowOf(home).getNextStartedActivityForResult().intent;
        shadowOf(home).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        HrServerRule.await(() -> ((ViewGroup) form.findViewById(R.id.linear_doc)).getChildCount() > rows);
    }

    private static void pickTime(View form, int icon, int hour, int minute) {
        HrServerRule.tap(form.findViewById(icon));
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Sets the time in the dialog, then confirms. The idle lets the form's posted update run.
        time.updateTime(hour, minute);
        HrServerRule.tap(time.getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void customerAndVehicleChosenInTheirPickersComeBackToTheTrip() throws Exception {
        View form = drawerItem("EARTHWORK", "popup_dataArrayList", "vehicles").getView();
        Activity customers = picker(R.id.liner_cust_spin);
        // Both customers are listed before any search.
        assertEquals(2, ((RecyclerView) customers.findViewById(R.id.customer_recy)).getAdapter().getItemCount());
        pick(customers, R.id.customer_search, R.id.customer_recy, "changi");
        Activity vehicles = picker(R.id.liner_vechicle);
        RecyclerView list = vehicles.findViewById(R.id.vehicle_recy);
        ((SearchView) vehicles.findViewById(R.id.vehicle_search)).setQuery("yn33", false);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Prime Mover/YN3307B", text(row(list, 0), R.id.name_text));
        pick(vehicles, R.id.vehicle_search, R.id.vehicle_recy, "tipper");
        // The form's spinners show the names of the picked customer and vehicle.
        assertEquals("Changi T5 Consortium", text(form, R.id.spin_customers));
        assertEquals("Tipper Truck", text(form, R.id.spin_vechicle));
    }

    @Test
    public void anUploadShowsItsStoredNameAndRemoveDeletesIt() throws Exception {
        View form = drawerItem("EARTHWORK").getView();
        attach(form, "ticket.pdf", "%PDF-1.4 ticket");
        attach(form, "weighbridge.jpg", "jpeg");
        ViewGroup rows = form.findViewById(R.id.linear_doc);
        ViewGroup first = (ViewGroup) rows.getChildAt(0);
        // Stored names carry an increasing prefix: 1_, then 2_.
        assertEquals("1_ticket.pdf", ((TextView) first.getChildAt(0)).getText().toString());
        assertEquals("2_weighbridge.jpg", ((TextView) ((ViewGroup) rows.getChildAt(1)).getChildAt(0)).getText().toString());
        // The server received the file content Base64-encoded in the attachment's data field.
        assertEquals("%PDF-1.4 ticket", new String(Base64.getDecoder().decode(
                server.list("tripAttachments").get(0).getAsJsonObject().get("data").getAsString()), StandardCharsets.UTF_8));

        // Child 1 of a row is its remove control. Removing the first upload deletes it on the
        // server too.
        HrServerRule.tap(first.getChildAt(1));
        HrServerRule.await(() -> "1_ticket.pdf removed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, rows.getChildCount());
        assertEquals(1, server.list("tripAttachments").size());
        assertEquals("2_weighbridge.jpg", server.list("tripAttachments").get(0).getAsJsonObject().get("name").getAsString());

        attach(form, "gate.png", "png");
        ViewGroup added = (ViewGroup) rows.getChildAt(1);
        // The counter is not reused after a removal, so the third upload is 3_ even though only
        // one row was left.
        assertEquals("3_gate.png", ((TextView) added.getChildAt(0)).getText().toString());
        HrServerRule.tap(added.getChildAt(1));
        HrServerRule.await(() -> "3_gate.png removed".equals(ShadowToast.getTextOfLatestToast()));
        // Removing the newest upload leaves the earlier one on the server.
        assertEquals("2_weighbridge.jpg", server.list("tripAttachments").get(0).getAsJsonObject().get("name").getAsString());
        assertEquals(1, server.list("tripAttachments").size());
    }

    @Test
    public void aTripWithItsDetailsAndAttachmentIsStored() throws Exception {
        View form = drawerItem("EARTHWORK", "popup_dataArrayList", "vehicles").getView();
        pick(picker(R.id.liner_cust_spin), R.id.customer_search, R.id.customer_recy, "tuas");
        pick(picker(R.id.liner_vechicle), R.id.vehicle_search, R.id.vehicle_recy, "YN3307B");
        HrServerRule.tap(form.findViewById(R.id.icon_date));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month index 11 is December, because date picker months count from zero. The trip stores
        // the date as yyyy-MM-dd.
        date.updateDate(2026, 11, 4);
        HrServerRule.tap(date.getButton(DialogInterface.BUTTON_POSITIVE));
        // Times are stored with two digits each, so 7:30 becomes 07:30.
        pickTime(form, R.id.icon_time, 7, 30);
        pickTime(form, R.id.icon_timeto, 11, 5);
        ((TextView) form.findViewById(R.id.edit_do)).setText("DO-5521");
        ((TextView) form.findViewById(R.id.edit_tonnage)).setText("24.5");
        ((TextView) form.findViewById(R.id.edit_trips)).setText("3");
        ((TextView) form.findViewById(R.id.edit_site_loaction)).setText("Tuas Reclamation, cell 4");
        attach(form, "ticket.pdf", "%PDF-1.4 ticket");

        HrServerRule.tap(form.findViewById(R.id.text_submit));
        HrServerRule.await(() -> server.list("trips").size() == 1);
        JsonObject trip = server.list("trips").get(0).getAsJsonObject();
        assertEquals("2026-12-04", trip.get("date").getAsString());
        assertEquals("1", trip.get("cust_id").getAsString());
        assertEquals("2", trip.get("vehicle_id").getAsString());
        assertEquals("DO-5521", trip.get("do_number").getAsString());
        assertEquals("07:30", trip.get("start_time").getAsString());
        assertEquals("11:05", trip.get("end_time").getAsString());
        assertEquals("24.5", trip.get("weight").getAsString());
        assertEquals("3", trip.get("trips").getAsString());
        assertEquals("Tuas Reclamation, cell 4", trip.get("billing_location").getAsString());
        // The trip's attachments array holds the URL the server gave the uploaded file.
        assertEquals(server.list("tripAttachments").get(0).getAsJsonObject().get("url"), trip.getAsJsonArray("attachments").get(0));
        // After saving, the app goes back to MainActivity and shows the success toast.
        assertEquals(MainActivity.class.getName(), HrServerRule.nextScreen(home).getComponent().getClassName());
        assertEquals("Trip saved successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTripWithoutCustomerOrVehicleIsRefused() throws Exception {
        View form = drawerItem("EARTHWORK", "popup_dataArrayList", "vehicles").getView();
        HrServerRule.tap(form.findViewById(R.id.text_submit));
        // The customer is checked before the vehicle, and each refusal shows its toast at once.
        assertEquals("Project ID / Customer is mandatory", ShadowToast.getTextOfLatestToast());
        pick(picker(R.id.liner_cust_spin), R.id.customer_search, R.id.customer_recy, "tuas");
        HrServerRule.tap(form.findViewById(R.id.text_submit));
        assertEquals("Vehicle ID mandatory", ShadowToast.getTextOfLatestToast());
        // Runs any posted work, to show that no trip was sent after the refusals.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, server.list("trips").size());
    }

    @Test
    public void equipmentUseIsStoredForTheChosenProjectAndEquipment() throws Exception {
        Fragment equipment = drawerItem("EQUIPMENT", "projects");
        View form = equipment.getView();
        HrServerRule.tap(form.findViewById(R.id.eqp_submit));
        assertEquals("Project is mandatory", ShadowToast.getTextOfLatestToast());
        // The other project first, then this one before the other's equipment has arrived.
        HrServerRule.tap(form.findViewById(R.id.eqp_project));
        // Project 0 is chosen and then project 1 at once. The equipment list that ends up shown
        // must be project 1's: one item, stored as equipment 3 with project 2.
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0);
        form.findViewById(R.id.eqp_project).performClick();
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(1);
        HrServerRule.await(() -> !loaded(equipment, "equipment").isEmpty());
        HrServerRule.tap(form.findViewById(R.id.eqp_submit));
        assertEquals("Equipment is mandatory", ShadowToast.getTextOfLatestToast());
        HrServerRule.tap(form.findViewById(R.id.eqp_equipment));
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Only one piece of equipment is offered for the chosen project.
        assertEquals(1, items.getCount());
        shadowOf(items).performItemClick(0);
        pickTime(form, R.id.eqp_from, 8, 0);
        pickTime(form, R.id.eqp_to, 12, 15);
        ((TextView) form.findViewById(R.id.eqp_remarks)).setText("Lifting piles");

        HrServerRule.tap(form.findViewById(R.id.eqp_submit));
        HrServerRule.await(() -> server.list("equipmentUse").size() == 1);
        JsonObject use = server.list("equipmentUse").get(0).getAsJsonObject();
        assertEquals("2", use.get("project_id").getAsString());
        assertEquals("3", use.get("equipment_id").getAsString());
        assertEquals("08:00", use.get("start_time").getAsString());
        assertEquals("12:15", use.get("end_time").getAsString());
        assertEquals("Lifting piles", use.get("remarks").getAsString());
        // The confirmation toast names the chosen equipment.
        HrServerRule.await(() -> "Equipment use saved for Crawler Crane 80t".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theJobListStartedAsTheSystemWouldOpensTheBookingScreen() throws Exception {
        // Started with an explicit intent, as the system would start it, outside the dashboard.
        JobActivity jobs = Robolectric.buildActivity(JobActivity.class, new Intent(RuntimeEnvironment.getApplication(), JobActivity.class)).setup().get();
        RecyclerView list = jobs.findViewById(R.id.recycleview_job);
        // The list shows ten jobs, and the first row's title is "Available Employee1".
        assertEquals(10, list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals("Available Employee1", text(first, R.id.txt_title));
        HrServerRule.tap(first.findViewById(R.id.txt_booking));
        // The booking screen's start is recorded on the application, so it is read from there, not
        // from the job screen.
        Intent booking = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(JobBookingActivity.class.getName(), booking.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(JobBookingActivity.class, booking).setup().get();
        // The back control finishes the booking screen.
        HrServerRule.tap(screen.findViewById(R.id.back_layout));
        assertTrue(screen.isFinishing());
    }
}
