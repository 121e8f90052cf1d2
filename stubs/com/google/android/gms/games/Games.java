// Stand-in for the Play Games entry point: the clients for a signed-in account. They keep what they are sent in
// PlayGamesRecord.
package com.google.android.gms.games;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class Games {
    public static EventsClient getEventsClient(Activity activity, GoogleSignInAccount account) {
        return new EventsClientImpl();
    }

    private static final class EventsClientImpl implements EventsClient {
        @Override
        public void increment(String eventId, int incrementAmount) {
            PlayGamesRecord.eventCounts.merge(eventId, incrementAmount, Integer::sum);
        }
    }
}
