/*
 * Lets the user choose a vehicle from a list handed over in the launching Intent. The list feeds a
 * RecyclerView through Vehicle_popup_Adapter, and each text change in the SearchView is passed to
 * the adapter's filter. When the adapter reports a choice through the callback, the name and id
 * are written to the private "vehicle" preferences and the screen closes. The cancel button closes
 * the screen without writing anything.
 */
package com.gardevio.quickhrmobileapp.Activitys;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardevio.quickhrmobileapp.Adapters.Vehicle_popup_Adapter;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Vehicle;
import com.gardevio.quickhrmobileapp.R;

import java.util.ArrayList;

public class  Vehicle_Search_Popup extends AppCompatActivity implements SearchView.OnQueryTextListener {
    ArrayList<Vehicle> vehicleArrayList = new ArrayList<>();
    RecyclerView vehicle_recy;
    Vehicle_popup_Adapter vehicle_popup_adapter;
    SearchView vehicle_search;
    TextView cancel_btn;

    Earthwork_interface anInterface;
    SharedPreferences sharedPref;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle__search__popup);

        cancel_btn = findViewById(R.id.cancel_btn);
        vehicle_recy = findViewById(R.id.vehicle_recy);
        vehicle_search = findViewById(R.id.vehicle_search);

        // getSerializableExtra returns null when the sender did not put this key, and the cast
        // expects an ArrayList of Vehicle under exactly the key spelling "vehicel_list".
        vehicleArrayList = (ArrayList<Vehicle>)getIntent().getSerializableExtra("vehicel_list");

        // The choice is passed on through shared preferences rather than setResult; apply updates
        // the in-memory preferences at once and writes them to disk in the background, so finish
        // can follow straight away.
        anInterface = (v, s, id) -> {
            sharedPref = getSharedPreferences("vehicle", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putString("Name",s);
            editor.putString("id",id);
            editor.apply();
            finish();
        };
       vehicle_popup_adapter = new Vehicle_popup_Adapter(Vehicle_Search_Popup.this, vehicleArrayList,anInterface);

        vehicle_recy.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        vehicle_recy.setAdapter(vehicle_popup_adapter);
        vehicle_search.setOnQueryTextListener(this);

        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // The filter runs on every keystroke, and returning false leaves the SearchView's own
        // default handling in place.
        vehicle_popup_adapter.filter(newText);
        return false;
    }
}
