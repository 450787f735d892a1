/*
 * Registers a user's face for later recognition. The front camera runs a face detector, and once a
 * face is first tracked it captures three JPEG stills one after another, saving each to a file and
 * remembering its path. After the third still the preview stops and the files are uploaded one at
 * a time to the recognition server under a combined company and employee id. The server is then
 * asked to train, and the last image is posted to the main backend, which opens MainActivity on
 * success. The steps share mylist, listsize, capturing, selectedFilePath and snackbar, and each
 * network step starts the next only from its success callback.
 */
package com.gardevio.quickhrmobileapp.Activitys;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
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
import com.gardevio.quickhrmobileapp.MainActivity;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Recog_Training;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Upload_Recognization;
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
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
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
 * The lifecycle drives the camera: onCreate builds the source or asks for permission, onResume
 * starts the preview, onPause stops it and onDestroy releases it.
 */
public class MultipleImages extends AppCompatActivity {

    private GraphicOverlay mGraphicOverlay,mOverlay;
    private FaceGraphic mFaceGraphic;

    private CameraSourcePreview mPreview;
    private CameraSource mCameraSource = null;
    private String status_recog="No Match Found With this UserId";

    int take = 0;
    Context context;
    ImageView testimg;
    File cahngesize;
    //File Path Save
    private String selectedFilePath;
    private File imageFile;
    private Uri picUri;
    private String imagename,employ_Details,employeename,username,employCode,employPassword,employAdmin,input_key,project_id,sh_id,employ_profile_pic,
        companyId,remarks,in_time,out_time,time,employId,dash,latitude_value,longitude_value,face_image,date,finalid,
            message_facial,addressValue,value;
    /**
     * listsize mirrors mylist.size() after each stored capture and is the gate that ends capturing
     * at three.
     */
    int height,width,file_sizes,ivalue,listsize,status,count_images;
    double inches;
    //Bitmap
    private Bitmap myBitmap;
    ImageView myImage;
    ProgressDialog progressDialog;
    View parentLayout;
    Boolean camera_show;
    private Snackbar snackbar;
    private String upload_status_facial,authKey,ipType,profilepic;
    /**
     * Set by takeImage and cleared by the picture callback and onResume, which may run on
     * different threads, so volatile makes each write visible to the others.
     */
    private volatile boolean capturing;

    //Camera Crop Image
    final int CROP_PIC=2;

    // Declaring a variable so as to declare an ofject to DatabaseHandler
    DatabaseHandler db;

    //ArrayList For MultipleImages
    ArrayList<String> mylist=new ArrayList<>();
    ArrayList<String> uploadlist=new ArrayList<>();
    //URL For URI
    URI uri;


    private static final String TAG = "FaceTracker";

    /**
     * Request code handed to the Play services error dialog in startCameraSource.
     */
    private static final int RC_HANDLE_GMS = 9001;
    // permission request codes need to be < 256
    private static final int RC_HANDLE_CAMERA_PERM = 2;



    DisplayMetrics displayMetrics;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiple_images);

        getSupportActionBar().hide();

        // The preview and the overlay are used together: the preview draws camera frames and the
        // overlay draws the tracked face on top.
        mPreview = (CameraSourcePreview) findViewById(R.id.preview);
        parentLayout = findViewById(android.R.id.content);
        mGraphicOverlay = (GraphicOverlay) findViewById(R.id.faceOverlay);

        testimg = findViewById(R.id.testimg);

        //Get Registerd Details
        SharedPreferences mPreferences = getSharedPreferences("Facial",MODE_PRIVATE);
        // Each lookup falls back to a placeholder text when the key is absent, so a missing empid
        // still yields a non-null id made from "No empid defined".
        username = mPreferences.getString("username","No name defined");
        employId = mPreferences.getString("empid","No empid defined");
        companyId = mPreferences.getString("cmpid","No cmpid defined");
        authKey = mPreferences.getString("authkey","No authkey defined");
        profilepic=mPreferences.getString("emp_image","No authkey defined");

       // With companyId "7" and employId "42" this gives "7_42", the id sent with every upload and
       // with the training request.
       finalid = companyId+"_"+employId;
        Log.d("FInalID",finalid);

        displayMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // These locals hide the fields of the same name and are copied into them below.
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;
        // Both axes are divided by xdpi. For 1080x1920 at xdpi 420, the sides are 2.571 and 4.571
        // inches, the squares sum to 27.51, and the root 5.245 is rounded at one decimal to 5.2.
        double y = Math.pow(displayMetrics.heightPixels/displayMetrics.xdpi, 2);
        double x = Math.pow(displayMetrics.widthPixels/displayMetrics.xdpi, 2);
        double screenInches = Math.round((Math.sqrt(x+y))*10);
        screenInches = (double) (screenInches/10);
        this.height = height;
        this.width = width;
        this.inches = screenInches;
        Log.d(TAG, "onCreate:" + height + "\n" + width + "\n" + screenInches);


        // Check for the camera permission before accessing the camera.  If the
        // permission is not granted yet, request permission.
        int rc = ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        // Without the permission the source is created later, in onRequestPermissionsResult; until
        // then mCameraSource is null and startCameraSource skips the preview.
        if (rc == PackageManager.PERMISSION_GRANTED) {
            createCameraSource();
        } else {
            requestCameraPermission();
        }

        // Login details come from the local database row, keyed by the column names read below.
        db = new DatabaseHandler(this);

        //SQL Login Details
        HashMap<String, String> user = db.getUserDetails();
        employCode = user.get("employ_code");
        employPassword=user.get("employ_password");
        employ_Details=user.get("employ_emp_id");
        ipType = user.get("employ_ip");
        employAdmin = user.get("employ_admin");
    }


    private void requestCameraPermission() {
        Log.w(TAG, "Camera permission is not granted. Requesting permission");

        final String[] permissions = new String[]{Manifest.permission.CAMERA};

        // When no rationale is needed, the system dialog is shown straight away; otherwise an
        // indefinite snackbar explains why, and its OK button makes the request.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.CAMERA)) {
            ActivityCompat.requestPermissions(this, permissions, RC_HANDLE_CAMERA_PERM);
            return;
        }

        // Inside the anonymous listener, this would mean the listener, so the activity is captured
        // here.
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
     * Builds a front-camera source whose detector tracks only the most prominent face, with
     * classifications on. The tracker processor is attached three seconds later, so no face can
     * start a capture during that time.
     */
    private void createCameraSource() {

        // The application context is used so the detector and camera source do not hold this
        // activity's context.
        Context context = getApplicationContext();
        final FaceDetector detector = new FaceDetector.Builder(context)
                .setClassificationType(FaceDetector.ALL_CLASSIFICATIONS)
                .setTrackingEnabled(true)
                .setProminentFaceOnly(true)
                .build();


        // Attach the face tracker processor after a short delay
        final Handler handler=new Handler();
        // The Handler is bound to the calling thread (onCreate or the permission callback), so the
        // processor is attached there. With setMaxGapFrames(1), a face lost for more than one
        // frame ends its tracker, and its return starts a new one whose onNewItem calls takeImage
        // again.
        Runnable runnable=new Runnable() {
            public void run() {
                detector.setProcessor(
                        new MultiProcessor.Builder<>(new GraphicFaceTrackerFactory())
                                .setMaxGapFrames(1)
                                .build());
            }
        };
        handler.postDelayed(runnable,3000);

        if (!detector.isOperational()) {
            // Note: The first time that an app using face API is installed on a device, GMS will
            // download a native library to the device in order to do detection.  Usually this
            // completes before the app is run for the first time.  But if that download has not yet
            // completed, then the above call will not detect any faces.
            //
            // isOperational() can be used to check if the required native library is currently
            // available.  The detector will automatically become operational once the library
            // download completes on device.
            Log.w(TAG, "Face detector dependencies are not yet available.");
        }

        // 640x480 and 10 fps are requests; the camera source picks the nearest size the device
        // supports.
        mCameraSource = new CameraSource.Builder(context, detector)
                .setRequestedPreviewSize(640, 480)
                .setFacing(CameraSource.CAMERA_FACING_FRONT)
                .setRequestedFps(10.0f)
                .build();
    }

    /**
     * Stops the camera preview.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Stopping keeps mCameraSource alive, so onResume can restart the same source; only
        // onDestroy releases it.
        mPreview.stop();
    }



    /**
     * Releases the camera source.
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
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Only the camera request code is handled here; any other code goes to the superclass.
        if (requestCode != RC_HANDLE_CAMERA_PERM) {
            Log.d(TAG, "Got unexpected permission result: " + requestCode);
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }

        // An empty result array, which comes from an interrupted request, falls through to the
        // denial path like an explicit refusal.
        if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Log.d(TAG, "Camera permission granted - initialize the camera source");
            // we have permission, so create the camerasource
            createCameraSource();
            return;
        }

        Log.e(TAG, "Permission not granted: results len = " + grantResults.length +
                " Result code = " + (grantResults.length > 0 ? grantResults[0] : "(empty)"));

        // Without the camera nothing here can work, so the dialog's OK button closes the activity.
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                finish();
            }
        };


        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder
                .setTitle("Face Tracker sample")
                .setMessage(R.string.no_camera_permission)
                .setPositiveButton(R.string.ok, listener)
                .show();
    }





    /**
     * The Play services check only shows the error dialog; it does not stop the attempt to start
     * the preview below.
     */
    private void startCameraSource() {

        // check that the device has play services available.
        int code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
                getApplicationContext());
        if (code != ConnectionResult.SUCCESS) {
            Dialog dlg =
                    GoogleApiAvailability.getInstance().getErrorDialog(this, code, RC_HANDLE_GMS);
            dlg.show();
        }

        // The snackbar is only created when the preview starts, and upLoad later shows and
        // dismisses this instance, so the upload chain relies on this having run.
        if (mCameraSource != null) {
            try {
                mPreview.start(mCameraSource, mGraphicOverlay);
                snackbar=  Snackbar.make(parentLayout, "Registering FaceID, please wait", Snackbar.LENGTH_INDEFINITE);
                // The snackbar's text view and its parent are looked up so the text can be
                // recoloured and centred and a spinner appended beside it.
                ViewGroup group = (ViewGroup) snackbar.getView().findViewById(R.id.snackbar_text).getParent();
                TextView textView = (TextView) group.findViewById(R.id.snackbar_text);
                textView.setTextColor(Color.YELLOW);
                textView.setGravity(Gravity.CENTER);
                ProgressBar progressBar = new ProgressBar(this);
                group.addView(progressBar);
            } catch (IOException e) {
                Log.e(TAG, "Unable to start camera source.", e);
                mCameraSource.release();
                mCameraSource = null;
            }
        }
    }

    /**
     * The activity lock makes the tracker's calls and the calls posted from the picture callback
     * check and set capturing one at a time.
     */
    public synchronized void takeImage() {

        for (int i = 0; i < 3; i++) {
            // listsize is only updated inside the picture callback, after a file has been written.
            // Once three captures are stored, later calls take no more pictures. Only one capture
            // runs at a time; the picture callback requests the next one.
            if (listsize != 3 && !capturing) {
                capturing = true;
                takepicture();
            }
        }

    }


    /**
     * The callback turns each still into a portrait JPEG file, records its path and either
     * requests the next capture or, at three, hands off to the upload chain.
     */
    private void takepicture() {
        mCameraSource.takePicture(null, new CameraSource.PictureCallback() {

            @Override
            public void onPictureTaken(byte[] bytes) {

                try {
                    // The camera delivers JPEG bytes, which are decoded here so they can be
                    // rotated and re-encoded.
                    Bitmap bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    Log.d("BITMAP", bmp.getWidth() + "x" + bmp.getHeight());
                    Log.d("BITMAP", bmp.getWidth() + "x" + bmp.getHeight()+ imageFile);
                    ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
                    // A landscape frame is turned a quarter turn counter-clockwise, so a 1280x960
                    // still is stored as 960x1280. A frame that is already portrait keeps its
                    // orientation, since a 360-degree turn leaves it as it was.
                    if (bmp.getWidth() > bmp.getHeight()) {
                        Matrix m = new Matrix();
                        // rotating bitmap
                        m.postRotate(-90);
                        Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(),
                                m, false)
                                .compress(Bitmap.CompressFormat.JPEG, 100, bytearrayoutputstream);
                    } else {
                        Matrix m = new Matrix();
                        m.postRotate(360);
                        bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(),
                                m, false);
                        bmp.compress(Bitmap.CompressFormat.JPEG, 100, bytearrayoutputstream);
                    }
                    // listsize still holds the count before this image is added, so the three
                    // captures get indices 0, 1 and 2 and therefore distinct files.
                    imageFile = ImagePickerUtilsFace.createImageFile(companyId,employId,listsize);
                    selectedFilePath = imageFile.toString();
                    FileOutputStream fileoutputstream = new FileOutputStream(imageFile);
                    fileoutputstream.write(bytearrayoutputstream.toByteArray());
                    fileoutputstream.close();

                    File file = new File(selectedFilePath);
                    // The size is whole kilobytes from integer division: 700,000 bytes gives 683,
                    // which is above 512, so the file is compressed and the path replaced with the
                    // one returned.
                    file_sizes = Integer.parseInt(String.valueOf(file.length() / 1024));
                    if (file_sizes > 512) {
                        selectedFilePath = CommonUtils.compressImagefacial(selectedFilePath, MultipleImages.this);
                    }
                    // The path is stored only after the write and any compression succeed, so an
                    // IOException leaves the count unchanged.
                    mylist.add(selectedFilePath);

                    listsize=mylist.size();
                    // The next capture is posted rather than called directly, because capturing is
                    // still true inside this callback and a direct takeImage would skip the
                    // request.
                    if (listsize < 3) {
                        mPreview.post(new Runnable() {
                            public void run() {
                                takeImage();
                            }
                        });
                    }

                 // At three files, the preview stops, the last image is shown in testimg, the
                 // camera views are hidden, and the upload chain starts with index 0.
                 if(listsize==3){

                     mPreview.stop();

                     File file1 = new File(selectedFilePath);
                     file_sizes = Integer.parseInt(String.valueOf(file.length() / 1024));

                   Bitmap myBitmap = BitmapFactory.decodeFile(file1.toString());
                     testimg.setImageBitmap(myBitmap);

                     mGraphicOverlay.setVisibility(View.GONE);
                     mPreview.setVisibility(View.GONE);
                     upLoad();

               }



                } catch (IOException e) {
                    // A failed capture is only logged; the count does not advance, so a later face
                    // event can try again.
                    e.printStackTrace();
                } finally {
                    // Clearing the flag here, on success or failure, lets the next takeImage call
                    // request a picture.
                    capturing = false;
                }

            }
        });
    }


    /**
     * First upload step, for mylist index 0: it shows the progress snackbar and continues to
     * upLoad1 only on an "Image Uploaded" status. Any other status, a missing body, a network
     * failure or an exception while building the request dismisses the snackbar and shows a toast,
     * which ends the chain.
     */
    public void upLoad() {

        snackbar.show();

        selectedFilePath=mylist.get(0);
        try {
          // Each step builds its own client and Retrofit instance with 60-second connect, read and
          // write timeouts against the recognition server's base address.
          APIUrl obj=new APIUrl(this);
          OkHttpClient client = new OkHttpClient.Builder().connectTimeout(60,
                  TimeUnit.SECONDS)
                  .readTimeout(60, TimeUnit.SECONDS)
                  .writeTimeout(60, TimeUnit.SECONDS)
                  .build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(obj.recognizationserver)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            APIService service = retrofit.create(APIService.class);

            // finalid travels as a text form part next to the image part named "userimg".
            RequestBody getemp = RequestBody.create(MediaType.parse("multipart/form-data"), finalid);

            File file = new File(selectedFilePath);

            RequestBody requestbody = RequestBody.create(MediaType.parse("multipart/form-data"), file);

            // enqueue runs the call in the background, and Retrofit on Android delivers both
            // callbacks on the main thread, so they can touch views.
            service.RECOGNIZATION_CALL(MultipartBody.Part.createFormData("userimg", file.getName(), requestbody), getemp).enqueue(new Callback<Upload_Recognization>() {
                @Override
                public void onResponse(Call<Upload_Recognization> call, Response<Upload_Recognization> response) {
                    // A response without a parsed body, for example a non-2xx reply, leaves the
                    // status null, and the else branch then shows "Network Issue".
                    upload_status_facial=response.body() != null ? response.body().getStatus() : null;
                    Log.d("Status_Ipload",""+upload_status_facial);
                    if ("Image Uploaded".equalsIgnoreCase(upload_status_facial)){
                        upLoad1();

                    } else {
                        snackbar.dismiss();
                        Toast.makeText(MultipleImages.this, upload_status_facial != null ? upload_status_facial : "Network Issue", Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<Upload_Recognization> call, Throwable t) {
                    snackbar.dismiss();
                    Toast.makeText(MultipleImages.this, "Network Issue", Toast.LENGTH_SHORT).show();

                }
            });

        }
        catch (Exception e){
            snackbar.dismiss();
            e.printStackTrace();
            Toast.makeText(this, "Network Issue", Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Second upload step: the same request for mylist index 1, which leads to upLoad2 on success.
     */
    public void upLoad1() {

        selectedFilePath=mylist.get(1);
        Log.d("selfile",selectedFilePath);

        try {
            APIUrl obj=new APIUrl(this);
            OkHttpClient client = new OkHttpClient.Builder().connectTimeout(60,
                    TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(obj.recognizationserver)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            APIService service = retrofit.create(APIService.class);

            RequestBody getemp = RequestBody.create(MediaType.parse("multipart/form-data"), finalid);

            File file = new File(selectedFilePath);

            RequestBody requestbody = RequestBody.create(MediaType.parse("multipart/form-data"), file);

            service.RECOGNIZATION_CALL(MultipartBody.Part.createFormData("userimg", file.getName(), requestbody), getemp).enqueue(new Callback<Upload_Recognization>() {
                @Override
                public void onResponse(Call<Upload_Recognization> call, Response<Upload_Recognization> response) {
                    upload_status_facial=response.body() != null ? response.body().getStatus() : null;
                    Log.d("Status_Ipload",""+upload_status_facial);
                    if ("Image Uploaded".equalsIgnoreCase(upload_status_facial)){

                        upLoad2();

                    } else {
                        snackbar.dismiss();
                        Toast.makeText(MultipleImages.this, upload_status_facial != null ? upload_status_facial : "Network Issue", Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<Upload_Recognization> call, Throwable t) {
                    snackbar.dismiss();
                    Toast.makeText(MultipleImages.this, "Network Issue", Toast.LENGTH_SHORT).show();

                }
            });

        }
        catch (Exception e){
            snackbar.dismiss();
            e.printStackTrace();
            Toast.makeText(this, "Network_Issue", Toast.LENGTH_SHORT).show();
        }

    }
    /**
     * Third upload step, for mylist index 2. After it, selectedFilePath holds the last image,
     * which facial_Save sends.
     */
    public void upLoad2() {

        selectedFilePath=mylist.get(2);
        Log.d("selfile",selectedFilePath);

        try {
            APIUrl obj=new APIUrl(this);
            OkHttpClient client = new OkHttpClient.Builder().connectTimeout(60,
                    TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(obj.recognizationserver)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            APIService service = retrofit.create(APIService.class);

            RequestBody getemp = RequestBody.create(MediaType.parse("multipart/form-data"), finalid);

            File file = new File(selectedFilePath);

            RequestBody requestbody = RequestBody.create(MediaType.parse("multipart/form-data"), file);

            service.RECOGNIZATION_CALL(MultipartBody.Part.createFormData("userimg", file.getName(), requestbody), getemp).enqueue(new Callback<Upload_Recognization>() {
                @Override
                public void onResponse(Call<Upload_Recognization> call, Response<Upload_Recognization> response) {
                    upload_status_facial=response.body() != null ? response.body().getStatus() : null;
                    Log.d("Status_Ipload",""+upload_status_facial);
                    if ("Image Uploaded".equalsIgnoreCase(upload_status_facial)){


                        Training();


                    } else {
                        snackbar.dismiss();
                        Toast.makeText(MultipleImages.this, upload_status_facial != null ? upload_status_facial : "Network Issue", Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<Upload_Recognization> call, Throwable t) {
                    snackbar.dismiss();
                    Toast.makeText(MultipleImages.this, "Network Issue", Toast.LENGTH_SHORT).show();

                }
            });

        }
        catch (Exception e){
            snackbar.dismiss();
            e.printStackTrace();
            Toast.makeText(this, "Network Issue", Toast.LENGTH_SHORT).show();
        }
    }




    /**
     * Asks the recognition server to train on the images uploaded under finalid. It uses
     * 200-second timeouts instead of the 60 seconds of the upload steps.
     */
    private void Training() {

        try {
           APIUrl obj=new APIUrl(this);
            OkHttpClient client = new OkHttpClient.Builder().connectTimeout(200,
                    TimeUnit.SECONDS)
                    .readTimeout(200, TimeUnit.SECONDS)
                    .writeTimeout(200, TimeUnit.SECONDS)
                    .build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(obj.recognizationserver)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            APIService service = retrofit.create(APIService.class);

            service.TRAINING_CALL(finalid).enqueue(new Callback<Recog_Training>() {
                @Override
                public void onResponse(Call<Recog_Training> call, Response<Recog_Training> response) {
                    String training_status;
                    training_status=response.body() != null ? response.body().getStatus() : null;
                    Log.d("Response_training",""+training_status);
                    // Only this exact status text, ignoring case, counts as success; otherwise the
                    // server's status text is shown, or "Network Issue" when there is none.
                    if ("Training has been Successfully Completed".equalsIgnoreCase(training_status)){
                        facial_Save();
                    } else {
                        snackbar.dismiss();
                        Toast.makeText(MultipleImages.this, training_status != null ? training_status : "Network Issue", Toast.LENGTH_SHORT).show();
                    }


                }

                @Override
                public void onFailure(Call<Recog_Training> call, Throwable t) {
                    Log.d("Throw", ""+t);
                    snackbar.dismiss();
                    Toast.makeText(MultipleImages.this, "Network Issue", Toast.LENGTH_SHORT).show();

                }
            });

        } catch (Exception e) {
            snackbar.dismiss();
            e.printStackTrace();
            Toast.makeText(this, "Network Issue", Toast.LENGTH_SHORT).show();
        }

    }



    /**
     * Final step: posts the employee id, company id and auth key with the last captured image, as
     * the part "facial_photo", to the main backend's base address.
     */
    private void facial_Save() {

    try {
        RetrofitClient.getInstance();
        //Building base_url
        String baseURL = RetrofitClient.baseURL;
        //Creating Rest Services
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseURL)
                .addConverterFactory(GsonConverterFactory.create())//converts gson to object
                .build();

        APIService service = retrofit.create(APIService.class);


        RequestBody getemp_id = RequestBody.create(MediaType.parse("multipart/form-data"), employId);
        RequestBody getcompanyid = RequestBody.create(MediaType.parse("multipart/form-data"), companyId);
        RequestBody getAuth = RequestBody.create(MediaType.parse("multipart/form-data"), authKey);
        // Compress the last image if it is larger than 2 MB
        cahngesize=new File(selectedFilePath);
        // The size is again whole kilobytes: 3,000,000 bytes gives 2929, which is above 2048, so
        // the file is compressed and cahngesize is pointed at the result.
        int file_sizes1 = Integer.parseInt(String.valueOf(cahngesize.length() / 1024));
        if (file_sizes1 > 2048) {
            selectedFilePath = CompressImage.compressImage(String.valueOf(cahngesize), MultipleImages.this);
            cahngesize = new File(selectedFilePath);
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), cahngesize);
        service.saveFacial(getemp_id, getcompanyid, getAuth, MultipartBody.Part.createFormData("facial_photo", cahngesize.getName(), requestBody)).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                String code;

                try {
                    // The Gson body is turned back into text and parsed with org.json. A missing
                    // key throws and is reported by the catch below.
                    JSONObject jsonObject=new JSONObject(response.body().toString());
                   code = jsonObject.getString("code");
                     String status = jsonObject.getString("status");
                    message_facial = jsonObject.getString("message");
                    // Success requires both code "200" and status "success", ignoring case. It
                    // then dismisses the progress snackbar and opens MainActivity; any other
                    // combination shows the server's message.
                    if (code.equalsIgnoreCase("200")&& status.equalsIgnoreCase("success")){
                        snackbar.dismiss();
                        Toast.makeText(MultipleImages.this, "FaceID registered successfully", Toast.LENGTH_SHORT).show();
                        Intent intent=new Intent(MultipleImages.this, MainActivity.class);
                        startActivity(intent);

                    }else {
                        Toast.makeText(MultipleImages.this, ""+message_facial, Toast.LENGTH_SHORT).show();
                    }
                }
                catch (Exception e){
                    // A null body or a missing key lands here and is reported as a failed
                    // registration.
                    e.printStackTrace();
                    snackbar.dismiss();
                    Toast.makeText(MultipleImages.this, "FaceID registration failed", Toast.LENGTH_SHORT).show();
                }

            }
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A transport failure ends the flow here; nothing is retried.
                snackbar.dismiss();
                Toast.makeText(MultipleImages.this, "Network Issue", Toast.LENGTH_SHORT).show();
            }

        });

    }
    catch (Exception e)
    {


        snackbar.dismiss();
        e.printStackTrace();
        Toast.makeText(this, ""+message_facial, Toast.LENGTH_SHORT).show();
    }

    }




    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared in case a capture started before a pause never delivered its
        // callback, which would otherwise block takeImage for good.
        capturing = false;
        startCameraSource();

    }


    /**
     * Gives each newly tracked face its own tracker, all drawing on the same activity overlay.
     */
    private class GraphicFaceTrackerFactory implements MultiProcessor.Factory<Face> {
        @Override
        public Tracker<Face> create(Face face) {
            return new GraphicFaceTracker(mGraphicOverlay);
        }
    }

    private class GraphicFaceTracker extends Tracker<Face> {
        /**
         * These fields hide the activity's fields of the same names, so each tracker draws only
         * its own graphic.
         */
        private GraphicOverlay mOverlay;
        private FaceGraphic mFaceGraphic;

        GraphicFaceTracker(GraphicOverlay overlay) {
            mOverlay = overlay;
            mFaceGraphic = new FaceGraphic(overlay);
        }

        /**
         * Starts tracking a newly detected face and takes the pictures.
         */
        @Override
        public void onNewItem(int faceId, Face item) {
            // Every new face id calls takeImage, and the guards there stop further pictures once a
            // capture is running or three are stored.
            Log.d("faceid", ""+item.getId());
            mFaceGraphic.setId(faceId);
            takeImage();
        }



        @Override
        public void onUpdate(Detector.Detections<Face> detectionResults, Face face) {
            // Each detection adds this tracker's graphic and moves it to the face's latest
            // position.
            mOverlay.add(mFaceGraphic);
            mFaceGraphic.updateFace(face);

        }

        @Override
        public void onMissing(Detector.Detections<Face> detectionResults) {
            // A face missed in a frame loses its graphic until onUpdate adds it back.
            mOverlay.remove(mFaceGraphic);
        }

        @Override
        public void onDone() {
            // When the tracker ends, its graphic is removed for good; a returning face gets a new
            // tracker through the factory.
            mOverlay.remove(mFaceGraphic);
        }
    }

}
