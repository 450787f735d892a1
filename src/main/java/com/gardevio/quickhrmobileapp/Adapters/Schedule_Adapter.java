/*
 * Binds a list of schedule entries into rows that show the start time, shift hours, optional
 * project and shift names, a map button and a description button. onCreateViewHolder inflates a
 * row, and ScheduleHolder looks up its views and applies asset typefaces once for each inflated
 * row. onBindViewHolder then fills that row from the entry at the given position. Rows are
 * recycled, so every bind first hides the optional parts and resets the project styling, then
 * shows only what the entry has. Taps on the map or description parts use the constructor's
 * context to start an activity or show a tooltip.
 */
package com.gardevio.quickhrmobileapp.Adapters;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardevio.quickhrmobileapp.Activitys.TimeSheet;
import com.gardevio.quickhrmobileapp.Activitys.TooltipWindow;
import com.gardevio.quickhrmobileapp.Activitys.TooltipWindow2;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Schedule_data;
import com.gardevio.quickhrmobileapp.R;

import java.util.ArrayList;
import java.util.Locale;

public class Schedule_Adapter extends RecyclerView.Adapter<Schedule_Adapter.ScheduleHolder>{

    /**
     * Set from the constructor. It is used to load fonts in each holder, to create tooltips and to
     * start the map activity.
     */
    Context context;
    ArrayList<Schedule_data> schedule_data;
    TooltipWindow tipWindow;
    TooltipWindow2 tipWindow2;
    String coordinates;
    String[] separated;
    /**
     * Overwritten on every bind that has coordinates, so these hold the last bound row's values
     * rather than any one row's. The click listener therefore captures final copies instead of
     * reading these fields.
     */
    double latitude;
    double longitude;

    public Schedule_Adapter(TimeSheet timeSheet, ArrayList<Schedule_data> schedule_data) {
        this.schedule_data=schedule_data;
        this.context=timeSheet;
    }

    @Override
    public Schedule_Adapter.ScheduleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.schedule_row, parent, false);
        return new Schedule_Adapter.ScheduleHolder(view);
    }

    @Override
    public void onBindViewHolder(final Schedule_Adapter.ScheduleHolder holder, final int position) {
        // The shift hours are read once here. Null or empty shows the "--:--" placeholder below;
        // otherwise the value is shown followed by "  hrs".
        String ShiftHr=schedule_data.get(position).getShiftHrs();

        String coordinates = schedule_data.get(position).getCoordinates();
        // Hidden first so that a recycled row whose previous entry had coordinates does not keep a
        // visible map button for an entry without them.
        holder.text_map.setVisibility(View.GONE);
        // Coordinates are expected as "lat,lng". For example, "12.5,77.6" gives parts[0]=12.5 and
        // parts[1]=77.6, and any further parts are ignored. Text without a comma or with
        // non-numeric parts throws from the index access or from parseDouble.
        if(!coordinates.equalsIgnoreCase("")){
            String[] parts = coordinates.split(",");
            latitude=Double.parseDouble(parts[0]);
            longitude=Double.parseDouble(parts[1]);
            // keep this row's location for its own map button
            final double rowLatitude = latitude;
            final double rowLongitude = longitude;

            holder.text_map.setVisibility(View.VISIBLE);
            holder.text_map.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Locale.ENGLISH keeps '.' as the decimal separator, because a comma-decimal
                    // locale would merge into the "lat,lng" query. %f prints six decimals, so 12.5
                    // becomes 12.500000.
                    final String uri = String.format(Locale.ENGLISH, "http://maps.google.com/maps?q=loc:%f,%f", rowLatitude, rowLongitude);
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                    context.startActivity(intent);
                }
            });
        }

            // The null check comes first so that equalsIgnoreCase is never called on null. Both
            // null and empty get the placeholder.
            if (ShiftHr==null){
                holder.text_hrs.setText("--:--");
            }
            else if (ShiftHr.equalsIgnoreCase("")){
                holder.text_hrs.setText("--:--");
            }else {
                holder.text_hrs.setText(schedule_data.get(position).getShiftHrs()+"  hrs");
            }

            // Same placeholder rule as the hours: a null or empty in-time shows "--:--", otherwise
            // the raw value.
            String InTIme = schedule_data.get(position).getInTime();
            if (InTIme==null){
                holder.text_time.setText("--:--");
            }
            else if (InTIme.equalsIgnoreCase("")){
                holder.text_time.setText("--:--");
            }else {
                holder.text_time.setText(schedule_data.get(position).getInTime());
            }


        String project_name=schedule_data.get(position).getProjectName();
        // Resets the project block: it is hidden, its listener is dropped and the layout's
        // original colour is restored. This stops a recycled row from keeping the underlined,
        // tinted, clickable style of an earlier entry.
        holder.l_projects.setVisibility(View.GONE);
        holder.project_name.setOnClickListener(null);
        holder.project_name.setTextColor(holder.projectNameColors);
        // With a non-empty project description, the name is underlined, tinted and opens a tooltip
        // on tap. Without one, the name is shown plain and is not clickable. In both cases the
        // block appears only when the name is non-empty.
        if(!schedule_data.get(position).getProjectDescription().equalsIgnoreCase("")){
            if(project_name!=null && !project_name.equalsIgnoreCase("")){
                holder.l_projects.setVisibility(View.VISIBLE);
                holder.project_name.setText(Html.fromHtml("<u>" +schedule_data.get(position).getProjectName() + "</u>"));
                holder.project_name.setTextColor(Color.parseColor("#2E86C1"));


                holder.project_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A new tooltip is created on each tap. Its text view is looked up in the
                        // tooltip's content view and filled with the description of the position
                        // captured at bind time.
                        tipWindow2 = new TooltipWindow2(context);
                        if (!tipWindow2.isTooltipShown())
                            tipWindow2.showToolTip(v);
                        TextView textView = (TextView) tipWindow2.contentView.findViewById(R.id.tooltip_text);
                        textView.setBackgroundColor(Color.parseColor("#29aafd"));

                        textView.setText(schedule_data.get(position).getProjectDescription());
                    }
                });

            }
        }
        else{
            if(project_name!=null && !project_name.equalsIgnoreCase("")){
                holder.l_projects.setVisibility(View.VISIBLE);
                holder.project_name.setText(schedule_data.get(position).getProjectName());

            }
        }



        String shift_name=schedule_data.get(position).getShiftName();
        // The shift block stays hidden unless the shift name is non-null and non-empty.
        holder.l_shift.setVisibility(View.GONE);
        if(shift_name!=null && !shift_name.equalsIgnoreCase("")){
            holder.l_shift.setVisibility(View.VISIBLE);
            holder.shift_name.setText(schedule_data.get(position).getShiftName());
        }

        // Unlike the project tooltip, one TooltipWindow is created per bind and reused across
        // taps. This lets isTooltipShown stop it from being shown twice while it is open.
        holder.text_description.setVisibility(View.GONE);
        if(!schedule_data.get(position).getDescription().equalsIgnoreCase("")){
            holder.text_description.setVisibility(View.VISIBLE);
            final TooltipWindow tipWindow = new TooltipWindow(context);
            holder.text_description.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!tipWindow.isTooltipShown())
                        tipWindow.showToolTip(v);
                    TextView textView = (TextView) tipWindow.contentView.findViewById(R.id.tooltip_text);
                    textView.setBackgroundColor(Color.parseColor("#29aafd"));

                    textView.setText(schedule_data.get(position).getDescription());

                }
            });
        }


    }

    @Override
    public int getItemCount() {
        // The count comes straight from the list passed to the constructor, which is stored
        // without copying. Changes the caller makes appear once the adapter is notified.
        return schedule_data.size();
    }

    /**
     * An inner class, so it can reach the adapter's context to read typefaces from assets. This
     * work runs once per inflated row, not on every bind.
     */
    public class ScheduleHolder extends RecyclerView.ViewHolder{
        Typeface font_awesome,fontAwesomeFont;
        TextView shift_description;
        TextView text_time, text_map;
        LinearLayout l_projects, l_shift;
        TextView text_description,text_shift, txt_project, text_hrs, shift_name, project_name;
        LinearLayout parentlayout;
        LinearLayout layout_description;
        ColorStateList projectNameColors;
        public ScheduleHolder(View view) {
            super(view);
            // Two display typefaces and two icon fonts are loaded. The icon fonts go to the map
            // and description views, and the display ones go to the time, hours, names and labels.
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/SF-UI-Display-Bold.otf");
            font_awesome = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");
            fontAwesomeFont = Typeface.createFromAsset(context.getAssets(), "Flaticon.ttf");
            Typeface typeface_bold = Typeface.createFromAsset(context.getAssets(), "fonts/SF-UI-Display-Regular.otf");

            text_time=(TextView)view.findViewById(R.id.text_time);
            text_description = (TextView)view.findViewById(R.id.text_description);
            text_map = (TextView)view.findViewById(R.id.text_map);
            text_map.setTypeface(fontAwesomeFont);
            text_description.setTypeface(font_awesome);
            text_shift=(TextView)view.findViewById(R.id.text_shift);
            txt_project=(TextView)view.findViewById(R.id.txt_project);
            text_hrs=(TextView)view.findViewById(R.id.text_hrs);
            shift_name=(TextView)view.findViewById(R.id.shift_name);
            project_name=(TextView)view.findViewById(R.id.project_name);
            // Captures the layout's default text colours so that onBindViewHolder can restore them
            // after a row has been tinted.
            projectNameColors = project_name.getTextColors();
            l_projects=(LinearLayout)view.findViewById(R.id.l_projects);
            parentlayout=(LinearLayout)view.findViewById(R.id.parentlayout);
            l_shift=(LinearLayout)view.findViewById(R.id.l_shift);

            text_time.setTypeface(typeface);
            text_hrs.setTypeface(typeface_bold);
            shift_name.setTypeface(typeface_bold);
            project_name.setTypeface(typeface_bold);
            text_shift.setTypeface(typeface);
            txt_project.setTypeface(typeface);
        }
    }
}
