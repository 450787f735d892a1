/*
 * Lists rejected expense claims. Each row shows the claim type, the amount with an optional GST
 * line, and a reformatted date range. Tapping the card opens a dialog with the rejection remarks.
 * Tapping the edit button starts UpdateClaimActivity, passing the claim's fields as extras. ds2
 * and formatetodate are adapter fields that every bind reuses, which is why a copy for each row is
 * taken before the click listeners are built.
 */
package com.gardevio.quickhrmobileapp.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.gardevio.quickhrmobileapp.Activitys.Rejected_Claims;
import com.gardevio.quickhrmobileapp.Activitys.UpdateClaimActivity;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Rejected_Claim_Data;
import com.gardevio.quickhrmobileapp.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class Rejected_Claim_Adapter extends RecyclerView.Adapter<Rejected_Claim_Adapter.MyHolder> {
    Context context;
    ArrayList<Rejected_Claim_Data> rejected_claim_data;

    /**
     * Working values for the converted from and to dates of the row being bound. Each bind
     * overwrites them.
     */
    String ds2  =null;
    String formatetodate=null;

    public Rejected_Claim_Adapter(Rejected_Claims rejected_claims, ArrayList<Rejected_Claim_Data> rejected_claim_data) {
        this.context=rejected_claims;
        this.rejected_claim_data=rejected_claim_data;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from( parent.getContext() ).inflate(R.layout.rejected_claim_row, parent, false);
        MyHolder myHolder = new MyHolder( itemView );
        return myHolder;

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, @SuppressLint("RecyclerView") final int position) {

        final String S_Dollar = context.getResources().getString( R.string.us );
        holder.claim_name_rejected.setText(rejected_claim_data.get(position).getClaimTypeId());


        final String code = rejected_claim_data.get( position ).getCode();
        String claimamount = rejected_claim_data.get(position).getGst_amount();
        // Only the exact string "0.00" hides the GST line. Any other text, such as "0" or "12.50",
        // adds a second line "GST <amount>" under the code and amount.
        if(!claimamount.equalsIgnoreCase( "0.00"))
        {
            holder.txt_amout_rejected.setText(code+" "+rejected_claim_data.get(position).getInduvidualAmount()+"\nGST "+rejected_claim_data.get(position).getGst_amount());
        }
        else{
            holder.txt_amout_rejected.setText(code+" "+rejected_claim_data.get(position).getInduvidualAmount());
        }

        String fromDate = rejected_claim_data.get(position).getFromDate();
         String toDate = rejected_claim_data.get(position).getToDate();
         // Dates arrive as yyyy/MM/dd and are shown as dd/MM/yyyy.
         SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
         SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");
         // The raw strings are set first, so a parse failure leaves them on screen unchanged. If
         // only the to date fails, the from date has already been converted.
         ds2 = fromDate;
         formatetodate = toDate;
         try {
            ds2=sdf1.format(sdf.parse(fromDate));
             formatetodate = sdf1.format(sdf.parse(toDate));
         } catch (ParseException e) {
             e.printStackTrace();
         }
        holder.calim_date_rejected.setText(ds2 + " - " +  formatetodate);
        // Keep this row's dates for the edit click; the fields change as other rows bind
        final String row_fromdate = ds2;
        final String row_todate = formatetodate;
        String remarks = rejected_claim_data.get( position ).getRemarks();
        String remarks_content;
        // An empty remark shows a fixed message instead of a blank dialog.
        if(remarks.equalsIgnoreCase( "" )){
            remarks_content="No remarks found";
        }else {
            remarks_content=remarks;
        }

        // The whole card opens the remarks dialog, and its confirm button closes it with the
        // library's dismiss animation.
        holder.view_card_view.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SweetAlertDialog(v.getContext(), SweetAlertDialog.CUSTOM_IMAGE_TYPE)
                        .setTitleText("Rejected Claim Remarks")
                        .setContentText(remarks_content +"")
                        .setConfirmText("Ok")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {

                            @Override
                            public void onClick(SweetAlertDialog sDialog) {

                                sDialog.dismissWithAnimation();
                            }
                        })
                        .show();



            }
        } );
        // Apart from the dates, the values are read from the list at click time, at the position
        // captured when the row was bound. The type, amounts, rate, currency, quantity, project,
        // GST and the claim totals all travel in the Intent. The receiving activity looks them up
        // by these exact key spellings, such as "cliam_rate" and "Curency_id".
        holder.claims_edit_btn.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( context, UpdateClaimActivity.class );
                intent.putExtra( "fromdate", row_fromdate );
                intent.putExtra( "todate", row_todate );
                intent.putExtra( "claim_type",rejected_claim_data.get(position).getClaimTypeId() );
                intent.putExtra( "amount",rejected_claim_data.get(position).getInduvidualAmount() );
                intent.putExtra( "id_claim",rejected_claim_data.get(position).getId() );
                intent.putExtra( "cliam_rate",rejected_claim_data.get(position).getRate() );
                intent.putExtra( "cliam_remarks",rejected_claim_data.get(position).getDescription() );
                intent.putExtra( "Curency_id",rejected_claim_data.get(position).getCurrency() );
                intent.putExtra( "is_fixed",rejected_claim_data.get(position).getFixed() );
                intent.putExtra( "quantity",rejected_claim_data.get(position).getQuantity_rejected());
                intent.putExtra( "show_quantity",rejected_claim_data.get(position).getShow_qty());
                intent.putExtra( "project_type",rejected_claim_data.get(position).getProject_type());
                intent.putExtra( "project_name",rejected_claim_data.get(position).getProject_name());
                intent.putExtra( "gst_status",rejected_claim_data.get(position).getStatus());
                intent.putExtra( "gst_amount",rejected_claim_data.get(position).getGst_amount());
                // Converted with toString, so this extra is always sent as a string.
                intent.putExtra( "gst_edit_status",rejected_claim_data.get(position).getGstEditStatus().toString());
                intent.putExtra( "type",rejected_claim_data.get(position).getType());
                intent.putExtra("available_amount",rejected_claim_data.get(position).getAvailableAmount());
                intent.putExtra("applied_amount",rejected_claim_data.get(position).getAppliedAmount());
                intent.putExtra("approved_amount",rejected_claim_data.get(position).getApprovedAmount());
                intent.putExtra("pending_amount",rejected_claim_data.get(position).getPendingAmount());
                intent.putExtra("rejected_amount",rejected_claim_data.get(position).getRejectedAmount());

                context.startActivity( intent );

            }
        } );

    }

    @Override
    public int getItemCount() {
        return rejected_claim_data.size();
    }


    public class MyHolder extends RecyclerView.ViewHolder {
        TextView claim_name_rejected;
        TextView calim_date_rejected;
        TextView txt_amout_rejected;
        TextView claims_edit_btn;
        CardView view_card_view;
        Typeface typeface,fontAwesomeFont;
        /**
         * Both fonts are loaded from assets once for each holder. Roboto Medium goes on the name
         * and amount, and Flaticon goes on the edit button text.
         */
        public MyHolder( View itemView) {
            super( itemView );
            view_card_view=(CardView)itemView.findViewById( R.id.view_card_view );
            claim_name_rejected=(TextView)itemView.findViewById( R.id.claim_name_rejected);
            calim_date_rejected=(TextView)itemView.findViewById( R.id.calim_date_rejected);
            txt_amout_rejected=(TextView)itemView.findViewById( R.id.txt_amout_rejected );
            claims_edit_btn=(TextView)itemView.findViewById( R.id.claims_edit_btn );
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Medium.ttf");
            claim_name_rejected.setTypeface(typeface);
            txt_amout_rejected.setTypeface( typeface );
            fontAwesomeFont = Typeface.createFromAsset(context.getAssets(), "Flaticon.ttf");
            claims_edit_btn.setTypeface(fontAwesomeFont);
        }
    }









    }
