// Stand-in for the Play Games popup client: no popup is drawn here, so the view and gravity are dropped.
package gamesimpl;

import android.app.Activity;

import games.GamesSupport;

public class GamesPopupClientImpl implements GamesPopupClient {
    public GamesPopupClientImpl(Activity activity, GamesSupport.ClientOptions options) {
    }

    @Override
    public void execute(Object call) {
    }
}
