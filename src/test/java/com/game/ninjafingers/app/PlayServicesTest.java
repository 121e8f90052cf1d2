/*
 * Checks the Play Games integration through the game's own screens. With no account, the
 * leaderboard and achievements buttons show a sign-in prompt and nothing is recorded. Signing in
 * from settings runs an activity for result and swaps the sign-in and sign-out buttons. A finished
 * survival game sends incremental and unlocked achievements, four leaderboard scores and a level
 * event. Two runnables are also run directly. PlayGamesRecord holds everything the games client
 * received, and GoogleSignIn.setLastAccount decides whether the player counts as signed in.
 */
package com.game.ninjafingers.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import app.ui.AchievementsRunnable;
import app.ui.GameScreen;
import app.ui.SurvivalEventTask;
import com.google.android.gms.games.PlayGamesRecord;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Play Games through the game's own menus and survival result, with the sign-in and games stand-ins. */
public class PlayServicesTest extends GameTest {

    private String signInText(Dialog dialog) {
        // Fails with a NullPointerException if the dialog has no sign_in_content view, so it only
        // suits sign-in dialogs.
        return ((TextView) dialog.findViewById(R.id.sign_in_content)).getText().toString();
    }

    @Test
    public void withoutAnAccountLeaderboardAndAchievementsAskToSignInAndSendNothing() {
        start();
        click(R.id.leaderboard_button);
        // The share prompt comes first; its OK goes on to the leaderboard.
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Dialog leaderboard = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.sign_in_prompt), signInText(leaderboard));

        click(R.id.achievements_button);
        Dialog achievements = ShadowDialog.getLatestDialog();
        // Achievements must open a dialog of its own, not reuse the leaderboard's.
        assertNotSame(leaderboard, achievements);
        assertEquals(activity.getString(R.string.sign_in_prompt), signInText(achievements));

        // Without an account, neither button may reach any leaderboard or achievement.
        assertTrue(PlayGamesRecord.leaderboardScores.isEmpty());
        assertTrue(PlayGamesRecord.unlockedAchievements.isEmpty() && PlayGamesRecord.achievementSteps.isEmpty());
    }

    @Test
    public void signingInFromSettingsShowsTheSignOutButton() {
        start();
        clickText(R.string.btn_settings);
        View signIn = activity.findViewById(R.id.sign_in_button);
        View signOut = activity.findViewById(R.id.sign_out_button);
        assertEquals(View.VISIBLE, signIn.getVisibility());
        signIn.performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        while (shadowOf(activity).peekNextStartedActivityForResult() != null) request = shadowOf(activity).getNextStartedActivityForResult();
        // Both results below are delivered under this request code.
        assertEquals(9001, request.requestCode);
        // a result without an account fails and changes nothing
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, new Intent());
        assertEquals(View.VISIBLE, signIn.getVisibility());
        // the sign-in activity keeps the account it returns
        GoogleSignInAccount account = new GoogleSignInAccount();
        GoogleSignIn.setLastAccount(account);
        // The account travels in the googleSignInAccount extra of an OK result, and the sign-in
        // button must then be hidden.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
        idle();
        assertEquals(View.GONE, signIn.getVisibility());
        assertEquals(View.VISIBLE, signOut.getVisibility());
    }

    @Test
    public void finishingASurvivalGameSendsAchievementsScoresAndTheLevelEvent() throws Exception {
        // Full scores on all 20 levels of box 0 are stored before the activity starts.
        finishZen(0, 20);
        store("survival", "level", 250, "points", 4000);
        store("totalscore", "totalsurv", 25000, "totalzen", 5000, "totalpoints", 30000);
        start();
        // Three records in a row so far; the player's incremental achievements stand at zero steps.
        activity.getSharedPreferences("mypref", 0).edit().putInt("counter", 3).commit();
        String[] survivalTiers = ids(R.string.achievement_100_survival, R.string.achievement_500_survival, R.string.achievement_3k_survival,
                R.string.achievement_15k_survival, R.string.achievement_60k_survival, R.string.achievement_300k_survival,
                R.string.achievement_1m_survival, R.string.achievement_8m_survival);
        String[] pointTiers = ids(R.string.achievement_total_points_1, R.string.achievement_total_points_2,
                R.string.achievement_total_points_3, R.string.achievement_total_points_4, R.string.achievement_total_points_5);
        // Every incremental achievement starts at zero. The whole map is compared at the end, so
        // each tier must reach its expected value and no other id may appear.
        for (String id : survivalTiers) PlayGamesRecord.achievementSteps.put(id, 0);
        for (String id : pointTiers) PlayGamesRecord.achievementSteps.put(id, 0);

        click(R.id.btn_survival_mode);
        click(R.id.button_survival_classic);
        ShadowDialog.getLatestDialog().findViewById(R.id.playGame).performClick();
        // Opening the survival menu signs the player out (PlayServicesManager.signIn), so the player
        // signs in once the game is open.
        GoogleSignIn.setLastAccount(new GoogleSignInAccount());
        GameScreen game = activity.mSurvivalFragment.controller;
        game.startButton.performClick();
        // Four seconds of looper time let the run end and its result dialog appear; resultDialog()
        // fails if none is shown.
        idleFor(4000);
        resultDialog().findViewById(R.id.butOk).performClick();
        // The event and the scores go from threads of their own, the achievements from the executor.
        for (int i = 0; i < 100 && (PlayGamesRecord.eventCounts.isEmpty() || PlayGamesRecord.leaderboardScores.size() < 4); i++) {
            Thread.sleep(100);
        }
        // Shutting the executor down and then awaiting it lets the queued achievement tasks finish
        // before the maps are read.
        activity.signInHelper.executor.shutdown();
        assertTrue(activity.signInHelper.executor.awaitTermination(5, TimeUnit.SECONDS));

        int survival = Ninja.getTotalSurvival();
        int points = Ninja.getTotalPoints();
        // Each tier expects the total divided by its divisor, using integer division. For a
        // survival total S, the 15k tier expects S/10 and the 8m tier expects S/1000.
        int[] survivalDivisors = {1, 1, 1, 10, 10, 100, 1000, 1000};
        int[] pointDivisors = {100, 1000, 1000, 1000, 10000};
        Map<String, Integer> steps = new HashMap<>();
        for (int i = 0; i < survivalTiers.length; i++) steps.put(survivalTiers[i], survival / survivalDivisors[i]);
        for (int i = 0; i < pointTiers.length; i++) steps.put(pointTiers[i], points / pointDivisors[i]);
        assertEquals(steps, PlayGamesRecord.achievementSteps);
        assertEquals(Set.of(ids(R.string.achievement_first_punch_survival, R.string.achievement_100_lvl, R.string.achievement_250_lvl,
                R.string.achievement_3x_record)), PlayGamesRecord.unlockedAchievements);
        // Each of the four leaderboards must hold the value Ninja reports after the game, widened
        // to long.
        assertEquals(Map.of(
                        activity.getString(R.string.leaderboard_survival_high_score), (long) Ninja.getSurvivalPoints(),
                        activity.getString(R.string.leaderboard_ninja_total_score), (long) points,
                        activity.getString(R.string.leaderboard_total_survival_score), (long) survival,
                        activity.getString(R.string.leaderboard_total_zen_score), (long) Ninja.getTotalZen()),
                PlayGamesRecord.leaderboardScores);
        // Exactly one event is recorded, counted once.
        assertEquals(Map.of(activity.getString(R.string.event_survival_110), 1), PlayGamesRecord.eventCounts);
    }

    @Test
    public void eachSurvivalLevelReportsItsOwnRangeAndNoClientSendsNoAchievement() {
        start();
        // signed out, with the network up: no achievements client, so nothing is sent
        activity.pendingScore = 1;
        new AchievementsRunnable(activity.signInHelper).run();
        assertTrue(PlayGamesRecord.unlockedAchievements.isEmpty());
        GoogleSignIn.setLastAccount(new GoogleSignInAccount());
        // 164 and 174 lie in different ranges of ten, so each must count its own event once.
        for (int counter : new int[] {164, 174}) {
            activity.selectedLevel = counter;
            new SurvivalEventTask(activity.signInHelper).run();
        }
        assertEquals(Map.of(activity.getString(R.string.event_survival_161170), 1,
                activity.getString(R.string.event_survival_171180), 1), PlayGamesRecord.eventCounts);
    }

    private String[] ids(int... names) {
        // Resolves each string resource id to its text, keeping the order of the arguments.
        String[] ids = new String[names.length];
        for (int i = 0; i < names.length; i++) ids[i] = activity.getString(names[i]);
        return ids;
    }
}
