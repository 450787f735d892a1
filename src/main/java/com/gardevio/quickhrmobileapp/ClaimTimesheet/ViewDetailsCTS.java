/*
 * Shows one day's timesheet entry passed in through the intent and, when logstatus is "0", lets
 * the user send edited in and out times and claim amounts to the server. onCreate reads the stored
 * user row and pulls the auth key, company id and employee id out of its JSON. It then fills the
 * time fields from the last firstsection item and lists the secondsection claims. Tapping apply
 * flattens the claims into two strings kept in fields, and saveLogs packs them with the dates
 * worked out in onCreate into one request. On success the month is saved to the details_status
 * preferences and the screen closes; on failure apply is enabled again.
 */
package com.gardevio.quickhrmobileapp.ClaimTimesheet;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardevio.quickhrmobileapp.API.RetrofitClient;
import com.gardevio.quickhrmobileapp.Adapters.Claimstimesheet.Claims_Amount_Adapter;
import com.gardevio.quickhrmobileapp.Database.DatabaseHandler;
import com.gardevio.quickhrmobileapp.Pojo_Classes.ClaimsTimesheet.ClaimAmount;
import com.gardevio.quickhrmobileapp.Pojo_Classes.ClaimsTimesheet.ClaimsNew;
import com.gardevio.quickhrmobileapp.Pojo_Classes.ClaimsTimesheet.Firstsectionpojo;
import com.gardevio.quickhrmobileapp.Pojo_Classes.ClaimsTimesheet.Savelog_response;
import com.gardevio.quickhrmobileapp.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ViewDetailsCTS extends AppCompatActivity {
    LinearLayout claims_row;
    TextView text_date;
    ArrayList<ClaimAmount> claimAmountArrayList;
    RecyclerView claims_amount_recycle;
    Claims_Amount_Adapter claims_amount_adapter;
    ArrayList<ClaimsNew> secondsection;
    ArrayList<Firstsectionpojo> firstsection;
    TextView cancel, clock_in_icon, clock_out_icon, apply;
    EditText in_time, out_time;
    TextView break_hours, worked_hours, ot_hours;
    /**
     * Times sent by saveLogs; each apply tap sets them from the in_time and out_time fields.
     */
    String intime, ouTtime;
    String date;
    String workedhours;
    String OThours;
    String Breakhours;
    private Typeface fontAwesomeFont;
    DatabaseHandler db;
    String employCode, employPassword, employ_Details, ipType, employAdmin, employId;
    String authKey;
    String companyId;
    /**
     * Comma-joined claim ids built on apply, so ids 5 and 7 give "5,7".
     */
    String cliamsids = "";
    /**
     * Caret-joined id*value pairs built on apply, so ids 5 and 7 with values 10 and 20 give
     * "5*10^7*20".
     */
    String data = "";
    /**
     * Month and year of the shown date in MMM-yyyy form, so an input month of 03 gives a value
     * starting "Mar-" in an English locale; it is sent with the log and saved on success.
     */
    String YearMonth;
    /**
     * The intent date turned from dd/MM/yyyy into yyyy-MM-dd for the request; it stays null if
     * parsing fails.
     */
    String on_date;
    /**
     * "0" (any case) leaves the screen editable; any other value locks the fields and the apply
     * button.
     */
    String logstatus;
    String os = "Android";
    String inTime;
    /**
     * Cleared and refilled on every apply so repeated taps don't stack ids.
     */
    ArrayList<String> listids = new ArrayList<>();
    String selectedids;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_details_c_t_s);
        claims_row = findViewById(R.id.claims_row);

        fontAwesomeFont = Typeface.createFromAsset(getAssets(), "fontawesome-webfont.ttf");
        text_date = findViewById(R.id.date);
        claims_amount_recycle = findViewById(R.id.claims_amount_recycle);
        clock_in_icon = findViewById(R.id.clock_in_icon);
        clock_out_icon = findViewById(R.id.clock_out_icon);
        in_time = findViewById(R.id.in_time);
        out_time = findViewById(R.id.out_time);
        worked_hours = findViewById(R.id.worked_hours);
        break_hours = findViewById(R.id.break_hours);
        ot_hours = findViewById(R.id.ot_hours);
        clock_in_icon.setTypeface(fontAwesomeFont);
        clock_out_icon.setTypeface(fontAwesomeFont);
        cancel = findViewById(R.id.cancel);
        apply = findViewById(R.id.apply);
        db = new DatabaseHandler(ViewDetailsCTS.this);
        HashMap<String, String> user = db.getUserDetails();
        employCode = user.get("employ_code");
        employPassword = user.get("employ_password");
        employ_Details = user.get("employ_emp_id");
        ipType = user.get("employ_ip");
        employAdmin = user.get("employ_admin");
        // Must run after employ_Details is read just above and before any saveLogs call, because
        // it fills authKey, companyId and employId for the request.
        gettingEmployDetails();

        apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Start from empty so a retry after a failed save doesn't append to the strings
                // from the earlier tap.
                cliamsids = "";
                data = "";
                listids.clear();
                // The in and out times sent are those in the fields, which start from the last
                // entry of firstsection.
                for (int i = 0; i < firstsection.size(); i++) {
                    intime = firstsection.get(i).getIntime();
                    ouTtime = firstsection.get(i).getOuttime();
                }
                intime = in_time.getText().toString();
                ouTtime = out_time.getText().toString();

                // Each claim adds its id to listids and "id*value" here in secondsection order, so
                // the two joined strings keep matching positions; current claim values are read at
                // tap time.
                final ArrayList<String> dummy = new ArrayList<>();
                for (ClaimsNew claims : secondsection) {
                    String str = claims.getId();
                    listids.add(str);
                    dummy.add(claims.getId() + "*" + claims.getValue());
                }


                // With no claims both joins give an empty string.
                String result = TextUtils.join("^", dummy);
                cliamsids = TextUtils.join(",", listids);
                data = result;
                Log.d("Apply_Values", data + "\n" + cliamsids);

                // Disabled until the request ends so the same log isn't sent twice; saveLogs
                // enables it again on any failure.
                apply.setClickable(false);
                apply.setEnabled(false);

                saveLogs();


            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The activity expects the extras date (dd/MM/yyyy), logstatus, firstsection and
        // secondsection.
        Intent intent = getIntent();
        date = intent.getStringExtra("date");
        logstatus = intent.getStringExtra("logstatus");

        // Any status other than "0" makes the screen read-only and shows apply with the
        // submitbuttom_hide drawable.
        if (!logstatus.equalsIgnoreCase("0")) {
            in_time.setEnabled(false);
            in_time.setClickable(false);
            out_time.setEnabled(false);
            out_time.setClickable(false);
            worked_hours.setEnabled(false);
            worked_hours.setClickable(false);
            break_hours.setEnabled(false);
            break_hours.setClickable(false);
            ot_hours.setEnabled(false);
            ot_hours.setClickable(false);

            apply.setClickable(false);
            apply.setEnabled(false);
            apply.setBackground(getResources().getDrawable(R.drawable.submitbuttom_hide));
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        try {
            Date date1 = simpleDateFormat.parse(date);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            String dateAsString = format.format(date1);
            Log.d("Date", "" + dateAsString);

            on_date = dateAsString;

        } catch (ParseException e) {
            e.printStackTrace();
        }


        // Both lists arrive as Serializable extras and are cast to ArrayList.
        secondsection = (ArrayList<ClaimsNew>) intent.getSerializableExtra("secondsection");
        firstsection = (ArrayList<Firstsectionpojo>) intent.getSerializableExtra("firstsection");

        // Each pass overwrites the fields, so only the last firstsection entry is shown; with an
        // empty list the fields keep their layout text.
        for (int i = 0; i < firstsection.size(); i++) {
            in_time.setText(firstsection.get(i).getIntime());
            out_time.setText(firstsection.get(i).getOuttime());
            break_hours.setText(firstsection.get(i).getBreakhours());
            ot_hours.setText(firstsection.get(i).getOvertime());
            worked_hours.setText(firstsection.get(i).getWorkedhours());
        }

        // The claims row and list appear only when there is at least one claim; the adapter also
        // gets logstatus.
        if (secondsection.size() > 0) {
            claims_row.setVisibility(View.VISIBLE);
            claims_amount_adapter = new Claims_Amount_Adapter(ViewDetailsCTS.this, secondsection, logstatus);
            claims_amount_recycle.setLayoutManager(new LinearLayoutManager(ViewDetailsCTS.this));
            claims_amount_recycle.setAdapter(claims_amount_adapter);
        }


        /*Extracts month and year from the received date and shows the weekday with the date*/
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        try {

            Date d = sdf.parse(date);

            // EEEE gives the full weekday name in the device locale, shown as e.g. "Monday,"
            // followed by the intent date.
            DateFormat df = new SimpleDateFormat("EEEE");

            SimpleDateFormat yearAndMonthform = new SimpleDateFormat("MMM-yyyy");
            YearMonth = yearAndMonthform.format(d);

            String k = df.format(d);
            text_date.setText(k + "," + date);

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }


    /**
     * employ_Details holds JSON whose companyDetails value is itself a JSON string; authkey,
     * companyID and employeeId are read from that inner object. Any failure, including a null
     * employ_Details, leaves those fields null and shows a Network Issue toast.
     */
    public void gettingEmployDetails() {
        try {
            JSONObject jsonObject = new JSONObject(employ_Details);
            String companyIps = jsonObject.getString("companyDetails");
            JSONObject jsonObject1 = new JSONObject(companyIps);
            authKey = jsonObject1.getString("authkey");
            companyId = jsonObject1.getString("companyID");
            employId = jsonObject1.getString("employeeId");
            employId = String.valueOf(employId);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(ViewDetailsCTS.this, "Network Issue", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Sends the values gathered in onCreate and by the apply handler as one Savelog_response body
     * through Retrofit's enqueue, so the callbacks run later on the main thread.
     */
    public void saveLogs() {

        Savelog_response savelog_response = new Savelog_response(employId, companyId, YearMonth, cliamsids, data, on_date, intime, ouTtime, authKey);

        RetrofitClient.getInstance().getMyApi().SAVELOG_RESPONSE_CALL(savelog_response).enqueue(new Callback<Savelog_response>() {
            @Override
            public void onResponse(Call<Savelog_response> call, Response<Savelog_response> response) {
                // Counts as success only with a body, code 200 and status "success" in any case;
                // anything else goes to the failure branch.
                if (response.body() != null && response.body().getCode() == 200 && response.body().getStatus().equalsIgnoreCase("success")) {

                    Toast.makeText(ViewDetailsCTS.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();

                    // The month goes under the key yearmonth in the private details_status
                    // preferences before the screen closes.
                    SharedPreferences sharedPreferences = getSharedPreferences("details_status", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("yearmonth", YearMonth);
                    editor.apply();
                    finish();
                } else {
                    // A missing body falls back to "Network Issue", and apply is enabled again so
                    // the user can retry.
                    String message = response.body() != null ? response.body().getMessage() : "Network Issue";
                    Toast.makeText(ViewDetailsCTS.this, message, Toast.LENGTH_SHORT).show();
                    apply.setClickable(true);
                    apply.setEnabled(true);
                }
            }

            @Override
            public void onFailure(Call<Savelog_response> call, Throwable t) {
                // Transport errors also show a toast and enable apply again.
                Toast.makeText(ViewDetailsCTS.this, "Network Issue", Toast.LENGTH_SHORT).show();
                apply.setClickable(true);
                apply.setEnabled(true);
            }
        });
    }
}
