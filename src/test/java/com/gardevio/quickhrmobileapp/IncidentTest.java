/*
 * Robolectric tests of company 1's incident screens against a fresh HrServer, with a session for
 * employee 101 written before each test. The dashboard helper opens INCIDENT from the drawer and
 * waits until the open count is filled in. reportScreen follows the dashboard's intent into
 * Incident, picks a nature and a date, and returns it. submitted taps submit and returns the first
 * record the server added to its incidents list. The status tests follow the same kind of intent
 * into Incident_Status. Robolectric only records started intents, so each follow-up screen is
 * built by hand from the intent the app started.
 */
package com.gardevio.quickhrmobileapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.gardevio.quickhrmobileapp.Activitys.Announcement_attach;
import com.gardevio.quickhrmobileapp.Activitys.Incident;
import com.gardevio.quickhrmobileapp.Activitys.Incident_Status;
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
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;

import hrserver.HrServer;

/** The INCIDENT dashboard of company 1: counts and pie, reporting an incident with a file or photo, the status list and its PDF. */
@RunWith(RobolectricTestRunner.class)
public class IncidentTest {

    /**
     * Tests read its incidents list and recorded calls, and swap its routes for handlers that
     * throw.
     */
    private HrServer server;

    @Before
    public void setUp() throws Exception {
        server = HrServerRule.start();
        // Company 1 is used because, as HomeTest shows, its drawer has an INCIDENT entry.
        new DatabaseHandler(RuntimeEnvironment.getApplication()).inseremployee("ann.tan@gardevio.test", "101", "1", "ann-key-1",
                CheckingListTest.loginList("ann.tan@gardevio.test", "Ann@2026"));
    }

    @After
    public void tearDown() throws Exception {
        HrServerRule.stop(server);
    }

    /** The incident dashboard opened from the drawer, once its counts have arrived. */
    private static View dashboard(MainActivity home) throws Exception {
        // The drawer only gains INCIDENT once the menu reply has been handled, so clicking earlier
        // would use index -1.
        HrServerRule.await(() -> HomeTest.drawer(home).contains("INCIDENT"));
        shadowOf((ListView) home.findViewById(R.id.navList_item)).performItemClick(HomeTest.drawer(home).indexOf("INCIDENT"));
        return counted(home);
    }

    private static View counted(MainActivity home) throws Exception {
        View[] view = new View[1];
        // The checks run in order. The view is read only once the fragment is an
        // Incedent_Dashboard, and a one-element array carries it out of the lambda. A non-empty
        // open_count means the counts reply has been applied.
        HrServerRule.await(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof Incedent_Dashboard
                && (view[0] = home.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView()) != null
                && !((TextView) view[0].findViewById(R.id.open_count)).getText().toString().isEmpty());
        return view[0];
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Building the activity from the app's own intent gives it the same extras the real start
        // would.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Picks a file as the gallery would return it, through the screen's own option dialog. */
    private static void pick(Incident report, String name, String content) throws Exception {
        File file = new File(report.getCacheDir(), name);
        // The file is written in the cache dir so the returned file URI points at real content.
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        HrServerRule.tap(report.findViewById(R.id.document_upload));
        ListView options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Option 0 of the upload dialog is the file pick; option 1 is the camera.
        shadowOf(options).performItemClick(0);
        Intent chooser = shadowOf(report).getNextStartedActivityForResult().intent;
        // Delivers RESULT_OK with the file URI as data, the way a picker would.
        shadowOf(report).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    private JsonObject submitted(Incident report) throws Exception {
        // The list size is taken before submitting, so the record at that index is the first one
        // this submit added.
        int before = server.list("incidents").size();
        HrServerRule.tap(report.findViewById(R.id.submit));
        HrServerRule.await(() -> server.list("incidents").size() > before);
        return server.list("incidents").get(before).getAsJsonObject();
    }

    /** The report screen with its natures loaded and the nature chosen. */
    private static Incident reportScreen(View dashboard, String nature) throws Exception {
        HrServerRule.tap(dashboard.findViewById(R.id.newreport));
        // The dashboard view's context is the MainActivity that started Incident.
        Incident report = open(Incident.class, HrServerRule.nextScreen((Activity) dashboard.getContext()));
        Spinner natures = report.findViewById(R.id.nature_sp);
        // Settling lets the natures reply fill the spinner. If no item matches, the selection
        // stays where it was.
        HrServerRule.settle();
        for (int i = 0; i < natures.getAdapter().getCount(); i++) {
            if (natures.getAdapter().getItem(i).equals(nature)) natures.setSelection(i);
        }
        // Idling runs the spinner's selection listener, which can change which fields the form
        // shows.
        shadowOf(Looper.getMainLooper()).idle();
        HrServerRule.tap(report.findViewById(R.id.img_from_cal));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so month 11 is sent as month 12.
        date.updateDate(2026, 11, 5);
        HrServerRule.tap(date.getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();
        return report;
    }

    private Incident_Status statusScreen() throws Exception {
        return statusScreen(dashboard(Robolectric.buildActivity(MainActivity.class).setup().get()));
    }

    /** The status screen opened from the dashboard, once its own employee details have arrived. */
    private Incident_Status statusScreen(View dashboard) throws Exception {
        HrServerRule.tap(dashboard.findViewById(R.id.status));
        // Counting empDetails calls first lets the wait below tell the status screen's own call
        // apart from earlier ones.
        long details = server.calls.stream().filter(c -> c.path.endsWith("empDetails")).count();
        Incident_Status status = open(Incident_Status.class, HrServerRule.nextScreen((Activity) dashboard.getContext()));
        HrServerRule.await(() -> server.calls.stream().filter(c -> c.path.endsWith("empDetails")).count() > details);
        return status;
    }

    @Test
    public void countsAndPieAreThoseOfTheStoredReports() throws Exception {
        View dashboard = dashboard(Robolectric.buildActivity(MainActivity.class).setup().get());
        // These counts come from the server's seeded incidents: two open and one closed.
        assertEquals("2", text(dashboard, R.id.open_count));
        assertEquals("1", text(dashboard, R.id.closed_count));
        PieChart pie = dashboard.findViewById(R.id.piechart);
        // The pie has one slice per status, CLOSE first and then OPEN, with the same values as the
        // counts.
        assertEquals(2, pie.getData().size());
        assertEquals("CLOSE", pie.getData().get(0).getLegendLabel());
        assertEquals(1f, pie.getData().get(0).getValue(), 0);
        assertEquals("OPEN", pie.getData().get(1).getLegendLabel());
        assertEquals(2f, pie.getData().get(1).getValue(), 0);
    }

    @Test
    public void aReportWithItsFileIsStoredAndRaisesTheOpenCount() throws Exception {
        Incident report = reportScreen(dashboard(Robolectric.buildActivity(MainActivity.class).setup().get()), "Others");
        // With nature Others the Particular field is shown. With Near miss it stays hidden, as a
        // later test checks.
        assertTrue(report.findViewById(R.id.Particular).isShown());
        HrServerRule.tap(report.findViewById(R.id.time));
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 9:05 is sent as "9:5", with no zero padding.
        time.updateTime(9, 5);
        HrServerRule.tap(time.getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) report.findViewById(R.id.reference)).setText("INC-2026-030");
        ((TextView) report.findViewById(R.id.Particular)).setText("Scaffold plank fell");
        ((TextView) report.findViewById(R.id.loction)).setText("Tuas site, gate 3");
        ((TextView) report.findViewById(R.id.description)).setText("A plank dropped from level 2");
        ((TextView) report.findViewById(R.id.edit_howdid)).setText("Wind");
        ((TextView) report.findViewById(R.id.edit_whydid)).setText("Not tied down");
        // Choosing incident_yes sends specific_implication as "1" and makes the edit_radio text be
        // sent as implication_desc.
        HrServerRule.tap(report.findViewById(R.id.incident_yes));
        ((TextView) report.findViewById(R.id.edit_radio)).setText("Barrier dented");
        ((TextView) report.findViewById(R.id.person_edit_text)).setText("Raj Kumar");
        pick(report, "scene.pdf", "%PDF-1.4 scene");
        assertEquals("scene.pdf", text(report.getWindow().getDecorView(), R.id.document_txt));

        JsonObject stored = submitted(report);
        assertEquals("2026-12-05", stored.get("date_incident").getAsString());
        assertEquals("9:5", stored.get("time").getAsString());
        // The nature is sent by its id, not by its label.
        assertEquals("5", stored.get("nature_incident").getAsString());
        assertEquals("Scaffold plank fell", stored.get("particular").getAsString());
        assertEquals("A plank dropped from level 2", stored.get("what_incident").getAsString());
        assertEquals("1", stored.get("specific_implication").getAsString());
        assertEquals("Barrier dented", stored.get("implication_desc").getAsString());
        // The supervisor id comes from the empDetails reply. When that call fails it is sent
        // empty.
        assertEquals("202", stored.get("emp_sup_id").getAsString());
        assertEquals("Raj Kumar", stored.get("person_name").getAsString());
        assertEquals("scene.pdf", stored.get("incidentfile").getAsString());
        // The file content is sent Base64-encoded, so it is decoded before being compared.
        assertEquals("%PDF-1.4 scene", new String(Base64.getDecoder().decode(stored.get("incidentfile_data").getAsString()), StandardCharsets.UTF_8));
        assertEquals("open", stored.get("status").getAsString());

        Intent back = HrServerRule.nextScreen(report);
        assertEquals("Incident reported successfully", ShadowToast.getTextOfLatestToast());
        // After saving, the report starts a screen whose "add" extra is "incident".
        assertEquals("incident", back.getStringExtra("add"));
        // A home screen opened with that intent goes back to the incident dashboard, where the
        // open count has risen from 2 to 3.
        assertEquals("3", text(counted(open(MainActivity.class, back)), R.id.open_count));
    }

    @Test
    public void aCameraPhotoGoesWithTheReport() throws Exception {
        Incident report = reportScreen(dashboard(Robolectric.buildActivity(MainActivity.class).setup().get()), "Near miss");
        // Mounted external storage, the camera feature and a resolvable ACTION_IMAGE_CAPTURE
        // activity are all set up so that the screen sends its capture intent.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(report.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Camera";
        shadowOf(report.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        HrServerRule.tap(report.findViewById(R.id.document_upload));
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(1);
        Intent shot = shadowOf(report).getNextStartedActivityForResult().intent;
        // The screen passes its own output URI in EXTRA_OUTPUT. The test writes the photo at that
        // name under Quick_HR/Attachments, where the screen reads it back.
        Uri photo = shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File taken = new File(Environment.getExternalStorageDirectory(), "Quick_HR/Attachments/" + photo.getLastPathSegment());
        Files.write(taken.toPath(), "jpeg".getBytes(StandardCharsets.UTF_8));
        // The camera returns an empty intent, because the photo already sits at the output URI.
        shadowOf(report).receiveResult(shot, Activity.RESULT_OK, new Intent());
        assertEquals(taken.getName(), text(report.getWindow().getDecorView(), R.id.document_txt));
        JsonObject stored = submitted(report);
        assertEquals(taken.getName(), stored.get("incidentfile").getAsString());
        assertEquals("jpeg", new String(Base64.getDecoder().decode(stored.get("incidentfile_data").getAsString()), StandardCharsets.UTF_8));
    }

    @Test
    public void aReportIsStoredWithoutASupervisorWhenTheProfileCallFailed() throws Exception {
        View dashboard = dashboard(Robolectric.buildActivity(MainActivity.class).setup().get());
        // The route is swapped after the dashboard has loaded, so only the report screen's
        // empDetails call fails.
        server.route("services/index.php/empDetails", r -> { throw new IllegalStateException("server error"); });
        JsonObject stored = submitted(reportScreen(dashboard, "Near miss"));
        assertEquals("", stored.get("emp_sup_id").getAsString());
    }

    @Test
    public void aRefusedFileGetsTheToastAndIsNotSent() throws Exception {
        Incident report = reportScreen(dashboard(Robolectric.buildActivity(MainActivity.class).setup().get()), "Near miss");
        // Near miss hides the whole Particular row, not just its field.
        assertEquals(View.GONE, report.findViewById(R.id.Particular_linear).getVisibility());
        assertFalse(report.findViewById(R.id.Particular).isShown());
        pick(report, "scene.pdf", "%PDF-1.4 scene");
        // A disallowed type brings up the formats toast and clears document_txt, so the PDF picked
        // earlier is not sent either.
        pick(report, "tool.exe", "MZ");
        assertEquals("File Formats allowed - JPEG, JPG, PNG, PDF, Doc, Docx, Xlsx, Xls, Csv, Txt", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(report.getWindow().getDecorView(), R.id.document_txt));
        // A comma in the file name is refused with its own toast, even though png is an allowed
        // type.
        pick(report, "site,photo.png", "png");
        assertEquals(report.getString(R.string.commactoast), ShadowToast.getTextOfLatestToast());
        assertEquals("", text(report.getWindow().getDecorView(), R.id.document_txt));
        JsonObject stored = submitted(report);
        assertEquals("", stored.get("incidentfile").getAsString());
        // With no file chosen, the name is sent empty and no incidentfile_data key is sent.
        assertTrue(!stored.has("incidentfile_data"));
    }

    @Test
    public void statusListsTheReportsAndTheEyeOpensTheirPdf() throws Exception {
        Incident_Status status = statusScreen();
        RecyclerView rows = status.findViewById(R.id.recy_status);
        HrServerRule.await(() -> rows.getAdapter() != null);
        // The three seeded incidents of employee 101.
        assertEquals(3, rows.getAdapter().getItemCount());
        // Robolectric does not lay out the RecyclerView by itself. Without measure and layout,
        // findViewHolderForAdapterPosition returns null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        View first = rows.findViewHolderForAdapterPosition(0).itemView;
        // The incident date is split across two views: the day of the month and a short month
        // name.
        assertEquals("10", text(first, R.id.text_incident_date));
        assertEquals("Dec", text(first, R.id.text_month));
        assertEquals("Near miss", text(first, R.id.txt_type));
        assertEquals("INC-2026-025", text(first, R.id.refer_no));
        assertEquals("Near miss with reversing lorry", text(first, R.id.status_description));

        HrServerRule.tap(first.findViewById(R.id.eye_text));
        Intent viewer = HrServerRule.nextScreen(status);
        assertEquals(Announcement_attach.class.getName(), viewer.getComponent().getClassName());
        // The eye puts the PDF's URL in the "anouncement" extra. The test fetches it from the
        // server to check the type and text.
        URLConnection pdf = new URL(viewer.getStringExtra("anouncement")).openConnection();
        assertEquals("application/pdf", pdf.getContentType());
        try (InputStream in = pdf.getInputStream()) {
            // ISO_8859_1 maps every byte to one char, so the binary parts of the PDF decode
            // without error and the text stays searchable.
            String content = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
            assertTrue(content.startsWith("%PDF"));
            assertTrue(content, content.contains("Incident report INC-2026-025: Near miss on 2026-12-10 at 08:45"));
            assertTrue(content, content.contains("Reported by Ann Tan, Engineer"));
        }
    }

    @Test
    public void noReportsShowsTheNoDataView() throws Exception {
        // Moving every incident to employee 202 leaves none for 101.
        server.list("incidents").forEach(e -> e.getAsJsonObject().addProperty("emp_id", "202"));
        Incident_Status status = statusScreen();
        HrServerRule.await(() -> status.findViewById(R.id.nodatafoundview).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, status.findViewById(R.id.recy_status).getVisibility());
    }

    @Test
    public void errorRepliesOnTheStatusScreenGetTheToastAndHideTheProgress() throws Exception {
        View dashboard = dashboard(Robolectric.buildActivity(MainActivity.class).setup().get());
        server.route("services/index.php/empDetails", r -> { throw new IllegalStateException("server error"); });
        server.route("services/incident/incidentDetails.php/viewIncidentReport", r -> { throw new IllegalStateException("server error"); });
        Incident_Status status = statusScreen(dashboard);
        RecyclerView rows = status.findViewById(R.id.recy_status);
        // The list call still succeeds, so the adapter is set even though empDetails fails.
        HrServerRule.await(() -> rows.getAdapter() != null);
        assertEquals("Network Issue", ShadowToast.getTextOfLatestToast());
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        // A row exists, but the eye's viewIncidentReport call now fails. The progress circle must
        // still be hidden afterwards.
        HrServerRule.tap(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.eye_text));
        HrServerRule.settle();
        assertEquals(View.GONE, status.findViewById(R.id.progress_circle).getVisibility());

        // With the list call failing as well, a second status screen opened from the same
        // dashboard must show the same toast and hide its progress.
        server.route("services/incident/incidentDetails.php/getIncidentList", r -> { throw new IllegalStateException("server error"); });
        Incident_Status again = statusScreen(dashboard);
        HrServerRule.settle();
        assertEquals("Network Issue", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, again.findViewById(R.id.progress_circle).getVisibility());
    }
}
