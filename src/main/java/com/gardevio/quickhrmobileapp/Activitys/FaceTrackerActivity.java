/*
 * Runs a face check before a clock-in or clock-out. The front camera feeds a face detector, and
 * the detector's trackers call takeImage for each newly tracked face. takeImage saves an upright
 * JPEG, shrinking it if it is large, and after a short delay Recognizartion uploads it to the
 * recognition server. A matching result hands off to clockinmethod (value "1") or sendRequest
 * (value "2"). Each of those writes a local clock row and then posts a multipart request built
 * from the intent extras. The shared fields selectedFilePath, capturing and snackbar carry state
 * between these steps, which all end with finish() on success or failure, except when the clock
 * server answers without success.
 */
package com.gardevio.quickhrmobileapp.Activitys;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.gardevio.quickhrmobileapp.API.APIService;
import com.gardevio.quickhrmobileapp.API.APIUrl;
import com.gardevio.quickhrmobileapp.API.RetrofitClient;
import com.gardevio.quickhrmobileapp.CommonUtils;
import com.gardevio.quickhrmobileapp.Database.DatabaseHandler;
import com.gardevio.quickhrmobileapp.DateFormat;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Face_Recognization_res;
import com.gardevio.quickhrmobileapp.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.face.Face;
import com.google.android.gms.vision.face.FaceDetector;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Activity that detects a face with the front facing camera, captures it and sends it for
 * recognition before clocking the employee in or out.
 */
public final class FaceTrackerActivity extends AppCompatActivity {
    private static final String TAG = "FaceTracker";

    private CameraSourcePreview mPreview;
    private GraphicOverlay mGraphicOverlay;
    private GraphicOverlay mOverlay;
    private FaceGraphic mFaceGraphic;
    /**
     * Stays null until the camera permission is held and createCameraSource runs, and goes back to
     * null if the preview fails to start; startCameraSource skips the preview while it is null.
     */
    private CameraSource mCameraSource = null;
    private Resources mResources;

    /**
     * Request code passed to the Play services error dialog that startCameraSource shows when the
     * services check fails.
     */
    private static final int RC_HANDLE_GMS = 9001;
    /**
     * onRequestPermissionsResult matches this code to recognise the answer to the camera request;
     * any other code is passed to the superclass.
     */
    private static final int RC_HANDLE_CAMERA_PERM = 2;

    private String companyId;
    private String employId;
    private String authKey;
    /**
     * Taken from the intent; after a capture, recognition starts only when this value is not an
     * empty string.
     */
    private String face_image;
    /**
     * Volatile because it is set in takeImage, which trackers call from detector callbacks, and
     * cleared from the picture callback and onResume.
     */
    private volatile boolean capturing;
    private String employeename;
    /**
     * Chooses whether the clock request carries the captured photo or a placeholder part;
     * getBoolean returns false when the extra is absent.
     */
    Boolean camera_show;

    /**
     * Screen size in pixels and the rounded diagonal in inches; onCreate computes them and only
     * writes them to the log.
     */
    int height,width;
    double inches;
    DisplayMetrics displayMetrics;
    SharedPreferences sharedpreferences;
    ImageView myImage;
    ProgressBar progressBar;
    ObjectAnimator animation;
    RelativeLayout progress_circle;
    View parentLayout;
    private Snackbar snackbar;
    DatabaseHandler db;
    /**
     * The intent's date and time go into the server request; clockinmethod and sendRequest later
     * overwrite date with the device's current date, but only after the date request body has been
     * built from the intent value.
     */
    private String date;
    private String time;
    /**
     * Both coordinates arrive as strings from the intent; the clock requests send longitude in the
     * location_value body and latitude in the facial_value body.
     */
    private String latitude_value;
    private String longitude_value;
    /**
     * Must be non-empty for a recognised face to be clocked; when it is empty the user is told to
     * check location and the activity closes.
     */
    private String addressValue;
    private String sh_id;
    /**
     * After a match, "1" leads to clockinmethod and "2" to sendRequest; no other value is acted
     * on.
     */
    private String value;
    private String remarks;
    private File imageFile;

    /**
     * Request code that onActivityResult checks before reading a returned bitmap.
     */
    final int PIC_CROP = 1;
    /**
     * selectedFilePath always points at the photo the next step will read, and moves to a
     * compressed copy when a size limit is crossed. status_recog is the toast text for every
     * failed recognition. project_id starts as an empty string, and onCreate keeps it non-null.
     */
    private String selectedFilePath,employCode,employPassword,finalid, upload_status_facial,employAdmin,message_facial,status_recog = "No Match Found With this UserId",ipType,employ_Details,in_time,out_time,dash,input_key, project_id = "", temprature ="", employ_profile_pic;
    /**
     * Status string from the last recognition response; it is null when the response had no body.
     */
    String status;

    /**
     * Sets up the views and measures the screen, then creates the camera source or asks for
     * permission. It then loads the stored user and the clock details from the intent. The camera
     * source exists before the extras are read, but no face is processed until the delayed
     * processor is attached three seconds later.
     */
    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.facial_main);

        sharedpreferences = getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE);
         myImage = (ImageView) findViewById(R.id.imageview);

        mPreview = (CameraSourcePreview) findViewById(R.id.preview);

        parentLayout = findViewById(android.R.id.content);

        // The overlay is passed to the preview, to every face tracker and to the permission
        // snackbar.
        mGraphicOverlay = (GraphicOverlay) findViewById(R.id.faceOverlay);
        mResources = this.getResources();

        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        height = displayMetrics.heightPixels;
        width = displayMetrics.widthPixels;

        // Both axes are divided by xdpi. For example, 2340 by 1080 pixels at 400 dpi gives 5.85² +
        // 2.7² = 41.51, a square root of about 6.44, and 6.4 after the rounding below.
        double x = Math.pow(height / displayMetrics.xdpi, 2);
        double y = Math.pow(width / displayMetrics.xdpi, 2);
        inches = Math.sqrt(x + y);

        // Multiplying by 10, rounding and dividing by 10d keeps one decimal place, so 6.443
        // becomes 64 and then 6.4.
        inches = Math.round(inches * 10) / 10d;

        Log.d(TAG, "onCreate:" + height + "\n" + width + "\n" + inches);

        // With the permission already granted the source is created at once; otherwise it is
        // created in onRequestPermissionsResult once the user grants it.
        int rc = ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (rc == PackageManager.PERMISSION_GRANTED) {
            createCameraSource();
        } else {
            requestCameraPermission();
        }

        db = new DatabaseHandler(this);

        // Stored user details from the local DatabaseHandler; the keys are read into the employ*
        // fields.
        HashMap<String, String> user = db.getUserDetails();

        employCode = user.get("employ_code");
        employPassword = user.get("employ_password");
        employ_Details = user.get("employ_emp_id");
        ipType = user.get("employ_ip");
        employAdmin = user.get("employ_admin");

        Intent intent = getIntent();
        employId= intent.getStringExtra("empid");
        companyId = intent.getStringExtra("cmpid");
        temprature = intent.getStringExtra("temprature");
        // Joins company and employee ids with an underscore, e.g. "12" and "345" give "12_345";
        // Recognizartion sends this as the companyid form part.
        finalid = companyId+"_"+employId;
        authKey = intent.getStringExtra("authkey");
        face_image = intent.getStringExtra("face_image");
        employeename = intent.getStringExtra("empname");
        // Unlike the other extras, this goes through getExtras(), which returns null when the
        // intent carries no extras.
        camera_show =getIntent().getExtras().getBoolean("camera_show");
        date = intent.getStringExtra("date");
        time = intent.getStringExtra("time");
        addressValue = intent.getStringExtra("addressValue");
        longitude_value = intent.getStringExtra("longitude_value");
        latitude_value = intent.getStringExtra("latitude_value");
        sh_id = intent.getStringExtra("sh_id");
        // Assigns and tests in one step, so a missing project_id extra becomes an empty string
        // rather than null.
        if((project_id = intent.getStringExtra("project_id")) == null){
            project_id = "";
        }
        remarks = intent.getStringExtra("remarks");
        value = intent.getStringExtra("value");

    }


    /**
     * Only a PIC_CROP result is handled: the bitmap in the returned "data" extra is shown in
     * myImage, and a null data intent is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == PIC_CROP) {
            if (data != null) {
                Bundle extras = data.getExtras();
                Bitmap bmp = (Bitmap) extras.getParcelable("data");
                myImage.setImageBitmap(bmp);

            }

        }

    }

    /**
     * Does not call the superclass, so the back key never leaves the screen; it only repeats the
     * wait message while recognition is under way.
     */
    @Override
    public void onBackPressed() {


        String message = "Recognising FaceID, please wait";

        Toast.makeText(this,message,Toast.LENGTH_SHORT).show();

    }

    /**
     * Handles the requesting of the camera permission.
     */
    private void requestCameraPermission() {
        Log.w(TAG, "Camera permission is not granted. Requesting permission");

        final String[] permissions = new String[]{Manifest.permission.CAMERA};

        // When no rationale is needed the system prompt is shown at once; otherwise an indefinite
        // snackbar explains the need, and its OK action repeats the same request.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.CAMERA)) {
            ActivityCompat.requestPermissions(this, permissions, RC_HANDLE_CAMERA_PERM);
            return;
        }

        // Kept in a final local so the anonymous listener can pass the activity to
        // requestPermissions.
        final Activity thisActivity = this;

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityCompat.requestPermissions(thisActivity, permissions,
                        RC_HANDLE_CAMERA_PERM);
            }
        };

        Snackbar.make(mGraphicOverlay, R.string.permission_camera_rationale,
                Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.ok, listener)
                .show();
    }

    /**
     * Creates the face detector and the front camera source. The face processor is attached
     * to the detector after a short delay.
     */
    private void createCameraSource() {

        Context context = getApplicationContext();
        // Prominent-face-only with tracking means the detector follows the single main face and
        // gives it a stable id across frames, so the trackers below see one face at a time.
        final FaceDetector detector = new FaceDetector.Builder(context)
                .setClassificationType(FaceDetector.ALL_CLASSIFICATIONS)
                .setTrackingEnabled(true)
                .setProminentFaceOnly(true)
                .build();

        Handler handler = new Handler();

        // The processor is attached three seconds after the source is built, so faces seen before
        // then are neither tracked nor captured. setMaxGapFrames(1) ends a track after one missing
        // frame, and a face that returns then counts as a new item and triggers another capture.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                detector.setProcessor(new MultiProcessor.Builder<>(new GraphicFaceTrackerFactory()).setMaxGapFrames(1).build());
            }
        };
        handler.postDelayed(runnable, 3000);

        if (!detector.isOperational()) {
            // isOperational() can be used to check if the required native library is currently
            // available.  The detector will automatically become operational once the library
            // download completes on device.
            Log.w(TAG, "Face detector dependencies are not yet available.");
        }
        // Asks for a 640x480 front camera preview at 10 frames per second; the detector receives
        // these frames once the processor is set.
        mCameraSource = new CameraSource.Builder(context, detector)
                .setRequestedPreviewSize(640, 480)
                .setFacing(CameraSource.CAMERA_FACING_FRONT)
                .setRequestedFps(10.0f)
                .build();
    }

    /**
     * Restarts the camera.
     */
    @Override
    protected void onResume() {
        // Clears the capture guard before restarting, so a flag left set from an earlier capture
        // cannot block capture after the activity returns to the front.
        super.onResume();
        capturing = false;
        startCameraSource();
    }

    /**
     * Stops the camera.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Stopping the preview stops the frames, and with them detection; onDestroy is where the
        // source is released.
        mPreview.stop();

    }

    /**
     * Releases the resources associated with the camera source, the associated detector, and the
     * rest of the processing pipeline.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCameraSource != null) {
            mCameraSource.release();
        }
    }

    /**
     * Callback for the result from requesting permissions. This method
     * is invoked for every call on {@link #requestPermissions(String[], int)}.
     * <p>
     * <strong>Note:</strong> It is possible that the permissions request interaction
     * with the user is interrupted. In this case you will receive empty permissions
     * and results arrays which should be treated as a cancellation.
     * </p>
     *
     * @param requestCode  The request code passed in {@link #requestPermissions(String[], int)}.
     * @param permissions  The requested permissions. Never null.
     * @param grantResults The grant results for the corresponding permissions
     *                     which is either {@link PackageManager#PERMISSION_GRANTED}
     *                     or {@link PackageManager#PERMISSION_DENIED}. Never null.
     * @see #requestPermissions(String[], int)
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Any request code other than the camera one is left to the superclass.
        if (requestCode != RC_HANDLE_CAMERA_PERM) {
            Log.d(TAG, "Got unexpected permission result: " + requestCode);
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }

        // An empty results array means the request was interrupted, so it falls through to the
        // denial dialog along with a real denial.
        if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Log.d(TAG, "Camera permission granted - initialize the camera source");
            // we have permission, so create the camerasource
            createCameraSource();
            return;
        }

        Log.e(TAG, "Permission not granted: results len = " + grantResults.length +
                " Result code = " + (grantResults.length > 0 ? grantResults[0] : "(empty)"));

        // Without the camera the screen cannot work, so the dialog's OK button closes the
        // activity.
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                finish();
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Face Tracker sample")
                .setMessage(R.string.no_camera_permission)
                .setPositiveButton(R.string.ok, listener)
                .show();
    }

    //==============================================================================================
    // Camera Source Preview
    //==============================================================================================

    /**
     * Starts or restarts the camera source, if it exists, and prepares the progress snackbar
     * shown while the face is being recognised.
     */
    private void startCameraSource() {

        // check that the device has play services available.
        int code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
                getApplicationContext());
        // A failed services check shows the system error dialog, but the method still goes on to
        // start the preview below.
        if (code != ConnectionResult.SUCCESS) {
            Dialog dlg =
                    GoogleApiAvailability.getInstance().getErrorDialog(this, code, RC_HANDLE_GMS);
            dlg.show();
        }

        if (mCameraSource != null) {
            try {
                // Starting the preview can throw IOException, which is handled at the end of this
                // method.
                mPreview.start(mCameraSource, mGraphicOverlay);

                // The wait snackbar is built here but only shown when Recognizartion starts. Each
                // call builds a new one, which replaces the previous instance in the field.
                snackbar = Snackbar.make(parentLayout, "Recognising FaceID, please wait", Snackbar.LENGTH_INDEFINITE);

                // getting snackbar view
                View snackbarView = snackbar.getView();

                // The standard snackbar text view is found by its id and recoloured and centred.
                // Its parent layout is then used to hold an extra view.
                TextView tv = (TextView) snackbarView.findViewById(R.id.snackbar_text);

                ViewGroup snackParent = (ViewGroup) tv.getParent();

                TextView tvAction = snackParent.findViewById(R.id.snackbar_text);

                tvAction.setTextColor(Color.YELLOW);

                tvAction.setGravity(Gravity.CENTER);

                // adding a spinner into the snackbar layout
                ProgressBar progressbar = new ProgressBar(this);

                // A new indeterminate ProgressBar added beside the text serves as the spinner
                // while the face is being checked.
                snackParent.addView(progressbar);

            } catch (IOException e) {
                // A source that cannot start is released and set to null, so later calls of this
                // method skip the preview.
                Log.e(TAG, "Unable to start camera source.", e);
                mCameraSource.release();
                mCameraSource = null;
            }
        }
    }

    //==============================================================================================
    // Camera Used to take Automatic image
    //==============================================================================================
    public synchronized void takeImage() {
        // Only one capture runs at a time; a face found meanwhile takes no picture.
        if (capturing) {
            return;
        }
        // The flag is set inside the synchronized method, so of two trackers that call at once,
        // only one gets past the check.
        capturing = true;
        // Null for the shutter callback means no shutter action; the JPEG bytes arrive in
        // onPictureTaken.
        mCameraSource.takePicture(null, new CameraSource.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] bytes) {
                try {
                    // Decodes the JPEG bytes from the camera; the log lines record its size in
                    // pixels.
                    Bitmap b = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);


                    Log.d("BITMAP", b.getWidth() + "x" + b.getHeight());
                    Log.d("BITMAP", b.getWidth() + "x" + b.getHeight() + String.valueOf(imageFile));

                    ByteArrayOutputStream bs = new ByteArrayOutputStream();
                    // A landscape frame is turned 90 degrees counter-clockwise to stand upright,
                    // e.g. 640x480 becomes 480x640, then saved at JPEG quality 100.
                    if (b.getWidth() > b.getHeight()) {
                        Matrix m = new Matrix();
                        m.postRotate(-90);
                        Bitmap rotatedBitmap = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), m, false);
                        rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bs);

                    } else {
                        // A portrait frame is turned a full 360 degrees, which keeps its
                        // orientation, and is compressed in the same way.
                        Matrix m = new Matrix();
                        m.postRotate(360);
                        b = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), m, false);
                        b.compress(Bitmap.CompressFormat.JPEG, 100, bs);
                    }

                    // The output file comes from ImagePickerUtilsFace.createImageFile for this
                    // company and employee; selectedFilePath starts on it and is later moved to
                    // any compressed copy.
                    imageFile = ImagePickerUtilsFace.createImageFile(companyId, employId, 0);

                    selectedFilePath = imageFile.toString();

                    // Writes the rotated JPEG bytes in one call, then closes the stream before the
                    // file's size is read.
                    FileOutputStream fo = new FileOutputStream(imageFile);
                    fo.write(bs.toByteArray());

                    fo.close();

                    // Stops the preview once a photo is saved, so no further frames reach the
                    // detector.
                    mPreview.stop();


                    File file = new File(selectedFilePath);
                    // The size is floored to whole kilobytes, e.g. 700,000 bytes gives 683 KB,
                    // which is over 512, so CommonUtils.compressImagefacial supplies a smaller
                    // file and its path.
                    Long kbfile = file.length();
                    int resultKb_file = (int) (kbfile / 1024);
                    String valueOfKb_file = String.valueOf(resultKb_file);

                    if (Integer.parseInt(valueOfKb_file) > 512) {

                        selectedFilePath = CommonUtils.compressImagefacial(selectedFilePath, FaceTrackerActivity.this);

                    }

                    // Recognition only goes ahead when the intent supplied a face_image; with an
                    // empty value the photo is saved but nothing further happens.
                    if (!face_image.equalsIgnoreCase("")) {

                        // After a one-second delay the saved (or compressed) photo is shown in
                        // myImage, the overlay and camera preview are hidden, and the upload
                        // starts.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {



                                Bitmap bitmap = BitmapFactory.decodeFile(new File(selectedFilePath).toString());

                                myImage.setImageBitmap(bitmap);

                                mGraphicOverlay.setVisibility(View.GONE);
                                mPreview.setVisibility(View.GONE);

                                Recognizartion();

                            }
                        }, 1000);

                    }

                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // Clears the guard as soon as the file work ends or fails, which is before the
                    // delayed recognition runs.
                    capturing = false;
                }

            }
        });

    }

    /**
     * Sends the captured image to the recognition server; on a match the employee is clocked
     * in (value "1") or out (value "2").
     */
    private void Recognizartion(){

        // Shows the spinner snackbar that startCameraSource built; every outcome below dismisses
        // it.
        snackbar.show();

        try {
            // APIUrl is constructed with this activity before its static recognizationserver is
            // read as the base URL.
            new APIUrl(this);

            // A dedicated client with 60-second connect, read and write timeouts is used for the
            // image upload, separate from RetrofitClient.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(APIUrl.recognizationserver)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            APIService service = retrofit.create(APIService.class);

            // The companyid part carries finalid (company and employee ids joined), not companyId
            // alone.
            RequestBody companyid = RequestBody.create(MediaType.parse("multipart/form-data"), finalid);

            File file = new File(selectedFilePath);
            // The photo at selectedFilePath, possibly the compressed copy, goes in the
            // "checkimage" form part under its own file name.
            RequestBody offset_get = RequestBody.create(MediaType.parse("multipart/form-data"), file);



            Call<Face_Recognization_res> callgetcompanyurl = service.Face_recog(companyid, MultipartBody.Part.createFormData("checkimage", file.getName(), offset_get));
            callgetcompanyurl.enqueue(new Callback<Face_Recognization_res>() {
                @Override
                public void onResponse(Call<Face_Recognization_res> call, Response<Face_Recognization_res> response) {
                    // A missing body gives a null status, which takes the no-match branch below
                    // just as any status other than "1" does.
                    status = response.body() != null ? response.body().getStatus() : null;
                    if (status != null && status.equalsIgnoreCase("1")) {

                        // On a match the clock step waits one more second. Both branches need a
                        // non-empty addressValue, and otherwise close with a location message.
                        Handler handler = new Handler();
                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {

                                if (value.equalsIgnoreCase("1")) {
                                    if (!addressValue.equalsIgnoreCase("")) {
                                        clockinmethod();
                                    } else {
                                        snackbar.dismiss();
                                        Toast.makeText(FaceTrackerActivity.this, "Please check location", Toast.LENGTH_SHORT).show();
                                        finish();
                                    }
                                } else if (value.equalsIgnoreCase("2")) {
                                    if (!addressValue.equalsIgnoreCase("")) {
                                        sendRequest();
                                    } else {
                                        snackbar.dismiss();
                                        Toast.makeText(FaceTrackerActivity.this, "Please check location", Toast.LENGTH_SHORT).show();
                                        finish();
                                    }
                                }
                            }
                        };
                        handler.postDelayed(runnable, 1000);

                    } else {
                        // Any non-matching result dismisses the spinner, shows status_recog and
                        // closes the activity.
                        snackbar.dismiss();
                        Toast.makeText(FaceTrackerActivity.this, "" + status_recog, Toast.LENGTH_SHORT).show();
                        finish();
                    }

                }


                @Override
                public void onFailure(Call<Face_Recognization_res> call, Throwable t) {

                    // A network failure is reported with the same no-match text as a failed match.
                    snackbar.dismiss();
                    Toast.makeText(FaceTrackerActivity.this, "" + status_recog, Toast.LENGTH_SHORT).show();
                    finish();
                }
            });

        } catch (Exception e) {
            // An exception while building the request, such as a bad base URL, closes the activity
            // with the "Network_Recog" text.
            e.printStackTrace();

            snackbar.dismiss();

            Toast.makeText(FaceTrackerActivity.this, "Network_Recog", Toast.LENGTH_SHORT).show();
            finish();
        }


    }


    /**
     * Factory for creating a face tracker to be associated with a new face.  The multiprocessor
     * uses this factory to create face trackers as needed -- one for each individual.
     */
    private class GraphicFaceTrackerFactory implements MultiProcessor.Factory<Face> {
        /**
         * Each new tracked face gets its own tracker, and all of them draw on the same
         * mGraphicOverlay.
         */
        @Override
        public Tracker<Face> create(Face face) {
            return new GraphicFaceTracker(mGraphicOverlay);
        }
    }

    /**
     * Face tracker for each detected individual. This maintains a face graphic within the app's
     * associated face overlay.
     */
    private class GraphicFaceTracker extends Tracker<Face> {
        /**
         * Each tracker keeps its own graphic, created for the overlay it was given.
         */
        private GraphicOverlay mOverlay;
        private FaceGraphic mFaceGraphic;

        GraphicFaceTracker(GraphicOverlay overlay) {
            mOverlay = overlay;
            mFaceGraphic = new FaceGraphic(overlay);
        }



        /**
         * A new face was detected; capture an image of it.
         */
        @Override
        public void onNewItem(int id, Face item) {
            // The log uses the face's own id, while the graphic gets the id passed in by the
            // processor.
            Log.d("faceid", "" + item.getId());
            mFaceGraphic.setId(id);
            // Every newly tracked face asks for a capture. takeImage dereferences mCameraSource,
            // so it must still be non-null when this runs.
            takeImage();
        }

        /**
         * Update the position/characteristics of the face within the overlay.
         */
        @Override
        public void onUpdate(Detector.Detections<Face> detectionResults, Face face) {
            // Adds the graphic on each update and then moves it to the face's latest position.
            mOverlay.add(mFaceGraphic);
            mFaceGraphic.updateFace(face);
        }

        /**
         * Hide the graphic when the corresponding face was not detected.  This can happen for
         * intermediate frames temporarily (e.g., if the face was momentarily blocked from
         * view).
         */
        @Override
        public void onMissing(Detector.Detections<Face> detectionResults) {
            // Called when a frame lacks the face; since maxGapFrames is 1, a longer gap soon leads
            // to onDone.
            mOverlay.remove(mFaceGraphic);
        }

        /**
         * Called when the face is assumed to be gone for good. Remove the graphic annotation from
         * the overlay.
         */
        @Override
        public void onDone() {
            mOverlay.remove(mFaceGraphic);
        }
    }

    /**
     * Stores the clock-in locally and uploads it with the captured photo when enabled.
     */
    public void clockinmethod() {

        // body stays null unless a photo is attached; mFile1 holds either the photo bytes or the
        // text placeholder.
        MultipartBody.Part body = null;
        RequestBody mFile1 = null;
        try {

            // getInstance() is called before the static baseURL is read, and that URL becomes the
            // base for this call.
            RetrofitClient.getInstance();
            String companyURL = RetrofitClient.baseURL;

            final Retrofit retrofit=new Retrofit.Builder()
                    .baseUrl(companyURL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            APIService api = retrofit.create(APIService.class);

            // The photo goes in the "clockin_photo" part. Above 2048 KB, e.g. 3,000,000 bytes =
            // 2929 KB, it is first replaced by CompressImage.compressImage, and selectedFilePath
            // moves to the new file.
            if (camera_show) {
                final File file = new File(selectedFilePath);

                Long kbfile = file.length();
                int resultKb_file = (int) (kbfile / 1024);
                String valueOfKb_file = String.valueOf(resultKb_file);

                if (Integer.parseInt(valueOfKb_file) > 2048) {

                    selectedFilePath = CompressImage.compressImage(String.valueOf(file), this);
                    File dest = new File(selectedFilePath);
                    mFile1 = RequestBody.create(MediaType.parse("multipart/form-data"), dest);
                    body = MultipartBody.Part.createFormData("clockin_photo", dest.getName(), mFile1);

                } else {
                    mFile1 = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    body = MultipartBody.Part.createFormData("clockin_photo", file.getName(), mFile1);
                }

            } else {
                // Without a camera photo, a part whose body is the text "null" is sent instead.
                mFile1 = RequestBody.create(MediaType.parse("multipart/form-data"), "null");
            }
            // comp_id and emp_id both carry employId; date and time come from the intent, while
            // facial_sign is fixed at "1" and device_type at "Android".
            RequestBody company_id = RequestBody.create(MediaType.parse("multipart/form-data"), companyId);
            RequestBody comp_id = RequestBody.create(MediaType.parse("multipart/form-data"), employId);
            RequestBody user_in = RequestBody.create(MediaType.parse("multipart/form-data"), authKey);
            RequestBody emp_id = RequestBody.create(MediaType.parse("multipart/form-data"), employId);
            RequestBody date_data = RequestBody.create(MediaType.parse("multipart/form-data"), date);
            RequestBody time_data = RequestBody.create(MediaType.parse("multipart/form-data"), time);
            RequestBody address_data = RequestBody.create(MediaType.parse("multipart/form-data"), addressValue);
            RequestBody location_value = RequestBody.create(MediaType.parse("multipart/form-data"), longitude_value );
            RequestBody facial_value = RequestBody.create(MediaType.parse("multipart/form-data"), latitude_value);
            RequestBody facial_sign = RequestBody.create(MediaType.parse("multipart/form-data"),"1");
            RequestBody shift_id = RequestBody.create(MediaType.parse("multipart/form-data"), sh_id);
            RequestBody device_type = RequestBody.create(MediaType.parse("multipart/form-data"), "Android");

            RequestBody pro_id = RequestBody.create(MediaType.parse("multipart/form-data"), project_id);
            RequestBody temp = RequestBody.create(MediaType.parse("multipart/form-data"), temprature);
            RequestBody remarks_data = RequestBody.create(MediaType.parse("multipart/form-data"),remarks);

            dash = "1";

            // dash and input_key tag the local row as a clock-in under the in_time key.
            input_key= "in_time";
            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());

            SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            // The local row uses the device's current time and date, the date passed through
            // DateFormat.getDate, not the intent values sent to the server.
            in_time = df.format(c.getTime());
            date = df1.format(c.getTime());
            date = DateFormat.getDate(date);

            db = new DatabaseHandler(this);
            // The row is written before the upload, so it exists whatever the server answers, with
            // the path of the photo that will be sent.
            db.insertClockdata(companyId,employId,authKey,employId,date,in_time,addressValue,longitude_value,latitude_value,dash,sh_id,selectedFilePath,input_key);

            Call<JsonObject> call;
            // The argument order must match APIService.uploadfile: remarks, temperature and then
            // the photo part.
            if(camera_show) {
                call = api.uploadfile(
                        company_id,
                        comp_id,
                        user_in,
                        emp_id,
                        date_data,
                        time_data,
                        address_data,
                        location_value,
                        facial_value,
                        facial_sign,
                        shift_id,
                        device_type,
                        pro_id,
                        remarks_data, temp,body);
            }else {
                // The same call with a bare part wrapping the "null" placeholder in place of the
                // named photo part.
                call = api.uploadfile(
                        company_id,
                        comp_id,
                        user_in,
                        emp_id,
                        date_data,
                        time_data,
                        address_data,
                        location_value,
                        facial_value,
                        facial_sign,
                        shift_id,
                        device_type,
                        pro_id,
                        remarks_data, temp,
                        MultipartBody.Part.create(mFile1));
            }

            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {

                    // The spinner is dismissed on every server answer before the body is read.
                    snackbar.dismiss();
                    try {

                        // A missing body makes toString throw, and a body without code, status or
                        // message makes getString throw; both lead to the catch below.
                        String responseResult = response.body().toString();
                        JSONObject jsonObject = new JSONObject(responseResult);
                        String currentStatus = jsonObject.getString("code");

                        String errorStatus = jsonObject.getString("status");
                        String errorMessage = jsonObject.getString("message");

                        // Success needs both code "200" and status "success"; only then does the
                        // activity close after showing the server's message.
                        if (currentStatus.equalsIgnoreCase("200") && errorStatus.equalsIgnoreCase("success")) {

                            Toast.makeText(FaceTrackerActivity.this, "" + errorMessage, Toast.LENGTH_LONG).show();

                            finish();

                        } else {

                            // Any other answer shows the server's message and leaves the activity
                            // open, with the preview hidden.
                            Toast.makeText(FaceTrackerActivity.this, "" + errorMessage, Toast.LENGTH_LONG).show();


                        }
                    } catch (Exception e) {
                        // A body that cannot be parsed is reported as a network problem and the
                        // activity closes.
                        snackbar.dismiss();
                        e.printStackTrace();
                        Toast.makeText(FaceTrackerActivity.this, "NetWork Issue", Toast.LENGTH_LONG).show();
                        finish();


                    }
                }

                @Override
                public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                    // On a transport failure the activity is told to finish before the toast is
                    // shown; the toast uses the activity context already held.
                    snackbar.dismiss();

                    finish();
                    Toast.makeText(FaceTrackerActivity.this, "Network Issue" , Toast.LENGTH_SHORT).show();
                }


            });

        }catch (Exception e){

            // Errors while building the request, such as a null intent extra reaching
            // RequestBody.create, end the same way as a failed upload.
            snackbar.dismiss();
            e.printStackTrace();
            finish();
            Toast.makeText(FaceTrackerActivity.this, "Network Issue" , Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stores the clock-out locally and uploads it with the captured photo when enabled.
     */
    public void sendRequest() {

        // Mirrors clockinmethod for clock-out, with a different photo part name, placeholder text,
        // local key and server method.
        MultipartBody.Part body = null;
        RequestBody mFile1 = null;
        try {

            RetrofitClient.getInstance();
            // The base URL is taken from RetrofitClient after getInstance() has been called, as in
            // clockinmethod.
            String companyURL = RetrofitClient.baseURL ;

            final Retrofit retrofit=new Retrofit.Builder()
                    .baseUrl(companyURL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            APIService api = retrofit.create(APIService.class);

            // The photo goes in the "checkout_photo" part, replaced by a compressed copy above
            // 2048 KB, with selectedFilePath moved to that copy.
            if (camera_show){
                final File file = new File(selectedFilePath);

                Long kbfile = file.length();
                int resultKb_file = (int) (kbfile / 1024);
                String valueOfKb_file = String.valueOf(resultKb_file);

                if (Integer.parseInt(valueOfKb_file) > 2048) {

                    selectedFilePath = CompressImage.compressImage(String.valueOf(file), this);
                    final File dest = new File(selectedFilePath);
                    mFile1 = RequestBody.create(MediaType.parse("multipart/form-data"), dest);
                    body = MultipartBody.Part.createFormData("checkout_photo", dest.getName(), mFile1);

                } else {
                    mFile1 = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    body = MultipartBody.Part.createFormData("checkout_photo", file.getName(), mFile1);
                }
            }else {
                // Without a camera photo, a part with an empty text body stands in for the photo.
                mFile1 = RequestBody.create(MediaType.parse("multipart/form-data"), "");
            }


            RequestBody company_id = RequestBody.create(MediaType.parse("multipart/form-data"), companyId);
            RequestBody comp_id = RequestBody.create(MediaType.parse("multipart/form-data"), employId);
            RequestBody user_in = RequestBody.create(MediaType.parse("multipart/form-data"), authKey);
            RequestBody emp_id = RequestBody.create(MediaType.parse("multipart/form-data"), employId);
            RequestBody date_data = RequestBody.create(MediaType.parse("multipart/form-data"),date );
            RequestBody time_data = RequestBody.create(MediaType.parse("multipart/form-data"), time);
            RequestBody address_data = RequestBody.create(MediaType.parse("multipart/form-data"),addressValue);
            RequestBody location_value = RequestBody.create(MediaType.parse("multipart/form-data"), longitude_value);
            RequestBody facial_value = RequestBody.create(MediaType.parse("multipart/form-data"), latitude_value);
            RequestBody facial_sign = RequestBody.create(MediaType.parse("multipart/form-data"), "1");
            RequestBody shift_id = RequestBody.create(MediaType.parse("multipart/form-data"), sh_id);
            RequestBody device_type = RequestBody.create(MediaType.parse("multipart/form-data"), "Android");
            RequestBody pro_id = RequestBody.create(MediaType.parse("multipart/form-data"), project_id);
            RequestBody temp = RequestBody.create(MediaType.parse("multipart/form-data"), temprature);
            RequestBody remarks_data = RequestBody.create(MediaType.parse("multipart/form-data"),remarks);

            dash = "1";

            // dash "1" and the out_time key mark the local row as a clock-out.
            input_key = "out_time";
            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());

            SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            // As in clock-in, the local row gets the device's current time and DateFormat's
            // version of today's date.
            out_time = df.format(c.getTime());
            date = df1.format(c.getTime());
            date = DateFormat.getDate(date);

            db = new DatabaseHandler(this);
            // The row is stored before the request is sent, so it exists even if the upload fails.
            db.insertClockdata(companyId,employId,authKey,employId,date,out_time,addressValue,longitude_value,latitude_value,dash,sh_id,selectedFilePath,input_key);

            Call<JsonObject> callLogin;
            if(camera_show) {
                // APIService.sendRequest takes the photo part before the project id, temperature
                // and remarks, an order that differs from uploadfile.
                callLogin = api.sendRequest(
                        company_id,
                        comp_id,
                        user_in,
                        emp_id,
                        date_data,
                        time_data,
                        address_data,
                        location_value,
                        facial_value,
                        facial_sign,
                        shift_id,
                        device_type,
                        body,
                        pro_id, temp,
                        remarks_data);
            }else {
                // The same call with a bare part wrapping the empty placeholder.
                callLogin = api.sendRequest(
                        company_id,
                        comp_id,
                        user_in,
                        emp_id,
                        date_data,
                        time_data,
                        address_data,
                        location_value,
                        facial_value,
                        facial_sign,
                        shift_id,
                        device_type,
                        MultipartBody.Part.create(mFile1),
                        pro_id, temp,
                        remarks_data);
            }


            callLogin.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {

                    snackbar.dismiss();
                    try {

                        // As in clock-in, a missing body or missing keys throw and are handled in
                        // the catch below.
                        String responseResult = response.body().toString();
                        JSONObject jsonObject = new JSONObject(responseResult);
                        String currentStatus = jsonObject.getString("code");

                        String errorStatus = jsonObject.getString("status");
                        String errorMessage = jsonObject.getString("message");

                        // Only code "200" with status "success" closes the activity after the
                        // server message.
                        if (currentStatus.equalsIgnoreCase("200") && errorStatus.equalsIgnoreCase("success")) {

                            Toast.makeText(FaceTrackerActivity.this,""+errorMessage,Toast.LENGTH_LONG).show();

                            finish();

                        } else {

                            // Any other answer shows the server message and leaves the screen
                            // open.
                            Toast.makeText(FaceTrackerActivity.this,""+errorMessage,Toast.LENGTH_LONG).show();

                        }

                    } catch (Exception e) {
                        // A body that cannot be parsed is reported as a network problem and the
                        // activity closes.
                        snackbar.dismiss();
                        e.printStackTrace();
                        Toast.makeText(FaceTrackerActivity.this,"Network Issue",Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                    // A transport failure dismisses the spinner, shows the network message and
                    // closes.
                    snackbar.dismiss();
                    Toast.makeText(FaceTrackerActivity.this,"Network Issue",Toast.LENGTH_SHORT).show();
                    finish();

                }
            });

        }catch (Exception e){

            // Errors while building the request, such as a null extra, are handled like a failed
            // upload.
            snackbar.dismiss();
            e.printStackTrace();
            Toast.makeText(FaceTrackerActivity.this,"Network Issue",Toast.LENGTH_SHORT).show();
            finish();
        }
    }


}
