// Stand-in for the Play Games request for the leaderboards screen.
package gamesimpl;

import api.RemoteOperation;

public class LeaderboardRequestType {
    public static final RemoteOperation ALL = new RemoteOperation();
}
