// Stand-in for the Play Games entry point: its sign-in scope and the clients for a signed-in account. The clients
// keep what they are sent in PlayGamesRecord; no popup is drawn, and a screen's intent names no activity.
package com.google.android.gms.games;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.achievement.AchievementBuffer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class Games {
    public static final Scope SCOPE_GAMES_LITE = new Scope("games_lite");

    public static GamesClient getGamesClient(Activity activity, GoogleSignInAccount account) {
        // The activity and account are ignored, so even a null account gets a working client.
        return new GamesClientImpl();
    }

    public static AchievementsClient getAchievementsClient(Activity activity, GoogleSignInAccount account) {
        return new AchievementsClientImpl();
    }

    public static LeaderboardsClient getLeaderboardsClient(Activity activity, GoogleSignInAccount account) {
        return new LeaderboardsClientImpl();
    }

    public static EventsClient getEventsClient(Activity activity, GoogleSignInAccount account) {
        return new EventsClientImpl();
    }

    private static final class GamesClientImpl implements GamesClient {
        @Override
        public void setViewForPopups(View gamesContentView) {
        }

        @Override
        public void setGravityForPopups(int gravity) {
        }
    }

    private static final class AchievementsClientImpl implements AchievementsClient {
        @Override
        public void unlock(String id) {
            PlayGamesRecord.unlockedAchievements.add(id);
        }

        @Override
        public void increment(String id, int numSteps) {
            PlayGamesRecord.achievementSteps.merge(id, numSteps, Integer::sum);
        }

        /** Loads the achievements the record knows: the incremental ones, then the other unlocked ones. */
        @Override
        public Task<AnnotatedData<AchievementBuffer>> load(boolean forceReload) {
            List<Achievement> entries = new ArrayList<>();
            for (Map.Entry<String, Integer> steps : PlayGamesRecord.achievementSteps.entrySet()) {
                boolean unlocked = PlayGamesRecord.unlockedAchievements.contains(steps.getKey());
                // No step total is known here, so reaching one never unlocks the entry as the
                // service would; it reads as unlocked only if unlock was also called with its id,
                // e.g. increments of 2 and 3 give 5 steps and state 1 until then.
                entries.add(new AchievementEntry(1, steps.getKey(), unlocked ? 0 : 1, steps.getValue()));
            }
            for (String id : PlayGamesRecord.unlockedAchievements) {
                if (!PlayGamesRecord.achievementSteps.containsKey(id)) {
                    entries.add(new AchievementEntry(0, id, 0, 0));
                }
            }
            return Tasks.forResult(new AnnotatedData<>(new AchievementBuffer(entries)));
        }

        @Override
        public Task<Intent> getAchievementsIntent() {
            return Tasks.forResult(new Intent());
        }
    }

    /** One achievement as the record holds it. */
    private static final class AchievementEntry implements Achievement {
        private final int type;
        private final String id;
        private final int state;
        private final int steps;

        AchievementEntry(int type, String id, int state, int steps) {
            this.type = type;
            this.id = id;
            this.state = state;
            this.steps = steps;
        }

        @Override
        public int getType() {
            return type;
        }

        @Override
        public String getAchievementId() {
            return id;
        }

        @Override
        public int getState() {
            return state;
        }

        @Override
        public int getCurrentSteps() {
            return steps;
        }
    }

    private static final class LeaderboardsClientImpl implements LeaderboardsClient {
        @Override
        public void submitScore(String leaderboardId, long score) {
            // Keeps the last score sent even when it is lower; the service keeps the best.
            PlayGamesRecord.leaderboardScores.put(leaderboardId, score);
        }

        @Override
        public Task<Intent> getAllLeaderboardsIntent() {
            return Tasks.forResult(new Intent());
        }
    }

    private static final class EventsClientImpl implements EventsClient {
        @Override
        public void increment(String eventId, int incrementAmount) {
            PlayGamesRecord.eventCounts.merge(eventId, incrementAmount, Integer::sum);
        }
    }
}
