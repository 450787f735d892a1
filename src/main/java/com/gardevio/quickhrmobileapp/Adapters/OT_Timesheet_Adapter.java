/*
 * Shows one row per day of an OT timesheet. Each row has the OT hours, the clock-in and clock-out
 * times, the day of the month and the weekday taken from the dd/MM/yyyy date, and a background
 * colour chosen by a priority chain over approval status, day type, half-day flag and weekend.
 * Each holder is its own click listener and passes the view, the adapter position and that row's
 * date string to the Ottimesheetinterface given to the constructor.
 */
package com.gardevio.quickhrmobileapp.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardevio.quickhrmobileapp.Activitys.Ottimesheetinterface;
import com.gardevio.quickhrmobileapp.Models.OtTimesheetDatum__1;
import com.gardevio.quickhrmobileapp.R;
import com.gardevio.quickhrmobileapp.Timesheet.OT_Timesheet;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class OT_Timesheet_Adapter extends RecyclerView.Adapter<OT_Timesheet_Adapter.ViewHolder> {

    Context context;
    ArrayList<OtTimesheetDatum__1> myattendance_data;
    /**
     * Both fields are overwritten on every bind, so they hold the times of the row bound most
     * recently, not of any particular row.
     */
    String logindate,logoutdate;
    Ottimesheetinterface ottimesheetinterface;

    /**
     * The context is the OT_Timesheet instance; the holders use it to load the font from its
     * assets.
     */
    public OT_Timesheet_Adapter(OT_Timesheet ot_timesheet, ArrayList<OtTimesheetDatum__1> myattendance_data, Ottimesheetinterface ottimesheetinterface) {
        this.context = ot_timesheet;
        this.myattendance_data = myattendance_data;
        this.ottimesheetinterface=ottimesheetinterface;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) 
    {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.ottimesheet_row,parent,false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        logindate=myattendance_data.get(position).getInTime();
        logoutdate=myattendance_data.get(position).getOutTime();
        holder.text_hours.setText(myattendance_data.get(position).getOtHours());
        holder.text_clockintime.setText(myattendance_data.get(position).getInTime());
        holder.text_clockouttime.setText(myattendance_data.get(position).getOutTime());

        // The holder handles its own clicks. It reads the adapter position at click time, so the
        // position stays right after items move.
        holder.itemView.setOnClickListener(holder);

        String dateRegister =myattendance_data.get(position).getDate();

        // The date must have at least three slash-separated parts, or the indexing below throws.
        // For a dd/MM/yyyy value the first part, for example "07", is the day shown.
        String datereg[] = dateRegister.split("/");
        String day = datereg[0];
        String month = datereg[1];
        String year = datereg[2];

        holder.date.setText(day);

        // Parses the full date, then formats it with "EEE" to get the short weekday name in the
        // default locale. If parsing fails, date_day keeps whatever text it had before.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        try {
            Date date = simpleDateFormat.parse(dateRegister);
            simpleDateFormat = new SimpleDateFormat("EEE");
            String dayOfTheWeek = simpleDateFormat.format(date);

            holder.date_day.setText(dayOfTheWeek);
        } catch (ParseException ex) {
            ex.printStackTrace();
        }

        // With a null day the whole colour chain is skipped and the background stays unchanged.
        if (myattendance_data.get(position).getDay() != null)
        {
            // Order sets priority: approval status is checked before day type. A Pending row that
            // falls on a Rest Day gets #F7EEC6, because Pending is tested first. A null emp status
            // or day type throws NPE.
            if (myattendance_data.get(position).getEmpStatus().equalsIgnoreCase("Approve")) {
                holder.row_linear_cts.setBackgroundColor(Color.parseColor("#EEFAD0"));
            } else if (myattendance_data.get(position).getEmpStatus().equalsIgnoreCase("Pending"))
            {
                holder.row_linear_cts.setBackgroundColor(Color.parseColor("#F7EEC6"));
            } else if (myattendance_data.get(position).getDayType().equalsIgnoreCase("Public Holiday"))
            {
                holder.row_linear_cts.setBackgroundColor(Color.parseColor("#CEECFE"));
            } else if (myattendance_data.get(position).getDayType().equalsIgnoreCase("Rest Day"))
            {
                holder.row_linear_cts.setBackgroundColor(Color.parseColor("#FFD7D0"));
            } else if (myattendance_data.get(position).getIsHalfDay()) {
                holder.row_linear_cts.setBackgroundColor(Color.parseColor("#B6E7CE"));
            }
            else  if (myattendance_data.get(position).getDayType().equalsIgnoreCase("Off Day"))
                {

                    holder.row_linear_cts.setBackgroundColor(Color.parseColor("#E8FFF2"));
            }
             else if (myattendance_data.get(position).getDay().equalsIgnoreCase("Saturday") || myattendance_data.get(position).getDay().equalsIgnoreCase("Sunday")) {
                holder.row_linear_cts.setBackgroundColor(Color.parseColor("#E6E4F5"));
            } else
                {
                // The white fallback resets any colour left on a recycled row.
                holder.row_linear_cts.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
        }

    }

    @Override
    public int getItemCount() {
        return myattendance_data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        TextView date,text_clockouttime,clock_out,clock_in,text_hours,text_clockintime,date_day;
        LinearLayout clockicons_linear,row_linear_cts;
        ImageView maps_eye;
        String timestring="";
        /**
         * This initializer runs before the constructor body, so the typeface is loaded before the
         * clock icons use it.
         */
        private Typeface fontAwesomeFont = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");


        public ViewHolder(View itemView)
        {
            super(itemView);

            clockicons_linear=(LinearLayout)itemView.findViewById(R.id.clockicons_linear);
            row_linear_cts=(LinearLayout)itemView.findViewById(R.id.row_linear_cts);

            clock_in=(TextView) itemView.findViewById(R.id.clock_in);
            text_hours=(TextView)itemView.findViewById(R.id.text_hours);
            clock_out=(TextView)itemView.findViewById(R.id.clock_out);
            text_clockintime=(TextView)itemView.findViewById(R.id.text_clockintime);
            text_clockouttime=(TextView)itemView.findViewById(R.id.text_clockouttime);
            date_day=(TextView)itemView.findViewById(R.id.date_day);
            date=(TextView) itemView.findViewById(R.id.date);
            maps_eye= (ImageView) itemView.findViewById(R.id.maps_eye);

            clock_in.setTypeface(fontAwesomeFont);
            clock_out.setTypeface(fontAwesomeFont);
        }

        @Override
        public void onClick(View v)
        {
            // Looks up the date by the current adapter position, not by the position at bind time.
            ottimesheetinterface.onClick(v,getAdapterPosition(),myattendance_data.get(getAdapterPosition()).getDate());
        }
    }
}
