/*
 * Shows each ClaimAmount as a row with its amount and claim name, one row per element of the list
 * handed over by Claim_Total. The list is stored by reference, so the row count and contents
 * reflect that list whenever binding happens.
 */
package com.gardevio.quickhrmobileapp.Adapters.Claimstimesheet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gardevio.quickhrmobileapp.ClaimTimesheet.Claim_Total;
import com.gardevio.quickhrmobileapp.Pojo_Classes.ClaimsTimesheet.ClaimAmount;
import com.gardevio.quickhrmobileapp.R;

import java.util.ArrayList;

public class TotalClaimsAdapter extends RecyclerView.Adapter<TotalClaimsAdapter.ViewHolder> {


    Context context;
    ArrayList<ClaimAmount> claimAmountArrayList;

    /**
     * The Claim_Total activity itself is stored as the adapter's Context.
     */
    public TotalClaimsAdapter(Claim_Total claim_total, ArrayList<ClaimAmount> claimAmountArrayList) {

        this.context = claim_total;
        this.claimAmountArrayList = claimAmountArrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_claimstotal, parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position)
    {
        // The position indexes the list directly. getItemCount returns the list size, which keeps
        // the position in range.
        holder.txt_amount.setText(claimAmountArrayList.get(position).getAmount());
        holder.txt_claimname.setText(claimAmountArrayList.get(position).getClaimName());

    }

    @Override
    public int getItemCount() {
        return claimAmountArrayList.size();
    }

    /**
     * Caches the two text views of a claims-total row so binding does not look them up again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView txt_amount,txt_claimname;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            txt_amount = itemView.findViewById(R.id.txt_amount);
            txt_claimname = itemView.findViewById(R.id.txt_claimname);
        }
    }
}
