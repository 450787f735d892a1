/*
 * Turns incoming Firebase Cloud Messaging pushes into local notifications whose tap opens the
 * screen that matches the message. onMessageReceived keeps the data payload in the data field, or
 * sets it to null and shows a notification-only message at once through handleNotification. It
 * then loads the stored employee record into fields and calls gettingEmployDetails, which passes
 * the saved payload to handleData. handleData picks a target activity from notification_type, then
 * notification_to and approve_type, and fills Intent extras from the JSON string under extra_para.
 * It hands the NotificationVO and Intent to NotificationUtils, which posts the notification and
 * plays a sound. The employee record must load before handleData runs, because the supervisor
 * branches compare the payload's emp_id with employId.
 */
package com.gardevio.quickhrmobileapp.firebase;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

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
import com.gardevio.quickhrmobileapp.MainActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each message arrives through onMessageReceived, and its values pass between the methods below
 * through instance fields rather than parameters, so data, employId, nid and leve_id hold whatever
 * the last message set.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    public static final String NOTIFICATION_CHANNEL_ID = "10001";
    private static final String TAG = "MyFirebaseMsgingService";

    private static final String IDS = "registration_ids";
    private static final String DATA = "data";
    private static final String TITLE = "title";
    private static final String MESSAGE = "message";
    private static final String IMAGE = "image";
    private static final String ACTION = "action";
    private static final String ACTION_DESTINATION = "action_destination";
    private static final String TYPE = "notification_type";//to know from where notification came(claims,leaves,etc)
    private static final String TYPE_USER = "notification_to";//to know whether notification is for supervisor or for employee
    private static final String UNIQ_ID = "unique_id";//Notification id
    private static final String APPROVE_TYPE = "approve_type";//type id for supervisor notification which approve of reject
    private static final String EMP_NAME = "empName";

    private static final String REMARKS = "remarks";
    private String employ_Details, employCode, claimName, claimId, nid, email, employPassword, employId, ipType, companyId, authKey;

    /**
     * Only leve_id gets the "" initializer here; currency_id and emp_data start as null.
     */
    private String currency_id,emp_data,leve_id = "";
    private static final String EMPTY = "";

    /**
     * Payload of the current message, or null when it carries no data. gettingEmployDetails reads
     * it for every message.
     */
    Map<String, String> data;

    /**
     * Only the data map's size picks the path. A message that carries both a data payload and a
     * notification payload takes the data path only, and its notification part is never shown from
     * here.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        //Check if remote message contains data
        if (remoteMessage.getData().size() > 0){
            Log.d(TAG, "Message data payload: " + remoteMessage.getNotification());
            // The map goes into a field because gettingEmployDetails takes no arguments and reads
            // the payload from there.
            data = remoteMessage.getData();
        }else {
            // Clearing the field matters because the service object can handle more than one
            // message. Without it, a notification-only message would send the previous message's
            // payload back through handleData and post it again.
            data = null;
            if (remoteMessage.getNotification() != null) {
                Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
                // This is a notification-only message, shown at once with MainActivity as the tap
                // target. gettingEmployDetails still runs below, and with no data posts nothing.
                handleNotification(remoteMessage.getNotification());
            }
        }

        // Of the fields set from this record, employId is the one handleData reads. It compares
        // employId with emp_id in the supervisor leave and claim payloads.
        DatabaseHandler databasehandler = new DatabaseHandler(getApplicationContext());
        HashMap<String, String> languagemap = databasehandler.getempdetails();
        Log.d("empdetails", "" + languagemap);
        email        = languagemap.get("empemail");
        employId     = languagemap.get("empid");
        companyId    = languagemap.get("cmpid");
        authKey      = languagemap.get("cmpauth");
        emp_data     = languagemap.get("employee_data");

        // This must run after the fields above are set, and it runs for every message, including
        // notification-only ones.
        gettingEmployDetails();
    }
    //Handle notification when app in foreground
    private void handleNotification(RemoteMessage.Notification notification1){
        String message = notification1.getBody();
        String title = notification1.getTitle();

        NotificationVO notificationVO = new NotificationVO();
        notificationVO.setTitle(title);
        notificationVO.setMessage(message);
        Intent i = new Intent(getApplicationContext(),MainActivity.class);

        NotificationUtils notificationUtils = new NotificationUtils(getApplicationContext());
        notificationUtils.displayNotification(notificationVO, i);
        notificationUtils.playNotificationSound();

    }

    /**
     * A payload missing notification_type, notification_to or approve_type makes an
     * equalsIgnoreCase call below throw, and so does a null data field. This catch prints the
     * trace, and no notification is posted for that message.
     */
    public void gettingEmployDetails(){
        try {
            handleData(data, null);
        }catch (Exception e){
            e.printStackTrace();    } }

    /**
     * Builds one NotificationVO from the top-level keys for every branch, then chooses the
     * activity and extras by type. A notification is posted only when a branch reaches
     * displayNotification.
     */
    private void handleData(Map<String, String> data, Intent intent) {
        String title = data.get(TITLE);
        String message = data.get(MESSAGE);
        String impl_url = data.get(IMAGE);
        String action = data.get(ACTION);
        String type = data.get(TYPE);
        String typr_user = data.get(TYPE_USER);
        String approve_type = data.get(APPROVE_TYPE);
        String extra_data = data.get("extra_para");
        // nid is both the notification id and the PendingIntent request code, once
        // NotificationUtils parses it as an int. For example, unique_id "57" posts as id 57, so a
        // later message with "57" replaces the earlier notification on screen. It is also passed
        // as the leaveId or calimid extra.
        nid = data.get(UNIQ_ID);

        Log.d("nid", "" + nid);
        Log.d("title", "" + title);
        //retrieve the unique id from server for each notification and set as notification id

        Log.d("extra_data", "" + extra_data);
        // NotificationUtils uses action_destination only when action is "url" or "activity". In
        // the "url" case the tap opens that address, and the Intent chosen below is not used for
        // the tap.
        String action_dest = data.get(ACTION_DESTINATION);

        NotificationVO vo = new NotificationVO();
        vo.setTitle(title);
        vo.setMessage(message);
        vo.setIconUrl(impl_url);
        vo.setAction(action);
        vo.setUnique_id(nid);
        vo.setActionDestination(action_dest);

        // Checks follow this order: type, then whether notification_to is "supervisor", then
        // whether approve_type is "1". For example, leave with notification_to "employee" and
        // approve_type "1" opens Approve_Leave, and approve_type "2" opens Leave_Rejected. A type
        // other than leave, claim, announcements, handbook, schedule or task posts nothing.
        if (type.equalsIgnoreCase("leave")) {
            if (typr_user.equalsIgnoreCase("supervisor")) {
                //Intent for supervisor leave notification
                try {
                    // Every getString below throws JSONException when its key is absent. All of
                    // these keys must be present even when the chosen screen uses only year,
                    // because one missing key such as "stretch" ends the whole branch with no
                    // notification.
                    JSONObject jsonobject = new JSONObject(extra_data);
                    String jsonempname = jsonobject.getString("emp_name");
                    String jsonAttachment = jsonobject.getString("document");
                    // This is always an empty string, so DetailsOfLeave always receives "" under
                    // the "pic" key.
                    String jsonempImage = "";
                    String jsonEmpId = jsonobject.getString("emp_id");
                    String jsonNotificationCmpId = jsonobject.getString("notification_cmp_id");
                    String jsonLeaveType = jsonobject.getString("applied_type");
                    String jsonLeaveDuration = jsonobject.getString("IsHalfday");
                    String jsonFromDate = jsonobject.getString("from_date");
                    String jsonToDate = jsonobject.getString("to_date");
                    String jsonLeaveStatus = jsonobject.getString("status");
                    String jsonEmpRemarks = jsonobject.getString("remarks");
                    String jsonLeaveTitle = jsonobject.getString("title");

                    String jsondayMorning = jsonobject.getString("day_meridian");
                    String jsonHour = jsonobject.getString("applied_hours");
                    String jsonMinute = jsonobject.getString("applied_minutes");
                    // leve_id is written to the field and sent as the "leve_id" extra for
                    // DetailsOfLeave.
                    leve_id = jsonobject.getString("id");
                    String jsonStretch = jsonobject.getString("stretch");
                    String jsonNoofdayLeave = jsonobject.getString("no_of_days_applied");
                    String jsonOfDay = jsonobject.getString("event_id");
                    String jsonOfDay_leave = jsonobject.getString("event_name");

                    String year = jsonobject.getString("year");
                    // When the leave's emp_id equals the signed-in employee's empid, ignoring
                    // case, the leave belongs to that user. The notification then opens View_Leave
                    // with only the year and the notification id instead of the full leave
                    // details.
                    if (jsonEmpId.equalsIgnoreCase(employId)) {
                        Intent i = new Intent(getApplicationContext(), View_Leave.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        i.putExtra("year_leave", year);
                        // leaveId carries the notification's unique_id, not the JSON "id" field.
                        i.putExtra("leaveId", nid);
                        NotificationUtils notificationUtils = new NotificationUtils(getApplicationContext());
                        notificationUtils.displayNotification(vo, i);
                        notificationUtils.playNotificationSound();
                    }else {
                        // The full leave record from extra_para is copied into extras, so
                        // DetailsOfLeave can show it without another lookup keyed by leave id.
                        Intent i = new Intent(getApplicationContext(), DetailsOfLeave.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        i.putExtra("name", jsonempname);
                        i.putExtra("docs", jsonAttachment);
                        i.putExtra("pic", jsonempImage);
                        i.putExtra("applied_type", jsonLeaveType);
                        i.putExtra("Day", jsonLeaveDuration);
                        i.putExtra("status_leave", jsonLeaveStatus);
                        i.putExtra("emp_remarks", jsonEmpRemarks);
                        i.putExtra("fromdate", jsonFromDate);
                        i.putExtra("todate", jsonToDate);
                        i.putExtra("leavetitle", jsonLeaveTitle);
                        i.putExtra("day_maridian", jsondayMorning);
                        i.putExtra("applied_hours", jsonHour);
                        i.putExtra("applied_minutes", jsonMinute);
                        i.putExtra("leve_id", leve_id);
                        i.putExtra("stretch_value", jsonStretch);
                        i.putExtra("no_ofday_applied", jsonNoofdayLeave);
                        i.putExtra("offin_leave_id", jsonOfDay);
                        i.putExtra("offin_leave", jsonOfDay_leave);
                        i.putExtra("empid", jsonEmpId);
                        i.putExtra("n_cmpid", jsonNotificationCmpId);
                        NotificationUtils notificationUtils = new NotificationUtils(getApplicationContext());
                        notificationUtils.displayNotification(vo, i);
                        notificationUtils.playNotificationSound();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Only this branch also shows the parse error as a Toast. The other JSON
                    // branches only print the trace.
                    Toast.makeText(getApplicationContext(), "" + e, Toast.LENGTH_SHORT).show();
                }
            }else if (approve_type.equalsIgnoreCase("1")){
                try {
                    // This branch needs only notification_cmp_id and year from extra_para.
                    JSONObject jsonobject = new JSONObject(extra_data);
                    String jsonNotificationCmpId = jsonobject.getString("notification_cmp_id");
                    String year = jsonobject.getString("year");
                    Intent i = new Intent(getApplicationContext(), Approve_Leave.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.putExtra("year_leave", year);
                    i.putExtra("leaveId", nid);
                    i.putExtra("n_cmpid", jsonNotificationCmpId);
                    NotificationUtils notificationUtils = new NotificationUtils(getApplicationContext());
                    notificationUtils.displayNotification(vo, i);
                    notificationUtils.playNotificationSound();
                }catch (JSONException e){
                    e.printStackTrace();    }
            }else {
                // The rejected-leave path reads the same two keys as the approval path and differs
                // only in the target activity.
                try {
                    JSONObject jsonobject = new JSONObject(extra_data);
                    String year = jsonobject.getString("year");
                    String jsonNotificationCmpId = jsonobject.getString("notification_cmp_id");
                    Intent i = new Intent(getApplicationContext(), Leave_Rejected.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.putExtra("year_leave", year);
                    i.putExtra("leaveId", nid);
                    i.putExtra("n_cmpid", jsonNotificationCmpId);
                    NotificationUtils notificationUtils = new NotificationUtils(getApplicationContext());
                    notificationUtils.displayNotification(vo, i);
                    notificationUtils.playNotificationSound();
                }catch (JSONException e){
                    e.printStackTrace();    }
            }
        }
        else if (type.equalsIgnoreCase("claim")){
            // The supervisor claim branch works like the leave one. It parses every listed key
            // first, then opens the viewer screen for the user's own claim or the details screen
            // for someone else's.
            if (typr_user.equalsIgnoreCase("supervisor")){
                //Intent for supervisor claims
                try {
                    // This try catches Exception rather than JSONException, so any runtime failure
                    // in this branch, as well as a missing key, is printed and ends the branch.
                    JSONObject jsonobject = new JSONObject(extra_data);
                    String firstName = jsonobject.getString("first_name");
                    String lastName = jsonobject.getString("last_name");
                    String empId = jsonobject.getString("emp_id");
                    String jsonNotificationCmpId = jsonobject.getString("notification_cmp_id");
                    // The display name is the first and last name joined by a single space. For
                    // example, "Ann" and "Lee" give "Ann Lee".
                    String name = firstName+" "+lastName;
                    Log.d("Name",jsonobject.getString("first_name")+"/n"+jsonobject.getString("last_name"));

                    String jsonFromDate = jsonobject.getString("from_date");
                    String jsonDesription = jsonobject.getString("Description");
                    String jsoncode = jsonobject.getString("code");
                    String jsonOneamount = jsonobject.getString("induvidual_amount");

                    String jsonStatus = jsonobject.getString("status");
                    String jsonclaimType = jsonobject.getString("claim_type_id");
                    String jsonAttachment = jsonobject.getString("document");
                    String jsonClaimId = jsonobject.getString("id");
                    String jsonquantity = jsonobject.getString("quantity");
                    String jsonRate = jsonobject.getString("rate");
                    String jsonAmount = jsonobject.getString("amount");
                    // induvidual_amount is read twice and sent under both "one_amount" and
                    // "ind_amount".
                    String jsonindutualAmount = jsonobject.getString("induvidual_amount");
                    String jsonIsfixed = jsonobject.getString("is_fixed");

                    String jsonphoto = jsonobject.getString("photo");
                    String jsonProjectType = jsonobject.getString("project_type");
                    String jsonProjectname = jsonobject.getString("project_name");
                    String jsonGstStatus = jsonobject.getString("gst_status");
                    String jsonGstAmount = jsonobject.getString("gst_amount");

                    // Same ownership test as for leave. On a match, Claims_View_New gets month,
                    // year and the JSON "id", unlike the leave path, which passes nid.
                    if (empId.equalsIgnoreCase(employId)){
                        String jsonmonth = jsonobject.getString("month");
                        String jsonyear = jsonobject.getString("year");
                        String jsonClaimid_this = jsonobject.getString("id");
                        Intent i = new Intent(getApplicationContext(), Claims_View_New.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        i.putExtra("month_claim", jsonmonth);
                        i.putExtra("year_claim", jsonyear);
                        i.putExtra("id_claim", jsonClaimid_this);
                        NotificationUtils notificationUtils = new NotificationUtils(getApplicationContext());
                        notificationUtils.displayNotification(vo, i);
                        notificationUtils.playNotificationSound();
                    }else {

                        // A claim with an empty "id" posts no notification and only writes a log
                        // line.
                        if (!jsonClaimId.equalsIgnoreCase("")) {

                            Intent i = new Intent(getApplicationContext(), DetailsOfClaim.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            i.putExtra("name", name);
                            i.putExtra("fromdate", jsonFromDate);
                            i.putExtra("description", jsonDesription);
                            i.putExtra("code", jsoncode);
                            i.putExtra("one_amount", jsonOneamount);
                            i.putExtra("claim_status", jsonStatus);
                            i.putExtra("claim_type", jsonclaimType);
                            i.putExtra("claim_atachfile", jsonAttachment);
                            i.putExtra("claimid", jsonClaimId);
                            i.putExtra("quantity", jsonquantity);
                            i.putExtra("rate", jsonRate);
                            i.putExtra("_amount", jsonAmount);
                            i.putExtra("ind_amount", jsonindutualAmount);
                            i.putExtra("isfixed", jsonIsfixed);
                            i.putExtra("photo", jsonphoto);
                            i.putExtra("project_name", jsonProjectname);
                            i.putExtra("project_type", jsonProjectType);
                            i.putExtra("gststatus", jsonGstStatus);
                            i.putExtra("gst_amount", jsonGstAmount);
                            // The company id key here is "N_cmpid" with a capital N, while the
                            // leave branches use "n_cmpid".
                            i.putExtra("N_cmpid", jsonNotificationCmpId);
                            NotificationUtils notificationUtils = new NotificationUtils(getApplicationContext());
                            notificationUtils.displayNotification(vo, i);
                            notificationUtils.playNotificationSound();
                        } else {
                            Log.d("Error", jsonClaimId);
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();    }
            }else if (approve_type.equalsIgnoreCase("1")) {
                try {
                    JSONObject jsonobject = new JSONObject(extra_data);
                    String jsonNotificationCmpId = jsonobject.getString("notification_cmp_id");
                    String jsonyear = jsonobject.getString("year");
                    String jsonmonth = jsonobject.getString("month");
                    Intent i = new Intent(getApplicationContext(), Approve_claims.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The extra key spellings "year_calim" and "calimid" are kept as written here.
                    i.putExtra("year_calim", jsonyear);
                    i.putExtra("month_claim", jsonmonth);
                    i.putExtra("calimid", nid);
                    i.putExtra("N_cmpid", jsonNotificationCmpId);
                    NotificationUtils notificationUtils = new NotificationUtils(getApplicationContext());
                    notificationUtils.displayNotification(vo, i);
                    notificationUtils.playNotificationSound();
                }catch (JSONException e){
                    e.printStackTrace();    }
            }else {
                try {
                    JSONObject jsonobject = new JSONObject(extra_data);
                    String jsonNotificationCmpId = jsonobject.getString("notification_cmp_id");
                    String jsonyear = jsonobject.getString("year");
                    String jsonmonth = jsonobject.getString("month");
                    Intent i = new Intent(getApplicationContext(), Rejected_Claims.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.putExtra("year_calim", jsonyear);
                    i.putExtra("month_claim", jsonmonth);
                    i.putExtra("calimid", nid);
                    i.putExtra("N_cmpid", jsonNotificationCmpId);
                    NotificationUtils notificationUtils = new NotificationUtils(getApplicationContext());
                    notificationUtils.displayNotification(vo, i);
                    notificationUtils.playNotificationSound();
                }catch (JSONException e){
                    e.printStackTrace();    }
            }
        }
        else if (type.equalsIgnoreCase("announcements")) {
            //Intent for Announcements
            Intent i = new Intent(getApplicationContext(), Announcements.class);
            // Announcements and handbook messages need no extra_para, so these two branches cannot
            // fail on JSON parsing.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            NotificationUtils notificationUtils = new NotificationUtils(getApplicationContext());
            notificationUtils.displayNotification(vo, i);
            notificationUtils.playNotificationSound();
        }
        else if (type.equalsIgnoreCase("handbook")) {
            //Intent for HandBooks
            Intent i = new Intent(getApplicationContext(), HandBook.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            NotificationUtils notificationUtils = new NotificationUtils(getApplicationContext());
            notificationUtils.displayNotification(vo, i);
            notificationUtils.playNotificationSound();
        }
        else if (type.equalsIgnoreCase("schedule")) {
            //Intent for TimeSheets

            try{
                // Schedule messages need only "date" from extra_para, passed to TimeSheet as
                // date_notification.
                JSONObject jsonObject = new JSONObject(extra_data);
                String jsondate = jsonObject.getString("date");
                Intent i = new Intent(getApplicationContext(), TimeSheet.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("date_notification",jsondate);
                NotificationUtils notificationUtils = new NotificationUtils(getApplicationContext());
                notificationUtils.displayNotification(vo, i);
                notificationUtils.playNotificationSound();
            }catch (JSONException e){
                e.printStackTrace();
            }


        }else if (type.equalsIgnoreCase("task")) {
            // intent for Calendars
            try{
                // Task messages need both "date" and "gmt_date", and a missing key means no
                // notification is posted.
                JSONObject jsonObject = new JSONObject(extra_data);
                String jsondate = jsonObject.getString("date");
                String jsongmdate = jsonObject.getString("gmt_date");

                Intent i = new Intent(getApplicationContext(), Calendar_Parallx.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("date_task",jsondate);
                i.putExtra("gmt_date",jsongmdate);
                NotificationUtils notificationUtils = new NotificationUtils(getApplicationContext());
                notificationUtils.displayNotification(vo, i);
                notificationUtils.playNotificationSound();
            }catch (JSONException e){
                e.printStackTrace();
            }
        }
    }

}
