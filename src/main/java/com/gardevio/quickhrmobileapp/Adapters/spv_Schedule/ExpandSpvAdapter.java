/*
 * Shows one row per weekly entry, with a name and the weekly hours, plus an inner list built by
 * Expand_child_adapter. Only the row whose position equals the static currentPosition shows its
 * inner section. Tapping a row stores its position there and rebinds every row, so the previously
 * open row closes and the tapped one opens. Every row's inner adapter gets the same whole
 * expand_emp_data list, not a slice for that row.
 */
package com.gardevio.quickhrmobileapp.Adapters.spv_Schedule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardevio.quickhrmobileapp.Pojo_Classes.supervisor_schedule.Expand_emp_Datum;
import com.gardevio.quickhrmobileapp.Pojo_Classes.supervisor_schedule.empScheduleWeeklyData;
import com.gardevio.quickhrmobileapp.R;
import com.gardevio.quickhrmobileapp.Spv_Schedule.Supervisor_Schedule;

import java.util.ArrayList;

public class ExpandSpvAdapter extends RecyclerView.Adapter<ExpandSpvAdapter.ViewhHolder> {
    public Context context;
    ArrayList<empScheduleWeeklyData> empScheduleWeeklyData;
    ArrayList<Expand_emp_Datum> expand_emp_data;
    /**
     * This field is static, so every instance shares it and it outlives the adapter. Its starting
     * value of 0 means the first row opens on the first bind.
     */
    private static int currentPosition = 0;


    public ExpandSpvAdapter(Supervisor_Schedule context, ArrayList<empScheduleWeeklyData> empScheduleWeeklyData, ArrayList<Expand_emp_Datum> expand_emp_data) {
        this.context = context;
        this.empScheduleWeeklyData = empScheduleWeeklyData;
        this.expand_emp_data = expand_emp_data;


    }


    @NonNull
    @Override
    public ViewhHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.expnd_item_parent, parent, false);


        ViewhHolder viewhHolder = new ViewhHolder(view);
        return viewhHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewhHolder holder, final int position) {


        holder.tv_parent_item.setText(empScheduleWeeklyData.get(position).getEmpName());
        holder.tv_hours.setText(empScheduleWeeklyData.get(position).getWeekWorkHours());

        // A new layout manager and a new child adapter are created on every bind, including each
        // rebind after a tap.
        holder.expand_recycle.setLayoutManager(new LinearLayoutManager(context));
        Expand_child_adapter expand_child_adapter = new Expand_child_adapter(context, expand_emp_data);
        holder.expand_recycle.setAdapter(expand_child_adapter);


        // A recycled row already carries the divider from an earlier bind. The count check stops
        // dividers from piling up each time the row is rebound.
        if (holder.expand_recycle.getItemDecorationCount() == 0) {
            holder.expand_recycle.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        }


        // The same slidedown animation is loaded in both branches. Only the visibility differs.
        if (currentPosition == position) {

            Animation slideDown = AnimationUtils.loadAnimation(context, R.anim.slidedown);
            holder.linearexpand.setVisibility(View.VISIBLE);
            holder.linearexpand.startAnimation(slideDown);


        } else {

            Animation slideDown = AnimationUtils.loadAnimation(context, R.anim.slidedown);
            holder.linearexpand.setVisibility(View.GONE);
            holder.linearexpand.startAnimation(slideDown);

        }


        // The listener captures the position from bind time. It stays correct because
        // notifyDataSetChanged rebinds every row and replaces the listener.
        holder.linear_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                currentPosition = position;

                // A full refresh is used because both the old and the new open row need rebinding,
                // and the old position is not tracked apart from the one just overwritten.
                notifyDataSetChanged();
            }
        });


    }


    @Override
    public int getItemCount() {
        // The row count comes only from empScheduleWeeklyData. The size of expand_emp_data plays
        // no part.
        return empScheduleWeeklyData.size();
    }

    public class ViewhHolder extends RecyclerView.ViewHolder {
        TextView tv_parent_item, tv_hours;
        LinearLayout linearexpand, linear_main;
        RecyclerView expand_recycle;


        public ViewhHolder(@NonNull View itemView) {
            super(itemView);
            tv_parent_item = (TextView) itemView.findViewById(R.id.tv_parent_item);
            tv_hours = (TextView) itemView.findViewById(R.id.tv_hours);
            linearexpand = (LinearLayout) itemView.findViewById(R.id.linearexpand);
            linear_main = (LinearLayout) itemView.findViewById(R.id.linear_main);
            expand_recycle = (RecyclerView) itemView.findViewById(R.id.expand_recycle);


        }
    }
}
