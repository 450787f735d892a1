/*
 * An activity that sends face photos and user names to a remote recognition server for enrolment,
 * training and recognition. Each of its three buttons opens the same name dialog: enroll and
 * recognize then launch the camera, while training sends only the name. When the camera returns,
 * onActivityResult sizes the saved photo, compresses it if large, and uses the cam field to choose
 * between the enrolment upload and the recognition request. Fields carry state across these
 * asynchronous steps: user_name is set by the dialog, mPhotoFile and photoUri by captureImage,
 * selectedFilePath after capture, and cam by the button click. Each request builds its own
 * Retrofit client and shows the server's reply in a toast.
 */
package com.gardevio.quickhrmobileapp.Activitys;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.gardevio.quickhrmobileapp.API.APIService;
import com.gardevio.quickhrmobileapp.API.APIUrl;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Face_Recognization_res;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Recog_Training;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Upload_Recognization;
import com.gardevio.quickhrmobileapp.R;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class FaceRecognization extends AppCompatActivity {



    private Button enroll,training,recog;
    private File mPhotoFile= null;
    /**
     * cam holds "upload" or "recog" and is set by the button before the dialog opens, because
     * onActivityResult only reads it after the camera returns. user_name is overwritten by every
     * dialog and is read later by the asynchronous request.
     */
    private String selectedFilePath,selectedfilename,user_name,cam,upload_status,user_id ;
    /**
     * Request code for the camera intent; onActivityResult ignores results carrying any other
     * code.
     */
    final int RC_TAKE_PHOTO = 1;
    /**
     * Stays null unless captureImage had a file to pass to the camera; onActivityResult skips
     * processing while it is null.
     */
    private Uri photoUri;
    private int imgcount=3;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_recognization);
       getSupportActionBar().hide();

        enroll=findViewById(R.id.enroll);

        training=findViewById(R.id.train);

        recog=findViewById(R.id.recog);

        // Setting cam before the dialog opens marks the photo taken next as an enrolment upload.
        enroll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cam="upload";
                popup();
            }
        });


        recog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cam="recog";
                recogpopup();
            }
        });


        // Training leaves cam unchanged and never opens the camera, so it does not pass through
        // onActivityResult.
        training.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                trainpopup();
            }
        });
    }

    /**
     * If no activity can handle the capture intent, nothing happens and the user gets no message.
     */
    private void captureImage() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // look for available camera(s) on device
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Cleared first so that, when no file is prepared, onActivityResult finds no URI and
            // does nothing.
            photoUri = null;
            try {
                mPhotoFile = ImagePickerUtils.createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
            }
            if (mPhotoFile != null) {
                // From API 23 this uses a content URI from the FileProvider whose authority is the
                // package name plus ".provider"; older versions pass a plain file URI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    photoUri = FileProvider.getUriForFile(this,
                            getPackageName() + ".provider",
                            mPhotoFile);
                } else {
                    photoUri = Uri.fromFile(mPhotoFile);
                }
                // EXTRA_OUTPUT makes the camera write the full image into mPhotoFile, so the
                // result intent's data is not read.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                startActivityForResult(takePictureIntent, RC_TAKE_PHOTO);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled capture returns a different result code and is ignored, leaving the dialog's
        // user_name unused.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RC_TAKE_PHOTO) {

                try {

                    if (photoUri != null) {

                        selectedFilePath = mPhotoFile.toString();
                        File f = new File(selectedFilePath);
                        selectedfilename=f.getName();
                        // Integer division gives whole kilobytes: a 3,500,000-byte photo is 3417
                        // KB, which exceeds 2048 and is compressed, while 2,000,000 bytes is 1953
                        // KB and is sent as is.
                        long length_in_kb=f.length()/1024;
                        // The long passes through a string to become an int; a size beyond int
                        // range would throw NumberFormatException, which the catch below reports
                        // in a toast.
                        int resultInt = Integer.parseInt(String.valueOf(length_in_kb));

                        // shrink photos larger than 2 MB before upload
                        if(resultInt>2048)
                        {
                            // Only selectedFilePath moves to the compressed copy, and both
                            // requests read the image from that path, not from mPhotoFile.
                            selectedFilePath = CompressImage.compressImage(String.valueOf(mPhotoFile), FaceRecognization.this);

                        }

                        // The case-insensitive match routes on the cam value set by the button
                        // that started this capture.
                        if(cam.equalsIgnoreCase("upload"))
                        {
                            Recognizartionupload();
                        }

                        else if (cam.equalsIgnoreCase("recog"))
                        {
                            RecognitionTask();
                        }

                    }

                } catch (Exception e) {
                    // Any exception from sizing, compression or request setup is shown to the user
                    // as its string form.
                    Toast.makeText(FaceRecognization.this,""+e,Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
        }
    }



    /**
     * Posts the captured image as the multipart part "userimg" along with the typed user name,
     * passing the image part first. It uses Retrofit's default client, so the timeouts are shorter
     * than the 25 seconds Training sets.
     */
    private void Recognizartionupload()
    {

        // The dialog is dismissed in both callbacks, because enqueue returns at once and the reply
        // comes later.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();

        try
        {
            APIUrl apiUrl=new APIUrl(FaceRecognization.this);

            Retrofit retrofit=new Retrofit.Builder()
                    .baseUrl(apiUrl.recognizationserver)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            APIService service=retrofit.create(APIService.class);

            File profile_pic1 = new File(selectedFilePath);
            RequestBody requestFile1 = RequestBody.create(MediaType.parse("multipart/form-data"), user_name);
            RequestBody requestImage1 = RequestBody.create(MediaType.parse("multipart/form-data"), profile_pic1);
            MultipartBody.Part body1 = MultipartBody.Part.createFormData("userimg", profile_pic1.getName(), requestImage1);

            Call<Upload_Recognization> recognizationCall = service.RECOGNIZATION_CALL(body1,requestFile1);
            recognizationCall.enqueue(new Callback<Upload_Recognization>() {
                @Override
                public void onResponse(Call<Upload_Recognization> call, Response<Upload_Recognization> response) {
                    progressDialog.dismiss();
                    // The status is kept in a field, which the failure callback also reads.
                    upload_status=response.body().getStatus();
                    Toast.makeText(FaceRecognization.this, "" + upload_status, Toast.LENGTH_LONG).show();


                }

                @Override
                public void onFailure(Call<Upload_Recognization> call, Throwable t) {
                    progressDialog.dismiss();
                    // This toast shows the upload_status kept from the last successful response,
                    // or "null" if none has arrived yet.
                    Toast.makeText(FaceRecognization.this,""+upload_status,Toast.LENGTH_SHORT).show();
                }
            });

        }
        catch (Exception e)
        {
            e.printStackTrace();
            Toast.makeText(FaceRecognization.this,"Network_Recog",Toast.LENGTH_SHORT).show();
        }



    }

    /**
     * Asks the server to train using only user_name; no photo is captured or sent.
     */
    private void Training()
    {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();

        try {
            APIUrl apiUrl=new APIUrl(FaceRecognization.this);

            // A dedicated client with 25-second connect, read and write timeouts leaves the server
            // time to train before the call fails.
            final OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(25, TimeUnit.SECONDS)
                    .readTimeout(25, TimeUnit.SECONDS)
                    .writeTimeout(25, TimeUnit.SECONDS)
                    .build();

            Retrofit retrofit=new Retrofit.Builder()
                    .baseUrl(apiUrl.recognizationserver)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            APIService service=retrofit.create(APIService.class);

            Call<Recog_Training> recog_trainingCall=service.TRAINING_CALL(user_name);

            recog_trainingCall.enqueue(new Callback<Recog_Training>() {
                @Override
                public void onResponse(Call<Recog_Training> call, Response<Recog_Training> response) {
                    progressDialog.dismiss();
                    String status=response.body().getStatus();
                    Toast.makeText(FaceRecognization.this,""+status,Toast.LENGTH_SHORT).show();

                }

                @Override
                public void onFailure(Call<Recog_Training> call, Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(FaceRecognization.this,"Training_Issue",Toast.LENGTH_SHORT).show();
                }
            });
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // Unlike the other two requests, setup failure here also dismisses the progress
            // dialog.
            progressDialog.dismiss();
            Toast.makeText(FaceRecognization.this,"Training_Catch",Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Sends a new photo as the multipart part "checkimage" with the typed user name, passing the
     * name first, and shows the user name from the server's reply.
     */
    private void RecognitionTask()
    {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();

        try
        {
            APIUrl apiUrl=new APIUrl(FaceRecognization.this);

            Retrofit retrofit=new Retrofit.Builder()
                    .baseUrl(apiUrl.recognizationserver)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            APIService service=retrofit.create(APIService.class);

            File profile_pic1 = new File(selectedFilePath);
            RequestBody requestImage1 = RequestBody.create(MediaType.parse("multipart/form-data"), profile_pic1);
            MultipartBody.Part body1 = MultipartBody.Part.createFormData("checkimage", profile_pic1.getName(), requestImage1);
            // The name travels as a text part built from the same user_name the dialog stored.
            RequestBody requestFile1 = RequestBody.create(MediaType.parse("multipart/form-data"), user_name);

            Call<Face_Recognization_res> face_recognization_resCall=service.Face_recog(requestFile1,body1);

            face_recognization_resCall.enqueue(new Callback<Face_Recognization_res>() {
                @Override
                public void onResponse(Call<Face_Recognization_res> call, Response<Face_Recognization_res> response) {
                   progressDialog.dismiss();
                    // The toast shows the username from the server's reply, not a status string.
                    String status=response.body().getUsername();
                    Toast.makeText(FaceRecognization.this,""+status,Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFailure(Call<Face_Recognization_res> call, Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(FaceRecognization.this,"Recog_issue",Toast.LENGTH_SHORT).show();

                }
            });

        }
        catch (Exception e)
        {
            e.printStackTrace();
            Toast.makeText(FaceRecognization.this,"Recog_issue",Toast.LENGTH_SHORT).show();
        }


    }


    /**
     * Builds the name dialog for enrolment; popup, trainpopup and recogpopup inflate the same
     * layout and differ only in what the button starts.
     */
    private void popup()
    {
        final Button dialogButton;

        AlertDialog.Builder mBuilder = new AlertDialog.Builder(FaceRecognization.this);
        View mView = getLayoutInflater().inflate(R.layout.alertdialog_custom_view, null);
        dialogButton = (Button) mView.findViewById(R.id.btn);

        mBuilder.setView(mView);

        final EditText editText = (EditText) mView.findViewById(R.id.tv_message);

        final AlertDialog alertDialog = mBuilder.create();
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                user_name=editText.getText().toString();

                // An empty name keeps the dialog open with a prompt; any other text, including
                // spaces, is accepted.
                if(!user_name.equalsIgnoreCase(""))
                {
                    // captureImage runs before the dialog closes, so the camera opens while the
                    // name is already stored in user_name.
                    captureImage();
                    alertDialog.cancel();
                }

                else {
                    Toast.makeText(FaceRecognization.this,"Please Enter Details",Toast.LENGTH_SHORT).show();

                }
            }
        });
        alertDialog.show();

    }


    /**
     * Same dialog as popup, but a non-empty name starts the training request directly instead of
     * the camera.
     */
    private void trainpopup()
    {
        final Button dialogButton;

        AlertDialog.Builder mBuilder = new AlertDialog.Builder(FaceRecognization.this);
        View mView = getLayoutInflater().inflate(R.layout.alertdialog_custom_view, null);
        dialogButton = (Button) mView.findViewById(R.id.btn);

        mBuilder.setView(mView);

        final EditText editText = (EditText) mView.findViewById(R.id.tv_message);

        final AlertDialog alertDialog = mBuilder.create();
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                user_name=editText.getText().toString();

                if(!user_name.equalsIgnoreCase(""))
                {
                   Training();
                    alertDialog.cancel();
                }

                else {
                    Toast.makeText(FaceRecognization.this,"Please Enter Details",Toast.LENGTH_SHORT).show();

                }
            }
        });
        alertDialog.show();

    }

    /**
     * Same dialog as popup; the recognition route comes from cam, which the recognize button set
     * to "recog" before calling this.
     */
    private void recogpopup()
    {
        final Button dialogButton;

        AlertDialog.Builder mBuilder = new AlertDialog.Builder(FaceRecognization.this);
        View mView = getLayoutInflater().inflate(R.layout.alertdialog_custom_view, null);
        dialogButton = (Button) mView.findViewById(R.id.btn);

        mBuilder.setView(mView);

        final EditText editText = (EditText) mView.findViewById(R.id.tv_message);

        final AlertDialog alertDialog = mBuilder.create();

        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                user_name=editText.getText().toString();

                if(!user_name.equalsIgnoreCase(""))
                {
                    captureImage();
                    alertDialog.cancel();
                }

                else {
                    Toast.makeText(FaceRecognization.this,"Please Enter Details",Toast.LENGTH_SHORT).show();

                }
            }
        });
        alertDialog.show();

    }

}
