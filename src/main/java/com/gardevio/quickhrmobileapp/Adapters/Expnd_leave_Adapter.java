/*
 * Fills a RecyclerView of approved-leave rows from Approved_Leave_Data, each row with a
 * collapsible detail section. onCreateViewHolder inflates list_layout_details, and the ViewHolder
 * looks up its views and sets their fonts once. onBindViewHolder writes a row's leave type, count,
 * period, half-day state and remarks, choosing hours, minutes or days by the applied type. The
 * static currentPosition holds the single expanded index and is shared by every instance of this
 * adapter. A tap on a row's main area stores its index and rebinds all rows with
 * notifyDataSetChanged.
 */
package com.gardevio.quickhrmobileapp.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gardevio.quickhrmobileapp.Pojo_Classes.Approved_Leave_Data;
import com.gardevio.quickhrmobileapp.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class Expnd_leave_Adapter extends RecyclerView.Adapter<Expnd_leave_Adapter.ViewHolder> {


    /**
     * Holds the caller's list itself, so the caller's additions or removals need a notify call
     * before they show.
     */
    private ArrayList<Approved_Leave_Data> leave_dataList;
    private Context context;
    /**
     * Scratch copies of the current row's values, overwritten on each bind, that carry nothing
     * between rows.
     */
    String apply_type,apply_hours,apply_minutes;
    /**
     * Static and defaulting to 0, so the first row starts expanded and the open index persists
     * across adapter instances.
     */
    private static int currentPosition;



    public Expnd_leave_Adapter(Context context, ArrayList<Approved_Leave_Data> leave_dataList) {
        this.leave_dataList = leave_dataList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        @SuppressLint("InflateParams") View view = layoutInflater.inflate(R.layout.list_layout_details, viewGroup, false);

        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {

        Approved_Leave_Data leave_data = leave_dataList.get(i);

        viewHolder.textViewName.setText(leave_data.getLeaveTypeId());
        // The day count is written here and then replaced by hours or minutes below when the
        // applied type is "1" or "2". "" + turns a null count into "null".
        viewHolder.no_ofday.setText(""+leave_data.getNoOfDaysApplied());

        String ishalfday = leave_data.getIsHalfday();


        String dayMeridian = leave_data.getDayMeridian();

        viewHolder.emp_remarks.setText(leave_data.getRemarks());
        viewHolder.admin_remarks.setText(leave_data.getAdminRemarks());

        String fromdate = leave_data.getFromDate();
        String todate = leave_data.getToDate();
        // Converts yyyy/MM/dd to dd/MM/yyyy. A parse failure is only logged and leaves the
        // affected date as it arrived.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");
        // The from date is parsed first, so if it fails the to date is never parsed and both stay
        // as received.
        String fromdatetext = fromdate,todatetext = todate;
        try {
            Date date = sdf.parse(fromdate);
            fromdatetext=sdf1.format(date);
            Date date1 = sdf.parse(todate);
            todatetext=sdf1.format(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }

            // A null applied type throws at the comparison below. Any value other than "1" or "2",
            // including "", falls to the days branch, which shows both dates.
            apply_type=leave_data.getAppliedType();
        apply_hours = leave_data.getApplyHours();
        apply_minutes = leave_data.getApplyMinutes();

        // "1" = applied in hours, "2" = applied in minutes, otherwise days
        if(apply_type.equalsIgnoreCase("1")){
            // Hour and minute leave shows only the from date and hides the half-day row.
            viewHolder.text_no_ofdays.setText(R.string.Approvedhours);
            viewHolder.is_half_linear.setVisibility(View.GONE);
            viewHolder.time_period.setText(fromdatetext);
            viewHolder.no_ofday.setText(apply_hours);
        }else if (apply_type.equalsIgnoreCase("2")){
            viewHolder.no_ofday.setText(apply_minutes);
            viewHolder.text_no_ofdays.setText(R.string.Approvedminutes);
            viewHolder.is_half_linear.setVisibility(View.GONE);
            viewHolder.time_period.setText(fromdatetext);
        }else {
            viewHolder.is_half_linear.setVisibility(View.VISIBLE);
            viewHolder.text_no_ofdays.setText("No Of Days");
            viewHolder.time_period.setText(fromdatetext + " - " + todatetext);
        }

        // Runs for every applied type, hours and minutes included, and reads the half-day flag
        // from the data again rather than the ishalfday local; a null flag throws.
        if (leave_data.getIsHalfday().equalsIgnoreCase("1")) {


            viewHolder.halfdat_text.setText("Yes");
            viewHolder.tablerow_ampm.setVisibility(View.VISIBLE);
            // Meridian "1" shows A.M and "2" shows P.M. Any other value sets no text, so the view
            // keeps what it last displayed.
            if(dayMeridian.equalsIgnoreCase("1")){
                viewHolder.am_pm.setText("A.M");
            }else if(dayMeridian.equalsIgnoreCase("2")) {
                viewHolder.am_pm.setText("P.M");
            }
            } else {
            viewHolder.halfdat_text.setText("No");
            viewHolder.tablerow_ampm.setVisibility(View.GONE);

        }

        // Visibility is set in both branches because holders are recycled, and slidedown replays
        // on every rebind of every row, whether expanded or not.
        if(currentPosition == i){
            Animation slideDown = AnimationUtils.loadAnimation(context, R.anim.slidedown);
            viewHolder.linearLayout.setVisibility(View.VISIBLE);
            viewHolder.linearLayout.startAnimation(slideDown);
        }
        else{
            Animation slideDown = AnimationUtils.loadAnimation(context, R.anim.slidedown);
            viewHolder.linearLayout.setVisibility(View.GONE);
            viewHolder.linearLayout.startAnimation(slideDown);
        }

        // The listener captures i from this bind. Tapping the already open row leaves it open,
        // since currentPosition is never cleared.
        viewHolder.linear_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentPosition = i;

                notifyDataSetChanged();
            }
        });



    }

    @Override
    public int getItemCount() {
        return leave_dataList.size();
    }

    /**
     * As an inner class it reads the adapter's context for the font assets, and both faces are
     * loaded each time a holder is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView textViewName, time_period, emp_remarks,halfdat_text,text_is_half,
                admin_remarks,am_pm,text_ampm,no_ofday,
                 text_emp_remarks,text_approver_remarks,text_no_ofdays;
        LinearLayout linearLayout,linear_main,tablerow_ampm,is_half_linear;
        Typeface typefacerehulr,typefaceBold;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            text_is_half = (TextView) itemView.findViewById(R.id.text_is_half);
            text_no_ofdays = (TextView) itemView.findViewById(R.id.text_no_ofdays);
            text_emp_remarks = (TextView) itemView.findViewById(R.id.text_emp_remarks);
            text_approver_remarks = (TextView) itemView.findViewById(R.id.text_approver_remarks);
            text_ampm = (TextView) itemView.findViewById(R.id.text_ampm);

            emp_remarks = (TextView) itemView.findViewById(R.id.emp_remarks);
            no_ofday = (TextView) itemView.findViewById(R.id.no_ofday);
            admin_remarks = (TextView) itemView.findViewById(R.id.admin_remarks);
            tablerow_ampm = (LinearLayout) itemView.findViewById(R.id.tablerow_ampm);
            linear_main = (LinearLayout) itemView.findViewById(R.id.linear_main);
            am_pm = (TextView) itemView.findViewById(R.id.am_pm);
            halfdat_text = (TextView) itemView.findViewById(R.id.halfdat_text);


            textViewName = (TextView) itemView.findViewById(R.id.textViewName);
            time_period = (TextView) itemView.findViewById(R.id.time_period);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.linearLayout);
            is_half_linear = (LinearLayout) itemView.findViewById(R.id.is_half_linear);

            typefaceBold = Typeface.createFromAsset(context.getAssets(), "fonts/SF-UI-Display-Bold.otf");
            typefacerehulr = Typeface.createFromAsset(context.getAssets(), "fonts/SF-UI-Display-Regular.otf");

            // Labels take the bold face and values the regular one, except time_period, which is
            // bold. These settings persist because binding changes only text and visibility.
            textViewName.setTypeface(typefaceBold);
            text_is_half.setTypeface(typefaceBold);
            text_no_ofdays.setTypeface(typefaceBold);
            text_emp_remarks.setTypeface(typefaceBold);
            text_approver_remarks.setTypeface(typefaceBold);
            text_ampm.setTypeface(typefaceBold);

            am_pm.setTypeface(typefacerehulr);
            admin_remarks.setTypeface(typefacerehulr);
            emp_remarks.setTypeface(typefacerehulr);
            no_ofday.setTypeface(typefacerehulr);
            time_period.setTypeface(typefaceBold);
            emp_remarks.setTypeface(typefacerehulr);
            admin_remarks.setTypeface(typefacerehulr);
            halfdat_text.setTypeface(typefacerehulr);

        }
    }
}
