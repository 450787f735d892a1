/*
 * Backs a dashboard GridView whose tiles each show a title from a string array and an icon glyph
 * from an icon font. getCount sizes the grid by the title array. getView inflates or reuses
 * row_dash_grid, sets the bold title, and picks the glyph by matching the title against fixed
 * English and Chinese names.
 */
package com.gardevio.quickhrmobileapp.Adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gardevio.quickhrmobileapp.R;

public class GridViewAdapter extends BaseAdapter {

    private Context context;
    private final int[] Imageid;
    /**
     * Tile titles: their length sets the tile count, and each value selects its tile's icon.
     */
    private final String[] num;

    public GridViewAdapter(Context context, String[] numberList, int[] ol) {

        this.context = context;
        this.Imageid = ol;
        this.num = numberList;
    }

    @Override
    public int getCount() {

        // The count comes from the titles alone, so the int array passed as the third constructor
        // argument does not bound the grid.
        return num.length;
    }

    /**
     * No item objects are exposed; every position gives null here and id 0 below.
     */
    @Override
    public Object getItem(int position) {
        return null;

    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View gridView;

        // A reused convertView gets the title and icon of its new position too.
        if (convertView == null) {

            gridView = new View(context);

            // Inflated with no parent, so layout_ attributes on the layout's root element are
            // dropped and the GridView supplies default params.
            gridView = inflater.inflate(R.layout.row_dash_grid, null);
        } else {
            gridView = (View) convertView;
        }

        // tile title in bold typeface
        TextView textView = (TextView) gridView.findViewById(R.id.text_name);
        // Both typefaces are created from assets again on every getView call.
        Typeface typefacebold = Typeface.createFromAsset(context.getAssets(), "fonts/SF-UI-Display-Bold.otf");
        textView.setTypeface(typefacebold);
        textView.setText(num[position]);

        // tile icon glyph from the Flaticon font, chosen by the English or Chinese title
        TextView textViewImg = (TextView) gridView.findViewById(R.id.text_img);
        Typeface typefaceAwsome = Typeface.createFromAsset(context.getAssets(), "Flaticon.ttf");

        // Titles must match exactly, case included. A title matching none of the pairs sets no
        // glyph or icon typeface on this call.
        if (num[position].equals("PROFILE") || num[position].equals("个人资料")) {

            textViewImg.setText(R.string.font_db_profile);
            textViewImg.setTypeface(typefaceAwsome);

        } else if (num[position].equals("PAYSLIP") || num[position].equals("薪水单")) {

            textViewImg.setText(R.string.font_db_payslip);
            textViewImg.setTypeface(typefaceAwsome);

        } else if (num[position].equals("CALENDAR") || num[position].equals("日历")) {

            textViewImg.setText(R.string.font_db_holidays);
            textViewImg.setTypeface(typefaceAwsome);

        } else if (num[position].equals("LEAVE") || num[position].equals("请假")) {

            textViewImg.setText(R.string.font_db_leave);
            textViewImg.setTypeface(typefaceAwsome);

        } else if (num[position].equals("CLAIM") || num[position].equals("报销")) {

            textViewImg.setText(R.string.font_db_claim);
            textViewImg.setTypeface(typefaceAwsome);

        } else if (num[position].equals("KET") || num[position].equals("主要聘用条件")) {

            textViewImg.setText(R.string.font_db_ket);
            textViewImg.setTypeface(typefaceAwsome);

        }

        return gridView;
    }

}
