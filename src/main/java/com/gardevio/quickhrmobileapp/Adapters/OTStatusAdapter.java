/*
 * Lists monthly OT timesheet statuses for one year. Each row shows the month name and a status
 * badge whose background is picked from the status text. Tapping a row's detail area saves that
 * row's month and the adapter's year to the "ot_status" shared preferences and then finishes the
 * hosting activity. The choice is passed on through preferences rather than as an activity result.
 */
package com.gardevio.quickhrmobileapp.Adapters;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardevio.quickhrmobileapp.Activitys.OtTimesheetStatus;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Ot_Status_Datum;
import com.gardevio.quickhrmobileapp.R;

import java.util.ArrayList;

public class OTStatusAdapter extends RecyclerView.Adapter<OTStatusAdapter.ViewHolder>{

    Context context;
    ArrayList<Ot_Status_Datum> status_data;
    String cyear;
    /**
     * The context is the OtTimesheetStatus activity. The finish call below casts it back to
     * Activity, so the adapter has to be built with an activity.
     */
    public OTStatusAdapter(OtTimesheetStatus otTimesheetStatus, ArrayList<Ot_Status_Datum> status_data, String cyear) {
        context=otTimesheetStatus;
        this.status_data=status_data;
        this.cyear=cyear;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.otstatus_row,parent,false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.status.setText(status_data.get(position).getStatus());
        holder.textminthname.setText(status_data.get(position).getMonthName());

        // Matching ignores case. A null status throws here. Any status other than these four
        // leaves the background as it was, so a recycled row keeps the badge from its previous
        // binding.
        if (status_data.get(position).getStatus().equalsIgnoreCase("Draft"))
        {
            holder.status.setBackground(context.getResources().getDrawable(R.drawable.status_draft));
        }
       else if (status_data.get(position).getStatus().equalsIgnoreCase("Pending"))
        {
            holder.status.setBackground(context.getResources().getDrawable(R.drawable.pending_status));
        }
        else if (status_data.get(position).getStatus().equalsIgnoreCase("Approved"))
        {
            holder.status.setBackground(context.getResources().getDrawable(R.drawable.status_color_change));
        }
        else if (status_data.get(position).getStatus().equalsIgnoreCase("Rejected"))
        {
            holder.status.setBackground(context.getResources().getDrawable(R.drawable.rejcted_status));
        }

        holder.linear_detils.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Uses the month code from getMonth, not the display name bound above, together
                // with the final position captured at bind time.
                String cmonth=status_data.get(position).getMonth();
                SharedPreferences.Editor builder=context.getSharedPreferences("ot_status",Context.MODE_PRIVATE).edit();
                builder.putString("month",cmonth);
                builder.putString("year",cyear);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so a reader right after finish already sees the new month and year.
                builder.apply();
                ((Activity)context).finish();
            }
        });
    }

    @Override
    public int getItemCount() {

        return status_data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView status,textminthname;
        LinearLayout linear_detils;
        ImageView details_eye;
        public ViewHolder(View itemView) {
            super(itemView);

            status=(TextView)itemView.findViewById(R.id.status);
            textminthname=(TextView)itemView.findViewById(R.id.textminthname);
            details_eye=(ImageView)itemView.findViewById(R.id.details_eye);
            linear_detils=(LinearLayout)itemView.findViewById(R.id.linear_detils);

        }
    }
}
