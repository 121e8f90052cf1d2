package com.game.ninjafingers.app;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import java.util.Random;

/**
 * Started service that posts one notification with a randomly chosen message each time it is
 * started. It cannot be bound.
 */
public class NotificationService extends Service {

    public String[] notificationMessages;
    public Random random;

    public NotificationService() {
        random = new Random();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind to this service; it only runs through start
        // requests.
        return null;
    }

    @Override
    public int onStartCommand(Intent startIntent, int flags, int startId) {
        Log.i("myNotification", "startNotificationService");
        super.onStartCommand(startIntent, flags, startId);
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Log.i("myNotification", "createNotificationChannel");
            CharSequence name = getString(R.string.channel_name);
            String description = getString(R.string.channel_description);
            int importance = NotificationManager.IMPORTANCE_HIGH;
            // This channel id must match the one given to the builder below. On API 26+ a
            // notification on a channel that was never registered is not shown.
            NotificationChannel channel = new NotificationChannel("channel_01", name, importance);
            channel.setDescription(description);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        } else {
            Log.i("myNotification", "notCreatedNotificationChannel");
        }

        notificationMessages = getResources().getStringArray(R.array.notifications);
        int size = notificationMessages.length;
        // nextInt throws IllegalArgumentException when the size is 0, so R.array.notifications
        // needs at least one entry.
        int selected = random.nextInt(size);

        Log.i("myNotification", "createNotification");
        Intent intent = new Intent(this, SplashScreen.class);
        // NEW_TASK is needed to start an activity from a service context. CLEAR_TASK makes the
        // splash screen the root of a fresh task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The same request code and intent give back the same PendingIntent on every start.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "channel_01")
                .setSmallIcon(R.drawable.ic_launcher_small)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(notificationMessages[selected])
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(notificationMessages[selected])
                )
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(contentIntent)
                .setAutoCancel(true);

        Notification notification = null;
        try {
            notification = builder.build();
            // The notification is promoted to foreground and then demoted at once. Detached (API
            // 24+), it stays on screen when the service stops itself; before that, false keeps it
            // there and the service runs on. If a call throws, the error is logged with its cause.
            startForeground(1, notification);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                stopForeground(STOP_FOREGROUND_DETACH);
                stopSelf(startId);
            } else {
                stopForeground(false);
            }
        } catch (Exception e) {
            Log.e("Exception", "Error Notification Service", e);
        }
        // The system may recreate a service that is still running after killing it. Each restart
        // runs this method again and posts another message.
        return Service.START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
