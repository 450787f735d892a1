/*
 * Shows a list of scheduled employees, one row per entry, with the name, the id and a photo. Each
 * row is inflated from child_projectshiftsview_row, and ViewHolder looks up its views once.
 * Binding reads the entry at the row's position from the list given to the constructor and loads
 * the photo through Glide.
 */
package com.gardevio.quickhrmobileapp.Adapters.spv_Schedule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gardevio.quickhrmobileapp.Pojo_Classes.supervisor_schedule.View_schedule_ScheduleEmp;
import com.gardevio.quickhrmobileapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class Adapter_projectshifts_View extends RecyclerView.Adapter<Adapter_projectshifts_View.ViewHolder> {
    Context context;
    ArrayList<View_schedule_ScheduleEmp> view_schedule_scheduleEmps;

    /**
     * Only the reference to the list is stored. Later changes the caller makes to it appear only
     * after the adapter is notified.
     */
    public Adapter_projectshifts_View(Context context, ArrayList<View_schedule_ScheduleEmp> view_schedule_scheduleEmps) {
        this.context = context;
        this.view_schedule_scheduleEmps = view_schedule_scheduleEmps;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.child_projectshiftsview_row, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tv_name.setText(view_schedule_scheduleEmps.get(position).getEmpName());
        holder.tv_id.setText(view_schedule_scheduleEmps.get(position).getEmpId());



        // Glide loads the image off the main thread. It replaces any earlier request on the same
        // recycled image view, so a reused row does not end up showing the photo from an older
        // load.
        Glide.with(context).load(view_schedule_scheduleEmps.get(position).getEmpPhoto()).into(holder.imageview);
    }



    @Override
    public int getItemCount() {

        // The row count is always the size of the list passed in. An empty list shows no rows.
        return view_schedule_scheduleEmps.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_id;
        CircleImageView imageview;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_id = (TextView) itemView.findViewById(R.id.tv_id);
            imageview = (CircleImageView) itemView.findViewById(R.id.imageview);


        }
    }
}
