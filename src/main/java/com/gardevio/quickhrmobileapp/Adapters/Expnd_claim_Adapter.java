/*
 * Fills a RecyclerView of claim rows for the approve-claims screen, each row with a collapsible
 * detail section. onCreateViewHolder inflates list_layout_claims, and the Viewholder looks up its
 * views and sets their fonts once. onBindViewHolder copies one Approve_claims_Data into those
 * views: it reformats the dates, derives a per-unit amount for fixed claims, and hides the GST,
 * project and custom rows when they have nothing to show. The static currentPosition is the single
 * index whose details are open. A tap on a name row stores that row's index and rebinds every row
 * through notifyDataSetChanged.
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

import com.gardevio.quickhrmobileapp.Activitys.Approve_claims;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Approve_claims_Data;
import com.gardevio.quickhrmobileapp.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class Expnd_claim_Adapter extends RecyclerView.Adapter<Expnd_claim_Adapter.Viewholder> {

    /**
     * Set from the constructor's activity and used to load the slide animation and, from the inner
     * Viewholder, the font assets.
     */
    private android.content.Context context;
    /**
     * This is the caller's own list object, not a copy, so the caller's later edits appear only
     * after a notify call.
     */
    ArrayList<Approve_claims_Data> approve_claims_data;
    /**
     * Holds only the row currently being bound and carries nothing from one row to the next.
     */
    Boolean is_fixed,gststatus;
    /**
     * Because it is static, it is shared by every instance of this adapter and outlives any one of
     * them; its default of 0 makes the first row start expanded.
     */
    private static int currentPosition;


public Expnd_claim_Adapter(Approve_claims context, ArrayList<Approve_claims_Data> approve_claims_data) {
        this.context=context;
        this.approve_claims_data = approve_claims_data;
    }

    /**
     * Inflates against the parent without attaching, so the parent's layout params apply and
     * RecyclerView adds the view itself.
     */
    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        @SuppressLint("InflateParams") View view = layoutInflater.inflate(R.layout.list_layout_claims, viewGroup,false);

        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final Viewholder viewholder, final int i) {
        viewholder.claim_Name.setText(approve_claims_data.get(i).getClaimTypeId());
        String fromdate = approve_claims_data.get(i).getFromDate();
        String todate = approve_claims_data.get(i).getToDate();
        // Dates arrive as yyyy/MM/dd and are shown as dd/MM/yyyy. A parse failure is only logged
        // and leaves that side as received.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");
        // Both texts start as the raw strings. The from date is parsed first, so a bad from date
        // leaves both sides raw, while a bad to date leaves only the to side raw.
        String fromdatetext = fromdate,todatetext = todate;
        try {
            Date date = sdf.parse(fromdate);
            fromdatetext=sdf1.format(date);
            Date date1 = sdf.parse(todate);
            todatetext=sdf1.format(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
            viewholder.claim_period.setText(fromdatetext + " - " + todatetext);

        viewholder.emp_remarks.setText(approve_claims_data.get(i).getDescription());
        viewholder.admin_remarks.setText(approve_claims_data.get(i).getRemarks());

        viewholder.claim_amount.setText(approve_claims_data.get(i).getCode() + " " + approve_claims_data.get(i).getInduvidualAmount());

        // per-unit amount for fixed-rate claims
        float indcumenttalAmout = Float.parseFloat(approve_claims_data.get(i).getAmount())/Float.parseFloat(approve_claims_data.get(i).getQuantity());

        // The quotient is computed for every row, so a non-numeric amount or quantity throws
        // NumberFormatException even on non-fixed rows. A quantity of "0" does not throw and gives
        // Infinity or NaN instead.
        String doublei = String.valueOf(indcumenttalAmout);

        String isCurrencyCodeDisplay = approve_claims_data.get(i).getCode();
        is_fixed=approve_claims_data.get(i).getIsFixed();
        String rate = approve_claims_data.get(i).getRate();
        String amount = approve_claims_data.get(i).getAmount();
        String indiamount = approve_claims_data.get(i).getInduvidualAmount();
        String qty = approve_claims_data.get(i).getQuantity();


        // Unboxing is_fixed throws on a null flag. Example: amount "30.00" and quantity "3" give
        // 10.0, shown as "Fixed Amount : 10.00, Qty: 3.00"; %.2f follows the device's default
        // locale.
        if (is_fixed == true) {
            double rate1 = Double.parseDouble(doublei);
            String rate2 = String.format("%.2f", rate1);
            double qty1 = Double.parseDouble(qty);
            String qty2 = String.format("%.2f", qty1);
            viewholder.type_amount.setText("Fixed Amount : " +  rate2 + ", Qty: "  + qty2);
        } else{
            viewholder.type_amount.setText("Rate :  " +  rate + ", SGD: " + amount);

        }

        // Only the exact string "0.00" hides the row; "0" or "0.0" still shows a GST line, and a
        // null GST amount throws.
        if(!approve_claims_data.get(i).getGstAmount().equalsIgnoreCase("0.00")){
            viewholder.gst_amount.setVisibility(View.VISIBLE);
            viewholder.gst_amount.setText("GST :  "+approve_claims_data.get(i).getGstAmount());
        } else {
            viewholder.gst_amount.setVisibility(View.GONE);
        }

        String projectName = approve_claims_data.get(i).getProjectName();


        // A null project name throws here. An empty one hides the project row.
        if(!projectName.equalsIgnoreCase("")){
            viewholder.project_type_linear.setVisibility(View.VISIBLE);
            viewholder.text_project_type.setText(projectName);
        } else {
            viewholder.project_type_linear.setVisibility(View.GONE);
        }

        // Unboxing the custom-display flag throws on null. The "" + prefix turns a null label or
        // name into the text "null".
        if(approve_claims_data.get(i).getCustomDisplay()==true){
            viewholder.custom_display.setVisibility(View.VISIBLE);
            viewholder.text_custom_lable.setText(""+approve_claims_data.get(i).getLabelName());
            viewholder.text_custom_type.setText(""+approve_claims_data.get(i).getCustomName());
        } else {
            viewholder.custom_display.setVisibility(View.GONE);
        }


        // Visibility is set in both branches because holders are recycled. Both branches replay
        // slidedown, so every notifyDataSetChanged animates all bound rows.
        if(currentPosition == i){
            Animation slideDown = AnimationUtils.loadAnimation(context, R.anim.slidedown);
            viewholder.linearLayout.setVisibility(View.VISIBLE);
            viewholder.linearLayout.startAnimation(slideDown);
        }

        else{
            Animation slideDown = AnimationUtils.loadAnimation(context, R.anim.slidedown);
            viewholder.linearLayout.setVisibility(View.GONE);
            viewholder.linearLayout.startAnimation(slideDown);
        }

        // A tap records the index this row was bound with. Tapping the open row again keeps it
        // open, since nothing resets currentPosition.
        viewholder.linear_namerow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentPosition = i;

                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return approve_claims_data.size();
    }

    /**
     * As an inner class it reads the adapter's context to reach the font assets, and each new
     * holder loads both font files again.
     */
    public class Viewholder extends RecyclerView.ViewHolder {
        TextView claim_Name, claim_period, claim_amount,type_amount,emp_remarks,admin_remarks,
                text_emp_remarks,text_admin_remarks,text_project,text_custom_lable
                ,text_custom_type,text_project_type;
        TextView gst_amount;
        LinearLayout linearLayout,linear_namerow,custom_display,project_type_linear;
        Typeface typefaceregular,typefacebold;


        public Viewholder(View view) {
            super(view);
            custom_display=view.findViewById(R.id.custom_display);
            project_type_linear=view.findViewById(R.id.project_type_linear);
            linearLayout=view.findViewById(R.id.linearLayout);
            linear_namerow=view.findViewById(R.id.linear_namerow);
            claim_Name =  view.findViewById(R.id.claim_name_aprove);
            claim_period =  view.findViewById(R.id.calim_date_aprove);
            emp_remarks =  view.findViewById(R.id.emp_remarks);
            text_emp_remarks =  view.findViewById(R.id.text_emp_remarks);
            text_project_type =  view.findViewById(R.id.text_project_type);
            text_project =  view.findViewById(R.id.text_project);
            text_custom_lable =  view.findViewById(R.id.text_custom_lable);
            text_custom_type =  view.findViewById(R.id.text_custom_type);
            gst_amount=view.findViewById(R.id.gst_amount);
            admin_remarks =  view.findViewById(R.id.admin_remarks);
            text_admin_remarks =  view.findViewById(R.id.text_admin_remarks);
            claim_amount =  view.findViewById(R.id.claim_amount);
            type_amount =  view.findViewById(R.id.type_amount);

            typefaceregular=Typeface.createFromAsset(context.getAssets(), "fonts/SF-UI-Display-Regular.otf");
            typefacebold=Typeface.createFromAsset(context.getAssets(), "fonts/SF-UI-Display-Bold.otf");

            // Headers and labels get the bold face and values the regular one. These faces persist
            // across rebinds because binding changes only text and visibility.
            claim_Name.setTypeface(typefacebold);
            type_amount.setTypeface(typefaceregular);
            text_emp_remarks.setTypeface(typefacebold);
            text_admin_remarks.setTypeface(typefacebold);
            claim_amount.setTypeface(typefacebold);
            text_project.setTypeface(typefacebold);
            text_custom_lable.setTypeface(typefacebold);
            claim_period.setTypeface(typefaceregular);
            admin_remarks.setTypeface(typefaceregular);
            emp_remarks.setTypeface(typefaceregular);
            gst_amount.setTypeface(typefaceregular);
        }
    }
}
