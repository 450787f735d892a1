/*
 * Delivers push messages to the app's Firebase messaging service the way Firebase does, as a
 * MESSAGING_EVENT intent, and checks the notification each one posts. Each test signs an employee
 * into the local database, delivers messages through deliver() or data(), and uses tap() to take
 * the intent that the notification's content intent carries. open() then builds that screen, lays
 * it out on every poll, and waits until some text view shows the expected text. The service is
 * created once per test and takes every message in that test, and the local HR server supplies the
 * data the opened screens load.
 */
package com.gardevio.quickhrmobileapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gardevio.quickhrmobileapp.Activitys.Announcements;
import com.gardevio.quickhrmobileapp.Activitys.Approve_Leave;
import com.gardevio.quickhrmobileapp.Activitys.Approve_claims;
import com.gardevio.quickhrmobileapp.Activitys.Calendar_Parallx;
import com.gardevio.quickhrmobileapp.Activitys.Claims_View_New;
import com.gardevio.quickhrmobileapp.Activitys.DetailsOfClaim;
import com.gardevio.quickhrmobileapp.Activitys.DetailsOfLeave;
import com.gardevio.quickhrmobileapp.Activitys.HandBook;
import com.gardevio.quickhrmobileapp.Activitys.Leave_Rejected;
import com.gardevio.quickhrmobileapp.Activitys.Rejected_Claims;
import com.gardevio.quickhrmobileapp.Activitys.TimeSheet;
import com.gardevio.quickhrmobileapp.Activitys.View_Leave;
import com.gardevio.quickhrmobileapp.Database.DatabaseHandler;
import com.gardevio.quickhrmobileapp.firebase.MyFirebaseMessagingService;
import com.google.firebase.messaging.FirebaseMessagingService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;
import hrserver.HrServer;

/** Push messages, delivered as Firebase delivers them, post a notification whose tap opens the screen the message names. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private HrServer server;
    private Context context;
    /** The messaging service, kept running between messages as on a device. */
    private ServiceController<MyFirebaseMessagingService> service;

    @Before
    public void setUp() throws Exception {
        server = HrServerRule.start();
        context = RuntimeEnvironment.getApplication();
        // Only created here; each message is passed in later through startCommand.
        service = Robolectric.buildService(MyFirebaseMessagingService.class).create();
    }

    private void signIn(String email, String employeeId, String companyId, String authkey) {
        // Writes the employee straight into the local database, so no login request is made; the
        // company id decides which company's messages count as this employee's.
        new DatabaseHandler(context).inseremployee(email, employeeId, companyId, authkey, "[]");
    }

    /** extra_para of a leave sent to its approver. */
    private static String leaveForApprover(String id, String employeeId, String from, String to) {
        // The year field takes the first four characters of the from date, so "2026-12-28" gives
        // "2026".
        return "{\"emp_name\":\"\",\"document\":\"\",\"emp_id\":\"" + employeeId + "\",\"notification_cmp_id\":\"1\",\"applied_type\":\"Annual\","
                + "\"IsHalfday\":\"0\",\"from_date\":\"" + from + "\",\"to_date\":\"" + to + "\",\"status\":\"0\",\"remarks\":\"\",\"title\":\"Annual\","
                + "\"day_meridian\":\"0\",\"applied_hours\":\"\",\"applied_minutes\":\"\",\"id\":\"" + id + "\",\"stretch\":\"\","
                + "\"no_of_days_applied\":\"2\",\"event_id\":\"\",\"event_name\":\"\",\"year\":\"" + from.substring(0, 4) + "\"}";
    }

    /** extra_para of a claim sent to its approver. */
    private static String claimForApprover(String id, String employeeId, String month) {
        // The from date is the 8th of the given month, and the month is also sent as its own
        // field.
        return "{\"first_name\":\"Ann\",\"last_name\":\"Tan\",\"emp_id\":\"" + employeeId + "\",\"notification_cmp_id\":\"1\","
                + "\"from_date\":\"2026-" + month + "-08\",\"Description\":\"\",\"code\":\"\",\"induvidual_amount\":\"\",\"status\":\"0\","
                + "\"claim_type_id\":\"2\",\"document\":\"\",\"id\":\"" + id + "\",\"quantity\":\"\",\"rate\":\"1\",\"amount\":\"\","
                + "\"is_fixed\":\"\",\"photo\":\"\",\"project_type\":\"\",\"project_name\":\"\",\"gst_status\":\"\",\"gst_amount\":\"\","
                + "\"month\":\"" + month + "\",\"year\":\"2026\"}";
    }

    /**
     * Extra data shared by every approved or rejected decision: company 1 and November 2026.
     */
    private static final String DECISION = "{\"notification_cmp_id\":\"1\",\"year\":\"2026\",\"month\":\"11\"}";

    @After
    public void tearDown() {
        server.stop();
    }

    /** Delivers a message to the app's messaging service (keys and values alternate); the notification posted under the id. */
    private Notification deliver(int id, String... keyValues) {
        Intent message = new Intent(FirebaseMessagingService.MESSAGING_EVENT);
        // Keys and values are read in pairs, so an odd number of arguments reads past the end of
        // the array and throws.
        for (int i = 0; i < keyValues.length; i += 2) message.putExtra(keyValues[i], keyValues[i + 1]);
        // Start id 1 on every call; the same created service takes each message.
        service.withIntent(message).startCommand(0, 1);
        // The message's unique id is the id the notification is looked up under; a message that
        // posts nothing fails here.
        Notification posted = shadowOf(manager()).getNotification(id);
        assertNotNull(posted);
        return posted;
    }

    private NotificationManager manager() {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** The data message the server sends about one record. */
    private Notification data(String id, String type, String to, String approveType, String extra) {
        // The unique id doubles as the notification id, so it must parse as an int.
        Notification n = deliver(Integer.parseInt(id), "title", "Quick HR", "message", "About " + type, "notification_type", type,
                "notification_to", to, "approve_type", approveType, "unique_id", id, "extra_para", extra);
        assertEquals("myChannel", n.getChannelId());
        assertEquals("About " + type, shadowOf(n).getContentText().toString());
        // Without an image in the message, no big picture is attached.
        assertNull(n.extras.get(Notification.EXTRA_PICTURE));
        return n;
    }

    /** Taps the notification: the screen it opens, started with its intent. */
    private static Intent tap(Notification notification, Class<? extends Activity> expected) {
        // The content intent is read from its shadow, so the screen a tap would start can be
        // checked without sending it.
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Opens the tapped screen as the system does and waits until it shows the text. */
    private static Activity open(Intent tapped, String text) throws InterruptedException {
        Activity screen = Robolectric.buildActivity(classOf(tapped), tapped).setup().get();
        View root = screen.getWindow().getDecorView();
        HrServerRule.await(() -> {
            // Measuring and laying out on every poll makes list views create their child rows once
            // data arrives; without a layout pass, the text inside rows would never be found.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, 1080, 6000);
            return shows(root, text);
        });
        return screen;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // The class to start is resolved from the intent's component name.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // A class that cannot be loaded fails the test as an assertion.
            throw new AssertionError(e);
        }
    }

    private static boolean shows(View view, String text) {
        // A depth-first search that needs an exact match of the whole text of some TextView.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void aNotificationWithoutDataAfterADataMessagePostsOnlyItselfAndOpensHome() {
        signIn("ann.tan@gardevio.test", "101", "1", "ann-key-1");
        data("22", "handbook", "employee", "", "{}");
        // Clearing the earlier notification makes the count below show what the second message
        // alone posts.
        manager().cancelAll();
        // These keys form a notification-only message with no notification_type, so it opens the
        // home screen.
        Notification n = deliver(200, "from", "sender", "gcm.notification.title", "Quick HR", "gcm.notification.body", "Welcome back");
        // Only the notification-only message is posted; the earlier data message is not posted
        // again.
        assertEquals(1, shadowOf(manager()).getAllNotifications().size());
        assertEquals("Quick HR", shadowOf(n).getContentTitle().toString());
        assertEquals("Welcome back", shadowOf(n).getContentText().toString());
        tap(n, MainActivity.class);
    }

    @Test
    public void leaveMessagesOpenTheApproverDetailsOrOnesOwnLeave() throws Exception {
        signIn("ben.lim@gardevio.test", "202", "1", "ben-key-1");
        // The leave belongs to employee 101, not the signed-in 202, so it opens the approver's
        // details with the leave and employee ids.
        Intent details = tap(data("4", "leave", "supervisor", "", leaveForApprover("4", "101", "2026-12-28", "2026-12-29")), DetailsOfLeave.class);
        assertEquals("4", details.getStringExtra("leve_id"));
        assertEquals("101", details.getStringExtra("empid"));
        open(details, "Year-end break");
        // When the leave's emp_id matches the signed-in employee's, it opens the employee's own
        // leave view with the year taken from the message.
        Intent own = tap(data("5", "leave", "supervisor", "", leaveForApprover("5", "202", "2026-09-14", "2026-09-15")), View_Leave.class);
        assertEquals("5", own.getStringExtra("leaveId"));
        assertEquals("2026", own.getStringExtra("year_leave"));
        open(own, "14/09/2026 - 15/09/2026");
    }

    @Test
    public void leaveDecisionsOpenApprovedOrRejected() throws Exception {
        signIn("ann.tan@gardevio.test", "101", "1", "ann-key-1");
        // For an employee, approve_type "1" opens the approved list and "2" opens the rejected
        // list.
        open(tap(data("1", "leave", "employee", "1", DECISION), Approve_Leave.class), "Family visit to Penang");
        open(tap(data("3", "leave", "employee", "2", DECISION), Leave_Rejected.class), "Moving house");
    }

    @Test
    public void claimMessagesOpenTheApproverDetailsOrOnesOwnClaims() throws Exception {
        signIn("ben.lim@gardevio.test", "202", "1", "ben-key-1");
        // A claim by another employee opens the approver's claim details keyed by claim id.
        Intent details = tap(data("4", "claim", "supervisor", "", claimForApprover("4", "101", "12")), DetailsOfClaim.class);
        assertEquals("4", details.getStringExtra("claimid"));
        open(details, "SGD 24.80");
        // One's own claim opens the claims view with the claim id and its month.
        Intent own = tap(data("6", "claim", "supervisor", "", claimForApprover("6", "202", "11")), Claims_View_New.class);
        assertEquals("6", own.getStringExtra("id_claim"));
        assertEquals("11", own.getStringExtra("month_claim"));
        open(own, "03/11/2026 - 03/11/2026");
    }

    @Test
    public void claimDecisionsOpenApprovedOrRejected() throws Exception {
        signIn("ann.tan@gardevio.test", "101", "1", "ann-key-1");
        // Claim decisions use the same approve_type values as leave: "1" approved, "2" rejected.
        open(tap(data("2", "claim", "employee", "1", DECISION), Approve_claims.class), "Approved under the client policy");
        open(tap(data("3", "claim", "employee", "2", DECISION), Rejected_Claims.class), "Attach the train ticket");
    }

    @Test
    public void announcementHandbookScheduleAndTaskMessagesOpenTheirScreens() throws Exception {
        signIn("ann.tan@gardevio.test", "101", "1", "ann-key-1");
        // An image URL on the test server makes the notification carry a big picture.
        Notification withPicture = deliver(21, "title", "Quick HR", "message", "New announcement", "image", server.baseUrl() + "files/ann-tan.png",
                "notification_type", "announcements", "notification_to", "employee", "unique_id", "21", "extra_para", "{}");
        assertNotNull(withPicture.extras.get(Notification.EXTRA_PICTURE));
        open(tap(withPicture, Announcements.class), "Year-end dinner");
        open(tap(data("22", "handbook", "employee", "", "{}"), HandBook.class), "Site safety rules");
        // The date in extra_para is passed to the timesheet as "date_notification".
        Intent schedule = tap(data("23", "schedule", "employee", "", "{\"date\":\"2026-12-21\"}"), TimeSheet.class);
        assertEquals("2026-12-21", schedule.getStringExtra("date_notification"));
        open(schedule, "Tuas Reclamation Phase 3");
        // For a task, the "date" field from extra_para is passed on as "date_task".
        Intent task = tap(data("24", "task", "employee", "", "{\"date\":\"2026-12-17\",\"gmt_date\":\"Thu Dec 17 00:00:00 GMT 2026\"}"),
                Calendar_Parallx.class);
        assertEquals("2026-12-17", task.getStringExtra("date_task"));
        open(task, "Submit site safety checklist");
    }

    @Test
    public void aMessageForAnotherCompanyShowsTheCompanyPopup() throws Exception {
        // The signed-in employee belongs to company 2, while DECISION names company 1.
        signIn("ann.tan@gardevio.test", "501", "2", "ann-key-2");
        Activity screen = Robolectric.buildActivity(Approve_Leave.class, tap(data("1", "leave", "employee", "1", DECISION), Approve_Leave.class)).setup().get();
        // Opening a message for another company shows this popup instead of the screen's content.
        SweetAlertDialog popup = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.notification_popup), ((TextView) popup.findViewById(cn.pedant.SweetAlert.R.id.title_text)).getText().toString());
        HrServerRule.tap(popup.findViewById(cn.pedant.SweetAlert.R.id.confirm_button));
        // Confirming the popup closes the screen.
        HrServerRule.await(screen::isFinishing);
        // No leave data was requested for the other company.
        assertFalse(server.calls.stream().anyMatch(c -> c.path.contains("leave")));
    }
}
