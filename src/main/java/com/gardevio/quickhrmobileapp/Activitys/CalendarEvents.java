/*
 * Shows a month calendar with sample red events and reports a tapped day in a toast. onCreate
 * binds the views, registers the listener and calls Setdate. Setdate marks one event per entry of
 * the parallel day, month and year arrays and stores today's date as yyyy-MM-dd for the header.
 * Scrolling to another month removes all events, has Setdate add the same set again, and switches
 * the header to month-year text.
 */
package com.gardevio.quickhrmobileapp.Activitys;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gardevio.quickhrmobileapp.R;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CalendarEvents extends AppCompatActivity {
    CompactCalendarView compactCalendarView;
    /**
     * simpleDateFormat formats the header after a month scroll; DateFormat gives the yyyy-MM-dd
     * text that tapped days are compared against.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMMM-yyyy", Locale.getDefault());
    private SimpleDateFormat DateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    TextView tx_date,tx_today, tx_item;
    ImageView im_back;
    String[] dates = {};
    /**
     * Index i of day, month and year together form one event, with month counted from 1; the three
     * arrays must have the same length, because Setdate loops over month.length.
     */
    String[] day = {"10", "20", "21", "25", "27"};
    String[] month ={"2","3","2","2","4"};
    String[] year ={ "2020", "2020", "2020", "2020", "2020" };
    LinearLayout ly_detail, ly_left,ly_right;
    RecyclerView recyclerView;
    SimpleDateFormat sdf,df;
    String formattedDate;
    Date c;
    Calendar myCalendar;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar_events);

        getSupportActionBar().hide();

        init();
        calendarlistener();
        Setdate();
        
        // The header shows today's yyyy-MM-dd date until the first month scroll replaces it.
        tx_date.setText(""+formattedDate);



        // ly_right steps the calendar back one month and ly_left steps it forward.
        ly_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                compactCalendarView.showCalendarWithAnimation();
                compactCalendarView.showPreviousMonth();

             }
        });
        ly_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                compactCalendarView.showCalendarWithAnimation();
                compactCalendarView.showNextMonth();

            }
        });
        tx_today.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Today restarts the activity, which brings the calendar back to the current month
                // and resets the header.
                Intent intent = new Intent(CalendarEvents.this,CalendarEvents.class);
                startActivity(intent);
                finish();
            }
        });
        im_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
    public void init(){
        compactCalendarView = findViewById(R.id.compactcalendar_view);
        tx_date =findViewById(R.id.text) ;
        im_back =findViewById(R.id.image_back);
        tx_today = findViewById(R.id.text_today);
        ly_left = findViewById(R.id.ly_left);
        ly_right = findViewById(R.id.ly_right);
    }

    public void  calendarlistener(){

        compactCalendarView.setListener(new CompactCalendarView.CompactCalendarViewListener() {
            @Override
            public void onDayClick(Date dateClicked) {
                // Only one fixed day gets the special message; every other tap reports that no
                // events are available.
                if(DateFormat.format(dateClicked).equals("2018-11-25")){

                    Toast.makeText(getApplicationContext(),DateFormat.format(dateClicked) + " This day your brother birth day ",Toast.LENGTH_LONG).show();

                }else {

                    String Content = DateFormat.format(dateClicked) + " In This day no Events Available";
                    Toast.makeText(getApplicationContext(),Content,Toast.LENGTH_LONG).show();

                }

            }
            @Override
            public void onMonthScroll(Date firstDayOfNewMonth) {
               // Setdate re-adds the same events, so removing them first keeps each scroll from
               // stacking another copy.
               compactCalendarView.removeAllEvents();
                Setdate();
               tx_date.setText(""+simpleDateFormat.format(firstDayOfNewMonth));


            }

        });
    }




    public void Setdate(){

        c = Calendar.getInstance().getTime();
        df = new SimpleDateFormat("yyyy-MM-dd");
        formattedDate = df.format(c);
        compactCalendarView.setUseThreeLetterAbbreviation(true);
        sdf = new SimpleDateFormat("MMMM yyyy");
        myCalendar = Calendar.getInstance();

        // Calendar months start at zero, so a month entry of "3" is set as 2.
        for (int i=0;i<month.length;i++){
        int months = Integer.parseInt(month[i]);
        // One Calendar instance is reused: only year, month and day change, and the time of day
        // stays at the moment it was created.
        myCalendar.set(Calendar.YEAR,Integer.parseInt(year[i]));
        myCalendar.set(Calendar.MONTH,months-1);
        myCalendar.set(Calendar.DAY_OF_MONTH,Integer.parseInt(day[i]));
        Event ev1 = new Event(Color.RED,myCalendar.getTimeInMillis(),"test");
        compactCalendarView.addEvent(ev1);

        }

    }
}
