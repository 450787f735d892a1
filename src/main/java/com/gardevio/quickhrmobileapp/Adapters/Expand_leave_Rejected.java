/*
 * Binds rejected leave requests to expandable RecyclerView rows showing the leave type, period,
 * applied amount, remarks and half-day details. onBindViewHolder chooses labels from the entry's
 * applied type: "1" shows hours, "2" shows minutes, and any other value shows days along with the
 * half-day row. A static currentPosition records the one expanded row, and a tap on a row's main
 * bar updates it and rebinds all rows. The edit button parses the entry's dates again and starts
 * ReEditLeave with the entry's fields as intent extras.
 */
package com.gardevio.quickhrmobileapp.Adapters;

import android.content.Context;
import android.content.Intent;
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

import com.gardevio.quickhrmobileapp.Activitys.ReEditLeave;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Rejected_leave_data;
import com.gardevio.quickhrmobileapp.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class Expand_leave_Rejected extends RecyclerView.Adapter<Expand_leave_Rejected.ViewHolder> {
    ArrayList<Rejected_leave_data> rejected_leave_data;
    private Context context;
    /**
     * Static, so the expanded row is shared across instances of this adapter; it starts at 0, so
     * the first row opens until a row is tapped.
     */
    private static int currentPosition;
    String ds2 = null;
    String formatetodate=null;
    /**
     * frm_date and to_date are written by the edit button's click handler just before they go into
     * the intent, and every row shares them.
     */
    String frm_date;
    String to_date;
    /**
     * Both fields are overwritten on every bind with the entry being bound.
     */
    String apply_hours,apply_minutes;
    public Expand_leave_Rejected(Context applicationContext, ArrayList<Rejected_leave_data> rejected_leave_data) {
        this.rejected_leave_data=rejected_leave_data;
        this.context = applicationContext;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rejected_list, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView halfdat_text,text_emp_remarks,no_ofday,emp_remarks,text_ampm,am_pm,text_no_ofdays,text_approver_remarks,text_is_half,textViewName,edit_btn, time_period,admin_remarks;
        LinearLayout linear_main,tablerow_ampm,is_half_linear;
        LinearLayout linearLayout;
        Typeface typefacebold,fontAwesomeFont,typefaceregular;
        /**
         * Captures the days label as it was inflated from the layout. A holder that earlier showed
         * the hours or minutes label can then be reset when it is rebound to a day-based entry.
         */
        CharSequence days_label;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            halfdat_text = itemView.findViewById(R.id.halfdat_text);
            no_ofday=itemView.findViewById(R.id.no_ofday);
            text_is_half=itemView.findViewById(R.id.text_is_half);
            text_no_ofdays=itemView.findViewById(R.id.text_no_ofdays);
            days_label = text_no_ofdays.getText();
            text_emp_remarks = itemView.findViewById(R.id.text_emp_remarks);
            emp_remarks=itemView.findViewById(R.id.emp_remarks);
            text_approver_remarks=itemView.findViewById(R.id.text_approver_remarks);
            text_ampm=itemView.findViewById(R.id.text_ampm);
            am_pm=itemView.findViewById(R.id.am_pm);
            textViewName=itemView.findViewById(R.id.textViewName);
            edit_btn=itemView.findViewById(R.id.edit_btn);
            admin_remarks=itemView.findViewById(R.id.admin_remarks);
            time_period=itemView.findViewById(R.id.time_period);
            linearLayout = itemView.findViewById(R.id.linearLayout);
            linear_main=itemView.findViewById(R.id.linear_main);
            is_half_linear = itemView.findViewById(R.id.is_half_linear);

            tablerow_ampm = itemView.findViewById(R.id.tablerow_ampm);
            // Fonts are loaded from assets once per inflated row, and the edit button is drawn as
            // an icon glyph from the Flaticon font.
            fontAwesomeFont = Typeface.createFromAsset(context.getAssets(),"Flaticon.ttf");
            edit_btn.setTypeface(fontAwesomeFont);

            typefacebold = Typeface.createFromAsset(context.getAssets(), "fonts/SF-UI-Display-Bold.otf");
            typefaceregular = Typeface.createFromAsset(context.getAssets(), "fonts/SF-UI-Display-Regular.otf");
            textViewName.setTypeface(typefacebold);
            text_is_half.setTypeface(typefacebold);
            text_no_ofdays.setTypeface(typefacebold);
            text_emp_remarks.setTypeface(typefacebold);

            text_approver_remarks.setTypeface(typefacebold);
            text_ampm.setTypeface(typefacebold);

            time_period.setTypeface(typefacebold);
            emp_remarks.setTypeface(typefaceregular);
            admin_remarks.setTypeface(typefaceregular);
            halfdat_text.setTypeface(typefaceregular);

        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.textViewName.setText(rejected_leave_data.get(position).getLeaveTypeId());

        String fromDate = rejected_leave_data.get(position).getFromDate();
        String toDate = rejected_leave_data.get(position).getToDate();
        String applied_type=rejected_leave_data.get(position).getAppliedType();

        // The day count is set first; entries for hours and minutes overwrite it further down.
        holder.no_ofday.setText(""+rejected_leave_data.get(position).getNoOfDaysApplied());
        holder.emp_remarks.setText(rejected_leave_data.get(position).getRemarks());
        holder.admin_remarks.setText(rejected_leave_data.get(position).getAdminRemarks());


        String inputPattern1 = "yyyy/MM/dd";
        String outputPattern = "dd/MM/yyyy";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern1);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
        Date date = null;
        Date date1 = null;

        // a date that fails to parse is shown as it arrived, not as the last row's
        ds2 = fromDate;
        formatetodate = toDate;
        // The formatted values are assigned only after both parses succeed, so a failure on either
        // date leaves both in their raw form.
        try {
            date = inputFormat.parse(fromDate);
            date1 = inputFormat.parse(toDate);

            ds2 = outputFormat.format(date);
            formatetodate = outputFormat.format(date1);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Entries of type "1" and "2" show only the start date, and any other type shows a "from -
        // to" range. The type block below sets the same start date again for these two types.
        if(applied_type.equalsIgnoreCase("2")){
            holder.time_period.setText(ds2);
        }else if (applied_type.equalsIgnoreCase("1")){
            holder.time_period.setText(ds2);
        }else {
            holder.time_period.setText(ds2+" - "+formatetodate);
        }

apply_hours=rejected_leave_data.get(position).getAppliedHours();

apply_minutes=rejected_leave_data.get(position).getAppliedMinutes();

       // Type "1" swaps in the hours label and value, type "2" the minutes label and value, and
       // both hide the half-day row. Any other type restores the days label and shows the half-day
       // row.
       if (applied_type.equalsIgnoreCase("1")){
           holder.text_no_ofdays.setText(R.string.Approvedhours);
           holder.is_half_linear.setVisibility(View.GONE);
           holder.time_period.setText(ds2);
           holder.no_ofday.setText(apply_hours);
        }
       else if (applied_type.equalsIgnoreCase("2")){
           holder.no_ofday.setText(apply_minutes);
           holder.text_no_ofdays.setText(R.string.Approvedminutes);
           holder.is_half_linear.setVisibility(View.GONE);
           holder.time_period.setText(ds2);
       }
       else {
           holder.text_no_ofdays.setText(holder.days_label);
           holder.is_half_linear.setVisibility(View.VISIBLE);
       }



        // Only the row whose position equals currentPosition shows its detail section. The
        // slide-down animation is started in both branches.
        if (currentPosition == position) {
            Animation slideDown = AnimationUtils.loadAnimation(context, R.anim.slidedown);
            holder.linearLayout.setVisibility(View.VISIBLE);
            holder.linearLayout.startAnimation(slideDown);
        } else {
            Animation slideDown = AnimationUtils.loadAnimation(context, R.anim.slidedown);
            holder.linearLayout.setVisibility(View.GONE);
            holder.linearLayout.startAnimation(slideDown);
        }


        // Half-day status matches "Half Day" ignoring case. For those rows, meridian "1" shows A.M
        // and "2" shows P.M; for full-day rows the A.M/P.M row is hidden.
        String day_meridian=(rejected_leave_data.get(position).getDayMeridian());
        if (rejected_leave_data.get(position).getIsHalfday().equalsIgnoreCase("Half Day")){
            holder. halfdat_text.setText("Yes");
            holder.tablerow_ampm.setVisibility(View.VISIBLE);
            if (day_meridian.equalsIgnoreCase("1")){
                holder.am_pm.setText("A.M");

            }else if (day_meridian.equalsIgnoreCase("2")) {
                holder.am_pm.setText("P.M");
            }
        }else {
            holder. halfdat_text.setText("No");
            holder.tablerow_ampm.setVisibility(View.GONE);
        }

        // Captures the bind-time position. notifyDataSetChanged rebinds every row, so the
        // previously open row collapses and this one expands.
        holder.linear_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentPosition=position;
                notifyDataSetChanged();

            }
        });

        // Parses the dates again from the list entry at click time instead of reading ds2 and
        // formatetodate, which by then hold whichever row was bound last.
        holder.edit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String inputPattern1 = "yyyy/MM/dd";
                String outputPattern = "dd/MM/yyyy";
                SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern1);
                SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
                Date date24 = null;
                Date date25 = null;

                try {
                    date24 = inputFormat.parse(rejected_leave_data.get(position).getFromDate());
                    date25 = inputFormat.parse(rejected_leave_data.get(position).getToDate());

                    frm_date = outputFormat.format(date24);
                    to_date = outputFormat.format(date25);

                } catch (ParseException e) {
                    e.printStackTrace();
                }
                Intent reedit= new Intent(context, ReEditLeave.class);
                // The dates are sent as dd/MM/yyyy, and the remaining extras are the entry's raw
                // values read by the captured position.
                reedit.putExtra("Datefrom",frm_date);
                reedit.putExtra("Dateto",to_date);
                reedit.putExtra("leaveid",rejected_leave_data.get(position).getId());
                reedit.putExtra("ishalfday",rejected_leave_data.get(position).getIsHalfday());
                reedit.putExtra("day",rejected_leave_data.get(position).getDayMeridian());
                reedit.putExtra("TypeID",rejected_leave_data.get(position).getLeaveTypeId());
                reedit.putExtra("leave_id1",rejected_leave_data.get(position).getTypeId());
                reedit.putExtra("remarks",rejected_leave_data.get(position).getRemarks());
                reedit.putExtra("offinleave_id",rejected_leave_data.get(position).getOffinlieuId());
                reedit.putExtra("offin_leavename",rejected_leave_data.get(position).getEvent_name());
                reedit.putExtra("stretch_id",rejected_leave_data.get(position).getStretch());
                reedit.putExtra("no_of_days",rejected_leave_data.get(position).getNoOfDaysApplied());
                reedit.putExtra("apply_type",rejected_leave_data.get(position).getAppliedType());
                reedit.putExtra("apply_hours",rejected_leave_data.get(position).getAppliedHours());
                reedit.putExtra("apply_minutes",rejected_leave_data.get(position).getAppliedMinutes());
                reedit.putExtra("document",rejected_leave_data.get(position).getDocument());
                reedit.putExtra("expiry_date",rejected_leave_data.get(position).getExpiryDate());
                reedit.putExtra("expiry_date_label",rejected_leave_data.get(position).getExpiryDateLabel());


                // Started from the context passed to the constructor.
                context.startActivity(reedit);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Row count follows the backing list directly.
        return rejected_leave_data.size();
    }

}
