/*
 * Lists a project's days, one row per projectWeeklyDataDatum, with shift name, time and required
 * and available counts. Tapping a row opens a dialog. The holder reads the stored session from
 * DatabaseHandler and enqueues a Retrofit request for that day's date and shift id. It then
 * inflates the dialog layout, whose recy_view_project list Adapter_projectshifts_View fills once a
 * success response arrives. The dialog appears before the response, so its list starts empty and
 * fills in later. A failure shows only a toast.
 */
package com.gardevio.quickhrmobileapp.Adapters.spv_Schedule;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardevio.quickhrmobileapp.API.APIService;
import com.gardevio.quickhrmobileapp.API.RetrofitClient;
import com.gardevio.quickhrmobileapp.Database.DatabaseHandler;
import com.gardevio.quickhrmobileapp.Pojo_Classes.supervisor_schedule.Projects_view_schedule;
import com.gardevio.quickhrmobileapp.Pojo_Classes.supervisor_schedule.View_schedule_ScheduleEmp;
import com.gardevio.quickhrmobileapp.Pojo_Classes.supervisor_schedule.projectWeeklyDataDatum;
import com.gardevio.quickhrmobileapp.Pojo_Classes.supervisor_schedule.projectWeeklyDataShift;
import com.gardevio.quickhrmobileapp.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Expand_child_Weekly_Project extends RecyclerView.Adapter<Expand_child_Weekly_Project.ViewHolder> {
    Context context;
    ArrayList<projectWeeklyDataDatum> projectWeeklyDataDatum;
    /**
     * This field is overwritten on every bind, so it only holds the shift list of the row bound
     * last.
     */
    ArrayList<projectWeeklyDataShift> projectWeeklyDataShifts;
    String name;

    public Expand_child_Weekly_Project(Context context, ArrayList<projectWeeklyDataDatum> projectWeeklyDataDatum) {
        this.context = context;
        this.projectWeeklyDataDatum = projectWeeklyDataDatum;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.expand_item_child_weeklyproject, parent, false);


        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {


        projectWeeklyDataShifts = (ArrayList<projectWeeklyDataShift>) projectWeeklyDataDatum.get(position).getShifts();

        // Each pass overwrites the same four views, so the row ends up showing the day's last
        // shift. That is the same shift whose id project_View sends. With an empty shift list,
        // nothing is written in this bind.
        for (int j = 0;j< projectWeeklyDataShifts.size();j++){


            holder.textempname.setText(projectWeeklyDataShifts.get(j).getShiftName());

            holder.time_range.setText(projectWeeklyDataShifts.get(j).getShiftTime());
            holder.tv_required.setText(projectWeeklyDataShifts.get(j).getRequiredEmps());
            holder.tv_available.setText(projectWeeklyDataShifts.get(j).getAvailableEmps());
        }








    }

    @Override
    public int getItemCount() {
        return projectWeeklyDataDatum.size();

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_required, tv_available, time_range, textempname;
        /**
         * Each tap replaces this with a fresh inflation, so each dialog gets its own view tree.
         */
        private View popupcheckbox = null;
        RecyclerView recy_view_project;
        AlertDialog alertDialog;


        String employ_Details, authKey, companyId, employId, date;
        Integer shiftid;

        TextView one;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_required = (TextView) itemView.findViewById(R.id.tv_required);
            tv_available = (TextView) itemView.findViewById(R.id.tv_available);
            time_range = (TextView) itemView.findViewById(R.id.time_range);

            textempname = (TextView) itemView.findViewById(R.id.textempname);



            // The position is read when the tap happens, not at bind time. While a layout is
            // pending, getAdapterPosition returns -1, get(-1) throws inside project_View, and the
            // catch in gettingEmployDetails shows the toast. The dialog still opens, but its list
            // stays empty.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Projectweeklypopup();

                    Toast.makeText(context, "Onclick" + getAdapterPosition(), Toast.LENGTH_SHORT).show();


                }
            });

        }

        public void Projectweeklypopup() {
            // The request is enqueued before initweeklyproject sets recy_view_project. This works
            // because callbacks are posted to the main thread and run only after this method
            // returns, and by then the field points at the new dialog's list.
            gettingEmployDetails();
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setCancelable(true);
            // This must run before setView, because it is the call that fills popupcheckbox.
            // Without it, the first tap would pass null.
            initweeklyproject();
            builder.setView(popupcheckbox);


            alertDialog = builder.create();
            // getWindow is non-null once create has run. The transparent background lets the
            // inflated layout's own background shape the dialog.
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertDialog.show();
        }

        private void initweeklyproject() {
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflating with a null parent drops the root's layout params from the XML. The dialog
            // window sizes the view itself.
            popupcheckbox = inflater.inflate(R.layout.project_row_project, null);

            recy_view_project = (RecyclerView) popupcheckbox.findViewById(R.id.recy_view_project);


        }


        /**
         * Reads the signed-in session, as the other screens do. Any failure is caught: it shows
         * the "Network Issue" toast and no request is sent.
         */
        public void gettingEmployDetails() {
            try {
                // The session values are taken from the map by key. A missing key gives null,
                // which is then sent as is in the request.
                HashMap<String, String> session = new DatabaseHandler(context).getempdetails();
                authKey = session.get("cmpauth");
                companyId = session.get("cmpid");
                employId = session.get("empid");

                project_View();

            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(context, "Network Issue", Toast.LENGTH_SHORT).show();

            }

        }


        public void project_View() {
            // The tapped row's day.
            date = projectWeeklyDataDatum.get(getAdapterPosition()).getDate();

            // The shift the row shows: the day's last one.
            List<projectWeeklyDataShift> shifts = projectWeeklyDataDatum.get(getAdapterPosition()).getShifts();
            // With three shifts, size()-1 is 2, so the third shift's id is sent. An empty list
            // makes the index -1 and throws, which reaches the catch in gettingEmployDetails.
            shiftid = shifts.get(shifts.size() - 1).getShiftId();


            try {
                // A new Retrofit instance is built on every tap. It takes only the base URL from
                // the shared RetrofitClient.
                String BASE_URL = RetrofitClient.getInstance().baseURL;

                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl(BASE_URL)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();
                APIService service = retrofit.create(APIService.class);
                // The arguments are passed by position, so their order must match the parameter
                // order of PROJECTS_VIEW_SCHEDULE_CALL in APIService.
                Call<Projects_view_schedule> call = service.PROJECTS_VIEW_SCHEDULE_CALL(employId, String.valueOf(shiftid), companyId, authKey, date);

                // enqueue runs the request off the main thread, and on Android it delivers both
                // callbacks on the main thread. That is why views can be touched inside them.
                call.enqueue(new Callback<Projects_view_schedule>() {

                    @Override
                    public void onResponse(Call<Projects_view_schedule> call, Response<Projects_view_schedule> response) {
                        // Retrofit gives a null body for non-2xx responses, so those are skipped.
                        // So is any status other than success, compared ignoring case, and in both
                        // cases the dialog list stays empty without any message. A null status
                        // throws.
                        if (response.body() != null && response.body().getStatus().equalsIgnoreCase("success")) {
                            ArrayList<View_schedule_ScheduleEmp> view_schedule_scheduleEmps = (ArrayList<View_schedule_ScheduleEmp>) response.body().getData().getScheduleEmps();

                            Adapter_projectshifts_View adapter_projectshifts_view = new Adapter_projectshifts_View(context, view_schedule_scheduleEmps);
                            // recy_view_project refers to the most recently inflated dialog. If
                            // the user taps again before this response arrives, the results land
                            // in the newer dialog.
                            recy_view_project.setLayoutManager(new LinearLayoutManager(context));
                            recy_view_project.setAdapter(adapter_projectshifts_view);
                        }


                    }

                    @Override
                    public void onFailure(Call<Projects_view_schedule> call, Throwable t) {
                        // Called for network errors and for bodies that Gson cannot convert.
                        Toast.makeText(context, "Network Issue", Toast.LENGTH_SHORT).show();

                    }
                });
            } catch (Exception e) {
                // Errors thrown while building or enqueuing the request are only printed. Unlike
                // the catch around the session read, no toast is shown.
                e.printStackTrace();
            }
        }

    }
}
