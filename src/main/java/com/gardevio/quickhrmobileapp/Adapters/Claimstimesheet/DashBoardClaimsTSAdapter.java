/*
 * Shows a list of daily claims-timesheet records in a RecyclerView. A null entry in the list is
 * drawn as a footer row, and tapping it opens the Claim_Total screen with the claim-amount list.
 * Each non-null entry becomes a day row with clock in/out times, break and OT hours, worked hours,
 * the day of the month and weekday, and a background colour picked from leave status, day type and
 * weekday. Row taps go through the ViewHolder, which reports the row's position and fields to the
 * supplied ClaimItemViewInterface. Both lists are stored by reference from the caller, so whatever
 * they hold at bind or click time is what is used.
 */
package com.gardevio.quickhrmobileapp.Adapters.Claimstimesheet;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gardevio.quickhrmobileapp.ClaimTimesheet.ClaimItemViewInterface;
import com.gardevio.quickhrmobileapp.ClaimTimesheet.Claim_Total;
import com.gardevio.quickhrmobileapp.Models.Claims_Datum__1;
import com.gardevio.quickhrmobileapp.Pojo_Classes.ClaimsTimesheet.ClaimAmount;
import com.gardevio.quickhrmobileapp.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class DashBoardClaimsTSAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ArrayList<Claims_Datum__1> claims_datum_addlogs;
    Context context;
    ClaimItemViewInterface itemViewInterface;
    ArrayList<ClaimAmount> claimAmountArrayList;
    /**
     * View type codes returned by getItemViewType. A null list entry maps to VIEW_TYPE_LOADING,
     * and any other entry maps to VIEW_TYPE_ITEM.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;

    public DashBoardClaimsTSAdapter(Context context, ArrayList<Claims_Datum__1> claims_datum_addlogs, ClaimItemViewInterface itemViewInterface, ArrayList<ClaimAmount> claimAmountArrayList) {

        this.context = context;
        this.claims_datum_addlogs = claims_datum_addlogs;
        this.itemViewInterface = itemViewInterface;
        this.claimAmountArrayList = claimAmountArrayList;

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflates the day-row layout for real entries and the footer layout for null entries,
        // each wrapped in its own holder class.
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_claimtimesheet, parent, false);
            return new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
            return new LoadingViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull  RecyclerView.ViewHolder holder, int position) {
        // Both holder types come through this one adapter, so the holder's class decides which
        // bind routine runs.
        if (holder instanceof ViewHolder){
            populateItemRows((ViewHolder)holder, position);
        } else if (holder instanceof LoadingViewHolder){
              showLoadingView((LoadingViewHolder)holder, position);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // The caller marks the footer position by putting null into the list. That null still
        // counts toward getItemCount.
        return claims_datum_addlogs.get(position)==null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Override
    public int getItemCount() {

        // The count includes any null footer entries, so it equals the list length.
        return claims_datum_addlogs.size();

    }

    private void showLoadingView(LoadingViewHolder viewHolder, int position) {

       // The listener reads claimAmountArrayList only when tapped, so changes made to that list
       // after binding are seen. An empty list makes the tap do nothing.
       viewHolder.claims_total.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {

               if (claimAmountArrayList.size()>0) {
                Intent intent = new Intent(context, Claim_Total.class);
                // The ArrayList is passed as a Serializable extra, so at runtime its ClaimAmount
                // elements must themselves be serializable.
                intent.putExtra("claimsamountlist", claimAmountArrayList);
                context.startActivity(intent);
               }

           }
       });

    }

    private void populateItemRows(ViewHolder viewHolder, int position) {

        // Holders are recycled, so the row listener is reset on every bind. The leave branches
        // below then keep it or clear it.
        viewHolder.itemView.setOnClickListener(viewHolder);

        viewHolder.in_time.setText(claims_datum_addlogs.get(position).getInTime());
        viewHolder.out_time.setText(claims_datum_addlogs.get(position).getOutTime());

        // A null or empty value shows the placeholder. For example, "01:00:00" is shown as "Break
        // - 01:00:00".
        if (claims_datum_addlogs.get(position).getBreakHours()!=null && !claims_datum_addlogs.get(position).getBreakHours().equalsIgnoreCase("")){
             viewHolder.break_time.setText("Break - "+claims_datum_addlogs.get(position).getBreakHours());
        }
        else{
            viewHolder.break_time.setText("Break - "+"--:--:--");
        }


        // Follows the same rule as break hours: a missing or empty value gives "OT - --:--:--".
        if (claims_datum_addlogs.get(position).getOtHours()!=null && !claims_datum_addlogs.get(position).getOtHours().equalsIgnoreCase("")){
            viewHolder.ot_time.setText("OT - "+claims_datum_addlogs.get(position).getOtHours());
        }
        else{
            viewHolder.ot_time.setText("OT - "+"--:--:--");
        }

        viewHolder.text_totalhours.setText(claims_datum_addlogs.get(position).getWorkedHours());

        //For Inactive
        if (claims_datum_addlogs.get(position).getEmpStatus().equalsIgnoreCase("Inactive")){
            // getEmpStatus() and, in the next branch, getLeaveType() are dereferenced directly, so
            // they must be non-null. An inactive row hides its time rows, map icon and leave row,
            // but keeps the click listener set above.
            viewHolder.linear_row1.setVisibility(View.GONE);
            viewHolder.linear_row2.setVisibility(View.GONE);
            viewHolder.maps_eye.setVisibility(View.GONE);
            viewHolder.linear_leavetype.setVisibility(View.GONE);
        }

        //check leaveaplied or not
        else if (!claims_datum_addlogs.get(position).getLeaveType().equalsIgnoreCase("")){
            // When a leave type is present, a half-day leave still shows the time rows and stays
            // tappable. A full-day leave shows only the leave type and is not tappable.
            boolean ishalfday = claims_datum_addlogs.get(position).getIsHalfDay();
               if (ishalfday){
                   //checkhalfday
                   viewHolder.linear_row1.setVisibility(View.VISIBLE);
                   viewHolder.linear_row2.setVisibility(View.VISIBLE);
                   viewHolder.linear_leavetype.setVisibility(View.GONE);
                   viewHolder.maps_eye.setVisibility(View.VISIBLE);
                   viewHolder.itemView.setOnClickListener(viewHolder);
               }
               else{
                   viewHolder.linear_row1.setVisibility(View.GONE);
                   viewHolder.linear_row2.setVisibility(View.GONE);
                   viewHolder.maps_eye.setVisibility(View.GONE);
                   viewHolder.linear_leavetype.setVisibility(View.VISIBLE);
                   viewHolder.leave_type.setText(claims_datum_addlogs.get(position).getLeaveType());
                   // Clearing the listener makes a full-day leave row ignore taps until a later
                   // bind sets it again.
                   viewHolder.itemView.setOnClickListener(null);
               }
        }else{
            // With no leave applied, the row shows its times and map icon and is tappable.
            viewHolder.linear_row1.setVisibility(View.VISIBLE);
            viewHolder.linear_row2.setVisibility(View.VISIBLE);
            viewHolder.linear_leavetype.setVisibility(View.GONE);
            viewHolder.maps_eye.setVisibility(View.VISIBLE);
            viewHolder.itemView.setOnClickListener(viewHolder);
        }

        //date-dd
        String date = claims_datum_addlogs.get(position).getDate();
        // The date must be in dd/MM/yyyy form. Splitting on "/" gives the day at index 0, and
        // fewer than three parts throws before any text is set.
        String[] datesplit = date.split("/");
        String dd = datesplit[0];
        String mm = datesplit[1];
        String yyyy = datesplit[2];
        viewHolder.date.setText(dd);

        //date-day
        SimpleDateFormat inputFormat = new SimpleDateFormat("dd/MM/yyyy");
        Date date2;
        try {
            // The same string is parsed as dd/MM/yyyy and reformatted as "EEE", the weekday
            // abbreviation in the default locale. If parsing fails, date_day keeps whatever text
            // it had before.
            date2 = inputFormat.parse(date);
            SimpleDateFormat outputFormat = new SimpleDateFormat("EEE");
            String goal = outputFormat.format(date2);
            viewHolder.date_day.setText(goal);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //custom_whole_day_color
        if (claims_datum_addlogs.get(position).getDay()!=null){

            //Approved
             if (claims_datum_addlogs.get(position).getLeaveStatus().equalsIgnoreCase("Approve")) {
                // These checks only run when getDay() is non-null, and the first match wins, in
                // this order: Approve, Pending, Public Holiday, Rest Day, half-day, Off Day,
                // Saturday or Sunday, then the default colour. For example, approved leave on a
                // public holiday gets the Approve colour. When getDay() is null, the background is
                // left as it was.
                viewHolder.row_linear_cts.setBackgroundColor(Color.parseColor("#EEFAD0"));

            }
            //Pending
            else if (claims_datum_addlogs.get(position).getLeaveStatus().equalsIgnoreCase("Pending")) {
                viewHolder.row_linear_cts.setBackgroundColor(Color.parseColor("#F7EEC6"));

            }
            //PublicHoliday
            else if (claims_datum_addlogs.get(position).getDayType().equalsIgnoreCase("Public Holiday")) {
                viewHolder.row_linear_cts.setBackgroundColor(Color.parseColor("#CEECFE"));

            }
            //RestDay
            else if (claims_datum_addlogs.get(position).getDayType().equalsIgnoreCase("Rest Day")) {
                viewHolder.row_linear_cts.setBackgroundColor(Color.parseColor("#FFD7D0"));

            }
            //HalfDay
            else if (claims_datum_addlogs.get(position).getIsHalfDay()) {
                viewHolder.row_linear_cts.setBackgroundColor(Color.parseColor("#B6E7CE"));

            }
            //OffDay
            else if (claims_datum_addlogs.get(position).getDayType().equalsIgnoreCase("Off Day")) {
                viewHolder.row_linear_cts.setBackgroundColor(Color.parseColor("#E8FFF2"));

            }
            else if (claims_datum_addlogs.get(position).getDay().equalsIgnoreCase("Saturday") || claims_datum_addlogs.get(position).getDay().equalsIgnoreCase("Sunday")) {
                viewHolder.row_linear_cts.setBackgroundColor(Color.parseColor("#E6E4F5"));

            } else {
                viewHolder.row_linear_cts.setBackgroundColor(Color.parseColor("#FFFFFF"));

            }
        }


        // This reads back the in-time text set earlier. If it is empty, both fields get the
        // alternate shape and the placeholder, even when an out-time exists.
        if (viewHolder.in_time.getText().equals("")){

            viewHolder.in_time.setBackground((context.getResources().getDrawable(R.drawable.in_timeshape_wite)));
            viewHolder.out_time.setBackground((context.getResources().getDrawable(R.drawable.in_timeshape_wite)));

            viewHolder.in_time.setText("--:--:--");
            viewHolder.out_time.setText("--:--:--");
        }
        else{
            viewHolder.in_time.setBackground((context.getResources().getDrawable(R.drawable.in_time_shape)));
            viewHolder.out_time.setBackground((context.getResources().getDrawable(R.drawable.in_time_shape)));
        }

    }

    /**
     * Looks up the row's views once, applies fonts to them, and serves as the row's click
     * listener, forwarding the bound record to itemViewInterface.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements  View.OnClickListener {

        LinearLayout linear_claimstotal;
        TextView clock_in_icon,clock_out_icon;
        TextView in_time,out_time;
        TextView break_time,ot_time;
        LinearLayout linear_leavetype,row_linear_cts,linear_row1,linear_row2;
        TextView date,date_day;
        TextView leave_type;
        TextView text_totalhours;
        private Typeface fontAwesomeFont;
        /**
         * This field initialiser runs before the constructor body and loads the font from the
         * adapter's context assets for every holder created.
         */
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Medium.ttf");
        ImageView maps_eye;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            maps_eye = itemView.findViewById(R.id.maps_eye);
            // The icon font is applied only to the two clock icon views.
            fontAwesomeFont = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");

            linear_claimstotal = itemView.findViewById(R.id.linear_claimstotal);

            linear_leavetype = itemView.findViewById(R.id.linear_leavetype);
            row_linear_cts = itemView.findViewById(R.id.row_linear_cts);
            linear_row1 = itemView.findViewById(R.id.linear_row1);
            linear_row2 = itemView.findViewById(R.id.linear_row2);

            leave_type = itemView.findViewById(R.id.leave_type);
            clock_in_icon = itemView.findViewById(R.id.clock_in_icon);
            clock_out_icon = itemView.findViewById(R.id.clock_out_icon);
            in_time = itemView.findViewById(R.id.in_time);
            out_time = itemView.findViewById(R.id.out_time);
            break_time=itemView.findViewById(R.id.break_time);
            ot_time=itemView.findViewById(R.id.ot_time);

            date = itemView.findViewById(R.id.date);
            date_day = itemView.findViewById(R.id.date_day);

            text_totalhours = itemView.findViewById(R.id.text_totalhours);

            clock_in_icon.setTypeface(fontAwesomeFont);
            clock_out_icon.setTypeface(fontAwesomeFont);

            in_time.setTypeface(typeface);
            out_time.setTypeface(typeface);

            text_totalhours.setTypeface(typeface);

        }

        @Override
        public void onClick(View v) {
            // NO_POSITION comes back while the item is being removed or the adapter is updating.
            // Returning here avoids calling get with an invalid index.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // The current adapter position is read again for each field, so every value comes from
            // the same list entry the user tapped.
            itemViewInterface.onClick(v,getAdapterPosition(),claims_datum_addlogs.get(getAdapterPosition()).getDate(),
                    claims_datum_addlogs.get(getAdapterPosition()).getInTime(),claims_datum_addlogs.get(getAdapterPosition()).getOutTime(),
                    claims_datum_addlogs.get(getAdapterPosition()).getBreakHours(),claims_datum_addlogs.get(getAdapterPosition()).getOtHours(),
                    claims_datum_addlogs.get(getAdapterPosition()).getWorkedHours(), claims_datum_addlogs.get(getAdapterPosition()).getClaims());
        }



    }

    /**
     * Holder for the null footer entry. It only needs the total_claims view, whose listener is set
     * in showLoadingView.
     */
    private class LoadingViewHolder extends RecyclerView.ViewHolder {

        TextView claims_total;

        public LoadingViewHolder(@NonNull View itemView) {
            super(itemView);

            claims_total = itemView.findViewById(R.id.total_claims);

        }
    }

}
