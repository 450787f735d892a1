/*
 * Sign-in screen: on start it either forwards an already signed-in user to MainActivity or asks
 * for runtime permissions, then lets the user sign in or request a password reset by email. The
 * sign-in button and the forgot-password link both check the email field against emailPattern
 * before calling the backend through RetrofitClient. Each call shows progress_circle with a slow
 * progress animation and hides it when its callback arrives. A successful sign-in turns the
 * returned Login_Datum list into JSON with Gson and passes it, together with the typed password,
 * to CheckingList, then finishes this screen. Results and errors reach the user only as toasts.
 */
package com.gardevio.quickhrmobileapp.Activitys;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.gardevio.quickhrmobileapp.API.RetrofitClient;
import com.gardevio.quickhrmobileapp.DateFormat;
import com.gardevio.quickhrmobileapp.MainActivity;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Forgot_newresponse;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Login_Datum;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Login_new_response;
import com.gardevio.quickhrmobileapp.R;
import com.gardevio.quickhrmobileapp.UserFunctions;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;

import javax.crypto.Cipher;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity {
    private static final String TAG = "Activity";
    TextInputEditText username, password;
    TextView forgotPassword;
    TextView login_btn, img_email, img_lock, map;
    /**
     * Request code for the permission request, so onRequestPermissionsResult can recognise the
     * answer to its own request.
     */
    public static final int MY_REQUEST_PERMISSIONS = 123;
    TextView logintext;
    Typeface typeface;
    ImageButton pastePin;
    RelativeLayout progress_circle;
    String password_input;
    ProgressBar progressBar;
    ObjectAnimator animation;
    ImageButton user_profile_photo;
    String loginmessage;
    Spinner spinner;
    String companyid, authkey;
    UserFunctions userFunctions = new UserFunctions();
    /**
     * Delay in milliseconds before the signed-in check runs. At 0 the runnable still runs on a
     * later pass of the main loop, after onCreate has returned.
     */
    int SPLASH_TIME_OUT = 0;
    private int currentApiVersion;
    private Cipher cipher;
    WebView webView;
    /**
     * Password visibility state used by the pastePin toggle: "hide" while the text is masked,
     * "show" while it is visible.
     */
    String eye_value = "hide";
    String results;
    String emailPattern = "^[^@\\s]+@([^@\\s]+\\.)+[^@\\s]+$";
    /**
     * Replaced by the server's data list after a successful sign-in; its JSON form is what
     * CheckingList receives.
     */
    ArrayList<Login_Datum> login_data = new ArrayList<>();
    String compname, version;


    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        getSupportActionBar().hide();
        logintext = findViewById(R.id.logintext);

        progress_circle = findViewById(R.id.progress_circle);
        progressBar = findViewById(R.id.progressBar_);


        username = findViewById(R.id.textInputEditTextEmail);
        username.setHintTextColor(ContextCompat.getColor(this, R.color.blue_btn_bg_color));
        password = findViewById(R.id.textInputEditTextPassword);
        password_input = String.valueOf(password.getText());

        typeface = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Medium.ttf");
        logintext.setTypeface(typeface);
        forgotPassword = findViewById(R.id.forgotPassword);
        forgotPassword.setTypeface(typeface);
        user_profile_photo = findViewById(R.id.user_profile_photo);

        login_btn = findViewById(R.id.txt_login_send);
        img_email = findViewById(R.id.img_email);
        Typeface typefaceOne = Typeface.createFromAsset(getAssets(), "Flaticon.ttf");
        login_btn.setTypeface(typefaceOne);
        img_lock = findViewById(R.id.img_lock);
        img_email.setTypeface(typefaceOne);
        img_lock.setTypeface(typefaceOne);


        pastePin = findViewById(R.id.pastePin);

        // Toggles the password between visible and hidden
        pastePin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap switches between the two states; a value other than "hide" or "show"
                // would make the button do nothing.
                if (eye_value.equalsIgnoreCase("hide")) {
                    password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    // The cursor is put back at the end of the typed password after the input type
                    // change.
                    password.setSelection(password.length());
                    eye_value = "show";
                } else if (eye_value.equalsIgnoreCase("show")) {
                    password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    password.setSelection(password.length());
                    eye_value = "hide";
                }
            }
        });

        // Runs after onCreate, so the whole screen is built before it either leaves for
        // MainActivity or shows the permission prompt.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (userFunctions.isUserLoggedIn(getApplicationContext())) {
                    Intent dashboard = new Intent(LoginActivity.this, MainActivity.class);
                    // CLEAR_TOP together with finish() keeps this screen from staying behind the
                    // dashboard when the user is already signed in.
                    dashboard.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(dashboard);

                    finish();
                } else {
                    getPermissions();
                }
            }

        }, SPLASH_TIME_OUT);


        login_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // Computed before validation but only consulted once both fields pass the
                    // checks.
                    Boolean connectionAvailable = DateFormat.networkCondition(LoginActivity.this);

                    if (!username.getText().toString().isEmpty() && !password.getText().toString().isEmpty()) {
                        if ((username.getText().toString()).matches(emailPattern)) {
                            if (connectionAvailable) {
                                loginerror();
                            } else {
                                Toast.makeText(LoginActivity.this, "Network is Not Available!", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast toast = Toast.makeText(LoginActivity.this, "Incorrect  Email id / Password", Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 150);
                            TextView v1 = (TextView) toast.getView().findViewById(android.R.id.message);
                            toast.show();
                        }
                    } else {
                        Toast toast = Toast.makeText(LoginActivity.this, "Please enter  Email id / Password", Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 150);
                        TextView v1 = (TextView) toast.getView().findViewById(android.R.id.message);
                        toast.show();
                    }

                } catch (Exception e) {
                    // Any exception thrown while this handler runs is reported to the user with
                    // the same generic network message.
                    e.printStackTrace();
                    Toast.makeText(LoginActivity.this, "Network Issue", Toast.LENGTH_SHORT).show();
                }
            }
        });

        forgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    DateFormat.networkCondition(LoginActivity.this);
                    if (!username.getText().toString().isEmpty()) {
                        if (username.getText().toString().trim().matches(emailPattern)) {
                            gettingForgetPassword();
                        } else {
                            Toast toast = Toast.makeText(LoginActivity.this, "Please enter  Email id", Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 150);
                            TextView v1 = (TextView) toast.getView().findViewById(android.R.id.message);
                            toast.show();

                        }
                    } else {
                        Toast toast = Toast.makeText(LoginActivity.this, "Please enter  Email id", Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 150);
                        TextView v1 = (TextView) toast.getView().findViewById(android.R.id.message);
                        toast.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(LoginActivity.this, "Network Issue", Toast.LENGTH_SHORT).show();

                }
            }
        });


    }

    /**
     * Sends the email field to the reset endpoint and shows whatever message the server returns.
     * Progress stays visible until the callback arrives.
     */
    private void gettingForgetPassword() {
        progress_circle.setVisibility(View.VISIBLE);
        // Moves the bar from 0 to 500 over 50 seconds while slowing down, so it keeps moving
        // during slow replies. It disappears when progress_circle is hidden, not when the
        // animation ends.
        animation = ObjectAnimator.ofInt(progressBar, "progress", 0, 500);
        animation.setDuration(50000); //in milliseconds
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
        try {
            Forgot_newresponse forgot_newresponse = new Forgot_newresponse(username.getText().toString());
            RetrofitClient.getInstance()
                    .getMyApi()
                    .getforgetcode(forgot_newresponse)
                    .enqueue(new Callback<Forgot_newresponse>() {
                        @Override
                        public void onResponse(Call<Forgot_newresponse> call, Response<Forgot_newresponse> response) {
                            progress_circle.setVisibility(View.GONE);
                            try {
                                // Both branches show the server's own message. A null body throws
                                // inside this try and ends in the catch below, which shows "Please
                                // Check your email".
                                if (response.body().getCode() == 200 && response.body().getStatus().equalsIgnoreCase("success")) {
                                    Toast toast = Toast.makeText(LoginActivity.this, "" + response.body().getMessage(), Toast.LENGTH_LONG);
                                    toast.setGravity(Gravity.CENTER, 0, 150);
                                    TextView v1 = (TextView) toast.getView().findViewById(android.R.id.message);
                                    toast.show();
                                } else {
                                    Toast toast = Toast.makeText(LoginActivity.this, "" + response.body().getMessage(), Toast.LENGTH_LONG);
                                    toast.setGravity(Gravity.CENTER, 0, 150);
                                    TextView v1 = (TextView) toast.getView().findViewById(android.R.id.message);
                                    toast.show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast toast = Toast.makeText(LoginActivity.this, "Please Check your email", Toast.LENGTH_LONG);
                                toast.setGravity(Gravity.CENTER, 0, 150);
                                TextView v1 = (TextView) toast.getView().findViewById(android.R.id.message);
                                toast.show();
                            }
                        }

                        @Override
                        public void onFailure(Call<Forgot_newresponse> call, Throwable t) {
                            // Transport failures, such as no connection or a timeout, get the same
                            // message as a bad reply.
                            progress_circle.setVisibility(View.GONE);
                            Toast.makeText(LoginActivity.this, "Please Check your email", Toast.LENGTH_SHORT).show();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            progress_circle.setVisibility(View.GONE);
            Toast.makeText(LoginActivity.this, "Network Issue", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the typed email and password to the sign-in endpoint. On success it hands the result
     * to CheckingList; on a rejected login it shows an error toast.
     */
    public void loginerror() {
        progress_circle.setVisibility(View.VISIBLE);
        animation = ObjectAnimator.ofInt(progressBar, "progress", 0, 500);
        animation.setDuration(50000); //in milliseconds
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
        String email = username.getText().toString();
        String password1 = password.getText().toString();
        Login_new_response loginNewResponse = new Login_new_response(email, password1);
        RetrofitClient.getInstance()
                .getMyApi()
                .getlogins(loginNewResponse)
                .enqueue(new Callback<Login_new_response>() {
                    @Override
                    public void onResponse(Call<Login_new_response> call, Response<Login_new_response> response) {
                        progress_circle.setVisibility(View.GONE);
                        // Retrofit leaves body() null for non-2xx replies and empty bodies, so
                        // those stop here with a network message.
                        if (response.body() == null) {
                            Toast.makeText(LoginActivity.this, "Network Issue", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The message is kept in a field for the checks below.
                        loginmessage = response.body().getMessage();
                        // Success needs both code 200 and status "success", the status compared
                        // without regard to case.
                        if (response.body().getCode() == 200 && response.body().getStatus().equalsIgnoreCase("success")) {
                            login_data = (ArrayList<Login_Datum>) response.body().getData();
                            Gson gson = new GsonBuilder().create();

                            // Turning the list into one JSON string lets it travel as a single
                            // String extra under the key "value".
                            String jsonCartList = gson.toJson(login_data);

                            // An empty data list on a successful reply leaves the user on this
                            // screen with no message.
                            if (login_data.size() > 0) {

                                Bundle bundle = new Bundle();
                                Intent intent = new Intent(LoginActivity.this, CheckingList.class);
                                bundle.putString("value", String.valueOf(jsonCartList));
                                // The password is read from the field again when the reply
                                // arrives, not taken from the value that was sent.
                                bundle.putString("password", password.getText().toString());
                                intent.putExtras(bundle);
                                startActivity(intent);

                                finish();
                            }
                        } else if (loginmessage.equalsIgnoreCase("authorization failed")) {
                            Toast toast = Toast.makeText(LoginActivity.this, "Email/ Password is incorrect", Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 150);
                            TextView v1 = (TextView) toast.getView().findViewById(android.R.id.message);
                            toast.show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Login_new_response> call, Throwable t) {
                        progress_circle.setVisibility(View.GONE);
                        Toast toast = Toast.makeText(LoginActivity.this, "Network Issue", Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 150);
                        TextView v1 = (TextView) toast.getView().findViewById(android.R.id.message);
                        toast.show();
                    }
                });
    }


    /**
     * Requests permissions only when all five checked permissions are denied; if any one is
     * already granted, nothing is requested. The request asks for seven permissions, two of which
     * (Wi-Fi and network state) are not checked first.
     */
    void getPermissions() {
        if ((ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) &&
                (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) &&
                (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) &&
                (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) &&
                (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(this,
                    new String[]{
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.ACCESS_WIFI_STATE,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_NETWORK_STATE,
                            Manifest.permission.READ_EXTERNAL_STORAGE},
                    MY_REQUEST_PERMISSIONS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[],
                                           @NonNull int[] grantResults) {
        if (requestCode == MY_REQUEST_PERMISSIONS) {
            // Only the first result is examined, which is ACCESS_FINE_LOCATION, the first entry in
            // the request. Calling getPermissions again then finds that permission granted, so its
            // all-denied condition is false and no second request is made.
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                getPermissions();
            }
        }
    }

    /**
     * Empty and never calls super, so the back button does nothing on this screen.
     */
    @Override
    public void onBackPressed() {

    }

}
