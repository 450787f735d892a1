/*
 * Lists approved leave records in a RecyclerView, each row showing the leave type and the from and
 * to dates converted from yyyy/MM/dd to dd/MM/yyyy. Tapping a row's card builds a dialog from a
 * popup layout that shows the applicant's remarks, the approver's remarks and whether the leave is
 * a half day, plus A.M or P.M for half days. The adapter reads from the list given to its
 * constructor. The holder loads its fonts through the adapter's stored context, so the context
 * must be set before any holder is created.
 */
package com.gardevio.quickhrmobileapp.Adapters;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.gardevio.quickhrmobileapp.Activitys.Approve_Leave;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Approved_Leave_Data;
import com.gardevio.quickhrmobileapp.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class Approved_Leave_Adapter extends RecyclerView.Adapter<Approved_Leave_Adapter.MyHolder> {
    Context context;
    /**
     * Kept as the same list object the caller passed in, so getItemCount follows that list's
     * current size.
     */
    ArrayList<Approved_Leave_Data> approved_leave_data;

    /**
     * The Approve_Leave screen serves as the context for both the click dialog and the font
     * assets.
     */
    public Approved_Leave_Adapter(Approve_Leave context, ArrayList<Approved_Leave_Data> approved_leave_data2){
        this.context = context;
        this.approved_leave_data=approved_leave_data2;
    }
    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // without adding it, since RecyclerView adds the row itself.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.recycleview_row_leave_approved,parent,false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        holder.aprove_leave_type.setText(approved_leave_data.get(position).getLeaveTypeId());
        String from_string=approved_leave_data.get(position).getFromDate();
        String to_string=approved_leave_data.get(position).getToDate();
        // Captured as final locals so the click listener uses the half-day values of the row as it
        // was bound.
        final String IsHalfday=approved_leave_data.get(position).getIsHalfday();
        final String daymaridian=approved_leave_data.get(position).getDayMeridian();
        SimpleDateFormat sourceDateForma = new SimpleDateFormat("yyyy/MM/dd");
        SimpleDateFormat targetDateFormat=new SimpleDateFormat("dd/MM/yyyy");
        String date_to_str = to_string;
        String date_from_str = from_string;
        // The from date is parsed first. If it fails, the to date is never tried and both dates
        // are shown as they arrived, on either side of the dash.
        try {
            date_from_str = targetDateFormat.format(sourceDateForma.parse(from_string));
            date_to_str=targetDateFormat.format(sourceDateForma.parse(to_string));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        holder.aprove_leave_date.setText(date_from_str+" - "+date_to_str);
        holder.card_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new Dialog is built on every tap, and no reference to it is kept once it is
                // shown.
                final Dialog popupwindow=new Dialog(context);
                popupwindow.setContentView(R.layout.popupwindow_layout);
                TextView remarks= popupwindow.findViewById(R.id.txt_remarks);
                TextView days_applied= popupwindow.findViewById(R.id.txt_days_applie);
                View ampmline = popupwindow.findViewById(R.id.ampm_line);
                TextView halfDay= popupwindow.findViewById(R.id.txt_halfday);
                TextView admin_remarks= popupwindow.findViewById(R.id.txt_approver_remarks);
                TextView ampmtext= popupwindow.findViewById(R.id.ampm_textview);
                LinearLayout ampmlayout = popupwindow.findViewById(R.id.ampm_layout);
                // An empty remark is shown as a row of dots. toString is called on the remark, so
                // getRemarks must not return null here.
                if(!approved_leave_data.get(position).getRemarks().toString().equalsIgnoreCase("")){
                    remarks.setText(""+approved_leave_data.get(position).getRemarks());
                }
                else{
                    remarks.setText("........");
                }
                if(!approved_leave_data.get(position).getAdminRemarks().toString().equalsIgnoreCase("")){
                    admin_remarks.setText(approved_leave_data.get(position).getAdminRemarks());
                }
                else{
                    admin_remarks.setText("........");
                }
                // Only "1" marks a half day. Any other value, including "0", shows "No" and leaves
                // the A.M/P.M views as the layout sets them.
                if(IsHalfday.equalsIgnoreCase("1")){
                    halfDay.setText("Yes");
                    ampmlayout.setVisibility(View.VISIBLE);
                    ampmline.setVisibility(View.VISIBLE);
                    // "1" shows A.M and "2" shows P.M. Any other meridian value leaves that text
                    // as the layout defines it.
                    if(daymaridian.equalsIgnoreCase("1")){
                        ampmtext.setText("A.M");

                    }
                    else if(daymaridian.equalsIgnoreCase("2")){
                        ampmtext.setText("P.M");

                    }
                }else{
                    halfDay.setText("No");
                }
                popupwindow.show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return approved_leave_data.size();
    }

    /**
     * An inner, non-static class, so it can reach the adapter's context for the font assets. Each
     * new holder loads both font files again.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        Typeface typeface;
        TextView aprove_leave_date, aprove_leave_type,aprove_leave_status;
        CardView card_view;
        public MyHolder(@NonNull View itemView) {
            super(itemView);
            card_view=itemView.findViewById(R.id.card_view);
            aprove_leave_date=itemView.findViewById(R.id.leave_date);
            aprove_leave_type=itemView.findViewById(R.id.leave_type);

            // One field holds two fonts in turn: the type text gets the medium font before the
            // field is replaced by the regular one for the date.
            typeface=Typeface.createFromAsset(context.getAssets(),"fonts/Roboto-Medium.ttf");
            aprove_leave_type.setTypeface(typeface);

            typeface=Typeface.createFromAsset(context.getAssets(),"fonts/Roboto-Regular.ttf");
            aprove_leave_date.setTypeface(typeface);

        }
    }
}
