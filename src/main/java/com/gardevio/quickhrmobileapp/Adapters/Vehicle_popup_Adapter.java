/*
 * Lists vehicles as "name/id" rows in a popup, filters them by typed text and reports the tapped
 * vehicle through Earthwork_interface. The constructor keeps the caller's list as the displayed
 * list and a copy of it as the full set. filter rebuilds the displayed list from that copy. The
 * click handler reads the displayed list at the holder's adapter position, so callbacks match what
 * is on screen after filtering.
 */
package com.gardevio.quickhrmobileapp.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardevio.quickhrmobileapp.Activitys.Earthwork_interface;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Vehicle;
import com.gardevio.quickhrmobileapp.R;

import java.util.ArrayList;
import java.util.Locale;

public class Vehicle_popup_Adapter extends RecyclerView.Adapter<Vehicle_popup_Adapter.ViewHolder> {

    Context context;
    ArrayList<Vehicle> vechicle_list;
    Earthwork_interface anInterface;
    private ArrayList<Vehicle> searchlist = null;

    public Vehicle_popup_Adapter(Context context, ArrayList<Vehicle> vehiclelist, Earthwork_interface anInterface) {
        this.context = context;
        this.vechicle_list = vehiclelist;
        this.anInterface = anInterface;
        // searchlist is the same object the caller passed in, so filter clears and refills the
        // caller's list as well. vechicle_list is then reassigned to a copy so that it keeps the
        // complete set.
        searchlist = vehiclelist;

        vechicle_list = new ArrayList<Vehicle>();
        vechicle_list.addAll(searchlist);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.eqp_projects_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Reads searchlist, the filtered list, not the full copy, so positions follow the current
        // filter.
        holder.name_text.setText(searchlist.get(position).getVehicleName() +
                "/" +searchlist.get(position).getVehicleId());


    }

    @Override
    public int getItemCount() {
        return searchlist.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView name_text;
        public ViewHolder(View view) {

            super(view);
            name_text = (TextView) view.findViewById(R.id.name_text);
            view.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            // The adapter position indexes the filtered list. The callback receives the vehicle
            // name and getId, not the vehicle id shown in the row.
            anInterface.onClick(view,searchlist.get(this.getAdapterPosition()).getVehicleName(),
                    searchlist.get(this.getAdapterPosition()).getId());
        }
    }

    /**
     * Matches case-insensitively, as a substring of either the name or the vehicle id, using the
     * default locale. For example, "ab" keeps a vehicle named "Truck AB1" or one with id "xab",
     * and empty text restores every vehicle. notifyDataSetChanged is needed because any number of
     * rows may appear or vanish.
     */
    public void filter(String charText) {

        charText = charText.toLowerCase(Locale.getDefault());
        searchlist.clear();
        if (charText.length() == 0) {
            searchlist.addAll(vechicle_list);
        } else {
            for (Vehicle wp : vechicle_list) {
                if (wp.getVehicleName().toLowerCase(Locale.getDefault()).contains(charText)||
                        wp.getVehicleId().toLowerCase(Locale.getDefault()).contains(charText)) {
                    searchlist.add(wp);
                }
            }
        }
        notifyDataSetChanged();
    }
}
