/*
 * Shows the employee handbook as a list fetched from the server. onCreate reads the employee id,
 * company id and auth key from the local database, and handbookdata posts them through Retrofit. A
 * successful reply fills a RecyclerView, and an empty one shows the no-data view instead. The
 * inner WebViewClient drives the progress bar and reveals the web view with its close button once
 * a page finishes; the close button hides both again and brings the list back. The saved language
 * is reapplied on every start through loadLocale and setLocal.
 */
package com.gardevio.quickhrmobileapp.Activitys;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardevio.quickhrmobileapp.API.RetrofitClient;
import com.gardevio.quickhrmobileapp.Adapters.Handbook_Adapter;
import com.gardevio.quickhrmobileapp.Database.DatabaseHandler;
import com.gardevio.quickhrmobileapp.MainActivity;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Handbook_Data;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Handbook_Result;
import com.gardevio.quickhrmobileapp.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HandBook extends AppCompatActivity {

    /**
     * Filled in onCreate from the stored employee record and sent with the handbook request; a key
     * missing from that record leaves the value null.
     */
    String employId, companyId, authKey;
    String employCode, employPassword, employ_Details, ipType;
    Typeface typefacebold;
    TextView back, handbook;
    RelativeLayout progress_circle;
    ProgressBar progressBar;
    LinearLayout back_layout;
    ObjectAnimator animation;
    RecyclerView recycleview_handbook;
    View nodatalayout;
    RecyclerViewClickListener listener;
    /**
     * Overwritten once per item in a successful response, so with three items it ends up holding
     * the third item's attachment.
     */
    String attachment;
    ArrayList<Handbook_Result> handbook_data_list;
    WebView web_view;
    ImageView cross;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hand_book);
        this.getSupportActionBar().hide();
        loadLocale();

        nodatalayout = findViewById(R.id.nodatafoundview);

        web_view = findViewById(R.id.web_view);
        // Uses the inner WebViewClient below, not the platform class, so page loads toggle
        // progressBar and the close button.
        web_view.setWebViewClient(new WebViewClient());
        cross = findViewById(R.id.cross);
        progress_circle = findViewById(R.id.progress_circle);
        progressBar = findViewById(R.id.progressBar_);

        recycleview_handbook = findViewById(R.id.recycleview_handbook);
        back_layout = findViewById(R.id.back_layout);
        back = findViewById(R.id.back);
        handbook = findViewById(R.id.handbook);


        typefacebold = Typeface.createFromAsset(getAssets(), "fonts/SF-UI-Display-Bold.otf");
        handbook.setTypeface(typefacebold);

        // The icon font set two lines later replaces this one, so back is finally drawn with
        // Flaticon.ttf.
        back.setTypeface(typefacebold);

        Typeface iconFont = Typeface.createFromAsset(getAssets(), "Flaticon.ttf");
        back.setTypeface(iconFont);

        DatabaseHandler handler = new DatabaseHandler(this);
        HashMap<String, String> duplicateresume = handler.getempdetails();
        Log.d("empdetails", "" + duplicateresume.keySet());
        employId = duplicateresume.get("empid");
        companyId = duplicateresume.get("cmpid");
        authKey = duplicateresume.get("cmpauth");

        handbook_data_list = new ArrayList<>();

        handbookdata();
        back_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HandBook.this, MainActivity.class);
                // CLEAR_TOP finishes the activities above an existing MainActivity in the task,
                // this one included, instead of stacking another copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                web_view.setVisibility(View.GONE);
                cross.setVisibility(View.GONE);
                recycleview_handbook.setVisibility(View.VISIBLE);
            }
        });

        // Assigned after handbookdata has enqueued the request. Retrofit delivers onResponse on
        // the main thread only after onCreate returns, so the adapter built there gets this
        // listener, not null. A tap opens Announcement_attach with the tapped item under the extra
        // key anouncement.
        listener = (view, position, announcement) -> {
            Intent intent = new Intent(HandBook.this, Announcement_attach.class);
            intent.putExtra("anouncement", announcement);
            startActivity(intent);

        };

    }


    /**
     * Shows the progress overlay, then sends one asynchronous request; every exit path (success,
     * server error, exception or network failure) hides the overlay again.
     */
    private void handbookdata() {
        progress_circle.setVisibility(View.VISIBLE);
        //progress bar
        animation = ObjectAnimator.ofInt(progressBar, "progress", 0, 500);
        animation.setDuration(50000); //in milliseconds
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
        try {

            Handbook_Result handbook_result = new Handbook_Result(employId, companyId, authKey);

            Call<Handbook_Result> call = RetrofitClient
                    .getInstance()
                    .getMyApi()
                    .createPost(handbook_result);
            // enqueue returns at once; the callbacks run later on the main thread, so they can
            // touch views directly.
            call.enqueue(new Callback<Handbook_Result>() {
                @Override
                public void onResponse(Call<Handbook_Result> call, Response<Handbook_Result> response) {
                    try {
                        progress_circle.setVisibility(View.GONE);
                        // For an unsuccessful HTTP status Retrofit leaves body() null, so this
                        // line throws and the catch shows Network Issue; a body with another code
                        // or status shows the server's message instead.
                        if (response.body().getCode() == 200 && response.body().getStatus().equalsIgnoreCase("success")) {
                            // This local list shadows the field of the same name, which stays
                            // empty.
                            ArrayList<Handbook_Data> handbook_data_list = (ArrayList<Handbook_Data>) response.body().getData();
                            Handbook_Adapter handbook_adapter = new Handbook_Adapter(getApplicationContext(), handbook_data_list, listener);
                            // A null or empty list shows the no-data view; otherwise the list is
                            // laid out vertically and bound to the adapter.
                            if (handbook_data_list != null && handbook_data_list.size() > 0) {
                                for (int i = 0; i < handbook_data_list.size(); i++) {
                                    attachment = handbook_data_list.get(i).getAttachment();

                                }
                                nodatalayout.setVisibility(View.GONE);
                                recycleview_handbook.setVisibility(View.VISIBLE);
                                recycleview_handbook.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                                recycleview_handbook.setAdapter(handbook_adapter);
                            } else {
                                nodatalayout.setVisibility(View.VISIBLE);
                                recycleview_handbook.setVisibility(View.GONE);
                            }
                        } else
                            Toast.makeText(getApplicationContext(), "" + response.body().getMessage(), Toast.LENGTH_LONG).show();


                    } catch (Exception ex) {
                        progress_circle.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), "Network Issue", Toast.LENGTH_LONG).show();

                    }

                }

                @Override
                public void onFailure(Call<Handbook_Result> call, Throwable t) {
                    // Reached for transport errors or a body that cannot be converted, unlike a
                    // server-side error code, which arrives in onResponse.
                    progress_circle.setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(), "Network Issue", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            progress_circle.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "NetWork Issue", Toast.LENGTH_SHORT).show();
        }
    }



//--------------------------------------------------------- Language --------------------------------------//

    public void setLocal(String lang) {

        // Sets the default locale and the resource configuration to lang, then saves lang under
        // My_Lang in the settings preferences so loadLocale can restore it.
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
     * Reads the saved language and passes it to setLocal, which stores the same value again; with
     * nothing saved, the empty default string is passed on.
     */
    public void loadLocale() {
        SharedPreferences prefs = getSharedPreferences("settings", MODE_PRIVATE);
        String language = prefs.getString("My_Lang", "");
        setLocal(language);


    }

    //----------------------------------------WebViewCLient---------------------------------------//

    public class WebViewClient extends android.webkit.WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            progressBar.setVisibility(View.VISIBLE);
            super.onPageStarted(view, url, favicon);
        }

        /**
         * Loads every link in this same WebView and returns true so the platform does not handle
         * it again, showing the bar first.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            progressBar.setVisibility(View.VISIBLE);
            view.loadUrl(url);

            return true;
        }

        /**
         * The bar hides and the web view and close button appear; the cross listener in onCreate
         * undoes the last two.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
            cross.setVisibility(View.VISIBLE);
            web_view.setVisibility(View.VISIBLE);
        }
    }

}
