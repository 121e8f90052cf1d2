/*
 * Runs a grid tapping round in which each call to finishLevel deals good and bomb cells from
 * tables indexed by box (row) and level (column), shortens the fade time and uses up one unit of
 * progress. When progress reaches zero, onLevelFailed saves the best score to SQLite, adds up the
 * skill-point award with its percentage bonuses, and then either schedules a board reset or opens
 * showResults. showResults builds a dialog with the earned stars, the score needed for each star,
 * unlock messages and sounds and text that appear on a delay. lastUnlockedBox and
 * lastUnlockedLevel are recorded when the pause countdown ends, and showResults compares against
 * them to spot new unlocks. onLevelFailed must run before the dialog text appears, because that
 * text reads awardedPoints and bonusPercent.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.game.ninjafingers.app.ActMain;
import com.game.ninjafingers.app.CustomButton;
import com.game.ninjafingers.app.CustomTextView;
import com.game.ninjafingers.app.Ninja;
import com.game.ninjafingers.app.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Relies on the fields and handlers of LevelBoard, such as cells, row, column, progress, score and
 * the timer and fade runnables. row is passed as the box and column as the level in every
 * DarkSideData, Ninja and database lookup here.
 */
public class BoxRoundScreen extends LevelBoard {
    /**
     * Set from the activity when the pause countdown ends. showResults raises it when the activity
     * reports a higher unlocked box, so each unlock is announced once.
     */
    public int lastUnlockedBox;
    /**
     * Highest unlocked level index in the current box, recorded when the countdown ends.
     * showResults compares it with the activity's current value to build the "unlocked level"
     * message.
     */
    public int lastUnlockedLevel;
    /**
     * Filled from R.array.tips in showResults, and one random entry is shown. The array must not
     * be empty, because nextInt(0) throws.
     */
    public String[] tips;
    /**
     * Reread from the "mypref" preferences key "dontshow" on each showResults call. When it is
     * true, the rate dialog is skipped and setupAds is scheduled instead.
     */
    public boolean dontShowAgain = false;
    public CustomButton nextLevelButton;
    public CustomButton nextBoxButton;
    /**
     * stage counts onLevelFailed calls. darkSideTotal is the Ninja dark-side total plus this
     * score. tierBonus is assigned only when a new tier is first reached, and otherwise keeps its
     * value. bonusPercent is the sum of the three percentages, and awardedPoints is the final
     * award. missCount holds the 0..999 roll that this round's name_7 skill checks share.
     */
    public int stage, darkSideTotal, tierBonus, modeBonusPercent, unlockBonusPercent, skillBonusPercent, bonusPercent, awardedPoints, skillPoints, earnedSkillPoints, missCount;

    /**
     * Wires three controls. nextLevelButton is the fragment's nextButton, nextBoxButton is its
     * nextLevelButton, and pauseButton runs a countdown before play resumes.
     */
    public BoxRoundScreen(final ActMain activity, int level, int box, final GameScreenFragment gameScreenFragment) {
        super(activity, level, box, gameScreenFragment);
        // Used only by the next-box click to post its work with a zero delay. The fragment
        // transaction and board reset then run on a later turn of the message loop instead of
        // inside the click callback.
        final Handler handler = new Handler();
        this.nextLevelButton = gameScreenFragment.nextButton;
        this.nextLevelButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                if (activity.soundEnabled) {
                    activity.sfxPlayer.play(6, 1.0f, 1.0f);
                }
                // column is the level index in every DarkSideData lookup, so it must be advanced
                // before buildGrid and setupLevel.
                BoxRoundScreen.this.column++;
                BoxRoundScreen.this.buildGrid();
                // Hides the retry/back panel and shows the progress bar before setupLevel, so the
                // next level starts with the in-play controls visible.
                BoxRoundScreen.this.layoutRetryBack.setVisibility(View.GONE);
                BoxRoundScreen.this.progressLevel.setVisibility(View.VISIBLE);
                BoxRoundScreen.this.setupLevel();
                BoxRoundScreen.this.pauseButton.setVisibility(View.VISIBLE);
            }
        });
        this.nextBoxButton = gameScreenFragment.nextLevelButton;
        this.nextBoxButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                if (activity.soundEnabled) {
                    activity.sfxPlayer.play(6, 1.0f, 1.0f);
                }
                handler.postDelayed(new Runnable() {
                    @Override // java.lang.Runnable
                    public void run() {
                        // selectedBox is advanced before the level-list fragment replaces the
                        // container. addToBackStack lets Back pop that transaction.
                        activity.selectedBox++;
                        activity.mDarkSideLevelsFragment = new DarkSideLevelsFragment();
                        androidx.fragment.app.FragmentManager manager = activity.getSupportFragmentManager();
                        androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
                        transaction.replace(R.id.container, activity.mDarkSideLevelsFragment);
                        transaction.addToBackStack(null);
                        transaction.commit();
                        // This board is still rebuilt and set up with the row and column it
                        // already has, since nothing here changes them.
                        BoxRoundScreen.this.buildGrid();
                        BoxRoundScreen.this.layoutRetryBack.setVisibility(View.GONE);
                        BoxRoundScreen.this.progressLevel.setVisibility(View.VISIBLE);
                        BoxRoundScreen.this.setupLevel();
                        BoxRoundScreen.this.pauseButton.setVisibility(View.VISIBLE);
                    }
                }, 0L);
            }
        });
        // Despite the button's name, the handler hides the round's controls, pauses the theme
        // music and counts down, then enables the board and deals a round.
        this.pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                if (activity.soundEnabled) {
                    activity.sfxPlayer.play(5, 1.0f, 1.0f);
                }
                // This runs on every pause press while arrowHintShown is 0.
                if (activity.arrowHintShown == 0) {
                    SharedPreferences.Editor edit = activity.getSharedPreferences("arrowPref", Context.MODE_PRIVATE).edit();
                    edit.putInt("arrow", 1);
                    edit.apply();
                }
                BoxRoundScreen.this.progressImage.setVisibility(View.GONE);
                if (activity.music) {
                    activity.theme.pause();
                }
                BoxRoundScreen.this.pauseButton.setVisibility(View.GONE);
                BoxRoundScreen.this.nextLevelButton.setVisibility(View.GONE);
                BoxRoundScreen.this.nextBoxButton.setVisibility(View.GONE);
                // Locals captured by the anonymous runnable must be effectively final, so the
                // counter is held in an AtomicInteger. Trace: the first run, at 100 ms, shows 3,
                // and getAndDecrement returns 3, which is at least 1, so it reposts after 500 ms.
                // Later runs show 2, 1 and 0. On the run that shows 0, getAndDecrement returns 0
                // and the code falls through to start play, about 1600 ms after the press.
                final Handler countdownHandler = new Handler();
                final AtomicInteger countdown = new AtomicInteger(3);
                // Countdown before the round resumes
                countdownHandler.postDelayed(new Runnable() {
                    @Override // java.lang.Runnable
                    public void run() {
                        BoxRoundScreen.this.startText.setVisibility(View.VISIBLE);
                        BoxRoundScreen.this.startText.setText(Integer.toString(countdown.get()));
                        if (countdown.getAndDecrement() >= 1) {
                            countdownHandler.postDelayed(this, 500L);
                            return;
                        }
                        // The counter has run out: hides the countdown text and enables the button
                        // layout and every cell.
                        BoxRoundScreen.this.startText.setVisibility(View.GONE);
                        BoxRoundScreen.this.layoutButtons.setEnabled(true);
                        int i = 0;
                        while (i < BoxRoundScreen.this.cells.length) {
                            BoxRoundScreen.this.cells[i].setEnabled(true);
                            i++;
                        }
                        // finishLevel returns without dealing while progress is positive and
                        // boardActive is false, so the flag is set first to make sure a round is
                        // dealt.
                        BoxRoundScreen.this.boardActive = true;
                        BoxRoundScreen.this.finishLevel();
                        // Snapshots the unlock state after the deal. showResults treats any higher
                        // value as a fresh unlock.
                        BoxRoundScreen.this.lastUnlockedBox = BoxRoundScreen.this.activity.getUnlockedDarkSideLevel();
                        BoxRoundScreen.this.lastUnlockedLevel = BoxRoundScreen.this.activity.getMaxDarkSideLevelIndex(BoxRoundScreen.this.row);
                        // Resets the displayed timer to 00:00:000 and takes timerStart from
                        // uptimeMillis, which does not advance during deep sleep. It then zeroes
                        // the carried-over delay and starts timerRunnable at once.
                        BoxRoundScreen.this.tvTimer.setText("" + String.format("%02d", 0) + ":" + String.format("%02d", 0) + ":" + String.format("%03d", 0));
                        BoxRoundScreen.this.timerStart = SystemClock.uptimeMillis();
                        BoxRoundScreen.this.elapsedTimerDelay = 0L;
                        BoxRoundScreen.this.timerHandler.postDelayed(BoxRoundScreen.this.timerRunnable, 0L);
                        Log.d("startTimer", "startTimer");
                        countdownHandler.removeMessages(0);
                    }
                }, 100L);
            }
        });
    }

    public static void showAwardText(BoxRoundScreen boxRoundScreen) {
        boxRoundScreen.awardsText.setVisibility(View.VISIBLE);
        if (boxRoundScreen.activity.getUnlockedLevel() == 1) {
            boxRoundScreen.awardsText.setText(boxRoundScreen.activity.getString(R.string.tv_awards_200));
            return;
        }
        if (boxRoundScreen.activity.getUnlockedLevel() == 2) {
            boxRoundScreen.awardsText.setText(boxRoundScreen.activity.getString(R.string.tv_awards_500));
            return;
        }
        if (boxRoundScreen.activity.getUnlockedLevel() == 3) {
            boxRoundScreen.awardsText.setText(boxRoundScreen.activity.getString(R.string.tv_awards_1500));
            return;
        }
        if (boxRoundScreen.activity.getUnlockedLevel() == 4) {
            boxRoundScreen.awardsText.setText(boxRoundScreen.activity.getString(R.string.tv_awards_3000));
            return;
        }
        if (boxRoundScreen.activity.getUnlockedLevel() == 5) {
            boxRoundScreen.awardsText.setText(boxRoundScreen.activity.getString(R.string.tv_awards_4500));
            return;
        }
        if (boxRoundScreen.activity.getUnlockedLevel() == 6) {
            boxRoundScreen.awardsText.setText(boxRoundScreen.activity.getString(R.string.tv_awards_6000));
            return;
        }
        if (boxRoundScreen.activity.getUnlockedLevel() == 7) {
            boxRoundScreen.awardsText.setText(boxRoundScreen.activity.getString(R.string.tv_awards_8000));
        } else if (boxRoundScreen.activity.getUnlockedLevel() > 7) {
            boxRoundScreen.awardsText.setText(boxRoundScreen.activity.getString(R.string.tv_awards_10000));
        }
    }

    /**
     * Thresholds are scanned from the highest index down. The first index whose scaled score is at
     * or below score is the star count, and 0 is the fallback. For example, thresholds {0, 0.4, 0.7,
     * 1.0} with a computed value of 1000 and a score of 750 give 2, since 750 ≥ 700. The cast
     * truncates after the multiply.
     */
    public final int calculateStars(int box, int level, int score) {
        // Walks the thresholds from the highest index to 0. The length of starThresholds[box]
        // therefore sets the highest star count possible, and computeDarkSideValue is evaluated
        // again for each index.
        for (int stars = DarkSideData.starThresholds[box].length - 1; stars >= 0; stars--) {
            if (score >= ((int) (DarkSideData.starThresholds[box][stars] * Ninja.computeDarkSideValue(box, level)))) {
                return stars;
            }
        }
        // Reached only when score is below even the scaled index-0 threshold. For example, a
        // negative score against a threshold of 0 returns here.
        return 0;
    }

    /**
     * Builds one legend row: the given score as text, then three star icons, with each star at or
     * beyond the count that score would earn drawn tinted. showResults passes requiredStars(n) for
     * row n, and since that score meets threshold n, the row lights at least n stars.
     */
    public final LinearLayout buildStarRow(LinearLayout.LayoutParams layoutParams, int score) {
        LinearLayout starRow = new LinearLayout(this.activity);
        starRow.setOrientation(LinearLayout.HORIZONTAL);
        starRow.setLayoutParams(layoutParams);
        starRow.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams starParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        starRow.addView(new CustomTextView(this.activity, Integer.toString(score), 20, 6, starParams));
        starParams.weight = 1.0f;
        // Rates the given score against this box and level, the same way the dialog rates the
        // player's own score.
        int stars = calculateStars(this.row, this.column, score);
        ImageView[] starViews = new ImageView[3];
        starParams.weight = 1.0f;
        for (int i = 0; i < 3; i++) {
            starViews[i] = new ImageView(this.activity);
            starViews[i].setLayoutParams(starParams);
            // Adds 3 px of outer padding to the first and last stars only, and 4 px of bottom
            // padding to every star.
            starViews[i].setPadding(i == 0 ? 3 : 0, 0, i == 2 ? 3 : 0, 4);
            starViews[i].setImageResource(R.drawable.star_full);
            // Stars at index stars or above are tinted. With stars = 2, indexes 0 and 1 stay full
            // and index 2 is tinted.
            if (stars <= i) {
                // mutate() gives this drawable its own state, so the color filter does not spread
                // to other star_full drawables that share constant state.
                Drawable dimmed = starViews[i].getDrawable().mutate();
                dimmed.setColorFilter(1996488704, PorterDuff.Mode.MULTIPLY);
                starViews[i].setImageDrawable(dimmed);
            }
            starRow.addView(starViews[i]);
        }
        return starRow;
    }

    /**
     * Returns the scaled threshold for a star index, using the same expression as calculateStars,
     * so a score equal to the result earns at least that many stars. The index must be valid for
     * starThresholds[row]. showResults passes 1, 2 and 3, so each row needs at least four entries.
     */
    public final int requiredStars(int stars) {
        int box = this.row;
        return (int) (DarkSideData.starThresholds[box][stars] * Ninja.computeDarkSideValue(box, this.column));
    }

    /**
     * Each call deals the next round of the level, and combo, misses and tappedCount restart per
     * round. Skill bonuses are per-mille chances checked against a 0..999 roll.
     */
    @Override // app.ui.LevelBoard
    public void finishLevel() {
        this.combo = 0;
        this.misses = 0;
        this.tappedCount = 0;
        Random random = new Random();
        // Skill checks use per-mille chances: (int)(Math.random() * 1000) gives 0..999. A name_6
        // bonus of 250 therefore passes about 25% of the time and lets the deal go ahead.
        if (Ninja.getSkillBonus(this.activity.getString(R.string.name_6)) > 0.0f && ((int) (Math.random() * 1000.0d)) < Ninja.getSkillBonus(this.activity.getString(R.string.name_6))) {
            this.boardActive = true;
        }
        // Boxes 0 and 1 set boardActive on every call, so rounds there are always dealt while
        // progress is positive.
        if (this.row == 0 || this.row == 1) {
            this.boardActive = true;
        }
        // The roll is stored in a field so that the three name_7 checks in this call agree: the
        // cell disable here, the tap target choice and the automatic tap.
        this.missCount = (int) (Math.random() * 1000.0d);
        if (Ninja.getSkillBonus(this.activity.getString(R.string.name_7)) > 0.0f && this.missCount < Ninja.getSkillBonus(this.activity.getString(R.string.name_7))) {
            // tapCount still holds the cell chosen in an earlier call at this point, because it is
            // only reassigned further down.
            this.cells[this.tapCount].setEnabled(false);
            this.boardActive = true;
        }
        // Returns without dealing when progress is not positive or the board is inactive. Only
        // progress exactly 0 ends the level: onLevelFailed runs first, then the elapsed time is
        // carried into elapsedTimerDelay and the timer is stopped. Negative progress simply
        // returns.
        if (this.progress <= 0 || !this.boardActive) {
            if (this.progress == 0) {
                onLevelFailed();
                this.elapsedTimerDelay += this.elapsedTimeTimer;
                this.timerHandler.removeCallbacks(this.timerRunnable);
            }
            return;
        }
        this.progressLevel.setProgress(this.progress);
        Random cellRandom = new Random();
        int goodCount = ActMain.masterMode ? DarkSideData.goodCounts[this.row][this.column] : DarkSideData.goodCounts[this.row][this.column];
        int bombCount = ActMain.masterMode ? DarkSideData.bombCounts[this.row][this.column] : DarkSideData.bombCounts[this.row][this.column];
        // A passing name_4 roll removes one bomb. Because the table count is checked to be above
        // zero first, bombCount never drops below zero through this path.
        if (Ninja.getSkillBonus(this.activity.getString(R.string.name_4)) > 0.0f && DarkSideData.bombCounts[this.row][this.column] > 0 && ((int) (Math.random() * 1000.0d)) < Ninja.getSkillBonus(this.activity.getString(R.string.name_4))) {
            bombCount--;
        }
        int placedCount = goodCount + bombCount;
        // The grid is square. For example, a grid size of 4 gives 16 cells, numbered 0 to 15.
        int cellCount = (int) Math.pow(DarkSideData.gridSizes[this.row][this.column], 2.0d);
        // The previous round's cells are copied before clearing, so the random branch can avoid
        // dealing the same positions twice in a row.
        ArrayList previousGood = new ArrayList(this.goodCells);
        ArrayList previousBombs = new ArrayList(this.bombCells);
        this.goodCells.clear();
        this.bombCells.clear();
        // With too many cells for rejection sampling, good cells come from presetCells, which is
        // indexed by column, not row. That row needs at least goodCount distinct entries, each below cellCount.
        if (placedCount > cellCount || goodCount >= cellCount / 2) {
            // Too many cells for random placement: use the preset positions
            for (int i = 0; i < goodCount; i++) {
                int cell = DarkSideData.presetCells[this.column][i];
                if (this.goodCells.contains(Integer.valueOf(cell))) {
                    i--;
                } else {
                    this.goodCells.add(Integer.valueOf(cell));
                    Log.d("indeksowanie", "RANDOM INDEX: " + cell);
                }
            }
            // Bombs are drawn at random, and a draw that hits a good cell or an existing bomb is
            // repeated through i--. The loop only ends once bombCount free cells are found, so
            // goodCount + bombCount must not exceed cellCount.
            for (int i = 0; i < bombCount; i++) {
                int cell = cellRandom.nextInt(cellCount);
                if (!this.goodCells.contains(Integer.valueOf(cell)) && !this.bombCells.contains(Integer.valueOf(cell))) {
                    this.bombCells.add(Integer.valueOf(cell));
                } else {
                    i--;
                }
            }
        } else {
            // Rejection sampling that skips last round's good cells and any duplicates. With 16
            // cells, goodCount 7 and 7 previous good cells, 9 candidates remain. The condition
            // goodCount < cellCount / 2 keeps room when the previous round had the same count.
            for (int i = 0; i < goodCount; i++) {
                int cell = cellRandom.nextInt(cellCount);
                if (!previousGood.contains(Integer.valueOf(cell)) && !this.goodCells.contains(Integer.valueOf(cell))) {
                    this.goodCells.add(Integer.valueOf(cell));
                    Log.d("indeksowanie", "RANDOM INDEX: " + cell);
                } else {
                    i--;
                }
            }
            // Bombs here also avoid last round's bomb positions as well as this round's good cells
            // and existing bombs.
            for (int i = 0; i < bombCount; i++) {
                int cell = cellRandom.nextInt(cellCount);
                if (!previousBombs.contains(Integer.valueOf(cell)) && !this.goodCells.contains(Integer.valueOf(cell)) && !this.bombCells.contains(Integer.valueOf(cell))) {
                    this.bombCells.add(Integer.valueOf(cell));
                } else {
                    i--;
                }
            }
        }
        // goodCount must be at least 1, because nextInt throws on a bound of 0.
        int pick = new Random().nextInt(this.goodCells.size());
        // Uses the same roll as the earlier name_7 check, so a pass there also picks a random good
        // cell as the tap target here.
        if (Ninja.getSkillBonus(this.activity.getString(R.string.name_7)) > 0.0f && this.missCount < Ninja.getSkillBonus(this.activity.getString(R.string.name_7))) {
            this.tapCount = this.goodCells.get(pick).intValue();
        }
        int i = 0;
        // Restyles every cell. Bombs and good cells bounce with their own backgrounds, and all
        // other cells spin with a random tile background. Each cell then has its text cleared and
        // is enabled.
        while (i < this.cells.length) {
            if (this.bombCells.contains(Integer.valueOf(i))) {
                this.cheerEffect.startBounce(this.activity, 1, this.cells[i]);
                this.cells[i].setBackgroundResource(R.drawable.button_bomb);
            } else if (!this.goodCells.contains(Integer.valueOf(i))) {
                // The random index is bounded by HardLevels.tileBackgrounds but used on
                // DarkSideData.tileBackgrounds, so the DarkSideData array must be at least as
                // long.
                this.cells[i].setBackgroundResource(DarkSideData.tileBackgrounds[random.nextInt(HardLevels.tileBackgrounds.length)]);
                this.cheerEffect.startSpin(this.activity, this.cells[i]);
            } else {
                this.cheerEffect.startBounce(this.activity, 1, this.cells[i]);
                this.cells[i].setBackgroundResource(R.drawable.button_correct);
            }
            this.cells[i].setText("");
            this.cells[i].setEnabled(true);
            i++;
        }
        // On the first round, when progress still equals roundCounts, the factor is 1. After that
        // the duration is multiplied by fadeFactors, with a floor of minFadeDurations. Example:
        // 1000 ms, factor 0.9 and floor 600 give 1000, 900, 810, 729, 656, then 600 from there on.
        this.colorDuration = (long) Math.max((DarkSideData.roundCounts[this.row][this.column] == this.progress ? 1.0d : DarkSideData.fadeFactors[this.row][this.column]) * this.colorDuration, DarkSideData.minFadeDurations[this.row][this.column]);
        // Decremented after the comparison above, so the first-round test sees the value from
        // before this deal.
        this.progress--;
        this.fadeStart = SystemClock.uptimeMillis();
        // fadeStart is set first so each fadeRunnable can measure elapsed time. It is posted
        // every 40 ms through the fade: 1000 ms gives 25 posts, at 0, 40 … 960.
        for (long delay = 0; delay < this.colorDuration; delay += 40) {
            this.uiHandler.postDelayed(this.fadeRunnable, delay);
        }
        // Cleared after dealing. The next call will deal only if something sets the flag again,
        // such as the skill rolls or boxes 0 and 1 above.
        this.boardActive = false;
        // On a passing name_7 roll, the chosen good cell is tapped automatically: onGoodTap runs,
        // its click fires, and the cell is disabled. The board is then marked active and the
        // points and record labels are refreshed.
        if (Ninja.getSkillBonus(this.activity.getString(R.string.name_7)) > 0.0f && this.missCount < Ninja.getSkillBonus(this.activity.getString(R.string.name_7))) {
            onGoodTap(this.tapCount);
            this.cells[this.tapCount].callOnClick();
            this.cells[this.tapCount].setEnabled(false);
            this.boardActive = true;
            StringBuilder pointsBuilder = new StringBuilder();
            TextAppender.appendString(this.activity, R.string.label_points, pointsBuilder, " ");
            String pointsLabel = pointsBuilder.append(this.score).toString();
            StringBuilder recordBuilder = new StringBuilder();
            TextAppender.appendString(this.activity, R.string.label_record, recordBuilder, " ");
            setScoreLabels(pointsLabel, recordBuilder.append(this.bestScore).toString());
        }
    }

    @Override // app.ui.LevelBoard
    public void showResults() {
        // Shared by the delayed chime and text runnables. The OK and skills clicks call
        // removeMessages(0) on it.
        final Handler handler = new Handler();
        final AlertDialog dialog = new AlertDialog.Builder(this.activity).create();
        // The dialog is shown before setContentView because AlertDialog installs its own layout
        // when it is created, which would replace content set earlier.
        dialog.show();
        dialog.setContentView(R.layout.dialog_input);
        // Clearing these window flags lets the dialog take focus and input, and
        // SOFT_INPUT_STATE_VISIBLE asks for the keyboard. The transparent background leaves only
        // the layout's own drawables visible.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LinearLayout.LayoutParams wrapParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout starsLayout = (LinearLayout) dialog.findViewById(R.id.stars);
        starsLayout.setLayoutParams(wrapParams);
        starsLayout.setBackgroundResource(R.drawable.deska1);
        starsLayout.setVisibility(View.VISIBLE);
        int levelScore = this.score;
        LinearLayout scoreRow = new LinearLayout(this.activity);
        scoreRow.setOrientation(LinearLayout.HORIZONTAL);
        scoreRow.setLayoutParams(wrapParams);
        scoreRow.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams fillParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        scoreRow.addView(new CustomTextView(this.activity, Integer.toString(levelScore), 32, 0, fillParams));
        AnimationHelper animationHelper = AnimationHelper.instance;
        fillParams.weight = 1.0f;
        // Rates the same score that the row shows. Stars below this count get the tinted-to-full
        // transition and the staged animation runnables.
        int stars = calculateStars(this.row, this.column, levelScore);
        ImageView[] starViews = new ImageView[3];
        fillParams.weight = 1.0f;
        for (int i = 0; i < 3; i++) {
            starViews[i] = new ImageView(this.activity);
            starViews[i].setLayoutParams(fillParams);
            starViews[i].setPadding(i == 0 ? 3 : 0, 0, i == 2 ? 3 : 0, 4);
            starViews[i].setImageResource(R.drawable.star_full);
            if (stars <= i) {
                Drawable dimmed = starViews[i].getDrawable().mutate();
                dimmed.setColorFilter(1996488704, PorterDuff.Mode.MULTIPLY);
                starViews[i].setImageDrawable(dimmed);
            } else {
                Drawable dimmed = starViews[i].getDrawable().mutate();
                dimmed.setColorFilter(1996488704, PorterDuff.Mode.MULTIPLY);
                Drawable lit = starViews[i].getResources().getDrawable(R.drawable.star_full);
                lit.setColorFilter(null);
                starViews[i].setImageDrawable(dimmed);
                TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{dimmed, lit});
                starViews[0].setImageDrawable(transitionDrawable);
                transitionDrawable.startTransition(200);
                Handler starHandler = new Handler();
                // Star animation steps are scheduled at 0, 600 and 1200 ms for one, two and three
                // stars, matching the chime timing further down.
                if (stars >= 1) {
                    starHandler.postDelayed(new ImageUpdateRunnable(this, animationHelper, starViews), 0L);
                }
                if (stars >= 2) {
                    starHandler.postDelayed(new DarkSideSecondStarRunnable(this, starViews, transitionDrawable, animationHelper), 600L);
                }
                if (stars >= 3) {
                    starHandler.postDelayed(new ImageStepRunnable(this, starViews, transitionDrawable, animationHelper, starHandler), 1200L);
                }
            }
            scoreRow.addView(starViews[i]);
        }
        starsLayout.addView(scoreRow);
        // The legend shows three rows with the score needed for 1, 2 and 3 stars, each built by
        // buildStarRow from requiredStars.
        LinearLayout legendLayout = (LinearLayout) dialog.findViewById(R.id.reqStars);
        legendLayout.setLayoutParams(wrapParams);
        legendLayout.setBackgroundResource(R.drawable.desk);
        legendLayout.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        legendLayout.addView(buildStarRow(rowParams, requiredStars(1)));
        legendLayout.addView(buildStarRow(rowParams, requiredStars(2)));
        legendLayout.addView(buildStarRow(rowParams, requiredStars(3)));
        int earnedStars = calculateStars(this.row, this.column, this.score);
        boolean soundOn = this.activity.soundEnabled;
        if (earnedStars == 0 & soundOn) {
            this.activity.sfxPlayer.play(18, 1.0f, 1.0f);
        } else if (soundOn && earnedStars >= 1) {
            this.activity.sfxPlayer.play(18, 1.0f, 1.0f);
        }
        Runnable runnable = new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                BoxRoundScreen.this.activity.sfxPlayer.play(16, 1.0f, 1.2f);
            }
        };
        // The same chime runnable is posted at 0, 600 and 1200 ms, once for each earned star, so
        // each chime lines up with a star step.
        if (this.activity.soundEnabled && earnedStars >= 1) {
            handler.postDelayed(runnable, 0L);
        }
        if (this.activity.soundEnabled && earnedStars >= 2) {
            handler.postDelayed(runnable, 600L);
        }
        if (this.activity.soundEnabled && earnedStars == 3) {
            handler.postDelayed(runnable, 1200L);
        }
        // Hidden until the delayed text runnable shows it. The small train background is used when
        // skill points do not exceed the cost of any skill from name_1 to name_8. name_9 counts
        // only when getBestClassicLevel is 1000, and name_10 only when getTotalScore is 480.
        // Otherwise the _2 variant is used.
        final Button button = (Button) dialog.findViewById(R.id.skillsButton);
        button.setVisibility(View.GONE);
        button.setBackgroundResource(Ninja.getSkillPoints() <= Ninja.getSkillCost(this.activity.getString(R.string.name_1)) && Ninja.getSkillPoints() <= Ninja.getSkillCost(this.activity.getString(R.string.name_2)) && Ninja.getSkillPoints() <= Ninja.getSkillCost(this.activity.getString(R.string.name_3)) && Ninja.getSkillPoints() <= Ninja.getSkillCost(this.activity.getString(R.string.name_4)) && Ninja.getSkillPoints() <= Ninja.getSkillCost(this.activity.getString(R.string.name_5)) && Ninja.getSkillPoints() <= Ninja.getSkillCost(this.activity.getString(R.string.name_6)) && Ninja.getSkillPoints() <= Ninja.getSkillCost(this.activity.getString(R.string.name_7)) && Ninja.getSkillPoints() <= Ninja.getSkillCost(this.activity.getString(R.string.name_8)) && (Ninja.gameData.getBestClassicLevel() != 1000 || Ninja.getSkillPoints() <= Ninja.getSkillCost(this.activity.getString(R.string.name_9))) && (this.activity.getTotalScore() != 480 || Ninja.getSkillPoints() <= Ninja.getSkillCost(this.activity.getString(R.string.name_10))) ? R.drawable.button_train_small : R.drawable.button_train_2_small);
        button.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                // Closes the dialog and pops the back stack. When signed in with a network
                // connection, it loads achievements, sends scores, starts ZenEventTask on a new
                // thread and queues work, then opens SkillsFragment in the container.
                handler.removeMessages(0);
                if (BoxRoundScreen.this.activity.soundEnabled) {
                    BoxRoundScreen.this.activity.sfxPlayer.play(13, 1.0f, 1.0f);
                }
                dialog.cancel();
                BoxRoundScreen.this.activity.getSupportFragmentManager().popBackStack();
                if (BoxRoundScreen.this.activity.signInHelper.isSignedIn() && BoxRoundScreen.this.activity.isNetworkAvailable()) {
                    BoxRoundScreen.this.activity.signInHelper.loadAchievementIds();
                    BoxRoundScreen.this.activity.signInHelper.sendScores();
                    new Thread(new ZenEventTask(BoxRoundScreen.this.activity.signInHelper)).start();
                    BoxRoundScreen.this.activity.signInHelper.queueWork();
                }
                SkillsFragment skillsFragment = new SkillsFragment();
                androidx.fragment.app.FragmentManager manager = BoxRoundScreen.this.activity.getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.container, skillsFragment);
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });
        // The delay for the award text grows with the star count: 1000 ms by default, 1500 ms for
        // two stars and 2000 ms for three. The text therefore follows the last star step at 600 or
        // 1200 ms.
        int textDelay = 1000;
        if (earnedStars == 3) {
            textDelay = 2000;
        } else if (earnedStars == 2) {
            textDelay = 1500;
        }
        this.awardsText = (TextView) dialog.findViewById(R.id.tv_awards);
        this.awardsText.setVisibility(View.GONE);
        this.skillPointsText = (TextView) dialog.findViewById(R.id.tv_skill_pt);
        this.skillBonusText = (TextView) dialog.findViewById(R.id.tv_skill_bonus);
        final int shownDelay = textDelay;
        handler.postDelayed(new Runnable() {
            @Override // java.lang.Runnable
            @SuppressLint("SetTextI18n")
            public void run() {
                if (BoxRoundScreen.this.activity.soundEnabled) {
                    BoxRoundScreen.this.activity.sfxPlayer.play(17, 1.0f, 1.0f);
                }
                // awardedPoints is the award computed in onLevelFailed, which runs before this dialog.
                BoxRoundScreen.this.skillPointsText.setText(BoxRoundScreen.this.activity.getString(R.string.zdobyles) + BoxRoundScreen.this.awardedPoints
                        + BoxRoundScreen.this.activity.getString(R.string.points2));
                // The bonus line appears only when getUnlockedLevel is positive. For example, a
                // bonusPercent of 11 shows "(" plus include_bonus plus "11%)".
                if (BoxRoundScreen.this.activity.getUnlockedLevel() > 0) {
                    BoxRoundScreen.this.skillBonusText.setVisibility(View.VISIBLE);
                    BoxRoundScreen.this.skillBonusText.setText(StringBuilders.startWith("(")
                            .append(BoxRoundScreen.this.activity.getString(R.string.include_bonus))
                            .append(BoxRoundScreen.this.bonusPercent).append("%)").toString());
                } else {
                    BoxRoundScreen.this.skillBonusText.setVisibility(View.GONE);
                    BoxRoundScreen.this.awardsText.setVisibility(View.GONE);
                }
                ((CustomTextView) dialog.findViewById(R.id.totalNinjaScoreTxt)).setText(BoxRoundScreen.this.activity.getString(R.string.total_skill_points) + Ninja.getSkillPoints());
                // The skills button becomes visible only here, after the award text is filled in.
                button.setVisibility(View.VISIBLE);
            }
        }, shownDelay);
        CustomTextView unlockedView = (CustomTextView) dialog.findViewById(R.id.unlocked);
        ImageView avatarView = (ImageView) dialog.findViewById(R.id.avatar);
        TextView tipView = (TextView) dialog.findViewById(R.id.tip);
        String message = "";
        // The message starts with result_not_clicked when the board ended inactive. Each later
        // part is preceded by a newline only when message is already non-empty.
        if (!this.boardActive) {
            StringBuilder builder = StringBuilders.startWith("");
            builder.append(this.activity.getString(R.string.result_not_clicked));
            message = builder.toString();
        }
        this.dontShowAgain = this.activity.getSharedPreferences("mypref", Context.MODE_PRIVATE).getBoolean("dontshow", false);
        // A newly unlocked box within 1..7 hides the legend and builds an unlock message:
        // result_unlocked_box2 for box 1 and result_unlocked_box otherwise. Either way it appends
        // the name of the new box from boxNames.
        if (this.activity.getUnlockedDarkSideLevel() > this.lastUnlockedBox && this.activity.getUnlockedDarkSideLevel() <= 7) {
            this.lastUnlockedBox = this.activity.getUnlockedDarkSideLevel();
            legendLayout.setVisibility(View.GONE);
            if (this.activity.getUnlockedDarkSideLevel() == 1) {
                StringBuilder builder = StringBuilders.startWith(message);
                builder.append(message.length() > 0 ? "\n" : "");
                TextAppender.appendString(this.activity, R.string.result_unlocked_box2, builder, "\n");
                builder.append(this.activity.getString(HardLevels.boxNames[this.lastUnlockedBox]));
                message = builder.toString();
            } else {
                StringBuilder builder = StringBuilders.startWith(message);
                builder.append(message.length() > 0 ? "\n" : "");
                TextAppender.appendString(this.activity, R.string.result_unlocked_box, builder, "\n");
                builder.append(this.activity.getString(HardLevels.boxNames[this.lastUnlockedBox]));
                message = builder.toString();
            }
            // Plays effect 20 at once and stops all sounds 1800 ms later.
            if (this.activity.soundEnabled) {
                handler.postDelayed(new Runnable() {
                    @Override // java.lang.Runnable
                    public void run() {
                        BoxRoundScreen.this.activity.sfxPlayer.stopSounds();
                    }
                }, 1800L);
                this.activity.sfxPlayer.play(20, 1.0f, 1.0f);
            }
            avatarView.setImageResource(HardLevels.boxAvatars[this.activity.getUnlockedDarkSideLevel()]);
            avatarView.setVisibility(View.VISIBLE);
            tipView.setVisibility(View.GONE);
            // The next-box button is offered only while selectedBox is below 7.
            if (this.activity.selectedBox < 7) {
                this.nextBoxButton.setVisibility(View.VISIBLE);
            }
            // The award text appears after the same delay as the skill-point text.
            new Handler().postDelayed(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    BoxRoundScreen.showAwardText(BoxRoundScreen.this);
                }
            }, textDelay);
            // 500 ms after the unlock, either ads are set up, when the rate prompt is suppressed,
            // or the rate dialog opens.
            if (this.dontShowAgain) {
                new Handler().postDelayed(new Runnable() {
                    @Override // java.lang.Runnable
                    public void run() {
                        BoxRoundScreen.this.setupAds();
                    }
                }, 500L);
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override // java.lang.Runnable
                    public void run() {
                        DialogHelper.showRateDialog(BoxRoundScreen.this.activity, RateDialogNoOp.INSTANCE);
                    }
                }, 500L);
            }
        }
        // An unlocked value above 7 means the final box was passed: the message ends with
        // result_finish and boxNames[8], and avatar 8 is shown. Effect 20 plays now and effect 22
        // after 1000 ms.
        if (this.activity.getUnlockedDarkSideLevel() > this.lastUnlockedBox && this.activity.getUnlockedDarkSideLevel() > 7) {
            this.lastUnlockedBox = this.activity.getUnlockedDarkSideLevel();
            StringBuilder builder = StringBuilders.startWith(message);
            builder.append(message.length() > 0 ? "\n" : "");
            TextAppender.appendString(this.activity, R.string.result_finish, builder, "\n");
            builder.append(this.activity.getString(DarkSideData.boxNames[8]));
            message = builder.toString();
            if (this.activity.soundEnabled) {
                handler.postDelayed(new Runnable() {
                    @Override // java.lang.Runnable
                    public void run() {
                        BoxRoundScreen.this.activity.sfxPlayer.play(22, 1.0f, 1.0f);
                    }
                }, 1000L);
                this.activity.sfxPlayer.play(20, 1.0f, 1.0f);
            }
            new Handler().postDelayed(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    BoxRoundScreen.showAwardText(BoxRoundScreen.this);
                }
            }, textDelay);
            this.activity.getUnlockedDarkSideLevel();
            avatarView.setImageResource(DarkSideData.boxAvatars[8]);
            avatarView.setVisibility(View.VISIBLE);
            tipView.setVisibility(View.GONE);
        }
        // A new level in this box adds "result_unlocked_level N" to the message, where N is the
        // index plus 1, so index 2 shows 3. The rate dialog is offered when box 0's max index is
        // 3, 7 or 15, each at its own delay, and only when dontShowAgain is false.
        if (this.activity.getMaxDarkSideLevelIndex(this.row) > this.lastUnlockedLevel) {
            this.lastUnlockedLevel = this.activity.getMaxDarkSideLevelIndex(this.row);
            StringBuilder builder = StringBuilders.startWith(message);
            builder.append(message.length() > 0 ? "\n" : "");
            TextAppender.appendString(this.activity, R.string.result_unlocked_level, builder, " ");
            builder.append(this.lastUnlockedLevel + 1);
            message = builder.toString();
            if (!this.dontShowAgain && this.activity.getMaxDarkSideLevelIndex(0) == 3) {
                new Handler().postDelayed(new Runnable() {
                    @Override // java.lang.Runnable
                    public void run() {
                        DialogHelper.showRateDialog(BoxRoundScreen.this.activity, RateDialogNoOp.INSTANCE);
                    }
                }, 1800L);
            } else if (!this.dontShowAgain && this.activity.getMaxDarkSideLevelIndex(0) == 7) {
                new Handler().postDelayed(new Runnable() {
                    @Override // java.lang.Runnable
                    public void run() {
                        DialogHelper.showRateDialog(BoxRoundScreen.this.activity, RateDialogNoOp.INSTANCE);
                    }
                }, 1500L);
            } else if (!this.dontShowAgain && this.activity.getMaxDarkSideLevelIndex(0) == 15) {
                new Handler().postDelayed(new Runnable() {
                    @Override // java.lang.Runnable
                    public void run() {
                        DialogHelper.showRateDialog(BoxRoundScreen.this.activity, RateDialogNoOp.INSTANCE);
                    }
                }, 1200L);
            }
        }
        // nextLongAdTime is compared with wall-clock milliseconds from Calendar. Ads are scheduled
        // only when the rate prompt is suppressed and that time has passed.
        if (this.dontShowAgain && this.activity.nextLongAdTime < Calendar.getInstance().getTimeInMillis()) {
            new Handler().postDelayed(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    BoxRoundScreen.this.setupAds();
                }
            }, 500L);
        }
        // The text is always set, but the view is made visible only when some part was added.
        unlockedView.setText(message);
        if (message.length() > 0) {
            unlockedView.setVisibility(View.VISIBLE);
        }
        ((CustomButton) dialog.findViewById(R.id.butOk)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                handler.removeMessages(0);
                if (BoxRoundScreen.this.activity.soundEnabled) {
                    BoxRoundScreen.this.activity.sfxPlayer.play(5, 1.0f, 1.0f);
                }
                dialog.cancel();
            }
        });
        ((CustomButton) dialog.findViewById(R.id.butShare)).setVisibility(View.GONE);
        // Picks one random tip for the tip view, which stays visible unless an unlock branch above
        // hid it.
        this.tips = this.activity.getResources().getStringArray(R.array.tips);
        tipView.setText(this.tips[new Random().nextInt(this.tips.length)]);
        this.activity.showInterstitialAd();
        // Records the unlocked box that was shown. onLevelFailed compares it with selectedBox to
        // decide whether to offer the next box.
        this.activity.shownUnlockedLevel = this.activity.getUnlockedDarkSideLevel();
    }

    @Override // app.ui.LevelBoard
    public void onLevelFailed() {
        // Counts how many times a level has ended on this screen.
        this.stage++;
        // Disables input and removes pending win and fade callbacks, so no fade step keeps running
        // after the round ends.
        this.layoutButtons.setEnabled(false);
        this.winHandler.removeCallbacks(this.winRunnable);
        this.uiHandler.removeCallbacks(this.fadeRunnable);
        if (this.score > this.bestScore) {
            this.bestScore = this.score;
        }
        // Adds this round's score to the dark-side total that Ninja returns. That sum is then
        // written to the totalscore table.
        this.darkSideTotal = Ninja.getTotalDarkSide() + this.score;
        int box = this.row;
        int level = this.column;
        GameData gameData = Ninja.gameData;
        ContentValues values = ContentValuesHelper.newValues(gameData);
        values.put("box", Integer.valueOf(box));
        values.put("level", Integer.valueOf(level));
        values.put("points", Integer.valueOf(this.bestScore));
        // Looks for an existing row for this box and level. LIKE without wildcards compares the
        // numbers as text, which matches exact values. A failed count is treated as "no row", and
        // the cursor is closed in every case.
        Cursor cursor = gameData.database.query("dark_side", null, "box like '" + box + "' AND level like '" + level + "'", null, null, null, null);
        boolean rowExists;
        try {
            rowExists = cursor.getCount() > 0;
        } catch (Exception e) {
            rowExists = false;
        } finally {
            cursor.close();
        }
        // Upsert: an existing row gets the new bestScore, and otherwise a row is inserted.
        if (rowExists) {
            gameData.database.update("dark_side", values, "box like '" + box + "' AND level like '" + level + "'", null);
        } else {
            gameData.database.insert("dark_side", null, values);
        }
        GameData totalData = Ninja.gameData;
        ContentValues totalValues = ContentValuesHelper.newValues(totalData);
        // The helper's result decides the write. Above zero updates every totalscore row, since
        // the where clause is null. Otherwise a row is inserted.
        int rowCount = UpsertHelper.putAndCountRows(this.darkSideTotal, totalValues, "totaldarkside", totalData, "totalscore");
        SQLiteDatabase totalDb = totalData.database;
        if (rowCount > 0) {
            totalDb.update("totalscore", totalValues, null, null);
        } else {
            totalDb.insert("totalscore", null, totalValues);
        }
        // The overall total is the sum of the dark-side, zen and survival totals.
        Ninja.setTotalPoints(Ninja.getTotalDarkSide() + Ninja.getTotalZen() + Ninja.getTotalSurvival());
        // announcedUnlockBox is the highest tier already rewarded. Each tier's bonus is assigned
        // only when the stored value is below that tier, and the value is then raised. Example:
        // unlocked level 3 with a stored 2 sets tierBonus to 1500 and stores 3. The next call does
        // not reassign it.
        SharedPreferences boxPrefs = this.activity.getSharedPreferences("boxPref", Context.MODE_PRIVATE);
        this.activity.announcedUnlockBox = boxPrefs.getInt("unlockBox", 0);
        if (this.activity.getUnlockedLevel() == 1) {
            if (this.activity.announcedUnlockBox < 1) {
                this.tierBonus = 200;
                SharedPreferences.Editor edit = this.activity.getSharedPreferences("boxPref", Context.MODE_PRIVATE).edit();
                edit.putInt("unlockBox", 1);
                edit.apply();
            }
        }
        if (this.activity.getUnlockedLevel() == 2) {
            if (this.activity.announcedUnlockBox < 2) {
                this.tierBonus = 500;
                SharedPreferences.Editor edit = this.activity.getSharedPreferences("boxPref", Context.MODE_PRIVATE).edit();
                edit.putInt("unlockBox", 2);
                edit.apply();
            }
        }
        if (this.activity.getUnlockedLevel() == 3) {
            if (this.activity.announcedUnlockBox < 3) {
                this.tierBonus = 1500;
                SharedPreferences.Editor edit = this.activity.getSharedPreferences("boxPref", Context.MODE_PRIVATE).edit();
                edit.putInt("unlockBox", 3);
                edit.apply();
            }
        }
        if (this.activity.getUnlockedLevel() == 4) {
            if (this.activity.announcedUnlockBox < 4) {
                this.tierBonus = 3000;
                SharedPreferences.Editor edit = this.activity.getSharedPreferences("boxPref", Context.MODE_PRIVATE).edit();
                edit.putInt("unlockBox", 4);
                edit.apply();
            }
        }
        if (this.activity.getUnlockedLevel() == 5) {
            if (this.activity.announcedUnlockBox < 5) {
                this.tierBonus = 4500;
                SharedPreferences.Editor edit = this.activity.getSharedPreferences("boxPref", Context.MODE_PRIVATE).edit();
                edit.putInt("unlockBox", 5);
                edit.apply();
            }
        }
        if (this.activity.getUnlockedLevel() == 6) {
            if (this.activity.announcedUnlockBox < 6) {
                this.tierBonus = 6000;
                SharedPreferences.Editor edit = this.activity.getSharedPreferences("boxPref", Context.MODE_PRIVATE).edit();
                edit.putInt("unlockBox", 6);
                edit.apply();
            }
        }
        if (this.activity.getUnlockedLevel() == 7) {
            if (this.activity.announcedUnlockBox < 7) {
                this.tierBonus = 8000;
                SharedPreferences.Editor edit = this.activity.getSharedPreferences("boxPref", Context.MODE_PRIVATE).edit();
                edit.putInt("unlockBox", 7);
                edit.apply();
            }
        }
        if (this.activity.getUnlockedLevel() > 7) {
            if (this.activity.announcedUnlockBox < 8) {
                this.tierBonus = 10000;
                SharedPreferences.Editor edit = this.activity.getSharedPreferences("boxPref", Context.MODE_PRIVATE).edit();
                edit.putInt("unlockBox", 8);
                edit.apply();
            }
        }
        // The mode bonus is 35% in master mode, 0% in zen mode and 5% otherwise.
        if (ActMain.masterMode) {
            this.modeBonusPercent = 35;
        } else if (ActMain.masterMode || ActMain.zenMode) {
            this.modeBonusPercent = 0;
        } else {
            this.modeBonusPercent = 5;
        }
        // The unlock bonus is 2% for each unlocked level from 1 to 7, 16% above 7 and 0% below 1,
        // so every level value assigns it.
        if (this.activity.getUnlockedLevel() == 1) {
            this.unlockBonusPercent = 2;
        }
        if (this.activity.getUnlockedLevel() == 2) {
            this.unlockBonusPercent = 4;
        }
        if (this.activity.getUnlockedLevel() == 3) {
            this.unlockBonusPercent = 6;
        }
        if (this.activity.getUnlockedLevel() == 4) {
            this.unlockBonusPercent = 8;
        }
        if (this.activity.getUnlockedLevel() == 5) {
            this.unlockBonusPercent = 10;
        }
        if (this.activity.getUnlockedLevel() == 6) {
            this.unlockBonusPercent = 12;
        }
        if (this.activity.getUnlockedLevel() == 7) {
            this.unlockBonusPercent = 14;
        }
        if (this.activity.getUnlockedLevel() > 7) {
            this.unlockBonusPercent = 16;
        }
        if (this.activity.getUnlockedLevel() < 1) {
            this.unlockBonusPercent = 0;
        }
        // The name_9 skill adds its bonus truncated to an int, or 0 when the bonus is not
        // positive.
        int skillBonus = 0;
        if (Ninja.getSkillBonus(this.activity.getString(R.string.name_9)) > 0.0f) {
            skillBonus = (int) Ninja.getSkillBonus(this.activity.getString(R.string.name_9));
        }
        this.skillBonusPercent = skillBonus;
        this.bonusPercent = this.modeBonusPercent + this.unlockBonusPercent + this.skillBonusPercent;
        int basePoints = this.score + this.tierBonus;
        // The award is the base plus bonusPercent percent of it, rounded up. For example, a score of
        // 300 plus 200 gives 500, and a bonus of 5 + 6 + 0 = 11 adds ceil(55.0) = 55, for 555.
        this.awardedPoints = basePoints + ((int) Math.ceil((this.bonusPercent * basePoints) / 100.0d));
        // The award is added to both the spendable and the lifetime skill-point totals, and both
        // are saved back through Ninja.
        this.skillPoints = this.awardedPoints + Ninja.getSkillPoints();
        this.earnedSkillPoints = this.awardedPoints + Ninja.getEarnedSkillPoints();
        Ninja.setSkillPoints(this.skillPoints);
        Ninja.setEarnedSkillPoints(this.earnedSkillPoints);
        // Refreshes the points and record labels, so the record shows any new bestScore from
        // above.
        StringBuilder pointsBuilder = new StringBuilder();
        TextAppender.appendString(this.activity, R.string.label_points, pointsBuilder, " ");
        String pointsLabel = pointsBuilder.append(this.score).toString();
        StringBuilder recordBuilder = new StringBuilder();
        TextAppender.appendString(this.activity, R.string.label_record, recordBuilder, " ");
        setScoreLabels(pointsLabel, recordBuilder.append(this.bestScore).toString());
        // Empties the progress bar and hides pause, since the round is over.
        this.progressLevel.setProgress(0);
        this.pauseButton.setVisibility(View.GONE);
        // When busyState is 1, a board reset runs after 1500 ms and no results dialog appears.
        // Otherwise the retry/back panel shows and the dialog opens at once.
        if (this.busyState == 1) {
            new Handler().postDelayed(new BoardResetRunnable(this), 1500L);
        } else {
            this.layoutRetryBack.setVisibility(View.VISIBLE);
            showResults();
        }
        // The next-level button appears only when the following index is unlocked. For example,
        // column 2 with a max index of 3 shows it.
        if (this.column + 1 <= this.activity.getMaxDarkSideLevelIndex(this.row)) {
            this.nextLevelButton.setVisibility(View.VISIBLE);
        }
        // shownUnlockedLevel is updated at the end of showResults. When the dialog has just
        // opened, this check therefore sees the current unlocked box.
        if (this.activity.shownUnlockedLevel > this.activity.selectedBox && this.activity.selectedBox < 7) {
            this.nextBoxButton.setVisibility(View.VISIBLE);
        }
    }
}
