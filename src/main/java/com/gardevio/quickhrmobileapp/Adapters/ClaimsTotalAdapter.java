/*
 * Feeds a ListView through a plain ListAdapter with a list of claim additions, each row showing a
 * type name in bold and an amount in regular type. The observer methods keep nothing, so data
 * changes cannot be signalled through this adapter. Every row reports itself disabled, so rows do
 * not react to taps.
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

import com.gardevio.quickhrmobileapp.Pojo_Classes.ClaimsDatapojo;
import com.gardevio.quickhrmobileapp.R;

import java.util.ArrayList;

public class ClaimsTotalAdapter implements ListAdapter {
    Context context;
    Typeface typeface,typefacebold;
    ArrayList<ClaimsDatapojo> arrayList;
    public ClaimsTotalAdapter(Context context, ArrayList<ClaimsDatapojo> arrayList){

        this.context=context;
        this.arrayList=arrayList;

    }
    @Override
    public void registerDataSetObserver(DataSetObserver dataSetObserver) {

    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {

    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    /**
     * Returns the position number itself, not the ClaimsDatapojo stored at that position.
     */
    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        ClaimsDatapojo datapojo=arrayList.get(position);
        // Both fonts are loaded from assets on every getView call, before the method checks for a
        // recycled view.
        typeface=Typeface.createFromAsset(context.getAssets(),"fonts/SF-UI-Display-Regular.otf");
        typefacebold=Typeface.createFromAsset(context.getAssets(),"fonts/SF-UI-Display-Bold.otf");
        if(v==null){
            // Inflated with a null parent, so the layout params from the root of the row XML are
            // not applied.
            v=LayoutInflater.from(context).inflate(R.layout.item_allowance,null);
        }
        TextView txt_item1=v.findViewById(R.id.txt_item1);
        TextView txt_item2=v.findViewById(R.id.txt_item2);
        txt_item1.setTypeface(typefacebold);
        txt_item2.setTypeface(typeface);
        txt_item1.setText(datapojo.getAditiiontype());
        txt_item2.setText(datapojo.getAditionamount());
        return v;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, with as many types as items. A recycled view is
        // therefore only reused for the same position. An empty list still reports one type.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return Math.max(1, arrayList.size());
    }

    @Override
    public boolean isEmpty() {
        // Reports empty when the list has no items.
        return arrayList.isEmpty();
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    /**
     * Every position is disabled, which agrees with areAllItemsEnabled returning false.
     */
    @Override
    public boolean isEnabled(int position) {
        return false;
    }
}
