// Stand-in for the Play Games popup client (obfuscated spelling of gamesimpl.GamesPopupClientImpl).
package p5;

import android.app.Activity;

import games.GamesSupport;
import gamesimpl.GamesPopupClientImpl;

public class e_2 extends GamesPopupClientImpl implements b_2 {
    public e_2(Activity activity, GamesSupport.ClientOptions options) {
        super(activity, options);
    }
}
