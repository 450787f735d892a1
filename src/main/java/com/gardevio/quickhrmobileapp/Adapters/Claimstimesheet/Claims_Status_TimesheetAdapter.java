/*
 * Lists the claim status for each month, colours the status label by its value, and lets a row tap
 * pick that month. A tap stores the row's month and the constructor's year string under the keys
 * "month" and "year" in the "claims_status" SharedPreferences, then finishes the hosting activity.
 * Whichever screen reads those keys afterwards receives the choice. The context must be an
 * Activity, because the click handler casts it to one.
 */
package com.gardevio.quickhrmobileapp.Adapters.Claimstimesheet;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gardevio.quickhrmobileapp.ClaimTimesheet.Timesheet_Status;
import com.gardevio.quickhrmobileapp.Pojo_Classes.ClaimsTimesheet.ClaimsStatusDatum;
import com.gardevio.quickhrmobileapp.R;

import java.util.ArrayList;

public class Claims_Status_TimesheetAdapter extends RecyclerView.Adapter<Claims_Status_TimesheetAdapter.ViewHolder> {

    ArrayList<ClaimsStatusDatum> claimsDatum;
    Context context;
    /**
     * Year string passed in by the caller. It is saved next to whichever month is tapped.
     */
    String cyear;
    public Claims_Status_TimesheetAdapter(Timesheet_Status context, ArrayList<ClaimsStatusDatum> claimsDatum, String cms) {
        this.claimsDatum = claimsDatum;
        this.context = context;
        this.cyear = cms;
    }

    @NonNull
    @Override
    public Claims_Status_TimesheetAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.claimstatus_listrow, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Claims_Status_TimesheetAdapter.ViewHolder holder, int position) {

        holder.status.setText(claimsDatum.get(position).getStatus());
        holder.textminthname.setText(claimsDatum.get(position).getMonthName());

        // Four statuses, compared ignoring case, each map to a background drawable. Any other
        // status leaves the label with whatever background it already had.
        if(claimsDatum.get(position).getStatus().equalsIgnoreCase("Draft")){

            holder.status.setBackground(context.getResources().getDrawable(R.drawable.status_draft));

        }else if(claimsDatum.get(position).getStatus().equalsIgnoreCase("Pending")){

            holder.status.setBackground(context.getResources().getDrawable(R.drawable.pending_status));

        }else if(claimsDatum.get(position).getStatus().equalsIgnoreCase("Approved")){

            holder.status.setBackground(context.getResources().getDrawable(R.drawable.status_color_change));

        }else if(claimsDatum.get(position).getStatus().equalsIgnoreCase("Rejected")){

            holder.status.setBackground(context.getResources().getDrawable(R.drawable.rejcted_status));

        }

        holder.linear_detils.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Uses the position given to this bind to choose the month to save.
                String month = claimsDatum.get(position).getMonth();

                // apply() updates the in-memory preferences at once and writes them to disk in the
                // background. The values are therefore present before finish() returns control to
                // the previous screen.
                SharedPreferences sharedPreferences = context.getSharedPreferences("claims_status", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("month", month);
                editor.putString("year", cyear);
                editor.apply();

                ((Activity) context).finish();

            }
        });



    }

    @Override
    public int getItemCount() {
        return claimsDatum.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView status,textminthname;
        ImageView  details_eye;
        LinearLayout linear_detils;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            status = (TextView) itemView.findViewById(R.id.status);
            textminthname = (TextView) itemView.findViewById(R.id.textminthname);
            details_eye = (ImageView) itemView.findViewById(R.id.details_eye);
            linear_detils = (LinearLayout) itemView.findViewById(R.id.linear_detils);


        }
    }

}
