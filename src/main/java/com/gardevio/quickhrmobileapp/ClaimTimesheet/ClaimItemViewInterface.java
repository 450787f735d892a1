/*
 * Declares one click callback that passes a list row's view and position, its claim fields as
 * strings, and its log entries.
 */
package com.gardevio.quickhrmobileapp.ClaimTimesheet;

import android.view.View;

import com.gardevio.quickhrmobileapp.Pojo_Classes.ClaimsTimesheet.Claim_addlog_timesheet;

import java.util.List;

public interface ClaimItemViewInterface {

    void onClick(View view, int adapterPosition, String id, String status, String remarks, String isactive, String quantity, String amount,List<Claim_addlog_timesheet>claim_adds);
}
