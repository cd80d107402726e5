/*
 * Drives the signed-in main screen under Robolectric against the test server. Each screen is
 * checked against what the same server returns when asked directly through the app's own API
 * client. Tests open the activity with openMain and act through clicks that drain the main looper.
 * They wait with waitUntil for replies from background calls, then compare text fields, charts,
 * toasts and session flags with fresh direct requests. Tests that turn the meter relay off on the
 * server switch it back on in a finally block, so later tests start with power on.
 */
package com.gartedex.elnet.ppslite.pps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.gartedex.elnet.ppslite.R;
import com.gartedex.elnet.ppslite.frontui.activities.LoginActivity;
import com.gartedex.elnet.ppslite.pps.activities.MainActivity;
import com.gartedex.elnet.ppslite.pps.fragments.user.DashboardUserFragment;
import com.gartedex.elnet.ppslite.pps.fragments.user.HomeUserFragment;
import com.gartedex.elnet.ppslite.pps.fragments.user.LiveUpdatesUserFragment;
import com.gartedex.elnet.ppslite.pps.fragments.user.RechargeFragment;
import com.gartedex.elnet.ppslite.pps.models.UserInput;
import com.gartedex.elnet.ppslite.pps.models.homedata.HomeDataInput;
import com.gartedex.elnet.ppslite.pps.models.poweronoff.PowerInput;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;

public class MainScreenTest extends PpsScreenTestBase {

    /**
     * Identifies the signed-in user and flat from the session, as the dashboard, live data and
     * alert level requests below expect.
     */
    static UserInput user() {
        return new UserInput(session().getUserID(), session().getFlatId());
    }

    /**
     * Fetches the home tile data for the session's flat straight from the server, sending the flat
     * id as the meter id; a reply without a body fails here with NullPointerException.
     */
    static com.gartedex.elnet.ppslite.pps.models.homedata.Data home() throws IOException {
        HomeDataInput in = new HomeDataInput();
        in.setMeterID(session().getFlatId());
        return api().getHomeDataDetails(in, bearer()).execute().body().getData();
    }

    /**
     * Sets the relay on the server without going through the app: the tests pass 0 to turn the
     * meter off and 1 to turn it on, and the call must report "success" or the test fails at that
     * point.
     */
    static void relay(int status) throws IOException {
        PowerInput in = new PowerInput();
        in.setMeterID(session().getFlatId());
        in.setRelayStatus(status);
        assertEquals("success", api().UpdatePowerOnOff(in, bearer()).execute().body().getStatus());
    }

    /**
     * Moves the main looper's clock forward and runs every task due within that many seconds, so
     * timed refreshes in the screens happen without waiting in real time.
     */
    static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Taps a view, then lets the main looper run (ButterKnife re-enables clicks through it). */
    static void click(MainActivity main, int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles first so that a fragment transaction committed by the last click is applied before the
     * frame container is read.
     */
    static Fragment frame(MainActivity main) {
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    /**
     * Cast because the app's confirmations and settings dialogs are AppCompat AlertDialogs; any
     * other kind of latest dialog throws ClassCastException.
     */
    static AlertDialog alert() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void bottomNavigationAndToolbarSwitchScreens() {
        MainActivity main = openMain("ravi", "ravi@123", true);
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // Home is the start screen, and the toolbar mirrors the activity title.
        assertTrue(frame(main) instanceof HomeUserFragment);
        assertEquals(main.getTitle(), toolbar.getTitle());
        // Each row holds a bottom-navigation id, the fragment class it must put in the frame, and
        // the toolbar title it must set.
        Object[][] tabs = {{R.id.nav_dashboard, DashboardUserFragment.class, "PPS - Dashboard"},
            {R.id.nav_liveupdates, LiveUpdatesUserFragment.class, "PPS - Live Update"},
            {R.id.nav_recharge, RechargeFragment.class, "PPS - Recharge"}};
        for (Object[] tab : tabs) {
            click(main, (int) tab[0]);
            assertEquals(tab[1], frame(main).getClass());
            assertEquals(tab[2], toolbar.getTitle().toString());
            // The dashboard shows its reply only while it is the screen shown.
            waitUntil(() -> tab[1] != DashboardUserFragment.class || ((PieChart) main.findViewById(R.id.chart)).getData() != null);
        }
        // Complaints has no screen of its own: it only shows a toast, and the frame keeps the last
        // screen shown, Recharge.
        click(main, R.id.nav_complaints);
        assertEquals("Coming Soon!", ShadowToast.getTextOfLatestToast());
        assertTrue(frame(main) instanceof RechargeFragment);
        click(main, R.id.nav_home);
        assertTrue(frame(main) instanceof HomeUserFragment);

        // Clicks every ImageButton child of the toolbar, which is where the navigation icon that
        // toggles the drawer sits.
        for (int k = 0; k < toolbar.getChildCount(); k++) {
            if (toolbar.getChildAt(k) instanceof ImageButton) toolbar.getChildAt(k).performClick();
        }
        DrawerLayout drawer = main.findViewById(R.id.drawer);
        // The drawer slides open through its drag helper, which advances only when computeScroll
        // is called; twenty steps of 50 ms give the animation one second of clock time to reach
        // the open state.
        for (int frame = 0; frame < 20; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void homeShowsTheMeterAndRefreshes() throws Exception {
        MainActivity main = openMain("ravi", "ravi@123", true);
        // The decimals read ".00" until the home reply arrives, so any other text there means the
        // tiles hold server data.
        waitUntil(() -> !text(main, R.id.tv_rupee_decimal).equals(".00"));
        // Fetched after the screen's own reply; settle then lets the count-up animations reach
        // their final values before anything is read.
        com.gartedex.elnet.ppslite.pps.models.homedata.Data d = home();
        settle();
        assertEquals("Welcome ravi...", text(main, R.id.tv_welcome_name));
        // The balance must match exactly, while the energy readings are allowed 0.011 because they
        // are shown to two decimals and may move between the app's request and this one.
        assertEquals(d.getMeterBal(), shown(main, R.id.tv_rupee, R.id.tv_rupee_decimal), 0);
        assertEquals(d.getKWhRecToday(), shown(main, R.id.tv_today_eb, R.id.tv_today_eb_decimal), 0.011);
        assertEquals(d.getKWhRecMonth(), shown(main, R.id.tv_monthly_eb, R.id.tv_eb_monthly_decimal), 0.011);
        assertEquals(d.getKWhDelToday(), shown(main, R.id.tv_today_dg, R.id.tv_today_dg_decimal), 0.011);
        assertEquals(d.getKWhDelMonth(), shown(main, R.id.tv_monthly_dg, R.id.tv_dg_monthly_decimal), 0.011);
        assertEquals("kWh", text(main, R.id.tv_monthly_dg_unit));
        // An EBDG status of 0 reads as the main source; any other value seen here must read as DG.
        assertEquals(d.getEBDGStatus() == 0 ? "Running on Main Source" : "Running on DG", text(main, R.id.tv_current_status));
        assertEquals("Power " + d.getRelStatus(), text(main, R.id.tv_power_status));
        // The suite leaves the relay on, so the power switch starts checked.
        assertTrue(((SwitchCompat) main.findViewById(R.id.switch_power)).isChecked());

        // The meter info dialog repeats the unit number and places the currency symbol before the
        // balance but after the current month's DG value.
        click(main, R.id.img_meter_info);
        Dialog info = ShadowDialog.getLatestDialog();
        assertEquals(d.getUnitNumber(), ((TextView) info.findViewById(R.id.tv_unit_number)).getText().toString());
        assertEquals(session().getCurrencyType() + " " + d.getMeterBal(),
                ((TextView) info.findViewById(R.id.tv_meter_balance)).getText().toString());
        assertEquals(d.getCurrentMonthDG_D() + " " + session().getCurrencyType(),
                ((TextView) info.findViewById(R.id.tv_current_month_dg)).getText().toString());
        info.dismiss();

        // The slider's third tick (24 s) refreshes the tiles: a relay switched off elsewhere shows.
        ViewPager pager = main.findViewById(R.id.pager);
        // The slider holds three pages.
        assertEquals(3, pager.getAdapter().getCount());
        // The meter is turned off on the server, not in the app, so only the timed refresh can
        // bring the change to the screen.
        relay(0);
        try {
            // The 30000 wait leaves room for the 24 s refresh to arrive.
            waitUntil(() -> text(main, R.id.tv_current_status).equals("Meter Turned Off"), 30000);
            assertEquals("Power OFF", text(main, R.id.tv_power_status));
            // Index 2 is the third slide, the one whose tick triggered the refresh.
            assertEquals(2, pager.getCurrentItem());
        } finally {
            // Runs even when an assertion fails, so later tests start with the relay on.
            relay(1);
        }
    }

    @Test
    public void relaySwitchesAfterConfirmation() throws Exception {
        MainActivity main = openMain("ravi", "ravi@123", true);
        // Waits for the home reply so that the first toggle starts from the on state.
        waitUntil(() -> text(main, R.id.tv_power_status).equals("Power ON"));
        // A change the server refuses is undone, and its message shown.
        String token = session().getAuthToken();
        // A made-up token makes the server refuse the change; the real token is kept so it can be
        // put back.
        session().setAuthToken("expired");
        click(main, R.id.btn_power_switch);
        // Confirms the dialog opened by the power button.
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> "Authorization has been denied for this request.".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal, both the status text and the switch are back at ON.
        assertEquals("Power ON", text(main, R.id.tv_power_status));
        assertTrue(((SwitchCompat) main.findViewById(R.id.switch_power)).isChecked());
        session().setAuthToken(token);
        try {
            click(main, R.id.btn_power_switch);
            // The confirmation names the state the relay will move to, so from ON it asks about
            // Power OFF.
            assertEquals("Are your sure to Power OFF?",
                    ((TextView) alert().findViewById(android.R.id.message)).getText().toString());
            alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // This toast appears once the request is accepted, and the server state is checked
            // directly right after it.
            waitUntil(() -> "Relay Status Update will take some time...".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("OFF", home().getRelStatus());
            // An EBDG status of 2 goes with a relay turned off on the server.
            assertEquals(2, (int) home().getEBDGStatus());
            // Eight seconds of looper time let the follow-up check run, show its success toast and
            // uncheck the switch.
            idleFor(8);
            assertEquals("Relay Status Update Success", ShadowToast.getTextOfLatestToast());
            assertFalse(((SwitchCompat) main.findViewById(R.id.switch_power)).isChecked());

            // Going to the dashboard and back makes Home load again, and this time it shows the
            // meter as off.
            click(main, R.id.nav_dashboard);
            waitUntil(() -> ((PieChart) main.findViewById(R.id.chart)).getData() != null);
            click(main, R.id.nav_home);
            waitUntil(() -> text(main, R.id.tv_current_status).equals("Meter Turned Off"));
            assertEquals("Power OFF", text(main, R.id.tv_power_status));
            // Clears earlier toasts so the wait below needs a new "will take some time" toast
            // rather than the one already shown.
            ShadowToast.reset();
            click(main, R.id.btn_power_switch);
            assertEquals("Are your sure to Power ON?",
                    ((TextView) alert().findViewById(android.R.id.message)).getText().toString());
            alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitUntil(() -> "Relay Status Update will take some time...".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("ON", home().getRelStatus());
            // Leaving before the change settles.
            click(main, R.id.nav_dashboard);
            waitUntil(() -> ((PieChart) main.findViewById(R.id.chart)).getData() != null);
            // The pending follow-up runs while Home is not shown; the test asks only that this
            // does not fail it.
            idleFor(8);
        } finally {
            relay(1);
        }
    }

    /** Taps a view that asks the server, goes Home before the reply, and waits for the reply to close the progress. */
    static void leaveBeforeTheReply(MainActivity main, int tap) {
        // The tap is not idled, so the request has gone out but its reply is not yet handled when
        // Home is chosen.
        main.findViewById(tap).performClick();
        click(main, R.id.nav_home);
        // The latest dialog after the two taps is taken to be the progress shown for the request.
        Dialog progress = ShadowDialog.getLatestDialog();
        // The progress must close once the reply or failure comes back, even though its screen is
        // gone.
        waitUntil(() -> !progress.isShowing());
    }

    @Test
    public void repliesThatArriveAfterTheScreenIsLeftAreDropped() {
        MainActivity main = openMain("ravi", "ravi@123", true);
        leaveBeforeTheReply(main, R.id.nav_dashboard);
        // Each reload between the leaves shows that Home still fetches and draws fresh trend and
        // energy charts after a dropped reply.
        reload(main, R.id.frame_trend, R.id.linear_trends);
        leaveBeforeTheReply(main, R.id.card_24hours);
        reload(main, R.id.frame_trend, R.id.linear_trends);
        reload(main, R.id.frame_energy, R.id.tv_load_energy);
        leaveBeforeTheReply(main, R.id.card_24hours);
        // Port 1 on the local host refuses connections, so the recharge history request ends in
        // failure rather than a reply.
        session().setIpAddressPort("http://127.0.0.1:1");
        leaveBeforeTheReply(main, R.id.linear_rchistory);
        // After all the late replies and the failure, the frame must still hold Home.
        assertTrue(frame(main) instanceof HomeUserFragment);
    }

    @Test
    public void dashboardShowsTheServersAverages() throws Exception {
        MainActivity main = openMain("ravi", "ravi@123", true);
        // The dashboard is also reached through a card on Home, not only through the bottom bar.
        click(main, R.id.linear_dashboard);
        assertTrue(frame(main) instanceof DashboardUserFragment);
        PieChart pie = main.findViewById(R.id.chart);
        waitUntil(() -> pie.getData() != null);
        // Fetched after the chart has drawn the app's own reply, then settled so the tiles finish
        // counting.
        com.gartedex.elnet.ppslite.pps.models.dashboarduser.Data d =
                api().GetDashboardData(user(), bearer()).execute().body().getData();
        settle();
        PieDataSet set = pie.getData().getDataSet();
        // The pie's first slice is the organisation's EB average and its second the DG average;
        // the user's own averages go to the tiles.
        assertEquals(d.getAvgOrgEB(), set.getEntryForIndex(0).getValue(), 0.011);
        assertEquals(d.getAvgOrgDG(), set.getEntryForIndex(1).getValue(), 0.011);
        assertEquals(d.getAvgEB(), shown(main, R.id.tv_avg_eb, R.id.tv_avg_eb_decimal), 0.011);
        assertEquals(d.getAvgDG(), shown(main, R.id.tv_avg_dg, R.id.tv_avg_dg_decimal), 0.011);
        assertEquals(d.getBalance(), shown(main, R.id.tv_current_balance, R.id.tv_current_balance_decimal), 0);
        assertEquals(d.getExpRechargeDays().toString(), text(main, R.id.tv_exp_recharge));
        assertEquals(session().getCurrencyType(), text(main, R.id.tv_currency_symbol_cost));
    }

    @Test
    public void liveUpdatesRepeatEveryFiveSecondsWhileShown() throws Exception {
        // This user's readings come in kVAh, unlike the kWh of the user in the other tests.
        MainActivity main = openMain("meena", "meena@123", true);
        waitUntil(() -> !text(main, R.id.tv_rupee_decimal).equals(".00"));
        assertEquals("kVAh", text(main, R.id.tv_today_eb_unit));
        // A reading taken before the live screen opens.
        com.gartedex.elnet.ppslite.pps.models.liveupdates_user.Data a =
                api().GetLiveData(user(), bearer()).execute().body().getData();
        click(main, R.id.linear_liveupdates);
        assertTrue(frame(main) instanceof LiveUpdatesUserFragment);
        // A change from ".00" marks the first live reply on screen.
        waitUntil(() -> !text(main, R.id.tv_seb_value_decimal).equals(".00"));
        // A second reading taken after the screen has drawn; the present load may change between
        // requests, so the screen must match one of the two readings.
        com.gartedex.elnet.ppslite.pps.models.liveupdates_user.Data b =
                api().GetLiveData(user(), bearer()).execute().body().getData();
        settle();
        double load = shown(main, R.id.tv_ps_value, R.id.tv_ps_value_decimal);
        assertTrue(load == a.getPresentLoad() || load == b.getPresentLoad());
        assertEquals(b.getBalance(), shown(main, R.id.tv_current_balance, R.id.tv_current_balance_decimal), 0);
        assertEquals(b.getEB(), shown(main, R.id.tv_eb_value, R.id.tv_eb_value_decimal), 0.011);
        assertEquals(b.getDG(), shown(main, R.id.tv_dg_value, R.id.tv_dg_value_decimal), 0.011);
        assertEquals(b.getSanctionEB(), shown(main, R.id.tv_seb_value, R.id.tv_seb_value_decimal), 0);
        assertEquals(b.getSanctionDG(), shown(main, R.id.tv_sdg_value, R.id.tv_sdg_value_decimal), 0);
        assertEquals("kVA", text(main, R.id.tv_ps_unit));
        // The flip card is visible while the meter is on.
        assertEquals(View.VISIBLE, main.findViewById(R.id.easy_flip).getVisibility());

        // Back from the profile, the live view is made again and goes on polling.
        click(main, R.id.tv_editprofile);
        main.onBackPressed();
        // The back press brings the live view back as the fragment shown.
        assertTrue(frame(main) instanceof LiveUpdatesUserFragment);
        waitUntil(() -> !text(main, R.id.tv_seb_value_decimal).equals(".00"));
        // Five seconds of clock time bring the next poll, the real sleep gives its network call
        // time to answer, and the extra second lets the reply be handled.
        idleFor(5);
        Thread.sleep(500);
        idleFor(1);
        // Held across the move to Recharge below, so its visibility can still be read after the
        // live view leaves the frame.
        View noMeter = main.findViewById(R.id.card_nometer);
        relay(0);
        try {
            // The first poll after the relay goes off swaps the flip card for the no-meter card.
            idleFor(5);
            waitUntil(() -> noMeter.getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, main.findViewById(R.id.easy_flip).getVisibility());
            // Leaves the live view and then turns power back on; twelve seconds span more than two
            // five-second periods, yet the card must stay visible, which shows no poll updates the
            // view after it is left.
            click(main, R.id.nav_recharge);
            relay(1);
            idleFor(12);
            Thread.sleep(500);
            idleFor(1);
            assertEquals(View.VISIBLE, noMeter.getVisibility());
        } finally {
            relay(1);
        }
    }

    @Test
    public void drawerItemsWork() throws Exception {
        MainActivity main = openMain("ravi", "ravi@123", true);
        // Notifications start allowed for this user.
        SwitchCompat notify = main.findViewById(R.id.switch_notify_status);
        assertTrue(notify.isChecked());
        // Each tap shows a toast and flips the session flag once the server accepts the change.
        notify.performClick();
        waitUntil(() -> "Notifications turned off".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(session().getAllowNotification());
        notify.performClick();
        waitUntil(() -> "Notifications turned on".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(session().getAllowNotification());

        // The settings dialog has a switch for each alert; only low balance is turned off here,
        // and pressing OK writes the choices to the session.
        click(main, R.id.tv_setting);
        AlertDialog settings = alert();
        settings.findViewById(R.id.switch_low_balance).performClick();
        settings.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Drains the looper so the OK handler runs before the session is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(session().getLowBalanceAlert());
        assertTrue(session().getSourceChangeAlert() && session().getRechargeAlert());

        click(main, R.id.tv_pps_setting);
        // Fetched while the app's own request for the alert levels is in flight.
        com.gartedex.elnet.ppslite.pps.models.lowbalancealert.Data levels =
                api().GetLowBalanceAlertInfo(user(), bearer()).execute().body().getData();
        // The settings dialog can still be the latest one reported, so the wait holds out for a
        // different AlertDialog.
        waitUntil(() -> ShadowDialog.getLatestDialog() != settings && ShadowDialog.getLatestDialog() instanceof AlertDialog);
        String message = ((TextView) alert().findViewById(android.R.id.message)).getText().toString();
        String currency = session().getCurrencyType() + " ";
        // The message must state both the first and the final alert level, each after the currency
        // symbol and a space.
        assertTrue(message, message.contains(currency + levels.getFirstAlert())
                && message.contains(currency + levels.getFinalAlert()));

        click(main, R.id.tv_help_support);
        // Help leaves the app through a view intent.
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());

        click(main, R.id.tv_logout);
        // Logout starts the login screen, clears the logged-in flag and finishes the main screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(session().getIsUserLoggedIn());
        assertTrue(main.isFinishing());
    }

    @Test
    public void refusedSessionShowsTheServersMessage() throws Exception {
        MainActivity main = openMain("ravi", "ravi@123", true);
        session().setAuthToken("expired");
        // The server's refusal body is JSON with a Message field, and the app must show exactly
        // that text for each refused request.
        String refused = new JSONObject(api().GetDashboardData(user(), bearer()).execute().errorBody().string())
                .getString("Message");
        click(main, R.id.nav_dashboard);
        waitUntil(() -> refused.equals(ShadowToast.getTextOfLatestToast()));
        // Clears the toast between actions so that each wait needs a new one rather than the same
        // text from before.
        ShadowToast.reset();
        click(main, R.id.tv_pps_setting);
        waitUntil(() -> refused.equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
        click(main, R.id.switch_notify_status);
        waitUntil(() -> refused.equals(ShadowToast.getTextOfLatestToast()));
        // A refused change leaves the notification setting as it was.
        assertTrue(session().getAllowNotification());
    }
}
