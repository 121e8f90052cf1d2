// Stand-in for the Play Games achievements client as PlayServicesManager names it: the same client as b5.a_2.
package games;

public interface AchievementService extends b5.a_2 {
}
