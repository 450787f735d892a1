/*
 * Builds each drawer row by letting ArrayAdapter inflate and fill it, then applies a font loaded
 * once in the constructor from the app assets. If the font fails to load, the field stays null and
 * getView keeps the layout's own typeface.
 */
package com.gardevio.quickhrmobileapp;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Drawer rows: each label in the layout's android.R.id.text1, in the app's regular font.
 */
public class DrawerListAdapter extends ArrayAdapter<String> {

    private Typeface typeface;

    public DrawerListAdapter(Context context, int layout, ArrayList<String> items) {
        super(context, layout, android.R.id.text1, items);
        try {
            // createFromAsset can throw a RuntimeException when the asset cannot be read, and
            // catching it keeps the drawer usable.
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/SF-UI-Display-Regular.otf");
        } catch (RuntimeException e) {
            typeface = null;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // super.getView reuses convertView when one is passed, so the font is set again on every
        // bind rather than only on fresh rows.
        View row = super.getView(position, convertView, parent);
        if (typeface != null) {
            ((TextView) row.findViewById(android.R.id.text1)).setTypeface(typeface);
        }
        return row;
    }
}
