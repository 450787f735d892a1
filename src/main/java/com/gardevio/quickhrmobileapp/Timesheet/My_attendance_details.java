/*
 * Shows the signed-in employee's clock-in records for one date in a list and marks one record's
 * location on a Google map. onCreate binds the views and requests the map. onResume loads the
 * employee, company and auth ids from the local database and then requests the records. The first
 * record's location, and later any location passed back through mapInterFace, goes into the
 * latitude, longitude and address fields, which onMapReady reads to place the marker. The map and
 * the response can arrive in either order, so each path redraws only when the map exists.
 */
package com.gardevio.quickhrmobileapp.Timesheet;

import android.animation.ObjectAnimator;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardevio.quickhrmobileapp.API.RetrofitClient;
import com.gardevio.quickhrmobileapp.Activitys.MapInterFace;
import com.gardevio.quickhrmobileapp.Activitys.SortComparator;
import com.gardevio.quickhrmobileapp.Adapters.Attendance.Clockin_Detials_Adapter;
import com.gardevio.quickhrmobileapp.Database.DatabaseHandler;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Attendance_pojos.Clockin_Details_Datum;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Attendance_pojos.Clockin_Details_Response;
import com.gardevio.quickhrmobileapp.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class My_attendance_details extends AppCompatActivity implements OnMapReadyCallback {
    RecyclerView listofRecycle;
    /**
     * latitude and longitude hold the point to mark as decimal strings and are parsed in
     * onMapReady. While they are null, onMapReady shows the no-location view instead of a marker.
     */
    String employAdmin, employCode, employPassword, email, selcted_claims_string, uploadocument, Year_, monthlogstatus, employId, companyId, authKey, on_date, ipType, latitude, longitude, emp_name,
            employ_Details, month, sup_status;
    DatabaseHandler db;
    LinearLayout back_layout;
    RelativeLayout progress_circle;
    TextView back;
    LinearLayout rel_titlebar;
    Clockin_Detials_Adapter clockin_detials_adapter;
    /**
     * The response list as received, unsorted. The marker is taken from this list.
     */
    ArrayList<Clockin_Details_Datum> clockin_details_data;
    private GoogleMap mMap;
    SupportMapFragment mapFragment;
    MapInterFace mapInterFace;
    /**
     * Title of the map marker. It is set from the first record of a response and from the list
     * callback.
     */
    String address = "";
    LinearLayout nolcation;
    String os = "Android";
    /**
     * locationslist and addresslist are filled in step with each other, one entry per record in
     * response order, so index i in both refers to the same record. A null location is stored as
     * an empty string.
     */
    ArrayList<String> locationslist = new ArrayList<>();
    ArrayList<String> addresslist = new ArrayList<>();
    ProgressBar progressBar;

    /**
     * Progress bar animation
     */
    ObjectAnimator animation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_attendance_details);

        getSupportActionBar().hide();

        // getMapAsync calls onMapReady later, once the map is ready, so mMap stays null until
        // then.
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.myattendanc_map);
        mapFragment.getMapAsync(this);

        listofRecycle = findViewById(R.id.listofRecycle);
        progressBar = findViewById(R.id.progressBar_);

        nolcation = findViewById(R.id.nolcation);

        progress_circle = findViewById(R.id.progress_circle);
        back_layout = findViewById(R.id.back_layout);
        rel_titlebar = findViewById(R.id.rel_titlebar);
        back = findViewById(R.id.back);
        // The back label is drawn with the Flaticon font from assets. createFromAsset throws if
        // that file is missing.
        Typeface tf = Typeface.createFromAsset(getAssets(), "Flaticon.ttf");
        back.setTypeface(tf);

        // A tap anywhere on the title bar closes the screen.
        rel_titlebar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Handed to the list adapter. When it is invoked with a location string in "lat,lng" form,
        // it moves the marker there; for example, "12.97,77.59" gives latitude "12.97" and
        // longitude "77.59". address is updated even when the location is null, but the marker
        // only moves when a location is given.
        mapInterFace = (view, pos, latitudedata, address) -> {
            this.address = address;
            if (latitudedata != null) {
                // The string must contain a comma, or split[1] throws
                // ArrayIndexOutOfBoundsException.
                String split[] = latitudedata.split(",");
                latitude = split[0];
                longitude = split[1];
                // Until the map has arrived, onMapReady shows the marker when it does.
                if (mMap != null) {
                    // Clearing first removes the old marker, so the redraw leaves exactly one
                    // marker on the map.
                    mMap.clear();
                    onMapReady(mMap);
                }
            }
        };
    }

    /**
     * Serves both as the map-ready callback and as the redraw routine called after clear(). With
     * coordinates set, it adds a marker titled with address, opens its info window and centres the
     * camera at zoom 15, roughly street level. With no coordinates, it disables gestures and shows
     * the no-location view.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {

        mMap = googleMap;

        // Hidden first so that a redraw after a location arrives removes an overlay shown earlier.
        nolcation.setVisibility(View.GONE);
        if (latitude != null && longitude != null) {
            nolcation.setVisibility(View.GONE);

            // parseDouble trims whitespace, so " 77.59" from a "lat, lng" string still parses.
            // Text that is not a number throws NumberFormatException.
            double id = Double.parseDouble(latitude);
            double id1 = Double.parseDouble(longitude);

            LatLng loc = new LatLng(id, id1);
            Marker tmp = mMap.addMarker(new MarkerOptions().position(loc).
                    snippet("").
                    title(address));

            tmp.showInfoWindow();
            mMap.setMyLocationEnabled(false);

            mMap.getUiSettings().setAllGesturesEnabled(true);

            mMap.getUiSettings().setMyLocationButtonEnabled(false);

            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(loc, (float) 15.0));
        } else {
            // Gestures stay off while the no-location view covers the map.
            mMap.getUiSettings().setAllGesturesEnabled(false);
            nolcation.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Catches exceptions thrown before the request's own try block, such as a missing "date"
     * extra, and shows the same network toast.
     */
    public void gettingEmployDetails() {
        try {
            clockinfoData();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(My_attendance_details.this, "Network Issue", Toast.LENGTH_LONG).show();
        }
    }

    public void clockinfoData() {
        // The "date" extra is sent unchanged both as the request date and to the adapter. If it is
        // missing, on_date is null and the check below throws.
        on_date = getIntent().getStringExtra("date");
        if (!on_date.equalsIgnoreCase("")) {
            on_date = on_date;
        }
        progress_circle.setVisibility(View.VISIBLE);
        // The request reports no progress of its own, so the bar's progress property climbs from 0
        // to 500 over 60000 ms, fast at first and slower later. The wait ends when the response
        // hides progress_circle.
        animation = ObjectAnimator.ofInt(progressBar, "progress", 0, 500);
        animation.setDuration(60000);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
        try {
            // The body uses employId, companyId and authKey loaded in onResume, so onResume must
            // set them before this runs.
            Clockin_Details_Response dashboard_response = new Clockin_Details_Response(employId, employId, companyId,on_date,authKey);
            Call<Clockin_Details_Response> call = RetrofitClient.getInstance().getMyApi().CLOCKIN_DETAILS_RESPONSE_CALL(dashboard_response);
            // enqueue returns at once. Retrofit on Android delivers onResponse or onFailure on the
            // main thread, so the callbacks can touch views directly.
            call.enqueue(new Callback<Clockin_Details_Response>() {
                @Override
                public void onResponse(Call<Clockin_Details_Response> call, Response<Clockin_Details_Response> response) {

                    progress_circle.setVisibility(View.GONE);
                    // Only a non-null body with code 200 and a status of "success" (any case) is
                    // used. Any other reply just hides the progress overlay, with no message.
                    if (response.body() != null && response.body().getCode() == 200 && response.body().getStatus().equalsIgnoreCase("success")) {
                        clockin_details_data = (ArrayList<Clockin_Details_Datum>) response.body().getData();
                        ArrayList<Clockin_Details_Datum> clockin_details_data2 = new ArrayList<>();
                        clockin_details_data2 = (ArrayList<Clockin_Details_Datum>) response.body().getData();
                        // The adapter shows this date-ascending list, while the marker loop below
                        // reads clockin_details_data.
                        Collections.sort(clockin_details_data2, new SortComparator.SortBy_Date.Ascending());
                        if (clockin_details_data.size() > 0) {
                            String location = "";
                            addresslist.clear();
                            locationslist.clear();
                            // Copies each record's address and location into the parallel lists,
                            // replacing any from a previous load.
                            for (int i = 0; i < clockin_details_data.size(); i++) {
                                address = clockin_details_data.get(i).getAddress();

                                location = clockin_details_data.get(i).getLocation();
                                if (location == null) {
                                    location = "";
                                }

                                addresslist.add(address);
                                locationslist.add(location);
                            }

                            // The guard and the marker below both use entry 0.
                            if (locationslist.size() > 0 && !locationslist.get(0).equalsIgnoreCase("")) {
                                String locationdata = locationslist.get(0);
                                if (locationdata == null) {
                                    locationdata = "";
                                }
                                address = addresslist.get(0);
                                if (!locationdata.equalsIgnoreCase("")) {
                                    // The same "lat,lng" rule as in mapInterFace applies: without
                                    // a comma, latlong[1] throws.
                                    String latlong[] = locationdata.split(",");
                                    latitude = latlong[0];
                                    longitude = latlong[1];
                                }
                                // If the map is not ready yet, the stored coordinates are drawn
                                // when onMapReady first runs.
                                if (mMap != null) {
                                    mMap.clear();
                                    onMapReady(mMap);
                                }
                            }
                            if (clockin_details_data != null) {
                                // The adapter receives the sorted records, the callback that moves
                                // the marker and the requested date.
                                clockin_detials_adapter = new Clockin_Detials_Adapter(My_attendance_details.this, clockin_details_data2, mapInterFace,on_date);
                                listofRecycle.setLayoutManager(new LinearLayoutManager(My_attendance_details.this));
                                listofRecycle.setAdapter(clockin_detials_adapter);
                            }
                        } else {
                            Toast.makeText(My_attendance_details.this, "No data Found", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<Clockin_Details_Response> call, Throwable t) {
                    progress_circle.setVisibility(View.GONE);
                    Toast.makeText(My_attendance_details.this, "NetWork Issue", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            progress_circle.setVisibility(View.GONE);
            Toast.makeText(My_attendance_details.this, "NetWork Issue", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs on every resume, so returning to this screen reloads the ids and fetches the records
     * again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        db = new DatabaseHandler(this);
        // getempdetails returns the stored employee as a map keyed by "empemail", "empid", "cmpid"
        // and "cmpauth".
        HashMap<String, String> user = db.getempdetails();
        Log.d("empdetails", user + "");

        email = user.get("empemail");
        employId = user.get("empid"); //empid
        companyId = user.get("cmpid");
        authKey = user.get("cmpauth");

        // Called only after the ids above are set, because the request body needs them.
        gettingEmployDetails();
    }
}
