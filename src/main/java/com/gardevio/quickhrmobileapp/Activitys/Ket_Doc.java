/*
 * Shows a document inside a WebView through the Google Docs viewer and lets the user save a copy
 * to external storage; the document's address arrives as the ket intent extra. onCreate binds the
 * views, stores the address in url and calls webviweload. The inner WebViewClient keeps navigation
 * inside the WebView and toggles the progress views around each page load. The download icon runs
 * downloadFile on a new thread; it streams the file to the storage root, reports completion on the
 * UI thread and posts a notification. BackTask is a second downloader, built on AsyncTask, that
 * shows a progress notification.
 */
package com.gardevio.quickhrmobileapp.Activitys;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;

import com.gardevio.quickhrmobileapp.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Ket_Doc extends AppCompatActivity {

    /**
     * Text view drawn with the icon font; tapping it closes the activity.
     */
    TextView back;
    LinearLayout back_layout;
    WebView weview_payslip;
    /**
     * url is the document address used for both viewing and downloading. fname is set by
     * downloadFile and shown in its notification.
     */
    String doc, second, info, url, fname;
    ProgressBar progressBar;
    RelativeLayout progress_circle;
    ImageView downlaod;
    String ket;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getSupportActionBar returns null when the theme supplies no action bar, so this line
        // needs a theme that has one.
        getSupportActionBar().hide();
        setContentView(R.layout.activity_ket__doc);
        back_layout = findViewById(R.id.back_layout);
        back = findViewById(R.id.back);
        weview_payslip = findViewById(R.id.weview_payslip);
        progressBar = findViewById(R.id.progressBar_);
        progress_circle = findViewById(R.id.progress_circle);
        downlaod = findViewById(R.id.downlaod);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "Flaticon.ttf");
        back.setTypeface(typeface);

        Intent intent1 = getIntent();
        ket = intent1.getStringExtra("ket");

        // From here on, url is the single source for the viewer load and for the download button.
        url = ket;
        webviweload();

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        downlaod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Runs on a plain thread because downloadFile does blocking network and file I/O.
                // Android throws NetworkOnMainThreadException for network access on the main
                // thread.
                new Thread(() -> downloadFile(url)).start();
            }
        });


    }

    /**
     * Shows the progress views, configures the WebView and loads the viewer page for url. The
     * WebViewClient hides the progress once the page finishes. Any exception hides the spinner and
     * shows a toast instead.
     */
    public void webviweload() {

        try {
            progressBar.setVisibility(View.VISIBLE);
            progress_circle.setVisibility(View.VISIBLE);
            doc = "<iframe src='https://docs.google.com/gview?embedded=true&url=" + Uri.encode(url) + "' width='100%' height='100%' style='border: none;'></iframe>";
            // The custom client keeps links from leaving the app and drives the progress views.
            weview_payslip.setWebViewClient(new Ket_Doc.WebViewClient());
            weview_payslip.requestFocus();
            WebSettings webSettings = weview_payslip.getSettings();
            webSettings.setJavaScriptEnabled(true);
            // A wide viewport combined with overview mode makes the page open zoomed out to fit
            // the screen width.
            webSettings.setUseWideViewPort(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setSaveFormData(true);
            webSettings.setSavePassword(true);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            // Uses a cached copy whenever one exists, even a stale one, so reopening the same
            // document can skip the network.
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            webSettings.setDomStorageEnabled(true);
            webSettings.setDefaultTextEncodingName("utf-8");
            webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
            weview_payslip.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            weview_payslip.setScrollbarFadingEnabled(true);
            // Uses a hardware layer on API 19 and above and a software layer below that.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                weview_payslip.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            } else {
                weview_payslip.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }

            Log.d("ket_url", url);

            if (url.contains(".doc") || url.contains(".pdf") || url.contains(".xlsx") || url.contains(".xlx")) {
                try {
                    // Uri.encode escapes the document address, turning each slash into %2F, so the
                    // whole address travels as one value of the url parameter.
                    weview_payslip.loadUrl("https://docs.google.com/gview?embedded=true&url=" + Uri.encode(url));
                } catch (Exception e) {
                    progress_circle.setVisibility(View.GONE);
                    weview_payslip.setVisibility(View.GONE);
                    Toast.makeText(this, "Not genetated", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }

            } else {
                weview_payslip.loadUrl("https://docs.google.com/gview?embedded=true&url=" + Uri.encode(url));
            }

        } catch (Exception e) {
            progress_circle.setVisibility(View.GONE);
            e.printStackTrace();
            Toast.makeText(this, "Not genetated", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Declared as an inner, non-static class so it can reach the activity's progress views.
     */
    public class WebViewClient extends android.webkit.WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            progress_circle.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            progress_circle.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Fires at the end of every load, including redirected and clicked pages, and hides
            // both progress views.
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
            progress_circle.setVisibility(View.GONE);
        }
    }

    /**
     * Saves the file into the external storage root under the last segment of fileURL and returns
     * that File, or null when the transfer throws. It runs on the calling thread. The notification
     * is posted only after a completed transfer, and tapping it opens fileURL itself, not the saved
     * copy.
     */
    File downloadFile(String fileURL) {

        File f = null;

        try {
            URL url = new URL(fileURL);
            System.out.println("tab..path3" + url);

            // Used only to take the last path segment as the file name. An address ending in
            // /files/a.pdf gives a.pdf, and any query text after the name stays part of it.
            f = new File(fileURL);

            fname = f.getName();

            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();

            urlConnection.setRequestMethod("GET");
            // A plain GET with no request body.
            urlConnection.setDoOutput(false);

            // connect
            urlConnection.connect();

            // set the path where we want to save the file

            File SDCardRoot = Environment.getExternalStorageDirectory();

            // create a new file, to save the downloaded file
            f = new File(SDCardRoot, fname);

            System.out.println("tab..file.." + f);


            // try-with-resources closes both streams even when the copy throws, and the finally
            // block then disconnects.
            try (FileOutputStream fileOutput = new FileOutputStream(f);
                 // Stream used for reading the data from the internet
                 InputStream inputStream = urlConnection.getInputStream()) {

                // create a buffer...
                byte[] buffer = new byte[1024 * 1024];
                int bufferLength = 0;

                // read returns -1 at the end of the stream, which ends the copy loop.
                while ((bufferLength = inputStream.read(buffer)) > 0) {
                    fileOutput.write(buffer, 0, bufferLength);
                }
                fileOutput.close();
            } finally {
                urlConnection.disconnect();
            }

            // A Toast must be shown on the main thread, so it is posted through runOnUiThread from
            // this worker thread.
            runOnUiThread(() -> Toast.makeText(this, "Download Completed", Toast.LENGTH_SHORT).show());

        } catch (final IOException e) {
            System.out.println("tab..11.." + e.toString());
            return null;
        } catch (final Exception e) {
            System.out.println("tab...." + e.toString());
            return null;
        }

        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist from API 26. Re-creating a channel with an existing id
        // leaves its importance unchanged.
        if (Build.VERSION.SDK_INT >= 26) {
            int importance = NotificationManager.IMPORTANCE_MAX;
            NotificationChannel notificationChannel = new NotificationChannel("tutorialspoint_01", "My Notifications", importance);
            notificationChannel.setDescription("File Download");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            notificationChannel.enableVibration(false);
            mNotificationManager.createNotificationChannel(notificationChannel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "tutorialspoint_01");
        String path1 = fileURL;
        Uri uri = Uri.parse(path1);
        Intent notificationIntent = new Intent(Intent.ACTION_VIEW, uri);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);
        builder.setContentIntent(pendingIntent);
        // The notification text is the saved file name, taken from the last segment of the
        // address.
        builder.setAutoCancel(true).setDefaults(Notification.DEFAULT_ALL).setWhen(System.currentTimeMillis()).setSmallIcon(R.drawable.quick1).setContentTitle("Downloaded File").setContentText(fname).setSubText("Tap to view the file.");

        // The id is fixed at 1, so a later download replaces the previous notification instead of
        // adding a second one.
        mNotificationManager.notify(1, builder.build());
        return f;

    }

    /**
     * An AsyncTask downloader. onPreExecute prepares a notification builder on the main thread.
     * doInBackground saves Url[0] into storeDir under the last path segment and publishes percent
     * progress. onProgressUpdate and onPostExecute then update notification 0.
     */
    private class BackTask extends AsyncTask<String, Integer, Void> {

        NotificationManager mNotifyManager;
        NotificationCompat.Builder mBuilder;
        /**
         * Path of the storage root, captured when the task object is constructed.
         */
        String storeDir = Environment.getExternalStorageDirectory().toString();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            mNotifyManager = (NotificationManager)
                    getSystemService(Context.NOTIFICATION_SERVICE);
            mBuilder = new NotificationCompat.Builder(Ket_Doc.this);
            mBuilder.setContentTitle("File Download")
                    .setContentText("Download in progress")
                    .setSmallIcon(R.drawable.ic_launcher);
            Toast.makeText(Ket_Doc.this, "Downloading Completed", Toast.LENGTH_LONG).show();
        }

        @Override
        protected Void doInBackground(String... Url) {

            try {
                URL url = new URL(Url[0]);

                File directory = new File(storeDir);
                // When the storage root is missing, nothing is downloaded; only an error log line
                // is written.
                if (directory.exists()) {
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    InputStream input = connection.getInputStream();

                    String path = url.getPath();
                    // The name is the text after the final slash of the URL path, which never
                    // includes the query. For example, /docs/report.pdf gives report.pdf.
                    String fileName = path.substring(path.lastIndexOf('/') + 1);

                    String storeName = storeDir + "/" + fileName;

                    FileOutputStream fileOutputStream = new FileOutputStream(storeName);

                    int totalSize = connection.getContentLength();
                    byte[] buffer = new byte[1024];
                    int len;
                    long downloaded = 0;
                    while ((len = input.read(buffer)) != -1) {
                        downloaded += len;
                        // Percent is downloaded times 100 divided by totalSize; with 2048 of 8192
                        // bytes read, that gives 25. The product is computed as a long, so large
                        // files do not overflow int before the division.
                        publishProgress((int) ((downloaded * 100L) / totalSize));
                        fileOutputStream.write(buffer, 0, len);
                    }
                    input.close();
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } else Log.e("Error", "Not found: " + storeDir);
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            // The maximum is 100, so the value passed is the percent computed in doInBackground.
            mBuilder.setProgress(100, progress[0], false);
            mNotifyManager.notify(0, mBuilder.build());
        }

        @Override
        protected void onPostExecute(Void result) {
            // Setting progress to 0 and 0 removes the bar, so notification 0 shows only the
            // completion text.
            mBuilder.setContentText("Download complete");
            mBuilder.setProgress(0, 0, false);
            mNotifyManager.notify(0, mBuilder.build());
        }
    }
}
