/*
 * Tests the document screens in Robolectric against an HR server started per test: handbook,
 * announcements, the attachment viewer and the KET document. Each test stores an employee with
 * chosen ids and key, opens MainActivity, and reaches a screen either through the leave
 * dashboard's bottom bar or through a dashboard tile. It then checks the bound list rows, the URL
 * or HTML the WebView loaded, the intent that opens the viewer, and, for KET, the saved file and
 * the posted notification.
 */
package com.gardevio.quickhrmobileapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardevio.quickhrmobileapp.Activitys.Announcement_attach;
import com.gardevio.quickhrmobileapp.Activitys.Announcements;
import com.gardevio.quickhrmobileapp.Activitys.HandBook;
import com.gardevio.quickhrmobileapp.Activitys.Ket_Doc;
import com.gardevio.quickhrmobileapp.Activitys.Leave_fragment_new;
import com.gardevio.quickhrmobileapp.Database.DatabaseHandler;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import hrserver.HrServer;

/** Handbook, announcements, the document viewer and the KET document against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DocumentsTest {

    /**
     * Started before each test and stopped after it.
     */
    private HrServer server;

    @Before
    public void setUp() throws Exception {
        server = HrServerRule.start();
    }

    @After
    public void tearDown() throws Exception {
        HrServerRule.stop(server);
    }

    private MainActivity home(String employeeId, String companyId, String authkey) throws Exception {
        // Employee id, company id and key vary per test. Employee 501 of company 2 is the one the
        // server has no KET document for.
        new DatabaseHandler(RuntimeEnvironment.getApplication()).inseremployee("ann.tan@gardevio.test", employeeId, companyId, authkey,
                CheckingListTest.loginList("ann.tan@gardevio.test", "Ann@2026"));
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The dashboard grid appears only once the home fragment has its view. Every tile click
        // needs it.
        HrServerRule.await(() -> home.findViewById(R.id.dash_grid) != null);
        return home;
    }

    /** The screen a bottom bar item of the leave dashboard opens. */
    private Activity fromLeaveDashboard(int item, Class<? extends Activity> screen) throws Exception {
        MainActivity home = home("101", "1", "ann-key-1");
        // commitNow makes the leave fragment's view exist at once, so its bottom bar can be found
        // on the next line.
        home.getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new Leave_fragment_new()).commitNow();
        BottomNavigationView bar = home.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView().findViewById(R.id.bottom_navigation);
        // Selecting a bar item makes the app start the matching screen. nextScreen reads that
        // intent.
        bar.setSelectedItemId(item);
        Intent intent = HrServerRule.nextScreen(home);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Each row as the list's adapter binds it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static List<View> rows(RecyclerView list) throws InterruptedException {
        // Waits until the list has laid out a row, which means the data has arrived.
        HrServerRule.await(() -> list.getChildCount() > 0);
        // Every adapter position is bound into a new holder of view type 0, so rows outside the
        // visible area are included too. This relies on the list using one view type.
        RecyclerView.Adapter adapter = list.getAdapter();
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, 0);
            adapter.onBindViewHolder(holder, i);
            rows.add(holder.itemView);
        }
        return rows;
    }

    /** The texts of the given views of each row. */
    private static List<String> texts(List<View> rows, int... ids) {
        List<String> texts = new ArrayList<>();
        for (View row : rows) {
            StringBuilder text = new StringBuilder();
            // A separator is added only between ids, so one id gives just its text and two give
            // "a|b".
            for (int id : ids) text.append(text.length() == 0 ? "" : "|").append(((TextView) row.findViewById(id)).getText());
            texts.add(text.toString());
        }
        return texts;
    }

    /** Taps the attachment of the first row and returns the URL the viewer is opened with. */
    private String openFirstAttachment(Activity screen, RecyclerView list) throws InterruptedException {
        // Child 0 is the first laid-out row, whose attachment link is tapped.
        HrServerRule.tap(list.getChildAt(0).findViewById(R.id.txt_atachfile));
        Intent viewer = HrServerRule.nextScreen(screen);
        assertEquals(Announcement_attach.class.getName(), viewer.getComponent().getClassName());
        // The viewer receives the document's URL or path in the "anouncement" extra.
        return viewer.getStringExtra("anouncement");
    }

    @Test
    public void handbookEntriesAndAttachmentOpensTheViewer() throws Exception {
        Activity handbook = fromLeaveDashboard(R.id.action_item1, HandBook.class);
        RecyclerView list = handbook.findViewById(R.id.recycleview_handbook);
        List<View> rows = rows(list);
        assertEquals(Arrays.asList("Site safety rules|Hard hats and boots on every site, at all times.|By- Ben Lim",
                "Working hours|Office hours are 8:30 to 17:30, Monday to Friday.|By- Ben Lim"), texts(rows, R.id.txt_title, R.id.txt_content, R.id.author));
        // The second entry has no attachment, so its link is invisible rather than gone.
        assertEquals(View.INVISIBLE, rows.get(1).findViewById(R.id.txt_atachfile).getVisibility());
        // The attachment URL is built from the server's base URL plus the file path.
        assertEquals(server.baseUrl() + "files/handbook-1-safety.pdf", openFirstAttachment(handbook, list));
    }

    @Test
    public void announcementsWithDateAndAuthorAndAttachmentOpensTheViewer() throws Exception {
        Activity announcements = fromLeaveDashboard(R.id.action_item2, Announcements.class);
        RecyclerView list = announcements.findViewById(R.id.recycleview_announcement);
        assertEquals(Arrays.asList("Year-end dinner|01/12/2026|By- Ben Lim", "Office closed|10/12/2026|By- Ben Lim"),
                texts(rows(list), R.id.txt_title_announcement, R.id.text__anouncement_date, R.id.author_anoucement));
        assertEquals(server.baseUrl() + "files/announcement-1-dinner.pdf", openFirstAttachment(announcements, list));
    }

    @Test
    public void viewerShowsAServedDocumentAndALocalFile() throws Exception {
        String served = server.baseUrl() + "files/handbook-1-safety.pdf";
        // Reads the served file directly. ISO-8859-1 maps each byte to one char, so the PDF header
        // can be compared as text.
        try (InputStream in = new URL(served).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.ISO_8859_1).startsWith("%PDF"));
        }
        WebView web = viewer(served).findViewById(R.id.attach_webview);
        // A remote document is not loaded by URL. It goes through loadDataWithBaseURL, and the
        // HTML carries the URL-encoded address as a url= parameter.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("url=" + android.net.Uri.encode(served)));

        File local = new File(RuntimeEnvironment.getApplication().getCacheDir(), "address-proof.pdf");
        // Only a PDF header is written, which is enough for the viewer to take the path as a local
        // file.
        Files.write(local.toPath(), "%PDF-1.4".getBytes(StandardCharsets.ISO_8859_1));
        Activity viewer = viewer(local.getPath());
        assertEquals("file://" + local.getPath(), shadowOf((WebView) viewer.findViewById(R.id.attach_webview)).getLastLoadedUrl());
        assertEquals("address-proof.pdf", ((TextView) viewer.findViewById(R.id.attach_name)).getText().toString());
    }

    private static Activity viewer(String document) {
        // Opens the viewer the way the list screens do, with the document in the "anouncement"
        // extra.
        return Robolectric.buildActivity(Announcement_attach.class,
                new Intent(RuntimeEnvironment.getApplication(), Announcement_attach.class).putExtra("anouncement", document)).setup().get();
    }

    private Activity ketFromDashboard(MainActivity home) throws Exception {
        GridView tiles = home.findViewById(R.id.dash_grid);
        // Tile position 5 of the dashboard grid opens KET. Position and id are both 5.
        tiles.performItemClick(null, 5, 5);
        Intent intent = HrServerRule.nextScreen(home);
        assertEquals(Ket_Doc.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(Ket_Doc.class, intent).setup().get();
    }

    @Test
    public void ketOpensAndDownloadSavesTheServedFileAndNotifies() throws Exception {
        Activity ket = ketFromDashboard(home("101", "1", "ann-key-1"));
        String url = server.baseUrl() + "files/ket-1-101.pdf";
        WebView document = ket.findViewById(R.id.weview_payslip);
        // The KET WebView loads an embedded online document viewer, with the served file's URL
        // encoded as its url parameter.
        assertEquals("https://docs.google.com/gview?embedded=true&url=" + android.net.Uri.encode(url), shadowOf(document).getLastLoadedUrl());
        assertTrue(document.isShown());

        HrServerRule.tap(ket.findViewById(R.id.downlaod));
        NotificationManager notifications = (NotificationManager) ket.getSystemService(Context.NOTIFICATION_SERVICE);
        // The download finishes in the background. The test waits for both notification id 1 and
        // the completion toast.
        HrServerRule.await(() -> shadowOf(notifications).getNotification(1) != null && "Download Completed".equals(ShadowToast.getTextOfLatestToast()));
        // The file is saved under its served name in the root of external storage and holds the
        // server's PDF content.
        String saved = new String(Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), "ket-1-101.pdf").toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(saved.startsWith("%PDF") && saved.contains("Key employment terms: Ann Tan"));
        Notification posted = shadowOf(notifications).getNotification(1);
        assertEquals("Downloaded File", posted.extras.getString(Notification.EXTRA_TITLE));
        // Tapping the notification opens an intent whose data is the served file's URL.
        assertEquals(url, shadowOf(posted.contentIntent).getSavedIntent().getDataString());
    }

    @Test
    public void employeeWithoutKetGetsTheServerMessage() throws Exception {
        MainActivity home = home("501", "2", "ann-key-2");
        ((GridView) home.findViewById(R.id.dash_grid)).performItemClick(null, 5, 5);
        HrServerRule.await(() -> "No KET document".equals(ShadowToast.getTextOfLatestToast()));
        // Every intent the home screen started must have no component. So no explicit screen such
        // as Ket_Doc was opened.
        for (Intent started = shadowOf(home).getNextStartedActivity(); started != null; started = shadowOf(home).getNextStartedActivity()) {
            assertEquals(null, started.getComponent());
        }
    }
}
