/*
 * Shows incident reports as rows with day, month, incident type, reference number and particulars.
 * Each ViewHolder receives the adapter's listener when it is created and listens on its eye icon
 * only. A click resolves the row's current adapter position and hands the view, the position and
 * that row's incident id to the listener.
 */
package com.gardevio.quickhrmobileapp.Adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardevio.quickhrmobileapp.Activitys.Incident_Status;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Incident_status_Data;
import com.gardevio.quickhrmobileapp.R;
import com.gardevio.quickhrmobileapp.RecyclerViewClickListener;

import java.util.ArrayList;

public class Incident_Status_Adapter extends RecyclerView.Adapter<Incident_Status_Adapter.ViewHolder> {

    ArrayList<Incident_status_Data> incident_status_data;
    Context context;
    private RecyclerViewClickListener mListener;

    /**
     * The activity is kept as the context that holders use to load fonts from assets.
     */
    public Incident_Status_Adapter(Incident_Status incident_status, ArrayList<Incident_status_Data> incident_status_data, RecyclerViewClickListener mListener) {

        this.context = incident_status;
        this.incident_status_data = incident_status_data;
        this.mListener = mListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.incident_status_row, parent, false);

        return new ViewHolder(view, mListener);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Concatenating with "" turns whatever getDay returns into text before setText.
        holder.text_date.setText("" + incident_status_data.get(position).getDay());
        holder.text_month.setText(incident_status_data.get(position).getMonth());
        holder.txt_type.setText(incident_status_data.get(position).getIncidentType());
        holder.refer_no.setText(incident_status_data.get(position).getReferenceNo());
        holder.status_description.setText(incident_status_data.get(position).getParticular());
    }

    @Override
    public int getItemCount() {
        return incident_status_data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        Typeface typeface, typefacebold;

        TextView text_date, text_month, txt_type, refer_no, status_description, eye_text;

        private RecyclerViewClickListener mListener;

        /**
         * The listener and the eye icon's click wiring are set once here, because holders are
         * reused across binds and the clicked row is worked out only at click time.
         */
        public ViewHolder(View itemView, RecyclerViewClickListener listener) {
            super(itemView);

            eye_text = (TextView) itemView.findViewById(R.id.eye_text);

            mListener = listener;
            eye_text.setOnClickListener(this);

            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/SF-UI-Display-Regular.otf");
            typefacebold = Typeface.createFromAsset(context.getAssets(), "fonts/SF-UI-Display-Bold.otf");

            text_date = (TextView) itemView.findViewById(R.id.text_incident_date);
            text_month = (TextView) itemView.findViewById(R.id.text_month);
            txt_type = (TextView) itemView.findViewById(R.id.txt_type);
            refer_no = (TextView)itemView.findViewById(R.id.refer_no);
            status_description = (TextView) itemView.findViewById(R.id.status_description);

            text_date.setTypeface(typefacebold);
            text_month.setTypeface(typeface);
            txt_type.setTypeface(typefacebold);
            refer_no.setTypeface(typeface);
        }

        @Override
        public void onClick(View v) {
            // Get the position of the item that was clicked.
            int position = getAdapterPosition();
            // NO_POSITION is returned when the row has been removed or the data changed before the
            // next layout; returning early avoids calling get with -1.
            if (position == RecyclerView.NO_POSITION) return;
            mListener.onClick(v, position,incident_status_data.get(position).getId());


        }
    }
}
