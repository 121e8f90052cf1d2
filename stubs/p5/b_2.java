// Stand-in for the Play Games popup client (obfuscated spelling of gamesimpl.GamesPopupClient).
package p5;

import gamesimpl.GamesPopupClient;

public interface b_2 extends GamesPopupClient {
    /** Runs the call. */
    default void e(Object call) {
        execute(call);
    }
}
