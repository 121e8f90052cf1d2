// Stand-in for the Play Games leaderboards client; the clients are gamesimpl.LeaderboardServiceImpl.
package games;

public interface LeaderboardService {
}
