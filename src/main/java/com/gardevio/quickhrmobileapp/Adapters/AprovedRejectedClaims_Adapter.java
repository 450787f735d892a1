/*
 * Shows approved or rejected claims in a RecyclerView, each row with the claimant's name, a photo
 * loaded through Picasso and the claim's date range converted from yyyy-MM-dd to dd/MM/yyyy.
 * Tapping a row starts DetailsOfClaim with the claim's fields copied into intent extras, including
 * the date text already shown in the row. The next screen receives its data only through these
 * extras, so each key here must match the key that screen reads. The holder loads fonts through
 * the adapter's context, which the constructor sets before any holder exists.
 */
package com.gardevio.quickhrmobileapp.Adapters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gardevio.quickhrmobileapp.Activitys.Approved_Rejected_Claims;
import com.gardevio.quickhrmobileapp.Activitys.DetailsOfClaim;
import com.gardevio.quickhrmobileapp.CircularImageView2;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Approve_ClaimList;
import com.gardevio.quickhrmobileapp.R;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class AprovedRejectedClaims_Adapter extends RecyclerView.Adapter<AprovedRejectedClaims_Adapter.MyHolder>{
     Context context;
     ArrayList<Approve_ClaimList> approveClaimLists;
    /**
     * These are adapter-wide fields that are overwritten on each bind, so they hold the values of
     * the row bound last, not of any particular row.
     */
    String photo,induvidual_amount;
    SharedPreferences sharedPreferences;

    /**
     * The Approved_Rejected_Claims screen serves as the context for Picasso and for the font
     * assets.
     */
    public AprovedRejectedClaims_Adapter(Approved_Rejected_Claims context, ArrayList<Approve_ClaimList> approveClaimLists){
        this.context=context;
        this.approveClaimLists=approveClaimLists;

    }
    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.aproved_rejected_claim_row,parent,false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        holder.aprovedrejected_claims_name.setText(approveClaimLists.get(position).getEmp_name());
        String from_string=approveClaimLists.get(position).getFromDate();
        String to_string=approveClaimLists.get(position).getToDate();
        String claim_status=approveClaimLists.get(position).getStatus();
        String claimtype=approveClaimLists.get(position).getClaimTypeId();

        String description=String.valueOf(approveClaimLists.get(position).getDescription());
        String amount=approveClaimLists.get(position).getAmount();

        String claim_attachfile=String.valueOf(approveClaimLists.get(position).getDocument());
        String claimid=approveClaimLists.get(position).getId();

        String remarks=String.valueOf(approveClaimLists.get(position).getRemarks());
        // Logs each bound row's GST status under the tag "gst". String.valueOf turns a null into
        // the text "null" instead of throwing.
        Log.d("gst",String.valueOf(approveClaimLists.get(position).getGstStatus()));


        // Through String.valueOf a null photo becomes "null", which is not empty, so it takes the
        // URL branch below and not the bundled image.
        photo=String.valueOf(approveClaimLists.get(position).getPhoto());

        // An empty photo loads the bundled drawable directly. Placeholder and error use that same
        // drawable in both branches, so a failed download looks the same as having no photo.
        if(photo.equalsIgnoreCase("")){
            Picasso.with(context).load(R.drawable.quick)
                    .placeholder(R.drawable.quick)
                    .error(R.drawable.quick)
                    .into(holder.profile_aprovedrejected_claims);

        }
        else {
            Picasso.with(context).load(photo)
                    .placeholder(R.drawable.quick)
                    .error(R.drawable.quick)
                    .into(holder.profile_aprovedrejected_claims);

        }
        induvidual_amount=approveClaimLists.get(position).getInduvidualAmount();
        final String code=approveClaimLists.get(position).getCode();

        // The source pattern uses dashes, so a date sent in any other form fails to parse and is
        // shown as received.
        SimpleDateFormat sourceDateFormat=new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat targetDateFormat=new SimpleDateFormat("dd/MM/yyyy");
        String date_to_str = to_string;
        String date_from_str = from_string;
        // If the from date fails to parse, the to date is not attempted and both stay as received.
        try {
            date_from_str = targetDateFormat.format(sourceDateFormat.parse(from_string));
            date_to_str=targetDateFormat.format(sourceDateFormat.parse(to_string));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        holder.aprovedrejected_claims_txt_date.setText(date_from_str+" - "+date_to_str);
        // position is captured as final at bind time, so the extras are read from the item at that
        // index when the row is tapped.
        holder.row_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(v.getContext(),DetailsOfClaim.class);
                // First and last names are joined with a single space between them.
                i.putExtra("name",approveClaimLists.get(position).getFirstName()+" "+approveClaimLists.get(position).getLastName());
                // "fromdate" carries the whole displayed "from - to" text, because it is read back
                // from the TextView set above rather than from the item.
                i.putExtra("fromdate",holder.aprovedrejected_claims_txt_date.getText().toString());
                i.putExtra("description", approveClaimLists.get(position).getDescription());
                i.putExtra("remarks",approveClaimLists.get(position).getRemarks());
                // The individual amount goes out twice, under "one_amount" and "ind_amount", while
                // the total amount goes under "_amount".
                i.putExtra("one_amount", approveClaimLists.get(position).getInduvidualAmount());

                i.putExtra("claim_atachfile",approveClaimLists.get(position).getDocument());
                i.putExtra("claim_type",approveClaimLists.get(position).getClaimTypeId());
                i.putExtra("claim_status",approveClaimLists.get(position).getStatus());
                i.putExtra("photo",approveClaimLists.get(position).getPhoto());
                i.putExtra("claimid",approveClaimLists.get(position).getId());
                i.putExtra("code",approveClaimLists.get(position).getCode());
                i.putExtra("quantity",approveClaimLists.get(position).getQuantity());
                i.putExtra("isfixed",approveClaimLists.get(position).getIsFixed());
                i.putExtra("rate",approveClaimLists.get(position).getRate());
                i.putExtra("_amount",approveClaimLists.get(position).getAmount());
                i.putExtra("ind_amount",approveClaimLists.get(position).getInduvidualAmount());
                i.putExtra("project_name",approveClaimLists.get(position).getProjectName());
                i.putExtra("project_type", approveClaimLists.get(position).getProjectType());
                i.putExtra("gststatus",approveClaimLists.get(position).getGstStatus());
                i.putExtra("gst_amount",approveClaimLists.get(position).getGstAmount());
                i.putExtra("customId",approveClaimLists.get(position).getCustomId());
                i.putExtra("customName",approveClaimLists.get(position).getCustomName());
                i.putExtra("labelName",approveClaimLists.get(position).getLabelName());
                i.putExtra("customDisplay",approveClaimLists.get(position).getCustomDisplay());
                // Started from the tapped view's context, not from the context stored in the
                // adapter.
                v.getContext().startActivity(i);
            }
        });
    }


    @Override
    public int getItemCount() {
        return approveClaimLists.size();
    }

    /**
     * Inner class so it can reach the adapter's context. Both typefaces are loaded from assets for
     * every holder created.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        CircularImageView2 profile_aprovedrejected_claims;
        TextView aprovedrejected_claims_name,aprovedrejected_claims_txt_date;
        Typeface typefacebold,typefaceregular;
        LinearLayout row_id;
        public MyHolder(@NonNull View itemView) {
            super(itemView);
            row_id=itemView.findViewById(R.id.row_id);
            profile_aprovedrejected_claims=itemView.findViewById(R.id.profile_aprovedrejected_claim);
            aprovedrejected_claims_name=itemView.findViewById(R.id.aprovedrejected_claims_name);
            aprovedrejected_claims_txt_date=itemView.findViewById(R.id.aprovedrejected_claims_txt_date);

            typefacebold=Typeface.createFromAsset(context.getAssets(),"fonts/SF-UI-Display-Bold.otf");
            typefaceregular=Typeface.createFromAsset(context.getAssets(),"fonts/SF-UI-Display-Regular.otf");

            aprovedrejected_claims_name.setTypeface(typefacebold);
            aprovedrejected_claims_txt_date.setTypeface(typefaceregular);

        }
    }
}
