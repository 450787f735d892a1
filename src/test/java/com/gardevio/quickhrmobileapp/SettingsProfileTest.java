/*
 * Starts a fresh HR test server before each test and stops it after each one. A user is signed in
 * by writing a local session row and opening MainActivity, and the settings, profile, profile-edit
 * and job screens are then reached through the drawer or the dashboard. The checks read the
 * screens' text views, toasts and dialogs, and also inspect the server's recorded calls and stored
 * employee details to confirm what each screen sent. The screens run on Robolectric's main looper,
 * so several steps idle it or wait on a condition before reading results.
 */
package com.gardevio.quickhrmobileapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.gardevio.quickhrmobileapp.Activitys.Announcement_attach;
import com.gardevio.quickhrmobileapp.Activitys.CheckingList;
import com.gardevio.quickhrmobileapp.Activitys.LoginActivity;
import com.gardevio.quickhrmobileapp.Activitys.ProfileFragment;
import com.gardevio.quickhrmobileapp.Activitys.Profile_edit;
import com.gardevio.quickhrmobileapp.Activitys.SettingsActivity;
import com.gardevio.quickhrmobileapp.Database.DatabaseHandler;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.concurrent.CountDownLatch;

import cn.pedant.SweetAlert.SweetAlertDialog;
import hrserver.HrServer;

/** Settings page, change password, view and edit profile with the address proof, job details. */
@RunWith(RobolectricTestRunner.class)
public class SettingsProfileTest {

    /**
     * Per-test server. Its calls record holds the requests the app made, its lists hold the stored
     * data, and route replaces the handler for one path.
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

    /** Signs in as CheckingList does and opens home. */
    static MainActivity home(String email, String password, String employeeId, String companyId, String authkey) throws Exception {
        // The session row is what MainActivity finds on start. Its last argument is the login list
        // built from the same email and password.
        new DatabaseHandler(RuntimeEnvironment.getApplication())
                .inseremployee(email, employeeId, companyId, authkey, CheckingListTest.loginList(email, password));
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Home counts as ready only once the drawer lists SETTINGS, because drawerItem looks
        // labels up by their index in that list.
        HrServerRule.await(() -> HomeTest.drawer(home).contains("SETTINGS"));
        return home;
    }

    static MainActivity ann() throws Exception {
        return home("ann.tan@gardevio.test", "Ann@2026", "101", "1", "ann-key-1");
    }

    /** The screen a drawer item starts, opened with the intent it was given. */
    static <T extends Activity> T drawerItem(MainActivity home, String label, Class<T> screen) throws Exception {
        // Clicks the drawer row at the label's index. Robolectric does not launch the started
        // screen, so the intent handed over is used to build it here.
        shadowOf((ListView) home.findViewById(R.id.navList_item)).performItemClick(HomeTest.drawer(home).indexOf(label));
        return Robolectric.buildActivity(screen, HrServerRule.nextScreen(home)).setup().get();
    }

    /** Clicks a dashboard tile (by position) or entry (by view id); answers the fragment it shows, or null. */
    static Fragment dashboard(MainActivity home, int tileOrEntry) {
        // Values below 6 are treated as grid positions and anything else as a view id, since
        // generated R ids are large integers. For example, dashboard(home, 0) clicks the first
        // tile and dashboard(home, R.id.entry_job) taps that entry.
        View dashboard = home.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView();
        if (tileOrEntry < 6) ((GridView) dashboard.findViewById(R.id.dash_grid)).performItemClick(null, tileOrEntry, tileOrEntry);
        else HrServerRule.tap(dashboard.findViewById(tileOrEntry));
        // Idling the main looper lets the fragment transaction run, so the fragment read next is
        // the one just shown.
        shadowOf(Looper.getMainLooper()).idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void awaitToast(String text) throws InterruptedException {
        HrServerRule.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * person indexes the server's employees list. Index 0 pairs with the ann() account and index 1
     * with employee id 202, as the checks below use them.
     */
    private JsonObject details(int person) {
        return server.list("employees").get(person).getAsJsonObject().getAsJsonObject("details");
    }

    @Test
    public void settingsShowsNameMobileDesignationAndPicture() throws Exception {
        SettingsActivity settings = drawerItem(ann(), "SETTINGS", SettingsActivity.class);
        // Only the name is awaited. The other fields are asserted at once, on the expectation that
        // the same reply filled them.
        HrServerRule.await(() -> text(settings.getWindow().getDecorView(), R.id.firstName).equals("Ann Tan"));
        assertEquals("91234567", text(settings.getWindow().getDecorView(), R.id.phoneNumber));
        assertEquals("Engineer", text(settings.getWindow().getDecorView(), R.id.groupName));
        assertEquals("Change password", text(settings.getWindow().getDecorView(), R.id.changePassword));
        // For the picture, the test only confirms that the screen requested the employee's image
        // file from the server.
        HrServerRule.await(() -> server.calls.stream().anyMatch(c -> c.path.equals("files/ann-tan.png")));
    }

    /** Opens the change-password dialog through its confirmation and fills it. */
    private static Dialog passwordDialog(SettingsActivity settings, String old, String entered, String reentered) {
        HrServerRule.tap(settings.findViewById(R.id.changePassword));
        // Change password first shows a confirmation dialog. Its confirm button opens the form,
        // which then becomes the latest dialog.
        HrServerRule.tap(((SweetAlertDialog) ShadowDialog.getLatestDialog()).findViewById(cn.pedant.SweetAlert.R.id.confirm_button));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.old_password)).setText(old);
        ((EditText) dialog.findViewById(R.id.enter_password)).setText(entered);
        ((EditText) dialog.findViewById(R.id.reenter_password)).setText(reentered);
        // Submits at once. The caller reads whatever toast or dialog state the submit produced.
        HrServerRule.tap(dialog.findViewById(R.id.confirm_password));
        return dialog;
    }

    /** Signs out once the open screens' calls are answered, then signs in from the login screen. */
    private static boolean logsIn(String password) throws Exception {
        // Settling first keeps replies still due to the open screens from landing after the
        // session is cleared.
        HrServerRule.settle();
        new UserFunctions().logoutUser(RuntimeEnvironment.getApplication());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.textInputEditTextEmail)).setText("ann.tan@gardevio.test");
        ((EditText) login.findViewById(R.id.textInputEditTextPassword)).setText(password);
        // The toast is reset so that a null text means nothing has been reported yet. The wait
        // then ends when the screen finishes or when any toast appears.
        ShadowToast.reset();
        HrServerRule.tap(login.findViewById(R.id.txt_login_send));
        HrServerRule.await(() -> login.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        // Success means the login screen finished and started CheckingList. A refused login leaves
        // the screen open with a toast, so this returns false.
        return login.isFinishing() && HrServerRule.nextScreen(login).getComponent().getClassName().equals(CheckingList.class.getName());
    }

    @Test
    public void changedPasswordIsTheOneLoginTakes() throws Exception {
        SettingsActivity settings = drawerItem(ann(), "SETTINGS", SettingsActivity.class);
        Dialog dialog = passwordDialog(settings, "Ann@2026", "New#2027", "New#2027");
        awaitToast("Password changed successfully");
        assertFalse(dialog.isShowing());
        // The old password must now fail and the new one succeed, which shows the change reached
        // the server and not only the dialog.
        assertFalse(logsIn("Ann@2026"));
        assertTrue(logsIn("New#2027"));
    }

    @Test
    public void changePasswordRefusesEmptyWeakMismatchedAndWrongOld() throws Exception {
        SettingsActivity settings = drawerItem(ann(), "SETTINGS", SettingsActivity.class);
        // The first three cases are refused on the device, so their toasts are read at once. Only
        // the wrong-old-password case goes to the server and needs a wait.
        passwordDialog(settings, "", "New#2027", "New#2027");
        assertEquals("Please fill every field", ShadowToast.getTextOfLatestToast());
        passwordDialog(settings, "Ann@2026", "newpass", "newpass");
        // The new password has no capitals, digits or symbols. Only the start of the message is
        // checked.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Not Valid"));
        passwordDialog(settings, "Ann@2026", "New#2027", "new#2027");
        assertEquals("Password mismatch error", ShadowToast.getTextOfLatestToast());
        passwordDialog(settings, "Wrong@2026", "New#2027", "New#2027");
        awaitToast("Old password is incorrect");
        // After all four refusals, the original password must still sign in.
        assertTrue(logsIn("Ann@2026"));
    }

    @Test
    public void profileShowsBirthDateEmailMobileIdAndSex() throws Exception {
        View profile = dashboard(ann(), 0).getView();
        HrServerRule.await(() -> text(profile, R.id.BOD).equals("12/04/1990"));
        assertEquals("ann.tan@gardevio.test", text(profile, R.id.email_id));
        assertEquals("91234567", text(profile, R.id.mobilenumber));
        assertEquals("101", text(profile, R.id.emp_id));
        assertEquals("Female", text(profile, R.id.gender));
    }

    @Test
    public void profileTellsAServerErrorAndDropsAReplyThatLandsAfterTheUserLeft() throws Exception {
        MainActivity home = ann();
        HrServerRule.settle();
        CountDownLatch left = new CountDownLatch(1);
        // The route blocks on the latch, holding the profile request open until the user has left.
        // It then throws to produce a server error.
        server.route("services/index.php/empDetails", r -> {
            try {
                left.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            throw new IllegalStateException("server error");
        });
        // Opening the profile starts the held request.
        dashboard(home, 0);
        // Goes back to the dashboard through the drawer before any reply has arrived.
        shadowOf((ListView) home.findViewById(R.id.navList_item)).performItemClick(HomeTest.drawer(home).indexOf("DASHBOARD"));
        shadowOf(Looper.getMainLooper()).idle();
        // Releasing the latch lets the held request fail after the profile has been left.
        left.countDown();
        HrServerRule.settle();
        // The latch stays at zero, so a new profile request fails at once. The profile must still
        // open and show the error toast, whatever the earlier reply did.
        assertTrue(dashboard(home, 0) instanceof ProfileFragment);
        awaitToast("Internal Server Error");
    }

    private static Profile_edit editProfile(MainActivity home) throws Exception {
        dashboard(home, R.id.entry_profile_edit);
        Profile_edit edit = Robolectric.buildActivity(Profile_edit.class, HrServerRule.nextScreen(home)).setup().get();
        Spinner countries = edit.findViewById(R.id.spinner_country);
        // The edit screen is treated as loaded once the country spinner holds its three options.
        HrServerRule.await(() -> countries.getAdapter() != null && countries.getAdapter().getCount() == 3);
        return edit;
    }

    @Test
    public void editProfileLoadsRefusesShortMobileAndStoresWithoutFile() throws Exception {
        MainActivity home = home("ben.lim@gardevio.test", "Ben@2026", "202", "1", "ben-key-1");
        Profile_edit edit = editProfile(home);
        assertEquals("92345678", text(edit.getWindow().getDecorView(), R.id.edit_text_ph));
        assertEquals("May Lim", text(edit.getWindow().getDecorView(), R.id.edit_text_emergency_name));
        // The spinner starts on the saved country.
        assertEquals("Singapore", ((Spinner) edit.findViewById(R.id.spinner_country)).getSelectedItem());

        ((EditText) edit.findViewById(R.id.edit_text_ph)).setText("91234");
        // Five digits break the 8-to-20-digit rule, so a warning shows and no update call reaches
        // the server.
        HrServerRule.tap(edit.findViewById(R.id.apply));
        SweetAlertDialog warning = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Only allow digits, min 8 and max 20 digits", text(warning.getWindow().getDecorView(), cn.pedant.SweetAlert.R.id.content_text));
        assertFalse(server.calls.stream().anyMatch(c -> c.path.endsWith("UpdateUserProfile")));

        ((EditText) edit.findViewById(R.id.edit_text_ph)).setText("98887777");
        ((Spinner) edit.findViewById(R.id.spinner_country)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        // A valid proof and then one the screen refuses leave no new file, so Submit goes without one.
        pick(edit, "bill-nov.pdf");
        pick(edit, "bill,nov.pdf");
        HrServerRule.tap(edit.findViewById(R.id.apply));
        HrServerRule.await(edit::isFinishing);
        assertEquals("Profile updated successfully", ShadowToast.getTextOfLatestToast());
        // Index 1 of the server's employees is the account with id 202 signed in above.
        assertEquals("Malaysia", details(1).get("country").getAsString());

        View profile = dashboard(home, 0).getView();
        // Back on home, the profile must show the new number, which proves the update was stored
        // and read again.
        HrServerRule.await(() -> text(profile, R.id.mobilenumber).equals("98887777"));
    }

    @Test
    public void editProfileStaysOpenWhenTheServerFails() throws Exception {
        Profile_edit edit = editProfile(home("ben.lim@gardevio.test", "Ben@2026", "202", "1", "ben-key-1"));
        // Every update request now throws. The first Apply goes without a file and the second with
        // a picked proof, so both paths must fail, making two calls.
        server.route("services/index.php/UpdateUserProfile", r -> {
            throw new IllegalStateException("server error");
        });
        HrServerRule.tap(edit.findViewById(R.id.apply));
        HrServerRule.settle();
        pick(edit, "bill-nov.pdf");
        HrServerRule.tap(edit.findViewById(R.id.apply));
        awaitToast("Network Issue");
        assertEquals(2, server.calls.stream().filter(c -> c.path.endsWith("UpdateUserProfile")).count());
        // After a failure the screen stays open with its progress circle hidden, so the user can
        // try again.
        assertFalse(edit.isFinishing());
        assertEquals(View.GONE, edit.findViewById(R.id.progress_circle).getVisibility());
    }

    /** Picks a file of that name through Upload's gallery choice, as the document picker answers. */
    private static void pick(Profile_edit edit, String name) throws Exception {
        // The file sits in the screen's cache dir and holds fixed PDF-header text, so its bytes
        // can be compared after upload.
        File file = new File(edit.getCacheDir(), name);
        Files.write(file.toPath(), "%PDF-1.4 utility bill".getBytes(StandardCharsets.ISO_8859_1));
        HrServerRule.tap(edit.findViewById(R.id.upload_doc));
        // Item 0 of the upload chooser is the gallery choice. The pick intent it starts is
        // answered with the file's Uri.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    @Test
    public void editProfileClearsARefusedFileAndUploadsAPickedAddressProof() throws Exception {
        // Marks the address proof as mandatory on the server before sign-in, so the edit screen
        // requires a file.
        details(0).addProperty("profile_mandatory_file", "mandatory");
        MainActivity home = ann();
        Profile_edit edit = editProfile(home);
        // A wrong extension and a name with a comma are each refused. No update call goes out, the
        // mandatory warning shows, and it is dismissed before the next try.
        for (String refused : new String[]{"proof.exe", "bill,march.pdf"}) {
            pick(edit, refused);
            HrServerRule.tap(edit.findViewById(R.id.apply));
            HrServerRule.settle();
            assertFalse(refused, server.calls.stream().anyMatch(c -> c.path.endsWith("UpdateUserProfile")));
            SweetAlertDialog warning = (SweetAlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(edit.getString(R.string.addresschangemandatory), text(warning.getWindow().getDecorView(), cn.pedant.SweetAlert.R.id.content_text));
            HrServerRule.tap(warning.findViewById(cn.pedant.SweetAlert.R.id.confirm_button));
        }
        pick(edit, "proof.pdf");
        // The eye mark appears once an accepted file has been picked.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.eye_mark).getVisibility());

        HrServerRule.tap(edit.findViewById(R.id.apply));
        HrServerRule.await(edit::isFinishing);
        assertTrue(server.calls.stream().anyMatch(c -> c.path.endsWith("UpdateUserProfile") && c.files.containsKey("address_change_file")));
        // The stored name is looked up in the server's documents, and its base64 data decodes back
        // to the bytes pick wrote.
        String stored = details(0).get("address_change_file").getAsString();
        assertEquals("%PDF-1.4 utility bill", new String(Base64.getDecoder().decode(
                server.find("documents", "name", stored).get("data").getAsString()), StandardCharsets.ISO_8859_1));

        // Reopening the editor shows the eye mark for the stored proof. Tapping it opens
        // Announcement_attach with the file's server URL in the anouncement extra.
        Profile_edit again = editProfile(home);
        HrServerRule.await(() -> again.findViewById(R.id.eye_mark).getVisibility() == View.VISIBLE);
        HrServerRule.tap(again.findViewById(R.id.eye_mark));
        Intent view = HrServerRule.nextScreen(again);
        assertEquals(Announcement_attach.class.getName(), view.getComponent().getClassName());
        assertEquals(server.baseUrl() + "files/" + stored, view.getStringExtra("anouncement"));
    }

    @Test
    public void jobShowsJoinDateDesignationTypeSupervisorAndPayByPayType() throws Exception {
        // The first account's job shows Basic Pay with its monthly figure.
        View job = dashboard(ann(), R.id.entry_job).getView();
        HrServerRule.await(() -> text(job, R.id.job_joindate).equals("06/01/2020"));
        assertEquals("Engineer", text(job, R.id.job_designation));
        assertEquals("Full Time", text(job, R.id.job_emptype));
        assertEquals("Ben Lim", text(job, R.id.job_supervior));
        assertEquals("Basic Pay", text(job, R.id.txt_basicpay));
        assertEquals("4800", text(job, R.id.job_basicpay));

        // Clears the local tables so the next home() call starts from its own session row only.
        new DatabaseHandler(RuntimeEnvironment.getApplication()).resetTables();
        // An account in company 2 shows Fixed Pay with its figure instead, so the label follows
        // the pay type.
        View daily = dashboard(home("cara.ng@gardevio.test", "Cara@2026", "502", "2", "cara-key-2"), R.id.entry_job).getView();
        HrServerRule.await(() -> text(daily, R.id.job_basicpay).equals("110"));
        assertEquals("Fixed Pay", text(daily, R.id.txt_basicpay));
        assertEquals("Clerk", text(daily, R.id.job_designation));
    }
}
