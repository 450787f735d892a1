/*
 * Shows one employee's clock-in entries for a date as a list and marks a chosen entry's location
 * on a Google map. onResume reads the signed-in employee's ids and auth key from DatabaseHandler
 * and the target employee id from the intent. gettingEmployDetails then picks the date, and
 * clockinfoData fetches the entries through RetrofitClient. The reply fills the list adapter and
 * sets latitude, longitude and address from the first entry. Because the map loads asynchronously,
 * the reply handler and the list callback mapInterFace redraw only once mMap is set; before that,
 * onMapReady draws the stored point when the map arrives.
 */
package com.gardevio.quickhrmobileapp.Activitys;

import android.animation.ObjectAnimator;
import android.content.Context;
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
import com.google.android.gms.maps.model.MarkerOptions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MapActivity extends AppCompatActivity implements OnMapReadyCallback {
    private static final String TAG = "MapsActivity";
    private GoogleMap mMap;
    /**
     * latitude and longitude hold "lat,lng" halves as unparsed text and are shared by the reply
     * handler, mapInterFace and onMapReady. Null means there is no point yet, which makes
     * onMapReady show nolcation.
     */
    String emp_name,longitude,latitude,employ_Details;
    private String Logedempid;
    TextView back;
    RecyclerView listofRecycle;
    RelativeLayout progress_circle;
    ProgressBar progressBar;
    ObjectAnimator animation;
    String employCode,on_date,employAdmin,authKey,email,employPassword,companyId,
            os="Android",sup_status,employId,ipType;
    DatabaseHandler db;
    LinearLayout back_layout,nolcation;
    Clockin_Detials_Adapter clockin_detials_adapter;
    /**
     * Used as the marker title. The reply loop overwrites it for each entry, and it is then set to
     * the first entry's address.
     */
    String address="";
    MapInterFace mapInterFace;
    SupportMapFragment mapFragment;
    double LATITUDE,LONTITUDE;
    /**
     * locationslist and addresslist run side by side: index i holds entry i's location (empty text
     * when null) and its address.
     */
    ArrayList<String> locationslist = new ArrayList<>();
    ArrayList<String> addresslist = new ArrayList<>();
    ArrayList<Clockin_Details_Datum> clockin_details_data;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        getSupportActionBar().hide();//hide the title bar
        // getMapAsync returns at once and calls onMapReady later, so mMap stays null until then.
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
        nolcation=findViewById(R.id.nolcation);
        listofRecycle=findViewById(R.id.listofRecycle);
        progressBar=findViewById(R.id.progressBar_);
        progress_circle=findViewById(R.id.progress_circle);
        back_layout=findViewById(R.id.back_layout);
        back=findViewById(R.id.back);
        Typeface typeface=Typeface.createFromAsset(getAssets(),"Flaticon.ttf");
        back.setTypeface(typeface);

        back_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Shows the location picked from the list on the map
        mapInterFace=(view, position, location, address) -> {

           this.address=address;
          if(location!=null){
              // A location such as "12.97,77.59" yields latitude "12.97" and longitude "77.59";
              // parsing to double happens in onMapReady.
              String[] latLng = location.split(",");
              latitude= latLng[0];
              longitude=   latLng[1];
              // Until the map has arrived, onMapReady shows the marker when it does.
              if (mMap != null) {
                  // Clearing first leaves only the newly chosen entry's marker on the map.
                  mMap.clear();
                  onMapReady(mMap);
              }
          }

        };

    }

    /**
     * Called by the map fragment once the map is ready, and again by hand after each clear to draw
     * the current point.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        nolcation.setVisibility(View.GONE);
        if(latitude!=null&&longitude!=null){
            nolcation.setVisibility(View.GONE);
            double Lati= Double.parseDouble(latitude);
            double lang= Double.parseDouble(longitude);
            LatLng sydney = new LatLng(Lati, lang);
            // The marker's info window opens straight away and shows the address title, and the
            // camera centres on the point at zoom 15.
            mMap.addMarker(new MarkerOptions().position(sydney).snippet("").title(address)).showInfoWindow();
            mMap.setMyLocationEnabled(false);
            mMap.getUiSettings().setAllGesturesEnabled(true);
            mMap.getUiSettings().setMyLocationButtonEnabled(false);
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(sydney, 15.0f));
        }else{
            // With no point, gestures are turned off and the nolcation view is shown in place of a
            // marker.
            mMap.getUiSettings().setAllGesturesEnabled(false);
            nolcation.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Sets on_date to today as yyyy-MM-dd. Locale.US keeps the digits ASCII whatever the device
     * language.
     */
    public void gettingEmployDetails() {
        try {
            SimpleDateFormat sdfToDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            on_date = sdfToDate.format(new Date());
            clockinfoData();

        }catch (Exception e){
            e.printStackTrace();
            Toast.makeText(this, "Network Issue", Toast.LENGTH_LONG).show();
        }
    }

    public void clockinfoData(){
        // A non-empty date stored under "AttendanceDate"/"Date" replaces today's date, so the list
        // follows the date saved there.
        String setting_date_get = getSharedPreferences("AttendanceDate", Context.MODE_PRIVATE).getString("Date","");
        if(!setting_date_get.equalsIgnoreCase("")) {
            on_date = setting_date_get;
        }
        // Progress climbs from 0 to 500 over 60 seconds and is hidden as soon as a callback
        // arrives.
        progress_circle.setVisibility(View.VISIBLE);
        animation = ObjectAnimator.ofInt(progressBar, "progress", 0, 500);
        animation.setDuration(60000); //in milliseconds
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
        try {
            Clockin_Details_Response clockinDetailsResponse=new Clockin_Details_Response(employId,Logedempid,companyId,on_date,authKey);
            RetrofitClient.getInstance()
                    .getMyApi()
                    .CLOCKIN_DETAILS_RESPONSE_CALL(clockinDetailsResponse)
                    .enqueue(new Callback<Clockin_Details_Response>() {
                        @Override
                        public void onResponse(Call<Clockin_Details_Response> call, Response<Clockin_Details_Response> response) {
                            progress_circle.setVisibility(View.GONE);
                            // Anything other than a non-null body with code 200 and status
                            // "success" leaves the list and map unchanged, with no message.
                            if (response.body()!=null&&response.body().getCode()==200&&response.body().getStatus().equalsIgnoreCase("success")){
                                clockin_details_data = (ArrayList<Clockin_Details_Datum>) response.body().getData();
                                clockin_details_data = (ArrayList<Clockin_Details_Datum>) response.body().getData();
                                ArrayList<Clockin_Details_Datum> clockin_data= new ArrayList<>();
                                clockin_data = (ArrayList<Clockin_Details_Datum>) response.body().getData();
                                // This copy is sorted in ascending date order before it goes to
                                // the adapter; a null list skips the sort.
                                if (clockin_data != null) Collections.sort(clockin_data, new SortComparator.SortBy_Date.Ascending());
                                String lcoation="";
                                addresslist.clear();
                                locationslist.clear();
                                // The null check inside the loop condition means a missing data
                                // list simply leaves both lists empty.
                                for (int i=0;clockin_details_data!=null&&i<clockin_details_data.size();i++){
                                     address=clockin_details_data.get(i).getAddress();
                                     lcoation=clockin_details_data.get(i).getLocation();
                                     if(lcoation==null){
                                         lcoation="";
                                     }
                                    addresslist.add(address);
                                    locationslist.add(lcoation);
                                }
                                // The map is seeded from index 0 only when that entry has a
                                // location; otherwise the previous point, or none, remains.
                                if(locationslist.size()>0&&!locationslist.get(0).equalsIgnoreCase("")){
                                    if(locationslist.size()>0){
                                        String lcoatio=locationslist.get(0);
                                        if(lcoatio==null){
                                            lcoatio="";
                                        }
                                        address=addresslist.get(0);
                                        if(!lcoatio.equalsIgnoreCase("")){
                                            String[] latLng = lcoatio.split(",");
                                            latitude= latLng[0];
                                            longitude=   latLng[1];
                                        }
                                        // If the map is not ready yet, the stored point is drawn
                                        // by onMapReady when the map arrives.
                                        if (mMap != null) {
                                            mMap.clear();
                                            onMapReady(mMap);
                                        }
                                    }
                                }

                                if(clockin_details_data!=null){
                                    // The adapter gets the sorted list, the date and mapInterFace,
                                    // which is how a chosen row moves the marker.
                                    clockin_detials_adapter=new Clockin_Detials_Adapter(MapActivity.this,clockin_data,mapInterFace,on_date);
                                    listofRecycle.setLayoutManager(new LinearLayoutManager(MapActivity.this));
                                    listofRecycle.setAdapter(clockin_detials_adapter);
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<Clockin_Details_Response> call, Throwable t) {
                            progress_circle.setVisibility(View.GONE);
                            Toast.makeText(MapActivity.this, "NetWork Issue", Toast.LENGTH_SHORT).show();
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
            progress_circle.setVisibility(View.GONE);
            Toast.makeText(this, "NetWork Issue", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        db = new DatabaseHandler(this);
        HashMap<String ,String> empdetails=db.getempdetails();
        Log.d("empdetails", "" + empdetails);
        email=empdetails.get("empemail");
        employId=empdetails.get("empid");
        companyId=empdetails.get("cmpid");
        authKey=empdetails.get("cmpauth");
        // Employee whose entries are requested, taken from the "logedempid" intent extra; it is
        // null when the extra is absent.
        Logedempid= getIntent().getStringExtra("logedempid");
        gettingEmployDetails();

    }

}
