/*
 * Keeps user and clock data in a local SQLite database named quick_login with three tables: login,
 * loginnew and clock. Each method opens the database, does one insert, update, query or delete,
 * and closes it again. Updates change only the row with id 1, and the getters read the first row
 * by column position, so they depend on the column order in the CREATE statements. onUpgrade drops
 * and rebuilds all three tables.
 */
package com.gardevio.quickhrmobileapp.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.HashMap;

public class DatabaseHandler extends SQLiteOpenHelper {

    /**
     * Name of the database file.
     */
    private static final String DATABASE_NAME = "quick_login";
    /**
     * Column names of the loginnew table, in the order getempdetails reads them.
     */
    private static final String CMP_ID = "cmpid";
    private static final String CMP_AUTHKEY = "cmpauth";
    private static final String EMAIL = "empemail";
    private static final String EMP_ID = "empid";
    private static final String KEY_DATA = "employee_data";

    /**
     * Table names: login and loginnew hold user data, clock holds clock entries.
     */
    private static final String TABLE_LOGIN = "login";
    private static final String LOGIN = "loginnew";
    private static final String TABLE_CLOCK = "clock";
    private static final String EMP_EMAIL = "email";

    public static final String TAG = "Database";

    /**
     * Columns of the login table; the constant names don't match the column names, e.g. KEY_EMAIL
     * is employ_password and KEY_IP is employ_ip.
     */
    private static final String KEY_ID = "id";
    private static final String KEY_NAME = "employ_code";
    private static final String KEY_EMAIL = "employ_password";
    private static final String KEY_ADMIN = "employ_admin";
    private static final String KEY_EMPId = "employ_emp_id";
    private static final String KEY_IP = "employ_ip";

    /**
     * Columns of the clock table.
     */
    private static final String KEY_CMPID = "company_id";
    private static final String KEY_EMPIDCLOCK = "employe_id";
    private static final String KEY_AUTHKEY = "authkey";
    private static final String KEY_REGID = "register_id";
    private static final String KEY_DATE = "date";
    private static final String KEY_TIME = "time";
    private static final String KEY_ADDRESS = "Address";
    private static final String KEY_LONGITUDE = "Longitude_value";
    private static final String KEY_LATITUDE = "Latitude_value";
    private static final String KEY_DASHBOARD = "isdashboard_";
    private static final String KEY_SHIFTID = "Shift_id";
    private static final String KEY_INPUT = "IN_OUT";
    private static final String KEY_CLOCK = "clockimage";

    /**
     * Raising this runs onUpgrade, which drops login, loginnew and clock, so any stored sign-in
     * data is lost.
     */
    private static final int DATABASE_VERSION = 1;


    /**
     * id as INTEGER PRIMARY KEY is assigned by SQLite, so the first row inserted into an empty
     * table gets 1, the row that updateUser targets.
     */
    private static final String CREATE_LOGIN_TABLE = "CREATE TABLE " + TABLE_LOGIN + "(" + KEY_ID
            + " INTEGER PRIMARY KEY," + KEY_NAME + " VARCHAR," + KEY_EMAIL + " VARCHAR,"
            + KEY_ADMIN + " VARCHAR," + KEY_EMPId + " VARCHAR," + KEY_IP + " VARCHAR" + ")";

    /**
     * Column order here fixes the indexes getclock reads, from 0 for company_id to 11 for
     * clockimage.
     */
    private static final String CREATE_CLOCK_TABLE = "CREATE TABLE " + TABLE_CLOCK + "(" + KEY_CMPID
            + " INTEGER," + KEY_EMPIDCLOCK + " INTEGER," + KEY_AUTHKEY + " VARCHAR,"
            + KEY_REGID + " INTEGER," + KEY_DATE + " VARCHAR," + KEY_TIME + " VARCHAR," + KEY_ADDRESS + " VARCHAR,"
            + KEY_LONGITUDE + " VARCHAR," + KEY_LATITUDE + " VARCHAR," + KEY_DASHBOARD + " VARCHAR," + KEY_SHIFTID
            + " VARCHAR," + KEY_CLOCK + " VARCHAR,"+ KEY_INPUT + " VARCHAR"+ ")";

    /**
     * Same id rule as login: the first row into an empty table gets 1, which updatelogin targets.
     */
    private static final String CREATE_NEWUSER_TABLE = "CREATE TABLE " + LOGIN + " (" + KEY_ID
            + " INTEGER PRIMARY KEY, " + EMAIL + " VARCHAR, "
            + EMP_ID + " VARCHAR, "
            + CMP_ID + " VARCHAR, "
            + CMP_AUTHKEY + " VARCHAR, "
            + KEY_DATA + " VARCHAR"
            + ")";

    /**
     * No cursor factory; DATABASE_VERSION decides whether onUpgrade runs.
     */
    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Runs only when the database file is first created, and builds all three tables.
     */
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_LOGIN_TABLE);
        db.execSQL(CREATE_CLOCK_TABLE);
        db.execSQL(CREATE_NEWUSER_TABLE);
        Log.d(TAG, "Table created");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_LOGIN);
        db.execSQL("DROP TABLE IF EXISTS " + LOGIN);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CLOCK);
        // Create tables again
        onCreate(db);
    }
    //clock database
    public void insertClockdata(String cid, String emid, String auth, String regid, String date, String time, String address, String longitude, String latitude,
                                String dashboard, String shiftid, String image, String io) {
        // Each call adds a new clock row and never replaces earlier ones; under SQLite type
        // affinity, numeric strings put into INTEGER columns such as company_id are stored as
        // integers. Errors are caught and logged, so callers get no sign of failure.
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put(KEY_CMPID, cid);
            values.put(KEY_EMPIDCLOCK, emid);
            values.put(KEY_AUTHKEY, auth);
            values.put(KEY_REGID, regid);
            values.put(KEY_DATE, date);
            values.put(KEY_TIME, time);
            values.put(KEY_ADDRESS, address);
            values.put(KEY_LONGITUDE, longitude);
            values.put(KEY_LATITUDE, latitude);
            values.put(KEY_DASHBOARD, dashboard);
            values.put(KEY_SHIFTID, shiftid);
            values.put(KEY_CLOCK, image);
            values.put(KEY_INPUT, io);
            db.insert(TABLE_CLOCK, null, values);
            db.close(); // Closing database connection
            Log.e(TAG, "insert");
            // Keep the auth key out of the log
            ContentValues logged = new ContentValues(values);
            logged.remove(KEY_AUTHKEY);
            Log.i("CLOCK....", "" + logged);
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("CLOCK....", "" + e);
        }
    }

    /**
     * Overwrites only the loginnew row with id 1; if that row doesn't exist nothing changes, so
     * inseremployee must have run first.
     */
    public void updatelogin(String email, String empId, String cmpid, String cmpauth, String data) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(EMAIL, email);
        values.put(EMP_ID, empId);
        values.put(CMP_ID, cmpid);
        values.put(CMP_AUTHKEY, cmpauth);
        values.put(KEY_DATA, data);
        db.update(LOGIN, values, "id=1", null);
        db.close(); // Closing database connection
    }

    /**
     * Adds a loginnew row with a new id; getempdetails reads only the first row returned, so later
     * inserts aren't seen unless resetTables clears the table first.
     */
    public void inseremployee(String email, String empId, String cmpid, String cmpauth, String data) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(EMAIL, email);
        values.put(EMP_ID, empId);
        values.put(CMP_ID, cmpid);
        values.put(CMP_AUTHKEY, cmpauth);
        values.put(KEY_DATA, data);

        db.insert(LOGIN, null, values);
        db.close(); // Closing database connection
    }


    /**
     * The ipid argument goes to employ_emp_id, which ViewDetailsCTS parses as JSON, and the last
     * argument goes to employ_ip.
     */
    public void addUser(String name, String email, String admin, String ipid, String password) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_NAME, name);
        values.put(KEY_EMAIL, email);
        values.put(KEY_ADMIN, admin);
        values.put(KEY_EMPId, ipid);
        values.put(KEY_IP, password);
        // Keep the stored password out of the log
        ContentValues logged = new ContentValues(values);
        logged.remove(KEY_IP);
        Log.e("TABLE_LOGIN", "" + logged);
        db.insert(TABLE_LOGIN, null, values);
        db.close();
    }

    /**
     * Overwrites only the login row with id 1, with the same argument-to-column mapping as
     * addUser.
     */
    public void updateUser(String name, String email, String admin, String ipid, String password) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_NAME, name);
        values.put(KEY_EMAIL, email);
        values.put(KEY_ADMIN, admin);
        values.put(KEY_EMPId, ipid);
        values.put(KEY_IP, password);
        db.update(TABLE_LOGIN, values, "id=1", null
        );
        db.close(); // Closing database connection
    }

    /**
     * Returns an empty map when login has no rows, so every get gives null; otherwise reads
     * columns 1 to 5 of the first row, skipping id at 0.
     */
    public HashMap<String, String> getUserDetails() {
        HashMap<String, String> user = new HashMap<String, String>();
        String selectQuery = "SELECT  * FROM " + TABLE_LOGIN;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        cursor.moveToFirst();
        if (cursor.getCount() > 0) {
            user.put("employ_code", cursor.getString(1));
            user.put("employ_password", cursor.getString(2));
            user.put("employ_admin", cursor.getString(3));
            user.put("employ_emp_id", cursor.getString(4));
            user.put("employ_ip", cursor.getString(5));
        }
        cursor.close();
        db.close();
        return user;
    }

    /**
     * Same pattern for loginnew: empty map with no rows, otherwise columns 1 to 5 of the first
     * row.
     */
    public HashMap<String, String> getempdetails() {
        HashMap<String, String> user = new HashMap<String, String>();
        String selectQuery = "SELECT  * FROM " + LOGIN;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        cursor.moveToFirst();
        if (cursor.getCount() > 0) {
            user.put("empemail", cursor.getString(1));
            user.put("empid", cursor.getString(2));
            user.put("cmpid", cursor.getString(3));
            user.put("cmpauth", cursor.getString(4));
            user.put("employee_data", cursor.getString(5));
        }
        cursor.close();
        db.close();
        return user;
    }

    /**
     * Reads columns 0 to 11 of the first clock row without checking the count, so the table must
     * hold at least one row.
     */
    public HashMap<String, String> getclock() {
        HashMap<String, String> clock = new HashMap<String, String>();
        String selectQuery = "SELECT  * FROM " + TABLE_CLOCK;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        cursor.moveToFirst();
        clock.put("company_id", cursor.getString(0));
        clock.put("employe_id", cursor.getString(1));
        clock.put("authkey", cursor.getString(2));
        clock.put("register_id", cursor.getString(3));
        clock.put("date", cursor.getString(4));
        clock.put("time", cursor.getString(5));
        clock.put("Address", cursor.getString(6));
        clock.put("Longitude_value", cursor.getString(7));
        clock.put("Latitude_value", cursor.getString(8));
        clock.put("isdashboard_", cursor.getString(9));
        clock.put("Shift_id", cursor.getString(10));
        clock.put("clockimage", cursor.getString(11));

        cursor.close();
        db.close();
        return clock;
    }

    /**
     * Counts loginnew rows, not login rows; 0 means no employee record is stored.
     */
    public int getRowCount() {
        String countQuery = "SELECT * FROM " + LOGIN;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int rowCount = cursor.getCount();
        db.close();
        cursor.close();
        return rowCount;
    }

    /**
     * Clears only loginnew; login and clock keep their rows.
     */
    public void resetTables() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(LOGIN, null, null);
        db.close();
    }

    /**
     * Clears only the login table; the next addUser into the empty table gets id 1 again, the row
     * updateUser changes.
     */
    public void delete() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_LOGIN, null, null);
        db.close();
    }
}
