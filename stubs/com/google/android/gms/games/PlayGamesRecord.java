// Stand-in for the Play Games service's records: what the game's clients sent, kept for tests to read (and preset).
package com.google.android.gms.games;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class PlayGamesRecord {
    /** Incremental achievements by id: current steps, the sum of the increments. A load lists these. */
    public static final Map<String, Integer> achievementSteps = new ConcurrentHashMap<>();
    /** Unlocked achievement ids. A load lists these too. */
    public static final Set<String> unlockedAchievements = ConcurrentHashMap.newKeySet();
    /** Leaderboard id to the score last submitted. */
    public static final Map<String, Long> leaderboardScores = new ConcurrentHashMap<>();
    /** Event id to the sum of its increments. */
    public static final Map<String, Integer> eventCounts = new ConcurrentHashMap<>();

    public static void clear() {
        achievementSteps.clear();
        unlockedAchievements.clear();
        leaderboardScores.clear();
        eventCounts.clear();
    }
}
