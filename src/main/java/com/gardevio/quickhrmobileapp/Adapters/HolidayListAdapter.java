/*
 * Lists holidays in a RecyclerView, each row showing the holiday name and its date split into day
 * of month, short month name and weekday. During onBindViewHolder, each entry's date string is
 * parsed with a yyyy-MM-dd pattern and reformatted by three separate SimpleDateFormat patterns.
 * Fonts are loaded once per holder from the assets of the activity passed in.
 */
package com.gardevio.quickhrmobileapp.Adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardevio.quickhrmobileapp.Activitys.View_Holidays;
import com.gardevio.quickhrmobileapp.CustomTextView;
import com.gardevio.quickhrmobileapp.Pojo_Classes.HolidaysList;
import com.gardevio.quickhrmobileapp.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class HolidayListAdapter extends RecyclerView.Adapter<HolidayListAdapter.MyHolder>{

    Context context;
    ArrayList<HolidaysList> holidaysList;

    public HolidayListAdapter(View_Holidays view_holidays, ArrayList<HolidaysList> holidaysList) {
        this.context = view_holidays;
        this.holidaysList = holidaysList;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.holiday_list_row, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {

        holder.holiday_type.setText(holidaysList.get(position).getName());
        String holiday = holidaysList.get(position).getDate();
        // The formats are built on each bind and use the default locale, so month and weekday
        // names follow the device language; "MMM" gives the short month name and "EEEE" the full
        // weekday.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        SimpleDateFormat fmt2 = new SimpleDateFormat("dd/MM/yyyy");
        SimpleDateFormat date = new SimpleDateFormat("dd");
        SimpleDateFormat month = new SimpleDateFormat("MMM");
        SimpleDateFormat day = new SimpleDateFormat("EEEE");

        String start_date = null;
        String start_month = null;
        String start_day = null;


        // If parsing fails, the trace is printed and all three strings stay null, so the
        // concatenations below put the text "null" in each view.
        try {
            fmt2.format(sdf.parse(holiday));
            start_date = date.format(sdf.parse(holiday));

            start_month = month.format(sdf.parse(holiday));
            start_day = day.format(sdf.parse(holiday));

        } catch (ParseException e) {
            e.printStackTrace();
        }

        holder.txt_day.setText(""+start_day);
        holder.txt_date.setText(""+start_date);
        holder.txt_month.setText(""+start_month);
    }

    @Override
    public int getItemCount() {
        return holidaysList.size();
    }

    /**
     * Month and holiday name use the bold face, while date and weekday use the regular one.
     * txt_month and txt_date are cast to CustomTextView, so the row layout must declare those ids
     * with that class.
     */
    public class MyHolder extends RecyclerView.ViewHolder {

        Typeface typefacebold,typefaceregular;
        CustomTextView txt_month,txt_date;
        TextView holiday_type,txt_day;

        public MyHolder(View itemView) {
            super(itemView);

            txt_month = (CustomTextView) itemView.findViewById(R.id.txt_month);
            holiday_type = (TextView) itemView.findViewById(R.id.holiday_type);
            txt_date = (CustomTextView) itemView.findViewById(R.id.txt_date);
            txt_day = (TextView) itemView.findViewById(R.id.txt_day);
            typefacebold = Typeface.createFromAsset(context.getAssets(), "fonts/SF-UI-Display-Bold.otf");
            txt_month.setTypeface(typefacebold);
            typefaceregular = Typeface.createFromAsset(context.getAssets(), "fonts/SF-UI-Display-Regular.otf");
            holiday_type.setTypeface(typefacebold);
            txt_date.setTypeface(typefaceregular);
            txt_day.setTypeface(typefaceregular);
        }
    }
}
