/*
 * Tests the payslip flow against the local HR server: setting and then checking a payslip PIN,
 * changing it in settings, and showing a month's payslip and its PDF. Each test starts from the
 * home screen that SettingsProfileTest.ann() returns. Each payslip() call opens a fresh
 * Payslip_new from the home screen's next intent and submits a PIN. The PIN set in one call is the
 * one checked in later calls within the same test. month() picks a month of 2026, checks that both
 * spinners show their choice in full, and presses a show or PDF button.
 */
package com.gardevio.quickhrmobileapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.gardevio.quickhrmobileapp.Activitys.Announcement_attach;
import com.gardevio.quickhrmobileapp.Activitys.Payslip_new;
import com.gardevio.quickhrmobileapp.Activitys.SettingsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import hrserver.HrServer;

/** Payslip PIN (set on first use, asked afterwards, changed in settings), a month's payslip and its PDF. */
@RunWith(RobolectricTestRunner.class)
public class PayslipTest {

    private HrServer server;
    private MainActivity home;

    @Before
    public void setUp() throws Exception {
        server = HrServerRule.start();
        // The signed-in home screen that every payslip and settings screen in these tests is
        // opened from.
        home = SettingsProfileTest.ann();
    }

    @After
    public void tearDown() throws Exception {
        HrServerRule.stop(server);
    }

    /** Opens the PAYSLIP tile and enters the PIN (and its confirmation when one is being set). */
    private Payslip_new payslip(String pin, String confirm) throws Exception {
        SettingsProfileTest.dashboard(home, 1);
        // A new screen is built for each call from the intent the home tile started, so each call
        // is a fresh visit.
        Payslip_new payslip = Robolectric.buildActivity(Payslip_new.class, HrServerRule.nextScreen(home)).setup().get();
        ((EditText) payslip.findViewById(R.id.payslip_pin)).setText(pin);
        ((EditText) payslip.findViewById(R.id.payslip_pin_confirm)).setText(confirm);
        HrServerRule.tap(payslip.findViewById(R.id.pin_ok));
        return payslip;
    }

    private static boolean open(Payslip_new payslip) {
        // The month selection appears only after a correct PIN, so its visibility tells whether
        // the payslip was unlocked.
        return payslip.findViewById(R.id.month_layout).getVisibility() == View.VISIBLE;
    }

    @Test
    public void pinIsSetOnFirstUseThenAskedAndAWrongOneRefused() throws Exception {
        payslip("12", "12");
        // "12" is refused for length (4 to 6 characters), so no PIN is set and the next call still
        // sets one.
        assertEquals("PIN must be 4 to 6 characters", ShadowToast.getTextOfLatestToast());
        assertTrue(open(payslip("2468", "2468")));

        Payslip_new again = payslip("1111", "");
        // Once a PIN exists, the confirmation field is hidden and only the PIN is checked.
        assertEquals(View.GONE, again.findViewById(R.id.payslip_pin_confirm).getVisibility());
        assertEquals("Wrong PIN", ShadowToast.getTextOfLatestToast());
        // The wrong PIN leaves that screen locked, while a new visit with the set PIN opens.
        assertTrue(!open(again) && open(payslip("2468", "")));
    }

    /** Fills the settings change-PIN dialog and submits it. */
    private static void changePin(SettingsActivity settings, String current, String pin, String confirm) {
        // Each call opens a new dialog from the settings row and fills all three fields before
        // submitting.
        HrServerRule.tap(settings.findViewById(R.id.pinchange));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.current_pin)).setText(current);
        ((EditText) dialog.findViewById(R.id.change_newpin)).setText(pin);
        ((EditText) dialog.findViewById(R.id.confirm_pin)).setText(confirm);
        HrServerRule.tap(dialog.findViewById(R.id.setpin_submit));
    }

    @Test
    public void settingsChangesThePinThatThePayslipThenTakes() throws Exception {
        payslip("2468", "2468");
        SettingsActivity settings = SettingsProfileTest.drawerItem(home, "SETTINGS", SettingsActivity.class);
        changePin(settings, "2468", "1357", "1358");
        // A confirmation that differs from the new PIN is refused, and the PIN stays 2468.
        assertEquals(settings.getString(R.string.notmatchpin), ShadowToast.getTextOfLatestToast());
        changePin(settings, "2468", "1357", "1357");
        assertEquals(settings.getString(R.string.pinupdatedsuccess), ShadowToast.getTextOfLatestToast());
        // The settings row shows the current PIN once it has changed.
        assertEquals("1357", SettingsProfileTest.text(settings.getWindow().getDecorView(), R.id.pinchange));
        // a second change in the same visit checks against the new PIN
        changePin(settings, "2468", "9753", "9753");
        assertEquals(settings.getString(R.string.currentpinnotmatched), ShadowToast.getTextOfLatestToast());
        // With the PIN now 1357, this change is accepted and the PIN becomes 9753.
        changePin(settings, "1357", "9753", "9753");
        assertEquals(settings.getString(R.string.pinupdatedsuccess), ShadowToast.getTextOfLatestToast());

        Payslip_new oldPin = payslip("1357", "");
        assertEquals("Wrong PIN", ShadowToast.getTextOfLatestToast());
        // The payslip checks against the last PIN set in settings: 1357 no longer opens it and
        // 9753 does.
        assertTrue(!open(oldPin) && open(payslip("9753", "")));
    }

    /** Picks a month (1-12) of 2026 on the open payslip screen and presses a button. */
    private static void month(Payslip_new payslip, int month, int button) {
        Spinner months = payslip.findViewById(R.id.payslip_month);
        // Each spinner is tapped before its selection is set.
        HrServerRule.tap(months);
        // The month list starts at January at index 0, so month 11 selects index 10, November.
        months.setSelection(month - 1);
        Spinner years = payslip.findViewById(R.id.payslip_year);
        HrServerRule.tap(years);
        // The year is matched by its text rather than by position.
        for (int i = 0; i < years.getCount(); i++) if (years.getItemAtPosition(i).equals("2026")) years.setSelection(i);
        readable(months);
        readable(years);
        HrServerRule.tap(payslip.findViewById(button));
    }

    /** The spinner shows its chosen entry in full. */
    private static void readable(Spinner spinner) {
        TextView shown = (TextView) spinner.getSelectedView();
        // The first line of the selected entry must fit inside the view's width once the left and
        // right padding are taken off; otherwise the month or year would show cut off.
        assertTrue(shown.getText() + " is cut off", shown.getLayout().getLineWidth(0) <= shown.getWidth() - shown.getTotalPaddingLeft() - shown.getTotalPaddingRight());
    }

    @Test
    public void monthPayslipAddsUpItsListsAndOpensItsPdf() throws Exception {
        Payslip_new payslip = payslip("2468", "2468");
        month(payslip, 11, R.id.payslip_show);
        // The net pay line is filled once November's payslip has loaded.
        HrServerRule.await(() -> SettingsProfileTest.text(payslip.getWindow().getDecorView(), R.id.payslip_net).equals("Net pay: 4232.50"));
        // The payslip body goes into the WebView as HTML through loadDataWithBaseURL, and the test
        // reads the last HTML passed that way.
        String html = shadowOf((WebView) payslip.findViewById(R.id.payslip_webview)).getLastLoadDataWithBaseURL().data;
        // November's payslip lists both an overtime line and a no-pay leave line.
        assertTrue(html, html.contains("Overtime") && html.contains("No-pay leave"));
        month(payslip, 10, R.id.payslip_show);
        // Switching to October replaces the net pay with October's figure.
        HrServerRule.await(() -> SettingsProfileTest.text(payslip.getWindow().getDecorView(), R.id.payslip_net).equals("Net pay: 4190.00"));

        month(payslip, 9, R.id.payslip_show);
        // A month with no payslip shows a toast instead of a payslip.
        SettingsProfileTest.awaitToast("Payslip is not generated for this month");

        month(payslip, 11, R.id.payslip_pdf);
        // The PDF button starts Announcement_attach, which gets the document's URL in the
        // "anouncement" extra.
        Intent document = HrServerRule.nextScreen(payslip);
        assertEquals(Announcement_attach.class.getName(), document.getComponent().getClassName());
        try (InputStream in = new URL(document.getStringExtra("anouncement")).openStream()) {
            // Reading the bytes as ISO-8859-1 maps each byte to one character, so the binary PDF
            // can be searched as text without decoding errors.
            String pdf = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
            assertTrue(pdf, pdf.startsWith("%PDF") && pdf.contains("Payslip November 2026") && pdf.contains("net pay 4232.50"));
        }
    }
}
