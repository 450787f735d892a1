/*
 * Shows a searchable list of Popup_Data rows passed in the "recylist" extra. Typing filters the
 * adapter, and picking a row stores its name and id in the "Earthwork" preferences and closes the
 * screen. Cancel closes without writing anything, so a caller then sees whatever values were
 * stored before.
 */
package com.gardevio.quickhrmobileapp.Activitys;

import android.os.Bundle;
import android.widget.SearchView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardevio.quickhrmobileapp.Adapters.Popoup_eqp_Adapter;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Popup_Data;
import com.gardevio.quickhrmobileapp.R;

import java.util.ArrayList;

/** Picks one customer from the "recylist" extra and hands it back through the "Earthwork" preferences (Name, id). */
public class Earthwork_Popop extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earthwork_popop);
        // The extra comes back as a plain Serializable, so the cast is unchecked. A missing extra
        // gives null, which the adapter line replaces with an empty list.
        @SuppressWarnings("unchecked")
        ArrayList<Popup_Data> list = (ArrayList<Popup_Data>) getIntent().getSerializableExtra("recylist");
        Popoup_eqp_Adapter adapter = new Popoup_eqp_Adapter(this, list == null ? new ArrayList<>() : list, (view, id, name, total) -> {
            // apply() updates the in-memory preferences at once and writes to disk later, so a
            // screen reading "Earthwork" after this one closes sees the pick. The row's total
            // argument is not used.
            getSharedPreferences("Earthwork", MODE_PRIVATE).edit().putString("Name", name).putString("id", id).apply();
            finish();
        });
        RecyclerView recyclerView = findViewById(R.id.customer_recy);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        ((SearchView) findViewById(R.id.customer_search)).setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling, since
                // filtering already runs on every change of text.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                adapter.filter(newText);
                return false;
            }
        });
        findViewById(R.id.customer_cancel).setOnClickListener(v -> finish());
    }
}
