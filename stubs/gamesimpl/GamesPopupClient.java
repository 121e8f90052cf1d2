// Stand-in for the Play Games client that places its popups.
package gamesimpl;

public interface GamesPopupClient {
    void execute(Object call);
}
