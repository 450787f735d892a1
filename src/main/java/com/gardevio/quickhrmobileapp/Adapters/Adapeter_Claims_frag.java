/*
 * Shows the claims menu as a grid of tiles, one tile for each label in the string array passed to
 * the constructor. getCount takes the tile count from that array. For each tile, getView inflates
 * a grid_leave layout or reuses the view it is given, writes the label in a bold font, and picks
 * an icon for the second text view by matching the label against its English or Chinese name. The
 * icon is drawn as a text glyph in the Flaticon font, not as an image.
 */
package com.gardevio.quickhrmobileapp.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gardevio.quickhrmobileapp.R;

public class Adapeter_Claims_frag extends BaseAdapter {

    private Context context;
    private final int[] Imageid;
    /**
     * Labels in display order. The array's length is the number of tiles, and the label at a
     * position selects that tile's icon.
     */
    private final String[] num;



    public Adapeter_Claims_frag(Context context, String[] num, int[] Imageid) {

        this.context = context;
        this.Imageid = Imageid;
        this.num=num;


    }

    @Override
    public int getCount() {
        return  num.length;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }



    /**
     * position indexes num directly, so it must lie between zero and num.length minus one.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        View grid;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(context.LAYOUT_INFLATER_SERVICE);


        // Label, fonts and icon are set on a newly inflated tile and on a reused convertView alike.
        if (convertView == null) {

            grid = new View(context);
            grid = inflater.inflate(R.layout.grid_leave, null);
        } else {
            grid = (View) convertView;
        }
        TextView textView = (TextView) grid.findViewById(R.id.text_name);
        Typeface typeface=Typeface.createFromAsset(context.getAssets(),"fonts/SF-UI-Display-Bold.otf");
        textView.setTypeface(typeface);
        textView.setText(num[position]);

        // This view is a TextView despite its name. The icon is a glyph string from resources,
        // drawn in the icon font loaded below.
        TextView imageView = (TextView)grid.findViewById(R.id.text_img);


        @SuppressLint("WrongConstant")  Typeface typeface_img = Typeface.createFromAsset(context.getAssets(),"Flaticon.ttf");


        // Comparisons are exact and case-sensitive. A label that matches no branch keeps the
        // icon text and font the tile already has.
        if (num[position].equals("APPLY")||num[position].equals("应用")) {
            imageView.setText(R.string.font_claims_create);
            imageView.setTypeface(typeface_img);
        } else if (num[position].equals("PENDING")||num[position].equals("待批准")) {
            imageView.setText(R.string.font_claims_view);
            imageView.setTypeface(typeface_img);
        } else if (num[position].equals("APPROVED")||num[position].equals("批准")) {
            imageView.setText(R.string.font_claims_approved);
            imageView.setTypeface(typeface_img);
        } else if (num[position].equals("REJECTED")||num[position].equals("被拒绝")) {
            imageView.setText(R.string.font_claims_rejected);
            imageView.setTypeface(typeface_img);
        } else  if ((num[position].equals("PENDING APPROVAL")||num[position].equals("待审批"))){
            imageView.setText(R.string.font_aprove_pending);
            imageView.setTypeface(typeface_img);
        }


        return grid;
    }
}
