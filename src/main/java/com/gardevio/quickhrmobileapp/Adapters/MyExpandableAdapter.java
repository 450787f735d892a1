/*
 * Backs a two-level expandable list. Group labels come from parentItems, and the children of group
 * i are the element at index i of childtems, cast to a list of strings. setInflater must be called
 * before the list asks for any view, because both getGroupView and getChildView inflate through
 * it. Group rows show a checked state that follows expansion, and tapping a child row shows its
 * text in a toast.
 */
package com.gardevio.quickhrmobileapp.Adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;
import android.widget.Toast;

import com.gardevio.quickhrmobileapp.R;

import java.util.ArrayList;

public class MyExpandableAdapter extends BaseExpandableListAdapter {

    private Activity activity;
    private ArrayList<Object> childtems;
    private LayoutInflater inflater;
    private ArrayList<String> parentItems, child;

    /**
     * The two lists must line up by index: childern.get(i) must be an ArrayList of String holding
     * the children of parents.get(i), or the casts below fail.
     */
    public MyExpandableAdapter(ArrayList<String> parents, ArrayList<Object> childern) {
        this.parentItems = parents;
        this.childtems = childern;
    }

    /**
     * Until this is called, inflater and activity are null, so the first row the list draws would
     * throw.
     */
    public void setInflater(LayoutInflater inflater, Activity activity) {

        this.inflater = inflater;
        this.activity = activity;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent)
    {

        // This is a shared field that each call overwrites with the current group's child list.
        child = (ArrayList) childtems.get(groupPosition);

        if (convertView == null)
            convertView = inflater.inflate(R.layout.group, null);

        TextView textView = (TextView) convertView.findViewById(R.id.textView1);
        textView.setText(child.get(childPosition));

        convertView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Reads the text again through the captured group and child positions instead of
                // the shared child field, which may point at another group by the time the tap
                // happens.
                Toast.makeText(activity, (String) ((ArrayList) childtems.get(groupPosition)).get(childPosition), Toast.LENGTH_SHORT).show();

            }
        });

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {

        // An empty child list gives a group with nothing under it when expanded.
        return ((ArrayList) childtems.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public int getGroupCount() {

        return parentItems.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        if (convertView == null)
            convertView = inflater.inflate(R.layout.row, null);

        // This only works if the root of the row layout is a CheckedTextView; any other root
        // throws ClassCastException.
        CheckedTextView tv = (CheckedTextView) convertView;
        tv.setText(parentItems.get(groupPosition));
        // Passing isExpanded means an open group shows as checked and a closed one as unchecked.
        tv.setChecked(isExpanded);

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int arg0, int arg1) {

        // Returning false keeps the list from treating children as selectable items. Taps are
        // still handled by the click listener set in getChildView.
        return false;
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        super.onGroupCollapsed(groupPosition);

    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        super.onGroupExpanded(groupPosition);
    }
}
