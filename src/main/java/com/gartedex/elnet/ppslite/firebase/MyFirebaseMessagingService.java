/*
 * Handles Firebase Cloud Messaging callbacks. An incoming notification is checked against the
 * logged-in state and the per-type alert preferences in SessionManager; if it passes, it sets the
 * notification-available flag and is posted as a system notification that opens
 * NotificationsActivity. Refreshed registration tokens are handed to SessionManager.setFCMToken.
 * Each callback builds its own SessionManager from the application context, so none depends on
 * another having run first. Only the notification part of a RemoteMessage is read, and a message
 * that carries data alone does nothing here.
 */
package com.gartedex.elnet.ppslite.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.gartedex.elnet.ppslite.R;
import com.gartedex.elnet.ppslite.frontui.activities.NotificationsActivity;
import com.gartedex.elnet.ppslite.utilities.SessionManager;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Random;

public class MyFirebaseMessagingService extends FirebaseMessagingService
{
    private static final String TAG = "MyFirebaseMsgService";
    /**
     * Each callback reassigns this field before use, and no callback relies on a value left by
     * another.
     */
    SessionManager sessionManager;

    /**
     * Firebase calls this for notification messages only while the app is in the foreground. In
     * the background the system tray shows them and this method does not run.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage)
    {
        sessionManager = new SessionManager(getApplicationContext());
        // While logged out, every message is dropped here and not kept for later.
        if(sessionManager.getIsUserLoggedIn()){
            if (remoteMessage.getNotification() != null)
            {
                // Titles are compared ignoring case. Each known type is shown only when its
                // matching alert preference is on; one with no title is shown like any other.
                if("low balance".equalsIgnoreCase(remoteMessage.getNotification().getTitle())){
                    if(sessionManager.getLowBalanceAlert()){
                        // The flag is set only when a notification is actually posted, so an alert
                        // suppressed by its preference does not mark anything as available.
                        sessionManager.setNotificationAvailable(true);
                        sendNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());
                    }
                }else if("eb".equalsIgnoreCase(remoteMessage.getNotification().getTitle())){
                    if(sessionManager.getSourceChangeAlert()){
                        sessionManager.setNotificationAvailable(true);
                        sendNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());
                    }
                }else if("recharge".equalsIgnoreCase(remoteMessage.getNotification().getTitle())){
                    if(sessionManager.getRechargeAlert()){
                        sessionManager.setNotificationAvailable(true);
                        sendNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());
                    }
                }else{
                    sessionManager.setNotificationAvailable(true);
                    sendNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());
                }
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sessionManager = new SessionManager(getApplicationContext());
        sessionManager.setNotificationAvailable(true);
    }

    @Override
    public void onNewToken(String refreshedToken)
    {
        Log.d(TAG, "Refreshed token: " + refreshedToken);
        sessionManager = new SessionManager(getApplicationContext());
        sessionManager.setFCMToken(refreshedToken);
    }

    private void sendNotification(String title, String messageBody) {
        Random random = new Random();
        // A random value from 0 to 9999, for example 4821, serves both as the notification id and
        // as the PendingIntent request code below.
        int notificationId = random.nextInt(10000);
        Intent intent = new Intent(this, NotificationsActivity.class);
        // With CLEAR_TOP, if NotificationsActivity is already in the task, the activities above it
        // are closed instead of a new copy being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Every notification opens NotificationsActivity. FLAG_ONE_SHOT lets this PendingIntent be
        // sent only once; the notification's id as request code gives each its own.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationId /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT);

        // The channel id comes from one string resource, so every notification posted here shares
        // a single channel.
        String channelId = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(getNotificationIcon())
                        .setContentTitle(title)
                        .setContentText(messageBody)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            // The channel's visible name is the title of the notification being posted. Creating a
            // channel with an id that already exists does not add a second channel.
            NotificationChannel channel = new NotificationChannel(channelId,
                    title,
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
        notificationManager.notify(notificationId, notificationBuilder.build());
    }

    private int getNotificationIcon() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? R.drawable.ic_letter_e : R.drawable.ic_letter_e;
    }
}
