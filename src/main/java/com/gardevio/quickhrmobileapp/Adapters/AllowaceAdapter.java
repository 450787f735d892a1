/*
 * Lists allowance entries. Each row shows a name in bold and an amount in regular weight, both
 * taken from the Allowancepojo list passed in. The class implements ListAdapter directly, so every
 * interface method is written out here. Rows are disabled, no data-set observers are stored, and
 * the list size gives the row count.
 */
package com.gardevio.quickhrmobileapp.Adapters;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.gardevio.quickhrmobileapp.Pojo_Classes.Allowancepojo;
import com.gardevio.quickhrmobileapp.R;

import java.util.ArrayList;

public class AllowaceAdapter implements ListAdapter {
    ArrayList<Allowancepojo> arrayList;
    Context context;
    Typeface typeface,typefacebold;
    public AllowaceAdapter(Context context,ArrayList<Allowancepojo> arrayList) {
        this.arrayList=arrayList;
        this.context=context;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        // Returning false for every position means list rows do not respond to selection or
        // clicks.
        return false;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {

    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {

    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed as an Integer, rather than the Allowancepojo at that
        // position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Allowancepojo pojo=arrayList.get(position);
        typeface=Typeface.createFromAsset(context.getAssets(),"fonts/SF-UI-Display-Regular.otf");
        typefacebold=Typeface.createFromAsset(context.getAssets(),"fonts/SF-UI-Display-Bold.otf");
        // A view is inflated only when none is passed in. Either way, the fonts and texts are set
        // again for this row.
        if (convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.item_allowance,null);
        }
        TextView txt_item1=(TextView)convertView.findViewById(R.id.txt_item1);
        TextView txt_item2=(TextView)convertView.findViewById(R.id.txt_item2);
        txt_item1.setTypeface(typefacebold);
        txt_item2.setTypeface(typeface);
        txt_item1.setText(pojo.getName());
        txt_item2.setText(pojo.getAmount());

        return convertView;
    }

    @Override
    public int getItemViewType(int position) {

        // Each row gets its own view type equal to its position, so a recycled view is handed back
        // only to that same position. With three entries, the types are 0, 1 and 2.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Matches getItemViewType with one type per entry. It never falls below one, so an empty
        // list still reports a valid count.
        return Math.max(1, arrayList.size());
    }

    @Override
    public boolean isEmpty() {
        return false;
    }
}
