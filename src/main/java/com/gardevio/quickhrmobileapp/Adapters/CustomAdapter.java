/*
 * Fills a calendar list with events whose type is leaves, birthday, tasks or holidays. A
 * ViewHolder stored in each row's tag lets a recycled row skip the view lookups. Each bind reads
 * the item's photo, dates, title, status and type. It formats dates from yyyy-MM-dd to an
 * upper-cased dd-MMM, colours the status, and shows an edit icon only when the item's action is
 * "edit". Tapping that icon passes the item's task id, status, title, employee remarks and action
 * to the Taskinterface listener given to the constructor.
 */
package com.gardevio.quickhrmobileapp.Adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.gardevio.quickhrmobileapp.Activitys.Taskinterface;
import com.gardevio.quickhrmobileapp.Activitys.TooltipWindow2;
import com.gardevio.quickhrmobileapp.Models.Calendar_Datum__1;
import com.gardevio.quickhrmobileapp.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class CustomAdapter extends ArrayAdapter<Calendar_Datum__1> {
    private ArrayList<Calendar_Datum__1> calendar_event_data;
    Context mContext;
    AlertDialog dialogBuilder;
    TooltipWindow2 tipWindow2;
    Typeface fontAwesomeFont;
    Typeface typeface,typefacebold;
    int pos;
    /**
     * title, task_status and the three preference values are rewritten on every getView, so they
     * hold the last bound row's values and are not per-row state.
     */
    String id,status,employeid,companyid,authkey,title;
    String taskid,task_status,ishalfday;
    SharedPreferences shared;
    private Taskinterface mListener;

    /**
     * super receives the same list and row layout, so ArrayAdapter's getCount and getItem follow
     * this list.
     */
    public CustomAdapter(ArrayList<Calendar_Datum__1> calendar_event_data_List, Context context, final Taskinterface mListener) {
        super(context, R.layout.calendar_row, calendar_event_data_List);

        this.calendar_event_data = calendar_event_data_List;
        mContext = context;
        this.mListener = mListener;

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {


        final ViewHolder holder;
        Typeface.createFromAsset(mContext.getAssets(), "Flaticon.ttf");

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.calendar_row, parent, false);
            // Fonts are loaded only when a new row is inflated, and are kept in adapter fields
            // that all rows share.
            typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/SF-UI-Display-Regular.otf");
            typefacebold = Typeface.createFromAsset(getContext().getAssets(), "fonts/SF-UI-Display-Bold.otf");
            holder.edittask = (ImageView) convertView.findViewById(R.id.edittask);
            holder.employe_name = (TextView) convertView.findViewById(R.id.employe_name);
            holder.type = (TextView) convertView.findViewById(R.id.type);
            holder.textCdte = (TextView) convertView.findViewById(R.id.textCdte);
            holder.textLstatus = (TextView) convertView.findViewById(R.id.status);
            holder.imagePerson = (CircleImageView) convertView.findViewById(R.id.image_person);
            holder.image_type=(ImageView)convertView.findViewById(R.id.image_type);
            holder.daymaridian=(TextView)convertView.findViewById(R.id.daymaridian);
            holder.halfday=(TextView)convertView.findViewById(R.id.halfday);
            holder.employe_name.setTypeface(typefacebold);
            holder.type.setTypeface(typeface);
            holder.textLstatus.setTypeface(typeface);
            holder.textCdte.setTypeface(typefacebold);
            // Records the type text's inflated size in pixels, so the leaves and birthday branches
            // can restore it after a tasks or holidays row changed it.
            holder.typeTextSize = holder.type.getTextSize();
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder)convertView.getTag();
        }


        String photo = calendar_event_data.get(position).getPhoto();
        task_status = calendar_event_data.get(position).getStatus();


        // photo must not be null here. An empty value falls back to the bundled image.
        if(!photo.equalsIgnoreCase("")) {
            Picasso.with(mContext)
                    .load(photo)
                    .error(R.drawable.quick1)
                    .into(holder.imagePerson);

        }
        else
        {
            Picasso.with(mContext)
                    .load(R.drawable.quick1)
                    .error(R.drawable.quick1)
                    .into(holder.imagePerson);


        }

        SimpleDateFormat sourceDateFormat=new SimpleDateFormat("yyyy-MM-dd");
        // The target gives the day and the short month name in the default locale, and the result
        // is upper-cased below.
        SimpleDateFormat targetDateFormat=new SimpleDateFormat("dd-MMM");

        String start = calendar_event_data.get(position).getStart();
        String end = calendar_event_data.get(position).getEnd();
        String event_from_date=null;
        String event_to_date=null;
        // With no start date the date cell is cleared.
        if(start != null){
            try {
                // If the end date fails after the start date parsed, only the from date shows. If
                // the start date fails, event_from_date stays null and the cell shows no text.
                event_from_date  =  targetDateFormat.format(sourceDateFormat.parse(start)).toString().toUpperCase();
                if (end != null) {
                    event_to_date =  targetDateFormat.format(sourceDateFormat.parse(end)).toString().toUpperCase();
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // An end date equal to the start date is still shown as a three-line range.
            if(event_to_date==null){
                holder.textCdte.setText(event_from_date);
            }else{
                holder.textCdte.setText(event_from_date+"\n to \n"+event_to_date);
            }
        } else {
            holder.textCdte.setText("");
        }
        title = calendar_event_data.get(position).getTitle();


        holder.type.setText(calendar_event_data.get(position).getTitle());

        holder.textLstatus.setText(calendar_event_data.get(position).getStatus());

        // Approved and completed show green, and Pending shows orange. Any other status keeps the
        // colour the recycled row had before, since no branch resets it. getStatus must not be
        // null.
        if(calendar_event_data.get(position).getStatus().equalsIgnoreCase("Approved")||
                calendar_event_data.get(position).getStatus().equalsIgnoreCase("completed")){

            holder.textLstatus.setTextColor(Color.parseColor("#36870e"));
        }
        else if(calendar_event_data.get(position).getStatus().equalsIgnoreCase("Pending")){
            holder.textLstatus.setTextColor(Color.parseColor("#d5841b"));
        }

        // A type that matches none of the four branches changes nothing, so a recycled row keeps
        // the visibility, icon and text size of its previous item.
        String type = calendar_event_data.get(position).getType();
        // Type names are compared ignoring case. The tasks and holidays branches change visibility
        // and text size, and the leaves and birthday branches restore them on a recycled row.
        if(type.equalsIgnoreCase("leaves")){
            holder.employe_name.setText(calendar_event_data.get(position).getEmployeeName());
            holder.image_type.setImageDrawable(getContext().getResources().getDrawable(R.drawable.calendar_leave));
            holder.image_type.setVisibility(View.VISIBLE);
            holder.employe_name.setVisibility(View.VISIBLE);
            holder.type.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.typeTextSize);

        }
        else if (type.equalsIgnoreCase("Birthday")){
            holder.employe_name.setText(calendar_event_data.get(position).getEmployeeName());
            holder.image_type.setImageDrawable(getContext().getResources().getDrawable(R.drawable.brthday));
            holder.image_type.setVisibility(View.VISIBLE);
            holder.employe_name.setVisibility(View.VISIBLE);
            holder.type.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.typeTextSize);
        }
        else if(type.equalsIgnoreCase("tasks")){

            holder.image_type.setVisibility(View.GONE);
            // The one-argument setTextSize uses sp units, unlike the pixel-based restore in the
            // leaves and birthday branches.
            holder.type.setTextSize(12);
            holder.employe_name.setVisibility(View.VISIBLE);
            holder.employe_name.setText(""+calendar_event_data.get(position).getEmployeeName());
        }
        else if(type.equalsIgnoreCase("holidays")){

                holder.employe_name.setText(calendar_event_data.get(position).getEmployeeName());
            holder.type.setTextSize(16);
            holder.image_type.setVisibility(View.GONE);
            holder.employe_name.setVisibility(View.GONE);
            // Holidays replace the person image with a calendar drawable, loaded after the photo
            // request above into the same view.
            Picasso.with(mContext)
                    .load(R.drawable.calendar60)
                    .error(R.drawable.calendar60)
                    .into(holder.imagePerson);
        }

        // Reads the "task" preferences on every bind. A missing key yields an empty string.
        shared = mContext.getSharedPreferences("task", Context.MODE_PRIVATE);
        companyid = shared.getString("compid", "");
        employeid = shared.getString("empid", "");
        authkey = shared.getString("authkey", "");


        String true_false = calendar_event_data.get(position).getAction();
        // The edit icon is made visible only for the action "edit" and hidden for other
        // actions.
        if (true_false != null && true_false.equalsIgnoreCase("edit")) {
            holder.edittask.setVisibility(View.VISIBLE);
        } else {
            holder.edittask.setVisibility(View.GONE);
        }



        // The listener is set again on every bind, so its captured position matches the item now
        // shown in the row.
        holder.edittask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onClick(v,position,calendar_event_data.get(position).getTaskId(),calendar_event_data.get(position).getStatus(),calendar_event_data.get(position).getTitle(),calendar_event_data.get(position).getEmp_remarks(),calendar_event_data.get(position).getAction());
            }
        });

        return convertView;
    }

    /**
     * Stored as the row's tag on inflation and read back for recycled rows. typeTextSize is read
     * once, when the row is created.
     */
    private class ViewHolder {

        TextView textCdte,daymaridian,halfday,type,employe_name,
                textCltype,textLstatus,cal_img,remarks_icon;
        CircleImageView imagePerson;
        ImageView edittask,image_type;
        LinearLayout linear_row;
        float typeTextSize;
    }
}
