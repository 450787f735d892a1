/*
 * Tests the company-choice screen that follows login. Each test fetches a company list from a real
 * login call against the HR server and passes it as the screen's "value" extra. The tests then
 * check that it lists the companies, signs in on a tap or on its own when there is only one
 * company, and stores the chosen company and employee ids in the local session.
 */
package com.gardevio.quickhrmobileapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.gardevio.quickhrmobileapp.API.RetrofitClient;
import com.gardevio.quickhrmobileapp.Activitys.CheckingList;
import com.gardevio.quickhrmobileapp.Database.DatabaseHandler;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Login_new_response;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import hrserver.HrServer;

/** Choosing the company after login, with the list the stand-in's login answers. */
@RunWith(RobolectricTestRunner.class)
public class CheckingListTest {

    private HrServer server;

    @Before
    public void setUp() throws Exception {
        server = HrServerRule.start();
    }

    @After
    public void tearDown() throws Exception {
        HrServerRule.stop(server);
    }

    /** The login reply's company list as LoginActivity hands it to CheckingList. */
    static String loginList(String email, String password) throws Exception {
        // Calls the login API synchronously on the test thread and serialises the reply's data
        // back to JSON with Gson, the form the "value" extra takes. Other test classes use it to
        // build session rows.
        return new Gson().toJson(RetrofitClient.getInstance().getMyApi().getlogins(new Login_new_response(email, password)).execute().body().getData());
    }

    private static Activity open(String companies) {
        return Robolectric.buildActivity(CheckingList.class, new Intent().putExtra("value", companies)).setup().get();
    }

    private static void assertSignedInTo(Activity screen, String companyId, String employeeId) throws InterruptedException {
        // Finishing comes first, then the started screen must be MainActivity, and the session row
        // must hold the chosen ids.
        HrServerRule.await(screen::isFinishing);
        assertEquals(MainActivity.class.getName(), HrServerRule.nextScreen(screen).getComponent().getClassName());
        HashMap<String, String> session = new DatabaseHandler(screen).getempdetails();
        assertEquals(companyId, session.get("cmpid"));
        assertEquals(employeeId, session.get("empid"));
    }

    @Test
    public void severalCompaniesAreListedAndATapSignsInToThatOne() throws Exception {
        Activity screen = open(loginList("ann.tan@gardevio.test", "Ann@2026"));
        ListView list = screen.findViewById(R.id.checking_list_view_two);
        assertEquals(2, list.getAdapter().getCount());
        // Position 1 is the second company, and tapping it signs in with that company's own
        // employee id, 501.
        assertEquals("Gardevio Logistics Pte Ltd", list.getAdapter().getItem(1));
        shadowOf(list).performItemClick(1);
        assertSignedInTo(screen, "2", "501");
    }

    @Test
    public void aSingleCompanyIsChosenAtOnce() throws Exception {
        // With one company there is no tap; the screen signs in at once.
        assertSignedInTo(open(loginList("ben.lim@gardevio.test", "Ben@2026")), "1", "202");
    }

    @Test
    public void aCompanyOfAnotherVersionIsRefused() throws Exception {
        Activity screen = open(loginList("cara.ng@gardevio.test", "Cara@2026"));
        ListView list = screen.findViewById(R.id.checking_list_view_two);
        // The company still appears in the list, but the screen refuses it with a toast instead of
        // signing in.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Getting Different Version", ShadowToast.getTextOfLatestToast());
    }
}
