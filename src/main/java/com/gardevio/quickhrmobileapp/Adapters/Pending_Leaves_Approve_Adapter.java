/*
 * Lists leave requests waiting for approval. Each row shows the employee photo, the name, and a
 * date or date range converted from yyyy-MM-dd to dd/MM/yyyy. Binding also writes several of the
 * row's fields to the "AProverejectedLeave" shared preferences, so after the list is drawn those
 * keys hold the row bound last. Tapping a row opens DetailsOfLeave with the leave fields as intent
 * extras, including the date text as shown. Each holder loads bold and regular fonts for the name
 * and the date.
 */
package com.gardevio.quickhrmobileapp.Adapters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardevio.quickhrmobileapp.Activitys.DetailsOfLeave;
import com.gardevio.quickhrmobileapp.Activitys.Pending_Approve_Leaves;
import com.gardevio.quickhrmobileapp.CircularImageView2;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Pending_Approv_Leaves_Data;
import com.gardevio.quickhrmobileapp.R;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

    public class Pending_Leaves_Approve_Adapter extends RecyclerView.Adapter<Pending_Leaves_Approve_Adapter.MyHolder> {

    Context context;
    /**
     * These are adapter fields, not locals. If parsing fails for a row, the row shows the dates
     * left over from the previous successful bind.
     */
    String ds2=null;
    String formatetodate=null;
    ArrayList<Pending_Approv_Leaves_Data> pending_approv_leaves_data;
    SharedPreferences sharedPreferences;
    /**
     * Both are overwritten on every bind. photos is what the image branch below tests.
     */
    String stretch_date,photos;


    /**
     * The context is the Pending_Approve_Leaves activity. It is used for Picasso, the preferences
     * and the font assets.
     */
    public Pending_Leaves_Approve_Adapter(Pending_Approve_Leaves pending_approve_leaves, ArrayList<Pending_Approv_Leaves_Data> pending_approv_leaves_data) {

        context=pending_approve_leaves;
        this.pending_approv_leaves_data=pending_approv_leaves_data;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.aproved_rejected_claim_row,parent,false);

        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {

        // Declared final so the click listener can capture it.
        final String name=pending_approv_leaves_data.get(position).getEmpName();
        holder.aprovedrejected_claims_name.setText(pending_approv_leaves_data.get(position).getEmpName());

        final String fromdates=pending_approv_leaves_data.get(position).getFromDate();
        final String todates=pending_approv_leaves_data.get(position).getToDate();

        final String docs=pending_approv_leaves_data.get(position).getDocument();
        final String title=pending_approv_leaves_data.get(position).getTitle();
        final String status_leave=pending_approv_leaves_data.get(position).getStatus();
        final String remaks_leave=pending_approv_leaves_data.get(position).getRemarks();
        final String id_leave=pending_approv_leaves_data.get(position).getId();
        // String.valueOf turns a null photo into the text "null". That is not empty, so such a row
        // takes the URL branch below instead of the bundled drawable.
        photos=String.valueOf(pending_approv_leaves_data.get(position).getPhoto());

        final String Day=pending_approv_leaves_data.get(position).getIsHalfday();
        final String applied_type=pending_approv_leaves_data.get(position).getAppliedType();
        stretch_date=pending_approv_leaves_data.get(position).getStretch();

        // An empty photo loads the bundled drawable. Either branch shows that same drawable while
        // loading and on error, resized to 100 by 100 pixels.
        if(photos.equalsIgnoreCase(""))
        {
            Picasso.with(context).load(R.drawable.quick1).placeholder(R.drawable.quick1).error(R.drawable.quick1).resize(100,100).into(holder.profile_aprovedrejected_leave);
        }
        else
        {
            Picasso.with(context).load(photos).placeholder(R.drawable.quick1).error(R.drawable.quick1).resize(100,100).into(holder.profile_aprovedrejected_leave);
        }
           // Every bind writes to the same keys, and commit writes to disk on the calling thread
           // before returning.
           SharedPreferences.Editor builder=context.getSharedPreferences("AProverejectedLeave",Context.MODE_PRIVATE).edit();
           builder.putString("leavetype",pending_approv_leaves_data.get(position).getTitle());
           builder.putString("docs",pending_approv_leaves_data.get(position).getDocument());
           builder.putString("status_leave",pending_approv_leaves_data.get(position).getStatus());
           builder.putString("remarks_leave",pending_approv_leaves_data.get(position).getRemarks());
           builder.putString("id_leave",pending_approv_leaves_data.get(position).getId());
           builder.commit();

           // Converts the date from year-month-day order to day/month/year order with the same
           // numbers. The formatters are created for each bind.
           SimpleDateFormat input_date=new SimpleDateFormat("yyyy-MM-dd");
           SimpleDateFormat output_date=new SimpleDateFormat("dd/MM/yyyy");

        try {
            ds2 = output_date.format(input_date.parse(fromdates));
            formatetodate=output_date.format(input_date.parse(todates));

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Applied types "1" and "2" show just the from-date; any other value shows "from - to". A
        // null applied type throws here.
        if (applied_type.equalsIgnoreCase("1") || applied_type.equalsIgnoreCase("2"))
        {
            holder.aprovedrejected_claims_txt_date.setText(ds2);
        }
        else
             {
                    holder.aprovedrejected_claims_txt_date.setText(ds2+" - "+formatetodate);
            }

        holder.row_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent in=new Intent(v.getContext(), DetailsOfLeave.class);
                in.putExtra("name",name);
                // Passes the text on screen, so the details screen gets the single date or the
                // range exactly as the row shows it.
                in.putExtra("fromdate",holder.aprovedrejected_claims_txt_date.getText().toString());
                // Sends the raw photo value, not the String.valueOf text used for the image load.
                in.putExtra("pic",pending_approv_leaves_data.get(position).getPhoto());
                in.putExtra("Day",pending_approv_leaves_data.get(position).getIsHalfday());
                in.putExtra("day_maridian",pending_approv_leaves_data.get(position).getDayMeridian());
                in.putExtra("leve_id",pending_approv_leaves_data.get(position).getId());
                in.putExtra("emp_remarks",pending_approv_leaves_data.get(position).getRemarks());
                in.putExtra("leavetitle",pending_approv_leaves_data.get(position).getTitle());
                in.putExtra("docs",pending_approv_leaves_data.get(position).getDocument());
                in.putExtra("status_leave",pending_approv_leaves_data.get(position).getStatus());
                in.putExtra("offin_leave",pending_approv_leaves_data.get(position).getEventName());
                in.putExtra("offin_leave_id",pending_approv_leaves_data.get(position).getEventId());
                in.putExtra("stretch_value",pending_approv_leaves_data.get(position).getStretch());
                in.putExtra("no_ofday_applied",pending_approv_leaves_data.get(position).getNoOfDaysApplied());
                in.putExtra("applied_type",pending_approv_leaves_data.get(position).getAppliedType());
                in.putExtra("applied_hours",pending_approv_leaves_data.get(position).getAppliedHours());
                in.putExtra("applied_minutes",pending_approv_leaves_data.get(position).getAppliedMinutes());
                in.putExtra("empid",pending_approv_leaves_data.get(position).getEmpId());

                // Starts from the tapped view's context, which is the hosting activity, so no
                // new-task flag is added.
                v.getContext().startActivity(in);
            }
        });
    }

    @Override
    public int getItemCount() {

        return pending_approv_leaves_data.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        TextView aprovedrejected_claims_name,aprovedrejected_claims_txt_date;
        CircularImageView2 profile_aprovedrejected_leave;
        LinearLayout row_id;

        Typeface typefacebold, typefaceregular;

        public MyHolder(View itemView) {
            super(itemView);

            row_id=(LinearLayout)itemView.findViewById(R.id.row_id);
            profile_aprovedrejected_leave=(CircularImageView2)itemView.findViewById(R.id.profile_aprovedrejected_claim);
            aprovedrejected_claims_name=(TextView)itemView.findViewById(R.id.aprovedrejected_claims_name);
            aprovedrejected_claims_txt_date=(TextView)itemView.findViewById(R.id.aprovedrejected_claims_txt_date);

            //Define typeface
            typefacebold = Typeface.createFromAsset(context.getAssets(), "fonts/SF-UI-Display-Bold.otf");
            // Both fonts are read from the fonts folder in the app's assets each time a holder is
            // created.
            typefaceregular = Typeface.createFromAsset(context.getAssets(), "fonts/SF-UI-Display-Regular.otf");
            aprovedrejected_claims_name.setTypeface(typefacebold);
            aprovedrejected_claims_txt_date.setTypeface(typefaceregular);


        }
    }
}
