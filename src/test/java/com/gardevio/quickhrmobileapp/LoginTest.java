/*
 * Drives the login and splash screens against a local HR server through Robolectric, checking
 * which toast or next screen each input produces. Every test gets a fresh server and a freshly
 * set-up LoginActivity. Taps, waits and reads of the launched intent go through the HrServerRule
 * helpers. Toast text is read through ShadowToast.
 */
package com.gardevio.quickhrmobileapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.gardevio.quickhrmobileapp.API.RetrofitClient;
import com.gardevio.quickhrmobileapp.Activitys.CheckingList;
import com.gardevio.quickhrmobileapp.Activitys.LoginActivity;
import com.gardevio.quickhrmobileapp.Activitys.Splash_Screen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import hrserver.HrServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Started in setUp and stopped in tearDown, so each test sees its own server.
     */
    private HrServer server;
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        server = HrServerRule.start();
        // Built and taken through its whole lifecycle before any field is typed into, so the email
        // and password views exist when type() looks them up.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        HrServerRule.stop(server);
    }

    /**
     * Overwrites both fields, so each step in a test starts from exactly the text it passes, and
     * an empty string clears a field.
     */
    private void type(String email, String password) {
        ((EditText) login.findViewById(R.id.textInputEditTextEmail)).setText(email);
        ((EditText) login.findViewById(R.id.textInputEditTextPassword)).setText(password);
    }

    /**
     * Waits on the text of the latest toast, not the first one, so an earlier toast with the same
     * text already satisfies it; callers reset ShadowToast when that matters.
     */
    private void awaitToast(String text) throws InterruptedException {
        HrServerRule.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void splashOpensTheLoginScreenAfterItsWait() throws Exception {
        Splash_Screen splash = Robolectric.buildActivity(Splash_Screen.class).setup().get();
        // The splash finishes itself after its delay, so the test waits for that before reading
        // which screen it started.
        HrServerRule.await(() -> splash.isFinishing());
        Intent next = HrServerRule.nextScreen(splash);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void seededEmployeeLogsInAndChoosesAmongHerCompanies() throws Exception {
        type("ann.tan@gardevio.test", "Ann@2026");
        HrServerRule.tap(login.findViewById(R.id.txt_login_send));
        // A good login finishes the login screen, and only then is its started intent inspected.
        HrServerRule.await(() -> login.isFinishing());
        Intent next = HrServerRule.nextScreen(login);
        assertEquals(CheckingList.class.getName(), next.getComponent().getClassName());
        // The companies reach the chooser as one JSON string in the "value" extra; the check looks
        // for a company name and a second auth key, so the employee has more than one company.
        String companies = next.getStringExtra("value");
        assertTrue(companies, companies.contains("\"comp_name\":\"Gardevio Engineering Pte Ltd\"")
                && companies.contains("\"authkey\":\"ann-key-2\""));
    }

    @Test
    public void wrongPasswordMalformedEmailAndEmptyFieldsAreRefused() throws Exception {
        type("ann.tan@gardevio.test", "wrong");
        HrServerRule.tap(login.findViewById(R.id.txt_login_send));
        awaitToast("Email/ Password is incorrect");

        type("ann.tan", "Ann@2026");
        HrServerRule.tap(login.findViewById(R.id.txt_login_send));
        // No wait here: a malformed email is refused on the device, before any request, so the
        // toast is already shown when tap returns.
        assertEquals("Incorrect  Email id / Password", ShadowToast.getTextOfLatestToast());

        type("", "Ann@2026");
        HrServerRule.tap(login.findViewById(R.id.txt_login_send));
        // The empty-email check reads the latest toast directly too, so this refusal is also made
        // on the device.
        assertEquals("Please enter  Email id / Password", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noServerAndAServerErrorAreANetworkIssue() throws Exception {
        // The client's base URL is a static field; pointing it at a local port with no listener
        // makes the request fail to connect.
        RetrofitClient.baseURL = "http://127.0.0.1:1/";
        type("ann.tan@gardevio.test", "Ann@2026");
        HrServerRule.tap(login.findViewById(R.id.txt_login_send));
        awaitToast("Network Issue");

        // Points the client back at the test server, whose login route then throws, so a
        // server-side failure is checked separately from a failed connection.
        RetrofitClient.baseURL = server.baseUrl();
        server.route("services/index.php/login", r -> {
            throw new IllegalStateException("server error");
        });
        // Without this reset the earlier "Network Issue" toast would satisfy the wait before the
        // second request has failed.
        ShadowToast.reset();
        HrServerRule.tap(login.findViewById(R.id.txt_login_send));
        awaitToast("Network Issue");
        // A failed request leaves the user on the login screen.
        assertFalse(login.isFinishing());
    }

    @Test
    public void forgotPasswordAnswersKnownAndUnknownEmails() throws Exception {
        // The password is left empty: forgot-password reads only the email field.
        type("ann.tan@gardevio.test", "");
        HrServerRule.tap(login.findViewById(R.id.forgotPassword));
        awaitToast("A link to reset your password has been sent to ann.tan@gardevio.test");

        type("nobody@gardevio.test", "");
        HrServerRule.tap(login.findViewById(R.id.forgotPassword));
        awaitToast("Email id is not registered");

        type("", "");
        HrServerRule.tap(login.findViewById(R.id.forgotPassword));
        // An empty email is refused on the device, so the latest toast is read without waiting.
        assertEquals("Please enter  Email id", ShadowToast.getTextOfLatestToast());
    }
}
