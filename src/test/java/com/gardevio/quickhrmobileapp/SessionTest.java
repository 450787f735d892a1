/*
 * Checks the local sign-in record under Robolectric. Inserting an employee row makes UserFunctions
 * report a signed-in user. A later updatelogin call leaves the stored fields with the new values,
 * and logoutUser leaves getempdetails with an empty map.
 */
package com.gardevio.quickhrmobileapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.gardevio.quickhrmobileapp.Database.DatabaseHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    @Test
    public void signedInSessionIsKeptReplacedAndCleared() {
        Context context = RuntimeEnvironment.getApplication();
        DatabaseHandler db = new DatabaseHandler(context);
        UserFunctions userFunctions = new UserFunctions();
        // The test starts with no session row, so the first check must see no signed-in user
        // before anything is stored.
        assertFalse(userFunctions.isUserLoggedIn(context));

        db.inseremployee("ann@example.com", "7", "1", "key-1", "[{\"company_id\":\"1\"}]");
        assertTrue(userFunctions.isUserLoggedIn(context));
        // Each field is read back through getempdetails, so these checks cover what was stored
        // rather than the arguments passed in.
        HashMap<String, String> session = db.getempdetails();
        assertEquals("ann@example.com", session.get("empemail"));
        assertEquals("7", session.get("empid"));
        assertEquals("1", session.get("cmpid"));
        assertEquals("key-1", session.get("cmpauth"));
        assertEquals("[{\"company_id\":\"1\"}]", session.get("employee_data"));

        // Same email with a new id, company, key and data. The checks below expect getempdetails
        // to return all four new values.
        db.updatelogin("ann@example.com", "9", "2", "key-2", "[]");
        session = db.getempdetails();
        assertEquals("9", session.get("empid"));
        assertEquals("2", session.get("cmpid"));
        assertEquals("key-2", session.get("cmpauth"));
        assertEquals("[]", session.get("employee_data"));

        userFunctions.logoutUser(context);
        assertFalse(userFunctions.isUserLoggedIn(context));
        assertTrue(db.getempdetails().isEmpty());
    }
}
