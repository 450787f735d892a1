/*
 * Login state comes from the local database: a user counts as logged in when getRowCount is above
 * zero, and logoutUser clears everything with resetTables.
 */
package com.gardevio.quickhrmobileapp;

import android.content.Context;

import com.gardevio.quickhrmobileapp.Database.DatabaseHandler;

public class UserFunctions {

    public boolean isUserLoggedIn(Context context) {
        DatabaseHandler db = new DatabaseHandler(context);
        int count = db.getRowCount();
        return count > 0;
    }

    public void logoutUser(Context context) {
        DatabaseHandler db = new DatabaseHandler(context);
        db.resetTables();
    }

}
