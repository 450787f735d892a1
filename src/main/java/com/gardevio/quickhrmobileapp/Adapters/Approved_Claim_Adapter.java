/*
 * Lists approved claims in a RecyclerView. Each row shows the claim type, a from–to date range
 * converted from year-first to day-first order, and the amount prefixed with its code. Tapping a
 * row's card opens a SweetAlertDialog with that claim's remarks and a single Ok button that closes
 * it. The holder applies fonts once, when the row view is created, and binding sets only the texts
 * and the click listener.
 */
package com.gardevio.quickhrmobileapp.Adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.gardevio.quickhrmobileapp.Activitys.Approve_claims;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Approve_claims_Data;
import com.gardevio.quickhrmobileapp.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class Approved_Claim_Adapter extends RecyclerView.Adapter<Approved_Claim_Adapter.MyHolder>
{
    Context context;
    ArrayList<Approve_claims_Data> approve_claims_data;
    /**
     * The context must be the Approve_claims activity. Its assets and resources supply the fonts
     * and strings used here.
     */
    public Approved_Claim_Adapter(Approve_claims context, ArrayList<Approve_claims_Data> approve_claims_data) {
        this.context=context;
        this.approve_claims_data=approve_claims_data;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.aprove_claim_row,viewGroup,false);
        return new MyHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder myHolder, final int i) {
        String currency=context.getResources().getString(R.string.us);
        String code=approve_claims_data.get(i).getCode();
        myHolder.claim_name_aprove.setText(approve_claims_data.get(i).getClaimTypeId());
        String fromdate=approve_claims_data.get(i).getFromDate();
        String todate=approve_claims_data.get(i).getToDate();
        // The raw strings are copied first, so the original text is still shown if parsing fails.
        String home = fromdate;
        String pass = todate;
        SimpleDateFormat formatFrom=null, formatTo=null;
        Date date = null;
        formatFrom = new SimpleDateFormat("yyyy/MM/dd");
        formatTo= new SimpleDateFormat("dd/MM/yyyy");
        try {
            // Both dates share one try block. If the from date fails to parse, both dates stay
            // raw. If only the to date fails, the range shows a re-formatted start and a raw end.
            date =  (Date)formatFrom.parse(fromdate);
            home=formatTo.format(date);
            date =  (Date)formatFrom.parse(todate);
            pass=formatTo.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Each date comes out day/month/year, joined by " - ".
        myHolder.calim_date_aprove.setText(home+" - "+pass);
        // The amount is prefixed by the claim's code and a space, so code "USD" with amount "120"
        // shows "USD 120".
        myHolder.txt_amout.setText(code+" "+approve_claims_data.get(i).getInduvidualAmount());
        // A new listener replaces the one left from the holder's previous row. It captures the
        // final index i, so the dialog reads the remarks for the position as it was at bind time.
        myHolder.view_card_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is built on the tapped view's context.
                new SweetAlertDialog(v.getContext(), SweetAlertDialog.CUSTOM_IMAGE_TYPE)
                        .setTitleText("Approved Claim Remarks")
                        .setContentText(""+approve_claims_data.get(i).getRemarks())
                        .setConfirmText("Ok")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismissWithAnimation();
                            }
                        })
                        .show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return approve_claims_data.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder
    {
        TextView claim_name_aprove,calim_date_aprove,txt_amout;
        Typeface typeface;
        CardView view_card_view;
        public MyHolder(@NonNull View itemView) {
            super(itemView);
            view_card_view=(CardView)itemView.findViewById(R.id.view_card_view);
            claim_name_aprove=(TextView)itemView.findViewById(R.id.claim_name_aprove);
            calim_date_aprove=(TextView)itemView.findViewById(R.id.calim_date_aprove);
            txt_amout=(TextView)itemView.findViewById(R.id.txt_amout);
            // Medium weight is applied to the claim name and amount. The date keeps the font from
            // the layout.
            typeface=Typeface.createFromAsset(context.getAssets(),"fonts/Roboto-Medium.ttf");
            claim_name_aprove.setTypeface(typeface);
            txt_amout.setTypeface(typeface);
            typeface=Typeface.createFromAsset(context.getAssets(),"fonts/Roboto-Regular.ttf");
        }
    }
}
