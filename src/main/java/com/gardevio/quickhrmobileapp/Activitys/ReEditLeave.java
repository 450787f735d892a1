/*
 * Lets the employee change one leave that was passed in through intent extras. onCreate prefills
 * the form from those extras and picks the mode from apply_type: "1" is hours, "2" is minutes, and
 * anything else is days. Timed leaves show an amount field on a single date; day leaves show a to
 * date and a full, AM or PM choice. pickDate and onActivityResult update the dates and the
 * attachment. update checks the fields, then sends either a multipart request with a new file or a
 * JSON body without one. Both replies end in result, which closes the screen on success.
 */
package com.gardevio.quickhrmobileapp.Activitys;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.gardevio.quickhrmobileapp.API.RetrofitClient;
import com.gardevio.quickhrmobileapp.Database.DatabaseHandler;
import com.gardevio.quickhrmobileapp.Pojo_Classes.UpdateLeave_Results;
import com.gardevio.quickhrmobileapp.R;
import com.google.gson.JsonObject;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Re-edits one of my leaves (pending or rejected): dates, full/half day, hours or minutes,
 * remarks and attachment; sends it back through updateLeave, which returns it to pending.
 */
public class ReEditLeave extends AppCompatActivity {
    /**
     * Request code that ties the chooser's result back to onActivityResult.
     */
    private static final int PICK_FILE = 1;
    /**
     * Shared by the date fields, the picker and the from/to comparison in update, so all dates are
     * read and written as dd/MM/yyyy.
     */
    private final SimpleDateFormat dmy = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
    TextView txt_from_date, txt_to_date, document_txt;
    EditText remarks, edit_amount;
    RadioGroup period_group;
    View btn_update;
    /**
     * applyType picks the mode for the whole screen. prevFromDate keeps the from date the screen
     * was opened with and is sent with the update. selectedFilePath stays null unless a new file
     * was accepted, and that null check chooses the request form in update.
     */
    String employId, companyId, authKey, applyType, prevFromDate, selectedFilePath;
    Intent in;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_re_edit_leave);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        HashMap<String, String> user = new DatabaseHandler(this).getempdetails();
        employId = user.get("empid");
        companyId = user.get("cmpid");
        authKey = user.get("cmpauth");

        in = getIntent();
        // String.valueOf turns a missing extra into the text null, so the equals checks never
        // throw and such a leave is treated as a day leave.
        applyType = String.valueOf(in.getStringExtra("apply_type"));
        prevFromDate = in.getStringExtra("Datefrom");
        boolean timed = applyType.equals("1") || applyType.equals("2");
        ((TextView) findViewById(R.id.text_leave_type)).setText(in.getStringExtra("TypeID"));
        String offin = in.getStringExtra("offin_leavename");
        TextView text_offin = findViewById(R.id.text_offin);
        text_offin.setText(offin);
        text_offin.setVisibility(offin == null || offin.isEmpty() ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.text_days)).setText(timed ? "" : "Days: " + in.getStringExtra("no_of_days"));
        txt_from_date = findViewById(R.id.txt_from_date);
        txt_to_date = findViewById(R.id.txt_to_date);
        txt_from_date.setText(prevFromDate);
        txt_to_date.setText(in.getStringExtra("Dateto"));
        txt_from_date.setOnClickListener(v -> pickDate(txt_from_date));
        txt_to_date.setOnClickListener(v -> pickDate(txt_to_date));

        period_group = findViewById(R.id.period_group);
        String half = String.valueOf(in.getStringExtra("ishalfday"));
        // A half day is recognised from either "Half Day" or "1"; day "2" selects PM and anything
        // else AM.
        if (half.equalsIgnoreCase("Half Day") || half.equals("1")) {
            period_group.check("2".equals(in.getStringExtra("day")) ? R.id.radio_pm : R.id.radio_am);
        } else {
            period_group.check(R.id.radio_full);
        }
        edit_amount = findViewById(R.id.edit_amount);
        // The hint and prefill use hours for type "1" and minutes for everything else, though the
        // field is only shown for timed leaves.
        edit_amount.setHint(applyType.equals("1") ? "Hours" : "Minutes");
        edit_amount.setText(in.getStringExtra(applyType.equals("1") ? "apply_hours" : "apply_minutes"));
        // Timed leaves cover one date, so the to date and the period choice are hidden. The period
        // group keeps its checked button, and update still reads it.
        if (timed) {
            findViewById(R.id.to_date_layout).setVisibility(View.GONE);
            period_group.setVisibility(View.GONE);
        } else {
            edit_amount.setVisibility(View.GONE);
        }
        remarks = findViewById(R.id.remarks);
        remarks.setText(in.getStringExtra("remarks"));
        document_txt = findViewById(R.id.document_txt);
        document_txt.setText(in.getStringExtra("document"));

        findViewById(R.id.btn_attach).setOnClickListener(v -> {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(Intent.createChooser(pick, "Select File"), PICK_FILE);
        });
        findViewById(R.id.back_layout).setOnClickListener(v -> finish());
        btn_update = findViewById(R.id.btn_update);
        btn_update.setOnClickListener(v -> update());
    }

    /**
     * The dialog opens on the date already in the field; if that text does not parse, the calendar
     * stays on today.
     */
    private void pickDate(TextView target) {
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(dmy.parse(target.getText().toString().trim()));
        } catch (Exception ignored) {
        }
        new DatePickerDialog(this, (view, y, m, d) -> {
            c.set(y, m, d);
            target.setText(dmy.format(c.getTime()));
            // For hours or minutes leaves the hidden to date is kept equal to the from date, which
            // also satisfies the date checks in update.
            if (applyType.equals("1") || applyType.equals("2")) {
                txt_to_date.setText(txt_from_date.getText());
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_FILE && resultCode == RESULT_OK && data != null) {
            String path = FilePath.getPath(this, data.getData());
            // Size is taken in whole kilobytes by integer division and must stay under 2048:
            // 2,097,151 bytes gives 2047 and is accepted, while 2,097,152 gives 2048 and is
            // rejected. A path that cannot be resolved gets the same message.
            if (path == null || new File(path).length() / 1024 >= 2048) {
                Toast.makeText(this, "File size should be less than 2mb", Toast.LENGTH_LONG).show();
            } else {
                selectedFilePath = path;
                document_txt.setText(new File(path).getName());
            }
        }
    }

    /**
     * Checks run in order: the dates must parse and be in order, a half day must use one date, and
     * a timed leave needs a non-zero amount. Then the button is disabled and the update sent;
     * result re-enables the button.
     */
    private void update() {
        String from = txt_from_date.getText().toString().trim();
        String to = txt_to_date.getText().toString().trim();
        int checked = period_group.getCheckedRadioButtonId();
        // Full day maps to "Full Day" with meridian "0", AM to "Half Day" with "1", and PM to
        // "Half Day" with "2".
        String halfDay = checked == R.id.radio_full ? "Full Day" : "Half Day";
        String meridian = checked == R.id.radio_full ? "0" : checked == R.id.radio_am ? "1" : "2";
        try {
            // From after to is rejected, while equal dates pass. Blank or unparseable text throws
            // and gets the general message.
            if (dmy.parse(from).after(dmy.parse(to))) {
                Toast.makeText(this, "Please check your date fields", Toast.LENGTH_LONG).show();
                return;
            }
        } catch (Exception e) {
            Toast.makeText(this, "Please check your fields", Toast.LENGTH_LONG).show();
            return;
        }
        if (halfDay.equals("Half Day") && !from.equals(to)) {
            Toast.makeText(this, "Dates are not matching, Please select same dates", Toast.LENGTH_LONG).show();
            return;
        }
        String amount = edit_amount.getText().toString().trim();
        // For hours or minutes leaves, only an empty value or exactly "0" is refused.
        if ((applyType.equals("1") || applyType.equals("2")) && (amount.isEmpty() || amount.equals("0"))) {
            Toast.makeText(this, applyType.equals("1") ? "Please enter hours" : "Please enter minutes ", Toast.LENGTH_LONG).show();
            return;
        }
        String typeId = in.getStringExtra("leave_id1"), leaveId = in.getStringExtra("leaveid");
        String eventId = in.getStringExtra("offinleave_id"), stretchId = in.getStringExtra("stretch_id");
        // The button stays disabled until result runs, so a second tap cannot send another update
        // while this one is in flight.
        btn_update.setEnabled(false);
        // With a newly picked file the update goes as multipart, with the document under leaveDoc.
        // Without one it goes as a JSON body that carries no document.
        if (selectedFilePath != null) {
            File file = new File(selectedFilePath);
            MultipartBody.Part doc = MultipartBody.Part.createFormData("leaveDoc", file.getName(),
                    RequestBody.create(MediaType.parse("multipart/form-data"), file));
            // The amount fills the hours part only for type "1" and the minutes part only for type
            // "2"; the other part is sent empty.
            RetrofitClient.getInstance().getMyApi().updateleave(part(employId), part(from), part(to), part(typeId),
                    part(remarks.getText().toString()), part(companyId), part(leaveId), part(halfDay), part(authKey), part("Android"),
                    part(meridian), part(eventId), part(stretchId), part("0"), part(""), part(""), part(applyType),
                    part(applyType.equals("1") ? amount : ""), part(applyType.equals("2") ? amount : ""), part(prevFromDate), doc)
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            try {
                                JsonObject j = response.body();
                                // A null body or a missing code, status or message throws and is
                                // reported as a network issue.
                                result(j.get("code").getAsInt() == 200 && j.get("status").getAsString().equalsIgnoreCase("success"),
                                        j.get("message").getAsString());
                            } catch (Exception e) {
                                result(false, "Network Issue");
                            }
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            result(false, "Network Issue");
                        }
                    });
        } else {
            RetrofitClient.getInstance().getMyApi().LeaveUpdate(new UpdateLeave_Results(employId, from, to, typeId, leaveId,
                    remarks.getText().toString(), companyId, halfDay, authKey, meridian, eventId, stretchId, "", "", applyType,
                    applyType.equals("1") ? amount : "", applyType.equals("2") ? amount : "", prevFromDate))
                    .enqueue(new Callback<UpdateLeave_Results>() {
                        @Override
                        public void onResponse(Call<UpdateLeave_Results> call, Response<UpdateLeave_Results> response) {
                            try {
                                UpdateLeave_Results r = response.body();
                                result(r.getCode() == 200 && r.getStatus().equalsIgnoreCase("success"), r.getMessage());
                            } catch (Exception e) {
                                result(false, "Network Issue");
                            }
                        }

                        @Override
                        public void onFailure(Call<UpdateLeave_Results> call, Throwable t) {
                            result(false, "Network Issue");
                        }
                    });
        }
    }

    /**
     * Both request forms end here. On success the screen closes; on failure the button comes back
     * for another try. The concatenation shows a null message as the text null.
     */
    private void result(boolean ok, String message) {
        btn_update.setEnabled(true);
        Toast.makeText(this, message + "", Toast.LENGTH_SHORT).show();
        if (ok) {
            finish();
        }
    }

    /**
     * A null value becomes an empty part, so an absent extra such as stretch_id still sends its
     * field.
     */
    private static RequestBody part(String value) {
        return RequestBody.create(MediaType.parse("multipart/form-data"), value == null ? "" : value);
    }
}
