/*
 * Click callback that carries a claim's id, display value, position and type.
 */
package com.gardevio.quickhrmobileapp.ClaimTimesheet;

import android.view.View;

public interface claims_types_interface {
    void onClick(View view, String id, String display_value, final int index, String type);
}
