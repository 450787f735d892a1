/*
 * Shows Suplist_Datum_1 entries in a RecyclerView with name, id, a Picasso-loaded photo and a
 * clock-in or clock-out icon, and lets a search string narrow the rows. The constructor keeps the
 * caller's list as the displayed list and copies its entries into a second list that filter uses
 * as the unfiltered source. A tap on the status icon goes back to the caller through
 * Supervisor_Onclick with the tapped entry's fields.
 */
package com.gardevio.quickhrmobileapp.supervisor;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gardevio.quickhrmobileapp.Models.Suplist_Datum_1;
import com.gardevio.quickhrmobileapp.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SupervisorListAdapter extends RecyclerView.Adapter<SupervisorListAdapter.ViewHolder>  {
    LayoutInflater inflater;

    Context context;
    /**
     * Snapshot of every entry taken at construction; filter reads from it and never changes it.
     */
    private ArrayList<Suplist_Datum_1> pojo_supervisors;
    /**
     * The list that is shown; it is the same object the caller passed in, so the clear and add
     * calls in filter change the caller's list too.
     */
    private List<Suplist_Datum_1> searchlist = null;
    private Supervisor_Onclick mListener;

  String eid;

    public SupervisorListAdapter(Context context, ArrayList<Suplist_Datum_1> searchlist, Supervisor_Onclick listener) {
        this.context = context;
        this.searchlist = searchlist;
        this.pojo_supervisors = new ArrayList<Suplist_Datum_1>();
        this.pojo_supervisors.addAll(this.searchlist);
        this.mListener=listener;

    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_supervisor, parent, false);

        return new ViewHolder(view,mListener);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private Supervisor_Onclick mListener;
        TextView text_name,text_id;
        ImageView openclose;
        CircleImageView imageView;
        Typeface typeface,Bold,Italic;


        public ViewHolder(@NonNull View itemView,Supervisor_Onclick listener) {
            super(itemView);
            mListener=listener;
            typeface =Typeface.createFromAsset(context.getAssets(),"fonts/SF-UI-Display-Regular.otf");
            Bold = Typeface.createFromAsset(context.getAssets(),  "fonts/SF-UI-Display-Bold.otf");
            text_name=(TextView)itemView.findViewById(R.id.text_name);
            text_id=(TextView)itemView.findViewById(R.id.text_id);
            openclose=(ImageView) itemView.findViewById(R.id.openclose);
            imageView = (CircleImageView) itemView.findViewById(R.id.circle_image);
            // Only the status icon listens for clicks; a tap elsewhere on the row does nothing
            // here.
            openclose.setOnClickListener(this);
            text_name.setTypeface(Bold);
            text_id.setTypeface(typeface);


        }

        @Override
        public void onClick(View view) {
            // NO_POSITION occurs when the holder has been removed or the data changed before the
            // next layout, so reading searchlist at that point would be invalid.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // Fields are read from searchlist at the adapter position, so after filtering they
            // belong to the row that was actually shown.
            mListener.onClick(view, getAdapterPosition(),
                    searchlist.get(getAdapterPosition()).getEid(),
                    searchlist.get(getAdapterPosition()).getEmpPhoto(),
                    searchlist.get(getAdapterPosition()).getEmpName(),
                    searchlist.get(getAdapterPosition()).getEmpId(),
                    searchlist.get(getAdapterPosition()).getInfo()
            );

        }

    }




    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position)
    {
        holder.text_name.setText(searchlist.get(position).getEmpName());
        holder.text_id.setText(searchlist.get(position).getEmpId());
            Picasso.with(context).load(searchlist.get(position).getEmpPhoto())
                    .placeholder(R.drawable.quick1).error(R.drawable.quick1).into(holder.imageView);

          eid = searchlist.get(position).getEid();


        String info=searchlist.get(position).getInfo();
        // A null info throws NullPointerException; any value other than clockin or clockout, in
        // any letter case, leaves the background as it was, which on a recycled holder is the
        // previous row's icon.
        if(info.equalsIgnoreCase("clockout"))
        {
            holder.openclose.setBackgroundResource(R.drawable.logout_clock);
        }
        else if(info.equalsIgnoreCase("clockin"))
        {
            holder.openclose.setBackgroundResource(R.drawable.open_27);
        }


    }

    @Override
    public int getItemCount()
    {
        return searchlist.size();
    }

    /**
     * Matches are case-insensitive substrings of eid or employee name, not employee id; for
     * example "AB" becomes "ab" and keeps an entry named "Gabriel". An empty string restores every
     * entry, and a null argument throws.
     */
    public void filter(String charText)
    {
        charText = charText.toLowerCase(Locale.getDefault());
        searchlist.clear();
        if (charText.length() == 0)
        {
            searchlist.addAll(pojo_supervisors);
        }
        else
        {
            for (Suplist_Datum_1 wp : pojo_supervisors)
            {
                if (wp.getEid().toLowerCase(Locale.getDefault()).contains(charText) ||wp.getEmpName().toLowerCase(Locale.getDefault()).contains(charText))
                {
                    searchlist.add(wp);

                }

            }
        }
        // A full refresh, because rows can be both removed and added.
        notifyDataSetChanged();
    }

}
