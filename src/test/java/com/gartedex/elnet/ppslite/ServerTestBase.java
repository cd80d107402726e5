package com.gartedex.elnet.ppslite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.gartedex.elnet.ppslite.apinetwork.RetrofitClient;
import com.gartedex.elnet.ppslite.frontui.activities.LoginActivity;
import com.gartedex.elnet.ppslite.pps.activities.MainActivity;
import com.gartedex.elnet.ppslite.utilities.SessionManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.util.function.BooleanSupplier;

import ppsserver.PpsServer;

/** Runs the app under Robolectric against one PPS server stand-in started in-process on a free port. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {
    protected static PpsServer server;

    @Before
    public void pointAtServer() throws Exception {
        if (server == null) {
            server = PpsServer.start(0);
            // Retrofit hands its callbacks to the main thread only on Dalvik; let it pick its Android
            // platform, as on a device, so that replies reach the screens through the main looper.
            String vm = System.getProperty("java.vm.name");
            System.setProperty("java.vm.name", "Dalvik");
            Class.forName("retrofit2.Platform");
            System.setProperty("java.vm.name", vm);
        }
        // The demo server's address setting, pointed at this run's server.
        RetrofitClient.DEMO_URL = server.baseUrl();
    }

    /** ButterKnife re-enables clicks by a post to the main looper: run it before the looper is reset. */
    @After
    public void settleClicks() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static SessionManager session() {
        return new SessionManager(RuntimeEnvironment.getApplication());
    }

    /** Runs the main looper until the condition holds: replies arrive on OkHttp's threads. */
    protected static void waitUntil(BooleanSupplier condition) {
        waitUntil(condition, 15000);
    }

    protected static void waitUntil(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Signs in on the login screen, as a user would; live users reach the server by its IP:port. */
    protected static LoginActivity signIn(String user, String password, boolean live) {
        if (live) {
            session().setLoginBy("Live");
            session().setIpAddressPort(server.baseUrl());
        }
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_username)).setText(user);
        ((EditText) login.findViewById(R.id.edt_pswd)).setText(password);
        login.findViewById(R.id.btn_signin).performClick();
        return login;
    }

    /** Signs in and opens the main screen that the login screen starts. */
    protected static MainActivity openMain(String user, String password, boolean live) {
        return startMain(user, password, live).get();
    }

    /** As openMain, with the controller that can end the screen and restore it. */
    protected static ActivityController<MainActivity> startMain(String user, String password, boolean live) {
        LoginActivity login = signIn(user, password, live);
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }
}
