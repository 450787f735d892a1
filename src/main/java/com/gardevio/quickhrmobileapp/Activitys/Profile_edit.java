/*
 * Lets an employee edit their mobile number, local address, emergency contact and an
 * address-change document, then sends the changes to the server. onCreate reads stored credentials
 * from the local database and calls empDetails. Its response fills the fields, records whether a
 * document is mandatory and the current country, and then starts countrtList to fill and preselect
 * the country spinner. A document comes from a file picker or the camera, and onActivityResult
 * records it in selectedFilePath and address_option for submitData to read later. Apply validates
 * each field, then submitData sends either a JSON request (withoutfileData) or a multipart upload
 * (withFileData).
 */
package com.gardevio.quickhrmobileapp.Activitys;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.gardevio.quickhrmobileapp.API.APIService;
import com.gardevio.quickhrmobileapp.API.RetrofitClient;
import com.gardevio.quickhrmobileapp.CommanUtils;
import com.gardevio.quickhrmobileapp.CommonUtils;
import com.gardevio.quickhrmobileapp.Database.DatabaseHandler;
import com.gardevio.quickhrmobileapp.Models.Emp_Details_Datum;
import com.gardevio.quickhrmobileapp.Models.Emp_Details_Response;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Country_list_Datum;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Country_list_response;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Profile_edit_response;
import com.gardevio.quickhrmobileapp.R;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * All screen state lives in fields shared across the click listeners, the activity-result callback
 * and the Retrofit callbacks. Each of these runs on the main thread, so each one reads whatever
 * the most recent callback left behind.
 */
public class Profile_edit extends AppCompatActivity {

    TextView back, upload_doc, removetext, eye_mark, apply, text_attendance;
    EditText edit_text_ph, edit_text_block, edit_text_house, edit_text_street, edit_text_postal, edit_text_emergency_name, edit_text_relation, edit_text_emergency_contact;
    LinearLayout back_layout;
    ProgressBar progressBar;
    RelativeLayout progress_circle;
    ObjectAnimator animation;
    Spinner spinner_country;
    String os = "android";
    DatabaseHandler db;
    /**
     * address_option is one of "not_modify" (the start value), "modify" (a file was accepted) or
     * "delete" (Remove was tapped), and both request paths send it. The other strings here are
     * filled by submitData just before a request. countryid is set by the spinner listener.
     */
    String phnumber, blocknumber, housenumber, streetnumber, countryid, postalnumber, countryname, emergencycontact, emergencyname, relation, address_option = "not_modify", country_name;
    String email, authKey, companyId, employId, employCode, employPassword, employ_Details, path;
    /**
     * Request code for the file picker started in alertcamera; onActivityResult matches on it.
     */
    private static final int PICK_FILE_REQUEST = 200;
    /**
     * address_file, profile_mandatory and country_name are assigned only inside the empDetails
     * response, so they are null until that call returns.
     */
    String refresh_token, ipType, address_file, profile_mandatory;
    /**
     * countrynamelist and countryidlist are parallel: countrtList appends to both in the same
     * loop, so index i of one belongs to index i of the other. The spinner listener relies on this
     * pairing.
     */
    ArrayList<String> countrynamelist = new ArrayList<>();
    ArrayList<String> countryidlist = new ArrayList<>();
    ArrayList<Emp_Details_Datum> dataemp;
    ArrayList<Country_list_Datum> countryListData;
    //slect gallery option
    String[] choosegallery;
    //CHOOSE FROM THE CAMERA
    private static final int RC_TAKE_PHOTO = 101;
    /**
     * captureImage sets photoUri and mPhotoFile before it launches the camera. The RC_TAKE_PHOTO
     * branch of onActivityResult treats a non-null photoUri as proof that the file was created.
     */
    Uri photoUri;
    File mPhotoFile = null;

    //REQUEST PERMISSION FOR READ,WRITE STORAGE AND CAMERA
    public static final int MY_REQUEST_PERMISSIONS = 123;
    /**
     * An empty selectedFilePath means no new local file is chosen. submitData picks the upload
     * path from this value, and eye_mark falls back to the server's address_file when it is empty.
     */
    String selectedFilePath = "", password;
    /**
     * Used with String.matches, which must match the whole input, so the trailing $ adds nothing.
     * It allows letters, digits, '/', '#', ',', '_', space and '-'. For example "Blk 12/A-3"
     * passes and "12@A" fails.
     */
    String pattren = "[a-zA-Z0-9/#,_ -]*$";
    /**
     * pattren2 allows only letters and spaces; pattren3 allows only digits. The empty string
     * matches both.
     */
    String pattren2 = "[a-zA-Z ]*$";
    String pattren3 = "[0-9]*$";
    boolean isOnTextChanged = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Wires the views and listeners, then loads credentials and starts empDetails. The rest of
        // the profile arrives later through that asynchronous call.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_edit);
        // The action bar is hidden; back_layout gives the screen its back action instead.
        getSupportActionBar().hide();

        back_layout = findViewById(R.id.back_layout);

        progress_circle = findViewById(R.id.progress_circle);
        progressBar = findViewById(R.id.progressBar_);
        choosegallery = getResources().getStringArray(R.array.choosegallery);

        spinner_country = findViewById(R.id.spinner_country);
        apply = findViewById(R.id.apply);

        //fonts add
        back = findViewById(R.id.back);
        eye_mark = findViewById(R.id.eye_mark);
        removetext = findViewById(R.id.removetext);
        text_attendance = findViewById(R.id.text_attendance);
        upload_doc = findViewById(R.id.upload_doc);

        Typeface font = Typeface.createFromAsset(getAssets(), "Flaticon.ttf");
        back.setTypeface(font);
        eye_mark.setTypeface(font);

        //edittext
        edit_text_ph = findViewById(R.id.edit_text_ph);
        edit_text_block = findViewById(R.id.edit_text_block);
        edit_text_house = findViewById(R.id.edit_text_house);
        edit_text_street = findViewById(R.id.edit_text_street);
        edit_text_postal = findViewById(R.id.edit_text_postal);
        edit_text_emergency_name = findViewById(R.id.edit_text_emergency_name);
        edit_text_relation = findViewById(R.id.edit_text_relation);
        edit_text_emergency_contact = findViewById(R.id.edit_text_emergency_contact);

        Typeface font1 = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Medium.ttf");
        text_attendance.setTypeface(font1);

        // getempdetails returns a raw map. The keys "empemail", "empid", "cmpid" and "cmpauth"
        // supply the credentials sent with every request, and a missing key leaves its field null.
        db = new DatabaseHandler(getApplicationContext());
        HashMap Profiledetails = db.getempdetails();
        Log.d("empdetails", "" + Profiledetails.keySet());
        email = (String) Profiledetails.get("empemail");
        employId = (String) Profiledetails.get("empid");
        companyId = (String) Profiledetails.get("cmpid");
        authKey = (String) Profiledetails.get("cmpauth");

        // This call must come after the progress views are bound, because empDetails shows
        // progress_circle straight away.
        empDetails();


        eye_mark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A newly picked local file takes priority over the stored server file. Either one
                // is handed to Announcement_attach under the extra "anouncement". When neither
                // exists, both icons are hidden.
                if(!selectedFilePath.equalsIgnoreCase("")){
                    Intent intent = new Intent(Profile_edit.this, Announcement_attach.class);
                    intent.putExtra("anouncement", selectedFilePath);
                    startActivity(intent);
                }else{
                    if(!address_file.equalsIgnoreCase("")){
                        removetext.setVisibility(View.VISIBLE);
                        eye_mark.setVisibility(View.VISIBLE);
                        Intent intent = new Intent(Profile_edit.this, Announcement_attach.class);
                        intent.putExtra("anouncement", address_file);
                        startActivity(intent);
                    }else{
                        removetext.setVisibility(View.INVISIBLE);
                        eye_mark.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });

        removetext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This only marks the stored file for deletion and drops the local pick; nothing
                // changes on the server until Apply. In mandatory mode submitData refuses to send
                // while address_option is "delete". A later accepted pick sets it back to
                // "modify".
                address_option = "delete";
                selectedFilePath = "";
                removetext.setVisibility(View.INVISIBLE);
                eye_mark.setVisibility(View.INVISIBLE);
            }
        });

        upload_doc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                alertcamera();

            }
        });

        back_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });


        //spinner country
        spinner_country.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The position indexes countryidlist directly, which works because countrtList
                // builds both lists in the same order. The spinner also fires this listener when
                // it first lays out an adapter, so countryid gets the first entry's id even
                // without a user choice.
                countryid = countryidlist.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The checks run in the order mobile, block, house, street, emergency name,
                // relation, emergency contact. The first failure shows a popup and stops.
                // submitData runs only when every check passes. The postal code is not checked.
                postalnumber = edit_text_postal.getText().toString();
                emergencycontact = edit_text_emergency_contact.getText().toString();


                // an empty mobile number is allowed, otherwise it must be 8 to 20 characters
                if (edit_text_ph.getText().toString().equalsIgnoreCase("")
                        || (edit_text_ph.getText().toString().length() >= 8 && edit_text_ph.getText().toString().length() <= 20)) {

                    // Empty block, house and street values skip the pattern check entirely, so
                    // these fields are optional.
                    if (edit_text_block.getText().toString().equalsIgnoreCase("")) {

                    } else {
                        if (!edit_text_block.getText().toString().matches(pattren)) {
                            alertpopup("Block Number", "Allows atoz, 0to9, _ , -, /,#, comma and space");
                            return;
                        }
                    }


                    if (edit_text_house.getText().toString().equalsIgnoreCase("")) {

                    } else {
                        if (!edit_text_house.getText().toString().matches(pattren)) {
                            alertpopup("House Number", "Allows atoz, 0to9, _ , -, /,#, comma and space");
                            return;
                        }
                    }



                    if (!edit_text_street.getText().toString().equalsIgnoreCase("")) {
                        if (!edit_text_street.getText().toString().matches(pattren)) {
                            alertpopup("Street Number", "Allows atoz, 0to9, _ , -, /,#, comma and space");
                            return;
                        }
                    }


                    // isValid needs letters and spaces only, 4 to 30 characters long. For example
                    // "Ann" (3) fails and "Mary Lim" passes.
                    if (edit_text_emergency_name.getText().toString().equalsIgnoreCase("")) {

                    } else {
                        if (!isValid(edit_text_emergency_name.getText().toString())) {
                            alertpopup("Emergency Contact Person", "Only Alphabets are allowed, min 4 and max 30 characters");
                            return;
                        }
                    }


                    if (edit_text_relation.getText().toString().equalsIgnoreCase("")) {

                    } else {
                        // isValidUsername allows 3 characters, so a relation such as "Son" passes,
                        // while the emergency name needs 4.
                        if (!isValidUsername(edit_text_relation.getText().toString())) {
                            alertpopup("Relationship", "Only Alphabets are allowed, min 3 and max 30 characters");
                            return;
                        }
                    }



                    // This is the last check, so each branch that passes it ends in submitData. It
                    // uses the same 8–20 length range as the mobile number.
                    if (edit_text_emergency_contact.getText().toString().equalsIgnoreCase("")) {
                        submitData();
                    } else {
                        if (edit_text_emergency_contact.getText().toString().length() >= 8 && edit_text_emergency_contact.getText().toString().length() <= 20) {
                            submitData();
                        } else {
                            alertpopup("Emergency Contact", "Only allow digits,min 8 and max 20 digits");
                        }
                    }


                } else {
                    alertpopup("Mobile", "Only allow digits, min 8 and max 20 digits");
                }
            }
        });

    }


    /**
     * Compiles the pattern on every call. matches() needs the whole string to be letters or
     * spaces, and the length must be 3 to 30 inclusive. An empty string passes the pattern but
     * fails the length, which is why callers skip empty fields before calling this.
     */
    public static boolean isValidUsername(String name) {
        String NAME_PATTERN = "[a-zA-Z ]*$";
        Pattern pattern = Pattern.compile(NAME_PATTERN);
        Matcher matcher = pattern.matcher(name);
        return matcher.matches() && (name.length() >= 3 && name.length() <= 30);
    }

    /**
     * Same as isValidUsername except the minimum length is 4, so "Ann" is rejected here but
     * accepted there.
     */
    public static boolean isValid(String name) {
        String NAME_PATTERN = "[a-zA-Z ]*$";
        Pattern pattern = Pattern.compile(NAME_PATTERN);
        Matcher matcher = pattern.matcher(name);
        return matcher.matches() && (name.length() >= 4 && name.length() <= 30);
    }

    //main api integration
    public void withoutfileData() {

        //progress
        progress_circle.setVisibility(View.VISIBLE);
        // Animates the bar's progress property from 0 to 500 over 50 seconds, slowing down as it
        // goes. This is visual only; both callbacks hide progress_circle whatever the animation
        // has reached.
        animation = ObjectAnimator.ofInt(progressBar, "progress", 0, 500);
        animation.setDuration(50000);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();

        //retrofit call

        final String baseURL = RetrofitClient.getInstance().baseURL;
        // Total call timeout of 2 minutes, with 60 seconds each for connecting, reading and
        // writing.
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder().callTimeout(2, TimeUnit.MINUTES)
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS);

        Retrofit.Builder builder1 = new Retrofit.Builder()
                .baseUrl(baseURL)
                .addConverterFactory(GsonConverterFactory.create());

        builder1.client(httpClient.build());


        Retrofit retrofit = builder1.build();
        APIService service = retrofit.create(APIService.class);
        // The JSON request body is built from the values submitData just read. On this path
        // address_option is "not_modify" or, when the document was removed and uploads are not
        // mandatory, "delete". A "modify" without a file has already been turned into
        // "not_modify".
        Profile_edit_response cmd = new Profile_edit_response(companyId, authKey, employId, phnumber, blocknumber, housenumber, streetnumber, countryid, postalnumber, emergencyname, relation, emergencycontact, address_option);

        // Sent through the shared RetrofitClient API instance.
        RetrofitClient.getInstance().getMyApi().EDIT_RESPONSE_CALL(cmd).enqueue(new Callback<Profile_edit_response>() {
            @Override
            public void onResponse(Call<Profile_edit_response> call, Response<Profile_edit_response> response) {

                progress_circle.setVisibility(View.GONE);

                // Success needs a body, code 200 and status "success". Any other reply only hides
                // the progress, shows no message, and leaves the screen open for another try.
                if (response.body() != null && response.body().getCode() == 200) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {

                        Toast.makeText(Profile_edit.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();

                        // This only starts a fresh empDetails request; finish runs at once without
                        // waiting for it.
                        empDetails();
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<Profile_edit_response> call, Throwable t) {
                progress_circle.setVisibility(View.GONE);
                Toast.makeText(Profile_edit.this, "Network Issue", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Sends the same fields as withoutfileData as multipart parts, plus the file under the form
     * name "address_change_file". The call timeout here is 1 minute, and the request goes through
     * the service built from this local client. submitData calls this only when selectedFilePath
     * is non-empty.
     */
    public void withFileData() {

        //progress
        progress_circle.setVisibility(View.VISIBLE);
        animation = ObjectAnimator.ofInt(progressBar, "progress", 0, 500);
        animation.setDuration(50000);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();

        //retrofit call

        final String baseURL = RetrofitClient.getInstance().baseURL;
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder().callTimeout(1, TimeUnit.MINUTES)
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS);

        Retrofit.Builder builder1 = new Retrofit.Builder()
                .baseUrl(baseURL)
                .addConverterFactory(GsonConverterFactory.create());

        builder1.client(httpClient.build());


        Retrofit retrofit = builder1.build();
        APIService service = retrofit.create(APIService.class);


        // creates RequestBody instances from the fields and the file

        RequestBody RequestBodyEmpid = RequestBody.create(MediaType.parse("multipart/form-data"), employId);
        // Each text value becomes its own part with type "multipart/form-data". The server reads
        // the values by part, not as JSON.
        RequestBody Requestbodycompanyid = RequestBody.create(MediaType.parse("multipart/form-data"), companyId);
        RequestBody RequestBodyAuth = RequestBody.create(MediaType.parse("multipart/form-data"), authKey);
        RequestBody RequestBodyMobile = RequestBody.create(MediaType.parse("multipart/form-data"), phnumber);
        RequestBody RequestBodyBlock = RequestBody.create(MediaType.parse("multipart/form-data"), blocknumber);
        RequestBody RequestBodyHouse = RequestBody.create(MediaType.parse("multipart/form-data"), housenumber);
        RequestBody RequestBodyStreet = RequestBody.create(MediaType.parse("multipart/form-data"), streetnumber);
        RequestBody RequestBodyCountry = RequestBody.create(MediaType.parse("multipart/form-data"), countryid);
        RequestBody RequestBodyaddress_option = RequestBody.create(MediaType.parse("multipart/form-data"), address_option);
        RequestBody RequestBodyPostal = RequestBody.create(MediaType.parse("multipart/form-data"), postalnumber);
        RequestBody RequestBodyEmergencyphone = RequestBody.create(MediaType.parse("multipart/form-data"), emergencycontact);
        RequestBody RequestBodyEmname = RequestBody.create(MediaType.parse("multipart/form-data"), emergencyname);
        RequestBody RequestBodyrelation = RequestBody.create(MediaType.parse("multipart/form-data"), relation);
        // The path may point to a compressed copy if onActivityResult found the original larger
        // than 2048 KB.
        File file = new File(selectedFilePath);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part part = MultipartBody.Part.createFormData("address_change_file", file.getName(), requestBody);

        // Every text argument is a RequestBody, so the compiler cannot catch two swapped
        // arguments. Their order must follow the parameters of EDIT_RESPONSEWITHFILE.
        Call<JsonObject> call = service.EDIT_RESPONSEWITHFILE(Requestbodycompanyid, RequestBodyAuth, RequestBodyEmpid, RequestBodyMobile, RequestBodyBlock, RequestBodyHouse, RequestBodyStreet, RequestBodyCountry, RequestBodyPostal, RequestBodyEmname, RequestBodyrelation, RequestBodyEmergencyphone, RequestBodyaddress_option, part);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                progress_circle.setVisibility(View.GONE);
                if (response.body() == null) {
                    Toast.makeText(Profile_edit.this, "Network Issue", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The Gson JsonObject is turned into text and parsed again with org.json.
                // getString converts a numeric code to text, so a code of 200 compares equal to
                // "200". A missing key throws JSONException, which is only logged: the progress is
                // already hidden and no toast appears.
                String res = response.body().toString();

                JSONObject main;
                try {
                    main = new JSONObject(res);
                    String code = main.getString("code");
                    String status = main.getString("status");
                    String message = main.getString("message");

                    // Both values must match before the screen closes. Otherwise the server's
                    // message is shown and the user stays on the form.
                    if (code.equalsIgnoreCase("200") && status.equalsIgnoreCase("success")) {
                        Toast.makeText(Profile_edit.this, "" + message, Toast.LENGTH_SHORT).show();

                        empDetails();
                        finish();
                    } else {
                        Toast.makeText(Profile_edit.this, "" + message, Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                progress_circle.setVisibility(View.GONE);
                Toast.makeText(Profile_edit.this, "Network Issue", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Loads the country list, appends each name and id to the parallel lists, sets the spinner
     * adapter, and selects the employee's country. empDetails calls it after the loop that sets
     * country_name, so the name is available for the comparison.
     */
    public void countrtList() {


        Country_list_response cmd = new Country_list_response(companyId, employId, authKey);

        RetrofitClient.getInstance().getMyApi().LIST_RESPONSE_CALL(cmd).enqueue(new Callback<Country_list_response>() {
            @Override
            public void onResponse(Call<Country_list_response> call, Response<Country_list_response> response) {

                if (response.body() == null) {
                    Toast.makeText(Profile_edit.this, "Network Issue", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (response.body().getCode() == 200 && response.body().getStatus().equalsIgnoreCase("success")) {


                    // The cast expects getData to return an ArrayList; any other List type fails
                    // here.
                    countryListData = (ArrayList<Country_list_Datum>) response.body().getData();

                    for (Country_list_Datum countryData : countryListData) {
                        String countryname = countryData.getCountryName();
                        String countryid = countryData.getId();

                        countrynamelist.add(countryname);
                        countryidlist.add(countryid);
                    }

                    spinner_country.setAdapter(new ArrayAdapter(Profile_edit.this, R.layout.apply_cliam_dropdown, R.id.text_spinner, countrynamelist));

                    // preselect the employee's current country
                    for (int i = 0; i < countrynamelist.size(); i++) {
                        // This writes the activity field countryname. The loop-local countryname
                        // from the loop above is out of scope here.
                        countryname = countrynamelist.get(i);
                        if (countryname != null && !countryname.equalsIgnoreCase("")) {
                            // The comparison ignores case, so a stored "india" selects "India". If
                            // several entries match, the last one wins. If none match, the spinner
                            // stays on its first entry.
                            if (country_name.equalsIgnoreCase(countryname)) {
                                spinner_country.setSelection(i);
                            }
                        }
                    }

                } else {
                    Toast.makeText(Profile_edit.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Country_list_response> call, Throwable t) {
                Toast.makeText(Profile_edit.this, "Network Issue", Toast.LENGTH_SHORT).show();
            }
        });

    }

    //onactivity result for select camera and gallery
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles the two ways a document arrives: the file picker (PICK_FILE_REQUEST) and the
        // camera (RC_TAKE_PHOTO). An accepted file sets selectedFilePath, shows the eye and remove
        // icons, and sets address_option to "modify". A rejected file resets selectedFilePath to
        // "" but leaves address_option as it was; submitData handles that case.
        if (requestCode == PICK_FILE_REQUEST) {

            if (resultCode == RESULT_OK) {

                if (data == null) {
                    return;
                }

                try {
                    if (data.getData() == null) {
                    } else {
                        // FilePath.getPath turns the returned Uri into a file path. A null result
                        // skips everything silently and keeps any earlier selection.
                        path = FilePath.getPath(this, data.getData());
                        if (path != null) {

                            File f = new File(path);
                            String pathFile = f.getName();

                            // Splits the name at every dot and tests each piece, not just the last
                            // one. For "scan.jpg.pdf" the pieces are scan, jpg, pdf, so the image
                            // branch is taken. equalsIgnoreCase already covers the upper-case
                            // spellings in the list.
                            String[] pathArr = pathFile.split("\\.", 0);

                            boolean imageBoolean = false;
                            for (int i = 0; i < pathArr.length; i++) {
                                if (pathArr[i].equalsIgnoreCase("jpg")
                                        || pathArr[i].equalsIgnoreCase("png")
                                        || pathArr[i].equalsIgnoreCase("jpeg")
                                        || pathArr[i].equalsIgnoreCase("tif")
                                        || pathArr[i].equalsIgnoreCase("gif")
                                        || pathArr[i].equalsIgnoreCase("JPG")
                                        || pathArr[i].equalsIgnoreCase("PNG")
                                        || pathArr[i].equalsIgnoreCase("JPEG")) {
                                    imageBoolean = true;
                                    break;
                                }
                            }
                            // The two branches run the same steps: format check, comma check, size
                            // check, then accept.
                            if (imageBoolean) {

                                selectedFilePath = FilePath.getPath(this, data.getData()); //FilePath is class

                                if (selectedFilePath != null) {
                                    // checkattachments sets the static CommanUtils.attach_boolean,
                                    // which is read on the next line. The list of allowed formats
                                    // lives in CommanUtils.
                                    new CommanUtils().checkattachments(selectedFilePath);
                                    if (CommanUtils.attach_boolean) {

                                        File file = new File(selectedFilePath);
                                        // The size is in whole kilobytes using integer division.
                                        // For example, 2,150,400 bytes / 1024 = 2100 KB, which is
                                        // above 2048, so the file is compressed. A file of exactly
                                        // 2048 KB is sent as it is.
                                        int file_size = Integer.parseInt(String.valueOf(file.length() / 1024));  //file size get
                                        // A comma anywhere in the file name rejects it with a
                                        // centred, styled toast, and the selection is cleared.
                                        if (file.getName().contains(",")) {
                                            Toast toast = Toast.makeText(this, "" + getResources().getText(R.string.commactoast), Toast.LENGTH_LONG);
                                            View toastLayout = toast.getView();
                                            toastLayout.setPadding(10, 10, 10, 10);
                                            toastLayout.setBackgroundResource(R.color.colorPrimaryDark);
                                            TextView toastTV = toastLayout.findViewById(android.R.id.message);
                                            toastTV.setTextColor(Color.parseColor("#FFFFFF"));
                                            toastTV.setTextSize(16F);
                                            toast.setGravity(Gravity.CENTER, 0, 0);
                                            toast.show();
                                            selectedFilePath = "";
                                        } else {
                                            if (file_size > 2048) {
                                                // compressImage returns a new path, and that path
                                                // replaces selectedFilePath. The upload then sends
                                                // the compressed file.
                                                selectedFilePath = CommonUtils.compressImage(selectedFilePath, this);
                                            }

                                            eye_mark.setVisibility(View.VISIBLE);
                                            removetext.setVisibility(View.VISIBLE);
                                            address_option = "modify";
                                        }

                                    } else {
                                        // The format check failed. The toast lists the allowed
                                        // types, and the selection is cleared so submitData takes
                                        // the path without a file.
                                        Toast toast = Toast.makeText(this, "File Formats allowed - JPEG, JPG, PNG, PDF, Doc, Docx, Xlsx, Xls, Csv, Txt", Toast.LENGTH_LONG);
                                        toast.setGravity(Gravity.CENTER, 0, 220);
                                        View view = toast.getView();
                                        view.setBackgroundResource(R.color.blue_btn_bg_pressed_color);
                                        TextView text = view.findViewById(android.R.id.message);
                                        toast.show();
                                        selectedFilePath = "";
                                    }
                                }

                            } else {

                                selectedFilePath = FilePath.getPath(this, data.getData()); //FilePath is class

                                if (selectedFilePath != null) {
                                    new CommanUtils().checkattachments(selectedFilePath);
                                    if (CommanUtils.attach_boolean) {

                                        File file = new File(selectedFilePath);
                                        int file_size = Integer.parseInt(String.valueOf(file.length() / 1024));  //file size get
                                        if (file.getName().contains(",")) {
                                            Toast toast = Toast.makeText(this, "" + getResources().getText(R.string.commactoast), Toast.LENGTH_LONG);
                                            View toastLayout = toast.getView();
                                            toastLayout.setPadding(10, 10, 10, 10);
                                            toastLayout.setBackgroundResource(R.color.colorPrimaryDark);
                                            TextView toastTV = toastLayout.findViewById(android.R.id.message);
                                            toastTV.setTextColor(Color.parseColor("#FFFFFF"));
                                            toastTV.setTextSize(16F);
                                            toast.setGravity(Gravity.CENTER, 0, 0);
                                            toast.show();
                                            selectedFilePath = "";
                                        } else {
                                            if (file_size > 2048) {
                                                selectedFilePath = CommonUtils.compressImage(selectedFilePath, this);
                                            }
                                            address_option = "modify";
                                            eye_mark.setVisibility(View.VISIBLE);
                                            removetext.setVisibility(View.VISIBLE);
                                        }

                                    } else {
                                        Toast toast = Toast.makeText(this, "File Formats allowed - JPEG, JPG, PNG, PDF, Doc, Docx, Xlsx, Xls, Csv, Txt", Toast.LENGTH_LONG);
                                        toast.setGravity(Gravity.CENTER, 0, 220);
                                        View view = toast.getView();
                                        view.setBackgroundResource(R.color.blue_btn_bg_pressed_color);
                                        TextView text = view.findViewById(android.R.id.message);
                                        toast.show();
                                        selectedFilePath = "";
                                    }
                                }
                            }

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } else if (requestCode == RC_TAKE_PHOTO && resultCode == RESULT_OK) {
            try {
                // The camera writes the photo into mPhotoFile through EXTRA_OUTPUT, so the result
                // intent is not read. This path skips the format and comma checks and applies only
                // the 2048 KB compression limit.
                if (photoUri != null) {

                    selectedFilePath = mPhotoFile.toString();
                    File file = new File(selectedFilePath);
                    // Same kilobyte conversion as the picker path; the int result is widened to
                    // long.
                    long file_size = Integer.parseInt(String.valueOf(file.length()/1024));

                    if(file_size > 2048) {

                        selectedFilePath = CommonUtils.compressImage(selectedFilePath, this);
                    }
                    address_option = "modify";
                    eye_mark.setVisibility(View.VISIBLE);
                    removetext.setVisibility(View.VISIBLE);
                } else {
                    Toast.makeText(this, "please select gallery option", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                // Any failure while reading the photo suggests using the gallery option instead.
                Toast.makeText(this, "please select gallery option", Toast.LENGTH_SHORT).show();
            }
        }
    }

    //select alerbox for camera and galery
    public void alertcamera() {

        // The options come from R.array.choosegallery and are matched by their displayed text in
        // English or Chinese. A label in any other language falls through both branches and does
        // nothing.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.SelectOption));
        builder.setItems(choosegallery, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int item) {

                if (choosegallery[item].equals("Choose from Gallery") || choosegallery[item].equals("从图库中选择")) {


                    Intent intent = new Intent();
                    // Any MIME type is offered. The format and size rules are applied afterwards
                    // in onActivityResult.
                    intent.setType("*/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(Intent.createChooser(intent, "Choose File to Upload.."), PICK_FILE_REQUEST);

                } else if (choosegallery[item].equals("Take Photo") || choosegallery[item].equals("拍照")) {


                    if (!isDeviceSupportCamera()) {
                        Toast.makeText(Profile_edit.this, "Sorry! Your device doesn't support camera", Toast.LENGTH_SHORT).show();
                    } else {
                        getCamera();
                    }

                }


            }
        });
        builder.show();
    }

    //checking camera available or not
    private boolean isDeviceSupportCamera() {
        try {
            // Reports whether the device has a camera feature. Any exception during the check
            // returns false.
            if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    //creaing get camera
    void getCamera() {


        // Storage permissions are requested only when neither read nor write is granted, and
        // location permissions the same way. These requests are asynchronous and do not hold back
        // the camera check below.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new
                    String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, MY_REQUEST_PERMISSIONS);
        }

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new
                    String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, MY_REQUEST_PERMISSIONS);
        }
        // captureImage runs only if CAMERA was already granted when this runs. Otherwise this call
        // only asks for it, and the user has to choose Take Photo again.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) !=
                PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                    MY_REQUEST_PERMISSIONS);
        } else {
            captureImage();
        }


    }

    //capture the camera file
    private void captureImage() {

        try {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // If no app can handle ACTION_IMAGE_CAPTURE, nothing happens and no message is shown.
            if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                // Clearing photoUri first means a camera result can only be accepted for a file
                // created on this attempt.
                photoUri = null;
                try {
                    mPhotoFile = ImagePickerUtils.createImageFile();
                } catch (IOException ex) {
                    Log.d("Exception", "" + ex);
                }
                if (mPhotoFile != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // From Android M up, a content Uri is made with the authority packageName
                        // + ".provider", which has to match a FileProvider declared for the app.
                        // Older versions pass a plain file Uri.
                        photoUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", mPhotoFile);
                    } else {
                        photoUri = Uri.fromFile(mPhotoFile);
                    }
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                    // Lets the camera app use the Uri it has to write the photo into.
                    takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivityForResult(takePictureIntent, RC_TAKE_PHOTO);
                }
            }
        } catch (Exception e) {
            Toast.makeText(this, "please select gallery option", Toast.LENGTH_SHORT).show();
        }
    }

    public void submitData() {

        // Copies every field into the shared strings that both request methods read. This must
        // happen before either method is called.
        phnumber = edit_text_ph.getText().toString();
        blocknumber = edit_text_block.getText().toString();
        housenumber = edit_text_house.getText().toString();
        streetnumber = edit_text_street.getText().toString();
        postalnumber = edit_text_postal.getText().toString();
        emergencyname = edit_text_emergency_name.getText().toString();
        relation = edit_text_relation.getText().toString();
        emergencycontact = edit_text_emergency_contact.getText().toString();
        // "modify" without a file is left by a refused pick after a valid one: no new file is chosen.
        if (selectedFilePath.equalsIgnoreCase("") && address_option.equalsIgnoreCase("modify")) address_option = "not_modify";

        // In mandatory mode a document must remain after the edit. "delete" is refused, and so is
        // having neither a new file nor a stored address_file. For example, a stored file with no
        // new pick sends the JSON request with "not_modify". If profile_mandatory is neither
        // value, nothing is sent.
        if (profile_mandatory.equalsIgnoreCase("mandatory")) {

            if (address_option.equalsIgnoreCase("delete") || (selectedFilePath.equalsIgnoreCase("") && address_file.equalsIgnoreCase(""))) {

                alertpopup("", getResources().getString(R.string.addresschangemandatory));

            } else {
                if (selectedFilePath.equalsIgnoreCase("")) {
                    withoutfileData();
                } else {
                    withFileData();
                }
            }
        } else if (profile_mandatory.equalsIgnoreCase("not mandatory")) {

            // Not-mandatory mode sends whatever is present: a new file uploads as multipart;
            // otherwise the JSON request carries "not_modify" or "delete".
            if (!selectedFilePath.equalsIgnoreCase("")) {

                withFileData();
            } else {

                withoutfileData();
            }
        }


    }

    private void empDetails() {
        // The current Firebase token is fetched directly and sent with the details request below.
        refresh_token = FirebaseInstanceId.getInstance().getToken();

        Log.d("Emp_Details_", employCode + "\n" + companyId + "\n" + os);

        //progress bar
        progress_circle.setVisibility(View.VISIBLE);
        // A 5-second animation, shorter than the 50-second one used by the save requests; both are
        // hidden when the response arrives.
        animation = ObjectAnimator.ofInt(progressBar, "progress", 0, 500);
        animation.setDuration(5000);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();

        try {

            // The details are requested by email, company auth key and company id, along with the
            // platform string "android" and the token.
            Emp_Details_Response cmd = new Emp_Details_Response(email, authKey, companyId, os, refresh_token);

            RetrofitClient.getInstance().getMyApi().getEmpDetails2(cmd).enqueue(new Callback<Emp_Details_Response>() {
                @Override
                public void onResponse(Call<Emp_Details_Response> call, Response<Emp_Details_Response> response) {

                    try {

                        progress_circle.setVisibility(View.GONE);
                        // A null body or a null nested field throws inside this try. The catch
                        // below hides the progress circle and only logs, so the form stays empty.
                        if (response.body().getCode() == 200) {
                            if (response.body().getStatus().equalsIgnoreCase("success")) {

                                dataemp = (ArrayList<Emp_Details_Datum>) response.body().getData();

                                // Each entry overwrites the same fields and EditTexts, so if
                                // several entries come back the last one decides what is shown.
                                for (Emp_Details_Datum datum : dataemp) {
                                    address_file = datum.getCompanyDetails().getAddressChangeFile();
                                    // A non-empty stored file shows the eye and remove icons. An
                                    // empty one leaves them in whatever state they were in.
                                    if(!address_file.equalsIgnoreCase("")){

                                        removetext.setVisibility(View.VISIBLE);
                                        eye_mark.setVisibility(View.VISIBLE);
                                    }

                                    String mobile = datum.getEmployeeDetails().getMobile();
                                    String local_Addblock = datum.getEmployeeDetails().getLocalAddBlock();
                                    String local_Addunit = datum.getEmployeeDetails().getLocalAddUnit();
                                    String local_Addstreet = datum.getEmployeeDetails().getLocalAddStreet();
                                    String local_AddPin = datum.getEmployeeDetails().getLocalAddPin();
                                    String Emcontactperson = datum.getEmployeeDetails().getEmContactPerson();
                                    String Emrelationship = datum.getEmployeeDetails().getEmRelationship();
                                    String Emphone1 = datum.getEmployeeDetails().getEmPhone1();
                                    // profile_mandatory is read later by submitData and
                                    // country_name by countrtList, so both must be set before
                                    // those run.
                                    profile_mandatory = datum.getEmployeeDetails().getProfileMandatoryFile();
                                    country_name = datum.getEmployeeDetails().getCountry();

                                    edit_text_relation.setText(Emrelationship);
                                    edit_text_emergency_name.setText(Emcontactperson);
                                    edit_text_postal.setText(local_AddPin);
                                    edit_text_street.setText(local_Addstreet);
                                    edit_text_house.setText(local_Addunit);
                                    edit_text_ph.setText(mobile);
                                    edit_text_block.setText(local_Addblock);
                                    edit_text_emergency_contact.setText(Emphone1);


                                }
                                // Called after the loop so that country_name is already set when
                                // the spinner preselects a country.
                                countrtList();



                            }
                        }


                    } catch (Exception e) {
                        progress_circle.setVisibility(View.GONE);
                        e.printStackTrace();
                        Log.i("catch", e.getMessage());
                    }

                }

                @Override
                public void onFailure(Call<Emp_Details_Response> call, Throwable t) {
                    progress_circle.setVisibility(View.GONE);
                    Log.d("Error_issue", "" + t);

                    Toast.makeText(Profile_edit.this, "Network Issue", Toast.LENGTH_SHORT).show();
                }


            });
        } catch (Exception e) {
            // Catches failures while building or queueing the request, as opposed to failures
            // while handling its response.
            progress_circle.setVisibility(View.GONE);
            e.printStackTrace();
            Toast.makeText(this, "Network Issue", Toast.LENGTH_SHORT).show();
        }


    }

    //warning dialog with an OK button
    public void alertpopup(String title, String content) {
        // A warning dialog that only offers a confirm button to dismiss it. Validation passes a
        // field name as the title; submitData passes an empty title.
        new SweetAlertDialog(Profile_edit.this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(title)
                .setContentText(content)
                .setConfirmText(getResources().getString(R.string.ok))
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                })
                .show();
    }

}
