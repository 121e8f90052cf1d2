/*
 * Follows the reminder from leaving the game to the notification. Stopping the activity schedules
 * one repeating RTC alarm about a day ahead. Firing that alarm starts NotificationService, which
 * posts one notification. That notification uses channel_01, takes its text from the notifications
 * array and opens SplashScreen when tapped. Restarting and resuming the activity cancels the
 * alarm.
 */
package com.game.ninjafingers.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/** The reminder: set when the player leaves, posted by the service the alarm starts, cancelled on return. */
public class ReminderTest extends GameTest {
    /**
     * One day in milliseconds: 1000 × 60 × 60 × 24 = 86,400,000.
     */
    private static final long DAY = 1000L * 60 * 60 * 24;

    @Test
    public void leavingSchedulesAReminderThatPostsAMessageOpeningTheSplash() {
        start();
        ShadowAlarmManager alarms = shadowOf(activity.getSystemService(AlarmManager.class));
        // No alarm may exist while the activity is in the foreground.
        assertNull(alarms.peekNextScheduledAlarm());

        long before = System.currentTimeMillis();
        controller.pause().stop();
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC, alarm.getType());
        assertEquals(4 * DAY, alarm.getIntervalMs());
        // The trigger must be one day after some moment during pause and stop, so the bounds are
        // the clock before the call and the clock after it.
        assertTrue(alarm.getTriggerAtMs() >= before + DAY && alarm.getTriggerAtMs() <= System.currentTimeMillis() + DAY);

        alarms.fireAlarm(alarm);
        idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(NotificationService.class.getName(), started.getComponent().getClassName());
        // The service is built from the intent the alarm started, and it is startCommand that
        // makes it post.
        NotificationService service = Robolectric.buildService(NotificationService.class, started).create().startCommand(0, 1).get();

        List<Notification> posted = shadowOf(service.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("channel_01", notification.getChannelId());
        List<String> messages = Arrays.asList(activity.getResources().getStringArray(R.array.notifications));
        assertTrue(messages.contains(notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString()));
        // getSavedIntent exposes the intent the notification's pending intent wraps.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashScreen.class.getName(), tap.getComponent().getClassName());

        controller.restart().resume();
        // Returning to the game must leave no alarm scheduled.
        assertNull(alarms.peekNextScheduledAlarm());
    }
}
