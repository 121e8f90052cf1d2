// Stand-in for the Play Games achievements client as ReadingRecordCallback names it: the same client.
package games;

public interface AchievementsClient extends AchievementService {
}
