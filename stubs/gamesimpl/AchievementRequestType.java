// Stand-in for the Play Games request for the achievements screen.
package gamesimpl;

import api.RemoteOperation;

public class AchievementRequestType {
    public static final RemoteOperation ALL = new RemoteOperation();
}
