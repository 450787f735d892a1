/*
 * Binds claim types to checkbox rows in a RecyclerView and reports each checkbox tap through a
 * claims_types_interface callback. It keeps two lists: searchlist, which is the caller's list and
 * the one shown, and claims_recycle_list, a separate copy made at construction that filter()
 * rebuilds the shown list from. Because searchlist is the caller's own list object, filtering also
 * changes that list for the caller. Selection state lives on the Claim_ items themselves, and both
 * lists share those items.
 */
package com.gardevio.quickhrmobileapp.ClaimTimesheet;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardevio.quickhrmobileapp.Pojo_Classes.ClaimsTimesheet.Claim_;
import com.gardevio.quickhrmobileapp.R;

import java.util.ArrayList;
import java.util.Locale;

public class ClaimsTypes_list_Adapter extends RecyclerView.Adapter<ClaimsTypes_list_Adapter.MyHolder> {
    private Context context;
    private ArrayList<Claim_> searchlist = null;
    boolean isSelectedAll;
    String status;
    claims_types_interface claims_types_interface;
    ArrayList<Claim_> claims_recycle_list;


    public ClaimsTypes_list_Adapter(Context context, ArrayList<Claim_> searchlist, claims_types_interface claims_types_interface, String status) {
        this.context = context;
        this.claims_types_interface = claims_types_interface;
        this.searchlist = searchlist;
        this.claims_recycle_list = searchlist;
        // Keep an unfiltered copy for searching
        claims_recycle_list = new ArrayList<>();
        // Items are shared rather than cloned, so a setSelected call made through either list is
        // seen in both.
        claims_recycle_list.addAll(this.searchlist);
        this.status = status;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.popu_eqp_layout, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int i) {
        holder.name_text.setText(searchlist.get(i).getClaim());
        holder.eqp_check_box.setChecked(searchlist.get(i).isSelected());
        // The tag links the checkbox to the item bound to this row, so the click handler can find
        // that item after views are recycled.
        holder.eqp_check_box.setTag(searchlist.get(i));
        holder.eqp_check_box.setOnClickListener(holder);
        // Status is fixed for the whole adapter, so "1" disables every bound checkbox and the list
        // becomes read-only.
        if (status.equalsIgnoreCase("1")) {
            holder.eqp_check_box.setClickable(false);
            holder.eqp_check_box.setEnabled(false);
        }
        // When isSelectedAll is set, every bound row shows as checked whatever its item's own flag
        // says.
        if (!isSelectedAll) {
            holder.eqp_check_box.setSelected(false);
            searchlist.get(i).getId();
        } else {
            holder.eqp_check_box.setChecked(true);
        }
    }

    /**
     * Unchecks every item in the unfiltered copy, including items hidden by a search, then rebinds
     * all rows.
     */
    public void clearAll() {
        Log.e("onClickSelectAll", "yes");
        isSelectedAll = false;
        for (Claim_ items : claims_recycle_list) {
            items.setSelected(false);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return searchlist.size();
    }


    public class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView name_text;
        CheckBox eqp_check_box;

        public MyHolder(View itemView) {
            super(itemView);
            name_text = itemView.findViewById(R.id.name_text);
            eqp_check_box = itemView.findViewById(R.id.eqp_check_box);
        }

        @Override
        public void onClick(View v) {
            Claim_ item = (Claim_) eqp_check_box.getTag();
            // The total is the size of the unfiltered list, not of the possibly filtered list on
            // screen, and the position is sent as a string.
            claims_types_interface.onClick(v, item.getId(), item.getClaim(), claims_recycle_list.size(),
                    String.valueOf(getAdapterPosition()));

        }
    }

    public void filter(String filterText) {
        // Matching ignores case and tries the claim name first, then the id. For example, "tra"
        // keeps a claim named "Travel", and empty text restores the full list.
        String charText = filterText.toLowerCase(Locale.getDefault());
        searchlist.clear();
        if (charText.length() == 0) {
            searchlist.addAll(claims_recycle_list);
        } else {
            for (Claim_ items : claims_recycle_list) {
                if (items.getClaim().toLowerCase(Locale.getDefault()).contains(charText)) {
                    searchlist.add(items);
                } else if (items.getId().toLowerCase(Locale.getDefault()).contains(charText)) {
                    searchlist.add(items);
                }
            }
        }
        notifyDataSetChanged();
    }

}
