/*
 * Shows a list of leave records as rows, each with an icon coloured by leave type, a date or date
 * range, and attachment, edit and delete controls. onCreateViewHolder reads the employee id,
 * company id and auth key from the local database into fields that the delete request later sends.
 * A tap on the attachment icon passes the row's document to the listener given to the constructor.
 * Edit opens ReEditLeave with the row's values as extras. Delete asks for confirmation, calls the
 * delete endpoint, and on success removes the entry from the shared list and redraws every row.
 * Many fields are rewritten on each bind, so they hold the values of the row bound last.
 */
package com.gardevio.quickhrmobileapp.Activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.gardevio.quickhrmobileapp.API.RetrofitClient;
import com.gardevio.quickhrmobileapp.Database.DatabaseHandler;
import com.gardevio.quickhrmobileapp.Pojo_Classes.DeleteLeave_Result;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Leave_Status_data;
import com.gardevio.quickhrmobileapp.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Leave_View_Adapter extends RecyclerView.Adapter<Leave_View_Adapter.MyHolder> {


    Context context;

    /**
     * The caller's list is stored by reference, so a successful delete also removes the entry from
     * the list the caller holds.
     */
    ArrayList<Leave_Status_data> leaveStatusData;

    String subclass = "leave";
    String leavesInformation = "";
    /**
     * Written on every bind, so after a scroll these hold the formatted dates of whichever row was
     * bound last, not of any row in particular.
     */
    String finaldate = null;
    String finaltodate = null;
    String remarks;
    String leavetype;
    String checkfullday;
    String date;
    String second;
    String daymaridian;
    String id;
    String leave_id1;
    String offin_liue_id;
    String url;
    /**
     * Receives attachment taps with the row's current adapter position and its document string.
     */
    private RecyclerViewClickListener mListener;
    /**
     * Only employId, companyId and authKey are assigned, in onCreateViewHolder, and they are sent
     * with each delete request.
     */
    String employId, companyId, employCode, employPassword, ipType, authKey, employ_Details;
    String stretch_id;
    /**
     * The local show_delete in onBindViewHolder shadows this field, so binding never writes to it.
     */
    Boolean show_delete;



    public Leave_View_Adapter(Context context, ArrayList<Leave_Status_data> leaveStatusData, RecyclerViewClickListener itemListener) {
        this.context = context;
        this.leaveStatusData = leaveStatusData;
        this.mListener = itemListener;
    }


    /**
     * An inner class, so it can reach the adapter's context, url and mListener. Its onClick is
     * registered only on img_attach, and only for rows whose document text is not blank.
     */
    public class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView img,img_attach, leave_date, leave_month, img_delete, img_edit, leave_type, attachment_file;
        LinearLayout delete_layout;
        Typeface typeface;
        WebView webview;
        TextView text_deletd;

        public MyHolder(View view) {
            super(view);
            img = (TextView) view.findViewById(R.id.img);
            delete_layout = (LinearLayout) view.findViewById(R.id.delete_layout);
            attachment_file = (TextView) view.findViewById(R.id.attachment_file);
            leave_date = (TextView) view.findViewById(R.id.leave_date);
            leave_type = (TextView) view.findViewById(R.id.leave_type);
            img_attach = (TextView) view.findViewById(R.id.img_attach);
            img_edit = (TextView) view.findViewById(R.id.img_edit);
            img_delete = (TextView) view.findViewById(R.id.img_delete);


            // The icon font is read from assets for each new holder. Its glyphs come from string
            // resources such as font_delete and font_edit.
            Typeface fontawesomefont1 = Typeface.createFromAsset(context.getAssets(),
                    "Flaticon.ttf");

            img_attach.setTypeface(fontawesomefont1);
            img_edit.setTypeface(fontawesomefont1);
            img_delete.setTypeface(fontawesomefont1);


            typeface = Typeface.createFromAsset(context.getAssets(),
                    "fonts/Roboto-Medium.ttf");
            leave_type.setTypeface(typeface);

        }

        @Override
        public void onClick(View view) {
            // Reads the position when the tap happens rather than at bind time, so it follows rows
            // that have moved. It also overwrites the adapter's shared url field.
            url = leaveStatusData.get(getAdapterPosition()).getDocument();
            mListener.onClick(view, getAdapterPosition(),url);
        }
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView adds the row itself. The parent is still
        // passed so that the layout parameters are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_leave_row, parent, false);

        // The database is queried each time a holder is created. The keys empid, cmpid and cmpauth
        // fill the credentials used by delete. A missing key leaves the matching field null.
        HashMap<String, String> user = new DatabaseHandler(context).getempdetails();
        Log.d("empdetails", "" + user.keySet());

        employId = user.get("empid");
        companyId = user.get("cmpid");
        authKey = user.get("cmpauth");

        MyHolder viewHolder = new MyHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {

        holder.leave_type.setText(leaveStatusData.get(position).getLeaveTypeId());

        leaveStatusData.get(position).getDocument();

        leaveStatusData.get(position).getStatus();

        leaveStatusData.get(position).getFromDate();

        String date1 = leaveStatusData.get(position).getFromDate();

        String toDate = leaveStatusData.get(position).getToDate();

        remarks = leaveStatusData.get(position).getRemarks();

        leavetype = leaveStatusData.get(position).getLeaveTypeId();

        checkfullday = leaveStatusData.get(position).getIsHalfday();

        daymaridian = leaveStatusData.get(position).getDayMeridian();

        leave_id1 = leaveStatusData.get(position).getId();

        offin_liue_id = leaveStatusData.get(position).getOffinlieuId();

        leaveStatusData.get(position).getLeaveTypeId();


        Boolean Deletee = leaveStatusData.get(position).getDeleteStatus();
        Boolean editStatus = leaveStatusData.get(position).getEditStatus();

        Typeface fontawesomefont = Typeface.createFromAsset(context.getAssets(),
                "Flaticon.ttf");

        String type = leaveStatusData.get(position).getLeaveTypeId();
        String applied_type = leaveStatusData.get(position).getAppliedType();


        // A true value hides delete_layout with INVISIBLE, which keeps its space in the row. False
        // shows it.
        Boolean show_delete = leaveStatusData.get(position).getShowDelete();
        leaveStatusData.get(position).getStatus();
        String leaveId = leaveStatusData.get(position).getLeaveId();


        if(show_delete){
            holder.delete_layout.setVisibility(View.INVISIBLE);
        }else{
            holder.delete_layout.setVisibility(View.VISIBLE);

        }
        // The first matching branch wins. Annual and Medical are checked before leave id "5", so
        // those types keep their own colour even when their leave id is "5". If no branch matches,
        // the icon text is cleared, so a recycled row shows no icon from its last bind.
        if (type.equalsIgnoreCase("Annual")) {

            holder.img.setText(R.string.font_claims_approved);
            holder.img.setTypeface(fontawesomefont);
            holder.img.setTextColor(Color.parseColor("#7aa13f"));


        } else if (type.equalsIgnoreCase("Medical")){
            holder.img.setText(R.string.font_claims_approved);
            holder.img.setTypeface(fontawesomefont);
            holder.img.setTextColor(Color.parseColor("#856C58"));
        }
        else if(leaveId.equalsIgnoreCase("5") ){
            holder.img.setText(R.string.font_claims_approved);
            holder.img.setTypeface(fontawesomefont);
            holder.img.setTextColor(Color.parseColor("#28736E"));
        }
        else if (type.equalsIgnoreCase("Childcare")) {
            holder.img.setText(R.string.font_claims_approved);
            holder.img.setTypeface(fontawesomefont);
            holder.img.setTextColor(Color.parseColor("#b35589"));
        }
        else if (type.equalsIgnoreCase("Off In Lieu")) {
            holder.img.setText(R.string.font_claims_approved);
            holder.img.setTypeface(fontawesomefont);
            holder.img.setTextColor(Color.parseColor("#83539f"));
        }
        else if (type.equalsIgnoreCase("Hospitalisation")) {
            holder.img.setText(R.string.font_claims_approved);
            holder.img.setTypeface(fontawesomefont);
            holder.img.setTextColor(Color.parseColor("#856C58"));
        }
        else if (type.equalsIgnoreCase("Adoption")) {
            holder.img.setText(R.string.font_claims_approved);
            holder.img.setTypeface(fontawesomefont);
            holder.img.setTextColor(Color.parseColor("#b35589"));
        }
        else if (type.equalsIgnoreCase("Paternity")) {
            holder.img.setText(R.string.font_claims_approved);
            holder.img.setTypeface(fontawesomefont);
            holder.img.setTextColor(Color.parseColor("#7aa13f"));
        }
        else if (type.equalsIgnoreCase("Maternity")) {
            holder.img.setText(R.string.font_claims_approved);
            holder.img.setTypeface(fontawesomefont);
            holder.img.setTextColor(Color.parseColor("#856C58"));
        }
        else if (type.equalsIgnoreCase("Shared Parental")) {
            holder.img.setText(R.string.font_claims_approved);
            holder.img.setTypeface(fontawesomefont);
            holder.img.setTextColor(Color.parseColor("#b35589"));
        }

        else if (type.equalsIgnoreCase("Unpaid Infant care")) {
            holder.img.setText(R.string.font_claims_approved);
            holder.img.setTypeface(fontawesomefont);
            holder.img.setTextColor(Color.parseColor("#7aa13f"));
        }
        else if (type.equalsIgnoreCase("National Service")) {
            holder.img.setText(R.string.font_claims_approved);
            holder.img.setTypeface(fontawesomefont);
            holder.img.setTextColor(Color.parseColor("#b35589"));
        }

        else if (type.equalsIgnoreCase("AL/Emergency")) {
            holder.img.setText(R.string.font_claims_approved);
            holder.img.setTypeface(fontawesomefont);
            holder.img.setTextColor(Color.parseColor("#7aa13f"));
        }

        else if (type.equalsIgnoreCase("Test L_Minutes")) {
            holder.img.setText(R.string.font_claims_approved);
            holder.img.setTypeface(fontawesomefont);
            holder.img.setTextColor(Color.parseColor("#856C58"));
        }
        else if (type.equalsIgnoreCase("Test Hour'ly")) {
            holder.img.setText(R.string.font_claims_approved);
            holder.img.setTypeface(fontawesomefont);
            holder.img.setTextColor(Color.parseColor("#7aa13f"));
        }
        else {
            holder.img.setText("");
        }


        // A new pair of formatters is made per bind. sdf reads year/month/day text and sdf2 writes
        // day/month/year, so the year moves from the front to the end.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        final SimpleDateFormat sdf2 = new SimpleDateFormat("dd/MM/yyyy");

        // finaldate and finaltodate are fields. A date that fails to parse is shown as this row
        // received it.
        finaldate = date1;
        finaltodate = toDate;
        try {
            // The from date is assigned before the to date is parsed. If only the to date fails,
            // the from date shows reformatted and the to date shows as received.
            finaldate = sdf2.format(sdf.parse(date1));
            finaltodate = sdf2.format(sdf.parse(toDate));

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Applied type "1" shows a single date. Any other value shows "from - to", and the edit
        // handler below splits that same text.
        if(applied_type.equalsIgnoreCase("1")){
            holder.leave_date.setText(finaldate);
        }else{
            holder.leave_date.setText(finaldate + " - " + finaltodate);
        }

        // Both branches set the delete glyph. Only colour and enabled state differ, red when the
        // record allows deletion and pale grey when it does not.
        if (Deletee) {
            holder.img_delete.setEnabled(true);
            holder.img_delete.setText(R.string.font_delete);
            holder.img_delete.setTypeface(fontawesomefont);
            holder.img_delete.setTextColor(Color.parseColor("#FF0000"));

        } else {
            holder.img_delete.setEnabled(false);
            holder.img_delete.setText(R.string.font_delete);
            holder.img_delete.setTypeface(fontawesomefont);
            holder.img_delete.setTextColor(Color.parseColor("#e6d6d6"));

        }

        // The listener is attached whatever the delete flag says. position is the value this row
        // was bound with.
        holder.img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                System.out.println("leaveStatusData "+leaveStatusData.get(position).getId());
                System.out.println("leaveStatusData "+leaveStatusData.get(position).getFromDate());

                // Only the confirm button sends the request. Cancel just closes the dialog.
                new SweetAlertDialog(view.getContext(), 4)
                        .setTitleText("Delete Leave?")
                        .setConfirmText("Yes")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismissWithAnimation();
                                try {

                                    // The record is captured before the asynchronous call. The
                                    // callback then removes this object by equality, whatever
                                    // position it holds by the time the response arrives.
                                    final Leave_Status_data item = leaveStatusData.get(position);
                                    // The response type also serves as the request body: employee
                                    // id, company id, auth key, the record's id and its
                                    // off-in-lieu id.
                                    DeleteLeave_Result status = new DeleteLeave_Result(
                                            employId,
                                            companyId,
                                            authKey,
                                            leaveStatusData.get(position).getId(),
                                            leaveStatusData.get(position).getOffinlieuId()
                                    );
                                    // enqueue returns at once. Retrofit on Android runs onResponse
                                    // or onFailure on the main thread, which is why they can touch
                                    // views and show toasts directly.
                                    RetrofitClient.getInstance().getMyApi().getdeleteleave(status)
                                            .enqueue(new Callback<DeleteLeave_Result>() {
                                                @Override
                                                public void onResponse(Call<DeleteLeave_Result> call, Response<DeleteLeave_Result> response) {
                                                    System.out.println("leaveStatusData11 "+item.getId());
                                                    System.out.println("leaveStatusData11 "+item.getFromDate());

                                                    try {
                                                        // A delete counts as successful only when the body's
                                                        // code is 200 and its status is "success", in any
                                                        // case. A null body, as on an HTTP error, throws
                                                        // inside this try and ends in the "NetWork Issue"
                                                        // toast.
                                                        if (response.body().getCode() == 200 && response.body().getStatus().equalsIgnoreCase("success")) {
                                                            // Hides the row's delete controls at once, before
                                                            // the full redraw below.
                                                            holder.delete_layout.setVisibility(View.INVISIBLE);
                                                            Toast.makeText(context, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();

                                                            // item is the entry captured when the delete was
                                                            // confirmed.
                                                            leaveStatusData.remove(item);


                                                            // Rebinds every row. This also refreshes the
                                                            // position captured by each row's listeners after
                                                            // the list has shrunk.
                                                            notifyDataSetChanged();
                                                        } else {
                                                            Toast.makeText(context, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                                        }
                                                    }

                                                    catch (Exception e){
                                                        e.printStackTrace();
                                                        Toast.makeText(context, "NetWork Issue", Toast.LENGTH_SHORT).show();
                                                    }
                                                }

                                                @Override
                                                public void onFailure(Call<DeleteLeave_Result> call, Throwable t) {
                                                    // Reached on transport failures such as no
                                                    // connection, not on server-side refusals, which
                                                    // arrive in onResponse.
                                                    Toast.makeText(context, "U Can't Delete", Toast.LENGTH_SHORT).show();
                                                }
                                            });
                                }

                                catch (Exception e){
                                    // Catches exceptions raised while building or enqueuing the
                                    // request, before any network response.
                                    e.printStackTrace();
                                    Toast.makeText(context, "NetWork Issue", Toast.LENGTH_SHORT).show();
                                }

                            }
                        })

                        .setCancelButton("No", new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismissWithAnimation();
                            }
                        })

                        .show();

            }

        });

        // Shared fields again: each bind overwrites them with this row's id and document.
        id = leaveStatusData.get(position).getId();
        url = leaveStatusData.get(position).getDocument();

        holder.attachment_file.setText(leaveStatusData.get(position).getDocument());

        // The attach icon shows, with the holder as its click handler, only when the document text
        // is non-empty after trimming. Otherwise it is hidden but keeps its space.
        if ((holder.attachment_file.getText() != null) && (!(holder.attachment_file.getText().toString().trim().length() == 0))) {
            holder.img_attach.setVisibility(View.VISIBLE);
            holder.img_attach.setOnClickListener(holder);
        } else {
           holder.img_attach.setVisibility(View.INVISIBLE);
        }

        // A listener is set only while edit is allowed. The disabled branch changes just the look
        // of the icon.
        if (editStatus) {

            holder.img_edit.setEnabled(true);
            holder.img_edit.setText(R.string.font_edit);
            holder.img_edit.setTypeface(fontawesomefont);
            holder.img_edit.setTextColor(Color.parseColor("#1c7cbf"));


            holder.img_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String getDate, getDate1;
                    // Reads the applied type again at tap time to decide whether the shown text
                    // holds one date or two.
                    String apply_full = leaveStatusData.get(position).getAppliedType();
                    if (!apply_full.equalsIgnoreCase("1")) {
                        // the shown text is "from - to"
                        String getholderdate = holder.leave_date.getText().toString();
                        // Splits on the hyphen, so "A - B" yields "A " and " B". The spaces are
                        // trimmed when the extras are put.
                        String[] splitdate = getholderdate.split("-");
                        getDate = splitdate[0];
                        getDate1 = splitdate[1];
                    } else {
                        getDate = holder.leave_date.getText().toString();
                        getDate1 = getDate;
                    }
                    // The extras copy the row's values for ReEditLeave. "leaveid" carries getId(),
                    // while "leave_id1" carries getLeaveId().
                    Intent in = new Intent(context, ReEditLeave.class);
                    in.putExtra("Datefrom", getDate.trim().toString());
                    in.putExtra("Dateto", getDate1.trim().toString());
                    in.putExtra("leaveid", leaveStatusData.get(position).getId());
                    in.putExtra("ishalfday", leaveStatusData.get(position).getIsHalfday());
                    in.putExtra("day", leaveStatusData.get(position).getDayMeridian());
                    in.putExtra("TypeID", leaveStatusData.get(position).getLeaveTypeId());
                    in.putExtra("leave_id1", leaveStatusData.get(position).getLeaveId());
                    in.putExtra("remarks", leaveStatusData.get(position).getRemarks());
                    in.putExtra("offinleave_id", leaveStatusData.get(position).getOffinlieuId());
                    in.putExtra("offin_leavename", leaveStatusData.get(position).getEventName());
                    in.putExtra("stretch_id", leaveStatusData.get(position).getStretch());
                    in.putExtra("no_of_days", leaveStatusData.get(position).getNoOfDaysApplied());
                    in.putExtra("apply_type", leaveStatusData.get(position).getAppliedType());
                    in.putExtra("apply_hours", leaveStatusData.get(position).getAppliedHours());
                    in.putExtra("apply_minutes", leaveStatusData.get(position).getAppliedMinutes());
                    in.putExtra("document", leaveStatusData.get(position).getDocument());
                    in.putExtra("expiry_date_label", leaveStatusData.get(position).getExpiryDateLabel());
                    in.putExtra("expiry_date",leaveStatusData.get(position).getExpiryDate());
                    // Started from the clicked view's context rather than the adapter's, so the
                    // launch comes from the context that holds the row.
                    view.getContext().startActivity(in);
                }
            });
        } else {

            // Shows the same glyph in pale grey and disabled.
            holder.img_edit.setEnabled(false);
            holder.img_edit.setText(R.string.font_edit);
            holder.img_edit.setTypeface(fontawesomefont);
            holder.img_edit.setTextColor(Color.parseColor("#e6d6d6"));

        }


    }


    @Override
    public int getItemCount() {
        // Follows the shared list directly, so it drops by one after each successful delete and
        // the notifyDataSetChanged that follows.
        return leaveStatusData.size();
    }
}
