/*
 * Keeps the tv_child_hours text view of a child row for the thoughtbot expandable list, so that
 * setChildText can write a string into it.
 */
package com.gardevio.quickhrmobileapp.Adapters.spv_Schedule;

import android.view.View;
import android.widget.TextView;

import com.gardevio.quickhrmobileapp.R;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;

public class ChildViewHolders extends ChildViewHolder {

    public TextView textView_child;

    public ChildViewHolders(View itemView) {
        super(itemView);
        textView_child = (TextView) itemView.findViewById(R.id.tv_child_hours);


    }

    public void setChildText(String name) {
        textView_child.setText(name);

    }

}
