/*
 * Declares the app's backend HTTP calls as a Retrofit interface. A Retrofit instance generates the
 * implementation, and every method builds one POST to a relative path resolved against that
 * instance's base URL. Requests take one of three shapes: a single @Body object, which in most
 * methods is the same model class the reply is parsed into; form-url-encoded @Field strings; or
 * multipart text parts plus one file part. A returned Call sends nothing until execute or enqueue
 * is called, and each Call instance runs only once. Several server paths are reached by two
 * methods that differ only in encoding or model types.
 */
package com.gardevio.quickhrmobileapp.API;

import com.gardevio.quickhrmobileapp.Models.Claims_types_model;
import com.gardevio.quickhrmobileapp.Models.CustomDisplay_Response;
import com.gardevio.quickhrmobileapp.Models.Emp_Details_Response;
import com.gardevio.quickhrmobileapp.Models.Leave_Detials_model;
import com.gardevio.quickhrmobileapp.Models.Leavefile_Model;
import com.gardevio.quickhrmobileapp.Models.Payslip_generate;
import com.gardevio.quickhrmobileapp.Pojo_Classes.AddTaskpojo;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Announcement_Results;
import com.gardevio.quickhrmobileapp.Pojo_Classes.ApproveLeaveResults;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Approve_Claims_Result;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Approved_Leave_Result;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Aprrove_Cliams_Results;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Attendance_pojos.Clockin_Details_Response;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Attendance_pojos.GetDailyInfo_Response;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Attendance_pojos.ProjectResponseAttendance;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Attendance_pojos.SubmitTImesheetResponse;
import com.gardevio.quickhrmobileapp.Pojo_Classes.BaseURL;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Calendar_events_response;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Change_password_Results;
import com.gardevio.quickhrmobileapp.Pojo_Classes.CheckPopup_Result;
import com.gardevio.quickhrmobileapp.Pojo_Classes.ClaimList_Results;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Claim_Update_Results;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Claim_project_Response;
import com.gardevio.quickhrmobileapp.Pojo_Classes.ClaimsApproveResult;
import com.gardevio.quickhrmobileapp.Pojo_Classes.ClaimsTimesheet.Addlog_Claims_response;
import com.gardevio.quickhrmobileapp.Pojo_Classes.ClaimsTimesheet.ClaimsStatusReposnse;
import com.gardevio.quickhrmobileapp.Pojo_Classes.ClaimsTimesheet.Savelog_response;
import com.gardevio.quickhrmobileapp.Pojo_Classes.ClaimsTimesheet.Submit_Log_Response;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Claims_appy_Results;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Claims_limit_pojo;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Claims_popup_response;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Claims_view_Results;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Clear_data_Response;
import com.gardevio.quickhrmobileapp.Pojo_Classes.ClockInfo;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Country_list_response;
import com.gardevio.quickhrmobileapp.Pojo_Classes.CreateTrip_Response;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Curency_Update_Results;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Currency_Results;
import com.gardevio.quickhrmobileapp.Pojo_Classes.DeleteCliamResult;
import com.gardevio.quickhrmobileapp.Pojo_Classes.DeleteLeave_Result;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Details_Claims_Response;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Dilougeresponse;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Driver_customers_pojo;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Edit_Update_incident;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Emergency_leave_data;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Eqp_projects_pojo;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Equipment_create;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Equipment_list_response;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Exchange_rate;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Face_Recognization_res;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Forgot_newresponse;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Handbook_Result;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Holiday_Results;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Incident_Dashboard_Res;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Incident_Nature_Response;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Incident_Report_pdf;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Incident_status_response;
import com.gardevio.quickhrmobileapp.Pojo_Classes.IrasResponse;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Ket_Results;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Leaves_Status_Results;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Login_new_response;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Maternity_date;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Myattendance.My_Attendance_response;
import com.gardevio.quickhrmobileapp.Pojo_Classes.No_ofday_pojo;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Notification_remove_response;
import com.gardevio.quickhrmobileapp.Pojo_Classes.OTsave;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Offin_details_results;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Offin_liue_balance;
import com.gardevio.quickhrmobileapp.Pojo_Classes.OtSubmitresponse;
import com.gardevio.quickhrmobileapp.Pojo_Classes.OtTimesheetResponse;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Ot_Status_Response;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Payslip_Results;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Pending_Approve_Leaves_Results;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Profile_edit_response;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Recog_Training;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Rejected_Claim_Result;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Rejected_Leave_Result;
import com.gardevio.quickhrmobileapp.Pojo_Classes.RemoveAttachment;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Revertback_response;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Schedule_Results;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Sheduleweek_results;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Shifts_Results;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Stretch_Results;
import com.gardevio.quickhrmobileapp.Pojo_Classes.SupervisorMenu;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Taskemppojo;
import com.gardevio.quickhrmobileapp.Pojo_Classes.UpdateLeave_Results;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Update_Notification_Response;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Upload_Recognization;
import com.gardevio.quickhrmobileapp.Pojo_Classes.VehicleResponse;
import com.gardevio.quickhrmobileapp.Pojo_Classes.getprojects_Results;
import com.gardevio.quickhrmobileapp.Pojo_Classes.supervisor_schedule.Expand_emp_Response;
import com.gardevio.quickhrmobileapp.Pojo_Classes.supervisor_schedule.ProjectScheduleWeekly;
import com.gardevio.quickhrmobileapp.Pojo_Classes.supervisor_schedule.Projects_view_schedule;
import com.gardevio.quickhrmobileapp.Pojo_Classes.supervisor_schedule.empScheduleDaily;
import com.gardevio.quickhrmobileapp.Pojo_Classes.supervisor_schedule.empScheduleWeekly;
import com.gardevio.quickhrmobileapp.Pojo_Classes.supervisor_schedule.getProjectShiftInfo;
import com.gardevio.quickhrmobileapp.Pojo_Classes.supervisor_schedule.projectWeeklyData;
import com.gardevio.quickhrmobileapp.Pojo_Classes.supervisor_schedule.projectScheduleDaily;
import com.gardevio.quickhrmobileapp.supervisor.Projects_popup_Response;
import com.gardevio.quickhrmobileapp.supervisor.Sup_showpopup_response;
import com.gardevio.quickhrmobileapp.supervisor.Supervisor_Clockinfo;
import com.gardevio.quickhrmobileapp.supervisor.Supervisor_onlyshifts;
import com.gardevio.quickhrmobileapp.supervisor.pojo_supervisor_Response;
import com.google.gson.JsonObject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Only signatures live here. Wire names come from the quoted annotation strings, not from Java
 * parameter names. Renaming a parameter changes nothing on the wire, but editing a quoted name
 * changes what the server receives.
 */
public interface APIService {

    @POST("services/index.php/get_countrylist")
    Call<Country_list_response> LIST_RESPONSE_CALL(@Body Country_list_response body);

    /**
     * Shares the UpdateUserProfile path with EDIT_RESPONSEWITHFILE below. This variant sends only
     * a converted object, so it carries no file and uses a different content type than the
     * multipart one.
     */
    @POST("services/index.php/UpdateUserProfile")
    Call<Profile_edit_response> EDIT_RESPONSE_CALL(@Body Profile_edit_response body);
    /**
     * First of the claimTimesheet.php calls; the neighbouring methods post to the same script and
     * differ only in the trailing path segment and model class.
     */
    @POST("services/timesheet/claimTimesheet.php/addLogs")
    Call<Addlog_Claims_response> ADDLOG_CLAIMS_RESPONSE_CALL(@Body Addlog_Claims_response body);
    /**
     * Body and reply share the ClaimsStatusReposnse class, so that class must declare both the
     * fields sent and the fields returned.
     */
    @POST("services/timesheet/claimTimesheet.php/claimTimesheetStatus")
    Call<ClaimsStatusReposnse> CLAIMS_STATUS_REPOSNSE_CALL(@Body ClaimsStatusReposnse body);
    /**
     * saveLogs on the same claimTimesheet.php script; the reply is parsed into a fresh
     * Savelog_response.
     */
    @POST("services/timesheet/claimTimesheet.php/saveLogs")
    Call<Savelog_response> SAVELOG_RESPONSE_CALL(@Body Savelog_response body);
    /**
     * The submitLogs path is also posted by SUBMIT_LOG_RESPONSE_CALL as multipart. This one sends
     * a converted object with no attachment, so the server sees a different content type on the
     * same path.
     */
    @POST("services/timesheet/claimTimesheet.php/submitLogs")
    Call<Submit_Log_Response> withoutbodyrespnse(@Body Submit_Log_Response body);
    /**
     * submitOtLogs follows the same single-body pattern as the claim log submission above.
     */
    @POST("services/timesheet/claimTimesheet.php/submitOtLogs")
    Call<OtSubmitresponse> OT_SUBMITRESPONSE_CALL(@Body OtSubmitresponse body);
    /**
     * Posts to schedule.php rather than claimTimesheet.php; the reply type SubmitTImesheetResponse
     * is also the request type.
     */
    @POST("services/timesheet/schedule.php/submitEmpDailyLog")
    Call<SubmitTImesheetResponse> SUBMIT_TIMESHEET_RESPONSE_CALL(@Body SubmitTImesheetResponse body);
    /**
     * getOtLogs; any filter values must already be set on the OtTimesheetResponse passed in,
     * because it is the only request payload.
     */
    @POST("services/timesheet/claimTimesheet.php/getOtLogs")
    Call<OtTimesheetResponse> OT_TIMESHEET_RESPONSE_CALL(@Body OtTimesheetResponse body);
    /**
     * otLogsStatus; one object out, one newly parsed object back.
     */
    @POST("services/timesheet/claimTimesheet.php/otLogsStatus")
    Call<Ot_Status_Response> OT_STATUS_RESPONSE_CALL(@Body Ot_Status_Response body);
    /**
     * saveOtLogs; the OTsave instance doubles as request and response model.
     */
    @POST("services/timesheet/claimTimesheet.php/saveOtLogs")
    Call<OTsave> O_TSAVE_CALL(@Body OTsave body);
    /**
     * revertBack on claimTimesheet.php; the reply is parsed into Revertback_response.
     */
    @POST("services/timesheet/claimTimesheet.php/revertBack")
    Call<Revertback_response> REVERTBACK_RESPONSE_CALL(@Body Revertback_response body);
    /**
     * Multipart form. Each RequestBody is sent as a part named by its annotation, in parameter
     * order. The unnamed MultipartBody.Part must already carry its own form name and filename,
     * because Retrofit does not allow a name on a MultipartBody.Part annotation. A null argument
     * is skipped, so passing null for the file sends the text parts alone. The reply is a Gson
     * JsonObject that callers read by key.
     */
    @Multipart
    @POST("services/timesheet/claimTimesheet.php/submitLogs")
    Call<JsonObject>  SUBMIT_LOG_RESPONSE_CALL(@Part("employeeId") RequestBody employeeId, @Part("companyId") RequestBody companyId,@Part("authkey") RequestBody authkey,
                                                              @Part("YearMonth") RequestBody YearMonth,@Part("cliams") RequestBody cliams, @Part("mailBody") RequestBody mailBody,
                                                              @Part("mailTo") RequestBody mailTo,@Part("empRemarks") RequestBody empRemarks,@Part MultipartBody.Part file);


    /**
     * getDailyInfo on schedule.php; request and reply share GetDailyInfo_Response.
     */
    @POST("services/timesheet/schedule.php/getDailyInfo")
    Call<GetDailyInfo_Response> DAILY_INFO_RESPONSE_CALL(@Body GetDailyInfo_Response body);

    /**
     * Posts to addDailyLog on schedule.php. The path, not the method name, decides what the server
     * does with the ProjectResponseAttendance body.
     */
    @POST("services/timesheet/schedule.php/addDailyLog")
    Call<ProjectResponseAttendance> projects_response_attendace(@Body  ProjectResponseAttendance body);
    @FormUrlEncoded
    @POST("services/timesheet/schedule.php/empScheduleWeekly")
    Call<empScheduleWeekly> EMP_SCHEDULE_WEEKLY_CALL(@Field("employeeId") String employeeId,@Field("companyId") String companyId,@Field("authkey") String authkey,
                                                     @Field("weekStartDate") String weekStartDate);
    /**
     * Same three identity fields as the weekly form, with a single date field in place of
     * weekStartDate.
     */
    @FormUrlEncoded
    @POST("services/timesheet/schedule.php/empScheduleDaily")
    Call<empScheduleDaily> EMP_SCHEDULE_DAILY_CALL(@Field("employeeId") String employeeId,@Field("companyId") String companyId,@Field("authkey") String authkey,
                                                     @Field("date") String date);
    /**
     * projectScheduleDaily takes the same four fields as empScheduleDaily; only the path and reply
     * type differ.
     */
    @FormUrlEncoded
    @POST("services/timesheet/schedule.php/projectScheduleDaily")
    Call<projectScheduleDaily> PROJECT_SCHEDULE_DAILY_CALL(@Field("employeeId") String employeeId,@Field("companyId") String companyId,@Field("authkey") String authkey,
                                                           @Field("date") String date);
    /**
     * Weekly project schedule; same field set as the weekly employee form above.
     */
    @FormUrlEncoded
    @POST("services/timesheet/schedule.php/projectScheduleWeekly")
    Call<ProjectScheduleWeekly> PROJECT_SCHEDULE_WEEKLY_CALL(@Field("employeeId") String employeeId,@Field("companyId") String companyId,@Field("authkey") String authkey,
                                                             @Field("weekStartDate") String weekStartDate);
    /**
     * Adds projectId between companyId and authkey. Field order in the body follows parameter
     * order, but form decoders match by name, so the order does not change meaning.
     */
    @FormUrlEncoded
    @POST("services/timesheet/schedule.php/projectWeeklyData")
    Call<projectWeeklyData> PROJECT_WEEKLY_DATA_CALL(@Field("employeeId") String employeeId,@Field("companyId") String companyId,@Field("projectId") String projectId,
                                                              @Field("authkey") String authkey,@Field("weekStartDate") String weekStartDate);
    /**
     * projectId comes before companyId here, unlike the weekly call above. Only the field names
     * matter to the server.
     */
    @FormUrlEncoded
    @POST("services/timesheet/schedule.php/viewProjectSchedule")
    Call<Projects_view_schedule> PROJECTS_VIEW_SCHEDULE_CALL(@Field("employeeId") String employeeId,@Field("projectId") String projectId,@Field("companyId") String companyId,@Field("authkey") String authkey,
                                                             @Field("date") String date);
    /**
     * No date field: the request carries only employeeId, companyId and authkey.
     */
    @FormUrlEncoded
    @POST("services/timesheet/schedule.php/getProjectShiftInfo")
    Call<getProjectShiftInfo> GET_PROJECT_SHIFT_INFO_CALL(@Field("employeeId") String employeeId,@Field("companyId") String companyId,@Field("authkey") String authkey);

    /**
     * Posts to empWeeklyScheduleData although the reply type is Expand_emp_Response; the four
     * fields match the weekly employee form.
     */
    @FormUrlEncoded
    @POST("services/timesheet/schedule.php/empWeeklyScheduleData")
    Call<Expand_emp_Response> EXPAND_EMP_RESPONSE_CALL(@Field("employeeId") String employeeId,@Field("companyId") String companyId,@Field("authkey") String authkey,
                                                       @Field("weekStartDate") String weekStartDate);


    /**
     * getEmpShifts on addTimesheet.php; the Supervisor_onlyshifts instance serves as both payload
     * and reply model.
     */
    @POST("services/timesheet/addTimesheet.php/getEmpShifts")
    Call<Supervisor_onlyshifts> getSupervisor_shifts(@Body Supervisor_onlyshifts body);
    /**
     * Takes no argument, so Retrofit sends this POST with an empty body; the reply is parsed into
     * BaseURL.
     */
    @POST("services/index.php/service_baseurl")
    Call<BaseURL> getUrl();

    /**
     * The login request reuses Login_new_response as its payload. The caller fills the request
     * fields on one instance and reads results from the new instance in the response.
     */
    @POST("services/index.php/login")
    Call<Login_new_response> getlogins(@Body Login_new_response body);

    /**
     * Multipart counterpart of EDIT_RESPONSE_CALL on UpdateUserProfile. Address and
     * emergency-contact values travel as separate text parts, and the last argument is the file
     * part. A null file is left out of the request.
     */
    @Multipart
    @POST("services/index.php/UpdateUserProfile")
    Call<JsonObject> EDIT_RESPONSEWITHFILE(@Part("companyId") RequestBody companyId, @Part("authkey") RequestBody authkey,
                                                         @Part("empId") RequestBody empId, @Part("phone") RequestBody phone,
                                                         @Part("blockNumber") RequestBody blockNumber, @Part("houseNumber") RequestBody houseNumber,
                                                         @Part("streetNumber") RequestBody streetNumber, @Part("country") RequestBody country,
                                                         @Part("postalcode") RequestBody postalcode, @Part("emergency_person") RequestBody emergency_person,
                                                         @Part("relationship") RequestBody relationship, @Part("emergency_contact") RequestBody emergency_contact,
                                                         @Part("address_options") RequestBody address_options, @Part MultipartBody.Part file);


    /**
     * empDetails; single-body call returning Emp_Details_Response.
     */
    @POST("services/index.php/empDetails")
    Call<Emp_Details_Response> getEmpDetails2(@Body Emp_Details_Response body);

    /**
     * get_announcements; request and reply share Announcement_Results.
     */
    @POST("services/index.php/get_announcements")
    Call<Announcement_Results> getAnnouncement(@Body Announcement_Results body);

    /**
     * showshifts on addTimesheet.php, parsed into CheckPopup_Result.
     */
    @POST("services/timesheet/addTimesheet.php/showshifts")
    Call<CheckPopup_Result> getpopup(@Body CheckPopup_Result body);

    /**
     * getShifts on addTimesheet.php; distinct from getEmpShifts and showEmpShifts, which post to
     * other segments of the same script.
     */
    @POST("services/timesheet/addTimesheet.php/getShifts")
    Call<Shifts_Results> getshifts(@Body Shifts_Results body);

    /**
     * scheduleInfo on schedule.php, one Schedule_Results in and out.
     */
    @POST("services/timesheet/schedule.php/scheduleInfo")
    Call<Schedule_Results> get_schedule(@Body Schedule_Results body);

    /**
     * weekscheduleInfo; the weekly counterpart path of scheduleInfo, with its own model class.
     */
    @POST("services/timesheet/schedule.php/weekscheduleInfo")
    Call<Sheduleweek_results> getschedule_week(@Body Sheduleweek_results body);

    /**
     * saveFacial multipart: three identity text parts plus the image part. A null file is dropped,
     * leaving only the identity parts.
     */
    @Multipart
    @POST("services/timesheet/addTimesheet.php/saveFacial")
    Call<JsonObject> saveFacial(@Part("employeeId") RequestBody employeeId, @Part("companyId") RequestBody companyId,
                                    @Part("authkey") RequestBody authkey, @Part MultipartBody.Part file );

    /**
     * checkIn multipart with fifteen text parts plus the file. The checkOut call sendRequest uses
     * the same part names except out_time in place of in_time, but it places the file before
     * project_id. Each value is a string body, so numbers such as empTemperature must be formatted
     * by the caller.
     */
    @Multipart
    @POST("services/timesheet/addTimesheet.php/checkIn")
    Call<JsonObject> uploadfile(@Part("companyId") RequestBody companyId, @Part("employeeId") RequestBody employeeId,
                                @Part("authkey") RequestBody authkey, @Part("regUserID") RequestBody regUserID,
                                @Part("date") RequestBody date, @Part("in_time") RequestBody in_time,
                                @Part("location") RequestBody location, @Part("in_location") RequestBody in_location,
                                @Part("out_location") RequestBody out_location, @Part("is_dashboard") RequestBody is_dashboard,
                                @Part("shift") RequestBody shift, @Part("os") RequestBody os, @Part("project_id") RequestBody project_id,
                                @Part("remarks") RequestBody remarks, @Part("empTemperature") RequestBody empTemperature,
                                @Part MultipartBody.Part file );

    /**
     * getProjects on addTimesheet.php; the driver section has a separate getProjects on
     * addTrips.php.
     */
    @POST("services/timesheet/addTimesheet.php/getProjects")
    Call<getprojects_Results> getprojects(@Body getprojects_Results body);

    /**
     * getProjecttypes on claims/apply.php, parsed into Claim_project_Response.
     */
    @POST("services/claims/apply.php/getProjecttypes")
        Call<Claim_project_Response> projetcts_types(@Body Claim_project_Response body);

    /**
     * Sends a Claims_types_model but receives a raw JsonObject, so request and response types
     * differ here, and callers pull fields out by key instead of through a model.
     */
    @POST("services/claims/apply.php/getClaimtypes")
    Call<JsonObject> getclaimstype(@Body Claims_types_model body);

    /**
     * getCustomFields; request and reply share CustomDisplay_Response.
     */
    @POST("services/claims/apply.php/getCustomFields")
    Call<CustomDisplay_Response> CUSTOM_DISPLAY_RESPONSE_CALL(@Body CustomDisplay_Response body);

    /**
     * applying_count on leaves/approve.php; the No_ofday_pojo passed in carries the request
     * values.
     */
    @POST("services/leaves/approve.php/applying_count")
    Call<No_ofday_pojo> getno_ofday(@Body No_ofday_pojo body);

    /**
     * applyClaims without an attachment. The same path is posted as multipart by
     * claimsapplywithfile, which uses emp_id and comp_id as part names.
     */
    @POST("services/claims/apply.php/applyClaims")
    Call<Claims_appy_Results> claimsapply(@Body Claims_appy_Results body);

    /**
     * approveClaim on claims/approve.php, parsed into ClaimsApproveResult.
     */
    @POST("services/claims/approve.php/approveClaim")
    Call<ClaimsApproveResult> getapproveclaims(@Body ClaimsApproveResult body);

    /**
     * Multipart claim submission. Amounts, rate, quantity and gst_amount travel as text parts, so
     * any number formatting happens in the caller before each RequestBody is built. Identity parts
     * here are named emp_id and comp_id, while updateclaimwithfile uses empId and compId, so
     * part-building code cannot be shared between them unchanged.
     */
    @Multipart
    @POST("services/claims/apply.php/applyClaims")
    Call<JsonObject> claimsapplywithfile(@Part("emp_id") RequestBody emp_id,
                                         @Part("from_date") RequestBody from_date,
                                         @Part("to_date") RequestBody to_date,
                                         @Part("type_id") RequestBody type_id,
                                         @Part("Description") RequestBody Description,
                                         @Part("comp_id") RequestBody comp_id,
                                         @Part("amount") RequestBody amount,
                                         @Part("authkey") RequestBody authkey,
                                         @Part("device") RequestBody device,
                                         @Part("induvidual_amount") RequestBody induvidual_amount,
                                         @Part("rate") RequestBody rate,
                                         @Part("currency") RequestBody currency,
                                         @Part("quantity") RequestBody quantity,
                                         @Part("project_type") RequestBody project_type,
                                         @Part("gst_amount") RequestBody gst_amount,
                                         @Part("custom_claim") RequestBody custom_claim,
                                         @Part MultipartBody.Part file);

    /**
     * get_ket on index.php, parsed into Ket_Results.
     */
    @POST("services/index.php/get_ket")
    Call<Ket_Results> getKetpdf(@Body Ket_Results body);

    /**
     * get_currencylist2 is also posted by getcurrencyUpdate with a different model class. The
     * server path is the same and only the parsing type differs.
     */
    @POST("services/index.php/get_currencylist2")
    Call<Currency_Results> getcurrency(@Body Currency_Results body);

    /**
     * exchange_rate on claims/approve.php; the Exchange_rate payload carries whatever currency
     * values the caller sets.
     */
    @POST("services/claims/approve.php/exchange_rate")
    Call<Exchange_rate> getrate(@Body Exchange_rate body);

    /**
     * Posts to pending_claims, even though the method name and reply type mention approved claims.
     */
    @POST("services/claims/approve.php/pending_claims")
    Call<Aprrove_Cliams_Results> getApprovedclaimslist(@Body Aprrove_Cliams_Results body);

    /**
     * getClaimById; the claim identifier must be set on the Details_Claims_Response sent.
     */
    @POST("services/claims/approve.php/getClaimById")
    Call<Details_Claims_Response> DETAILS_CLAIMS_DATA_CALL(@Body Details_Claims_Response body);

    /**
     * Posts to get_handbooks; the method name does not reflect the path.
     */
    @POST("services/index.php/get_handbooks")
    Call<Handbook_Result> createPost(@Body Handbook_Result body);

    /**
     * Posts to leaves/approve.php/getleaveby_id and parses the reply as
     * Update_Notification_Response.
     */
    @POST("services/leaves/approve.php/getleaveby_id")
    Call<Update_Notification_Response> notification_update(@Body Update_Notification_Response body);

    /**
     * approved_claims; the counterpart of rejected_claims below, with a separate model.
     */
    @POST("services/claims/approve.php/approved_claims")
    Call<Approve_Claims_Result> getApproveclaims(@Body Approve_Claims_Result body);

    /**
     * rejected_claims, parsed into Rejected_Claim_Result.
     */
    @POST("services/claims/approve.php/rejected_claims")
    Call<Rejected_Claim_Result> getRejectedclaims(@Body Rejected_Claim_Result body);

    /**
     * claims_counts, parsed into ClaimList_Results.
     */
    @POST("services/claims/approve.php/claims_counts")
    Call<ClaimList_Results> getCliamsgraph(@Body ClaimList_Results body);

    /**
     * updateClaim multipart. Compared with claimsapplywithfile, it replaces type_id and
     * Description with claimId and remarks and renames the identity parts to empId and compId.
     * getUpdateclaim posts the same path without a file.
     */
    @Multipart
    @POST("services/claims/apply.php/updateClaim")
    Call<JsonObject> updateclaimwithfile(@Part("empId") RequestBody empId,
                                         @Part("from_date") RequestBody from_date,
                                         @Part("to_date") RequestBody to_date,
                                                        @Part("claimId") RequestBody claimId,
                                         @Part("remarks") RequestBody remarks,
                                         @Part("compId") RequestBody compId,
                                         @Part("amount") RequestBody amount,
                                                        @Part("authkey") RequestBody authkey,
                                                        @Part("device") RequestBody device,
                                         @Part("induvidual_amount") RequestBody induvidual_amount,
                                         @Part("rate") RequestBody rate,
                                                        @Part("currency") RequestBody currency,
                                                        @Part("quantity") RequestBody quantity,
                                         @Part("project_type") RequestBody project_type,
                                         @Part("gst_amount") RequestBody gst_amount,
                                         @Part("custom_claim") RequestBody custom_claim,
                                                        @Part MultipartBody.Part file
                                                        );

    /**
     * JSON twin of updateclaimwithfile on updateClaim; no attachment is possible here.
     */
    @POST("services/claims/apply.php/updateClaim")
    Call<Claim_Update_Results> getUpdateclaim(@Body Claim_Update_Results body);
    /**
     * Same get_currencylist2 path as getcurrency, parsed into Curency_Update_Results instead.
     */
    @POST("services/index.php/get_currencylist2")
    Call<Curency_Update_Results> getcurrencyUpdate(@Body Curency_Update_Results body);

    /**
     * claimsDelete on claims/apply.php; one DeleteCliamResult in and out.
     */
    @POST("services/claims/apply.php/claimsDelete")
    Call<DeleteCliamResult> getdeleteclaim(@Body DeleteCliamResult body);

    /**
     * leaves_status on leaves/approve.php.
     */
    @POST("services/leaves/approve.php/leaves_status")
    Call<Leaves_Status_Results> getLeavesView(@Body Leaves_Status_Results body);

    /**
     * claims_status on claims/approve.php.
     */
    @POST("services/claims/approve.php/claims_status")
    Call<Claims_view_Results> getClaimsViews(@Body Claims_view_Results body);
    /**
     * approveLeave; the ApproveLeaveResults instance is the whole request payload.
     */
    @POST("services/leaves/approve.php/approveLeave")
    Call<ApproveLeaveResults> getaprovestatus(@Body ApproveLeaveResults body);

    /**
     * Leave application as multipart. isHalfDay, day_meridian, event_id, stretch_id,
     * company_setting and show_popup all travel as strings, and any null argument is left out of
     * the request rather than sent empty. sendleave posts the same path without a file.
     */
    @Multipart
    @POST("services/leaves/index.php/apply")
    Call<JsonObject> applyleavewithfile(@Part("empId") RequestBody empId,
                                                 @Part("from_date") RequestBody from_date,
                                                 @Part("to_date") RequestBody to_date,
                                            @Part("type_id") RequestBody type_id,
                                                 @Part("remarks") RequestBody remarks,
                                            @Part("companyId") RequestBody companyId,
                                                 @Part("isHalfDay") RequestBody isHalfDay,
                                                 @Part("authkey") RequestBody authkey,
                                                 @Part("device") RequestBody device,
                                                 @Part("day_meridian") RequestBody day_meridian,
                                                 @Part("event_id") RequestBody event_id,
                                                 @Part("stretch_id") RequestBody stretch_id,
                                                 @Part("company_setting") RequestBody company_setting,
                                                 @Part("show_popup") RequestBody show_popup,
                                            @Part MultipartBody.Part file);

    /**
     * The Java parameters from_date and to_date go out as parts named fromDate and toDate, so the
     * wire names differ from the apply call above. flag, applied_type, applied_hours,
     * applied_minutes and prev_fromdate exist only on this update. LeaveUpdate posts the same path
     * as a single body.
     */
    @Multipart
    @POST("services/leaves/leaveDetails.php/updateLeave")
    Call<JsonObject> updateleave(@Part("empId") RequestBody empId, @Part("fromDate") RequestBody from_date, @Part("toDate") RequestBody to_date,
                                 @Part("type_id") RequestBody type_id, @Part("remarks") RequestBody remarks, @Part("compId") RequestBody compId,
                                 @Part("leaveId") RequestBody leaveId, @Part("isHalfDay") RequestBody isHalfDay, @Part("authkey") RequestBody authkey,
                                 @Part("device") RequestBody device, @Part("day_meridian") RequestBody day_meridian,@Part("event_id") RequestBody event_id,
                                 @Part("stretch_id") RequestBody stretch_id,@Part("flag") RequestBody flag, @Part("company_setting") RequestBody company_setting,
                                 @Part("show_popup") RequestBody show_popup, @Part("applied_type") RequestBody applied_type, @Part("applied_hours") RequestBody applied_hours,
                                 @Part("applied_minutes") RequestBody applied_minutes, @Part("prev_fromdate") RequestBody prev_fromdate, @Part MultipartBody.Part file);

    /**
     * get_ApproverList, parsed into Pending_Approve_Leaves_Results.
     */
    @POST("services/leaves/approve.php/get_ApproverList")
    Call<Pending_Approve_Leaves_Results> getPendingLeaves(@Body Pending_Approve_Leaves_Results body);

    /**
     * leaveDelete on leaveDetails.php.
     */
    @POST("services/leaves/leaveDetails.php/leaveDelete")
    Call<DeleteLeave_Result> getdeleteleave(@Body DeleteLeave_Result body);

    /**
     * Posts to index.php/changeCompany and parses the reply as Notification_remove_response; the
     * path, not the type name, sets the server action.
     */
    @POST("services/index.php/changeCompany")
    Call<Notification_remove_response> REMOVE_RESPONSE_CALL(@Body Notification_remove_response body);

    /**
     * stretchDetails on leaveDetails.php.
     */
    @POST("services/leaves/leaveDetails.php/stretchDetails")
    Call<Stretch_Results> getStretch(@Body Stretch_Results body);

    /**
     * getToStrechDate; the reply arrives as a Maternity_date model.
     */
    @POST("services/leaves/leaveDetails.php/getToStrechDate")
    Call<Maternity_date> getToStrechDate(@Body Maternity_date body);

    /**
     * Sends a Leave_Detials_model and returns a raw JsonObject, so balance fields are read by key.
     */
    @POST("services/leaves/leaveDetails.php/get_LeaveDetails")
    Call<JsonObject> getleavebalance(@Body Leave_Detials_model body);

    /**
     * offin_details on leaves/index.php.
     */
    @POST("services/leaves/index.php/offin_details")
    Call<Offin_details_results> getoffin_leaves(@Body Offin_details_results body);

    /**
     * approved_leaves, parsed into Approved_Leave_Result.
     */
    @POST("services/leaves/approve.php/approved_leaves")
    Call<Approved_Leave_Result> getApprovedLeaves(@Body Approved_Leave_Result body);

    /**
     * rejected_leaves, parsed into Rejected_Leave_Result.
     */
    @POST("services/leaves/approve.php/rejected_leaves")
    Call<Rejected_Leave_Result> getRejectedLeaves(@Body Rejected_Leave_Result body);

    /**
     * show_popup on leaves/approve.php, parsed into Emergency_leave_data.
     */
    @POST("services/leaves/approve.php/show_popup")
    Call<Emergency_leave_data>emergencypopup(@Body Emergency_leave_data body);

    /**
     * holidays_list on holidays.php.
     */
    @POST("services/leaves/holidays.php/holidays_list")
    Call<Holiday_Results> getholidys(@Body Holiday_Results body);

    /**
     * get_events on index.php, parsed into Calendar_events_response.
     */
    @POST("services/index.php/get_events")
            Call<Calendar_events_response> caledarevents(@Body Calendar_events_response body);
    /**
     * Same leaves/index.php/apply path as applyleavewithfile, sent as one converted body with no
     * attachment.
     */
    @POST("services/leaves/index.php/apply")
    Call<Leavefile_Model> sendleave(@Body Leavefile_Model body);

    /**
     * getTaskEmps on index.php, parsed into Taskemppojo.
     */
    @POST("services/index.php/getTaskEmps")
    Call<Taskemppojo> gettask(@Body Taskemppojo body);

    /**
     * menuList, parsed into SupervisorMenu.
     */
    @POST("services/index.php/menuList")
    Call<SupervisorMenu> menusupervisor(@Body SupervisorMenu body);

    /**
     * Posts to timesheet/add.php, not the addTimesheet.php used by response_supervisor_list,
     * although both parse into pojo_supervisor_Response. projects, groups and departments are
     * single strings, so the caller must join any list beforehand.
     */
    @FormUrlEncoded
    @POST("services/timesheet/add.php/getSupervisorEmps")
    Call<pojo_supervisor_Response> response_supervisor_send_list(@Field("employeeId") String employeeId, @Field("companyId") String companyId,@Field("authkey") String authkey,
                                                                 @Field("os") String os, @Field("projects") String projects, @Field("groups") String groups,
                                                                 @Field("departments") String departments);

    /**
     * Single-body form of the supervisor employee list, on addTimesheet.php.
     */
    @POST("services/timesheet/addTimesheet.php/getSupervisorEmps")
    Call<pojo_supervisor_Response> response_supervisor_list(@Body pojo_supervisor_Response body);

    /**
     * getEmpClockInfo, parsed into Supervisor_Clockinfo.
     */
    @POST("services/timesheet/addTimesheet.php/getEmpClockInfo")
    Call<Supervisor_Clockinfo> supervisor_clockinfo(@Body Supervisor_Clockinfo body);


    /**
     * checkOut multipart. Parts go out in parameter order, so the file sits between os and
     * project_id in the body. Servers that read parts by name are unaffected by that order.
     */
    @Multipart
    @POST("services/timesheet/addTimesheet.php/checkOut")
    Call<JsonObject> sendRequest(@Part("companyId") RequestBody companyId, @Part("employeeId") RequestBody employeeId,
                                 @Part("authkey") RequestBody authkey, @Part("regUserID") RequestBody regUserID,
                                 @Part("date") RequestBody date,@Part("out_time") RequestBody out_time,
                                 @Part("location") RequestBody location, @Part("in_location") RequestBody in_location,
                                 @Part("out_location") RequestBody out_location, @Part("is_dashboard") RequestBody is_dashboard,
                                 @Part("shift") RequestBody shift, @Part("os") RequestBody os,
                                 @Part MultipartBody.Part file, @Part("project_id") RequestBody project_id,
                                 @Part("empTemperature") RequestBody empTemperature, @Part("remarks") RequestBody remarks);

    @POST ("services/timesheet/addTimesheet.php/empCheckOut")
    @Multipart
    Call<JsonObject> clockOut(@Part("employeeId") RequestBody employeeId, @Part("clock_empId") RequestBody clock_empId
                               , @Part("companyId") RequestBody companyId, @Part("authkey") RequestBody authkey
                               , @Part("project_id") RequestBody project_id,@Part("location") RequestBody location
                               , @Part("in_time") RequestBody in_time, @Part("out_time") RequestBody out_time
                               , @Part("location_coordinates") RequestBody location_coordinates, @Part("remarks") RequestBody remarks
                               , @Part("shift") RequestBody shiftValue,@Part("shiftDate") RequestBody shiftDate
                               , @Part("os") RequestBody os,@Part("break") RequestBody breakValue
                               , @Part MultipartBody.Part file);

    /**
     * empCheckIn takes the same parts as empCheckOut except "break", with the file last.
     */
    @POST("services/timesheet/addTimesheet.php/empCheckIn")
    @Multipart
    Call<JsonObject> clockin(@Part("employeeId") RequestBody employeeId, @Part("clock_empId") RequestBody clock_empId
            , @Part("companyId") RequestBody companyId, @Part("authkey") RequestBody authkey
            , @Part("project_id") RequestBody project_id,@Part("location") RequestBody location
            , @Part("in_time") RequestBody in_time, @Part("out_time") RequestBody out_time
            , @Part("location_coordinates") RequestBody location_coordinates, @Part("remarks") RequestBody remarks
            , @Part("shift") RequestBody shiftValue,@Part("shiftDate") RequestBody shiftDate
            , @Part("os") RequestBody os
            , @Part MultipartBody.Part file);
    /**
     * RecognizingImage, training and uploadimg carry no services/ prefix, so they resolve to a
     * different location under the base URL than the other endpoints. The Retrofit instance that
     * creates this interface decides which host they reach.
     */
    @Multipart
    @POST("RecognizingImage")
    Call<Face_Recognization_res> Face_recog(@Part("usernametomatch") RequestBody usernametomatch, @Part MultipartBody.Part file);

    /**
     * Form-url-encoded with a single username field.
     */
    @FormUrlEncoded
    @POST("training")
    Call<Recog_Training> TRAINING_CALL(@Field("username") String username);

    /**
     * The file part comes before the username part here, the reverse of Face_recog.
     */
    @Multipart
    @POST("uploadimg")
    Call<Upload_Recognization> RECOGNIZATION_CALL(@Part MultipartBody.Part file,@Part("username") RequestBody username);

    /**
     * forgotPwd on index.php, parsed into Forgot_newresponse.
     */
    @POST("services/index.php/forgotPwd")
    Call<Forgot_newresponse> getforgetcode(@Body Forgot_newresponse body);

    /**
     * change_password; the Change_password_Results instance carries the request values.
     */
    @POST("services/index.php/change_password")
    Call<Change_password_Results> getchangepassword(@Body Change_password_Results body);

    /**
     * Posts payslip_view with Payslip_Results in and out.
     */
    @POST("services/reports/viewPaySlip.php/payslip_view")
    Call<Payslip_Results> getpayslip(@Body Payslip_Results body);

    /**
     * Same path and types as getpayslip, so the two build identical requests for the same
     * argument.
     */
    @POST("services/reports/viewPaySlip.php/payslip_view")
    Call<Payslip_Results> getpayslipwithoption(@Body Payslip_Results body);

    /**
     * Sends a Payslip_generate and returns a raw JsonObject from payslip.php/generate.
     */
    @POST("services/reports/payslip.php/generate")
    Call<JsonObject> getpayslippdf(@Body Payslip_generate body);

    /**
     * empTaskCompleted, parsed into Dilougeresponse.
     */
    @POST("services/index.php/empTaskCompleted")
    Call<Dilougeresponse> getdilougeres(@Body Dilougeresponse body);
    /**
     * getEmpProjects on addTimesheet.php, parsed into Projects_popup_Response.
     */
    @POST("services/timesheet/addTimesheet.php/getEmpProjects")
    Call<Projects_popup_Response> getempprojects(@Body Projects_popup_Response body);

    /**
     * showEmpShifts, parsed into Sup_showpopup_response.
     */
    @POST("services/timesheet/addTimesheet.php/showEmpShifts")
    Call<Sup_showpopup_response> showepopupsupv(@Body Sup_showpopup_response body);

    /**
     * Single-body twin of the multipart updateleave on the same path; no file can be attached
     * here.
     */
    @POST("services/leaves/leaveDetails.php/updateLeave")
    Call<UpdateLeave_Results> LeaveUpdate(@Body UpdateLeave_Results body);

    /**
     * getClockInfo, parsed into ClockInfo.
     */
    @POST("services/timesheet/addTimesheet.php/getClockInfo")
    Call<ClockInfo> getInfo(@Body ClockInfo body);

    /**
     * empLogout, parsed into Clear_data_Response.
     */
    @POST("services/index.php/empLogout")
    Call<Clear_data_Response> Logoout_clear(@Body Clear_data_Response body);

    /**
     * Posts to claims_limitc, spelled exactly as the server path expects.
     */
    @POST("services/claims/approve.php/claims_limitc")
    Call<Claims_limit_pojo> getclaimlimit(@Body Claims_limit_pojo body);

    /**
     * claims_popup, parsed into Claims_popup_response.
     */
    @POST("services/claims/approve.php/claims_popup")
    Call<Claims_popup_response> POPUP_RESPONSE_CALL(@Body Claims_popup_response body);

    /* Driver Api Integration */
    @Multipart
    @POST("services/drivers/addTrips.php/uploadAttachments")
    Call<JsonObject> ATTACHMENT_RESPONSE_CALL(@Part("employeeId") RequestBody employeeId, @Part("companyId") RequestBody companyId,
                                              @Part("authkey") RequestBody authkey, @Part MultipartBody.Part file);

    /**
     * getCustomers on addTrips.php, parsed into Driver_customers_pojo.
     */
    @POST("services/drivers/addTrips.php/getCustomers")
    Call<Driver_customers_pojo> customer(@Body Driver_customers_pojo body);

    /**
     * getEquipmentList on addTrips.php.
     */
    @POST("services/drivers/addTrips.php/getEquipmentList")
    Call<Equipment_list_response> EQUIPMENT_LIST_RESPONSE_CALL(@Body Equipment_list_response body);

    /**
     * getProjects on drivers/addTrips.php, separate from the timesheet getProjects call.
     */
    @POST("services/drivers/addTrips.php/getProjects")
    Call<Eqp_projects_pojo> getprojectseqp(@Body Eqp_projects_pojo body);

    /**
     * getVehicleList on addTrips.php.
     */
    @POST("services/drivers/addTrips.php/getVehicleList")
    Call<VehicleResponse> VEHICLE_RESPONSE_CALL(@Body VehicleResponse body);

    /**
     * createEquipment; the Equipment_create instance is both payload and reply model.
     */
    @POST("services/drivers/addTrips.php/createEquipment")
    Call<Equipment_create> EQUIPMENT_CREATE_CALL(@Body Equipment_create body);

    /**
     * removeAttachments; the counterpart of the uploadAttachments multipart call above.
     */
    @POST("services/drivers/addTrips.php/removeAttachments")
    Call<RemoveAttachment> REMOVE_ATTACHMENT_CALL(@Body RemoveAttachment body);

    /**
     * createTrip, parsed into CreateTrip_Response.
     */
    @POST("services/drivers/addTrips.php/createTrip")
    Call<CreateTrip_Response> CREATE_TRIP_RESPONSE_CALL(@Body CreateTrip_Response body);

    /* Incident Report Integration. */
    @POST("services/incident/incidentDetails.php/getIncidentCount")
    Call<Incident_Dashboard_Res> INCIDENT_RES_CALL(@Body Incident_Dashboard_Res body);

    /**
     * createIncident multipart with a raw JsonObject reply. reference_number and emp_sup_id appear
     * only here, not on the update call.
     */
    @Multipart
    @POST("services/incident/incidentDetails.php/createIncident")
    Call<JsonObject> REPORT_RESPONSE_CALL(@Part("employeeId") RequestBody employeeId,@Part("companyId") RequestBody companyId,
                                          @Part("authkey") RequestBody authkey,@Part("reference_number") RequestBody reference_number,
                                          @Part("date_incident") RequestBody date_incident,@Part("time") RequestBody time,
                                          @Part("nature_incident") RequestBody nature_incident,@Part("particular") RequestBody particular,
                                          @Part("location") RequestBody location,@Part("how_incident") RequestBody how_incident,
                                          @Part("why_incident") RequestBody why_incident,@Part("what_incident") RequestBody what_incident,
                                          @Part("specific_implication") RequestBody specific_implication,
                                          @Part("implication_desc") RequestBody implication_desc,@Part("emp_sup_id") RequestBody emp_sup_id,
                                          @Part("person_name") RequestBody person_name,
                                          @Part MultipartBody.Part file);

    /**
     * getNatureIncident, parsed into Incident_Nature_Response.
     */
    @POST("services/incident/incidentDetails.php/getNatureIncident")
    Call<Incident_Nature_Response> NATURE_RESPONSE_CALL(@Body Incident_Nature_Response body);

    /**
     * getIncidentList, parsed into Incident_status_response.
     */
    @POST("services/incident/incidentDetails.php/getIncidentList")
    Call<Incident_status_response> STATUS_RESPONSE_CALL(@Body Incident_status_response body);

    /**
     * updateIncident multipart with a typed Edit_Update_incident reply rather than JsonObject, so
     * the converter must map this reply into that model. Compared with createIncident, it adds
     * incident_id, events, events_desc and status, and drops reference_number and emp_sup_id.
     */
    @Multipart
    @POST("services/incident/incidentDetails.php/updateIncident")
    Call<Edit_Update_incident> UPDATE_INCIDENT(@Part("employeeId") RequestBody employeeId,@Part("companyId") RequestBody companyId,
                                               @Part("authkey") RequestBody authkey,@Part("incident_id") RequestBody incident_id,
                                               @Part("date_incident") RequestBody date_incident,@Part("time") RequestBody time,
                                               @Part("nature_incident") RequestBody nature_incident,@Part("particular") RequestBody particular,
                                               @Part("location") RequestBody location,@Part("how_incident") RequestBody how_incident,
                                               @Part("why_incident") RequestBody why_incident,@Part("what_incident") RequestBody what_incident,
                                               @Part("specific_implication") RequestBody specific_implication,
                                               @Part("implication_desc") RequestBody implication_desc,
                                               @Part("person_name") RequestBody person_name,@Part("events") RequestBody events,
                                              @Part("events_desc") RequestBody events_desc,@Part("status") RequestBody status,
                                              @Part MultipartBody.Part file);

    /**
     * viewIncidentReport, parsed into Incident_Report_pdf.
     */
    @POST("services/incident/incidentDetails.php/viewIncidentReport")
    Call<Incident_Report_pdf> REPORT_PDF_CALL(@Body Incident_Report_pdf body);

    /**
     * add_task on index.php, parsed into AddTaskpojo.
     */
    @POST("services/index.php/add_task")
    Call<AddTaskpojo> ADD_TASKPOJO_CALL(@Body AddTaskpojo body);

    /* Attendance Flow*/
    @POST("services/timesheet/attendance.php/myAttendance")
    Call<My_Attendance_response> MY_ATTENDANCE_RESPONSE_CALL(@Body My_Attendance_response body);
    /**
     * irasapi on reports/IrasAPI.php, parsed into IrasResponse.
     */
    @POST("services/reports/IrasAPI.php/irasapi")
    Call<IrasResponse> IRAS_RESPONSE_CALL(@Body IrasResponse body);
    /**
     * getEmpDailyLog on schedule.php, parsed into Clockin_Details_Response.
     */
    @POST("services/timesheet/schedule.php/getEmpDailyLog")
    Call<Clockin_Details_Response> CLOCKIN_DETAILS_RESPONSE_CALL(@Body Clockin_Details_Response body);
    /**
     * balance_offinlieu on leaves/approve.php, parsed into Offin_liue_balance.
     */
    @POST("services/leaves/approve.php/balance_offinlieu")
    Call<Offin_liue_balance> get_offin_balance(@Body Offin_liue_balance body);
}
