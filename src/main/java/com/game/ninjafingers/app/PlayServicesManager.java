/*
 * Connects the game to Google Play Games: builds a sign-in client from the default games options,
 * hands out achievements, events and leaderboards clients for the last signed-in account, and
 * opens the achievements and all-leaderboards screens with request codes 9003 and 9004, with
 * sign-in using 9001. loadAchievementIds reads achievement ids from string resources so the static
 * updateAchievements can match them and increment progress. Background work shares one
 * single-thread executor, so AchievementsLoadTask and PlayServicesTask run one at a time in
 * submission order, while sendScores uses its own thread. Each client getter returns null without
 * an account, and every caller here returns early on that null.
 */
package com.game.ninjafingers.app;

import android.accounts.Account;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import auth.SignInIntents;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.EventsClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesClient;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import jobs.PlayServicesTask;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import app.ui.RunActionClickListener;
import app.ui.AchievementsLoadTask;
import app.ui.DialogHelper;
import app.ui.DialogDismissTimerTask;
import app.ui.NoOpRunnable;
import app.ui.PleaseWaitOkListener;
import app.ui.DismissDialogTimerTask;

public class PlayServicesManager {

    /**
     * Outcome hooks for a sign-in attempt; SignInResultListener calls exactly one of them per
     * completed task, onSignInSucceeded when the task succeeded and onSignInFailed otherwise.
     */
    public interface SignInCallback {
        void onSignInSucceeded();

        void onSignInFailed();
    }

    /**
     * Host activity: the Context for every Play Games client, the source of string resources and
     * box scores, and the target of startActivityForResult.
     */
    public ActMain activity;
    /**
     * Achievement ids filled from string resources by loadAchievementIds; until that runs they are
     * null, so equals in updateAchievements matches none of them and nothing is incremented.
     */
    public String achievement15Shurikens;
    public String achievement30Shurikens;
    public String achievement60Shurikens;
    public String achievement120Shurikens;
    public String achievement180Shurikens;
    public String achievement240Shurikens;
    public String achievement300Shurikens;
    public String achievement360Shurikens;
    public String achievement420Shurikens;
    public String achievement480Shurikens;
    public String achievement100Zen;
    public String achievement500Zen;
    public String achievement3kZen;
    public String achievement15kZen;
    public String achievement60kZen;
    public String achievement300kZen;
    public String achievement1mZen;
    public String achievement8mZen;
    public String achievementFirstPain;
    public String achievementFirstBomb;
    public String achievementFirstPunchZen;
    public String achievementAmateur;
    public String achievementPupil;
    public String achievementAdept;
    public String achievementSamurai;
    public String achievementMonk;
    public String achievementElite;
    public String achievementSensei;
    public String achievementZenMaster;
    public String achievementSuperZenMaster;
    /**
     * Ids for the per-rank maximum-shuriken achievements; updateAchievements increments these by a
     * box score minus an offset instead of by a passed step count.
     */
    public String maxShurikensAmateur;
    public String maxShurikensPupil;
    public String maxShurikensAdept;
    public String maxShurikensSamurai;
    public String maxShurikensMonk;
    public String maxShurikensElite;
    public String maxShurikensSensei;
    public String maxShurikensZenMaster;

    /**
     * Stored by startSignIn; each call replaces the previous callback.
     */
    public SignInCallback signInCallback;
    /**
     * Created once in the constructor from the rebuilt options; startSignIn reads its mode and
     * options, and signIn calls signOut on it.
     */
    public GoogleSignInClient signInClient;
    public int eventSet;
    /**
     * While any of these three flags is true, signIn shows a please-wait dialog instead of
     * touching signInClient.
     */
    public boolean signInInProgress = false;
    public boolean signInRequested = false;
    public boolean signInPending = false;
    public int eventLevel;
    /**
     * One worker thread, so tasks queued by loadAchievementIds and queueWork never overlap and run
     * in the order they were submitted.
     */
    public ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Builds the sign-in client, then, only for a user already signed in, calls signIn when the
     * Games lite scope is missing and anchors Play Games popups to the activity content view at
     * top centre.
     */
    public PlayServicesManager(ActMain mainActivity) {
        activity = mainActivity;
        // Copies the default games sign-in options and normalizes their scopes.
        GoogleSignInOptions defaults = GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN;
        // Fails fast with a NullPointerException if the library's default options are absent.
        Objects.requireNonNull(defaults, "null reference");
        // The scopes go into a new HashSet, so the removal and addition below change only this
        // copy and not the defaults object.
        HashSet scopes = new HashSet<>(defaults.o);
        boolean requestsCode = defaults.r;
        boolean forcesRefresh = defaults.s;
        boolean requestsId = defaults.q;
        String clientId = defaults.t;
        Account account = defaults.p_3;
        String domain = defaults.u;
        Map<Integer, GoogleSignInOptionsExtensionParcelable> extensions = GoogleSignInOptions.E0(defaults.v);
        String sessionId = defaults.w;
        // Scope B is dropped only when scope C is present as well; with C absent the set is left
        // as it is.
        if (scopes.contains(GoogleSignInOptions.C)) {
            Scope scope = GoogleSignInOptions.B;
            if (scopes.contains(scope)) {
                scopes.remove(scope);
            }
        }
        // Scope A is added when requestsId is true and either no account is set or the set already
        // holds a scope; for example requestsId true, account null and an empty set still gets A.
        if (requestsId && (account == null || !scopes.isEmpty())) {
            scopes.add(GoogleSignInOptions.A);
        }
        // The rebuilt options carry the edited scope list and every other value copied unchanged
        // from the defaults.
        GoogleSignInOptions googleSignInOptions = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, requestsId,
                requestsCode, forcesRefresh, clientId, domain, extensions, sessionId);
        signInClient = GoogleSignIn.getClient(mainActivity, googleSignInOptions);
        GoogleSignInAccount lastAccount = GoogleSignIn.getLastSignedInAccount(mainActivity);
        // hasPermissions is checked on the cached account, so a user signed in without the Games
        // lite scope is sent through signIn during construction.
        if (isSignedIn() && !GoogleSignIn.hasPermissions(lastAccount, Games.SCOPE_GAMES_LITE)) {
            signIn();
        }
        // The popup client needs a signed-in account, so a user who signs in after construction
        // gets no popup view set here.
        if (isSignedIn()) {
            GoogleSignInAccount googleSignInAccount = getSignedInAccount();
            Objects.requireNonNull(googleSignInAccount);
            GamesClient popupClient = Games.getGamesClient(mainActivity, googleSignInAccount);
            View view = mainActivity.findViewById(android.R.id.content);
            popupClient.setViewForPopups(view);
            popupClient.setGravityForPopups(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        }
    }

    /**
     * Forwards progress for one achievement id: each block compares achievementId with one stored
     * id and increments only when it matches, the achievement is not yet unlocked and its step
     * value is positive. Shuriken-count ids take shurikenSteps; zen ids take smallZenSteps for
     * 100, 500 and 3k, mediumZenSteps for 15k and 60k, largeZenSteps for 300k and hugeZenSteps for
     * 1m and 8m. Blocks are independent, so an id equal to two fields would be incremented twice,
     * and a null achievementId throws a NullPointerException on the first equals.
     */
    public static void updateAchievements(PlayServicesManager manager, AchievementsClient achievements,
                                          String achievementId, boolean unlocked, int shurikenSteps, int shurikenOffset,
                                          int smallZenSteps, int mediumZenSteps, int largeZenSteps, int hugeZenSteps) {
        if (achievementId.equals(manager.achievement15Shurikens) && !unlocked && shurikenSteps > 0) {
            achievements.increment(manager.achievement15Shurikens, shurikenSteps);
        }
        if (achievementId.equals(manager.achievement30Shurikens) && !unlocked && shurikenSteps > 0) {
            achievements.increment(manager.achievement30Shurikens, shurikenSteps);
        }
        if (achievementId.equals(manager.achievement60Shurikens) && !unlocked && shurikenSteps > 0) {
            achievements.increment(manager.achievement60Shurikens, shurikenSteps);
        }
        if (achievementId.equals(manager.achievement120Shurikens) && !unlocked && shurikenSteps > 0) {
            achievements.increment(manager.achievement120Shurikens, shurikenSteps);
        }
        if (achievementId.equals(manager.achievement180Shurikens) && !unlocked && shurikenSteps > 0) {
            achievements.increment(manager.achievement180Shurikens, shurikenSteps);
        }
        if (achievementId.equals(manager.achievement240Shurikens) && !unlocked && shurikenSteps > 0) {
            achievements.increment(manager.achievement240Shurikens, shurikenSteps);
        }
        if (achievementId.equals(manager.achievement300Shurikens) && !unlocked && shurikenSteps > 0) {
            achievements.increment(manager.achievement300Shurikens, shurikenSteps);
        }
        if (achievementId.equals(manager.achievement360Shurikens) && !unlocked && shurikenSteps > 0) {
            achievements.increment(manager.achievement360Shurikens, shurikenSteps);
        }
        if (achievementId.equals(manager.achievement420Shurikens) && !unlocked && shurikenSteps > 0) {
            achievements.increment(manager.achievement420Shurikens, shurikenSteps);
        }
        if (achievementId.equals(manager.achievement480Shurikens) && !unlocked && shurikenSteps > 0) {
            achievements.increment(manager.achievement480Shurikens, shurikenSteps);
        }
        // Max-shuriken ids still require shurikenSteps above zero, but increment by getScoreForBox
        // of the rank's box, 0 for Amateur up to 7 for ZenMaster, minus shurikenOffset; a box
        // score of 25 with an offset of 20 increments by 5.
        if (achievementId.equals(manager.maxShurikensAmateur) && !unlocked && shurikenSteps > 0) {
            int steps = manager.activity.getScoreForBox(0) - shurikenOffset;
            achievements.increment(manager.maxShurikensAmateur, steps);
        }
        if (achievementId.equals(manager.maxShurikensPupil) && !unlocked && shurikenSteps > 0) {
            int steps = manager.activity.getScoreForBox(1) - shurikenOffset;
            achievements.increment(manager.maxShurikensPupil, steps);
        }
        if (achievementId.equals(manager.maxShurikensAdept) && !unlocked && shurikenSteps > 0) {
            int steps = manager.activity.getScoreForBox(2) - shurikenOffset;
            achievements.increment(manager.maxShurikensAdept, steps);
        }
        if (achievementId.equals(manager.maxShurikensSamurai) && !unlocked && shurikenSteps > 0) {
            int steps = manager.activity.getScoreForBox(3) - shurikenOffset;
            achievements.increment(manager.maxShurikensSamurai, steps);
        }
        if (achievementId.equals(manager.maxShurikensMonk) && !unlocked && shurikenSteps > 0) {
            int steps = manager.activity.getScoreForBox(4) - shurikenOffset;
            achievements.increment(manager.maxShurikensMonk, steps);
        }
        if (achievementId.equals(manager.maxShurikensElite) && !unlocked && shurikenSteps > 0) {
            int steps = manager.activity.getScoreForBox(5) - shurikenOffset;
            achievements.increment(manager.maxShurikensElite, steps);
        }
        if (achievementId.equals(manager.maxShurikensSensei) && !unlocked && shurikenSteps > 0) {
            int steps = manager.activity.getScoreForBox(6) - shurikenOffset;
            achievements.increment(manager.maxShurikensSensei, steps);
        }
        if (achievementId.equals(manager.maxShurikensZenMaster) && !unlocked && shurikenSteps > 0) {
            int steps = manager.activity.getScoreForBox(7) - shurikenOffset;
            achievements.increment(manager.maxShurikensZenMaster, steps);
        }
        if (achievementId.equals(manager.achievement100Zen) && !unlocked && smallZenSteps > 0) {
            achievements.increment(manager.achievement100Zen, smallZenSteps);
        }
        if (achievementId.equals(manager.achievement500Zen) && !unlocked && smallZenSteps > 0) {
            achievements.increment(manager.achievement500Zen, smallZenSteps);
        }
        if (achievementId.equals(manager.achievement3kZen) && !unlocked && smallZenSteps > 0) {
            achievements.increment(manager.achievement3kZen, smallZenSteps);
        }
        if (achievementId.equals(manager.achievement15kZen) && !unlocked && mediumZenSteps > 0) {
            achievements.increment(manager.achievement15kZen, mediumZenSteps);
        }
        if (achievementId.equals(manager.achievement60kZen) && !unlocked && mediumZenSteps > 0) {
            achievements.increment(manager.achievement60kZen, mediumZenSteps);
        }
        if (achievementId.equals(manager.achievement300kZen) && !unlocked && largeZenSteps > 0) {
            achievements.increment(manager.achievement300kZen, largeZenSteps);
        }
        if (achievementId.equals(manager.achievement1mZen) && !unlocked && hugeZenSteps > 0) {
            achievements.increment(manager.achievement1mZen, hugeZenSteps);
        }
        if (achievementId.equals(manager.achievement8mZen) && !unlocked && hugeZenSteps > 0) {
            achievements.increment(manager.achievement8mZen, hugeZenSteps);
        }
    }

    /**
     * Returns null and shows the sign-in dialog when no account is cached; otherwise builds a new
     * AchievementsClient for that account on every call.
     */
    public AchievementsClient getAchievementsClient() {
        GoogleSignInAccount googleSignInAccount = getSignedInAccount();
        if (googleSignInAccount == null) {
            DialogHelper.showSignInDialog(activity, NoOpRunnable.INSTANCE);
            Log.d("ContentValues", "getAchievementsClient(): fail");
            return null;
        }
        Preconditions.checkNotNull(googleSignInAccount, "GoogleSignInAccount must not be null");
        return Games.getAchievementsClient(activity, googleSignInAccount);
    }

    /**
     * Unlike the other two getters, a missing account only logs and returns null, with no sign-in
     * dialog shown.
     */
    public EventsClient getEventsClient() {
        GoogleSignInAccount googleSignInAccount = getSignedInAccount();
        if (googleSignInAccount == null) {
            Log.d("ContentValues", "getEventsClient(): fail");
            return null;
        }
        Preconditions.checkNotNull(googleSignInAccount, "GoogleSignInAccount must not be null");
        return Games.getEventsClient(activity, googleSignInAccount);
    }

    /**
     * Same pattern as getAchievementsClient: null plus a sign-in dialog when no account is cached.
     * sendScores calls this from its background thread.
     */
    public LeaderboardsClient getLeaderboardsClient() {
        GoogleSignInAccount googleSignInAccount = getSignedInAccount();
        if (googleSignInAccount == null) {
            DialogHelper.showSignInDialog(activity, NoOpRunnable.INSTANCE);
            Log.d("ContentValues", "getLeaderboardsClient(): fail");
            return null;
        }
        Preconditions.checkNotNull(googleSignInAccount, "GoogleSignInAccount must not be null");
        return Games.getLeaderboardsClient(activity, googleSignInAccount);
    }

    /**
     * Requests the achievements screen intent and starts it with request code 9003 once the task
     * succeeds; a failed task starts nothing, because only a success listener is attached.
     */
    public void showAchievements() {
        AchievementsClient achievementsClient = getAchievementsClient();
        if (achievementsClient == null) {
            Log.d("ContentValues", "showAchievements(): fail");
            return;
        }
        Task task = achievementsClient.getAchievementsIntent();
        OnSuccessListener listener = new OnSuccessListener() {
            @Override
            public void onSuccess(Object result) {
                Intent intent = (Intent) result;
                PlayServicesManager.this.activity.startActivityForResult(intent, 9003);
            }
        };
        Objects.requireNonNull(task);
        // The listener runs on the main thread, where startActivityForResult is called.
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
    }

    /**
     * Shows a please-wait dialog, starts score submission and requests the all-leaderboards
     * intent, which opens with request code 9004 on success.
     */
    public void showLeaderboard() {
        LeaderboardsClient leaderboardsClient = getLeaderboardsClient();
        if (leaderboardsClient == null) {
            Log.d("ContentValues", "showLeaderboard(): fail");
            return;
        }
        ActMain mainActivity = activity;
        NoOpRunnable noOp = NoOpRunnable.INSTANCE;
        View view = LayoutInflater.from(mainActivity).inflate(R.layout.alert_loading_please_wait, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
        builder.setView(view);
        builder.setPositiveButton(R.string.ok, new RunActionClickListener(noOp, 1));
        AlertDialog dialog = builder.create();
        dialog.show();
        Timer timer = new Timer();
        // The dialog and this timer are handed to DialogDismissTimerTask, scheduled to run once
        // 4000 ms later.
        timer.schedule(new DialogDismissTimerTask(dialog, timer), 4000L);
        // sendScores returns at once and submits after its own 500 ms pause, so the intent request
        // below does not wait for the submissions.
        sendScores();
        Task task = leaderboardsClient.getAllLeaderboardsIntent();
        OnSuccessListener listener = new OnSuccessListener() {
            @Override
            public void onSuccess(Object result) {
                Intent intent = (Intent) result;
                PlayServicesManager.this.activity.startActivityForResult(intent, 9004);
            }
        };
        Objects.requireNonNull(task);
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
    }

    /**
     * Stores the callback, picks the sign-in intent from the client's sign-in mode and starts it
     * with request code 9001. modeIndex is mode minus one: mode 3 (index 2) gets the
     * APPAUTH_SIGN_IN action, mode 4 (index 3) gets the plain intent, and any other nonzero mode,
     * such as 1, gets the NO_IMPL action.
     */
    public void startSignIn(SignInCallback callback) {
        signInCallback = callback;
        Context context = signInClient.getApplicationContext();
        int mode = signInClient.getSignInMode();
        int modeIndex = mode - 1;
        if (mode != 0) {
            Intent intent;
            if (modeIndex != 2) {
                if (modeIndex != 3) {
                    GoogleSignInOptions googleSignInOptions = signInClient.getApiOptions();
                    SignInIntents.logger.d("getNoImplementationSignInIntent()");
                    intent = SignInIntents.create(context, googleSignInOptions);
                    intent.setAction("com.google.android.gms.auth.NO_IMPL");
                } else {
                    intent = SignInIntents.create(context, signInClient.getApiOptions());
                }
            } else {
                GoogleSignInOptions googleSignInOptions = signInClient.getApiOptions();
                SignInIntents.logger.d("getFallbackSignInIntent()");
                intent = SignInIntents.create(context, googleSignInOptions);
                intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
            }
            activity.startActivityForResult(intent, 9001);
            return;
        }
        // Only a mode of 0 reaches this line, which throws a NullPointerException, so no intent is
        // started.
        throw null;
    }

    /**
     * With any sign-in flag set, shows a please-wait dialog, schedules DismissDialogTimerTask 5000
     * ms later and returns; otherwise calls signOut on the client.
     */
    public void signIn() {
        if (signInPending || signInRequested || signInInProgress) {
            ActMain mainActivity = activity;
            NoOpRunnable noOp = NoOpRunnable.INSTANCE;
            View view = LayoutInflater.from(mainActivity).inflate(R.layout.alert_sign_in, null, false);
            AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
            ((TextView) view.findViewById(R.id.sign_in_content)).setText(R.string.please_wait_api_progress);
            builder.setView(view);
            builder.setPositiveButton(R.string.ok, new PleaseWaitOkListener(noOp));
            AlertDialog dialog = builder.create();
            dialog.show();
            Timer timer = new Timer();
            timer.schedule(new DismissDialogTimerTask(dialog, timer), 5000L);
            return;
        }
        // The completion listener is bound to the activity and its body is empty, so the outcome
        // of signOut is not acted on here.
        signInClient.signOut().addOnCompleteListener(activity, new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {

            }
        });
    }

    /**
     * Reads the account cached by Google Sign-In; every getter and isSignedIn derive signed-in
     * state from this call, not from a stored field.
     */
    public GoogleSignInAccount getSignedInAccount() {
        return GoogleSignIn.getLastSignedInAccount(activity);
    }

    /**
     * Queues a PlayServicesTask behind any task already waiting on the single-thread executor.
     */
    public void queueWork() {
        executor.execute(new PlayServicesTask(this));
    }

    public boolean isSignedIn() {
        return (getSignedInAccount() != null);
    }

    /**
     * Submits four scores on a new thread after a 500 ms pause; an interrupt only ends the pause
     * early and submission goes on. With no account it logs and returns having submitted nothing.
     */
    public void sendScores() {
        (new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(500L);
                } catch (InterruptedException interruptedException) {
                }
                LeaderboardsClient leaderboardsClient = getLeaderboardsClient();
                if (leaderboardsClient == null) {
                    Log.d("ContentValues", "sendScore(): fail");
                    return;
                }
                // Each leaderboard id is a string resource paired with a total from Ninja:
                // survival high score, ninja total, total survival and total zen.
                leaderboardsClient.submitScore(activity.getString(R.string.leaderboard_survival_high_score), Ninja.getSurvivalPoints());
                leaderboardsClient.submitScore(activity.getString(R.string.leaderboard_ninja_total_score), Ninja.getTotalPoints());
                leaderboardsClient.submitScore(activity.getString(R.string.leaderboard_total_survival_score), Ninja.getTotalSurvival());
                leaderboardsClient.submitScore(activity.getString(R.string.leaderboard_total_zen_score), Ninja.getTotalZen());
                Log.d("ContentValues", "sendScore(): success");
            }
        })).start();
    }

    /**
     * Fills every achievement id field from string resources, then queues AchievementsLoadTask;
     * submitting after the assignments means the task sees the filled fields, because executor
     * submission orders earlier writes before the task runs.
     */
    public void loadAchievementIds() {
        achievement15Shurikens = activity.getString(R.string.achievement_15_shurikens);
        achievement30Shurikens = activity.getString(R.string.achievement_30_shurikens);
        achievement60Shurikens = activity.getString(R.string.achievement_60_shurikens);
        achievement120Shurikens = activity.getString(R.string.achievement_120_shurikens);
        achievement180Shurikens = activity.getString(R.string.achievement_180_shurikens);
        achievement240Shurikens = activity.getString(R.string.achievement_240_shurikens);
        achievement300Shurikens = activity.getString(R.string.achievement_300_shurikens);
        achievement360Shurikens = activity.getString(R.string.achievement_360_shurikens);
        achievement420Shurikens = activity.getString(R.string.achievement_420_shurikens);
        achievement480Shurikens = activity.getString(R.string.achievement_480_shurikens);
        maxShurikensAmateur = activity.getString(R.string.achievement_max_shurikens_amateur);
        maxShurikensPupil = activity.getString(R.string.achievement_max_shurikens_pupil);
        maxShurikensAdept = activity.getString(R.string.achievement_max_shurikens_adept);
        maxShurikensSamurai = activity.getString(R.string.achievement_max_shurikens_samurai);
        maxShurikensMonk = activity.getString(R.string.achievement_max_shurikens_monk);
        maxShurikensElite = activity.getString(R.string.achievement_max_shurikens_elite);
        maxShurikensSensei = activity.getString(R.string.achievement_max_shurikens_sensei);
        maxShurikensZenMaster = activity.getString(R.string.achievement_max_shurikens_zen_master);
        achievement100Zen = activity.getString(R.string.achievement_100_zen);
        achievement500Zen = activity.getString(R.string.achievement_500_zen);
        achievement3kZen = activity.getString(R.string.achievement_3k_zen);
        achievement15kZen = activity.getString(R.string.achievement_15k_zen);
        achievement60kZen = activity.getString(R.string.achievement_60k_zen);
        achievement300kZen = activity.getString(R.string.achievement_300k_zen);
        achievement1mZen = activity.getString(R.string.achievement_1m_zen);
        achievement8mZen = activity.getString(R.string.achievement_8m_zen);
        achievementFirstPain = activity.getString(R.string.achievement_first_pain);
        achievementFirstBomb = activity.getString(R.string.achievement_first_bomb);
        achievementFirstPunchZen = activity.getString(R.string.achievement_first_punch_zen);
        achievementAmateur = activity.getString(R.string.achievement_amateur);
        achievementPupil = activity.getString(R.string.achievement_pupil);
        achievementAdept = activity.getString(R.string.achievement_adept);
        achievementSamurai = activity.getString(R.string.achievement_samurai);
        achievementMonk = activity.getString(R.string.achievement_monk);
        achievementElite = activity.getString(R.string.achievement_elite);
        achievementSensei = activity.getString(R.string.achievement_sensei);
        achievementZenMaster = activity.getString(R.string.achievement_zen_master);
        achievementSuperZenMaster = activity.getString(R.string.achievement_super_zen_master);
        executor.execute(new AchievementsLoadTask(this));
    }
}
