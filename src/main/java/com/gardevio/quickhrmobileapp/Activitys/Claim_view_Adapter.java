/*
 * Lists expense claims in a RecyclerView, one row per Claims_view_Datum__1, showing the claim
 * type, a from–to date range rewritten from year-first to day-first, and the attached document
 * path. Each row's delete and edit icons are enabled or greyed out from the record's own delete
 * and edit flags. Delete asks for confirmation, reads employee, company and auth key from the
 * "claimpreference" shared preferences, sends a delete request through RetrofitClient, and removes
 * the row on a 200 "success" reply. Edit copies the record's fields into intent extras and starts
 * UpdateClaimActivity. Tapping the attachment icon passes the row's document path to the
 * RecyclerViewClickListener given to the constructor.
 */
package com.gardevio.quickhrmobileapp.Activitys;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.gardevio.quickhrmobileapp.API.RetrofitClient;
import com.gardevio.quickhrmobileapp.Models.Claims_view_Datum__1;
import com.gardevio.quickhrmobileapp.Pojo_Classes.DeleteCliamResult;
import com.gardevio.quickhrmobileapp.R;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The list passed to the constructor is held by reference, so a successful delete removes the
 * entry from the caller's list as well.
 */
public class Claim_view_Adapter  extends RecyclerView.Adapter<Claim_view_Adapter.MyHolder> {

    Context mContext;
    SharedPreferences sharedpreferences;
    ArrayList<Claims_view_Datum__1> claimsViewData;
    String url;
    String subclass="claim";
    String second;
    File file;
    /**
     * These fields and the ones around them are filled by each onBindViewHolder call, so they
     * always hold values from the row bound most recently, not from any particular row.
     */
    String amount,rate,remarks_update,Curency_id;
    String id,ipType;
    String authKey,companyId;
    String employId;
    String employCode;
    String employ_Details;
    private RecyclerViewClickListener mListener;
    String employPassword;
    /**
     * date and todate hold the raw year-first strings of the last bound row. The edit click
     * handler also reads and overwrites them.
     */
    String date,todate,claim_type_id,id_claim;

    String ds2=null,formatetodate=null; // formatted from/to dates
    /**
     * edtid_status is overwritten with the edit flag of each row as it is bound.
     */
    Boolean edtid_status;


    /**
     * mContext is used later for fonts, shared preferences and toasts, so it must stay usable for
     * as long as the adapter is.
     */
    public Claim_view_Adapter(  Context mContext, ArrayList<Claims_view_Datum__1> claimsViewData,RecyclerViewClickListener mListener) {
        this.mContext = mContext;
        this.claimsViewData = claimsViewData;
        this.mListener = mListener;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing parent still
        // lets the row's layout params be resolved against it.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_claims_view,parent,
                        false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {

        holder.claim_Name.setText(claimsViewData.get(position).getClaimTypeId());

        claimsViewData.get(position).getStatus();

        // deleteStatus is final so the anonymous listener can capture it. It is unboxed in the if
        // below, so it must not be null.
        final Boolean deleteStatus = claimsViewData.get(position).getDeleteStatus();
        edtid_status = claimsViewData.get(position).getEditStatus();

         date = claimsViewData.get(position).getFromDate();
         claimsViewData.get(position).getFromDate();
           todate = claimsViewData.get(position).getToDate();

        claim_type_id = claimsViewData.get(position).getClaimTypeId();
        id_claim = claimsViewData.get(position).getId();
        amount=  claimsViewData.get(position).getInduvidualAmount();
        rate = claimsViewData.get(position).getRate();
        Curency_id = claimsViewData.get(position).getCurrency();
        remarks_update = String.valueOf (claimsViewData.get(position).getDescription());

        // Parsing with yyyy/MM/dd and printing with dd/MM/yyyy moves the day to the front and the
        // year to the end, keeping the month in the middle.
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy/MM/dd");
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd/MM/yyyy");
        // If parsing throws, the assignment is skipped, so ds2 and formatetodate keep whatever
        // values they held before. If only the to date fails, ds2 is new while formatetodate is
        // old.
        try {
            ds2 = outputFormat.format(inputFormat.parse(date));
            formatetodate = outputFormat.format(inputFormat.parse(todate));

        } catch (ParseException e) {
            e.printStackTrace();
        }
        id = claimsViewData.get(position).getId();
        holder.calim_date.setText(ds2+" - "+ formatetodate);

        String  document = claimsViewData.get(position).getDocument();
        holder.attachment_files.setText(claimsViewData.get(position).getDocument());

        // url, file and second come from the document path. second is the last path segment, so a
        // path ending in receipt.pdf gives receipt.pdf, and an empty path gives an empty name.
        url=document;
        file= new File(url);
        second = String.valueOf(file.getName());

        // The attach icon shows only when the document text is non-blank. INVISIBLE, unlike GONE,
        // keeps the icon's space in the row layout.
        if(holder.attachment_files.getText() == null
                || holder.attachment_files.getText().toString().trim().length() == 0) {
            holder.img_attach.setVisibility(View.INVISIBLE);

        } else {
            holder.img_attach.setVisibility(View.VISIBLE);
            // The holder itself is the listener, so the tap is routed to MyHolder.onClick.
            holder.img_attach.setOnClickListener(holder);
        }

        // A disabled view does not deliver clicks from touches, so setEnabled(false) in the else
        // branch is what blocks deletion on rows that disallow it.
        if (deleteStatus) {
            holder.img_delete.setEnabled(true);
            holder.img_delete.setImageResource (R.drawable.ic_delete_red_24dp);
            holder.img_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    new SweetAlertDialog(v.getContext(), SweetAlertDialog.CUSTOM_IMAGE_TYPE)
                            .setTitleText("Delete Claim?")
                            .setConfirmText("Yes")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener()
                            {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismissWithAnimation();
                                    // Credentials are read when the user confirms, not when the
                                    // row is bound, so the values stored most recently are used. A
                                    // missing key yields null.
                                    SharedPreferences shared = mContext.getApplicationContext().getSharedPreferences("claimpreference", Context.MODE_PRIVATE);
                                    employId = (shared.getString("Claim_employId", null));
                                    companyId = (shared.getString("Claim_companyId", null));
                                    authKey = (shared.getString("Claim_authkey", null));
                                    try {
                                        DeleteCliamResult deleteCliamResult = new DeleteCliamResult(employId, companyId, authKey, claimsViewData.get(position).getId().toString());
                                        // enqueue runs the call in the background. On Android,
                                        // Retrofit delivers onResponse and onFailure on the main
                                        // thread, so the toasts and list changes below run on the
                                        // UI thread.
                                        RetrofitClient.getInstance().getMyApi().getdeleteclaim(deleteCliamResult).enqueue(new Callback<DeleteCliamResult>() {
                                            @Override
                                            public void onResponse(Call<DeleteCliamResult> call, Response<DeleteCliamResult> response) {
                                                // On a non-successful HTTP reply, body() is null.
                                                // The calls below then throw inside this try, and
                                                // the user sees "Network Issue".
                                                try {
                                                    response.body().getStatus();
                                                    // A delete counts only when the code is 200 and the
                                                    // status is "success" in any letter case. In every
                                                    // other case the server message is shown and the
                                                    // list is left unchanged.
                                                    if (response.body().getCode() == 200 && response.body().getStatus().equalsIgnoreCase("success")) {
                                                        Toast.makeText(mContext, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                                        // remove(position) takes the row out of the shared
                                                        // list. notifyDataSetChanged then rebinds every
                                                        // visible row, so the rows after it get their new
                                                        // positions and fresh listeners.
                                                        claimsViewData.remove(position).getId();
                                                        notifyDataSetChanged();

                                                    } else {
                                                        Toast.makeText(mContext, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                                    }
                                                } catch (Exception e)
                                                {
                                                    e.printStackTrace();
                                                    Toast.makeText(mContext, "Network Issue", Toast.LENGTH_SHORT).show();

                                                }
                                            }

                                            @Override
                                            public void onFailure(Call<DeleteCliamResult> call, Throwable t) {
                                                // Retrofit reports transport errors here, such as no
                                                // connection or a reply that cannot be converted.
                                                Toast.makeText(mContext, "Network Issue", Toast.LENGTH_SHORT).show();

                                            }
                                        });

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        Toast.makeText(mContext, "Network Issue", Toast.LENGTH_SHORT).show();

                                    }
                                }
                            })
                            .setCancelButton("No", new SweetAlertDialog.OnSweetClickListener()
                            {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();
                                }
                            })

                            .show();
                }
            });
        }
        else {
            holder.img_delete.setImageResource (R.drawable.delete_gray);
            holder.img_delete.setEnabled(false);
        }

        if (edtid_status) {
            holder.img_edit.setEnabled(true);
            holder.img_edit.setImageResource (R.drawable.ic_edit);
            holder.img_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The dates are re-read and reformatted at click time because ds2 and
                    // formatetodate are shared fields that later binds overwrite.
                    date = claimsViewData.get(position).getFromDate();
                    todate = claimsViewData.get(position).getToDate();

                    SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy/MM/dd");
                    SimpleDateFormat outputFormat = new SimpleDateFormat("dd/MM/yyyy");
                    try {
                        ds2 = outputFormat.format(inputFormat.parse(date));
                        formatetodate = outputFormat.format(inputFormat.parse(todate));

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // The dates are sent already in dd/MM/yyyy form. Every other field is passed
                    // exactly as the model returns it.
                    Intent intent = new Intent(v.getContext(), UpdateClaimActivity.class);
                    intent.putExtra("fromdate", ds2);
                    intent.putExtra("todate", formatetodate);
                    intent.putExtra("claim_type", claimsViewData.get(position).getClaimTypeId());
                    intent.putExtra("amount", claimsViewData.get(position).getInduvidualAmount());
                    intent.putExtra("id_claim", claimsViewData.get(position).getId());
                    intent.putExtra("cliam_rate", claimsViewData.get(position).getRate());
                    intent.putExtra("cliam_remarks", claimsViewData.get(position).getDescription());
                    intent.putExtra("Curency_id", claimsViewData.get(position).getCurrency());
                    // Passing Boolean objects selects the Serializable overload of putExtra. A
                    // null flag is therefore stored as null instead of failing on unboxing.
                    final Boolean isFix = claimsViewData.get(position).getIsFixed();
                    final Boolean customdisplay = claimsViewData.get(position).getCustomDisplay();
                    final Boolean uploadDocReq = claimsViewData.get(position).getUploadDocReq();

                    intent.putExtra("is_fixed", isFix);
                    intent.putExtra("customdisplay_b", customdisplay);
                    intent.putExtra("uploadDocReq_b", uploadDocReq);
                    intent.putExtra("quantity", claimsViewData.get(position).getQuantity());
                    intent.putExtra("show_quantity", claimsViewData.get(position).getShowQuantity());
                    intent.putExtra("project_type", claimsViewData.get(position).getProjectType());
                    intent.putExtra("project_name", claimsViewData.get(position).getProjectName());
                    intent.putExtra("gst_amount", claimsViewData.get(position).getGstAmount());
                    intent.putExtra("gst_edit_status", claimsViewData.get(position).getGstEditStatus());
                    intent.putExtra("gst_status", claimsViewData.get(position).getGstStatus());
                    intent.putExtra("type", claimsViewData.get(position).getType());

                    intent.putExtra("available_amount", claimsViewData.get(position).getAvailableAmount());
                    intent.putExtra("applied_amount", claimsViewData.get(position).getAppliedAmount());
                    intent.putExtra("approved_amount", claimsViewData.get(position).getApprovedAmount());
                    intent.putExtra("pending_amount", claimsViewData.get(position).getPendingAmount());
                    intent.putExtra("rejected_amount", claimsViewData.get(position).getRejectedAmount());

                    intent.putExtra("customId", claimsViewData.get(position).getCustomId());
                    intent.putExtra("customName", claimsViewData.get(position).getCustomName());
                    intent.putExtra("labelName", claimsViewData.get(position).getLabelName());

                    // The activity is started from the row view's context rather than from
                    // mContext.
                    v.getContext().startActivity(intent);

                }
            });
        }

        else {
            // A disabled view does not deliver clicks from touches, so rows whose edit flag is
            // false cannot open the update screen.
            holder.img_edit.setImageResource (R.drawable.ic_edit_disable);
            holder.img_edit.setEnabled(false);
        }

    }

    @Override
    public int getItemCount() {
        // The count reads the live list, so it drops by one after each successful delete.
        return claimsViewData.size() ;
    }

    /**
     * The holder looks up the row's views once and applies the fonts. It also acts as the click
     * listener for the attach icon.
     */
    public class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        TextView claim_Name,claim_type,calim_date,attachment_files;
        Typeface typefacebold, typefaceregular;
        ImageView img_attach,img_edit,img_delete;

        public MyHolder(View view) {
            super(view);

            claim_Name = (TextView) view.findViewById(R.id.claim_name);
            calim_date = (TextView) view.findViewById(R.id.calim_date);
            img_attach = (ImageView) view.findViewById(R.id.img_attach);
            img_edit = (ImageView) view.findViewById(R.id.img_edit);
            img_delete = (ImageView) view.findViewById(R.id.img_delete);

            attachment_files = (TextView) view.findViewById(R.id.attachment_files);
            // Both typefaces are loaded from assets through the adapter's mContext, once for every
            // holder that is created.
            typefacebold = Typeface.createFromAsset(mContext.getAssets(),"fonts/SF-UI-Display-Bold.otf");
            typefaceregular = Typeface.createFromAsset(mContext.getAssets(),"fonts/SF-UI-Display-Regular.otf");
            claim_Name.setTypeface(typefacebold);
            calim_date.setTypeface(typefaceregular);
        }

        @Override
        public void onClick(View view)
        {
            // getAdapterPosition is read at click time, so the document comes from the row
            // currently shown even after deletions have shifted positions. It returns NO_POSITION
            // (-1) while the holder has no current position.
            url = claimsViewData.get(getAdapterPosition()).getDocument();
            // The listener receives the tapped view, the current position and the document path.
            mListener.onClick(view,getAdapterPosition(),url);
        }
    }

}
