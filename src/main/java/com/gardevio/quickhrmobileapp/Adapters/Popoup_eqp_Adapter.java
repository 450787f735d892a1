/*
 * Shows a tappable list of Popup_Data names and narrows it with a text query. The constructor
 * keeps the caller's list as the displayed list and takes a separate copy as the full set. filter
 * clears the displayed list and refills it from that copy, so the caller's list is changed in
 * place. A tap passes the row's id, its name and the size of the full set to the Eqp_interface
 * callback.
 */
package com.gardevio.quickhrmobileapp.Adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gardevio.quickhrmobileapp.Activitys.Eqp_interface;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Popup_Data;
import com.gardevio.quickhrmobileapp.R;

import java.util.ArrayList;
import java.util.Locale;

public class Popoup_eqp_Adapter extends RecyclerView.Adapter<Popoup_eqp_Adapter.MyHolder> {
    /**
     * Rows on screen. This is the same list object the caller passed in, not a copy.
     */
    private ArrayList<Popup_Data> searchlist=null;
    private ArrayList<Popup_Data> customernameslist;
    private Context context;
    Eqp_interface eqp_interface;
    SharedPreferences sharedpreferences;


    public Popoup_eqp_Adapter(Context context, ArrayList<Popup_Data> searchlist1, Eqp_interface eqp_interface) {
        this.context= context;
        this.eqp_interface =eqp_interface;
        this.searchlist=  searchlist1;
        this.customernameslist = searchlist1;
        // This overwrites the assignment just above, so the full set is a separate snapshot taken
        // at construction. Later changes to the caller's list do not reach it.
        this.customernameslist = new ArrayList<Popup_Data>();
        this.customernameslist.addAll(searchlist);


    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.eqp_projects_row, viewGroup, false);
       return new MyHolder( itemView );
    }

    @Override
    public void onBindViewHolder(@NonNull final MyHolder holder, final int i) {
        holder.name_text.setText( searchlist.get( i ).getName() );

    }

    @Override
    public int getItemCount() {
        return searchlist.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView name_text;

        public MyHolder( @NonNull View itemView) {
            super( itemView );

            name_text = itemView.findViewById( R.id.name_text);

            itemView.setOnClickListener( this );
        }

        @Override
        public void onClick(View view) {
           // getAdapterPosition is read when the tap happens, so after a filter the id and name
           // belong to the row now shown. The last argument is still the unfiltered count.
           eqp_interface.onClick( view,searchlist.get( getAdapterPosition() ).getId(),searchlist.get( getAdapterPosition() ).getName(),customernameslist.size() );
        }
    }


    /**
     * Lower-cases the query with the default locale and keeps rows whose lower-cased name contains
     * it. An empty query restores every row. Example: "Pro" becomes "pro", which keeps "Project A"
     * and "Sub project" and drops "Tools".
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        searchlist.clear();
        if (charText.length() == 0) {
            searchlist.addAll(customernameslist);
        } else {
            for (Popup_Data wp : customernameslist) {
                if (wp.getName().toLowerCase(Locale.getDefault()).contains(charText)) {
                    searchlist.add(wp);
                }
            }
        }
        notifyDataSetChanged();
    }

}
