/*
 * Broadcast receiver that reacts to every alarm broadcast it gets by starting NotificationService.
 * It ignores the received intent and logs each receipt.
 */
package com.game.ninjafingers.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Receives the reminder alarm that ActMain schedules in onStop and starts NotificationService,
 * which posts the reminder.
 */
public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("myNotification", "alarmReceived");
        // An explicit intent naming the service class, so each alarm starts the same service
        // whatever the incoming intent carried.
        context.startService(new Intent(context, NotificationService.class));
    }
}
