/*
 * Shows one month's payslip and offers its PDF, behind a PIN. onCreate loads the employee, company
 * and auth key from the local employee record and fills the month and year spinners. When no PIN
 * is stored yet, it switches the screen to set-up mode. checkPin is the gate: once it passes, it
 * stores the PIN on first use, swaps the PIN layout for the month picker and calls loadPayslip.
 * loadPayslip and loadPdf both send the selected month and year, showing the payslip's HTML and
 * net pay or opening the PDF's URL in Announcement_attach.
 */
package com.gardevio.quickhrmobileapp.Activitys;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.gardevio.quickhrmobileapp.API.APIService;
import com.gardevio.quickhrmobileapp.API.RetrofitClient;
import com.gardevio.quickhrmobileapp.Database.DatabaseHandler;
import com.gardevio.quickhrmobileapp.MainActivity;
import com.gardevio.quickhrmobileapp.Models.Payslip_Datum;
import com.gardevio.quickhrmobileapp.Models.Payslip_generate;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Payslip_Results;
import com.gardevio.quickhrmobileapp.Pojo_Classes.PayrollDetail;
import com.gardevio.quickhrmobileapp.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Payslip of a chosen month and its PDF, behind the payslip PIN kept in the "SETPIN" preferences (set here on first use). */
public class Payslip_new extends AppCompatActivity {
    /**
     * Employee, company and auth key come from the local employee record in onCreate and go into
     * every request. savedPin is read once from the SETPIN preferences and replaced in checkPin
     * after the first PIN is set; an empty value means no PIN has been set yet.
     */
    String empId, companyId, authkey, savedPin;
    EditText pinText, confirmText;
    Spinner monthSpinner, yearSpinner;
    TextView netPay;
    WebView webView;
    APIService api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payslip_new);
        if (getSupportActionBar() != null) getSupportActionBar().hide();
        HashMap<String, String> user = new DatabaseHandler(this).getempdetails();
        empId = user.get("empid");
        companyId = user.get("cmpid");
        authkey = user.get("cmpauth");
        api = RetrofitClient.getInstance().getMyApi();
        pinText = findViewById(R.id.payslip_pin);
        confirmText = findViewById(R.id.payslip_pin_confirm);
        monthSpinner = findViewById(R.id.payslip_month);
        yearSpinner = findViewById(R.id.payslip_year);
        netPay = findViewById(R.id.payslip_net);
        webView = findViewById(R.id.payslip_webview);
        savedPin = getSharedPreferences("SETPIN", 0).getString("confirmpin", "");
        // With no stored PIN the screen goes into set-up mode and shows the confirmation field
        // that checkPin compares against.
        if (savedPin.isEmpty()) {
            ((TextView) findViewById(R.id.payslip_pin_title)).setText("Set your payslip PIN (4 to 6 characters)");
            confirmText.setVisibility(View.VISIBLE);
        }
        Calendar now = Calendar.getInstance();
        List<String> years = new ArrayList<>();
        // The year list runs from two years back up to the current year, so it always has three
        // entries, and selecting size() - 1 picks the current year.
        for (int y = now.get(Calendar.YEAR) - 2; y <= now.get(Calendar.YEAR); y++) years.add(String.valueOf(y));
        String[] months = new String[12];
        // Only twelve short English month names are copied, so spinner positions 0 to 11 line up
        // with Calendar.MONTH for the default selection and with month() below.
        System.arraycopy(new DateFormatSymbols(Locale.ENGLISH).getShortMonths(), 0, months, 0, 12);
        monthSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, months));
        yearSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, years));
        monthSpinner.setSelection(now.get(Calendar.MONTH));
        yearSpinner.setSelection(years.size() - 1);
        findViewById(R.id.pin_ok).setOnClickListener(v -> checkPin());
        findViewById(R.id.payslip_show).setOnClickListener(v -> loadPayslip());
        findViewById(R.id.payslip_pdf).setOnClickListener(v -> loadPdf());
        // Back returns to MainActivity with add set to payslip, clearing activities above it, and
        // finishes this screen.
        findViewById(R.id.back_layout).setOnClickListener(v -> {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("add", "payslip");
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        });
    }

    /**
     * Checks run in a fixed order: first SettingsActivity.pinValidation, then the confirmation
     * match on first use or the stored PIN otherwise. Only when all pass is the PIN layout swapped
     * for the month picker and the current selection loaded at once.
     */
    void checkPin() {
        String pin = pinText.getText().toString();
        if (!SettingsActivity.pinValidation(pin)) {
            Toast.makeText(this, "PIN must be 4 to 6 characters", Toast.LENGTH_SHORT).show();
        } else if (savedPin.isEmpty() && !pin.equals(confirmText.getText().toString())) {
            Toast.makeText(this, "PIN and confirmation do not match", Toast.LENGTH_SHORT).show();
        } else if (!savedPin.isEmpty() && !pin.equals(savedPin)) {
            Toast.makeText(this, "Wrong PIN", Toast.LENGTH_SHORT).show();
        } else {
            // On first use the PIN is saved under both newpin and confirmpin, and savedPin is
            // updated so any later tap on this screen compares against it.
            if (savedPin.isEmpty()) {
                SharedPreferences.Editor editor = getSharedPreferences("SETPIN", 0).edit();
                editor.putString("newpin", pin).putString("confirmpin", pin).apply();
                savedPin = pin;
            }
            findViewById(R.id.pin_layout).setVisibility(View.GONE);
            findViewById(R.id.month_layout).setVisibility(View.VISIBLE);
            loadPayslip();
        }
    }

    /**
     * Month is sent as 1-based text: position 2, the third month, gives "3".
     */
    String month() {
        return String.valueOf(monthSpinner.getSelectedItemPosition() + 1);
    }

    void loadPayslip() {
        String lang = getSharedPreferences("settings", MODE_PRIVATE).getString("My_Lang", "");
        // An empty or "en" language sends no option and uses getpayslip. Any other stored code,
        // for example "fr", goes as the option through getpayslipwithoption.
        String option = lang.isEmpty() || lang.equals("en") ? null : lang;
        Payslip_Results body = new Payslip_Results(empId, companyId, authkey, month(), yearSpinner.getSelectedItem().toString(), option);
        (option == null ? api.getpayslip(body) : api.getpayslipwithoption(body)).enqueue(new Callback<Payslip_Results>() {
            @Override
            public void onResponse(Call<Payslip_Results> call, Response<Payslip_Results> response) {
                Payslip_Results res = response.body();
                // A missing body or code is reported as a network issue. A 200 code with status
                // success shows the data. Anything else shows the server's message, and the string
                // concatenation turns a null message into the text null.
                if (res == null || res.getCode() == null) {
                    Toast.makeText(Payslip_new.this, "Network Issue", Toast.LENGTH_SHORT).show();
                } else if (res.getCode() == 200 && "success".equalsIgnoreCase(res.getStatus())) {
                    List<Payslip_Datum> data = res.getData();
                    // With no entries the web view is cleared, so a payslip from a month shown
                    // earlier does not stay on screen.
                    if (data == null || data.isEmpty()) {
                        netPay.setText("No payslip for this month");
                        webView.loadData("", "text/html", "utf-8");
                        return;
                    }
                    // Only the last entry is shown, and within it net pay comes from the last
                    // payroll detail. A missing or empty detail list leaves the net pay text
                    // empty.
                    Payslip_Datum last = data.get(data.size() - 1);
                    List<PayrollDetail> payroll = last.getData() == null ? null : last.getData().getPayrollDetail();
                    netPay.setText(payroll == null || payroll.isEmpty() ? "" : "Net pay: " + payroll.get(payroll.size() - 1).getNetPay());
                    // The HTML is loaded with a null base URL, and a null view is shown as an
                    // empty page.
                    webView.loadDataWithBaseURL(null, last.getPayslipView() == null ? "" : last.getPayslipView(), "text/html", "utf-8", null);
                } else {
                    Toast.makeText(Payslip_new.this, "" + res.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Payslip_Results> call, Throwable t) {
                Toast.makeText(Payslip_new.this, "Network Issue", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The PDF request carries no language option. The JSON is read by hand, so a null body or a
     * missing code, status, data or payslipUrl throws and lands in the catch with a generic toast.
     */
    void loadPdf() {
        Payslip_generate body = new Payslip_generate(empId, companyId, authkey, month(), yearSpinner.getSelectedItem().toString());
        api.getpayslippdf(body).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    JsonObject res = response.body();
                    // code is compared as text, so both a numeric 200 and a string "200" match.
                    if ("200".equals(res.get("code").getAsString()) && "success".equalsIgnoreCase(res.get("status").getAsString())) {
                        JsonArray data = res.getAsJsonArray("data");
                        // The URL of the last data entry opens in Announcement_attach under the
                        // anouncement extra.
                        String url = data.get(data.size() - 1).getAsJsonObject().get("payslipUrl").getAsString();
                        startActivity(new Intent(Payslip_new.this, Announcement_attach.class).putExtra("anouncement", url));
                    } else {
                        Toast.makeText(Payslip_new.this, res.get("message").getAsString(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(Payslip_new.this, "Not genetated", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Toast.makeText(Payslip_new.this, "Network Issue", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
