/*
 * Shows a list of plain strings in a RecyclerView, one row per entry, each with a booking icon
 * that opens JobBookingActivity. onCreateViewHolder inflates the row, the Holder finds the title
 * and booking views and gives the booking view a Font Awesome typeface, and onBindViewHolder fills
 * in the title and wires the click. getItemCount reads the size of the list passed to the
 * constructor.
 */
package com.gardevio.quickhrmobileapp.Adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardevio.quickhrmobileapp.Activitys.JobBookingActivity;
import com.gardevio.quickhrmobileapp.R;

import java.util.ArrayList;

public class Job_Adapter extends RecyclerView.Adapter<Job_Adapter.Holder> {

    Context context;
    ArrayList<String> available_list;

    public Job_Adapter(Context context, ArrayList<String> available_list) {

        this.context = context;
        this.available_list = available_list;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemview = LayoutInflater.from(parent.getContext()).inflate(R.layout.job_available_row, parent, false);

        return new Holder(itemview);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {

        // A null entry in the list would throw here, because toString is called on it.
        holder.txt_title.setText(available_list.get(position).toString());

        holder.txt_booking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, JobBookingActivity.class);
                // Needed because the stored context may not be an Activity, and starting an
                // activity from a non-Activity context requires a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {

        return available_list.size();
    }

    public class Holder extends RecyclerView.ViewHolder {

        TextView txt_title, txt_booking;

        /**
         * This field initializer runs before the constructor body, so the typeface is ready at the
         * setTypeface call below. The Holder is an inner class, which is what lets it read the
         * adapter's context.
         */
        Typeface fontAwesome = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");

        public Holder(View itemView) {
            super(itemView);

            txt_title = (TextView) itemView.findViewById(R.id.txt_title);
            txt_booking = (TextView) itemView.findViewById(R.id.txt_booking);
            txt_booking.setTypeface(fontAwesome);

        }
    }
}
