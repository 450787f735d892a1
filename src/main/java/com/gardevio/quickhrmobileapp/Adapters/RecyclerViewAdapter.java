/*
 * Shows a daily attendance list of Dailyinfo_Datum_1 rows and filters it by employee ID or name.
 * Any null entry is drawn as a loading row. The action string given by the caller sets the mode
 * for every row. With "notclockin" the clock icons are hidden and the row button opens
 * ClockinActivity. Any other value shows the icons and opens MapActivity. The displayed list is
 * the caller's list, and filter refills it from a copy made in the constructor.
 */
package com.gardevio.quickhrmobileapp.Adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gardevio.quickhrmobileapp.Activitys.ClockinActivity;
import com.gardevio.quickhrmobileapp.Activitys.MapActivity;
import com.gardevio.quickhrmobileapp.Models.Dailyinfo_Datum_1;
import com.gardevio.quickhrmobileapp.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * A null slot in the list stands for a pending load and gets the spinner layout. Any other
     * entry is a normal row.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    private List<Dailyinfo_Datum_1> searchlist = null;
    /**
     * Snapshot taken at construction, and filter draws from it. Entries added to the caller's list
     * after construction are dropped by the next filter call.
     */
    ArrayList<Dailyinfo_Datum_1> clockininfodata;
    Context context;
    /**
     * Compared case-insensitively with "notclockin". Any other value selects map mode.
     */
    String action;

    public RecyclerViewAdapter(Context context, ArrayList<Dailyinfo_Datum_1> dailyinfo_datumArrayList, String action) {
        this.context=context;
        this.searchlist=dailyinfo_datumArrayList;
        this.clockininfodata = new ArrayList<>();
        this.clockininfodata.addAll( searchlist );
        this.action=action;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if(viewType==VIEW_TYPE_ITEM){
            View itemView = LayoutInflater.from( viewGroup.getContext() ).inflate(R.layout.list_dailyinfo_row, viewGroup, false);
            return new ItemViewHolder( itemView);
        }else{
            View loadingView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_loading, viewGroup, false);
            return new LoadingViewHolder( loadingView );
        }


    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int i) {
        // Picks the branch by holder class, which matches the type chosen in getItemViewType.
        if(holder instanceof ItemViewHolder){
            populateItemRows((ItemViewHolder)holder,i);
        }else if(holder instanceof LoadingViewHolder) {
            showLoadingView((LoadingViewHolder)holder,i);
        }

    }

    @Override
    public int getItemCount() {
        return searchlist == null ? 0: searchlist.size();
    }
    @Override
    public int getItemViewType(int position) {
        // Example: the list [a, b, null] gives types 0, 0 and 1, so the last position shows the
        // progress row.
        return searchlist.get( position ) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView text_name;
        private TextView text_id;
        private TextView clock_in;
        private TextView clock_out;
        private TextView text_clockintime;
        private TextView text_clockouttime;
        private ImageView maps_eye;
        LinearLayout clockicons_linear;
        private CircleImageView circleImageView;
        /**
         * Loaded once for each holder, and applied to the clock_in and clock_out texts.
         */
        private Typeface fontAwesomeFont = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");

        public ItemViewHolder(View view) {
            super(view);
            circleImageView=(CircleImageView) view.findViewById( R.id.attendance_profile );
            text_name=(TextView)view.findViewById( R.id.text_name );
            text_id=(TextView)view.findViewById( R.id.text_id );
            clock_in=(TextView)view.findViewById( R.id.clock_in );
            clock_out=(TextView)view.findViewById( R.id.clock_out );
            text_clockintime=(TextView)view.findViewById( R.id.text_clockintime );
            text_clockouttime=(TextView)view.findViewById( R.id.text_clockouttime );
            maps_eye=(ImageView)view.findViewById( R.id.maps_eye );
            clock_in.setTypeface(fontAwesomeFont);
            clock_out.setTypeface(fontAwesomeFont);
            clockicons_linear=(LinearLayout) view.findViewById( R.id.clockicons_linear );
        }
    }

    private void populateItemRows(ItemViewHolder viewHolderitem, final int i) {

        // Picasso shows the quick1 drawable while the photo loads, and again if it fails to load.
        Picasso.with( context )
                .load( searchlist.get( i ).getEmpPhoto() )
                .placeholder(R.drawable.quick1)
                .error(R.drawable.quick1)
                .into(viewHolderitem.circleImageView);
        viewHolderitem.text_name.setText( searchlist.get( i ).getEmpName());
        viewHolderitem.text_id.setText( searchlist.get( i ).getEmpId() );
        viewHolderitem.text_clockintime.setText( searchlist.get( i ).getInTime() );
        viewHolderitem.text_clockouttime.setText( searchlist.get( i ).getOutTime() );

        if (action.equalsIgnoreCase( "notclockin" )) {
            viewHolderitem.clockicons_linear.setVisibility( View.INVISIBLE );
            // Context.getDrawable(int) exists only from API 21 on. On older devices the button
            // keeps the background set in its layout.
            if (Build.VERSION.SDK_INT >=21) {
                viewHolderitem.maps_eye.setBackground( context.getDrawable( R.drawable.ic_baseline_add_circle_24 ) );
            }
        } else {
            viewHolderitem.clockicons_linear.setVisibility( View.VISIBLE );
            if (Build.VERSION.SDK_INT >=21) {
                viewHolderitem.maps_eye.setBackground( context.getDrawable( R.drawable.eye_blue_24dp ) );
            }
        }


        viewHolderitem.maps_eye.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click reads searchlist at the bind-time index i, so it sends whatever sits
                // at that index at the moment of the tap.
                if (action.equalsIgnoreCase( "notclockin" )) {
                    // ClockinActivity receives the photo, the name, the displayed ID and the eid
                    // under "logempid". MapActivity receives only the eid, under "logedempid".
                    Intent intent = new Intent( context, ClockinActivity.class );
                    intent.putExtra( "profile", searchlist.get( i ).getEmpPhoto() );
                    intent.putExtra( "name", searchlist.get( i ).getEmpName() );
                    intent.putExtra( "id", searchlist.get( i ).getEmpId() );
                    intent.putExtra( "logempid", searchlist.get( i ).getEid() );
                    context.startActivity( intent );

                } else {
                    Intent intent = new Intent( context, MapActivity.class );
                    intent.putExtra( "logedempid", searchlist.get( i ).getEid() );
                    context.startActivity( intent );
                }
            }
        } );
    }


    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        }
    }
    private void showLoadingView(LoadingViewHolder viewHolder, int position) {
        //ProgressBar would be displayed

    }


    /**
     * Keeps rows whose lower-cased employee ID or name contains the lower-cased query. Example:
     * "12" keeps an employee with ID "EMP123" whatever the name. An empty query restores the full
     * snapshot.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        searchlist.clear();
        if (charText.length() == 0) {
            searchlist.addAll(clockininfodata);
        } else {
            for (Dailyinfo_Datum_1 wp : clockininfodata) {
                if (wp.getEmpId().toLowerCase(Locale.getDefault()).contains( charText ) || wp.getEmpName().toLowerCase( Locale.getDefault() ).contains( charText )) {
                    searchlist.add( wp );
                }
            }
        }
        notifyDataSetChanged();
    }


}
