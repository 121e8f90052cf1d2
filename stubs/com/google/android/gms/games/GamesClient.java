// Stand-in for the Play Games client that places its popups; Games makes the clients.
package com.google.android.gms.games;

import android.view.View;

public interface GamesClient {
    void setViewForPopups(View gamesContentView);

    void setGravityForPopups(int gravity);
}
