/*
 * Shows one row per daily entry with a name, the day status, the hours and minutes taken from the
 * work-hours text, and a status marker. Binding splits the hours string on single spaces and shows
 * the first two parts. The marker's background is first reset to the one captured from the layout,
 * then replaced by a drawable when the status matches a known label.
 */
package com.gardevio.quickhrmobileapp.Adapters.spv_Schedule;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gardevio.quickhrmobileapp.Pojo_Classes.supervisor_schedule.empScheduleDailyData;
import com.gardevio.quickhrmobileapp.R;
import com.gardevio.quickhrmobileapp.Spv_Schedule.Supervisor_Schedule;

import java.util.ArrayList;

public class Spv_Schedule_Daily extends RecyclerView.Adapter<Spv_Schedule_Daily.ViewHolder> {
    Context context;
    ArrayList<empScheduleDailyData> empScheduleDailyData;

    /**
     * The Supervisor_Schedule passed in is kept as a plain Context. It is only used to load
     * drawables.
     */
    public Spv_Schedule_Daily(Supervisor_Schedule context, ArrayList<empScheduleDailyData> empScheduleDailyData) {
        this.context = context;
        this.empScheduleDailyData = empScheduleDailyData;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dailydata_row, parent, false);


        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {


        holder.textempname.setText(empScheduleDailyData.get(position).getEmpName());


        holder.workingday.setText(empScheduleDailyData.get(position).getDayStatus());

        // There must be at least three space-separated parts. For example, "8h 30m 0s" splits into
        // "8h", "30m" and "0s", and the row shows "8h 30m". Fewer parts throw
        // ArrayIndexOutOfBoundsException, and a null string throws NullPointerException.
        String orignal_string = empScheduleDailyData.get(position).getWorkHours();

        // Two spaces in a row produce an empty part in between. For example, "8h  30m 0s" splits
        // into "8h", "" and "30m", and the row shows "8h ". Trailing empty parts are dropped.
        String[] seperated_text = orignal_string.split(" ");

        String hours = seperated_text[0];
        String mint = seperated_text[1];
        String sec = seperated_text[2];


        holder.hours.setText(hours + " " + mint);


        // Three status labels are matched ignoring case. Any other status shows the marker's
        // layout background, and a null status throws NullPointerException.
        holder.cirecle.setBackground(holder.defaultCircle);
        // The reset to defaultCircle above matters for recycled rows. Without it, a row whose
        // status matches no label would keep the drawable set for an earlier entry.
        if (empScheduleDailyData.get(position).getDayStatus().equalsIgnoreCase("WORKING DAY")) {
            Drawable res = context.getResources().getDrawable(R.drawable.workingday);

            holder.cirecle.setBackground(res);
        }

        if (empScheduleDailyData.get(position).getDayStatus().equalsIgnoreCase("REST DAY")) {

            Drawable res1 = context.getResources().getDrawable(R.drawable.circle_restday);

            holder.cirecle.setBackground(res1);

        }
        if (empScheduleDailyData.get(position).getDayStatus().equalsIgnoreCase("HALF DAY")) {

            Drawable res1 = context.getResources().getDrawable(R.drawable.halfday);

            holder.cirecle.setBackground(res1);

        }


    }

    @Override
    public int getItemCount() {
        return empScheduleDailyData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView hours, textempname, workingday,cirecle;
        Drawable defaultCircle;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            hours = itemView.findViewById(R.id.hours);
            textempname = itemView.findViewById(R.id.textempname);
            workingday = itemView.findViewById(R.id.workingday);
            cirecle = itemView.findViewById(R.id.cirecle);
            // This is captured once per holder, before any bind changes it, so it is the layout's
            // own background. The same Drawable object is then reused for every reset of this row.
            defaultCircle = cirecle.getBackground();
        }
    }
}
