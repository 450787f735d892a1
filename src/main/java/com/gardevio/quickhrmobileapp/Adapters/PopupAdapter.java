/*
 * Lists Popup_Data names with checkboxes, supports selecting or clearing every shown row, and
 * filters rows by name. The displayed list is the caller's list, and the full set is a copy taken
 * at construction, so filter rewrites the caller's list. Each checkbox reflects its item's
 * selected flag. selectAll and clearAll change those flags and then redraw. A checkbox tap goes to
 * PopupInterface with the position, id, name and the size of the full set.
 */
package com.gardevio.quickhrmobileapp.Adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardevio.quickhrmobileapp.Activitys.PopupActivity;
import com.gardevio.quickhrmobileapp.Activitys.PopupInterface;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Popup_Data;
import com.gardevio.quickhrmobileapp.R;

import java.util.ArrayList;
import java.util.Locale;

public class PopupAdapter extends RecyclerView.Adapter<PopupAdapter.ViewHolder> {
    private Context context;
    private ArrayList<Popup_Data> searchlist = null;
    ArrayList<Popup_Data> employeelist;
    PopupInterface popupInterface;
    Typeface typeface,typefacebold;
    ArrayList<Popup_Data> selectedemplist;
    boolean isSelectedAll;


    public PopupAdapter(PopupActivity context, ArrayList<Popup_Data> employeelist, PopupInterface popupInterface) {
        this.context = context;
        this.employeelist = employeelist;
        this.popupInterface = popupInterface;
        // searchlist keeps the caller's reference, while employeelist becomes a new list holding
        // the same items. Both lists share the Popup_Data objects, so selected flags survive
        // filtering.
        this.searchlist = employeelist;
        this.employeelist = new ArrayList<Popup_Data>();
        this.employeelist.addAll( searchlist );

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from( parent.getContext() ).inflate(R.layout.list_popup_item, parent, false);
        return new ViewHolder( itemView );
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        viewHolder.tv_name.setText( searchlist.get( i ).getName() );
        // Rows are recycled, so the check state is taken from the data item on every bind. The tag
        // ties the checkbox to its item.
        viewHolder.checkBox.setChecked( searchlist.get( i ).isSelected() );
        viewHolder.checkBox.setTag( searchlist.get( i ) );
        // The holder itself handles the click, so onClick finds the item through
        // getAdapterPosition rather than through this bind's index.
        viewHolder.checkBox.setOnClickListener( viewHolder );


        // Both fonts are loaded from assets on every bind, but only the bold one is applied to the
        // name.
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/SF-UI-Display-Regular.otf");
        typefacebold = Typeface.createFromAsset(context.getAssets(), "fonts/SF-UI-Display-Bold.otf");
        viewHolder.tv_name.setTypeface(typefacebold);


        if(isSelectedAll){
            viewHolder.checkBox.setChecked( true );
        }else {
            viewHolder.checkBox.setSelected( false );
            String name = searchlist.get( i ).getName();

        }

    }

    /**
     * Marks only the rows currently shown, so rows hidden by a filter keep their flags. Afterwards
     * selectedemplist refers to the same list object as searchlist, not a copy.
     */
    public void selectAll() {
        Log.e("onClickSelectAll", "yes");
        for (Popup_Data clockinstatus :  searchlist) {
            clockinstatus.setSelected( true );
        }
        notifyDataSetChanged();

        selectedemplist =   searchlist;
    }

    /**
     * Unchecks only the rows currently shown and redraws the list.
     */
    public void clearAll(){
        Log.e("onClickSelectAll", "yes");
        for (Popup_Data clockinstatus : searchlist) {
            clockinstatus.setSelected( false );
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return searchlist.size() ;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_name;

        public CheckBox checkBox;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            checkBox = (CheckBox)itemView.findViewById(R.id.check_box);
        }

        @Override
        public void onClick(View v) {
            popupInterface.onClick(v, getAdapterPosition(),searchlist.get( getAdapterPosition() ).getId(),searchlist.get( getAdapterPosition() ).getName(),employeelist.size() );
        }
    }


    /**
     * Same matching as the other popup filter: lower-cased with the default locale, a substring
     * match on the name, and an empty query brings back the whole copy. Because items are shared,
     * check states carry over from one filter to the next.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        searchlist.clear();
        if (charText.length() == 0) {
            searchlist.addAll( employeelist );
        } else {
            for (Popup_Data wp : employeelist) {
                if (wp.getName().toLowerCase(Locale.getDefault()).contains( charText )) {
                    searchlist.add(wp);
                }
            }
        }
        notifyDataSetChanged();
    }

}
