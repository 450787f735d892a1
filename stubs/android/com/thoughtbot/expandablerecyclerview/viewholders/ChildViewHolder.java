// Stand-in for thoughtbot expandablerecyclerview's ChildViewHolder (library not served by the registry).
package com.thoughtbot.expandablerecyclerview.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Holds the view of one child row of an expandable group. */
public class ChildViewHolder extends RecyclerView.ViewHolder {

    public ChildViewHolder(View itemView) {
        super(itemView);
    }
}
