/*
 * Walks through demo registration reached from the login screen. Each invalid field is refused
 * with its own message, and so is a taken name. A fresh name lands on the main screen, with the
 * session logged in as that user. The register helper fills the five fields, clicks proceed and
 * returns the resulting toast, or null when the main screen started without one.
 */
package com.gartedex.elnet.ppslite.frontui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.gartedex.elnet.ppslite.R;
import com.gartedex.elnet.ppslite.ServerTestBase;
import com.gartedex.elnet.ppslite.frontui.activities.DemoRegisterActivity;
import com.gartedex.elnet.ppslite.frontui.activities.LoginActivity;
import com.gartedex.elnet.ppslite.pps.activities.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class RegisterTest extends ServerTestBase {
    private static String register(Activity a, String name, String password, String email, String mobile, String address) {
        // ids and values are paired by index, so both arrays must list the fields in the same
        // order.
        int[] ids = {R.id.edt_username, R.id.edt_password, R.id.edt_email, R.id.edt_mobile, R.id.edt_address1};
        String[] values = {name, password, email, mobile, address};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) a.findViewById(ids[i])).setText(values[i]);
        }
        // Resetting toasts here means a toast from an earlier attempt cannot end the wait below.
        ShadowToast.reset();
        a.findViewById(R.id.card_proceed_demo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitUntil(() -> ShadowToast.getLatestToast() != null || shadowOf(a).peekNextStartedActivity() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void demoRegistrationChecksThenLandsOnMain() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_register_demo).performClick();
        Intent form = shadowOf(login).getNextStartedActivity();
        DemoRegisterActivity a = Robolectric.buildActivity(DemoRegisterActivity.class, form).setup().get();
        // The base class starts one server and keeps it for the whole run, so a name made unique
        // by nanoTime is never already taken.
        String name = "guest" + System.nanoTime();
        assertEquals("Enter valid Username", register(a, "", "pw12", "g@x.in", "9876543210", "Flat 7"));
        // Worked limits: "pw1" (3 characters) is refused while "pw12" (4) passes; "g@xin" is
        // refused; a 9-digit mobile is refused while 10 digits pass.
        assertEquals("Password should be greater than 4 characters!", register(a, name, "pw1", "g@x.in", "9876543210", "Flat 7"));
        assertEquals("Enter valid Email Id", register(a, name, "pw12", "g@xin", "9876543210", "Flat 7"));
        assertEquals("Enter valid Mobile Number", register(a, name, "pw12", "g@x.in", "987654321", "Flat 7"));
        assertEquals("Enter valid Address", register(a, name, "pw12", "g@x.in", "9876543210", ""));
        // "demo" already exists, so the otherwise valid form is refused on the name.
        assertEquals("The user name demo is already taken", register(a, "demo", "pw12", "g@x.in", "9876543210", "Flat 7"));

        register(a, name, "pw12", "g@x.in", "9876543210", "Flat 7");
        Intent main = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Unlike the demo login's list, these input names carry no DI numbers.
        assertEquals(Arrays.asList("Energy (EB)", "Energy (DG)", "Water Pump", "Geyser", "Lift", "Lights"),
                main.getStringArrayListExtra("DigitalInputs"));
        assertTrue(a.isFinishing());
        assertTrue(session().getIsUserLoggedIn());
        assertEquals(name, session().getUserName());
        assertEquals("Demo", session().getLoginBy());
        // The new account's flat id is above the demo user's 900.
        assertTrue(session().getFlatId() > 900);
    }
}
