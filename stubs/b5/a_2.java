// Stand-in for the Play Games achievements client (obfuscated spelling); the clients are gamesimpl.AchievementServiceImpl.
package b5;

public interface a_2 {
}
