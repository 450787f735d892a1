/*
 * Shows an editable amount for each claim item and writes every edit back into the matching
 * ClaimsNew object, so the list itself holds the entered amounts for code that reads it later.
 * Each bind detaches the holder's previous TextWatcher, fills the fields, and then attaches a new
 * watcher. When logstatus is anything other than "0", the amount fields are disabled.
 */
package com.gardevio.quickhrmobileapp.Adapters.Claimstimesheet;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gardevio.quickhrmobileapp.Pojo_Classes.ClaimsTimesheet.ClaimsNew;
import com.gardevio.quickhrmobileapp.R;

import java.util.ArrayList;

public class Claims_Amount_Adapter extends RecyclerView.Adapter<Claims_Amount_Adapter.ViewHolder> {

    Context context;
    ArrayList<ClaimsNew> claimAmountArrayList;
    String logstatus;

    public Claims_Amount_Adapter(Context context, ArrayList<ClaimsNew> claimAmountArrayList, String logstatus) {
        this.context = context;
        this.claimAmountArrayList = claimAmountArrayList;
        this.logstatus = logstatus;
    }

    @NonNull
    @Override
    public Claims_Amount_Adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_claimamount, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Claims_Amount_Adapter.ViewHolder holder, int position) {

        // The watcher must be removed before setText. Otherwise the watcher from the previous bind
        // would fire on the programmatic text and write the shown value (for example "0.00") back
        // into the list.
        holder.amount.removeTextChangedListener(holder.amountWatcher);

        String values = claimAmountArrayList.get(position).getValue();

        // An empty value is shown as "0.00". That text reaches the list only if the user later
        // edits the field.
        if(values.equalsIgnoreCase("")){
            holder.amount.setText("0.00");
        }else {
            holder.amount.setText(values);
        }


        holder.claims_name.setText(claimAmountArrayList.get(position).getTitle());

        holder.amountWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {



            }

            @Override
            public void afterTextChanged(Editable s) {

               // getAdapterPosition is read at edit time, so the typed text is stored in the item
               // this holder currently shows, not in the item from an older bind.
               String amount_data = holder.amount.getText().toString();

                int position_a = holder.getAdapterPosition();

                claimAmountArrayList.get(position_a).setValue(amount_data);


            }
        };
        holder.amount.addTextChangedListener(holder.amountWatcher);




    }

    @Override
    public int getItemCount() {
        return claimAmountArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        EditText amount;
        TextView claims_name;
        TextWatcher amountWatcher;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            amount = (EditText) itemView.findViewById(R.id.amount);
            claims_name = (TextView) itemView.findViewById(R.id.claims_name);

            // "0" leaves the field editable. Any other status disables it, so users cannot change
            // amounts and the watcher gets no user edits.
            if(logstatus.equalsIgnoreCase("0")){

            }else {
                amount.setClickable(false);
                amount.setEnabled(false);
            }
        }
    }


}
