/*
 * Shows one row per weekly project schedule, with only one row expanded at a time. currentPosition
 * holds that row. Binding gives it a nested list of days (Expand_child_Weekly_Project) and hides
 * the nested container in every other row. A tap on a row's header moves currentPosition there and
 * rebinds all rows.
 */
package com.gardevio.quickhrmobileapp.Adapters.spv_Schedule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardevio.quickhrmobileapp.Pojo_Classes.supervisor_schedule.ProjectScheduleWeeklyDatum;
import com.gardevio.quickhrmobileapp.Pojo_Classes.supervisor_schedule.projectWeeklyDataDatum;
import com.gardevio.quickhrmobileapp.R;
import com.gardevio.quickhrmobileapp.Spv_Schedule.Supervisor_Schedule;

import java.util.ArrayList;

/**
 * Weekly list of projects. A tapped row expands to show the week's days with their shifts
 * (Expand_child_Weekly_Project); the other rows collapse.
 */
public class Weekly_project_expand_Adapter extends RecyclerView.Adapter<Weekly_project_expand_Adapter.ViewHolder> {
    Context context;
    ArrayList<ProjectScheduleWeeklyDatum> projectScheduleWeeklyData;
    /**
     * One list of days is shared by every row, so whichever row is expanded shows this same list.
     */
    ArrayList<projectWeeklyDataDatum> projectWeeklyDataDatum;
    /**
     * Index of the single expanded row. It starts at 0, so the first project opens expanded.
     */
    private int currentPosition = 0;

    public Weekly_project_expand_Adapter(Supervisor_Schedule context, ArrayList<ProjectScheduleWeeklyDatum> projectScheduleWeeklyData, ArrayList<projectWeeklyDataDatum> projectWeeklyDataDatum) {
        this.context = context;
        this.projectScheduleWeeklyData = projectScheduleWeeklyData;
        this.projectWeeklyDataDatum = projectWeeklyDataDatum;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.expnd_item_parent, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.tv_parent_item.setText(projectScheduleWeeklyData.get(position).getProjectName());
        holder.tv_hours.setText("");
        // The expanded row gets a new layout manager and child adapter on each bind, while
        // collapsed rows only hide the container.
        if (currentPosition == position) {
            holder.expand_recycle.setLayoutManager(new LinearLayoutManager(context));
            holder.expand_recycle.setAdapter(new Expand_child_Weekly_Project(context, projectWeeklyDataDatum));
            holder.linearexpand.setVisibility(View.VISIBLE);
        } else {
            holder.linearexpand.setVisibility(View.GONE);
        }
        holder.linear_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the expanded row keeps it open, since nothing toggles it off. Tapping
                // another row moves the expansion and rebinds every row.
                currentPosition = position;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return projectScheduleWeeklyData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_parent_item, tv_hours;
        LinearLayout linearexpand, linear_main;
        RecyclerView expand_recycle;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_parent_item = (TextView) itemView.findViewById(R.id.tv_parent_item);
            tv_hours = (TextView) itemView.findViewById(R.id.tv_hours);
            linearexpand = (LinearLayout) itemView.findViewById(R.id.linearexpand);
            linear_main = (LinearLayout) itemView.findViewById(R.id.linear_main);
            expand_recycle = (RecyclerView) itemView.findViewById(R.id.expand_recycle);
        }
    }
}
