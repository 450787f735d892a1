/*
 * Wraps a titled list of ChildData as a group for the thoughtbot expandable RecyclerView by
 * handing both straight to ExpandableGroup.
 */
package com.gardevio.quickhrmobileapp.Spv_Schedule;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

public class ParentData extends ExpandableGroup<ChildData> {

    public ParentData(String title, List<ChildData> items) {
        super(title, items);
    }
}
