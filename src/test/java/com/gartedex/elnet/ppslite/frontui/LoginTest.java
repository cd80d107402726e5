/*
 * Drives the login screen and its server-settings dialog against the base class's server. It
 * covers the form checks in their order, demo and live logins, saving and clearing the server
 * address, and the rules that pick the server address and accept an IP. The helpers tryLogin,
 * settings and save each click one control, let the main looper run and return the toast or dialog
 * that follows. session() then reads the stored login state after each step.
 */
package com.gartedex.elnet.ppslite.frontui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import belka.us.androidtoggleswitch.widgets.ToggleSwitch;

import com.gartedex.elnet.ppslite.R;
import com.gartedex.elnet.ppslite.ServerTestBase;
import com.gartedex.elnet.ppslite.apinetwork.RetrofitClient;
import com.gartedex.elnet.ppslite.frontui.activities.LoginActivity;
import com.gartedex.elnet.ppslite.pps.activities.MainActivity;
import com.gartedex.elnet.ppslite.utilities.SessionManager;
import com.gartedex.elnet.ppslite.utilities.Utility;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class LoginTest extends ServerTestBase {
    /**
     * Resets toasts first so that only a reply to this click can end the wait. Returns the latest
     * toast, or null when the login started the next screen without one, as the demo login below
     * shows.
     */
    private static String tryLogin(LoginActivity login, String user, String password) {
        ShadowToast.reset();
        ((EditText) login.findViewById(R.id.edt_username)).setText(user);
        ((EditText) login.findViewById(R.id.edt_pswd)).setText(password);
        login.findViewById(R.id.btn_signin).performClick();
        // Idling runs what the click posts to the main looper; server replies arrive later on
        // OkHttp's threads, so the wait keeps polling until a toast or a started screen appears.
        shadowOf(Looper.getMainLooper()).idle();
        waitUntil(() -> ShadowToast.getLatestToast() != null || shadowOf(login).peekNextStartedActivity() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private static Dialog settings(LoginActivity login) {
        login.findViewById(R.id.fab_settings).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Unlike tryLogin it does not reset toasts, so a save that shows no toast returns the previous
     * message.
     */
    private static String save(Dialog d, String ip, String url) {
        ((EditText) d.findViewById(R.id.edt_ipaddress_port)).setText(ip);
        ((EditText) d.findViewById(R.id.edt_url)).setText(url);
        d.findViewById(R.id.card_save_setting).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void formChecksAndAdminRefusalThenDemoUserLogsIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Each bad form is refused with its own message, in this order: an empty password, a
        // username with a space, a 3-character password, then the wrong password for a known user.
        assertEquals("EmailId & Password are mandatory", tryLogin(login, "ravi", ""));
        assertEquals("Enter Valid Username", tryLogin(login, "ra vi", "ravi@123"));
        assertEquals("Password must be >= 4 characters", tryLogin(login, "ravi", "r@1"));
        assertEquals("Invalid Credentials", tryLogin(login, "ravi", "ravi@124"));
        login.findViewById(R.id.rbtn_live).performClick();
        assertEquals("Please enter URL Address or IP Address", tryLogin(login, "ravi", "ravi@123"));
        login.findViewById(R.id.rbtn_demo).performClick();
        // Even with its own password, admin is refused on this screen, starts no screen and leaves
        // the session logged out.
        assertEquals("There is no seperate login for Admin!", tryLogin(login, "admin", "admin@123"));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(session().getIsUserLoggedIn());
        // The demo login shows no toast. Its MainActivity intent carries the digital input names,
        // and the session records flat 900 and Demo.
        assertNull(tryLogin(login, "demo", "demo@123"));
        Intent main = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(Arrays.asList("Energy (EB)", "Energy (DG)", "Water Pump(DI 1)", "Geyser(DI 2)", "Lift(DI 3)",
                "Lights(DI 4)"), main.getStringArrayListExtra("DigitalInputs"));
        assertTrue(session().getIsUserLoggedIn());
        assertEquals(900, (int) session().getFlatId());
        assertEquals("Demo", session().getLoginBy());
    }

    @Test
    public void settingsDialogSavesTheAddressLiveLoginUses() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Dialog d = settings(login);
        ToggleSwitch ts = d.findViewById(R.id.switch_demo_live);
        assertEquals(View.VISIBLE, d.findViewById(R.id.linear_demo).getVisibility());
        // Child 1 of the toggle is Live. The session's login mode changes as soon as it is tapped,
        // before anything is saved, and the live address section appears.
        ts.getChildAt(1).performClick();
        assertEquals("Live", session().getLoginBy());
        assertEquals(View.VISIBLE, d.findViewById(R.id.linear_live).getVisibility());
        assertEquals("URL Address Saved", save(d, "", server.baseUrl() + "/"));
        assertFalse(d.isShowing());

        d = settings(login);
        // Reopening restores the Live position and the saved URL, so the dialog reads its fields
        // back from the session.
        assertEquals(1, ((ToggleSwitch) d.findViewById(R.id.switch_demo_live)).getCheckedTogglePosition());
        assertEquals(server.baseUrl() + "/", ((EditText) d.findViewById(R.id.edt_url)).getText().toString());
        ((EditText) d.findViewById(R.id.edt_ipaddress_port)).setText("127.0.0.1:" + server.port());
        // Typing an IP:port empties the URL field, so only one of the two addresses is kept, and
        // saving stores the URL as "".
        assertEquals("", ((EditText) d.findViewById(R.id.edt_url)).getText().toString());
        d.findViewById(R.id.card_save_setting).performClick();
        assertEquals("IP:PORT Saved", ShadowToast.getTextOfLatestToast());
        assertEquals(server.baseUrl(), session().getIpAddressPort());
        assertEquals("", session().getUrlAddress());

        tryLogin(login, "ravi", "ravi@123");
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // This live login returns flat 101 and replaces the stored Live mode with User.
        assertEquals(101, (int) session().getFlatId());
        assertEquals("User", session().getLoginBy());
    }

    @Test
    public void settingsDialogChecksAndClearsAddresses() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Dialog d = settings(login);
        ((ToggleSwitch) d.findViewById(R.id.switch_demo_live)).getChildAt(1).performClick();
        assertEquals("Please enter IP:PORT or URL Path", save(d, "", ""));
        assertEquals("InValid Ip Address", save(d, "256.0.0.1:80", ""));
        assertEquals("InValid Ip Address", save(d, "127.0.0.1:80:1", ""));
        assertEquals("InValid Ip Address", save(d, ":", ""));
        assertEquals("Please enter Ip Address \neg: 123.456.789.012:8080", save(d, "127.0.0.1", ""));
        assertEquals("Please enter valid URL Path", save(d, "", "www.example.com/"));
        assertTrue(d.isShowing());
        // Joining both stored addresses checks that each is still empty.
        assertEquals("", session().getIpAddressPort() + session().getUrlAddress());

        save(d, "127.0.0.1:" + server.port(), "");
        d = settings(login);
        d.findViewById(R.id.card_clear_setting).performClick();
        // Clearing empties both addresses, closes the dialog and tells the user to log in as Demo.
        assertEquals("IP Address Clear Success\nNow login as a Demo User", ShadowToast.getTextOfLatestToast());
        assertEquals("", session().getIpAddressPort() + session().getUrlAddress());
        assertFalse(d.isShowing());

        d = settings(login);
        ((ToggleSwitch) d.findViewById(R.id.switch_demo_live)).getChildAt(0).performClick();
        assertEquals("Demo", session().getLoginBy());
        assertEquals(View.GONE, d.findViewById(R.id.linear_live).getVisibility());
    }

    @Test
    public void knowMoreOpensItsPage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_knowmore).performClick();
        Intent web = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http://www.meterco.example", web.getDataString());
    }

    @Test
    public void serverAddressAndIpRules() {
        Context app = RuntimeEnvironment.getApplication();
        SessionManager s = session();
        s.setUrlAddress("http://pps.example.com/");
        s.setIpAddressPort("http://127.0.0.1:8080");
        s.setLoginBy("Demo");
        // In Demo mode the address is RetrofitClient.DEMO_URL, which the base class points at the
        // server, even though both live addresses are stored. Only when DEMO_URL is empty does the
        // demo_server_url string resource apply. In Live mode the URL wins over IP:port, which is
        // used once the URL is empty.
        assertEquals(server.baseUrl(), Utility.getConnectivityAddress(app));
        RetrofitClient.DEMO_URL = "";
        assertEquals(app.getString(R.string.demo_server_url), Utility.getConnectivityAddress(app));
        s.setLoginBy("Live");
        assertEquals("http://pps.example.com/", Utility.getConnectivityAddress(app));
        s.setUrlAddress("");
        assertEquals("http://127.0.0.1:8080", Utility.getConnectivityAddress(app));

        // validate accepts four dotted numbers, each from 0 to 255. It rejects an octet of 256,
        // three or five parts, letters, a trailing space and the empty string.
        for (String ip : new String[] {"127.0.0.1", "0.0.0.0", "255.255.255.255", "10.20.30.199"}) {
            assertTrue(ip, Utility.validate(ip));
        }
        for (String ip : new String[] {"256.1.1.1", "1.2.3", "1.2.3.4.5", "a.b.c.d", "1.2.3.4 ", ""}) {
            assertFalse(ip, Utility.validate(ip));
        }
    }
}
