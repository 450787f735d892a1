/*
 * Shows a live camera preview and, when the detect button is pressed, captures a still image
 * through the CameraKit listener. The captured bitmap is scaled to the preview's size and
 * PNG-encoded in memory. A file is then obtained from ImagePickerUtils, and a Uri for it is stored
 * in photoUri. The preview is started in onCreate and onResume and stopped in onPause, so the
 * camera runs only while the activity is in the foreground. Capture results arrive asynchronously
 * in onImage, not as a return value of the button click.
 */
package com.gardevio.quickhrmobileapp.Activitys;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.gardevio.quickhrmobileapp.R;
import com.wonderkiln.camerakit.CameraKitError;
import com.wonderkiln.camerakit.CameraKitEvent;
import com.wonderkiln.camerakit.CameraKitEventListener;
import com.wonderkiln.camerakit.CameraKitImage;
import com.wonderkiln.camerakit.CameraKitVideo;
import com.wonderkiln.camerakit.CameraView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

public class CameraActivity extends AppCompatActivity {

    CameraView cameraView;
    Button btndetect;

    /**
     * photoUri and mPhotoFile are assigned only inside onImage, so both stay null until a capture
     * has completed and a file was created.
     */
    Uri photoUri;
    String selectedFilePath;
    File mPhotoFile = null;
    final int RC_TAKE_PHOTO = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //view
        setContentView(R.layout.activity_camera);
        cameraView = (CameraView)findViewById(R.id.camera_view);

        btndetect = (Button)findViewById(R.id.btn_detect);

        //Event
        cameraView.start();

        btndetect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starting the preview again before captureImage means a capture can be requested
                // even after the preview was stopped; the result is delivered later to onImage.
                cameraView.start();
                cameraView.captureImage();
            }
        });

        cameraView.addCameraKitListener(new CameraKitEventListener() {
            @Override
            public void onEvent(CameraKitEvent cameraKitEvent) {
                // Runs for every generic event the camera library reports, so this toast can
                // appear more than once per capture.
                Toast.makeText(CameraActivity.this, "click", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onError(CameraKitError cameraKitError) {

            }

            @Override
            public void onImage(CameraKitImage cameraKitImage) {
                Bitmap bitmap = cameraKitImage.getBitmap();
                // Resizes to the view's on-screen pixel size, so a 1080x1920 preview yields a
                // 1080x1920 bitmap whatever the sensor's aspect ratio; filter=false gives
                // unsmoothed scaling, and createScaledBitmap rejects a zero width or height.
                bitmap = Bitmap.createScaledBitmap(bitmap, cameraView.getWidth(), cameraView.getHeight(), false);

                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                // PNG is lossless, so the quality argument of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
                Log.v("Bitmap",""+bytes.toByteArray());
                try {
                    // createImageFile can throw IOException; the catch then resets both mPhotoFile
                    // and photoUri so no stale file from an earlier capture remains.
                    mPhotoFile = ImagePickerUtils.createImageFile();
                    Toast.makeText(CameraActivity.this, ""+mPhotoFile, Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    e.printStackTrace();
                    mPhotoFile = null;
                    photoUri = null;
                }

                // If createImageFile throws, mPhotoFile and photoUri are cleared.
                if (mPhotoFile != null) {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // From API 23 a content Uri is built through FileProvider, whose authority
                        // is the package name plus ".provider"; that authority must match a
                        // provider declared for the app or getUriForFile throws.
                        photoUri = FileProvider.getUriForFile(CameraActivity.this, getPackageName() + ".provider", mPhotoFile);
                    } else {
                        // Below API 23 a plain file Uri is used instead.
                        photoUri = Uri.fromFile(mPhotoFile);
                    }
                }
            }

            @Override
            public void onVideo(CameraKitVideo cameraKitVideo) {

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        cameraView.start();
    }

    @Override
    protected void onPause() {
        // The preview is stopped before super.onPause so the camera is released as the activity
        // leaves the foreground.
        cameraView.stop();
        super.onPause();
    }




}
