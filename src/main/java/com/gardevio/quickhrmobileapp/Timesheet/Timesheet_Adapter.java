/*
 * Builds the grid cells for the timesheet shortcuts. Each cell shows one label from the supplied
 * list in a bold font from the app's assets, and an icon picked by matching the label's English or
 * Chinese text. The grid's size follows the list's size; getItem and getItemId carry no data, so
 * callers read labels from their own list by position.
 */
package com.gardevio.quickhrmobileapp.Timesheet;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardevio.quickhrmobileapp.R;

import java.util.ArrayList;

public class Timesheet_Adapter extends BaseAdapter{
	private Context context;
	private final int Imageid[];
	ArrayList<String> gridlist;

	public Timesheet_Adapter(Context mainActivity, ArrayList<String> gridlist, int[] prgmImages) {
		this.context = mainActivity;
		this.Imageid = prgmImages;
		this.gridlist = gridlist;

	}

	public int getCount() {
		return gridlist.size();
	}

	/**
	 * Returns no item; the fragment reads the tapped label from mylist directly.
	 */
	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rowView = convertView;

		// A recycled row is reused as is; only a null convertView inflates a new row_layout.
		if (convertView == null) {
			rowView = new View(context);
			rowView = inflater.inflate(R.layout.row_layout, null);
		}
			TextView txtName = (TextView) rowView.findViewById(R.id.text_name);
			// The typefaces are loaded from assets on each getView call. Only row_name is applied
			// to the label.
			Typeface fontAwesomeFont = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");
			Typeface row_name = Typeface.createFromAsset(context.getAssets(), "fonts/SF-UI-Display-Bold.otf");

			txtName.setTypeface(row_name);
			txtName.setText(gridlist.get(position));
			ImageView img=(ImageView)rowView.findViewById(R.id.text_img);
			Typeface face= Typeface.createFromAsset(context.getAssets(), "Flaticon.ttf");
			// The label tests mirror TimesheetFragment's click branches, but all of them here need
			// an exact match, including for MY SCHEDULE and CLAIMS OT TIMESHEET.
			if (gridlist.get(position).equals("ALL ATTENDANCE") || gridlist.get(position).equals("所有出席人数")){
				img.setBackground(context.getResources().getDrawable(R.drawable.employee_attendance));

			}
			else if(gridlist.get(position).equals("CLAIMS TIMESHEET") || gridlist.get(position).equals("索赔时间表")){
				img.setBackground(context.getResources().getDrawable(R.drawable.claim_timesheet));
			}
			else if(gridlist.get(position).equals("MY ATTENDANCE") || gridlist.get(position).equals("我的出席")){
				img.setBackground(context.getResources().getDrawable(R.drawable.my_attendance));
			}
			else if(gridlist.get(position).equals("MY SCHEDULE")|| gridlist.get(position).equals("我的日程安排")){
				img.setBackground(context.getResources().getDrawable(R.drawable.schedule_blue));
			}
			else if (gridlist.get(position).equals("SUPERVISOR")|| gridlist.get(position).equals("监工")) {
				img.setBackground(context.getResources().getDrawable(R.drawable.supervisor_schedule));
			}
			else if (gridlist.get(position).equals("CLAIMS OT TIMESHEET") || gridlist.get(position).equals("提交加班时间表")){
				img.setBackground(context.getResources().getDrawable(R.drawable.claim_oticons));
			}
			else {
				// Clearing the background matters for recycled rows, which would otherwise keep
				// the icon from the label they showed before.
				img.setBackground(null);
			}
		return rowView;
	}
}
