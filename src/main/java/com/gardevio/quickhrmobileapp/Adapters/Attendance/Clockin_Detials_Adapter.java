/*
 * Binds each clock-in or clock-out record to a row that shows a photo, the address, the time, an
 * optional temperature and an IN/OUT marker colour. The constructor takes the record list, a
 * MapInterFace callback and a date string. onCreateViewHolder hands the callback to each
 * ViewHolder, and the holder forwards row taps to it with that record's location and address.
 * Records whose date part equals the given date show only the time, and the others show a
 * re-formatted date before the time. The list is read by position and never changed here.
 */
package com.gardevio.quickhrmobileapp.Adapters.Attendance;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gardevio.quickhrmobileapp.Activitys.MapInterFace;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Attendance_pojos.Clockin_Details_Datum;
import com.gardevio.quickhrmobileapp.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class Clockin_Detials_Adapter extends RecyclerView.Adapter<Clockin_Detials_Adapter.ViewHolder>{

    Context context;
    ArrayList<Clockin_Details_Datum> clockin_details_data;
    /**
     * Callback passed to every ViewHolder created; it receives taps on whole rows.
     */
    private MapInterFace mapInterFace;
    /**
     * Compared against the date part of each record's log date to choose between time-only and
     * date-plus-time text.
     */
    String ondate;

    public Clockin_Detials_Adapter(Context context, ArrayList<Clockin_Details_Datum> clockin_details_data, MapInterFace mapInterFace, String ondate) {
        this.context = context;
        this.clockin_details_data = clockin_details_data;
        this.mapInterFace = mapInterFace;
        this.ondate = ondate;
    }

    @NonNull
    @Override
    public Clockin_Detials_Adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_dailinfodetails_row, parent, false);
        return new ViewHolder(view, mapInterFace );
    }

    @Override
    public void onBindViewHolder(@NonNull Clockin_Detials_Adapter.ViewHolder holder, int position) {

        // Splitting on spaces and keeping the first token leaves only the text before the first
        // space, so a date followed by a time yields just the date. With no space, the whole
        // string is kept.
        String ondate_split = clockin_details_data.get(position).getLogDate();
        String ondate_slip_array[] = ondate_split.split(" ");
        String ondate_finals = ondate_slip_array[0];

        String image = clockin_details_data.get(position).getPhoto();
        // Entries with a null or empty photo skip loading and show the placeholder drawable.
        // Picasso shows the placeholder while loading and the same drawable on error.
        if(image!=null && !image.equalsIgnoreCase("")) {
            Picasso.with(context)
                    .load(clockin_details_data.get(position).getPhoto())
                    .placeholder(R.drawable.quick1)
                    .error(R.drawable.quick1)
                    .into(holder.circleImageView);
        } else {
            // Cancelling first stops a pending load started for this recycled holder's earlier row
            // from later replacing the placeholder.
            Picasso.with(context).cancelRequest(holder.circleImageView);
            holder.circleImageView.setImageResource(R.drawable.quick1);
        }

        // text_name is filled with the record's address, not a person's name.
        holder.text_name.setText(clockin_details_data.get(position).getAddress());

       // The comparison ignores case and needs an exact string match with ondate, so a date
       // written in another format counts as a different day.
       if(ondate_finals.equalsIgnoreCase(ondate)){

           holder.text_clockintime.setText(clockin_details_data.get(position).getTime());
       }else {

           // The date part is parsed with this pattern and printed with the one below, then joined
           // to the time with a space. On ParseException only the stack trace is printed, and
           // text_clockintime keeps whatever text the view already held.
           SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-mm-dd");
           try {
               Date date = simpleDateFormat.parse(ondate_finals);//date parsing form string
               SimpleDateFormat sdf = new SimpleDateFormat("dd/mm/yyyy");//set date format what you want to get after parsing
               String parsedDate = sdf.format(date);//parsed date String from date

               holder.text_clockintime.setText(parsedDate+" "+clockin_details_data.get(position).getTime());

           } catch (ParseException e) {
               e.printStackTrace();
           }

       }



        // A null temperature or the "---" marker hides the whole temperature row. Any other value
        // shows the row and is parsed as a double.
        if(clockin_details_data.get(position).getTemperature()!=null){

            String temperature = clockin_details_data.get(position).getTemperature();
            if(temperature.equalsIgnoreCase("---")){
                holder.temp_linear.setVisibility(View.GONE);
            }else {
                holder.temp_linear.setVisibility(View.VISIBLE);


                double value = Double.parseDouble(clockin_details_data.get(position).getTemperature());

                // Only positive readings set the text and colour. For zero or below, the row stays
                // visible and text_thermometer is not touched.
                if (value > 0.0) {


                    // Red is for readings below 35.4 or at or above 37.5. Green is for 35.4 up
                    // to but not including 37.0. Yellow is for 37.0 up to but not including 37.5.
                    if (value < 35.4 || value >=37.5) {

                        // Each branch appends " ℃" to the record's own string, not to the parsed
                        // double, so "36.50" is shown as "36.50 ℃". For example, 35.3 and 37.5
                        // both land in this red branch.
                        String values = clockin_details_data.get(position).getTemperature()+" ℃";
                        holder.text_thermometer.setText(values);
                        holder.text_thermometer.setTextColor(ContextCompat.getColor(context, R.color.colorRed));

                    } else if (value < 37.0) {

                        // For example, 36.8 passes the first test (not below 35.4, not 37.5 or
                        // above) and is below 37.0, so it is shown green.
                        String values = clockin_details_data.get(position).getTemperature()+" ℃";
                        holder.text_thermometer.setText(values);
                        holder.text_thermometer.setTextColor(ContextCompat.getColor(context, R.color.main_green_color));

                    } else {
                        // For example, 37.2 is reached here and is shown yellow.
                        String values = clockin_details_data.get(position).getTemperature()+" ℃";
                        holder.text_thermometer.setText(values);
                        holder.text_thermometer.setTextColor(ContextCompat.getColor(context, R.color.yellow));

                    }


                }

            }





        }else {
            holder.temp_linear.setVisibility(View.GONE);
        }




        // A log of "IN", in any case, gets one fixed colour. Every other value, including "OUT",
        // gets the other colour.
        if(clockin_details_data.get(position).getLog().equalsIgnoreCase("IN")){

            holder.clock_in.setTextColor(Color.parseColor("#058912"));


        }else {
            holder.clock_in.setTextColor(Color.parseColor("#f2010a"));

        }






    }

    @Override
    public int getItemCount() {
        return clockin_details_data.size();
    }

    /**
     * Non-static inner class, so it can read the adapter's context and list. It keeps the row's
     * view references and is the click listener for the whole row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private MapInterFace mapInterFace;

        private LinearLayout temp_linear;
        private CircleImageView circleImageView;
        private TextView text_name;
        private TextView text_id;
        private TextView text_clockintime;
        private TextView text_thermometer;
        private TextView clock_in;
        private TextView clock_thermometer;
        private Typeface fontAwesomeFont;
        private ImageView maps_eye;

        public ViewHolder(@NonNull View itemView, MapInterFace mapInterFace) {
            super(itemView);
            this.mapInterFace = mapInterFace;
            itemView.setOnClickListener(this);

            temp_linear = (LinearLayout) itemView.findViewById(R.id.temp_linear);

            // The typeface is loaded from assets each time a holder is created. It is set on
            // clock_in and clock_thermometer so that their text is drawn with that font's glyphs.
            fontAwesomeFont = Typeface.createFromAsset(context.getAssets(),"fontawesome-webfont.ttf");
            circleImageView = (CircleImageView) itemView.findViewById(R.id.attendance_profile);
            text_name = (TextView) itemView.findViewById(R.id.text_name);
            text_id = (TextView) itemView.findViewById(R.id.text_id);
            clock_in = (TextView) itemView.findViewById(R.id.clock_in);
            clock_thermometer = (TextView) itemView.findViewById(R.id.clock_thermometer);
            text_clockintime = (TextView) itemView.findViewById(R.id.text_clockintime);
            text_thermometer = (TextView) itemView.findViewById(R.id.text_thermometer);
            maps_eye = (ImageView) itemView.findViewById(R.id.maps_eye);

            clock_in.setTypeface(fontAwesomeFont);
            clock_thermometer.setTypeface(fontAwesomeFont);


        }


        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the row's position at tap time, not at bind time, so the
            // location and address come from the record the row currently shows.
            mapInterFace.onClick(v, getAdapterPosition(),clockin_details_data.get(getAdapterPosition()).getLocation(),clockin_details_data.get(getAdapterPosition()).getAddress());
        }
    }
}
