/*
 * Click callback carrying the tapped view, its position, id and name strings, and a total.
 */
package com.gardevio.quickhrmobileapp.Activitys;

import android.view.View;

public interface PopupInterface {
    public void onClick(View view, int position, String selectedIds,
                        String selectNames,int getTotal);
}
