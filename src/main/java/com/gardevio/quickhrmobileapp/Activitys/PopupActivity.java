/*
 * Screen for adding a task. The user enters a title, a date picked from a dialog and remarks, and
 * may choose employees to assign the task to; the task is then posted to the server. Login values
 * (email, employee id, company id, auth key) come from the local database, and the selectable
 * employees come from the launching intent. When the intent asks for the dropdown, tapping the
 * selector swaps the form for a checkbox list whose adapter reports each tick through
 * popupInterface, which keeps selectedidarray, selectedcount and the comma-joined idsarray in
 * step. On submit, an empty selection falls back to the user's own id, and the activity finishes
 * only after the server reports success.
 */
package com.gardevio.quickhrmobileapp.Activitys;

import android.animation.ObjectAnimator;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardevio.quickhrmobileapp.API.RetrofitClient;
import com.gardevio.quickhrmobileapp.Adapters.PopupAdapter;
import com.gardevio.quickhrmobileapp.Database.DatabaseHandler;
import com.gardevio.quickhrmobileapp.Pojo_Classes.AddTaskpojo;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Popup_Data;
import com.gardevio.quickhrmobileapp.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PopupActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {
    /**
     * Company auth key read from the local database and sent with the new task.
     */
    String authKey;
    Button button_cancle, add_btn, ok_btn;
    String email, employId, companyId;
    RecyclerView recy_popup;
    EditText content, date_text, remarks_text;
    TextView text_remarks, text_date, count_text, textselect, select_all, clear, cancel, text_dolist, text_addtask, selected_emp;
    LinearLayout spinner_layout, addtask_layout, check_box_layout;
    SearchView searchView;
    PopupAdapter popupAdapter;
    Typeface fontAwesomeFont, typeface;
    RelativeLayout progress_circle;
    String error_status, message;
    ProgressBar progressBar;
    ObjectAnimator animation;
    /**
     * Employees offered for selection; replaced in onCreate by the "key" intent extra.
     */
    ArrayList<Popup_Data> listFromActivity1 = new ArrayList<>();
    /**
     * Total row count as last reported by the adapter callback.
     */
    int totalsize;
    /**
     * idsarray is the comma-joined id list sent as the task's assignees; it stays null until a row
     * is ticked, select all runs, or submit falls back to employId.
     */
    String selectedids, ids, idsarray, selectenames;
    /**
     * Number of ticked rows shown in count_text and selected_emp; the row callback raises and
     * lowers it, select all sets it to the list size and clear sets it to 0.
     */
    int selectedcount;
    /**
     * Ids of ticked rows in the order they were ticked; idsarray is rebuilt from this list after
     * every change.
     */
    ArrayList<String> selectedidarray = new ArrayList<>();
    ArrayList<String> selectednamearray = new ArrayList<>();
    ArrayList<Integer> countarray = new ArrayList<>();
    int mYear, mMonth, mDay;
    /**
     * Task date in yyyy-MM-dd; set to today by gettingEmployDetails and overwritten by addTask
     * from the picked date.
     */
    String date;
    // Delimiter used when joining the selected employee ids.
    private static final String SEPARATOR = ",";

    /**
     * Row callback handed to PopupAdapter; its body is set in onCreate.
     */
    PopupInterface popupInterface;
    TextView calendar_input;
    Typeface typefacebold;
    JSONObject jsonObject2;

    String employCode, employPassword, employ_Details, ipType, employAdmin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popup);
        typeface = Typeface.createFromAsset(getAssets(), "fonts/SF-UI-Display-Regular.otf");
        typefacebold = Typeface.createFromAsset(getAssets(), "fonts/SF-UI-Display-Bold.otf");
        ok_btn = findViewById(R.id.ok_btn);
        button_cancle = findViewById(R.id.button_cancle);

        progress_circle = findViewById(R.id.progress_circle);
        progressBar = findViewById(R.id.progressBar_);

        add_btn = findViewById(R.id.button_);
        addtask_layout = findViewById(R.id.addtask_layout);
        spinner_layout = findViewById(R.id.spinner_layout);
        check_box_layout = findViewById(R.id.check_box_layout);
        recy_popup = findViewById(R.id.recy_popup);
        calendar_input = findViewById(R.id.calendar_input);
        date_text = findViewById(R.id.date_text);
        content = findViewById(R.id.content_text);
        remarks_text = findViewById(R.id.remarks_text);
        text_remarks = findViewById(R.id.text_remarks);
        text_date = findViewById(R.id.text_date);
        text_dolist = findViewById(R.id.text_dolist);
        text_addtask = findViewById(R.id.text_addtask);
        count_text = findViewById(R.id.count);
        textselect = findViewById(R.id.textselect);
        select_all = findViewById(R.id.select_all);
        clear = findViewById(R.id.clear);
        cancel = findViewById(R.id.cancel);
        selected_emp = findViewById(R.id.selected_emp);
        searchView = findViewById(R.id.search);

        text_addtask.setTypeface(typefacebold);
        text_dolist.setTypeface(typefacebold);
        text_remarks.setTypeface(typefacebold);
        text_date.setTypeface(typefacebold);
        textselect.setTypeface(typefacebold);
        select_all.setTypeface(typefacebold);
        clear.setTypeface(typefacebold);
        cancel.setTypeface(typefacebold);
        count_text.setTypeface(typeface);
        content.setTypeface(typeface);
        remarks_text.setTypeface(typeface);
        date_text.setTypeface(typeface);


        // The stored login row supplies the ids and auth key that addTask sends.
        DatabaseHandler db = new DatabaseHandler(PopupActivity.this);
        HashMap<String, String> employemail = db.getempdetails();
        email = employemail.get("empemail");
        employId = employemail.get("empid");
        companyId = employemail.get("cmpid");
        authKey = employemail.get("cmpauth");

        // Sets date to today before any submission, so addTask still has a value if the entered
        // date can't be parsed.
        gettingEmployDetails();

        // Icon font, so calendar_input shows a glyph rather than plain text.
        fontAwesomeFont = Typeface.createFromAsset(getAssets(), "Flaticon.ttf");
        calendar_input.setTypeface(fontAwesomeFont);

        Intent intent = getIntent();
        // The selectable employees arrive serialized under "key"; "show_dropdown" decides whether
        // the selector is offered.
        listFromActivity1 = (ArrayList<Popup_Data>) intent.getSerializableExtra("key");
        String popup = intent.getStringExtra("show_dropdown");


        calendar_input.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCalendarView();
            }
        });
        button_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel opens Calendar_Parallx anew, closing this screen and the calendar below it
                // while keeping the screens under them.
                Intent intent = new Intent(PopupActivity.this, Calendar_Parallx.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        // Called by the adapter for each checkbox tap. The view is the CheckBox, and its tag holds
        // the row's Popup_Data. Ticking appends the row's id and raises the count; unticking
        // removes the first equal id and lowers the count. E.g. ticking ids 4 then 9 gives count 2
        // and idsarray "4,9"; unticking 4 then leaves "9".
        popupInterface = (view, position, selectedIds, selectNames, getTotal) -> {
            selectedids = selectedIds;
            selectenames = selectNames;
            totalsize = getTotal;
            selectednamearray.add(selectenames);
            CheckBox cb = (CheckBox) view;
            Popup_Data contact = (Popup_Data) cb.getTag();
            // Stores the tick on the row object itself, which belongs to listFromActivity1.
            contact.setSelected(cb.isChecked());
            if (cb.isChecked()) {
                selectedidarray.add(selectedids);
                selectedcount++;
                // Shown as e.g. "2 of 10", using the total the adapter reports. Only count_text
                // changes here; selected_emp is updated when OK is pressed.
                count_text.setText(selectedcount + " of " + getTotal);
                countarray.add(selectedcount);
            } else if (!cb.isChecked()) {
                selectedidarray.remove(selectedids);

                selectedcount--;
                if (selectedcount > 0) {
                    countarray.remove(new Integer(selectedcount));
                    count_text.setText(selectedcount + " of " + getTotal);
                } else {
                    count_text.setText(selectedcount + " of " + getTotal);
                }
            }
            final StringBuilder s = new StringBuilder();
            for (String n : selectedidarray) {
                s.append(n).append(SEPARATOR);
            }
            idsarray = s.toString();

            // The cut is made only when at least one id was appended, e.g. "7," becomes "7".
            if (idsarray.indexOf(",") != -1) {
                idsarray = idsarray.substring(0, idsarray.length() - 1);
            }
            // With nothing ticked, the task is assigned to the user alone.
            if (selectedidarray.isEmpty()) {
                idsarray = employId;
            }


        };
        // Without "show", the selector stays hidden and submit always assigns the task to the
        // user.
        if (popup.equalsIgnoreCase("show")) {
            spinner_layout.setVisibility(View.VISIBLE);
            textselect.setVisibility(View.VISIBLE);

            // Both counters start at 0 of the list size.
            count_text.setText(selectedcount + " of " + listFromActivity1.size());
            selected_emp.setText(selectedcount + " of " + listFromActivity1.size());
            /*To popup layout in Add task page*/
            spinner_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each opening hides the form and builds a new adapter over the same list. The
                    // listeners below are registered again on every opening.
                    selectedids = "";
                    addtask_layout.setVisibility(View.GONE);
                    check_box_layout.setVisibility(View.VISIBLE);
                    selectednamearray.clear();
                    popupAdapter = new PopupAdapter(PopupActivity.this, listFromActivity1, popupInterface);
                    recy_popup.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                    recy_popup.setAdapter(popupAdapter);
                    // Search is wired only here, so onQueryTextChange never runs before
                    // popupAdapter exists.
                    searchView.setOnQueryTextListener(PopupActivity.this);

                    /*To check all */
                    select_all.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The count jumps straight to the full list size.
                            selectedcount = 0;
                            selectedcount = listFromActivity1.size();
                            popupAdapter.selectAll();
                            count_text.setText(listFromActivity1.size() + " of " + listFromActivity1.size());

                            // Starts from an empty list so a row chosen earlier is not appended
                            // again.
                            selectedidarray.clear();
                            for (int i = 0; i < listFromActivity1.size(); i++) {
                                String id = listFromActivity1.get(i).getId();
                                selectedidarray.add(id);
                            }
                            final StringBuilder s = new StringBuilder();
                            for (String n : selectedidarray) {
                                s.append(n).append(SEPARATOR);
                            }
                            // As in the per-row callback, the trailing comma is cut, e.g. "4,9,"
                            // becomes "4,9".
                            idsarray = s.toString();
                            if (idsarray.indexOf(",") != -1) {
                                idsarray = idsarray.substring(0, idsarray.length() - 1);
                            }
                            selectednamearray.add(idsarray);
                            if (selectedidarray.isEmpty()) {
                                idsarray = employId;
                            }

                            // Updates the form's summary at once, unlike a row tick, which waits
                            // for OK.
                            selected_emp.setText(selectedidarray.size() + " of " + listFromActivity1.size());


                        }
                    });

                    /*Clear selection list*/
                    clear.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Unchecks every row, empties the chosen ids (so the task goes to the
                            // user alone) and resets both shown counts to 0.
                            popupAdapter.clearAll();
                            selectedidarray.clear();
                            selectedcount = selectedcount - 1;
                            selectedcount = 0;
                            countarray.clear();
                            count_text.setText(selectedcount + " of " + listFromActivity1.size());
                            selected_emp.setText(selectedcount + " of " + listFromActivity1.size());
                        }
                    });

                    // Returns to the form without changing the selection or selected_emp.
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            check_box_layout.setVisibility(View.GONE);
                            addtask_layout.setVisibility(View.VISIBLE);

                        }
                    });

                    ok_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Clears the filter and query so the next opening starts with every
                            // row, then copies the count into the form summary.
                            popupAdapter.filter("");
                            searchView.setQuery("", false);
                            // Keeps the search field expanded rather than collapsed to its icon.
                            searchView.setIconified(false);
                            check_box_layout.setVisibility(View.GONE);
                            addtask_layout.setVisibility(View.VISIBLE);

                            if (selectedcount == 0) {

                                selected_emp.setText(selectedcount + " of " + listFromActivity1.size());

                            } else {
                                selected_emp.setText((selectedcount) + " of " + listFromActivity1.size());
                            }

                        }
                    });

                }

            });
        }

        /*Submit the new task*/
        add_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Title, date and remarks must all be non-empty; text made only of spaces still
                // counts as filled.
                if (!content.getText().toString().equalsIgnoreCase("") && !date_text.getText().toString().equalsIgnoreCase("") && !remarks_text.getText().toString().equalsIgnoreCase("")) {
                    // Repeats the empty-selection fallback, because idsarray is still null if no
                    // row was ever ticked.
                    if (selectedidarray.isEmpty()) {
                        idsarray = employId;
                    }
                    // The button is disabled before sending so repeated taps don't post twice. It
                    // is re-enabled when the post fails; on success the activity finishes.
                    /*disable btn*/
                    add_btn.setEnabled(false);
                    /*disable click event*/
                    add_btn.setClickable(false);
                    addTask();
                } else
                    Toast.makeText(PopupActivity.this, "Please enter Task Title & date & remarks", Toast.LENGTH_SHORT).show();
            }
        });


    }


    /*get calendar view for date picker*/
    public void setCalendarView() {
        // Opens a date picker at today's date and writes the choice as dd/MM/yyyy, the format
        // addTask parses.
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // DatePicker months are 0-based, so 1 is added. A single-digit day or
                        // month gets a leading zero, e.g. day 5 with monthOfYear 2 gives "05/03/"
                        // followed by the year.
                        int month = monthOfYear + 1;
                        if (String.valueOf(month).length() > 1) {
                            if (String.valueOf(dayOfMonth).length() > 1) {
                                date_text.setText(String.valueOf("" + dayOfMonth + "/" + month + "/" + year));
                            } else {
                                date_text.setText(String.valueOf("" + "0" + dayOfMonth + "/" + month + "/" + year));
                            }
                        } else {
                            if (String.valueOf(dayOfMonth).length() > 1) {
                                date_text.setText(String.valueOf("" + dayOfMonth + "/" + "0" + month + "/" + year));
                            } else {
                                date_text.setText(String.valueOf("" + "0" + dayOfMonth + "/" + "0" + month + "/" + year));
                            }
                        }

                    }
                }, mYear, mMonth, mDay);

        datePickerDialog.show();
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // Each change to the query narrows the adapter's rows; returning false leaves default
        // handling to the SearchView.
        popupAdapter.filter(query);
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting adds nothing beyond live filtering; false lets the SearchView handle it.
        return false;
    }


    public void gettingEmployDetails() {
        try {
            // Today's date in yyyy-MM-dd, the same format addTask sends.
            date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Network Issue", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Shows a progress overlay, converts the entered date and posts the task asynchronously. The
     * overlay is hidden and the button re-enabled on every outcome except success, which finishes
     * the activity.
     */
    public void addTask() {
        /*progress bar starts*/
        progress_circle.setVisibility(View.VISIBLE);
        // Animates progress from 0 to 500 over 50 seconds, slowing toward the end. It is purely
        // visual and not tied to the request's progress.
        animation = ObjectAnimator.ofInt(progressBar, "progress", 0, 500);
        animation.setDuration(50000); //in milliseconds
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
        /*progress bar ends*/

        String dateinput = date_text.getText().toString();

        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");

        // Then use the same with destination format.
        SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd");


        try {
            // Converts dd/MM/yyyy to yyyy-MM-dd; if parsing fails, date keeps its earlier value,
            // today's date from gettingEmployDetails.
            date = formatter2.format(formatter.parse(dateinput));

        } catch (ParseException e) {
            e.printStackTrace();
        }
        String addtask = content.getText().toString();
        String remarks = remarks_text.getText().toString();
        try {
            // Sends company id, user id, auth key, date, title, the assignee ids and remarks.
            AddTaskpojo addTaskpojo = new AddTaskpojo(companyId, employId, authKey,
                    date,
                    addtask, idsarray, remarks);
            // Retrofit's enqueue runs the call off the main thread and delivers both callbacks on
            // it, so the views can be touched directly.
            Call<AddTaskpojo> call = RetrofitClient.getInstance().getMyApi().ADD_TASKPOJO_CALL(addTaskpojo);
            call.enqueue(new Callback<AddTaskpojo>() {
                @Override
                public void onResponse(Call<AddTaskpojo> call, Response<AddTaskpojo> response) {
                    progress_circle.setVisibility(View.GONE);

                    // An unsuccessful HTTP status or an empty reply leaves no body to read.
                    if (response.body() == null) {
                        add_btn.setEnabled(true);
                        add_btn.setClickable(true);
                        Toast.makeText(PopupActivity.this, "Network Issue", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    error_status = response.body().getStatus();
                    message = response.body().getMessage();
                    // Success needs both code 200 in the body and status "success", case ignored.
                    // The server's message is then shown and the screen closes.
                    if ((response.body().getCode() == 200) && (error_status.equalsIgnoreCase("success"))) {
                        Toast.makeText(PopupActivity.this, "" + message, Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        add_btn.setEnabled(true);
                        add_btn.setClickable(true);
                        Toast.makeText(PopupActivity.this, "" + message, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<AddTaskpojo> call, Throwable t) {
                    progress_circle.setVisibility(View.GONE);

                    // No server response was received, so a generic error is shown.
                    add_btn.setEnabled(true);
                    add_btn.setClickable(true);
                    Toast.makeText(PopupActivity.this, "Network Issue", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            // Catches failures while building or queuing the request and restores the button and
            // overlay.
            e.printStackTrace();
            progress_circle.setVisibility(View.GONE);
            add_btn.setEnabled(true);
            add_btn.setClickable(true);

            Toast.makeText(PopupActivity.this, "Network Issue", Toast.LENGTH_SHORT).show();
        }
    }


}
