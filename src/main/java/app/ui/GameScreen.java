/*
 * Runs one board of a tile-tapping round. It builds a square grid of PinButton tiles sized from
 * the ClassicLevels or HardLevels tables, picks which tile indexes are bombs and which are safe
 * tiles, and scores each tap. A tile explosion ends the round. The constructor binds views from a
 * GameScreenFragment and builds the first grid. The replay button then calls buildTiles before
 * initViews, because initViews shows the tiles that buildTiles creates. endRound stops the handler
 * callbacks, adds the score to the totals kept by Ninja and SharedPreferences, and shows the
 * result panel.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.game.ninjafingers.app.ActMain;
import com.game.ninjafingers.app.CustomButton;
import com.game.ninjafingers.app.CustomTextView;
import com.game.ninjafingers.app.Ninja;
import com.game.ninjafingers.app.PlayServicesManager;
import com.game.ninjafingers.app.R;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;
import java.util.Random;

public class GameScreen {
   public ProgressBar progressBarTop;
   public ProgressBar progressBarBottom;
   public ImageView imageView;
   public AnimationHelper leftEffect;
   public AnimationHelper rightEffect;
   public LinearLayout gridLayout;
   public LinearLayout resultLayout;
   public CustomTextView pointsView;
   public CustomTextView recordView;
   public CustomTextView levelView;
   /**
    * One button per grid cell in row-major order: index i sits in row i / count and column i %
    * count, so on a 4-wide grid index 5 is in row 1, column 1.
    */
   public PinButton[] tiles;
   /**
    * Tile indexes chosen as bombs by pickBombPositions; progressTicker tints only the tiles listed
    * here.
    */
   public ArrayList<Integer> bombIndexes;
   /**
    * Tile indexes chosen as safe tiles, never overlapping bombIndexes; isSafeTile checks
    * membership here.
    */
   public ArrayList<Integer> safeIndexes;
   public CustomButton sideButton;
   public CustomButton menuButton;
   public CustomButton shopButton;
   public CustomButton startButton;
   public TextView timerText;
   public TextView statusText;
   public CustomTextView hintView;
   public TextView recordText;
   public Vibrator vibrator;
   /**
    * Posts progressTicker; endRound removes any pending ticker from it so the tint and the bar
    * stop when the round ends.
    */
   public Handler handler = new Handler();
   public long elapsedTime = 0;
   /**
    * Base time in SystemClock.uptimeMillis units that progressTicker subtracts to get elapsedTime.
    */
   public long startTime = 0;
   public int missCount;
   public int skillRoll;
   public int autoTapTile;
   /**
    * Second index into the level tables; initViews shows it as level number row + 1 and stores it
    * in the activity's selectedLevel.
    */
   public int row;
   /**
    * First index into the level tables' gridSizes, bombCounts and safeCounts arrays.
    */
   public int column;
   public int score;
   public int bestScore;
   /**
    * Taps counted by onTileClicked; each tap is worth the new count, so points grow with every
    * tap.
    */
   public int hitCount;
   /**
    * progressTicker uses elapsedTime / flashDuration as the fraction of the countdown already
    * spent.
    */
   public long flashDuration;
   /**
    * Set to 1 by explodeTile so that endRound shows the result panel 1.5 seconds later; reset to 0
    * once the panel is shown.
    */
   public int pendingDelay = 0;
   /**
    * Box reward added to the round's points; set by endRound's unlock chain and reset to 0 by
    * initViews.
    */
   public int unlockBonus;
   public int modeBonus;
   public int levelBonus;
   public int totalBonus;
   public int bonusItems;
   public int roundPoints;
   public int coinsTotal;
   public int gemsTotal;
   public int totalPoints;
   public int totalRounds;
   public int roundCounter;
   public int tapCount;
   public long flashBonusMillis;
   public final ActMain activity;
   /**
    * Runs uiRunnable, which calls hideRound; endRound removes it before scoring.
    */
   public Handler uiHandler;
   public Runnable uiRunnable;
   public boolean roundAnswered;
   public boolean vibrationEnabled;

   // Tints the bomb tiles towards red and drains the bottom progress bar as time passes.
   public Runnable progressTicker = new Runnable() {
      @SuppressLint("NewApi")
      @Override public void run() {
         elapsedTime = SystemClock.uptimeMillis() - startTime;
         // Scales the elapsed fraction toward 204: at half of flashDuration this is 102, giving
         // #ff9999, and at the end 204, giving #ff3333. Later times go higher, and the clamp keeps
         // the value a valid two-digit hex byte.
         int baseColor = (int) (((float) elapsedTime / (float) flashDuration) * 204);
         int clamped = Math.min(255, Math.max(baseColor, 0));
         int invertedColor = 255 - clamped;
         String hexColor = String.format("#%02x%02x%02x", 255, invertedColor, invertedColor);
         int tintColor = Color.parseColor(hexColor);
         for(int i = 0; i < tiles.length; i++) {
            if(bombIndexes.contains(i)) {
               // mutate gives this tile its own drawable state, so the tint does not spread to
               // other views that share the same background resource.
               Drawable tileBg = tiles[i].getBackground().mutate();
               // MULTIPLY keeps the red channel and scales green and blue down, so bomb tiles
               // darken toward red as time runs out.
               tileBg.setColorFilter(tintColor, PorterDuff.Mode.MULTIPLY);
               tiles[i].setBackground(tileBg);
            }
         }
         // Drains the bar from 40 at startTime to 0 when elapsedTime reaches flashDuration; at
         // three quarters of the time it shows 10.
         progressBarBottom.setProgress(
                 40 - (int) (((float) elapsedTime / (float) flashDuration) * 40));
      }
   };

   public void clearHighlight() {
   }

   /**
    * Resets the board for a new round. It stores the level, loads the record through
    * computeOffset, zeroes score and unlockBonus, and fires onGameStarted. It then refreshes the
    * labels, the level badge, the button size and tile visibility, so the tiles must already
    * exist.
    */
   public void initViews() {
      clearHighlight();
      activity.selectedLevel = row;
      bestScore = computeOffset();
      score = 0;
      unlockBonus = 0;
      onGameStarted();

      String firstLabel = activity.getString(R.string.label_points);
      // The points label starts at 0 because score was just cleared.
      String pointsLabel = firstLabel + " 0";

      StringBuilder recordBuilder = new StringBuilder();
      TextAppender.appendString(activity, R.string.label_record, recordBuilder, " ");
      recordBuilder.append(bestScore);
      String recordLabel = recordBuilder.toString();

      showScores(pointsLabel, recordLabel);

      // row is zero-based, so the first level row shows as 1.
      int currentLevel = row + 1;
      showLevel(currentLevel);
      sizeTopButtons();
      setTilesVisible(true);

      SharedPreferences firstRunPrefs =
              activity.getSharedPreferences("FirstRun", Context.MODE_PRIVATE);
      // The flag defaults to false, so the block below runs until the flag has been saved once.
      boolean firstRun = firstRunPrefs.getBoolean("first_run", false);

      if(!firstRun) {

         // Seeds both skill-point counters with the sum of the survival and zen totals, once,
         // before the flag is stored.
         int skillTotal = Ninja.getTotalSurvival();
         int zenTotal = Ninja.getTotalZen();
         totalPoints = zenTotal + skillTotal;
         Ninja.setSkillPoints(totalPoints);
         Ninja.setEarnedSkillPoints(totalPoints);

         SharedPreferences.Editor prefsEditor =
                 activity.getSharedPreferences("FirstRun", Context.MODE_PRIVATE)
                         .edit();
         prefsEditor.putBoolean("first_run", true);
         // apply writes in the background; reads from the same preferences already return true
         // afterwards.
         prefsEditor.apply();
      }
   }

   // Not implemented in the base class.
   public int computeOffset() {
      throw null;
   }

   public void showScores(String currentScore, String bestScore) {
      pointsView.setText(currentScore);
      recordView.setText(bestScore);
   }

   /**
    * Starts an in-app review request through the Play review API, handing the result to
    * ReviewRequestTask. It then schedules the next long ad at the current time plus
    * adIntervalLong.
    */
   public void loadAds() {
      Context context = activity;

      // Falls back to the activity itself when getApplicationContext returns null.
      Context appContext = context.getApplicationContext();
      if(appContext != null) {
         context = appContext;
      }

      ReviewManager reviewManager = ReviewManagerFactory.create(context);
      reviewManager.requestReviewFlow().addOnCompleteListener(new ReviewRequestTask(this, reviewManager));

      // nextLongAdTime is in wall-clock milliseconds from Calendar, not in uptime.
      long currentTime = Calendar.getInstance().getTimeInMillis();
      long interval = activity.adIntervalLong;
      activity.nextLongAdTime = currentTime + interval;
   }

   public void sizeTopButtons() {
      int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
      double padding = 0.9;
      double availableWidth = padding * screenWidth;
      int margins = 5 * 4;
      // Fits five square slots with 4 px gaps into 90 percent of the screen width. On a 1080 px
      // screen, 972 - 20 = 952, giving 190 px per side, which is applied only to the level badge.
      int totalWidth = (int) (availableWidth - margins);
      int buttonSize = totalWidth / 5;

      ViewGroup.LayoutParams levelParams = levelView.getLayoutParams();
      levelParams.height = buttonSize;
      levelParams.width = buttonSize;
      levelView.setLayoutParams(levelParams);

      levelView.setGravity(Gravity.CENTER);
   }

   // Not implemented in the base class.
   public void hideRound() {
      throw null;
   }

   public void setTilesEnabled(boolean enabled) {
      if(enabled) {
         for(int i = 0; i < tiles.length; i++) {
            tiles[i].setEnabled(true);
         }
      } else {
         for(int i = 0; i < tiles.length; i++) {
            tiles[i].setEnabled(false);
         }
      }
   }

   public void showLevel(int level) {
      levelView.setText(Integer.toString(level));
   }

   // Not implemented in the base class.
   public void onGameStarted() {
      throw null;
   }

   // Not implemented in the base class.
   public void onGameOver() {
      throw null;
   }

   // Not implemented in the base class.
   public void onResultShown() {
      throw null;
   }

   /**
    * Rebuilds the grid from scratch. It reads the side length for the current column and row and
    * replaces the tiles array and any old row layouts. It then creates one horizontal row per side
    * and fills each row with square PinButtons.
    */
   public void buildTiles() {
      int rows;
      int cols;
      if(ActMain.masterMode) {
         // The tables store a single side length, so rows and columns are equal: a side of 4 gives
         // 16 tiles.
         rows = ClassicLevels.gridSizes[column][row];
         cols = ClassicLevels.gridSizes[column][row];
      } else {
         rows = HardLevels.gridSizes[column][row];
         cols = HardLevels.gridSizes[column][row];
      }

      tiles = new PinButton[rows * cols];
      // Removes the previous round's rows so a replay does not stack a second grid.
      if(gridLayout.getChildCount() > 0) {
         gridLayout.removeAllViews();
      }

      int count;
      if(ActMain.masterMode) {
         count = ClassicLevels.gridSizes[column][row];
      } else {
         count = HardLevels.gridSizes[column][row];
      }

      LinearLayout[] rowLayouts = new LinearLayout[count];
      LinearLayout.LayoutParams rowParams =
              new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

      for(int i = 0; i < count; i++) {
         rowLayouts[i] = new LinearLayout(activity);
         rowLayouts[i].setOrientation(LinearLayout.HORIZONTAL);
         rowLayouts[i].setLayoutParams(rowParams);
         gridLayout.addView(rowLayouts[i]);
      }

      int screenWidth =
              activity.getResources().getDisplayMetrics().widthPixels;
      double usableWidth = 0.9 * screenWidth;
      double tilePadding = 4 * count;
      // The int cast applies before the division: on a 1080 px screen with 4 tiles per side, (972
      // - 16) / 4 = 239 px per tile. The 4 px subtracted per tile match the 2 px margin on each
      // side.
      int tileSize = (int) (usableWidth - tilePadding) / count;

      LinearLayout.LayoutParams tileParams =
              new LinearLayout.LayoutParams(tileSize, tileSize);
      tileParams.setMargins(2, 2, 2, 2);

      TileTouchListener touchListener =
              new TileTouchListener(this, tileSize);
      // Touches are handled by one listener on the grid layout, which is given the tile size.
      gridLayout.setOnTouchListener(touchListener);

      for(int i = 0; i < tiles.length; i++) {
         // Each tile gets its own index; the fifth argument shrinks as the grid grows, for example
         // 36 for a side of 4.
         tiles[i] = new PinButton(activity, tileParams, "", i,
                 60 - 6 * count, 6);
         // Integer division picks the row, so tiles fill each row left to right before moving
         // down.
         rowLayouts[i / count].addView(tiles[i]);
      }

      setTilesVisible(true);
   }

   public void setTilesVisible(boolean visible) {
      if(visible) {
         for(int i = 0; i < tiles.length; i++) {
            tiles[i].setVisibility(View.VISIBLE);
         }
      } else {
         for(int i = 0; i < tiles.length; i++) {
            tiles[i].setVisibility(View.GONE);
         }
      }
   }

   /**
    * Replaces bombIndexes and safeIndexes with fresh random tile indexes for the current level;
    * the two lists never overlap and neither holds a duplicate.
    */
   public final void pickBombPositions() {
      int bombCount;
      int safeCount;

      Random rng = new Random();

      if(ActMain.masterMode) {
         bombCount = ClassicLevels.bombCounts[column][row];
         safeCount = ClassicLevels.safeCounts[column][row];
      } else {
         bombCount = HardLevels.bombCounts[column][row];
         safeCount = HardLevels.safeCounts[column][row];
      }

      // A positive name_4 skill bonus is a per-mille chance of one fewer safe tile. A bonus of 250
      // removes one in about a quarter of rounds. This only happens when the level has at least
      // one safe tile, so safeCount never goes below zero.
      if(Ninja.getSkillBonus(activity.getString(R.string.name_4)) > 0) {
         boolean allowSafety;
         if(ActMain.masterMode) {
            allowSafety = ClassicLevels.safeCounts[column][row] > 0;
         } else {
            allowSafety = HardLevels.safeCounts[column][row] > 0;
         }

         if(allowSafety) {
            int chance = (int) (Math.random() * 1000);
            if(chance < Ninja.getSkillBonus(activity.getString(R.string.name_4))) {
               safeCount--;
            }
         }
      }

      int totalTiles = bombCount + safeCount;
      int tileCount;
      if(ActMain.masterMode) {
         tileCount = (int) Math.pow(ClassicLevels.gridSizes[column][row], 2);
      } else {
         tileCount = (int) Math.pow(HardLevels.gridSizes[column][row], 2);
      }

      // The copies are taken before the clears below, which would otherwise empty the lists used
      // to avoid repeats.
      ArrayList<Integer> previousBombs =
              new ArrayList<Integer>(bombIndexes);
      ArrayList<Integer> previousSafes =
              new ArrayList<Integer>(safeIndexes);

      bombIndexes.clear();
      safeIndexes.clear();

      int index;

      // Avoid reusing last round's positions when the grid has room for it.
      if(totalTiles <= tileCount && bombCount < (tileCount / 2)) {

         // This branch runs only when every bomb and safe tile fits and bombs fill under half the
         // grid, for example 5 bombs on 16 tiles. New bombs skip last round's bombs and new safe
         // tiles skip last round's safe tiles, but a safe tile may land where a bomb was.
         for(int i = 0; i < bombCount; i++) {
            do {
               index = rng.nextInt(tileCount);
            } while(previousBombs.contains(index) || bombIndexes.contains(index));
            bombIndexes.add(index);
         }

         for(int i = 0; i < safeCount; i++) {
            do {
               index = rng.nextInt(tileCount);
            } while(previousSafes.contains(index) || bombIndexes.contains(index)
                    || safeIndexes.contains(index));
            safeIndexes.add(index);
         }

      } else {
         // Fallback for crowded grids: positions may repeat last round's, and only overlap within
         // this round is prevented.
         for(int i = 0; i < bombCount; i++) {
            do {
               index = rng.nextInt(tileCount);
            } while(bombIndexes.contains(index));
            bombIndexes.add(index);
         }

         for(int i = 0; i < safeCount; i++) {
            do {
               index = rng.nextInt(tileCount);
            } while(bombIndexes.contains(index) || safeIndexes.contains(index));
            safeIndexes.add(index);
         }
      }
   }

   /**
    * Finishes the round. It stops the timers, updates the record and pays any one-time unlock
    * reward. It then turns the score plus bonuses into skill points, refreshes the labels and
    * shows the result panel.
    */
   public void endRound() {
      roundCounter++;
      gridLayout.setEnabled(false);
      // Both pending callbacks are dropped first so that hideRound and the tint ticker cannot run
      // on a finished board.
      uiHandler.removeCallbacks(uiRunnable);
      handler.removeCallbacks(progressTicker);
      if(score > bestScore) {
         bestScore = score;
      }

      // Running totals with this score added are ready before onGameOver runs.
      gemsTotal = Ninja.getTotalZen() + score;
      coinsTotal = Ninja.getTotalSurvival() + score;

      onGameOver();

      // The grand total is read after onGameOver, so it uses the totals as that call leaves them.
      int survivalTotal = Ninja.getTotalSurvival();
      Ninja.setTotalPoints(Ninja.getTotalZen() + survivalTotal + Ninja.getTotalDarkSide());

      SharedPreferences prefs =
              activity.getSharedPreferences("boxPref", Context.MODE_PRIVATE);
      // unlockBox holds the highest unlock tier already rewarded, from 0 to 8.
      activity.announcedUnlockBox = prefs.getInt("unlockBox", 0);

      // Only the tier matching the current unlocked level can pay out. At level 3 with unlockBox
      // 1, the bonus is 1500 and unlockBox becomes 3, so the level 2 reward is never paid
      // afterwards. When no branch matches, unlockBonus keeps its earlier value, which initViews
      // resets to 0.
      if(activity.getUnlockedLevel() == 1 && activity.announcedUnlockBox < 1) {
         unlockBonus = 200;
         SharedPreferences.Editor editor =
                 activity.getSharedPreferences("boxPref", Context.MODE_PRIVATE).edit();
         editor.putInt("unlockBox", 1);
         editor.apply();
      } else if(activity.getUnlockedLevel() == 2 && activity.announcedUnlockBox < 2) {
         unlockBonus = 500;
         SharedPreferences.Editor editor =
                 activity.getSharedPreferences("boxPref", Context.MODE_PRIVATE).edit();
         editor.putInt("unlockBox", 2);
         editor.apply();
      } else if(activity.getUnlockedLevel() == 3 && activity.announcedUnlockBox < 3) {
         unlockBonus = 1500;
         SharedPreferences.Editor editor =
                 activity.getSharedPreferences("boxPref", Context.MODE_PRIVATE).edit();
         editor.putInt("unlockBox", 3);
         editor.apply();
      } else if(activity.getUnlockedLevel() == 4 && activity.announcedUnlockBox < 4) {
         unlockBonus = 3000;
         SharedPreferences.Editor editor =
                 activity.getSharedPreferences("boxPref", Context.MODE_PRIVATE).edit();
         editor.putInt("unlockBox", 4);
         editor.apply();
      } else if(activity.getUnlockedLevel() == 5 && activity.announcedUnlockBox < 5) {
         unlockBonus = 4500;
         SharedPreferences.Editor editor =
                 activity.getSharedPreferences("boxPref", Context.MODE_PRIVATE).edit();
         editor.putInt("unlockBox", 5);
         editor.apply();
      } else if(activity.getUnlockedLevel() == 6 && activity.announcedUnlockBox < 6) {
         unlockBonus = 6000;
         SharedPreferences.Editor editor =
                 activity.getSharedPreferences("boxPref", Context.MODE_PRIVATE).edit();
         editor.putInt("unlockBox", 6);
         editor.apply();
      } else if(activity.getUnlockedLevel() == 7 && activity.announcedUnlockBox < 7) {
         unlockBonus = 8000;
         SharedPreferences.Editor editor =
                 activity.getSharedPreferences("boxPref", Context.MODE_PRIVATE).edit();
         editor.putInt("unlockBox", 7);
         editor.apply();
      } else if(activity.getUnlockedLevel() > 7 && activity.announcedUnlockBox < 8) {
         unlockBonus = 10000;
         SharedPreferences.Editor editor =
                 activity.getSharedPreferences("boxPref", Context.MODE_PRIVATE).edit();
         editor.putInt("unlockBox", 8);
         editor.apply();
      }

      // Master mode adds 35 percent whether or not zen is set; the mode that is neither master nor
      // zen adds 5 percent; zen alone adds nothing.
      if(ActMain.masterMode) {
         modeBonus = 35;
      } else if(!ActMain.masterMode && !ActMain.zenMode) {
         modeBonus = 5;
      } else {
         modeBonus = 0;
      }

      // Two percent per unlocked level up to level 7, capped at 16 beyond that, and 0 below level
      // 1.
      if(activity.getUnlockedLevel() == 1) {
         levelBonus = 2;
      } else if(activity.getUnlockedLevel() == 2) {
         levelBonus = 4;
      } else if(activity.getUnlockedLevel() == 3) {
         levelBonus = 6;
      } else if(activity.getUnlockedLevel() == 4) {
         levelBonus = 8;
      } else if(activity.getUnlockedLevel() == 5) {
         levelBonus = 10;
      } else if(activity.getUnlockedLevel() == 6) {
         levelBonus = 12;
      } else if(activity.getUnlockedLevel() == 7) {
         levelBonus = 14;
      } else if(activity.getUnlockedLevel() > 7) {
         levelBonus = 16;
      } else {
         levelBonus = 0;
      }

      // The name_9 skill bonus, truncated to an int, adds that many more percent.
      if(Ninja.getSkillBonus(activity.getString(R.string.name_9)) > 0) {
         bonusItems = (int) Ninja.getSkillBonus(activity.getString(R.string.name_9));
      } else {
         bonusItems = 0;
      }

      totalBonus = modeBonus + levelBonus + bonusItems;

      // Percentage bonus on top of the round's score and unlock reward.
      roundPoints = score + unlockBonus;
      // Rounds the bonus up. Score 120 with no unlock reward, master mode and level 3 gives 35 + 6
      // = 41 percent; ceil(49.2) = 50 makes 170.
      roundPoints = roundPoints +
              (int) Math.ceil((totalBonus * roundPoints) / 100.0);

      // Both counters grow by the same round total and are saved at once through Ninja.
      totalPoints = Ninja.getSkillPoints() + roundPoints;
      totalRounds = Ninja.getEarnedSkillPoints() + roundPoints;

      Ninja.setSkillPoints(totalPoints);
      Ninja.setEarnedSkillPoints(totalRounds);

      StringBuilder pointsBuilder = new StringBuilder();
      TextAppender.appendString(activity, R.string.label_points, pointsBuilder, " ");
      // The labels show the raw score, not roundPoints.
      String newPoints = pointsBuilder.append(score).toString();

      StringBuilder recordBuilder = new StringBuilder();
      TextAppender.appendString(activity, R.string.label_record, recordBuilder, " ");
      String newRecord = recordBuilder.append(bestScore).toString();

      showScores(newPoints, newRecord);

      // Both bars reset to 0, and the start button stays hidden until replay shows it again.
      progressBarTop.setProgress(0);
      progressBarBottom.setProgress(0);
      startButton.setVisibility(View.GONE);

      // After an explosion the panel waits 1.5 seconds; otherwise it appears at once.
      if(pendingDelay == 1) {
         new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
               resultLayout.setVisibility(View.VISIBLE);
               onResultShown();
               pendingDelay = 0;
            }
         }, 1500L);
      } else {
         resultLayout.setVisibility(View.VISIBLE);
         onResultShown();
      }
   }

   /**
    * Runs only when signed in and online. It loads achievement ids, sends scores, starts
    * ZenEventTask on a new thread, then queues more work.
    */
   public void submitScoreOnline() {
      PlayServicesManager manager;

      if(activity.signInHelper.isSignedIn() && activity.isNetworkAvailable()) {
         activity.signInHelper.loadAchievementIds();
         activity.signInHelper.sendScores();
         manager = activity.signInHelper;
         // requireNonNull throws a NullPointerException before any thread is started.
         Objects.requireNonNull(manager);
         new Thread(new ZenEventTask(manager)).start();
         activity.signInHelper.queueWork();
      }
   }

   /**
    * Same guarded flow as submitScoreOnline, but achievements go through the manager's executor
    * and the new thread runs SurvivalEventTask.
    */
   public void saveScoreOnline() {
      PlayServicesManager manager;

      if(activity.signInHelper.isSignedIn() && activity.isNetworkAvailable()) {
         manager = activity.signInHelper;
         manager.executor.execute(new AchievementsRunnable(manager));
         activity.signInHelper.sendScores();
         manager = activity.signInHelper;
         Objects.requireNonNull(manager);
         new Thread(new SurvivalEventTask(manager)).start();
         activity.signInHelper.queueWork();
      }
   }

   /**
    * Binds the fragment's views to fields, creates the index lists and the vibrator, wires the
    * replay and back buttons, and builds the first grid, so the fragment's views must already
    * exist.
    */
   public GameScreen(ActMain activity, int row, int column,
                     GameScreenFragment fragment) {
      this.activity = activity;
      this.row = row;
      this.column = column;

      pointsView = fragment.pointsText;
      recordView = fragment.recordText;
      levelView = fragment.levelText;
      progressBarTop = fragment.progressBar;
      progressBarBottom = fragment.progressBarBottom;
      startButton = fragment.startButton;
      sideButton = fragment.restartButton;
      shopButton = fragment.backButton;
      gridLayout = fragment.buttonsLayout;
      resultLayout = fragment.backRetryLayout;
      menuButton = fragment.nextButton;
      hintView = fragment.startText;
      imageView = fragment.arrowImage;
      leftEffect = fragment.animationHelper;
      rightEffect = fragment.defaultAnimationHelper;

      new Toast(activity);
      bombIndexes = new ArrayList<>();
      safeIndexes = new ArrayList<>();
      vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);

      // Replay rebuilds the grid before initViews, which makes the new tiles visible, and shows
      // the start button again.
      sideButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            if(activity.soundEnabled) {
               activity.sfxPlayer.play(11, 1.0F, 1.0F);
            }

            resultLayout.setVisibility(View.GONE);
            progressBarTop.setVisibility(View.VISIBLE);
            buildTiles();
            initViews();
            startButton.setVisibility(View.VISIBLE);
            hintView.setVisibility(View.GONE);
         }
      });

      // Back resumes the theme music if it is enabled and pops this screen off the fragment back
      // stack.
      shopButton.setOnClickListener(new View.OnClickListener() {
         @Override public void onClick(View view) {
            if(activity.soundEnabled) {
               activity.sfxPlayer.play(12, 1.0F, 1.0F);
            }

            if(activity.music) {
               activity.theme.start();
            }

            activity.getSupportFragmentManager().popBackStack();
         }
      });

      uiHandler = new Handler();
      // Wraps hideRound so uiHandler can post it and endRound can cancel it by reference.
      uiRunnable = new Runnable() {
         @Override public void run() {
            hideRound();
         }
      };

      // Only the grid is built here; the labels and scores wait for initViews.
      buildTiles();
   }

   /**
    * A skill whose cost equals the points counts as not affordable. The name_9 cost counts only
    * when getBestClassicLevel returns 1000, and the name_10 cost only when getTotalScore returns
    * 480; otherwise those terms are true.
    */
   public void updateButtonBackground(View view) {
      int bg;
      // Plain button when no skill is affordable, highlighted one otherwise.
      if(Ninja.getSkillPoints() <= Ninja.getSkillCost(activity.getString(R.string.name_1))
              && Ninja.getSkillPoints() <= Ninja.getSkillCost(activity.getString(R.string.name_2))
              && Ninja.getSkillPoints() <= Ninja.getSkillCost(activity.getString(R.string.name_3))
              && Ninja.getSkillPoints() <= Ninja.getSkillCost(activity.getString(R.string.name_4))
              && Ninja.getSkillPoints() <= Ninja.getSkillCost(activity.getString(R.string.name_5))
              && Ninja.getSkillPoints() <= Ninja.getSkillCost(activity.getString(R.string.name_6))
              && Ninja.getSkillPoints() <= Ninja.getSkillCost(activity.getString(R.string.name_7))
              && Ninja.getSkillPoints() <= Ninja.getSkillCost(activity.getString(R.string.name_8))
              && (Ninja.gameData.getBestClassicLevel() != 1000 || Ninja.getSkillPoints() <= Ninja.getSkillCost(activity.getString(R.string.name_9)))
              && (activity.getTotalScore() != 480 || Ninja.getSkillPoints() <= Ninja.getSkillCost(activity.getString(R.string.name_10)))) {
         bg = R.drawable.button_train_small;
      } else {
         bg = R.drawable.button_train_2_small;
      }

      view.setBackgroundResource(bg);
   }

   /**
    * True only for indexes picked as safe by the last pickBombPositions call.
    */
   public boolean isSafeTile(int index) {
      return safeIndexes.contains(index);
   }

   /**
    * Ends the round by blowing up the tapped tile. The shatter runs 50 ms later on the main
    * thread, while the sounds and the vibration fire at once. endRound then runs with the result
    * panel delayed.
    */
   public void explodeTile(int index) {
      Handler handler = new Handler(Looper.getMainLooper());
      ShatterView explosionHelper = ShatterView.attach(activity);
      handler.postDelayed(new Runnable() {
         @Override public void run() {
            try {
               explosionHelper.shatter(tiles[index]);
            } catch(IllegalArgumentException e) {
               Log.d("explosion", "fail: " + e);
            }
         }
      }, 50L);

      if(activity.soundEnabled) {
         activity.sfxPlayer.play(3, 1.0F, 1.0F);
         activity.sfxPlayer.play(4, 1.0F, 1.0F);
      }

      if(activity.vibrateEnabled) {
         // Vibrates 350 ms, pauses 100 ms, then vibrates 250 ms; -1 plays the pattern once.
         long[] pattern = new long[] {
                 0, 350, 100, 250
         };
         vibrator.vibrate(pattern, -1);
      }

      tapCount = 0;
      pendingDelay = 1;
      ++activity.pendingCount;
      endRound();
   }

   /**
    * Scores a tap as the running hit count, so successive taps give 1, 2, 3 and so on, and four
    * taps total 10. A positive name_8 skill bonus is a per-mille chance of one extra point, which
    * the tile label also shows.
    */
   public void onTileClicked(int index) {
      ++hitCount;
      if(Ninja.getSkillBonus(activity.getString(R.string.name_8)) > 0) {
         int randomRoll = (int) (Math.random() * 1000);
         if(randomRoll < Ninja.getSkillBonus(activity.getString(R.string.name_8))) {
            score = score + 1 + (hitCount * 1);
            tiles[index].setText("+" + (hitCount + 1));
         } else {
            score += hitCount * 1;
            tiles[index].setText("+" + hitCount);
         }
      } else {
         score += hitCount * 1;
         tiles[index].setText("+" + hitCount);
      }

      if(activity.soundEnabled) {
         activity.sfxPlayer.play(1, 1.0F, 1.0F);
      }

      rightEffect.startBounce(activity, 3, tiles[index]);
   }
}
