/*
 * Shows the claim amounts passed in the launching intent under "claimsamountlist" as a vertical
 * list with dividers, and closes when the cancel view is tapped.
 */
package com.gardevio.quickhrmobileapp.ClaimTimesheet;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardevio.quickhrmobileapp.Adapters.Claimstimesheet.TotalClaimsAdapter;
import com.gardevio.quickhrmobileapp.Pojo_Classes.ClaimsTimesheet.ClaimAmount;
import com.gardevio.quickhrmobileapp.R;

import java.util.ArrayList;

public class Claim_Total extends AppCompatActivity {
    ArrayList<ClaimAmount> claimAmountArrayList;
TotalClaimsAdapter totalClaimsAdapter;
RecyclerView recycle_total;
    TextView cancle;
@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_claim__total);
        cancle = findViewById(R.id.cancle);
        recycle_total = findViewById(R.id.recycle_total);


        // The intent must carry this extra as a serializable ArrayList, because the next line
        // calls size() on it directly.
        claimAmountArrayList = (ArrayList<ClaimAmount>) getIntent().getSerializableExtra("claimsamountlist");
        // If the list is empty, no layout manager or adapter is attached, so the RecyclerView
        // stays blank.
        if(claimAmountArrayList.size()>0) {
            totalClaimsAdapter = new TotalClaimsAdapter(Claim_Total.this, claimAmountArrayList);
            recycle_total.setLayoutManager(new LinearLayoutManager(Claim_Total.this));
            recycle_total.setAdapter(totalClaimsAdapter);
            recycle_total.addItemDecoration(new DividerItemDecoration(recycle_total.getContext(),
                    DividerItemDecoration.VERTICAL));
        }
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes only this screen and returns no result to the caller.
                Claim_Total.this.finish();
            }
        });
    }

}
