/*
 * Robolectric tests of the launch path: the splash screen chooses the next screen from two session
 * flags, and the intro screen sets one of them. The launch helper builds a splash from an optional
 * starting Intent, runs the main looper forward, and returns the Intent that the splash started.
 * Session state comes from session() in the base class. The first test needs DemoViewShown and
 * IsUserLoggedIn both unset at the start.
 */
package com.gartedex.elnet.ppslite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.gartedex.elnet.ppslite.frontui.activities.DemoActivity;
import com.gartedex.elnet.ppslite.frontui.activities.LoginActivity;
import com.gartedex.elnet.ppslite.frontui.activities.SplashScreenActivity;
import com.gartedex.elnet.ppslite.pps.activities.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class LaunchTest extends ServerTestBase {
    private static Intent launch(Intent start) {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, start).setup().get();
        // idleFor runs every main-looper task due within five simulated seconds, so any posted
        // delay up to that length has fired before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The splash must have finished itself after starting the next screen.
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void splashOpensIntroThenLoginThenMain() {
        // Each launch builds a fresh splash; the flags set between the calls move the route from
        // intro, to login, to the main screen.
        assertEquals(DemoActivity.class.getName(), launch(null).getComponent().getClassName());
        session().setDemoViewShown(true);
        assertEquals(LoginActivity.class.getName(), launch(null).getComponent().getClassName());
        session().setIsUserLoggedIn(true);
        // The splash has to pass the TITLE and BODY extras through to the main screen unchanged.
        Intent main = launch(new Intent().putExtra("TITLE", "Low Balance").putExtra("BODY", "Recharge soon"));
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("Low Balance", main.getStringExtra("TITLE"));
        assertEquals("Recharge soon", main.getStringExtra("BODY"));
    }

    @Test
    public void introContinueRemembersItAndOpensLogin() {
        DemoActivity intro = Robolectric.buildActivity(DemoActivity.class).setup().get();
        ViewPager pager = intro.findViewById(R.id.pager_demo);
        // The intro has three pages and one indicator view per page.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, ((LinearLayout) intro.findViewById(R.id.pager_indicator)).getChildCount());
        // Moves to the last page, index 2, and idles so page-change callbacks run before continue
        // is pressed.
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        // One click must save DemoViewShown, finish the intro and start the login screen.
        intro.findViewById(R.id.linear_continue).performClick();
        assertTrue(session().getDemoViewShown());
        assertTrue(intro.isFinishing());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
    }
}
