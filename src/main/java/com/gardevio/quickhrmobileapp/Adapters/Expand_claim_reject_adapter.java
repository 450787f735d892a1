/*
 * Binds a list of rejected claims to expandable RecyclerView rows, each showing the claim type,
 * the period converted from yyyy/MM/dd to dd/MM/yyyy, remarks, amounts, and optional GST, project
 * and custom rows. onCreateViewHolder inflates a row, and its Viewholder finds the views and sets
 * their fonts once; onBindViewHolder then fills the row from the list entry at its position.
 * Tapping a row's name bar stores that position in the static currentPosition and rebinds every
 * row, so one row's detail section is open at a time. The edit button starts UpdateClaimActivity
 * with the row's claim fields as intent extras.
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

import com.gardevio.quickhrmobileapp.Activitys.Rejected_Claims;
import com.gardevio.quickhrmobileapp.Activitys.UpdateClaimActivity;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Rejected_Claim_Data;
import com.gardevio.quickhrmobileapp.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class Expand_claim_reject_adapter extends RecyclerView.Adapter<Expand_claim_reject_adapter.Viewholder> {
    /**
     * Loads fonts and animations and starts the edit activity; the constructor sets it from the
     * Rejected_Claims activity.
     */
    Context context;
    /**
     * Static, so the expanded position is shared by every instance of this adapter and outlives
     * any one adapter. It starts at 0, which opens the first row until a row is tapped.
     */
    private static int currentPosition;
    /**
     * Read by position in every bind and click, and getItemCount returns its size, so changes to
     * the list must be followed by a notify call.
     */
    ArrayList<Rejected_Claim_Data> rejected_claim_data;
    /**
     * ds2 and formatetodate hold the from and to dates of the row being bound, and each bind
     * overwrites them.
     */
    String ds2 = null;
    String formatetodate=null;
    /**
     * is_fixed is reassigned from each entry during bind; as a Boolean it is unboxed in the if
     * test, so getFixed must not return null.
     */
    Boolean gststatus,is_fixed;

    public Expand_claim_reject_adapter(Rejected_Claims rejected_claims, ArrayList<Rejected_Claim_Data> rejected_claim_data) {
this.context=rejected_claims;
this.rejected_claim_data=rejected_claim_data;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_claim_rejected_list, parent, false);
        return new Viewholder(view);
    }

    /**
     * Caches a row's views and applies the bold, regular and icon typefaces once per inflated row,
     * so binding only sets text and visibility. It is an inner class because it reads the
     * adapter's context for the assets.
     */
    public class Viewholder extends RecyclerView.ViewHolder{
        TextView claim_Name,text_project,text_custom,gst_amount,text_admin_remarks,text_emp_remarks,claim_amount,claims_edit_btn,claim_period, type_amount,emp_remarks,admin_remarks,text_project_type,text_custom_type;
        LinearLayout linear_namerow,custom_type_linear,project_type_linear;
        LinearLayout linearLayout;

        Typeface typefacebold, fontAwesomeFont, typefaceregular;
        public Viewholder(@NonNull View itemView) {
            super(itemView);
            custom_type_linear = itemView.findViewById(R.id.custom_type_linear);
            project_type_linear = itemView.findViewById(R.id.project_type_linear);
            linearLayout = itemView.findViewById(R.id.linearLayout);
            linear_namerow = itemView.findViewById(R.id.linear_namerow);
            claims_edit_btn = itemView.findViewById(R.id.claims_edit_btn);
            claim_Name = itemView.findViewById(R.id.textViewName);
            claim_period = itemView.findViewById(R.id.calim_date_aprove);
            emp_remarks = itemView.findViewById(R.id.emp_remarks);
            text_emp_remarks = itemView.findViewById(R.id.text_emp_remarks);
            text_project_type = itemView.findViewById(R.id.text_project_type);
            text_custom_type = itemView.findViewById(R.id.text_custom_type);
            text_project = itemView.findViewById(R.id.text_project);
            text_custom = itemView.findViewById(R.id.text_custom);
            gst_amount = itemView.findViewById(R.id.gst_amount);
            admin_remarks = itemView.findViewById(R.id.admin_remarks);
            text_admin_remarks = itemView.findViewById(R.id.text_admin_remarks);

            claim_amount= itemView.findViewById(R.id.claim_amount);
            type_amount = itemView.findViewById(R.id.type_amount);

            // Typefaces are created from assets each time a Viewholder is constructed, which is
            // once per inflated row, not once per bind.
            typefacebold = Typeface.createFromAsset(context.getAssets(), "fonts/SF-UI-Display-Bold.otf");
            typefaceregular = Typeface.createFromAsset(context.getAssets(), "fonts/SF-UI-Display-Regular.otf");

          claim_Name.setTypeface(typefacebold);
            type_amount.setTypeface(typefaceregular);
            text_emp_remarks.setTypeface(typefacebold);
            text_admin_remarks.setTypeface(typefacebold);
            claim_amount.setTypeface(typefacebold);
            text_project.setTypeface(typefacebold);
            text_custom.setTypeface(typefacebold);

            gst_amount.setTypeface(typefaceregular);
            claim_period.setTypeface(typefaceregular);
            admin_remarks.setTypeface(typefaceregular);
            emp_remarks.setTypeface(typefaceregular);
            // The edit button's text is drawn with the Flaticon font, so its characters render as
            // an icon glyph.
            fontAwesomeFont = Typeface.createFromAsset(context.getAssets(),"Flaticon.ttf");
            claims_edit_btn.setTypeface(fontAwesomeFont);


        }
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder holder, final int position) {
        holder.claim_Name.setText(rejected_claim_data.get(position).getClaimTypeId());
        String fromDate = rejected_claim_data.get(position).getFromDate();
        String toDate = rejected_claim_data.get(position).getToDate();

        String inputPattern1 = "yyyy/MM/dd";
        String outputPattern = "dd/MM/yyyy";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern1);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
        Date date = null;
        Date date1 = null;
        // Both fields start as the raw strings, and the formatted values are assigned only after
        // both parses succeed. If either parse throws, both dates are shown exactly as received.
        ds2 = fromDate;
        formatetodate = toDate;
        try {
            date = inputFormat.parse(fromDate);
            date1 = inputFormat.parse(toDate);

            ds2 = outputFormat.format(date);
            formatetodate = outputFormat.format(date1);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Keep this row's dates; the fields are overwritten when other rows bind
        final String fromDateText = ds2;
        final String toDateText = formatetodate;
        holder.claim_period.setText(ds2+" - "+formatetodate);

holder.emp_remarks.setText(rejected_claim_data.get(position).getDescription());
 holder.admin_remarks.setText(rejected_claim_data.get(position).getRemarks());
        // Shows the currency code followed by the individual amount, e.g. code SGD and amount
        // 12.50 give "SGD 12.50".
        holder.claim_amount.setText(rejected_claim_data.get(position).getCode() + " " + rejected_claim_data.get(position).getInduvidualAmount());

        // The per-unit value is the total amount divided by the rejected quantity, both parsed
        // from strings, so each must be numeric text. For example, amount 50 and quantity 4 give
        // 12.5.
        String unit_rate=String.valueOf(Float.parseFloat(rejected_claim_data.get(position).getAmount())/Float.parseFloat(rejected_claim_data.get(position).getQuantity_rejected()));

    rejected_claim_data.get(position).getCode();
    is_fixed=rejected_claim_data.get(position).getFixed();
    String rate=rejected_claim_data.get(position).getRate();

    String s_amount=rejected_claim_data.get(position).getAmount();
    rejected_claim_data.get(position).getInduvidualAmount();

    String quantity=rejected_claim_data.get(position).getQuantity_rejected();


        // Fixed claims show the derived unit value and the quantity to two decimals, e.g. unit
        // 12.5 and quantity 4 give "Fixed Amount : 12.50, Qty: 4.00". Other claims show the raw
        // rate and amount strings without formatting.
        if (is_fixed) {
            double inputValue = Double.parseDouble(unit_rate);
            String formattedValue = String.format("%.2f", inputValue);

            double inputQuantity = Double.parseDouble(quantity);
            String formattedQuantity = String.format("%.2f", inputQuantity);

            holder.type_amount.setText("Fixed Amount" + " : " + formattedValue + ", Qty: "+formattedQuantity);
        }else{

            holder.type_amount.setText("Rate"+" :  " +rate+", SGD: "+s_amount);

        }

        // The GST line is hidden only when the text equals "0.00", ignoring case; any other text
        // shows it. Both branches set visibility because a recycled holder keeps whatever the
        // previous row set.
        if (!rejected_claim_data.get(position).getGst_amount().equalsIgnoreCase("0.00")){

            holder.gst_amount.setVisibility(View.VISIBLE);
            holder.gst_amount.setText("GST"+" :  " + rejected_claim_data.get(position).getGst_amount());
        } else {
            holder.gst_amount.setVisibility(View.GONE);
        }

        String project_name = rejected_claim_data.get(position).getProject_name();
        // An empty project name hides the project row.
        if(!project_name.equalsIgnoreCase("")){
            holder.project_type_linear.setVisibility(View.VISIBLE);
            holder.text_project_type.setText(project_name);

        } else {
            holder.project_type_linear.setVisibility(View.GONE);
        }
        // The custom section is hidden first and shown only when the entry asks for custom display
        // and has a non-empty custom name. That way a recycled row does not keep showing the
        // previous row's custom section.
        boolean custom_display_b = rejected_claim_data.get(position).getCustomDisplay();

        holder.custom_type_linear.setVisibility(View.GONE);
        if (custom_display_b){
            String customName = rejected_claim_data.get(position).getCustomName();
            if(!customName.equalsIgnoreCase("")){
                holder.custom_type_linear.setVisibility(View.VISIBLE);
                holder.text_custom.setText(""+rejected_claim_data.get(position).getLabelName());
                holder.text_custom_type.setText(""+rejected_claim_data.get(position).getCustomName());

            }
        }


        // Only the row whose position equals currentPosition shows its detail section. The
        // slide-down animation is started in both branches, including on a section that was just
        // hidden.
        if (currentPosition == position) {
            Animation slideDown = AnimationUtils.loadAnimation(context, R.anim.slidedown);
            holder.linearLayout.setVisibility(View.VISIBLE);
            holder.linearLayout.startAnimation(slideDown);
        } else {
            Animation slideDown = AnimationUtils.loadAnimation(context, R.anim.slidedown);
            holder.linearLayout.setVisibility(View.GONE);
            holder.linearLayout.startAnimation(slideDown);
        }

        // The click handler captures the bind-time position. notifyDataSetChanged rebinds all
        // rows, so the previously open row collapses and this one opens.
        holder.linear_namerow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                currentPosition=position;
notifyDataSetChanged();

            }
        });

        // Sends the row's formatted dates from the finals captured above, along with the entry's
        // other fields, which are read from the list by the captured position when the button is
        // clicked.
        holder.claims_edit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent editclaims = new Intent(context, UpdateClaimActivity.class);
                editclaims.putExtra("fromdate", fromDateText);
                editclaims.putExtra("todate",toDateText);
                editclaims.putExtra("claim_type",rejected_claim_data.get(position).getClaimTypeId());
                editclaims.putExtra("amount",rejected_claim_data.get(position).getInduvidualAmount());
                editclaims.putExtra("id_claim",rejected_claim_data.get(position).getId());
                editclaims.putExtra("cliam_rate",rejected_claim_data.get(position).getRate());
                editclaims.putExtra("cliam_remarks",rejected_claim_data.get(position).getDescription());
                editclaims.putExtra("Curency_id",rejected_claim_data.get(position).getCurrency());
                editclaims.putExtra("is_fixed",rejected_claim_data.get(position).getFixed());
                editclaims.putExtra("quantity",rejected_claim_data.get(position).getQuantity_rejected());
                editclaims.putExtra("show_quantity",rejected_claim_data.get(position).getShow_qty());
                editclaims.putExtra("project_type",rejected_claim_data.get(position).getProject_type());
                editclaims.putExtra("project_name",rejected_claim_data.get(position).getProject_name());
                editclaims.putExtra("gst_status",rejected_claim_data.get(position).getGst_status());
                editclaims.putExtra("gst_amount",rejected_claim_data.get(position).getGst_amount());
                // This extra is the string form of getGstEditStatus, so that value must not be
                // null when the button is clicked.
                editclaims.putExtra("gst_edit_status",rejected_claim_data.get(position).getGstEditStatus().toString());
                editclaims.putExtra("type",rejected_claim_data.get(position).getType());
                editclaims.putExtra("available_amount",rejected_claim_data.get(position).getAvailableAmount());
                editclaims.putExtra("applied_amount",rejected_claim_data.get(position).getAppliedAmount());
                editclaims.putExtra("approved_amount",rejected_claim_data.get(position).getApprovedAmount());
                editclaims.putExtra("pending_amount",rejected_claim_data.get(position).getPendingAmount());
                editclaims.putExtra("rejected_amount",rejected_claim_data.get(position).getRejectedAmount());
                editclaims.putExtra("customId",rejected_claim_data.get(position).getCustomId());
                editclaims.putExtra("customName",rejected_claim_data.get(position).getCustomName());
                editclaims.putExtra("labelName",rejected_claim_data.get(position).getLabelName());
                editclaims.putExtra("customdisplay_b",rejected_claim_data.get(position).getCustomDisplay());
                context.startActivity(editclaims);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Row count follows the backing list directly.
        return rejected_claim_data.size();
    }

}
