/*
 * Shows a single expense claim to an approver and sends the approve or reject decision back to the
 * server. onCreate binds the views and fonts, applies the saved language, and reads the employee
 * id, company id and auth key from the local database. gettingEmployDetails then takes the claim
 * id from the launching Intent and either loads the claim through getDetailsClaim or, when the
 * Intent names a different company, shows a dialog that closes the screen. The two switches set
 * the shared aprove_type field, and Submit confirms before submitserverclaim posts it with claimid
 * and the gst_amount filled in by getDetailsClaim.
 */
package com.gardevio.quickhrmobileapp.Activitys;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.gardevio.quickhrmobileapp.API.RetrofitClient;
import com.gardevio.quickhrmobileapp.Database.DatabaseHandler;
import com.gardevio.quickhrmobileapp.Models.Claims_Details_Datum;
import com.gardevio.quickhrmobileapp.Pojo_Classes.ClaimsApproveResult;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Details_Claims_Data;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Details_Claims_Response;
import com.gardevio.quickhrmobileapp.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity that holds every view reference and the claim values as fields, so the Retrofit
 * callbacks and click listeners can all read and write the same state.
 */
public class DetailsOfClaim extends AppCompatActivity {

    TextView date_text, txt_back_, name_text, claim_status, claim_type, claim_amount, View_leave_, text_status, claim_quantiyty, qty_textview, project_type, custom_type, gst_textview;
    /**
     * employId, companyId and authKey are filled in onCreate from the local employee record and
     * are sent with both server requests.
     */
    String employCode, employId, companyId, authKey, employPassword;

    /**
     * aprove_type starts as "", so Submit only shows a toast until a switch sets it to "1"
     * (approve) or "2" (reject). claimid comes from the Intent, and gst_amount comes from the
     * loaded claim; both go into the approve request.
     */
    String aprove_type = "", statusType, codes, amount, second, employ_Details, doc_files, id, date, url, project_type_id = "", customdispalyid = "", gst_amount, email, document_file, claimid ,_amount,rate, quantity;

    CircleImageView atach_image, profile_image;

    EditText description;
    /**
     * The raw list from the details response. details_claims_data ends up holding the data of its
     * last element.
     */
    ArrayList<Claims_Details_Datum> claims_details_data;
    Details_Claims_Data details_claims_data;
    TextView remarks, text_emp_desct;
    TextView text_approve, text_reject, txt_atach_view, text_claim_type, text_amount, text_remarks, text_project_type, text_custom_type, text_gst_amount;
    Button Submit;
    WebView web_view_claimdetails;
    ImageView cross_claimdetails;
    ProgressBar progressBar, progressBarmain;
    View line_project, line_custom;
    Switch switchButton_approve, switchButton_reject;
    RelativeLayout progress_circle;
    /**
     * Each network call builds a new animator into this field, replacing the one from the previous
     * call.
     */
    ObjectAnimator animation;
    Boolean fixedclaim, gst;
    LinearLayout back_layout, linear_qty, project_linear, custom_linear, gst_linear;
    ScrollView scrollview_claim;
    Typeface typeface;
    /**
     * N_cmpid is the company id passed in the Intent, if any. approveReject is set to a label
     * alongside aprove_type by the switches.
     */
    String  N_cmpid,approveReject;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById below, or every lookup returns null.
        setContentView(R.layout.details_of_claim);

        ActionBar actionBar = getSupportActionBar();
        actionBar.hide();
        // Runs after setContentView, so the chosen language reaches strings fetched later through
        // getResources(), such as the dialog titles, but views that are already inflated keep
        // their text.
        loadLocale();
        web_view_claimdetails = findViewById(R.id.web_view_claimdetails);
        // Uses the inner WebViewClient, so links open inside this WebView and drive the progress
        // bar and close icon.
        web_view_claimdetails.setWebViewClient(new WebViewClient());
        cross_claimdetails = findViewById(R.id.cross_claimdetails);
        scrollview_claim = findViewById(R.id.scrollview_claim);
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/SF-UI-Display-Regular.otf");
        Typeface font2 = Typeface.createFromAsset(getAssets(), "fonts/SF-UI-Display-Bold.otf");
        back_layout = findViewById(R.id.back_layout);
        gst_linear = findViewById(R.id.gst_linear);
        linear_qty = findViewById(R.id.linear_qty);
        project_linear = findViewById(R.id.project_linear);
        custom_linear = findViewById(R.id.custom_linear);
        switchButton_approve = findViewById(R.id.switchButton_approve);
        switchButton_reject = findViewById(R.id.switchButton_reject);
        Submit = findViewById(R.id.submit);
        txt_back_ = findViewById(R.id.txt_back_);
        text_project_type = findViewById(R.id.text_project_type);
        text_custom_type = findViewById(R.id.text_custom_type);
        gst_textview = findViewById(R.id.gst);
        project_type = findViewById(R.id.project_type);
        custom_type = findViewById(R.id.custom_type);
        text_gst_amount = findViewById(R.id.text_gst_amount);
        line_project = findViewById(R.id.line_project);
        line_custom = findViewById(R.id.line_custom);
        claim_quantiyty = findViewById(R.id.claim_quantiyty);
        qty_textview = findViewById(R.id.qty_textview);
        text_status = findViewById(R.id.text_status);
        text_emp_desct = findViewById(R.id.text_emp_desct);
        text_approve = findViewById(R.id.text_approve);
        text_reject = findViewById(R.id.text_reject);
        txt_atach_view = findViewById(R.id.txt_atach_view);
        View_leave_ = findViewById(R.id.View_leave_);
        claim_status = findViewById(R.id.claim_status);
        claim_type = findViewById(R.id.claim_type);
        claim_amount = findViewById(R.id.claim_amount);
        name_text = findViewById(R.id.name_text);
        text_remarks = findViewById(R.id.text_remarks);
        text_amount = findViewById(R.id.text_amount);
        text_claim_type = findViewById(R.id.text_claim_type);
        date_text = findViewById(R.id.date_text);
        atach_image = findViewById(R.id.atach_image);
        profile_image = findViewById(R.id.profile_image);
        remarks = findViewById(R.id.remarks);
        description = findViewById(R.id.description);
        name_text.setTypeface(font2);
        date_text.setTypeface(font);
        text_status.setTypeface(font);
        text_claim_type.setTypeface(font);
        text_amount.setTypeface(font);
        text_approve.setTypeface(font);
        text_reject.setTypeface(font);
        project_type.setTypeface(font2);
        text_custom_type.setTypeface(font2);
        gst_textview.setTypeface(font);
        text_remarks.setTypeface(font2);
        text_project_type.setTypeface(font2);
        custom_type.setTypeface(font2);
        text_emp_desct.setTypeface(font2);
        progress_circle = findViewById(R.id.progress_circle);
        progressBarmain = findViewById(R.id.progressBar_);
        // Both names point to the same view, so the progress animation of the network calls and
        // the WebViewClient both act on one bar.
        progressBar = progressBarmain;


        // Makes the remark field editable on first touch. Returning false leaves the event
        // unconsumed, so the EditText still handles the tap itself.
        description.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                description.setFocusableInTouchMode(true);
                return false;
            }
        });

        // Opens the approved/rejected claims list as a new task without finishing this screen.
        View_leave_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(DetailsOfClaim.this, Approved_Rejected_Claims.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
            }
        });

        Typeface font3 = Typeface.createFromAsset(getAssets(), "Flaticon.ttf");
        txt_back_.setTypeface(font3);
        // Reads the logged-in employee from the local database. Any key missing from the returned
        // map leaves its field null.
        DatabaseHandler databaseHandler = new DatabaseHandler(getApplicationContext());
        HashMap<String, String> employ_data = databaseHandler.getempdetails();
        Log.d("empdetails", "" + employ_data.keySet());
        email = employ_data.get("empemail");
        employId = employ_data.get("empid");
        companyId = employ_data.get("cmpid");
        authKey = employ_data.get("cmpauth");
        // Has to run after companyId is read, because gettingEmployDetails compares it with the
        // company id from the Intent.
        gettingEmployDetails();
        txt_back_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(DetailsOfClaim.this, Approved_Rejected_Claims.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
            }
        });

        // The two switches act as a radio pair. Checking approve first unchecks reject, whose
        // listener fires with false and clears aprove_type to "". Only afterwards is "1" assigned,
        // so the final value is "1". Swapping these two steps would leave aprove_type empty.
        switchButton_approve.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b == true) {
                    switchButton_reject.setChecked(false);
                    aprove_type = "1";
                    approveReject = "Approve";
                } else {
                    aprove_type = "";
                }
            }
        });
        // Mirror of the approve switch. Unchecking approve clears the type first, and then "2" is
        // written.
        switchButton_reject.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b == true) {
                    switchButton_approve.setChecked(false);
                    aprove_type = "2";
                    approveReject = "Reject";
                } else {
                    aprove_type = "";
                }

            }
        });
        // Submit needs a non-blank aprove_type. "1" and "2" each open their own confirm dialog.
        // Yes sends the decision, and No unchecks the switch and clears the type so the user must
        // choose again.
        Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (aprove_type != null && aprove_type.trim().length() != 0) {
                    if (aprove_type.equals("1")) {
                        new SweetAlertDialog(DetailsOfClaim.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE)
                                .setTitleText(getResources().getString(R.string.PendingClaimdouapprove))
                                .setConfirmText(getResources().getString(R.string.SwitchYes))
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {

                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.dismissWithAnimation();
                                        submitserverclaim();
                                    }
                                })
                                .setCancelButton(R.string.SwitchNo, new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.dismissWithAnimation();
                                        // Unchecking fires the approve listener, which already
                                        // sets aprove_type to "". The explicit reset below repeats
                                        // that.
                                        switchButton_approve.setChecked(false);
                                        aprove_type = "";
                                    }
                                })
                                .show();
                    } else if (aprove_type.equals("2")) {
                        new SweetAlertDialog(DetailsOfClaim.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE)
                                .setTitleText(getResources().getString(R.string.PendingClaimdoureject))
                                .setConfirmText(getResources().getString(R.string.SwitchYes))
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {

                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.dismissWithAnimation();
                                        submitserverclaim();
                                    }

                                })
                                .setCancelButton(R.string.SwitchNo, new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.dismissWithAnimation();
                                        aprove_type = "";
                                        switchButton_reject.setChecked(false);
                                    }
                                })
                                .show();
                    }
                } else {
                    // Shown when neither switch is on, for example after a dialog was cancelled.
                    Toast.makeText(DetailsOfClaim.this, "please select approve/reject type", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Builds a Locale from the language code, makes it the process default, and pushes it into
     * this context's resource configuration. It then saves the code under "My_Lang" in the private
     * "settings" preferences so that loadLocale can restore it.
     */
    public void setLocal(String lang) {
        // Because this becomes the default locale, the String.format calls in getDetailsClaim
        // format their decimals by this language's rules.
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        SharedPreferences.Editor editor = getSharedPreferences("settings", MODE_PRIVATE).edit();
        editor.putString("My_Lang", lang);
        editor.apply();
    }

    /**
     * Reads the stored language code, falling back to an empty string, and passes it to setLocal,
     * which also writes the value back.
     */
    public void loadLocale() {
        SharedPreferences sharedPreferences = getSharedPreferences("settings", Activity.MODE_PRIVATE);
        String language = sharedPreferences.getString("My_Lang", "");
        setLocal(language);
    }

    /**
     * Posts the approver's decision for claimid. The request carries the credentials, the
     * description text as the approver's remark, aprove_type, claimid and gst_amount. The call is
     * asynchronous, so this returns at once, and the overlay stays up until a callback hides it.
     */
    public void submitserverclaim() {

        progress_circle.setVisibility(View.VISIBLE);
        // Purely visual: the bar is animated from 0 to 500 over 30 seconds with slowing speed,
        // whatever the real request time is.
        animation = ObjectAnimator.ofInt (progressBar, "progress", 0, 500);
        animation.setDuration (30000); //in milliseconds
        animation.setInterpolator (new DecelerateInterpolator());
        animation.start ();

        try {
            ClaimsApproveResult  approverequest = new ClaimsApproveResult (employId, companyId, authKey,description.getText().toString(),aprove_type,claimid,gst_amount);
            RetrofitClient.getInstance().getMyApi().getapproveclaims(approverequest).enqueue(new Callback<ClaimsApproveResult>() {
                @Override
                public void onResponse(Call<ClaimsApproveResult> call, Response<ClaimsApproveResult> response) {
                    progress_circle.setVisibility(View.GONE);
                    try {
                        // A decision counts as accepted only when the code is 200 and the status
                        // equals "success" in any letter case. The server's status text is then
                        // toasted, and the claims list is opened on top of this screen.
                        if (response.body().getCode() == 200 && response.body().getStatus().equalsIgnoreCase("success")) {
                            Toast.makeText(DetailsOfClaim.this, "" + response.body().getStatus(), Toast.LENGTH_SHORT).show();
                            Intent i = new Intent(DetailsOfClaim.this, Approved_Rejected_Claims.class);
                            startActivity(i);
                        } else {
                            Toast.makeText(DetailsOfClaim.this, "" + response.body().getStatus(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(DetailsOfClaim.this, "Network Issue", Toast.LENGTH_SHORT).show();
                    }
                }
                // Called for transport failures such as no connection or a timeout. There is no
                // retry.
                @Override
                public void onFailure(Call<ClaimsApproveResult> call, Throwable t) {
                    progress_circle.setVisibility(View.GONE);
                    Toast.makeText(DetailsOfClaim.this, "Network Issue", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            progress_circle.setVisibility(View.GONE);
            e.printStackTrace();
            Toast.makeText(DetailsOfClaim.this, "Network Issue", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Decides whether this account may open the claim. When the Intent has no "N_cmpid", the claim
     * loads directly. When it has one, it must match companyId ignoring case: for example "12"
     * against "12" loads the claim, while "12" against "15" shows the closing dialog.
     */
    public void gettingEmployDetails(){
        try {
            Intent intent = getIntent();
            claimid = intent.getStringExtra("claimid");
            N_cmpid = intent.getStringExtra("N_cmpid");

            if (N_cmpid != null){
                if (companyId.equalsIgnoreCase(N_cmpid)){

                        getDetailsClaim();
                }else {
                    popup_dialouge ();
                }
            }else {

                getDetailsClaim();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Informs the user with a single confirm button. Confirming closes this activity, and there is
     * no cancel path that keeps the screen open.
     */
    public void popup_dialouge(){

        new SweetAlertDialog(DetailsOfClaim.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE)
                .setTitleText(getResources().getString(R.string.notification_popup))
                .setConfirmText(getResources().getString(R.string.SwitchYes))
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {

                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                        finish();
                    }
                }).show();
    }
    /**
     * Fetches the claim for claimid and fills the screen from it. The same request shape carries
     * the credentials and claim id. The callback decides between showing the claim, leaving
     * because it is already handled or removed, or showing the server's message.
     */
    private void getDetailsClaim() {
        progress_circle.setVisibility(View.VISIBLE);
        animation = ObjectAnimator.ofInt (progressBar, "progress", 0, 500);
        // The same decorative progress animation as in submitserverclaim, here stretched over 50
        // seconds.
        animation.setDuration (50000); //in milliseconds
        animation.setInterpolator (new DecelerateInterpolator());
        animation.start ();
        try {
            Details_Claims_Response details_claims_response = new Details_Claims_Response(employId, companyId, authKey,claimid);
            RetrofitClient.getInstance().getMyApi().DETAILS_CLAIMS_DATA_CALL(details_claims_response).enqueue(new Callback<Details_Claims_Response>() {
                @Override
                public void onResponse(Call<Details_Claims_Response> call, Response<Details_Claims_Response> response) {
                    progress_circle.setVisibility(View.GONE);
                    // Guards the getCode() call below; a non-2xx response has a null body and ends
                    // here.
                    if (response.body() == null) {
                        Toast.makeText(DetailsOfClaim.this, "Network Issue", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (response.body().getCode() == 200 && response.body().getStatus().equalsIgnoreCase("success")) {
                        claims_details_data = (ArrayList<Claims_Details_Datum>) response.body().getData();
                        if (claims_details_data.size() > 0) {
                            // Only the last element's data is kept; with one element that is
                            // simply the claim.
                            for (Claims_Details_Datum details_claims : claims_details_data) {
                                details_claims_data = details_claims.getData();
                            }
                            statusType = details_claims_data.getStatus();
                            // Status "5" is handled in the else branch at the end as a removed
                            // claim. Any other status fills the views.
                            if(!statusType.equalsIgnoreCase("5")){
                                String employ_name = details_claims_data.getEmpName();
                                name_text.setText(employ_name);
                                date_text.setText(details_claims_data.getFromDate() + "-" + details_claims_data.getToDate());
                                codes = details_claims_data.getCode();
                                amount = details_claims_data.getInduvidualAmount();
                                claim_amount.setText(codes + " " + amount);
                                String descriptions = details_claims_data.getDescription();
                                remarks.setText(descriptions);
                                // The field always shows the description. It is cleared only when
                                // the remarks value is the literal text "null".
                                if(details_claims_data.getRemarks().equals("null")){
                                    remarks.setText("");
                                }else{
                                    remarks.setText(descriptions);
                                }
                                document_file = details_claims_data.getDocument();
                                Log.d("attach", document_file);
                                // second receives the last path segment of the document path, for
                                // example "bill.pdf" from "uploads/bill.pdf".
                                File file = new File(document_file);
                                second = String.valueOf(file.getName());
                                // The attachment icon and link appear only when the document path
                                // is neither empty nor the text "null". Tapping the link passes
                                // the full path to Announcement_attach under the "anouncement"
                                // extra.
                                if(!document_file.equals("") && !document_file.equalsIgnoreCase("null")){
                                    atach_image.setVisibility(View.VISIBLE);
                                    txt_atach_view.setVisibility(View.VISIBLE);
                                    txt_atach_view.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Intent i = new Intent(DetailsOfClaim.this, Announcement_attach.class);
                                            i.putExtra("anouncement", document_file);
                                            startActivity(i);
                                        }
                                    });

                                }

                                // Statuses "1" and "2" mean the claim was already decided, so the
                                // screen leaves for the claims list. finish() does not end this
                                // callback, so the code below still runs on the closing activity.
                                if (statusType.equals("0")) {
                                    claim_status.setText("Pending");

                                } else if (statusType.equals("1")) {
                                    claim_status.setText("Approved");
                                    Toast.makeText(DetailsOfClaim.this, "There is no claim to approve. Claim may be Approved.", Toast.LENGTH_LONG).show();
                                    finish();
                                    Intent intent = new Intent(getApplicationContext(), Approved_Rejected_Claims.class);
                                    startActivity(intent);
                                } else if (statusType.equals("2")) {
                                    claim_status.setText("Rejected");
                                    Toast.makeText(DetailsOfClaim.this, "There is no claim to approve. Claim may be Rejected.", Toast.LENGTH_LONG).show();
                                    finish();
                                    Intent intent = new Intent(getApplicationContext(), Approved_Rejected_Claims.class);
                                    startActivity(intent);
                                }
                                String claim_type_claim = details_claims_data.getClaimTypeId();
                                claim_type.setText(claim_type_claim);
                                quantity = details_claims_data.getQuantity();
                                rate = details_claims_data.getRate();
                                _amount = details_claims_data.getAmount();
                                String employ_profile = details_claims_data.getPhoto();
                                // An empty photo URL loads the bundled quick1 image. Otherwise the
                                // URL is loaded with quick1 as placeholder and error image, and
                                // both cases are resized to 100 by 100 pixels.
                                if (employ_profile.equalsIgnoreCase("")) {
                                    Picasso.with(DetailsOfClaim.this).load(R.drawable.quick1)
                                            .placeholder(R.drawable.quick1)
                                            .error(R.drawable.quick1)
                                            .resize(100, 100)
                                            .into(profile_image);
                                } else {
                                    Picasso.with(DetailsOfClaim.this).load(employ_profile)
                                            .placeholder(R.drawable.quick1)
                                            .error(R.drawable.quick1)
                                            .resize(100, 100)                        .into(profile_image);
                                }
                                String projecttypeclaim = details_claims_data.getProjectName();
                                project_type_id = details_claims_data.getProjectType();

                                //gst_amount
                                gst = details_claims_data.getGstStatus();
                                gst_amount = details_claims_data.getGstAmount();

                                // gst

                                if (!gst_amount.equalsIgnoreCase("0.00")){
                                    gst_linear.setVisibility(View.VISIBLE);
                                    text_gst_amount.setText(gst_amount);
                                }
                                //custom_type
                                if(details_claims_data.getCustomDisplay()){

                                    if(!details_claims_data.getCustomName().equalsIgnoreCase("")){
                                        text_custom_type.setText(""+details_claims_data.getLabelName());
                                        custom_linear.setVisibility(View.VISIBLE);
                                        line_custom.setVisibility(View.VISIBLE);
                                        custom_type.setText(""+details_claims_data.getCustomName());
                                        customdispalyid = details_claims_data.getCustomId();
                                    }


                                }

                                // The project row and its divider stay hidden unless a project
                                // name is present.
                                if (!projecttypeclaim.equalsIgnoreCase("")) {
                                    project_linear.setVisibility(View.VISIBLE);
                                    line_project.setVisibility(View.VISIBLE);
                                    project_type.setText(details_claims_data.getProjectName());
                                }

                                fixedclaim = details_claims_data.getIsFixed();
                                // Unit price is the individual amount divided by quantity, for
                                // example 30.00 / 3 = 10.0, which gives newValue "10.0".
                                float induvidualvalue = Float.parseFloat(details_claims_data.getInduvidualAmount());
                                float quatityvalue = Float.parseFloat(details_claims_data.getQuantity());
                                float actual_claim_amount = induvidualvalue / quatityvalue;
                                String newValue = String.valueOf(actual_claim_amount);

                               // For a fixed claim, using the example above, the text becomes
                               // "Quantity : 3.00,Fixed Amount : 10.00", with no space after the
                               // comma.
                               if (fixedclaim) {
                                    linear_qty.setVisibility(View.VISIBLE);
                                    qty_textview.setVisibility(View.GONE);
                                   double value  = Double.parseDouble(newValue);
                                   double  originalString = Double.parseDouble(quantity);
                                   String DoubleAsString = String.format("%.2f", value);
                                   String DoubleAsString1 = String.format("%.2f", originalString);
                                   claim_quantiyty.setText("Quantity : "+DoubleAsString1 +","+ "Fixed Amount : "+DoubleAsString);
                                }

                                // For any currency other than SGD, the same text view is
                                // overwritten with the rate and the amount in SGD. For example,
                                // rate "1.35" and amount "135" give "Rate: 1.35, SGD 135.00",
                                // which replaces the fixed-claim text when both apply.
                                if(!codes.equalsIgnoreCase("SGD")){
                                    linear_qty.setVisibility(View.VISIBLE);
                                    double value  = Double.parseDouble(_amount);
                                   String DoubleAsString = String.format("%.2f", value);
                                   claim_quantiyty.setText("Rate: "+rate+", SGD "+DoubleAsString);
                                }

                            }
                            else{
                                Toast.makeText(DetailsOfClaim.this, "There is no claim to approve. Claim may be removed.", Toast.LENGTH_LONG).show();
                                finish();
                                Intent intent = new Intent(getApplicationContext(), Approved_Rejected_Claims.class);
                                startActivity(intent);
                            }
                        } else {
                            Toast.makeText(DetailsOfClaim.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } else {

                        Toast.makeText(DetailsOfClaim.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();

                    }
                }

                @Override
                public void onFailure(Call<Details_Claims_Response> call, Throwable t) {
                    progress_circle.setVisibility(View.GONE);
                    Toast.makeText(DetailsOfClaim.this, "Network Issue", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            progress_circle.setVisibility(View.GONE);
            Toast.makeText(DetailsOfClaim.this, "Network Issue", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Keeps navigation inside web_view_claimdetails and ties the shared progress bar to page
     * loading. The bar shows when a page starts and hides when it finishes, at which point the
     * close icon and the WebView are revealed.
     */
    public class WebViewClient extends android.webkit.WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            progressBar.setVisibility(View.VISIBLE);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Loading the URL into the same view and returning true tells the WebView that the
            // navigation is handled here, so the link is not passed to another app.
            progressBar.setVisibility(View.VISIBLE);
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // The close icon and the WebView become visible only here, once a page has finished
            // loading.
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
            cross_claimdetails.setVisibility(View.VISIBLE);
            web_view_claimdetails.setVisibility(View.VISIBLE);
        }
    }
}
