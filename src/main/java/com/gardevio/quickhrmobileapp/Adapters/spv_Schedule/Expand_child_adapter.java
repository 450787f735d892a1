/*
 * Shows one row per daily entry: date text, work hours, day status, and a marker whose background
 * depends on that status. Tapping any row opens a dialog built from the weeklypopup_project
 * layout. The layout is inflated fresh on each tap and shown as inflated. ExpandSpvAdapter creates
 * a new instance of this adapter every time it binds a parent row.
 */
package com.gardevio.quickhrmobileapp.Adapters.spv_Schedule;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gardevio.quickhrmobileapp.Pojo_Classes.supervisor_schedule.Expand_emp_Datum;
import com.gardevio.quickhrmobileapp.R;

import java.util.ArrayList;

public class Expand_child_adapter extends RecyclerView.Adapter<Expand_child_adapter.ViewHolder> {
    Context context;
    ArrayList<Expand_emp_Datum> expand_emp_data;

    /**
     * These fields belong to the adapter, not to a holder, so every row shares them. Each tap
     * replaces both, and they hold only the latest dialog and its view.
     */
    AlertDialog alertDialog;
    private View popupcheckbox = null;

    public Expand_child_adapter(Context context, ArrayList<Expand_emp_Datum> expand_emp_data) {
        this.context = context;
        this.expand_emp_data = expand_emp_data;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.expand_item_child, parent, false);


        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.tv_child_date.setText(expand_emp_data.get(position).getDateInText());
        holder.tv_child_hours.setText(expand_emp_data.get(position).getWorkHours());
        holder.workingday.setText(expand_emp_data.get(position).getDayStatus());



        // Status is matched ignoring case against three labels. Any other status leaves the marker
        // with no background. A null status throws
        // NullPointerException.
        holder.cirecle.setBackground(null);
        // The reset above has to run first because rows are recycled. Without it, a row whose
        // status matches no label would keep the marker of the entry shown there before.
        if (expand_emp_data.get(position).getDayStatus().equalsIgnoreCase("WORKING DAY")) {
            Drawable res = context.getResources().getDrawable(R.drawable.workingday);
            holder.cirecle.setBackground(res);

        }
        // These are separate ifs, not else-if chains. The labels differ, so at most one of them
        // matches, and the status is read from the list again for each check.
        if (expand_emp_data.get(position).getDayStatus().equalsIgnoreCase("REST DAY" )) {

            Drawable res1 = context.getResources().getDrawable(R.drawable.circle_restday);
            holder.cirecle.setBackground(res1);
        }

        if (expand_emp_data.get(position).getDayStatus().equalsIgnoreCase("HALF DAY" )) {

            Drawable res1 = context.getResources().getDrawable(R.drawable.halfday);
            holder.cirecle.setBackground(res1);
        }


    }

    @Override
    public int getItemCount() {

        // The row count is the size of the list passed in. When ExpandSpvAdapter is the caller,
        // every parent row shows this same list.
        return expand_emp_data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_child_date, tv_child_hours;
        TextView workingday,cirecle;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_child_date = itemView.findViewById(R.id.tv_child_date);
            tv_child_hours = itemView.findViewById(R.id.tv_child_hours);
            workingday = itemView.findViewById(R.id.workingday);
            // The marker is a TextView. Only its background is ever changed.
            cirecle = itemView.findViewById(R.id.cirecle);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Projectweeklypopup();
                }
            });

        }

        public void Projectweeklypopup() {
            // The builder needs a context that can host a window, such as an Activity. With an
            // application context, show() fails.
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setCancelable(true);
            initweeklyproject();
            builder.setView(popupcheckbox);


            alertDialog = builder.create();
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertDialog.show();
        }

        private void initweeklyproject() {
            LayoutInflater inflater = LayoutInflater.from(context);
            // With a null parent, the root's layout params from the XML are dropped, and the
            // dialog sizes the view.
            popupcheckbox = inflater.inflate(R.layout.weeklypopup_project, null);
        }
    }
}
