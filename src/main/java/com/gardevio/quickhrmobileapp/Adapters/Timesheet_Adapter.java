/*
 * Shows a simple timesheet list in which each row displays the item's toString as the name, a
 * fixed sample image and the fixed text "ShiftName". The adapter keeps the raw list handed over by
 * the TimeSheet activity and reads it by position, and the holder only caches view lookups.
 */
package com.gardevio.quickhrmobileapp.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardevio.quickhrmobileapp.Activitys.TimeSheet;
import com.gardevio.quickhrmobileapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class Timesheet_Adapter extends RecyclerView.Adapter<Timesheet_Adapter.MyViewHolder> {

    Context context;
    /**
     * A raw ArrayList, so elements of any type are accepted. Only their toString is used.
     */
    ArrayList arrayList;

    public Timesheet_Adapter(TimeSheet timeSheet, ArrayList array_list) {
        this.context=timeSheet;
        this.arrayList=array_list;
    }

    @Override
    public Timesheet_Adapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.timesheet_rowlayout, parent, false);
        return new Timesheet_Adapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Timesheet_Adapter.MyViewHolder holder, int position) {
        holder.txt_name.setText(arrayList.get(position).toString());
        holder.user_pic.setImageResource(R.drawable.sample);
        // txt_hrs is looked up in the holder but never written here, so it keeps whatever the
        // layout defines.
        holder.txt_shift.setText("ShiftName");
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
       TextView txt_name,txt_hrs,txt_shift;
        CircleImageView user_pic;
        public MyViewHolder(View view) {
            super(view);
            txt_name = (TextView)view.findViewById(R.id.txt_name);
            txt_hrs = (TextView)view.findViewById(R.id.txt_hrs);
            txt_shift = (TextView)view.findViewById(R.id.txt_shift);
            user_pic = (CircleImageView)view.findViewById(R.id.user_pic);
        }
    }
}
