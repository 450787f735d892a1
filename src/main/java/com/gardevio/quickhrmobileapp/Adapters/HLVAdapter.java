/*
 * Binds a week of schedule entries to RecyclerView rows, one row per list item, showing shift
 * hours, clock-in time, shift name, project, a map link and a description tooltip.
 * onCreateViewHolder inflates the row, and its ViewHolder looks up the views and applies fonts
 * once per holder. onBindViewHolder then fills each row from the list entry at its position.
 * Because rows are recycled, each optional section is either filled with fresh content and
 * listeners or hidden. Click listeners open a tooltip window or an external map view through the
 * activity context passed in.
 */
package com.gardevio.quickhrmobileapp.Adapters;

import android.content.Context;
import android.content.Intent;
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

import com.gardevio.quickhrmobileapp.Activitys.Timesheet_Week;
import com.gardevio.quickhrmobileapp.Activitys.TooltipWindow;
import com.gardevio.quickhrmobileapp.Activitys.TooltipWindow2;
import com.gardevio.quickhrmobileapp.Models.Info_shedule_weekDatum;
import com.gardevio.quickhrmobileapp.R;

import java.util.ArrayList;
import java.util.Locale;

public class HLVAdapter extends RecyclerView.Adapter<HLVAdapter.ViewHolder> {

    /**
     * Tooltip windows most recently created by the adapter: tipWindow is replaced on every bind of
     * a row with a description, and tipWindow2 is replaced on every project click.
     */
    TooltipWindow tipWindow;
    TooltipWindow2 tipWindow2;
    ArrayList<Info_shedule_weekDatum> data_week_list;
    Context context;
    /**
     * Scratch values for the most recently parsed coordinates, shared by all rows, so each row's
     * map listener copies them into its own final locals.
     */
    double latitude;
    double longitude;
    ArrayList<Integer> alImage;


    /**
     * The activity serves as the context, so the startActivity calls made from map clicks run from
     * an Activity and need no new-task flag.
     */
    public HLVAdapter(Timesheet_Week activity, ArrayList<Info_shedule_weekDatum> data_week_list) {

        this.data_week_list = data_week_list;
        this.context = activity;
    }

    @Override
    public HLVAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item_schedule, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final HLVAdapter.ViewHolder holder, final int position) {

        // Null or empty hours show a placeholder; any other value gets an " hrs" suffix, so "8" is
        // shown as "8 hrs".
        String time = data_week_list.get(position).getShiftHrs();

        if(time==null){
            holder.text_hrs.setText("--:--");
        }
        else if(time.equalsIgnoreCase("")){
            holder.text_hrs.setText("--:--");
        }
        else{

            holder.text_hrs.setText(data_week_list.get(position).getShiftHrs() + " hrs");

        }
        // The clock-in time uses the same placeholder rule but is shown without a suffix.
        String in = data_week_list.get(position).getInTime();
        if(in==null){
            holder.text_time.setText("--:--");
        }
        else if(in.equalsIgnoreCase("")){
            holder.text_time.setText("--:--");
        }
        else{

            holder.text_time.setText(data_week_list.get(position).getInTime());

        }
        String shiftName =  data_week_list.get(position).getShiftName();

        // The shift section appears only for a non-empty name; GONE collapses its space in the
        // row.
        if(shiftName!= null && !shiftName.equalsIgnoreCase("") ) {
            holder.li_shift.setVisibility(View.VISIBLE);
            holder.shift_name.setText(data_week_list.get(position).getShiftName());
        }
        else {
            holder.li_shift.setVisibility(View.GONE);
        }

        String projName = data_week_list.get(position).getProjectName();


        // There are three cases. A project with a description shows as an underlined blue link
        // whose click opens the description in a tooltip. A project without a description shows as
        // plain text, and its listener is cleared so a recycled row opens no earlier tooltip. With
        // no project, the section is hidden.
        if(!data_week_list.get(position).getProjectDescription().equalsIgnoreCase("") && projName!= null && !projName.equalsIgnoreCase("") ) {
            holder.li_project.setVisibility(View.VISIBLE);
            holder.project_name.setText(Html.fromHtml("<u>"+data_week_list.get(position).getProjectName()+"</u>"));
            holder.project_name.setTextColor(Color.parseColor("#007AFF"));

            holder.project_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new TooltipWindow2 is built on each click, so isTooltipShown is checked on
                    // that fresh window. The text view is looked up only after showToolTip and is
                    // filled with this position's project description.
                    tipWindow2 = new TooltipWindow2(context);
                    if(!tipWindow2.isTooltipShown())
                        tipWindow2.showToolTip(v);
                    TextView txt = (TextView)tipWindow2.contentView.findViewById(R.id.tooltip_text);
                    txt.setBackgroundColor(Color.parseColor("#29aafd"));
                    txt.setText(data_week_list.get(position).getProjectDescription());
                }
            });
        }
        else if(projName!= null && !projName.equalsIgnoreCase("")){
            holder.li_project.setVisibility(View.VISIBLE);
            holder.project_name.setText(data_week_list.get(position).getProjectName());
            holder.project_name.setOnClickListener(null);

        }
        else {
            holder.li_project.setVisibility(View.GONE);
        }

        // Coordinates are read as "lat,lng", and the first two comma parts are parsed as doubles,
        // so "12.5,77.6" gives 12.5 and 77.6. An empty string hides the map icon and clears its
        // listener.
        String coordinates = data_week_list.get(position).getCoordinates();
        if(!coordinates.equalsIgnoreCase("")){

            String s [] = coordinates.split(",");
            latitude = Double.parseDouble(s[0]);
            longitude = Double.parseDouble(s[1]);
            // Keep this row's coordinates for its own map link
            final double rowLatitude = latitude;
            final double rowLongitude = longitude;
            holder.text_week_map.setVisibility(View.VISIBLE);


            holder.text_week_map.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Locale.ENGLISH keeps a decimal point in %f, so the query stays parseable on
                    // devices whose locale uses a decimal comma. %f prints six decimals, so 12.5
                    // becomes 12.500000.
                    String strUri =  String.format(Locale.ENGLISH, "http://maps.google.com/maps?q=loc:%f,%f",rowLatitude,rowLongitude);

                    // ACTION_VIEW with this URI lets the system choose an installed app that
                    // handles the link.
                    Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(strUri));

                    context.startActivity(intent);
                }

            });


        }
        else {
            holder.text_week_map.setVisibility(View.GONE);
            holder.text_week_map.setOnClickListener(null);
        }
        if(!data_week_list.get(position).getDescription().equalsIgnoreCase("")) {

            holder.text_week_description.setVisibility(View.VISIBLE);
            // One TooltipWindow is made per bind and captured by the listener, so repeated clicks
            // on the same row reuse it, and isTooltipShown stops it from being shown twice.
            final TooltipWindow rowTipWindow = new TooltipWindow(context);
            tipWindow = rowTipWindow;
            holder.text_week_description.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!rowTipWindow.isTooltipShown())
                        rowTipWindow.showToolTip(v);
                    TextView txt = (TextView) rowTipWindow.contentView.findViewById(R.id.tooltip_text);
                    txt.setBackgroundColor(Color.parseColor("#29aafd"));
                    txt.setText(data_week_list.get(position).getDescription());

                }
            });

        }
        else {
            holder.text_week_description.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return data_week_list.size();
    }

    /**
     * The holder is an inner class so that its font loading can reach the adapter's context.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView text_time, text_shift, txt_project, text_hrs,shift_name,project_name;

        public TextView text_week_map, arrow,text_week_description;
        LinearLayout li_project,li_shift;

        LinearLayout layout_description;

        /**
         * Field initializers run before the constructor body, so these three fonts are loaded from
         * assets for every holder created.
         */
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/SF-UI-Display-Bold.otf");
        Typeface typefaceRegular = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf");
        Typeface fontAwesomeFont = Typeface.createFromAsset(context.getAssets(), "Flaticon.ttf");
        Typeface font_awesome;

        public ViewHolder(View itemView) {
            super(itemView);

            li_project = (LinearLayout)itemView.findViewById(R.id.li_project);
            li_shift = (LinearLayout)itemView.findViewById(R.id.li_shift);

            text_week_description = (TextView) itemView.findViewById(R.id.text_week_description);

            font_awesome = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");
            text_week_description.setTypeface(font_awesome);

            text_time = (TextView) itemView.findViewById(R.id.text_time);
            txt_project = (TextView) itemView.findViewById(R.id.txt_project);
            text_shift = (TextView) itemView.findViewById(R.id.text_shift);
            text_hrs = (TextView)itemView.findViewById(R.id.text_hrs);
            shift_name = (TextView) itemView.findViewById(R.id.shift_name);
            project_name = (TextView)itemView.findViewById(R.id.project_name);
            text_week_map = (TextView)itemView.findViewById(R.id.text_week_map);
            text_week_map.setTypeface(fontAwesomeFont);

            text_time.setTypeface(typeface);
            text_shift.setTypeface(typeface);
            text_hrs.setTypeface(typefaceRegular);
            shift_name.setTypeface(typeface);
            txt_project.setTypeface(typeface);
            // shift_name first receives the bold face and then this regular face; the later call
            // is the one that takes effect.
            shift_name.setTypeface(typefaceRegular);
            project_name.setTypeface(typefaceRegular);
        }
    }
}
