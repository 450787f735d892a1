/*
 * Robolectric tests of the home screen and its session handling, each run against a fresh HrServer
 * started by HrServerRule. Each test first writes a session row into the app's own DatabaseHandler
 * with signIn, then builds LoginActivity or MainActivity, because those screens read the stored
 * session when they start. The home helper waits until the menu-flag reply has filled the drawer.
 * The tests then click drawer items, dashboard tiles, the bottom bar, the language popup or log
 * out, and check either the intent the activity started or the fragment now in content_frame.
 * drawer is package-visible and is reused by IncidentTest.
 */
package com.gardevio.quickhrmobileapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.gardevio.quickhrmobileapp.Activitys.Calendar_Parallx;
import com.gardevio.quickhrmobileapp.Activitys.CheckingList;
import com.gardevio.quickhrmobileapp.Activitys.Claims_Fragment_New;
import com.gardevio.quickhrmobileapp.Activitys.DashBoard_Frg;
import com.gardevio.quickhrmobileapp.Activitys.DriverFragment;
import com.gardevio.quickhrmobileapp.Activitys.Equipment_Fragment;
import com.gardevio.quickhrmobileapp.Activitys.GuideActivity;
import com.gardevio.quickhrmobileapp.Activitys.JobFragment;
import com.gardevio.quickhrmobileapp.Activitys.Ket_Doc;
import com.gardevio.quickhrmobileapp.Activitys.Leave_fragment_new;
import com.gardevio.quickhrmobileapp.Activitys.LoginActivity;
import com.gardevio.quickhrmobileapp.Activitys.MultipleImages;
import com.gardevio.quickhrmobileapp.Activitys.Payslip_new;
import com.gardevio.quickhrmobileapp.Activitys.ProfileFragment;
import com.gardevio.quickhrmobileapp.Activitys.SettingsActivity;
import com.gardevio.quickhrmobileapp.Activitys.TimeSheet;
import com.gardevio.quickhrmobileapp.Database.DatabaseHandler;
import com.gardevio.quickhrmobileapp.Spv_Schedule.Supervisor_Schedule;
import com.gardevio.quickhrmobileapp.Timesheet.TimesheetFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cn.pedant.SweetAlert.SweetAlertDialog;
import hrserver.HrServer;

/** Home, drawer and session: stay signed in, switch company, language, log out, forced sign-out, guide. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * The server for the current test. Tests read its recorded calls and its seed lists to check
     * what the app sent, and some edit that seed before the activity is built.
     */
    private HrServer server;
    /**
     * The app's own database on the Robolectric application. It is used to write the session, to
     * clear it with resetTables, and to read the stored employee_data back.
     */
    private DatabaseHandler db;

    /**
     * HrServerRule.start clears Picasso's singleton, points RetrofitClient at the new server and
     * limits the app to one request at a time, so replies come back in the order they were asked
     * for.
     */
    @Before
    public void setUp() throws Exception {
        server = HrServerRule.start();
        db = new DatabaseHandler(RuntimeEnvironment.getApplication());
    }

    /**
     * stop first settles, waiting until every call has been answered and its callback has run, so
     * that no late reply reaches the next test.
     */
    @After
    public void tearDown() throws Exception {
        HrServerRule.stop(server);
    }

    /** Signs Ann in to a company as CheckingList does, with the login list the stand-in gives. */
    private void signIn(String employeeId, String companyId, String authkey) throws Exception {
        // The arguments are the e-mail, employee id, company id, auth key, and the login list
        // built by CheckingListTest.loginList. Company "2" and company "1" give different drawer
        // contents in the tests below.
        db.inseremployee("ann.tan@gardevio.test", employeeId, companyId, authkey, CheckingListTest.loginList("ann.tan@gardevio.test", "Ann@2026"));
    }

    private MainActivity home() throws Exception {
        // setup() drives the activity through create, start and resume before the drawer is read.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // onCreate already lists the base entries; the menu flags' reply completes them
        HrServerRule.settle();
        // Checking for the Chinese label 设置 as well as SETTINGS lets this helper also wait for the
        // full drawer after the language has been switched to zh.
        HrServerRule.await(() -> drawer(home).contains("SETTINGS") || drawer(home).contains("设置"));
        return home;
    }

    static List<String> drawer(MainActivity home) {
        // The labels are read straight from the adapter, not from the visible rows, so entries
        // that are off screen are included too.
        ListView list = home.findViewById(R.id.navList_item);
        String[] labels = new String[list.getAdapter().getCount()];
        // String.valueOf turns adapter items of any type into text that can be compared. The list
        // keeps adapter order, so indexOf returns the position to click.
        for (int i = 0; i < labels.length; i++) labels[i] = String.valueOf(list.getAdapter().getItem(i));
        return Arrays.asList(labels);
    }

    private static Fragment shown(MainActivity home) {
        // Returns null when nothing has been placed in content_frame yet.
        return home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    @Test
    public void storedSessionGoesStraightHome() throws Exception {
        signIn("101", "1", "ann-key-1");
        // Because a session is already stored, LoginActivity forwards to MainActivity and finishes
        // itself without showing the form.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), HrServerRule.nextScreen(login).getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void drawerFollowsMenuFlagsAndEachItemOpensItsTarget() throws Exception {
        signIn("501", "2", "ann-key-2");
        // Company 2's menu flags give seven entries. It has no TIMESHEET, INCIDENT, EARTHWORK or
        // EQUIPMENT.
        assertEquals(Arrays.asList("DASHBOARD", "LEAVE", "CLAIM", "PAYSLIP", "Schedule", "SETTINGS", "GUIDE"), drawer(home()));

        // Clears company 2's session so that the next signIn leaves company 1 as the only stored
        // session.
        db.resetTables();
        signIn("101", "1", "ann-key-1");
        MainActivity home = home();
        assertTrue(shown(home) instanceof DashBoard_Frg);
        // LinkedHashMap keeps insertion order, so items are clicked in this order and the loop
        // ends on DASHBOARD. SETTINGS and GUIDE are activities; every other target is a fragment.
        Map<String, Class<?>> targets = new LinkedHashMap<>();
        targets.put("LEAVE", Leave_fragment_new.class);
        targets.put("CLAIM", Claims_Fragment_New.class);
        targets.put("PAYSLIP", Payslip_new.class);
        targets.put("Schedule", TimeSheet.class);
        targets.put("TIMESHEET", TimesheetFragment.class);
        targets.put("INCIDENT", Incedent_Dashboard.class);
        targets.put("EARTHWORK", DriverFragment.class);
        targets.put("EQUIPMENT", Equipment_Fragment.class);
        targets.put("SETTINGS", SettingsActivity.class);
        targets.put("GUIDE", GuideActivity.class);
        targets.put("DASHBOARD", DashBoard_Frg.class);
        assertEquals(Arrays.asList("DASHBOARD", "LEAVE", "CLAIM", "PAYSLIP", "Schedule", "TIMESHEET", "INCIDENT", "EARTHWORK",
                "EQUIPMENT", "SETTINGS", "GUIDE"), drawer(home));
        ListView list = home.findViewById(R.id.navList_item);
        for (Map.Entry<String, Class<?>> target : targets.entrySet()) {
            // The index is looked up again on every pass from the live adapter, in case a click
            // changed the list.
            shadowOf(list).performItemClick(drawer(home).indexOf(target.getKey()));
            // Idling runs the fragment transaction the click posted; without it, shown would still
            // return the previous fragment.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            // Activity targets are checked through the started intent and fragment targets through
            // content_frame. The label is the assertion message, so a failure names the item.
            if (Activity.class.isAssignableFrom(target.getValue())) {
                assertEquals(target.getKey(), target.getValue().getName(), HrServerRule.nextScreen(home).getComponent().getClassName());
            } else {
                assertEquals(target.getKey(), target.getValue(), shown(home).getClass());
            }
        }
    }

    @Test
    public void dashboardEntriesOpenTheirScreens() throws Exception {
        signIn("101", "1", "ann-key-1");
        MainActivity home = home();
        // Numbers 0 to 5 are positions in dash_grid; the rest are view ids of separate entries.
        // Android resource ids are large values, so the which < 6 test below tells the two kinds
        // apart.
        Object[][] entries = {{0, ProfileFragment.class}, {1, Payslip_new.class}, {2, Calendar_Parallx.class},
                {3, Leave_fragment_new.class}, {4, Claims_Fragment_New.class}, {5, Ket_Doc.class},
                {R.id.entry_face_id, MultipleImages.class},
                {R.id.entry_schedule, Supervisor_Schedule.class}, {R.id.entry_job, JobFragment.class}};
        for (Object[] entry : entries) {
            // A fresh DashBoard_Frg is placed on every pass, because the previous click may have
            // replaced it. commitNow makes it available at once.
            home.getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new DashBoard_Frg()).commitNow();
            View dashboard = shown(home).getView();
            int which = (Integer) entry[0];
            if (which < 6) {
                GridView tiles = dashboard.findViewById(R.id.dash_grid);
                // performItemClick with a null view calls the grid's item listener for that
                // position and id.
                tiles.performItemClick(null, which, which);
            } else {
                // tap fails when the entry is hidden or has zero size, so an entry that exists but
                // cannot be seen is caught.
                HrServerRule.tap(dashboard.findViewById(which));
            }
            Class<?> target = (Class<?>) entry[1];
            if (Activity.class.isAssignableFrom(target)) {
                assertEquals(target.getName(), HrServerRule.nextScreen(home).getComponent().getClassName());
            } else {
                // Only fragment targets need the looper idled; for activities, nextScreen already
                // waits.
                shadowOf(android.os.Looper.getMainLooper()).idle();
                assertEquals(target, shown(home).getClass());
            }
        }
    }

    @Test
    public void switchCompanyFromTheBottomBarWhenThereAreSeveral() throws Exception {
        signIn("101", "1", "ann-key-1");
        MainActivity home = home();
        Menu options = new RoboMenu(home);
        // The options menu is inflated into a RoboMenu so the visibility of action_item3 can be
        // read without a toolbar.
        home.onCreateOptionsMenu(options);
        assertTrue(options.findItem(R.id.action_item3).isVisible());

        // The bottom_navigation bar sits in the Leave fragment's layout, so that fragment is shown
        // first.
        home.getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new Leave_fragment_new()).commitNow();
        BottomNavigationView bar = shown(home).getView().findViewById(R.id.bottom_navigation);
        // Selecting action_item3 opens a SweetAlertDialog, and its confirm button leads on to
        // CheckingList.
        bar.setSelectedItemId(R.id.action_item3);
        HrServerRule.tap(((SweetAlertDialog) ShadowDialog.getLatestDialog()).findViewById(cn.pedant.SweetAlert.R.id.confirm_button));
        Intent choose = HrServerRule.nextScreen(home);
        assertEquals(CheckingList.class.getName(), choose.getComponent().getClassName());
        // The company chooser receives the stored employee_data as its "value" extra.
        assertEquals(db.getempdetails().get("employee_data"), choose.getStringExtra("value"));
    }

    @Test
    public void languageMenuSwitchesDrawerLabelsAndIsKept() throws Exception {
        signIn("501", "2", "ann-key-2");
        MainActivity home = home();
        HrServerRule.tap(home.findViewById(R.id.text_lang));
        // Tapping text_lang opens a popup window whose content is the list of languages. Item 1 is
        // 中文.
        ListView languages = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("中文", String.valueOf(languages.getAdapter().getItem(1)));
        languages.performItemClick(null, 1, 1);
        // The choice is saved under My_Lang in the "settings" preferences file.
        assertEquals("zh", home.getSharedPreferences("settings", 0).getString("My_Lang", ""));
        // A new home activity built after the switch still shows the Chinese labels, so the choice
        // is read again on start.
        assertEquals(Arrays.asList("仪表板", "请假", "报销", "工资单", "班期", "设置", "说明手册"), drawer(home()));
    }

    @Test
    public void logOutClearsSessionTellsServerAndReturnsToLogin() throws Exception {
        signIn("101", "1", "ann-key-1");
        MainActivity home = home();
        // Leave hides log out and language; back on DASHBOARD both are there again.
        ListView menu = home.findViewById(R.id.navList_item);
        // The drawer is visited on LEAVE first and then on DASHBOARD, so the next assertion shows
        // the language control coming back.
        for (String item : new String[]{"LEAVE", "DASHBOARD"}) {
            shadowOf(menu).performItemClick(drawer(home).indexOf(item));
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertTrue(home.findViewById(R.id.text_lang).isShown());
        HrServerRule.tap(home.findViewById(R.id.logout));
        HrServerRule.tap(((SweetAlertDialog) ShadowDialog.getLatestDialog()).findViewById(cn.pedant.SweetAlert.R.id.confirm_button));
        // The app must send empLogout for employee 101 to the server before it leaves.
        HrServerRule.await(() -> server.calls.stream().anyMatch(c -> c.path.endsWith("empLogout") && c.s("empId").equals("101")));
        HrServerRule.await(home::isFinishing);
        assertEquals(LoginActivity.class.getName(), HrServerRule.nextScreen(home).getComponent().getClassName());
        // Once the stored session is gone, isUserLoggedIn reports false.
        assertFalse(new UserFunctions().isUserLoggedIn(home));
    }

    @Test
    public void serverSideDisabledUserIsSignedOut() throws Exception {
        signIn("101", "1", "ann-key-1");
        // The first seeded employee's first company has userstatus set to false before any
        // activity exists, so the very first menu reply carries it.
        JsonObject ann = server.list("employees").get(0).getAsJsonObject();
        ann.getAsJsonArray("companies").get(0).getAsJsonObject().getAsJsonObject("menu").addProperty("userstatus", false);
        // The activity is built directly because home would wait for a full drawer that never
        // comes.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        HrServerRule.await(() -> !new UserFunctions().isUserLoggedIn(home));
        assertEquals(LoginActivity.class.getName(), HrServerRule.nextScreen(home).getComponent().getClassName());
        // Both menu replies of the resume are in: home is closed and login was opened once.
        HrServerRule.settle();
        assertTrue(home.isFinishing());
        // The first LoginActivity intent was used by nextScreen, so null here means no second one
        // was started.
        assertNull(HrServerRule.startedScreen(home));
    }

    @Test
    public void firstLaunchAsksForEveryMissingPermissionInOneRequest() throws Exception {
        signIn("101", "1", "ann-key-1");
        MainActivity home = home();
        // All six permissions are expected together, in this order, in a single request.
        assertEquals(Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                Arrays.asList(shadowOf(home).getLastRequestedPermission().requestedPermissions));
    }

    /** A grid hands a tile scrolled out of view back for another position: it must show that position's label and icon. */
    private static void assertRecycledTilesFollowTheirPosition(GridView grid) {
        // Starts at 1 because each position is rendered into the child of position - 1 as its
        // convertView. Child index equals position only while the grid shows its first rows.
        for (int position = 1; position < grid.getChildCount(); position++) {
            View own = grid.getChildAt(position);
            View recycled = grid.getAdapter().getView(position, grid.getChildAt(position - 1), grid);
            for (int id : new int[]{R.id.text_name, R.id.text_img}) {
                // The label and icon must match the view built for that position, not the ones
                // left over from the reused tile.
                assertEquals(SettingsProfileTest.text(own, id), SettingsProfileTest.text(recycled, id));
            }
        }
    }

    @Test
    public void recycledTilesOfDashboardLeaveAndClaimsShowTheirOwnLabelAndIcon() throws Exception {
        signIn("101", "1", "ann-key-1");
        MainActivity home = home();
        assertRecycledTilesFollowTheirPosition(shown(home).getView().findViewById(R.id.dash_grid));
        // Positions 3 and 4 of the dashboard are the Leave and Claims tiles, each paired with the
        // grid id inside the screen it opens.
        for (int[] tile : new int[][]{{3, R.id.grid_leave}, {4, R.id.grid}}) {
            home.getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new DashBoard_Frg()).commitNow();
            GridView grid = SettingsProfileTest.dashboard(home, tile[0]).getView().findViewById(tile[1]);
            // At least two children are needed, because the check starts at position 1.
            HrServerRule.await(() -> grid.getAdapter() != null && grid.getChildCount() > 1);
            assertRecycledTilesFollowTheirPosition(grid);
        }
    }
}
