// Stand-in for the Play Games events client; Games makes the clients.
package com.google.android.gms.games;

public interface EventsClient {
    void increment(String eventId, int incrementAmount);
}
