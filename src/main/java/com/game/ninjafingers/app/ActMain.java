/*
 * Runs the game's single activity. It plays a looping theme, reads the sound, vibration and music
 * switches from the "Save" preferences, loads interstitial ads, and swaps screen fragments into
 * one container when a handler receives a clicked View. Back-stack entries named "ZEN" mark the
 * points that back navigation and clickBackZen pop down through in one step. Star totals and
 * unlocked boxes come from the score and dark_side tables through Ninja.gameData, and they decide
 * which survival modes open. Games sign-in is tried silently on resume and finished in
 * onActivityResult, and a repeating alarm is cancelled while the activity is in front and set
 * again in onStop.
 */
package com.game.ninjafingers.app;

import android.accounts.Account;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.common.api.internal.OptionalPendingResultImpl;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.common.internal.PendingResultUtil;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.logging.Logger;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Locale;
import java.util.Objects;
import java.util.Timer;

import auth.SignInIntents;

import app.ui.SurvivalDontShowListener;
import app.ui.GameData;
import app.ui.StringBuilders;
import app.ui.AuthorsFragment;
import app.ui.LevelsFragment;
import app.ui.DsLevelsFragment;
import app.ui.DismissTimerTask;
import app.ui.DarkSideLevelsFragment;
import app.ui.DialogDismissTask;
import app.ui.DarkModeFragment;
import app.ui.InterstitialLoadCallback;
import app.ui.RunnableClickListener;
import app.ui.DialogHelper;
import app.ui.MasterHintClickListener;
import app.ui.LevelListFragment;
import app.ui.ZenTutorialFragment;
import app.ui.ChallengeFragment;
import app.ui.SurvivalFragment;
import app.ui.SkillsFragment;
import app.ui.SoundManager;
import app.ui.StopwatchFragment;
import app.ui.LevelData;
import app.ui.DarkSideData;
import app.ui.SurvivalMenuFragment;
import app.ui.ZenDialogClickListener;
import app.ui.GameScreen;
import app.ui.NoOpListener;
import app.ui.NoOpRunnable;

import s4.w_2;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

/**
 * Hosts every screen as a fragment in R.id.container. zenMode, masterMode, tutorialStep and prefs are
 * static, so they are shared by all instances and keep their values across activity recreation
 * within the process.
 */
public class ActMain extends FragmentActivity {

    /**
     * Created in onCreate. onActivityResult and onResume reach through it to its activity and
     * callbacks, so both depend on onCreate having run first.
     */
    public PlayServicesManager signInHelper;
    /**
     * Used only by clickVibrate, for a 250 ms buzz when vibration is switched on.
     */
    public Vibrator vibrator;

    /**
     * Static and shared across instances. A null value means no ad is ready: showInterstitialAd
     * checks it before showing and starts a new load while it is null.
     */
    public static InterstitialAd interstitialAd;
    public AdRequest adRequest;

    /**
     * Played with effect ids from 7 to 15 by the handlers below. Every play is guarded by
     * soundEnabled.
     */
    public SoundManager sfxPlayer;

    /**
     * clickZen and clickSurvivalMaster set this true. clickDarkSideMode, clickSurvival and
     * clickSurvivalMenu set it false.
     */
    public static boolean zenMode;
    public static int tutorialStep;
    /**
     * True only after clickSurvivalMaster. clickZen, clickSurvival and clickDarkSideMode clear it,
     * and clickSurvivalMenu leaves it as it was.
     */
    public static boolean masterMode;
    /**
     * Bound to the "Save" file in onCreate and again before each lesson dialog. The toggle
     * handlers write their switches through it.
     */
    public static SharedPreferences prefs;

    public Handler handler = new Handler();

    public LevelsFragment mLevelsFragment;
    public DarkModeFragment mDarkModeFragment;
    public SurvivalFragment mSurvivalFragment;
    /**
     * Stays null until clickPlay first runs. onKeyUp reaches its controller inside a
     * NullPointerException catch, which covers that case.
     */
    public ZenTutorialFragment mZenGameFragment;
    public ChallengeFragment mChallengeFragment;
    public DsLevelsFragment mDarkSideModeFragment;
    public SurvivalMenuFragment mSurvivalMenuFragment;
    public DarkSideLevelsFragment mDarkSideLevelsFragment;
    public LevelListFragment mLevelListFragment;

    /**
     * Created in onCreate and released in onDestroy. Between those, onStop stops it and prepares
     * it again, so the start calls in onResume, onKeyUp, clickBack and clickBackZen can play it
     * again.
     */
    public MediaPlayer theme;

    public float buttonScale = 1;
    /**
     * Stays -1 until a box is chosen. clickPlay and clickDarkSideLevel pass it as the "box"
     * argument, isLevelUnlocked uses it as the box index, and clickMode1 shows the zen lesson only
     * when it is 0.
     */
    public int selectedBox = -1;
    public int zenStage = 0;
    public int survivalCounter = 0;
    public int selectedLevel = 0;
    public int announcedUnlockBox = 0;
    /**
     * Values 1 to 8 select the box, 0 to 7, where getUnlockedLevel and getUnlockedDarkSideLevel
     * start scanning. Any other value starts the scan at box 0.
     */
    public int selectedMode = 0;
    public int boxFromSkill = 0;
    /**
     * These defaults match the defaults used when onCreate reads the stored switches: vibration
     * off, sound and music on.
     */
    public boolean vibrateEnabled = false;
    public boolean soundEnabled = true;
    public boolean music = true;
    public boolean howToPlayHidden = false;
    public boolean zen2LessonHidden = false;

    /**
     * Makes the fallback startSignIn in onResume's failure callback run at most once per activity
     * instance.
     */
    public boolean signInClicked = false;
    /**
     * 1000 * 60 * 10 = 600000 ms, which is ten minutes.
     */
    public long adIntervalLong = 1000 * 60 * 10;
    public long nextLongAdTime = Calendar.getInstance().getTimeInMillis() + adIntervalLong;

    //ads related variable
    public String AD_UNIT_ID = "YOUR_AD_UNIT_ID";

    /**
     * The first ad becomes eligible one minute after construction. After that, showInterstitialAd
     * sets the gap to 1000 * 60 * 5 = 300000 ms.
     */
    public long timeToAd = 1000 * 60;
    public long timeToAdNow = Calendar.getInstance().getTimeInMillis() + timeToAd;
    /**
     * counter is the persisted number of interstitials shown since the last vision dialog.
     * showInterstitialAd reads it back from the "counters" preferences on every call, with
     * counterSaved as the fallback value.
     */
    public int counter = 0, counterSaved = 0, zenCounterSaved = 0, darkSideCounterSaved = 0, trainCounterSaved = 0;
    public int shownUnlockedLevel = 0;
    public int arrowHintShown = 0, pendingBox = 0, pendingLevel = 0, pendingCount = 0, pendingScore = 0;

    public ActMain() {
        Locale.getDefault().getLanguage().equals("pl");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The layout must be set before any fragment is added to R.id.container below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_main);


        // Builds the same broadcast PendingIntent that onStop schedules. Cancelling it here
        // removes any alarm of that intent that is still pending while the activity is open.
        alarmMgr = (AlarmManager) getSystemService(ALARM_SERVICE);
        Intent intent = new Intent(this, AlarmReceiver.class);
        alarmIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        Log.i("myNotification", "stopAlarmManager");
        alarmMgr.cancel(alarmIntent);


        // Hardware volume keys then adjust the music stream, which a MediaPlayer uses by default.
        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // The theme loops at a quarter of full volume. Playback does not start here: onResume
        // starts it, and only when music is on.
        theme = MediaPlayer.create(this, R.raw.theme2);
        theme.setLooping(true);
        theme.setVolume(0.25f, 0.25f);

        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        // The stored switches override the field defaults above. A key that has never been written
        // falls back to the same default.
        prefs = getSharedPreferences("Save", MODE_PRIVATE);
        soundEnabled = prefs.getBoolean("sound", true);
        vibrateEnabled = prefs.getBoolean("vibrate", false);
        music = prefs.getBoolean("music", true);

        //mobile ads
        NoOpListener listener = NoOpListener.instance;
        // Initialization completion is not awaited. The first ad load below is requested right
        // after this call.
        MobileAds.initialize(this, listener);
        // The first interstitial load starts here. InterstitialLoadCallback receives the result,
        // and interstitialAd stays null until a load succeeds.
        AdRequest.Builder builder = new AdRequest.Builder();
        adRequest = builder.build();
        InterstitialAd.load(this, AD_UNIT_ID, adRequest, new InterstitialLoadCallback(this));

        // Both helpers take the activity, so they must be built after super.onCreate.
        signInHelper = new PlayServicesManager(this);
        sfxPlayer = new SoundManager(this);

        // A new menu is created on every onCreate, but it is added only when the container is
        // empty.
        MainMenuFragment mainMenuFragment = new MainMenuFragment();
        FragmentManager fm;

        fm = getSupportFragmentManager();
        // The main menu is added without a back-stack entry. Back pressed on it therefore finds an
        // empty stack in onBackPressed. A recreated activity gets its fragments back from the
        // manager, so the menu goes only into an empty container.
        if (fm.findFragmentById(R.id.container) == null) {
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(R.id.container, mainMenuFragment);
            transaction.commit();
        }

        // Default skills are inserted only while the "dontInsert" flag in "InitialData" is unset.
        // The flag is stored after the insert, and clickSkills performs the same check.
        SharedPreferences prefsSkill = getSharedPreferences("InitialData", MODE_PRIVATE);
        boolean dontInsert = prefsSkill.getBoolean("dontInsert", false);

        if (!dontInsert) {
            Ninja.insertDefaultSkills();
            SharedPreferences.Editor editorSkill = getSharedPreferences("InitialData", MODE_PRIVATE).edit();
            editorSkill.putBoolean("dontInsert", true);
            editorSkill.apply();

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PlayServicesManager helper = signInHelper;
        // Only results with request code 9001 are handled here. Every other result goes only to
        // the superclass.
        if (requestCode == 9001) {
            Logger logger = SignInIntents.logger;
            // read the sign-in result delivered by the sign-in activity
            GoogleSignInResult signInResult;
            // A null intent, or an intent without an account, becomes a failed result. It carries
            // the returned status when one is present and RESULT_INTERNAL_ERROR otherwise. When an
            // account is present, the result is a success whatever the status extra holds.
            if (data == null) {
                signInResult = new GoogleSignInResult(null, Status.RESULT_INTERNAL_ERROR);
            } else {
                Status status = (Status) data.getParcelableExtra("googleSignInStatus");
                GoogleSignInAccount resultAccount = (GoogleSignInAccount) data.getParcelableExtra("googleSignInAccount");
                if (resultAccount == null) {
                    signInResult = new GoogleSignInResult(null, status == null ? Status.RESULT_INTERNAL_ERROR : status);
                } else {
                    signInResult = new GoogleSignInResult(resultAccount, Status.RESULT_SUCCESS);
                }
            }
            GoogleSignInAccount resultAccount = signInResult.getSignInAccount();
            // A successful status with an account yields a completed task. Anything else yields a
            // failed task, whose getResult(...) throws and leads to the catch below.
            Task<GoogleSignInAccount> task = signInResult.getStatus().isSuccess() && resultAccount != null ? Tasks.forResult(resultAccount) : Tasks.forException(ApiExceptionUtil.fromStatus(signInResult.getStatus()));
            // The success callback runs before the games client is configured. A failure in the
            // configuration therefore does not undo a reported success.
            try {
                GoogleSignInAccount account = task.getResult(ApiException.class);
                helper.signInCallback.onSignInSucceeded();
                ActMain activity = helper.activity;
                // This check cannot fail here, because the task above completes only with a
                // non-null account.
                Preconditions.checkNotNull(account, "GoogleSignInAccount must not be null");
                GamesClient gamesClient = Games.getGamesClient(activity, account);
                View view = helper.activity.findViewById(android.R.id.content);
                // Games popups are anchored to the activity's content view, at the top and
                // horizontally centred.
                gamesClient.setViewForPopups(view);
                gamesClient.setGravityForPopups(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            } catch (ApiException e) {
                // Logs the status code of the ApiException built from the failed status, then
                // reports the failure through the same callback that success uses.
                Log.w("ContentValues", StringBuilders.startWith("signInResult:failed code=").append(e.getStatus().getStatusCode()).toString());
                helper.signInCallback.onSignInFailed();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // A stopped MediaPlayer has to be prepared again before start may be called, so it is
        // re-prepared at once. Any errors are only printed.
        if (theme.isPlaying()) {
            theme.stop();
            try {
                theme.prepare();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Cancelling first replaces any earlier schedule. The alarm first fires one day from now
        // and then repeats every four days. RTC alarms do not wake a sleeping device.
        calendar = Calendar.getInstance();
        alarmMgr.cancel(alarmIntent);
        alarmMgr.setRepeating(AlarmManager.RTC, calendar.getTimeInMillis() + AlarmManager.INTERVAL_DAY, AlarmManager.INTERVAL_DAY * 4, alarmIntent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops and re-prepares the player as onStop does. The release that follows frees it in
        // either case.
        if (theme.isPlaying()) {
            theme.stop();
            try {
                theme.prepare();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The next onCreate makes a new player, so this one is released with the activity.
        theme.release();
    }

    public Calendar calendar;
    public AlarmManager alarmMgr;
    public PendingIntent alarmIntent;

    //android button
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        // A menu key release is consumed here and does nothing else.
        if (keyCode == KeyEvent.KEYCODE_MENU) {

            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A back key release plays the back sound and restarts the theme when music is on.
            // super.onKeyUp at the end passes the key on to the framework's back handling.
            if (soundEnabled) {
                sfxPlayer.play(12, 1, 1);
            }
            if (music) {
                theme.start();
            }

            // Removes the zen game screen's pending uiRunnable, but only when both of its handlers
            // exist. The catch covers a fragment or controller that has not been created yet.
            try {
                GameScreen gameScreen = mZenGameFragment.controller;
                Handler uiHandler = gameScreen.uiHandler;
                if (uiHandler != null && gameScreen.handler != null) {
                    uiHandler.removeCallbacks(gameScreen.uiRunnable);
                }
            } catch (NullPointerException npe) {

            }

            // Same step for the survival screen, with the same null handling.
            try {
                GameScreen gameScreen = mSurvivalFragment.controller;
                Handler uiHandler = gameScreen.uiHandler;
                if (uiHandler != null && gameScreen.handler != null) {
                    uiHandler.removeCallbacks(gameScreen.uiRunnable);
                }
            } catch (NullPointerException npe) {

            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Cancels the alarm that onStop set, so the alarm stays off while the activity is visible.
        alarmMgr.cancel(alarmIntent);

        // start also resumes playback after clickMusic paused it or onStop re-prepared it.
        if (music) {
            theme.start();
        }

        // Skips the sign-in attempt when the helper already reports a signed-in account and the
        // GoogleSignIn.hasPermissions check on the last account is false.
        if (signInHelper.isSignedIn() && !GoogleSignIn.hasPermissions(GoogleSignIn.getLastSignedInAccount(this))) {
            return;
        }
        PlayServicesManager helper = signInHelper;
        // Callback for the silent attempt. The first failure in this activity instance starts
        // sign-in through startSignIn once, and signInClicked blocks any repeat. Later failures
        // and every success do nothing.
        PlayServicesManager.SignInCallback callback = new PlayServicesManager.SignInCallback() {
            @Override
            public void onSignInFailed() {
                if (!signInClicked) {
                    signInHelper.startSignIn(new PlayServicesManager.SignInCallback() {
                        @Override
                        public void onSignInFailed() {

                        }

                        @Override
                        public void onSignInSucceeded() {

                        }
                    });
                    signInClicked = true;
                }
            }

            @Override
            public void onSignInSucceeded() {

            }
        };
        // silent sign-in when the account lacks the required scopes
        GoogleSignInOptions options = GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN;
        // The account the helper holds is checked against every scope in the games sign-in
        // options. When it has them all, nothing further runs and neither callback is called.
        GoogleSignInAccount account = helper.getSignedInAccount();
        ArrayList scopes = options.o;
        if (!GoogleSignIn.hasPermissions(account, (Scope[]) scopes.toArray(new Scope[scopes.size()]))) {
            ActMain activity = helper.activity;
            GoogleSignInClient signInClient = GoogleSignIn.getClient(activity, options);
            GoogleApiClient apiClient = signInClient.asGoogleApiClient();
            Context context = signInClient.getApplicationContext();
            GoogleSignInOptions clientOptions = signInClient.getApiOptions();
            // Sign-in mode 3 is treated as unavailable. Further down it produces an
            // already-completed failure with status code 4.
            boolean unavailable = signInClient.getSignInMode() == 3;
            Logger logger = SignInIntents.logger;
            logger.d("silentSignIn()");
            logger.d("getEligibleSavedSignInResult()");
            // Throws NullPointerException at once if the client carries no options.
            Objects.requireNonNull(clientOptions, "null reference");
            n4.o_2 optionsStore = n4.o_2.a(context);
            GoogleSignInOptions savedOptions;
            // The saved options are read under the store's lock, and so is the saved account
            // further down.
            synchronized (optionsStore) {
                savedOptions = optionsStore.c;
            }
            GoogleSignInResult savedResult;
            // A saved result is eligible only when several tests all pass. The saved and requested
            // accounts must be equal, and both null counts as equal. The requested r must be
            // false. When the requested q is set, the saved q must be set too, with equal t
            // values. Finally, the saved scopes must contain every requested scope.
            if (savedOptions != null) {
                Account savedAccount = savedOptions.p_3;
                Account requestedAccount = clientOptions.p_3;
                if ((savedAccount == null ? requestedAccount == null : savedAccount.equals(requestedAccount)) && !clientOptions.r
                        && ((!clientOptions.q || savedOptions.q && com.google.android.gms.common.internal.Objects.equal(clientOptions.t, savedOptions.t))
                        && new HashSet<>(savedOptions.getScopes()).containsAll(new HashSet<>(clientOptions.getScopes())))) {
                    n4.o_2 accountStore = n4.o_2.a(context);
                    GoogleSignInAccount savedSignIn;
                    synchronized (accountStore) {
                        savedSignIn = accountStore.b;
                    }
                    // the saved sign-in is used only if it is not about to expire
                    if (savedSignIn != null && System.currentTimeMillis() / 1000L < savedSignIn.u - 300L) {
                        // Example: with u = 10000, the saved sign-in is reused while the current
                        // time in seconds is below 10000 - 300 = 9700.
                        savedResult = new GoogleSignInResult(savedSignIn, Status.RESULT_SUCCESS);
                    } else {
                        savedResult = null;
                    }
                } else {
                    savedResult = null;
                }
            } else {
                savedResult = null;
            }
            OptionalPendingResultImpl pendingResult;
            // The pending result can come about in three ways. A saved result is wrapped as
            // already complete. Mode 3 gives an already-completed failure. Otherwise a silent
            // sign-in call is enqueued on the API client.
            if (savedResult != null) {
                logger.d("Eligible saved sign in result found");
                Preconditions.checkNotNull(savedResult, "Result must not be null");
                BasePendingResult result = new p4.j_2<>(apiClient);
                result.setResult(savedResult);
                pendingResult = new OptionalPendingResultImpl<>(result);
            } else if (unavailable) {
                // Status code 4 carries no message here. It reaches the callback as a failure,
                // like any other failure.
                GoogleSignInResult failedResult = new GoogleSignInResult(null, new Status(4, null));
                Preconditions.checkNotNull(failedResult, "Result must not be null");
                BasePendingResult result = new p4.j_2<>(apiClient);
                result.setResult(failedResult);
                pendingResult = new OptionalPendingResultImpl<>(result);
            } else {
                // This path alone makes a request. The other two complete without one.
                logger.d("trySilentSignIn()");
                BaseImplementation.ApiMethodImpl call = apiClient.enqueue(new n4.h_2(apiClient, context, clientOptions));
                pendingResult = new OptionalPendingResultImpl<>(call);
            }
            m4.h_2 converter = GoogleSignInClient.k;
            PendingResultUtil.StatusConverter statusConverter = PendingResultUtil.a;
            TaskCompletionSource taskSource = new TaskCompletionSource<>();
            // All three paths end in the same pending result. Its outcome reaches
            // SignInResultListener, which is tied to the activity's lifecycle.
            pendingResult.addStatusListener(new w_2(pendingResult, taskSource, converter, statusConverter));
            taskSource.getTask().addOnCompleteListener(helper.activity, new SignInResultListener(helper, callback));
        }
    }

    public AuthorsFragment authorsFragment;

    /**
     * Every screen handler follows the same pattern: an optional click sound, a new fragment that
     * replaces the content of R.id.container, and a back-stack entry. The name of that entry
     * decides how far back navigation pops. This entry has no name, so one back step removes it.
     */
    public void clickAuth(View v) {
        if (soundEnabled) {
            sfxPlayer.play(14, 1, 1);
        }
        authorsFragment = new AuthorsFragment();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.container, authorsFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * clickBack pops a single entry, but this returns to the state before the most recent "ZEN"
     * entry. When no entry has that name, nothing is popped.
     */
    public void clickBackZen(View v) {
        if (soundEnabled) {
            sfxPlayer.play(12, 1, 1);
        }


        if (music) {
            theme.start();
        }
        FragmentManager fm = getSupportFragmentManager();
        // The pop is inclusive, so the most recent "ZEN" entry is removed along with everything
        // above it.
        fm.popBackStack("ZEN", FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * This screen is added under the "ZEN" name. A back press or clickBackZen therefore removes it
     * together with any screens opened from it.
     */
    public void clickDarkSideCharacter(View v) {
        if (soundEnabled) {
            sfxPlayer.play(9, 1, 1);
        }
        mDarkSideLevelsFragment = new DarkSideLevelsFragment();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.container, mDarkSideLevelsFragment);
        transaction.addToBackStack("ZEN");
        transaction.commit();
    }

    /**
     * The clicked view must be a LinearLayout whose tag holds the level number as decimal text.
     * Otherwise the cast or the parseInt throws. Example: tag "3" with selectedBox 2 opens
     * DarkModeFragment with box 2 and level 3.
     */
    public void clickDarkSideLevel(View v) {
        if (soundEnabled) {
            sfxPlayer.play(9, 1, 1);
        }
        Bundle arguments = new Bundle();
        arguments.putInt("box", selectedBox);
        arguments.putInt("level", Integer.parseInt(((LinearLayout) v).getTag().toString()));
        mDarkModeFragment = new DarkModeFragment();
        mDarkModeFragment.setArguments(arguments);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.container, mDarkModeFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Both mode flags are cleared before the dark side level screen opens.
     */
    public void clickDarkSideMode(View v) {
        if (soundEnabled) {
            sfxPlayer.play(8, 1, 1);
        }
        zenMode = false;
        masterMode = false;
        mDarkSideModeFragment = new DsLevelsFragment();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.container, mDarkSideModeFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * The lesson dialog appears only for box 0, and only until "dontshowZen" is stored as true in
     * the "checkBoxZen" preferences. The level list opens in either case, under the fullscreen
     * dialog.
     */
    public void clickMode1(View v) {
        if (soundEnabled) {
            sfxPlayer.play(9, 1, 1);
        }


        SharedPreferences preferencesZen = getSharedPreferences("checkBoxZen", MODE_PRIVATE);
        String checkBoxZen = "dontshowZen";
        Boolean dontshowZen = preferencesZen.getBoolean(checkBoxZen,
                false);
        if (!dontshowZen && selectedBox == 0) {

            final AlertDialog dialog = new AlertDialog.Builder(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen).create();
            dialog.show();
            dialog.setContentView(R.layout.lekcja_1);

            CustomButton button = (CustomButton) dialog.findViewById(R.id.playGame);
            CheckBox checkBox = (CheckBox) dialog.findViewById(R.id.dontShow);
            TextView lessonText = (TextView) dialog.findViewById(R.id.chmurka);
            ImageView lessonIcon = (ImageView) dialog.findViewById(R.id.ikony);
            lessonIcon.setImageResource(R.drawable.ikony_wirus);
            lessonText.setText(R.string.lekacja_zen_1);
            // The stored sound switch is copied into DialogHelper.soundOn before the dialog's
            // button listener is attached.
            prefs = getSharedPreferences("Save", MODE_PRIVATE);
            DialogHelper.soundOn = prefs.getBoolean("sound", true);
            button.setOnClickListener(new ZenDialogClickListener(this, checkBox, dialog));

        }


        // The "ZEN" name lets one back step leave the level list and anything opened from it.
        mLevelListFragment = new LevelListFragment();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.container, mLevelListFragment);
        transaction.addToBackStack("ZEN");
        transaction.commit();
    }

    /**
     * The challenge screen is pushed under "ZEN", so it can be left in one back step.
     */
    public void clickMode2(View v) {
        if (soundEnabled) {
            sfxPlayer.play(8, 1, 1);
        }

        mChallengeFragment = new ChallengeFragment();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.container, mChallengeFragment);
        transaction.addToBackStack("ZEN");
        transaction.commit();
    }

    /**
     * Takes the same tag format as clickDarkSideLevel and opens the zen game screen. The new
     * instance becomes the fragment that onKeyUp reaches.
     */
    public void clickPlay(View v) {

        if (soundEnabled) {
            sfxPlayer.play(9, 1, 1);
        }

        Bundle arguments = new Bundle();
        arguments.putInt("box", selectedBox);
        // Example: a LinearLayout tagged "0" with selectedBox 1 starts level 0 of box 1.
        arguments.putInt("level", Integer.parseInt(((LinearLayout) v).getTag().toString()));
        mZenGameFragment = new ZenTutorialFragment();
        mZenGameFragment.setArguments(arguments);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.container, mZenGameFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    public SettingsFragment settingsFragment;

    /**
     * Settings is pushed under "ZEN", unlike statistics and the authors screen.
     */
    public void clickSet(View v) {
        if (soundEnabled) {
            sfxPlayer.play(13, 1, 1);
        }
        settingsFragment = new SettingsFragment();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.container, settingsFragment);
        transaction.addToBackStack("ZEN");
        transaction.commit();
    }

    /**
     * Same check as in onCreate. Once the flag is stored, both places skip the insert.
     */
    public void clickSkills(View v) {
        SharedPreferences prefsSkill = getSharedPreferences("InitialData", MODE_PRIVATE);
        boolean dontInsert = prefsSkill.getBoolean("dontInsert", false);

        if (!dontInsert) {
            Ninja.insertDefaultSkills();
            SharedPreferences.Editor editorSkill = getSharedPreferences("InitialData", MODE_PRIVATE).edit();
            editorSkill.putBoolean("dontInsert", true);
            editorSkill.apply();

        }
        if (soundEnabled) {
            sfxPlayer.play(13, 1, 1);
        }
        // A new instance is created on every click and is not kept in a field.
        SkillsFragment skillsFragment = new SkillsFragment();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.container, skillsFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    public StatisticsFragment statisticsFragment;

    public void clickStats(View v) {
        if (soundEnabled) {
            sfxPlayer.play(13, 1, 1);
        }
        statisticsFragment = new StatisticsFragment();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.container, statisticsFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * The stopwatch screen takes one unnamed back-stack entry.
     */
    public void clickStopWatch(View v) {
        if (soundEnabled) {
            sfxPlayer.play(8, 1, 1);
        }

        StopwatchFragment stopwatchFragment = new StopwatchFragment();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.container, stopwatchFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Both mode flags are cleared, even when the screen stays locked.
     */
    public void clickSurvival(View v) {
        if (soundEnabled) {
            sfxPlayer.play(7, 1, 1);
        }
        zenMode = false;
        masterMode = false;


        // Example: with selectedMode 0 the scan starts at box 0. If box 0 has 4 of its 5 stages
        // passed, getUnlockedLevel returns 0, and the hint dialog appears instead of the survival
        // screen.
        if (getUnlockedLevel() >= 1) {


            SharedPreferences preferencesSurvival = getSharedPreferences("checkBoxSurvival", MODE_PRIVATE);
            String checkBoxSurvival = "dontshowSurvival";
            Boolean dontshowSurvival = preferencesSurvival.getBoolean(checkBoxSurvival,
                    false);
            // The survival lesson is shown until "dontshowSurvival" is stored in
            // "checkBoxSurvival". The survival screen opens beneath it either way.
            if (!dontshowSurvival) {

                final AlertDialog dialog = new AlertDialog.Builder(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen).create();
                dialog.show();
                dialog.setContentView(R.layout.lekcja_1);

                CustomButton button = (CustomButton) dialog.findViewById(R.id.playGame);
                CheckBox checkBox = (CheckBox) dialog.findViewById(R.id.dontShow);
                TextView lessonText = (TextView) dialog.findViewById(R.id.chmurka);

                lessonText.setText(R.string.lekacja_survival_1);
                prefs = getSharedPreferences("Save", MODE_PRIVATE);
                DialogHelper.soundOn = prefs.getBoolean("sound", true);
                button.setOnClickListener(new SurvivalDontShowListener(this, checkBox, dialog));

            }
            // This becomes the fragment that onKeyUp reaches through mSurvivalFragment.
            mSurvivalFragment = new SurvivalFragment();
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.replace(R.id.container, mSurvivalFragment);
            transaction.addToBackStack("ZEN");
            transaction.commit();
        } else {
            // Locked case: an OK dialog with the finish_amateur text. The screen does not change.
            NoOpRunnable runnable = NoOpRunnable.INSTANCE;
            View content = LayoutInflater.from(this).inflate(R.layout.alert_sign_in, null, false);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            ((TextView) content.findViewById(R.id.sign_in_content)).setText(R.string.finish_amateur);
            builder.setView(content);
            builder.setPositiveButton(R.string.ok, new RunnableClickListener(runnable, 0));
            AlertDialog dialog = builder.create();
            dialog.show();
            // close the hint automatically after five seconds
            Timer timer = new Timer();
            // The task receives the timer as well as the dialog, so it can work on both when it
            // runs.
            timer.schedule(new DismissTimerTask(dialog, timer), 5000L);
        }
    }

    /**
     * Master survival uses the same SurvivalFragment as normal survival. The two modes differ only
     * in the zenMode and masterMode flags set just before it opens.
     */
    public void clickSurvivalMaster(View v) {
        if (soundEnabled) {
            sfxPlayer.play(7, 1, 1);
        }

        // Opens only when getUnlockedLevel returns more than 7. The scan must reach past box 7, or
        // fall through to boxCount - 1 when that exceeds 7.
        if (getUnlockedLevel() > 7) {
            zenMode = true;
            masterMode = true;
            mSurvivalFragment = new SurvivalFragment();
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.replace(R.id.container, mSurvivalFragment);
            transaction.addToBackStack("ZEN");
            transaction.commit();
        } else {
            NoOpRunnable runnable = NoOpRunnable.INSTANCE;
            View content = LayoutInflater.from(this).inflate(R.layout.alert_sign_in, null, false);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            ((TextView) content.findViewById(R.id.sign_in_content)).setText(R.string.finish_zen);
            builder.setView(content);
            builder.setPositiveButton(R.string.ok, new MasterHintClickListener(runnable, 0));
            AlertDialog dialog = builder.create();
            dialog.show();
            // close the hint automatically after five seconds
            Timer timer = new Timer();
            timer.schedule(new DialogDismissTask(dialog, timer), 5000L);
        }
    }

    /**
     * Only zenMode is cleared here. masterMode keeps its value from before.
     */
    public void clickSurvivalMenu(View v) {
        if (soundEnabled) {
            sfxPlayer.play(7, 1, 1);
        }
        zenMode = false;
        mSurvivalMenuFragment = new SurvivalMenuFragment();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.container, mSurvivalMenuFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Zen mode sets zenMode and clears masterMode before the levels screen opens.
     */
    public void clickZen(View v) {
        if (soundEnabled) {
            sfxPlayer.play(8, 1, 1);
        }
        zenMode = true;
        masterMode = false;

        mLevelsFragment = new LevelsFragment();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        transaction.replace(R.id.container, mLevelsFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        // With exactly one entry, a single pop is done. With more, the stack is popped down
        // through the last "ZEN" entry, or by one entry when none is named "ZEN". With none, the
        // home screen is brought forward and the activity is not finished.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            getSupportFragmentManager().popBackStack();
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            FragmentManager fm = getSupportFragmentManager();
            boolean zen = false;
            // Every entry is scanned, so a "ZEN" name anywhere on the stack, not only at the top,
            // leads to the inclusive pop.
            for (int i = 0; i < fm.getBackStackEntryCount(); i++) {
                zen |= "ZEN".equals(fm.getBackStackEntryAt(i).getName());
            }
            if (zen) {
                fm.popBackStack("ZEN", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            } else {
                fm.popBackStack();
            }
        } else {
            // The activity moves to the background rather than finishing, so onStop runs and
            // schedules the alarm again.
            Intent homeIntent = new Intent(Intent.ACTION_MAIN);
            homeIntent.addCategory(Intent.CATEGORY_HOME);
            homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(homeIntent);
        }
    }

    /**
     * Sums zen stars over every row of the score table, passing each row's box, level and points
     * to getZenStars. Example: rows that earn 3, 2 and 1 stars give 6.
     */
    public int getTotalScore() {
        GameData data = Ninja.gameData;

        Cursor c = data.database.query("score", null, null, null, null, null, null);

        try {
            int result = 0;
            // An empty table leaves the cursor after the last row at once, so the result is 0.
            c.moveToFirst();
            while (!c.isAfterLast()) {
                result += data.getZenStars(c.getInt(c.getColumnIndex("box")),
                        c.getInt(c.getColumnIndex("level")),
                        c.getInt(c.getColumnIndex("points")));
                c.moveToNext();
            }
            return result;
        } catch (Exception e) {
            // Any exception during the scan, such as a missing column, makes the total 0. The
            // finally block closes the cursor in every case.
            return 0;
        } finally {
            c.close();
        }
    }


    public int getScoreForBox(final int boxNumber) {
        GameData data = Ninja.gameData;

        // Rows are matched by a LIKE test against the box number as text. Box 2 gives the clause
        // box like '2'.
        Cursor c = data.database.query("score", null, "box like '" + boxNumber + "'", null, null, null, null);

        try {
            int result = 0;
            c.moveToFirst();
            while (!c.isAfterLast()) {
                result += data.getZenStars(boxNumber,
                        c.getInt(c.getColumnIndex("level")),
                        c.getInt(c.getColumnIndex("points")));
                c.moveToNext();
            }
            return result;
        } catch (Exception e) {
            return 0;
        } finally {
            c.close();
        }
    }


    /**
     * Same sum as getTotalScore, taken over the dark_side table with getDarkSideStars.
     */
    public int getDarkSideTotalScore() {


        GameData data = Ninja.gameData;

        Cursor c = data.database.query("dark_side", null, null, null, null, null, null);

        try {
            int result = 0;
            c.moveToFirst();
            while (!c.isAfterLast()) {

                result += data.getDarkSideStars(c.getInt(c.getColumnIndex("box")),
                        c.getInt(c.getColumnIndex("level")),
                        c.getInt(c.getColumnIndex("points")));
                c.moveToNext();
            }
            return result;
        } catch (Exception e) {
            return 0;
        } finally {
            c.close();
        }


    }

    /**
     * Dark side version of getScoreForBox, with the same LIKE filter and the same 0 result on
     * error.
     */
    public int getDarkSideScoreForBox(final int boxNumber) {

        GameData data = Ninja.gameData;

        Cursor c = data.database.query("dark_side", null, "box like '" + boxNumber + "'", null, null, null, null);

        try {
            int result = 0;
            c.moveToFirst();
            while (!c.isAfterLast()) {

                result += data.getDarkSideStars(boxNumber,
                        c.getInt(c.getColumnIndex("level")),
                        c.getInt(c.getColumnIndex("points")));
                c.moveToNext();
            }
            return result;
        } catch (Exception e) {
            return 0;
        } finally {
            c.close();
        }
    }

    /**
     * Returns the first box, starting at the one chosen by selectedMode, that fails either of two
     * tests. The integer star total divided by 30 must reach the box index, and every stage of the
     * box must be passed. Example: 65 stars gives 65 / 30 = 2, so a scan from box 0 returns 3 at
     * the latest, or an earlier box with unpassed stages.
     */
    public int getUnlockedLevel() {
        int box = 0;
        if (selectedMode == 1) {
            box = 0;
        } else if (selectedMode == 2) {
            box = 1;
        } else if (selectedMode == 3) {
            box = 2;
        } else if (selectedMode == 4) {
            box = 3;
        } else if (selectedMode == 5) {
            box = 4;
        } else if (selectedMode == 6) {
            box = 5;
        } else if (selectedMode == 7) {
            box = 6;
        } else if (selectedMode == 8) {
            box = 7;
        }

        // getTotalScore is run again on every pass through the loop, so each pass queries the
        // whole score table.
        for (int i = box; i < LevelData.levels.length; i++) {
            if (getTotalScore() / 30 < i) {
                return i;
            } else if (Math.min(Ninja.gameData.getPassedLevels(i), getStageCount(i)) != getStageCount(i)) {
                // min(passed, count) differs from count only when fewer stages are passed than the
                // box has.
                return i;
            }

        }
        // Reached only when every box from the start onward passes both tests, or when the start
        // is past the end of the array.
        return LevelData.boxCount - 1;
    }

    public int getUnlockedDarkSideLevel() {

        int box = 0;
        if (selectedMode == 1) {
            box = 0;
        } else if (selectedMode == 2) {
            box = 1;
        } else if (selectedMode == 3) {
            box = 2;
        } else if (selectedMode == 4) {
            box = 3;
        } else if (selectedMode == 5) {
            box = 4;
        } else if (selectedMode == 6) {
            box = 5;
        } else if (selectedMode == 7) {
            box = 6;
        } else if (selectedMode == 8) {
            box = 7;
        }

        // Same scan as getUnlockedLevel, over DarkSideData, with dark side stars and passed
        // counts.
        for (int i = box; i < DarkSideData.levels.length; i++) {
            if (getDarkSideTotalScore() / 30 < i) {
                return i;
            } else if (Math.min(Ninja.gameData.getPassedDarkSideLevels(i), getDarkSideStageCount(i)) !=
                    getDarkSideStageCount(i)) {
                return i;
            }

        }
        // Falls back to the last dark side box when no box fails either test.
        return DarkSideData.boxCount - 1;
    }

    /**
     * Loads LevelData.thumbnails[level] as an animated GIF with Glide, tied to this activity's
     * lifecycle. level must be a valid index into that array.
     */
    public void loadThumbnail(ImageView imageView, int level) {
        Glide.with(this).asGif()
                .load(LevelData.thumbnails[level])
                .into(imageView);
    }

    /**
     * Ads and vision dialogs alternate in a cycle. While counter is below 4, each eligible call
     * shows an interstitial and adds one. When counter reaches 4, the next eligible call shows the
     * vision dialog and resets counter to 0. A call is eligible once the five-minute gap has run
     * out. When no interstitial is ready, an eligible call shows the vision dialog and a new ad
     * load is requested.
     */
    public void showInterstitialAd() {

        SharedPreferences counterPrefs = getSharedPreferences("counters", MODE_PRIVATE);
        SharedPreferences.Editor editor = counterPrefs.edit();
        // The stored counter takes precedence over the in-memory value, so the cycle continues
        // after a restart.
        counter = counterPrefs.getInt("counter", counterSaved);

        // The gap restarts only when an ad is actually shown. A call made too early changes
        // nothing.
        if (counter != 4 && timeToAdNow < Calendar.getInstance().getTimeInMillis() && interstitialAd != null) {

            Log.d("InterstitialAd", "The interstitial ad success");
            interstitialAd.show(this);
            timeToAd = 1000 * 60 * 5;
            timeToAdNow = Calendar.getInstance().getTimeInMillis() + timeToAd;
            counter++;
            counterSaved = counter;
            editor.putInt("counter", counter).apply();
        } else if (counter == 4 && timeToAdNow < Calendar.getInstance().getTimeInMillis()) {
            // This branch does not depend on whether an ad is ready.
            Log.d("InterstitialAd", "The Vision ad success");
            DialogHelper.showVisionDialog(this);
            timeToAd = 1000 * 60 * 5;
            timeToAdNow = Calendar.getInstance().getTimeInMillis() + timeToAd;
            counter = 0;
            counterSaved = 0;
            // commit writes synchronously, unlike the apply used after an interstitial.
            editor.putInt("counter", counter).commit();
        } else {
            // Due but no ad loaded: the vision dialog is shown instead and the gap is restarted,
            // but counter is not changed.
            if (timeToAdNow < Calendar.getInstance().getTimeInMillis() && interstitialAd == null) {
                Log.d("InterstitialAd", "The interstitial ad wasn't ready yet: Vision ad");

                DialogHelper.showVisionDialog(this);
                timeToAd = 1000 * 60 * 5;
                timeToAdNow = Calendar.getInstance().getTimeInMillis() + timeToAd;

            } else if (interstitialAd == null) {
                // Not yet due and no ad loaded: only a new load is requested.
                Log.d("InterstitialAd", "The interstitial ad wasn't ready yet: next Request");
            } else {
                // An ad is loaded but not yet due, so nothing happens.
                return;
            }
            // Both branches with no ad loaded end here with a new load request.
            loadInterstitialAd();
            return;
        }
        // counterSaved is refreshed from the "savedCounter" key, falling back to the current
        // counter.
        counterSaved = counterPrefs.getInt("savedCounter", counter);
    }

    /**
     * The stage count is the length of the box's level array. A box outside the array throws
     * ArrayIndexOutOfBoundsException.
     */
    public int getStageCount(final int box) {

        return LevelData.levels[box].length;

    }

    /**
     * The dark side stage count, with the same bounds rule as getStageCount.
     */
    public int getDarkSideStageCount(final int box) {


        return DarkSideData.levels[box].length;


    }

    /**
     * The highest playable dark side index is the passed count, capped at the last stage index, as
     * in getMaxLevelIndex.
     */
    public int getMaxDarkSideLevelIndex(final int box) {

        return Math.min(Ninja.gameData.getPassedDarkSideLevels(box), getDarkSideStageCount(box) - 1);

    }

    /**
     * Example: 2 of 5 stages passed gives min(2, 4) = 2, the first level not yet passed. All 5
     * passed gives min(5, 4) = 4, the last stage.
     */
    public int getMaxLevelIndex(final int box) {

        return Math.min(Ninja.gameData.getPassedLevels(box), getStageCount(box) - 1);
    }

    /**
     * Returns false when there is no active network. A connection still being set up counts as
     * available.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Pops one entry after the back sound and the theme restart. On an empty stack nothing
     * changes.
     */
    public void clickBack(View v) {
        if (soundEnabled) {
            sfxPlayer.play(12, 1, 1);
        }


        if (music) {
            theme.start();
        }
        getSupportFragmentManager().popBackStack();
    }

    /**
     * The clicked view must be an ImageView, since its icon shows the new state. pause keeps the
     * position, so switching music back on resumes where it stopped.
     */
    public void clickMusic(View v) {
        music = !music;
        ImageView switchMusic = (ImageView) v;
        switchMusic.setImageResource(music ? R.drawable.music : R.drawable.musicoff);

        if (!music) {
            theme.pause();
        } else {
            theme.start();

        }
        // The switch is saved asynchronously to "Save", where onCreate reads it back.
        prefs.edit().putBoolean("music", music).apply();
    }

    /**
     * The confirmation sound plays only when sound has just been switched on.
     */
    public void clickSound(View v) {
        soundEnabled = !soundEnabled;
        ImageView switchSound = (ImageView) v;
        switchSound.setImageResource(soundEnabled ? R.drawable.sound : R.drawable.soundoff);

        if (soundEnabled) {
            sfxPlayer.play(15, 1, 1);
        }

        prefs.edit().putBoolean("sound", soundEnabled).apply();

    }

    public void clickVibrate(View v) {
        vibrateEnabled = !vibrateEnabled;
        ImageView switchVibrate = (ImageView) v;
        switchVibrate.setImageResource(vibrateEnabled ? R.drawable.vibrate : R.drawable.vibrateoff);

        if (vibrateEnabled) {
            // The 250 ms buzz confirms that vibration has been switched on.
            this.vibrator.vibrate(250);
        }
        if (soundEnabled) {
            sfxPlayer.play(15, 1, 1);
        }

        prefs.edit().putBoolean("vibrate", vibrateEnabled).apply();

    }

    public void skillButtonViewAnim(View v) {
        // The plain button is used when the skill points do not exceed any listed cost. name_9
        // counts only while getBestClassicLevel() returns 1000. At a total score of 480, points
        // above the name_10 cost also select the animated button.
        if (Ninja.getSkillPoints() <= Ninja.getSkillCost(getString(R.string.name_1)) &&
                Ninja.getSkillPoints() <= Ninja.getSkillCost(getString(R.string.name_2)) &&
                Ninja.getSkillPoints() <= Ninja.getSkillCost(getString(R.string.name_3)) &&
                Ninja.getSkillPoints() <= Ninja.getSkillCost(getString(R.string.name_4)) &&
                Ninja.getSkillPoints() <= Ninja.getSkillCost(getString(R.string.name_5)) &&
                Ninja.getSkillPoints() <= Ninja.getSkillCost(getString(R.string.name_6)) &&
                Ninja.getSkillPoints() <= Ninja.getSkillCost(getString(R.string.name_7)) &&
                Ninja.getSkillPoints() <= Ninja.getSkillCost(getString(R.string.name_8)) &&
                ((Ninja.gameData.getBestClassicLevel()) != 1000 || Ninja.getSkillPoints() <= Ninja.getSkillCost(getString(R.string.name_9))) &&
                !(getTotalScore() == 480 && Ninja.getSkillPoints() > Ninja.getSkillCost(getString(R.string.name_10)))) {
            v.setBackgroundResource(R.drawable.button_train_small);
        } else {
            v.setBackgroundResource(R.drawable.button_train_2_small);
            // Each property gets a single target value, so the view scales from its current size
            // to 0.8 over 400 ms, then reverses, without end. Each call that reaches this branch
            // starts a new animator.
            ObjectAnimator scaleXY = ObjectAnimator.ofPropertyValuesHolder(v,
                    PropertyValuesHolder.ofFloat("scaleX", 0.8f), PropertyValuesHolder.ofFloat("scaleY", 0.8f));
            scaleXY.setDuration(400);
            scaleXY.setRepeatCount(ObjectAnimator.INFINITE);
            scaleXY.setRepeatMode(ObjectAnimator.REVERSE);
            scaleXY.start();
        }

    }

    /**
     * Example: in a box with 10 stages and 3 passed, getMaxLevelIndex gives 3, so levels 0 to 3
     * count as unlocked.
     */
    public boolean isLevelUnlocked(final int level) {

        return level <= getMaxLevelIndex(selectedBox);
    }

    /**
     * Each call builds a fresh AdRequest, replaces adRequest and passes a new callback. This
     * matches the load made in onCreate.
     */
    public void loadInterstitialAd() {

        AdRequest.Builder builder = new AdRequest.Builder();
        adRequest = builder.build();
        InterstitialAd.load(this, AD_UNIT_ID, adRequest, new InterstitialLoadCallback(this));
    }
}
