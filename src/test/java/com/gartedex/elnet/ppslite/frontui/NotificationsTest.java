/*
 * Exercises the FCM service and the notifications screen. A push shown while logged in opens the
 * server's notification history, and the session's alert switches decide which pushes are posted.
 * A new token is sent in the body of the next login. Pushes are built as RemoteMessage bundles and
 * passed straight to onMessageReceived, and posted notifications are read back through the shadow
 * NotificationManager.
 */
package com.gartedex.elnet.ppslite.frontui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartedex.elnet.ppslite.R;
import com.gartedex.elnet.ppslite.ServerTestBase;
import com.gartedex.elnet.ppslite.apinetwork.RetrofitClient;
import com.gartedex.elnet.ppslite.firebase.MyFirebaseMessagingService;
import com.gartedex.elnet.ppslite.frontui.activities.LoginActivity;
import com.gartedex.elnet.ppslite.frontui.activities.NotificationsActivity;
import com.gartedex.elnet.ppslite.utilities.SessionManager;
import com.google.firebase.messaging.RemoteMessage;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class NotificationsTest extends ServerTestBase {
    /**
     * JUnit makes a new test instance for each test method, so each test gets its own service.
     */
    private final MyFirebaseMessagingService fcm = Robolectric.setupService(MyFirebaseMessagingService.class);

    /** A notification message as FCM hands it to the service. */
    private static RemoteMessage push(String title, String body) {
        // Title and body become the posted notification's title and text, as the second test
        // checks.
        Bundle b = new Bundle();
        b.putString("gcm.n.e", "1");
        b.putString("gcm.n.title", title);
        b.putString("gcm.n.body", body);
        return new RemoteMessage(b);
    }

    private static List<Notification> shown() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so callers
     * read only positions the list has bound.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void pushTapOpensTheServersHistory() {
        LoginActivity login = signIn("ravi", "ravi@123", true);
        // Waiting for the main screen makes sure the session is logged in before the push, because
        // a push while logged out is not shown.
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        fcm.onMessageReceived(push("Low Balance", "Balance is below Rs 300"));
        // The saved Intent of the notification's content PendingIntent builds the screen below, as
        // a tap on the notification would.
        Intent tap = shadowOf(shown().get(0).contentIntent).getSavedIntent();
        assertEquals(NotificationsActivity.class.getName(), tap.getComponent().getClassName());

        NotificationsActivity a = Robolectric.buildActivity(NotificationsActivity.class, tap).setup().get();
        TextView total = a.findViewById(R.id.tv_total_result);
        // The total label is set once the server's history has arrived; only then are the rows
        // read by position.
        waitUntil(() -> total.getText().toString().equals("Total results: 3"));
        RecyclerView list = a.findViewById(R.id.rcv_notifications);
        assertEquals("EBDG ChangeOver : Supply changed from EB to DG", text(list, 0, R.id.tv_message));
        assertTrue(text(list, 0, R.id.tv_date_time).endsWith(" 07:00:04"));
        assertEquals("Low Balance Alert : Balance is below Rs 300, please recharge", text(list, 2, R.id.tv_message));
        RecyclerView.ViewHolder lowBalance = list.findViewHolderForAdapterPosition(2);
        // Binding the row-2 holder to item 0 acts as recycling. The click must act on the item
        // bound last, so the changeover item leaves the screen open, while binding back to the
        // low-balance item and clicking finishes it.
        list.getAdapter().bindViewHolder(lowBalance, 0);
        lowBalance.itemView.findViewById(R.id.card_notification).performClick();
        assertFalse("a recycled holder's changeover item closes nothing", a.isFinishing());
        list.getAdapter().bindViewHolder(lowBalance, 2);
        lowBalance.itemView.findViewById(R.id.card_notification).performClick();
        assertTrue(a.isFinishing());

        // With a token the server refuses, the screen shows No Data Available and the server's
        // refusal message as a toast.
        session().setAuthToken("expired");
        NotificationsActivity refused = Robolectric.buildActivity(NotificationsActivity.class, tap).setup().get();
        waitUntil(() -> ((TextView) refused.findViewById(R.id.tv_total_result)).getText().toString()
                .equals("No Data Available"));
        assertEquals("Authorization has been denied for this request.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void alertSettingsDecideWhichPushesShow() {
        SessionManager s = session();
        // A push before login posts nothing.
        fcm.onMessageReceived(push("Hello", "Not logged in"));
        assertEquals(0, shown().size());
        s.setIsUserLoggedIn(true);
        s.setLowBalanceAlert(false);
        s.setSourceChangeAlert(false);
        s.setRechargeAlert(false);
        // With the three alert switches off, low-balance, EB source-change and recharge pushes are
        // dropped, while a push of another kind, here Relay, is still posted.
        fcm.onMessageReceived(push("Low Balance", "Balance is below Rs 300"));
        fcm.onMessageReceived(push("EB", "Supply changed from DG to EB"));
        fcm.onMessageReceived(push("Recharge", "Recharge of Rs 500 done"));
        assertEquals(0, shown().size());
        fcm.onMessageReceived(push("Relay", "Power switched off"));
        assertEquals(1, shown().size());
        Notification n = shown().get(0);
        assertEquals("Relay", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Power switched off", n.extras.getString(Notification.EXTRA_TEXT));
        s.setLowBalanceAlert(true);
        s.setSourceChangeAlert(true);
        s.setRechargeAlert(true);
        // With the switches back on, all three kinds are posted, which with the relay push makes
        // 4; this low-balance push has a lower-case title.
        fcm.onMessageReceived(push("low balance", "Balance is below Rs 300"));
        fcm.onMessageReceived(push("EB", "Supply changed from DG to EB"));
        fcm.onMessageReceived(push("Recharge", "Recharge of Rs 500 done"));
        assertEquals(4, shown().size());
    }

    @Test
    public void newTokenIsSentWithTheNextLogin() throws Exception {
        StringBuilder sent = new StringBuilder();
        // The relay listens on a free loopback port, records every request body and forwards it to
        // the server, returning the server's status and reply. The login still succeeds while its
        // body can be inspected.
        HttpServer relay = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        relay.createContext("/", ex -> {
            byte[] body = ex.getRequestBody().readAllBytes();
            sent.append(new String(body, StandardCharsets.UTF_8));
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + ex.getRequestURI()).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(body);
            byte[] reply = c.getInputStream().readAllBytes();
            ex.sendResponseHeaders(c.getResponseCode(), reply.length);
            try (OutputStream o = ex.getResponseBody()) {
                o.write(reply);
            }
        });
        relay.start();
        try {
            // nanoTime keeps the token different from any sent earlier to the same server process.
            String token = "token-" + System.nanoTime();
            fcm.onNewToken(token);
            // DEMO_URL is changed after the base class's setup has pointed it at the server, so
            // this demo login goes through the relay.
            RetrofitClient.DEMO_URL = "http://127.0.0.1:" + relay.getAddress().getPort();
            LoginActivity login = signIn("demo", "demo@123", false);
            waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
            // The token handed to onNewToken before login must appear as the FCMID field of a
            // request body recorded during login.
            assertTrue(sent.toString(), sent.toString().contains("\"FCMID\":\"" + token + "\""));
        } finally {
            // Stopping the relay in finally releases its port even when an assertion fails.
            relay.stop(0);
        }
    }
}
