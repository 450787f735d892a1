/*
 * Lists project names, each with a checkbox, and filters them by a search string. The constructor
 * keeps the caller's list as searchlist, which is the list actually shown. It copies its entries
 * into a new projectScheduleDailyData, which from then on is the unfiltered master. filter clears
 * searchlist and refills it from the master, so the caller's own list changes in place.
 */
package com.gardevio.quickhrmobileapp.Adapters.spv_Schedule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gardevio.quickhrmobileapp.R;
import com.gardevio.quickhrmobileapp.Spv_Schedule.Supervisor_Schedule;
import com.gardevio.quickhrmobileapp.Pojo_Classes.supervisor_schedule.projectScheduleDailyDatum;

import java.util.ArrayList;
import java.util.Locale;

public class Projects_adapter extends RecyclerView.Adapter<Projects_adapter.ViewHolder> {
    private ArrayList<projectScheduleDailyDatum> searchlist = null;
    private Context context;
    ArrayList<projectScheduleDailyDatum> projectScheduleDailyData;

    public Projects_adapter(Supervisor_Schedule context, ArrayList<projectScheduleDailyDatum> projectScheduleDailyData) {
        this.context = context;
        this.projectScheduleDailyData = projectScheduleDailyData;
        this.searchlist = projectScheduleDailyData;


        // The copy has to be a separate list. filter clears searchlist, and if both fields pointed
        // to one list, clearing it would also empty the master.
        this.projectScheduleDailyData = new ArrayList<projectScheduleDailyDatum>();
        this.projectScheduleDailyData.addAll(searchlist);

    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.popup_project_row, parent, false);


        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {


        // The position indexes the filtered searchlist, not the master.
        holder.name_text.setText(searchlist.get(position).getProjectName());


    }

    @Override
    public int getItemCount() {
        return searchlist.size();
    }


    public void filter(String charText) {
        // Both sides are lower-cased with the default locale, so matching ignores case. For
        // example, "ALP" becomes "alp" and matches a project named "Alpha".
        charText = charText.toLowerCase(Locale.getDefault());
        searchlist.clear();
        // Empty text brings back every entry of the master, in its original order.
        if (charText.length() == 0) {
            searchlist.addAll(projectScheduleDailyData);
        } else {
            for (projectScheduleDailyDatum brief : projectScheduleDailyData) {
                // A match on the name or on the id is enough. An entry with a null name or id
                // throws here.
                if (brief.getProjectName().toLowerCase(Locale.getDefault()).contains(charText) || brief.getProjectId().toLowerCase(Locale.getDefault()).contains(charText)) {
                    searchlist.add(brief);
                }
            }
        }
        // The whole list is refreshed, because any number of rows may have appeared or
        // disappeared.
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox project_check_box;
        TextView name_text;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            project_check_box = (CheckBox) itemView.findViewById(R.id.project_check_box);
            name_text = (TextView) itemView.findViewById(R.id.name_text);

        }
    }
}
