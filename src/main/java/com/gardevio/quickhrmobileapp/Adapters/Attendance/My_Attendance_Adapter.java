/*
 * Shows one row per attendance day, with the day of month, the weekday, the clock-in and clock-out
 * times, and a button that opens My_attendance_details for that date. onBindViewHolder reads each
 * Myattendance_Datum by position and expects its date as year-month-day joined by hyphens. Days
 * where both times are the "--:--:--" marker hide the clock icons and the button.
 */
package com.gardevio.quickhrmobileapp.Adapters.Attendance;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gardevio.quickhrmobileapp.Pojo_Classes.Myattendance.Myattendance_Datum;
import com.gardevio.quickhrmobileapp.R;
import com.gardevio.quickhrmobileapp.Timesheet.My_attendance_details;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class My_Attendance_Adapter extends RecyclerView.Adapter<My_Attendance_Adapter.ViewHolder> {

    Context context;
    ArrayList<Myattendance_Datum> myattendance_data;

    /**
     * Holds the times of the row bound most recently. They are read only within onBindViewHolder.
     */
    String logindate,logoutdate;

    public My_Attendance_Adapter(Context context, ArrayList<Myattendance_Datum> myattendance_data) {
        this.context = context;
        this.myattendance_data = myattendance_data;
    }

    @NonNull
    @Override
    public My_Attendance_Adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.myattendance_row, parent, false);
        return new My_Attendance_Adapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull My_Attendance_Adapter.ViewHolder holder, int position) {

        logindate = myattendance_data.get(position).getLoginTime();
        logoutdate = myattendance_data.get(position).getLogoutTime();

        // Icons and button are hidden only when both times are the marker. If just one side has a
        // time, both texts are set, so the marker shows for the missing side. When hidden, the
        // time texts are not reset.
        if(logindate.equalsIgnoreCase("--:--:--") && logoutdate.equalsIgnoreCase("--:--:--")){
            holder.clockicons_linear.setVisibility(View.GONE);
            holder.maps_eye.setVisibility(View.GONE);
        }else {
            holder.clockicons_linear.setVisibility(View.VISIBLE);
            holder.maps_eye.setVisibility(View.VISIBLE);
            holder.text_clockintime.setText(myattendance_data.get(position).getLoginTime());
            holder.text_clockouttime.setText(myattendance_data.get(position).getLogoutTime());
        }



        String inputDateStr = myattendance_data.get(position).getDate();
        // Splitting on "-" yields year, month and day in that order. Only the third part is shown,
        // so a date ending in "-05" shows "05".
        String parts[] = inputDateStr.split("-");
        String year = parts[0];
        String month= parts[1];
        String day= parts[2];

        holder.date.setText(day);



        // The full date is parsed again to get the weekday abbreviation through "EEE" in the
        // default locale. On failure, date_day keeps its previous text.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = simpleDateFormat.parse(inputDateStr);//date parsing form string
            SimpleDateFormat sdf = new SimpleDateFormat("EEE");//set date format what you want to get after parsing
            String parsedDate = sdf.format(date);//parsed date String from date
            holder.date_day.setText(parsedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }


        // A new listener is set on every bind and replaces the earlier one. It sends the date of
        // the position this bind received as the "date" extra.
        holder.maps_eye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //start your Activity
                Intent ig = new Intent(context, My_attendance_details.class);
                ig.putExtra("date", myattendance_data.get(position).getDate());
                context.startActivity(ig);

            }
        });



    }

    @Override
    public int getItemCount() {
        return myattendance_data.size();
    }

    public class ViewHolder extends  RecyclerView.ViewHolder {

        private Typeface fontAwesomeFont;
        TextView clock_in;
        TextView clock_out;
        TextView text_clockintime;
        TextView text_clockouttime;
        TextView date_day;
        TextView date;
        ImageView maps_eye;
        LinearLayout clockicons_linear;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // The typeface is loaded from assets for each created holder and set on the two clock
            // labels.
            fontAwesomeFont = Typeface.createFromAsset(context.getAssets(),"fontawesome-webfont.ttf");

            clockicons_linear = (LinearLayout) itemView.findViewById(R.id.clockicons_linear);
            clock_in = (TextView) itemView.findViewById(R.id.clock_in);
            clock_out = (TextView) itemView.findViewById(R.id.clock_out);
            text_clockintime = (TextView) itemView.findViewById(R.id.text_clockintime);
            text_clockouttime = (TextView) itemView.findViewById(R.id.text_clockouttime);
            date_day = (TextView) itemView.findViewById(R.id.date_day);
            date = (TextView) itemView.findViewById(R.id.date);
            maps_eye = (ImageView) itemView.findViewById(R.id.maps_eye);

            clock_in.setTypeface(fontAwesomeFont);
            clock_out.setTypeface(fontAwesomeFont);

        }
    }
}
