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
 * This is the round screen for one box level. lastUnlockedBox and lastUnlockedLevel hold the
 * unlock state from when play started, so showResults can tell that something new was unlocked by
 * comparing against them.
 */
public class BoxRoundScreen extends LevelBoard {
    public int lastUnlockedBox;
    public int lastUnlockedLevel;
    public String[] tips;
    public boolean dontShowAgain = false;
    public CustomButton nextLevelButton;
    public CustomButton nextBoxButton;
    public int stage, stepCount, totalCells, maxLevel, pendingPoints, comboCount, bonusCount, maxCombo, lastIndex, extraLives, missCount;

    public BoxRoundScreen(final ActMain activity, int i, int i2, final GameScreenFragment gameScreenFragment) {
        super(activity, i, i2, gameScreenFragment);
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
                // With a delay of 0, this still runs only after the click handler returns, on a
                // later pass of the main looper.
                handler.postDelayed(new Runnable() {
                    @Override // java.lang.Runnable
                    public void run() {
                        // selectedBox is advanced before the levels fragment is created.
                        activity.selectedBox++;
                        activity.mDarkSideLevelsFragment = new DarkSideLevelsFragment();
                        androidx.fragment.app.FragmentManager manager = activity.getSupportFragmentManager();
                        androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
                        transaction.replace(R.id.container, activity.mDarkSideLevelsFragment);
                        transaction.addToBackStack(null);
                        transaction.commit();
                        BoxRoundScreen.this.buildGrid();
                        BoxRoundScreen.this.layoutRetryBack.setVisibility(View.GONE);
                        BoxRoundScreen.this.progressLevel.setVisibility(View.VISIBLE);
                        BoxRoundScreen.this.setupLevel();
                        BoxRoundScreen.this.pauseButton.setVisibility(View.VISIBLE);
                    }
                }, 0L);
            }
        });
        this.pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                if (activity.soundEnabled) {
                    activity.sfxPlayer.play(5, 1.0f, 1.0f);
                }
                // This runs on every pause press while lastSelectedBox is 0.
                if (activity.lastSelectedBox == 0) {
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
                final Handler handler2 = new Handler();
                // The countdown starts at 3 and drops each tick. Ticks set the text 3, 2, 1, then
                // 0 is set and hidden at once, so only 3, 2 and 1 are ever seen. The board opens
                // about 100 + 3 × 500 = 1600 ms after pause is pressed.
                final AtomicInteger atomicInteger = new AtomicInteger(3);
                // Countdown before the round resumes
                handler2.postDelayed(new Runnable() {
                    @Override // java.lang.Runnable
                    public void run() {
                        BoxRoundScreen.this.startText.setVisibility(View.VISIBLE);
                        BoxRoundScreen.this.startText.setText(Integer.toString(atomicInteger.get()));
                        if (atomicInteger.getAndDecrement() >= 1) {
                            handler2.postDelayed(this, 500L);
                            return;
                        }
                        BoxRoundScreen.this.startText.setVisibility(View.GONE);
                        BoxRoundScreen.this.layoutButtons.setEnabled(true);
                        int i3 = 0;
                        while (i3 < BoxRoundScreen.this.cells.length) {
                            BoxRoundScreen.this.cells[i3].setEnabled(true);
                            i3++;
                        }
                        // This must be true before finishLevel, which deals nothing while
                        // boardActive is false.
                        BoxRoundScreen.this.boardActive = true;
                        BoxRoundScreen.this.finishLevel();
                        // This snapshot is taken when play starts, and the unlock messages in
                        // showResults are measured against it.
                        BoxRoundScreen.this.lastUnlockedBox = BoxRoundScreen.this.activity.getUnlockedDarkSideLevel();
                        BoxRoundScreen.this.lastUnlockedLevel = BoxRoundScreen.this.activity.getMaxDarkSideLevelIndex(BoxRoundScreen.this.row);
                        BoxRoundScreen.this.tvTimer.setText("" + String.format("%02d", 0) + ":" + String.format("%02d", 0) + ":" + String.format("%03d", 0));
                        // The timer counts from uptimeMillis, which does not advance during deep
                        // sleep.
                        BoxRoundScreen.this.timerStart = SystemClock.uptimeMillis();
                        BoxRoundScreen.this.elapsedTimerDelay = 0L;
                        BoxRoundScreen.this.timerHandler.postDelayed(BoxRoundScreen.this.timerRunnable, 0L);
                        Log.d("startTimer", "startTimer");
                        handler2.removeMessages(0);
                    }
                }, 100L);
            }
        });
    }

    /**
     * The award text follows the unlocked level. Levels 1–7 each have their own string, and
     * anything above 7 shares the last one. At 0 or below, the text is made visible but left
     * unchanged.
     */
    public static void showAwardText(BoxRoundScreen boxRoundScreen) {
        boxRoundScreen.dummyText.setVisibility(View.VISIBLE);
        if (boxRoundScreen.activity.getUnlockedLevel() == 1) {
            boxRoundScreen.dummyText.setText(boxRoundScreen.activity.getString(R.string.tv_awards_200));
            return;
        }
        if (boxRoundScreen.activity.getUnlockedLevel() == 2) {
            boxRoundScreen.dummyText.setText(boxRoundScreen.activity.getString(R.string.tv_awards_500));
            return;
        }
        if (boxRoundScreen.activity.getUnlockedLevel() == 3) {
            boxRoundScreen.dummyText.setText(boxRoundScreen.activity.getString(R.string.tv_awards_1500));
            return;
        }
        if (boxRoundScreen.activity.getUnlockedLevel() == 4) {
            boxRoundScreen.dummyText.setText(boxRoundScreen.activity.getString(R.string.tv_awards_3000));
            return;
        }
        if (boxRoundScreen.activity.getUnlockedLevel() == 5) {
            boxRoundScreen.dummyText.setText(boxRoundScreen.activity.getString(R.string.tv_awards_4500));
            return;
        }
        if (boxRoundScreen.activity.getUnlockedLevel() == 6) {
            boxRoundScreen.dummyText.setText(boxRoundScreen.activity.getString(R.string.tv_awards_6000));
            return;
        }
        if (boxRoundScreen.activity.getUnlockedLevel() == 7) {
            boxRoundScreen.dummyText.setText(boxRoundScreen.activity.getString(R.string.tv_awards_8000));
        } else if (boxRoundScreen.activity.getUnlockedLevel() > 7) {
            boxRoundScreen.dummyText.setText(boxRoundScreen.activity.getString(R.string.tv_awards_10000));
        }
    }

    /**
     * Thresholds are scanned from the highest index down. The first index whose scaled score is at
     * or below i3 is the star count, and 0 is the fallback. For example, thresholds {0, 0.4, 0.7,
     * 1.0} with a computed value of 1000 and a score of 750 give 2, since 750 ≥ 700. The cast
     * truncates after the multiply.
     */
    public final int calculateStars(int i, int i2, int i3) {
        for (int length = DarkSideData.starThresholds[i].length - 1; length >= 0; length--) {
            if (i3 >= ((int) (DarkSideData.starThresholds[i][length] * Ninja.computeDarkSideValue(i, i2)))) {
                return length;
            }
        }
        return 0;
    }

    /**
     * This builds one legend row: a score label followed by three stars.
     */
    public final LinearLayout buildStarRow(LinearLayout.LayoutParams layoutParams, int i) {
        LinearLayout linearLayout = new LinearLayout(this.activity);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        linearLayout.addView(new CustomTextView(this.activity, Integer.toString(i), 20, 6, layoutParams2));
        layoutParams2.weight = 1.0f;
        // Passing a threshold score shows how many stars that score earns, which is at least the
        // row's own star count.
        int calculateStars = calculateStars(this.row, this.column, i);
        ImageView[] imageViewArr = new ImageView[3];
        layoutParams2.weight = 1.0f;
        for (int i2 = 0; i2 < 3; i2++) {
            imageViewArr[i2] = new ImageView(this.activity);
            imageViewArr[i2].setLayoutParams(layoutParams2);
            imageViewArr[i2].setPadding(i2 == 0 ? 3 : 0, 0, i2 == 2 ? 3 : 0, 4);
            imageViewArr[i2].setImageResource(R.drawable.star_full);
            if (calculateStars <= i2) {
                // mutate() lets this tint change only this star. It does not touch other views
                // that load star_full.
                Drawable mutate = imageViewArr[i2].getDrawable().mutate();
                mutate.setColorFilter(1996488704, PorterDuff.Mode.MULTIPLY);
                imageViewArr[i2].setImageDrawable(mutate);
            }
            linearLayout.addView(imageViewArr[i2]);
        }
        return linearLayout;
    }

    /**
     * This uses the same formula as calculateStars, so a score of exactly requiredStars(k) earns
     * at least k stars. Index 3 is read by showResults, so every threshold row needs at least four
     * entries.
     */
    public final int requiredStars(int i) {
        int r = this.row;
        return (int) (DarkSideData.starThresholds[r][i] * Ninja.computeDarkSideValue(r, this.column));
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
        if (Ninja.getSkillBonus(this.activity.getString(R.string.name_6)) > 0.0f && ((int) (Math.random() * 1000.0d)) < Ninja.getSkillBonus(this.activity.getString(R.string.name_6))) {
            this.boardActive = true;
        }
        // Rows 0 and 1 always deal the next round.
        if (this.row == 0 || this.row == 1) {
            this.boardActive = true;
        }
        // This one roll is reused by the name_7 checks below, so the auto-tap either happens fully
        // in this call or not at all. The roll is 0..999, so a bonus of 150 passes about 15% of
        // the time.
        this.missCount = (int) (Math.random() * 1000.0d);
        if (Ninja.getSkillBonus(this.activity.getString(R.string.name_7)) > 0.0f && this.missCount < Ninja.getSkillBonus(this.activity.getString(R.string.name_7))) {
            // This disables the auto-tap cell from the previous deal, before a new tapCount is
            // chosen below.
            this.cells[this.tapCount].setEnabled(false);
            this.boardActive = true;
        }
        // No board is dealt when the rounds are used up or the board is not active. Only a
        // progress of exactly 0 ends the level, and onLevelFailed runs on every level end, not
        // just on failure.
        if (this.progress <= 0 || !this.boardActive) {
            if (this.progress == 0) {
                onLevelFailed();
                this.elapsedTimerDelay += this.elapsedTimeTimer;
                this.timerHandler.removeCallbacks(this.timerRunnable);
            }
            return;
        }
        this.progressLevel.setProgress(this.progress);
        Random random2 = new Random();
        int i2 = ActMain.masterMode ? DarkSideData.goodCounts[this.row][this.column] : DarkSideData.goodCounts[this.row][this.column];
        int i3 = ActMain.masterMode ? DarkSideData.bombCounts[this.row][this.column] : DarkSideData.bombCounts[this.row][this.column];
        // A bomb is removed only when the table count is above 0, so the count never goes
        // negative.
        if (Ninja.getSkillBonus(this.activity.getString(R.string.name_4)) > 0.0f && DarkSideData.bombCounts[this.row][this.column] > 0 && ((int) (Math.random() * 1000.0d)) < Ninja.getSkillBonus(this.activity.getString(R.string.name_4))) {
            i3--;
        }
        int i4 = i2 + i3;
        // Cell count is the grid side squared: a side of 4 gives 16 cells, indices 0..15.
        int pow = (int) Math.pow(DarkSideData.gridSizes[this.row][this.column], 2.0d);
        // These are copies of last round's positions, kept so the random branch avoids putting
        // goods or bombs on the same cells twice in a row.
        ArrayList arrayList = new ArrayList(this.goodCells);
        ArrayList arrayList2 = new ArrayList(this.bombCells);
        this.goodCells.clear();
        this.bombCells.clear();
        // With too many cells for rejection sampling, good cells come from presetCells, which is
        // indexed by column, not row. That row needs at least i2 distinct entries, each below pow.
        if (i4 > pow || i2 >= pow / 2) {
            // Too many cells for random placement: use the preset positions
            for (int i5 = 0; i5 < i2; i5++) {
                int i6 = DarkSideData.presetCells[this.column][i5];
                if (this.goodCells.contains(Integer.valueOf(i6))) {
                    i5--;
                } else {
                    this.goodCells.add(Integer.valueOf(i6));
                    Log.d("indeksowanie", "RANDOM INDEX: " + i6);
                }
            }
            for (int i7 = 0; i7 < i3; i7++) {
                int nextInt = random2.nextInt(pow);
                if (!this.goodCells.contains(Integer.valueOf(nextInt)) && !this.bombCells.contains(Integer.valueOf(nextInt))) {
                    this.bombCells.add(Integer.valueOf(nextInt));
                } else {
                    i7--;
                }
            }
        } else {
            // This is rejection sampling. A taken or repeated index undoes the counter and draws
            // again, so every placed cell is unique.
            for (int i8 = 0; i8 < i2; i8++) {
                int nextInt2 = random2.nextInt(pow);
                if (!arrayList.contains(Integer.valueOf(nextInt2)) && !this.goodCells.contains(Integer.valueOf(nextInt2))) {
                    this.goodCells.add(Integer.valueOf(nextInt2));
                    Log.d("indeksowanie", "RANDOM INDEX: " + nextInt2);
                } else {
                    i8--;
                }
            }
            for (int i9 = 0; i9 < i3; i9++) {
                int nextInt3 = random2.nextInt(pow);
                if (!arrayList2.contains(Integer.valueOf(nextInt3)) && !this.goodCells.contains(Integer.valueOf(nextInt3)) && !this.bombCells.contains(Integer.valueOf(nextInt3))) {
                    this.bombCells.add(Integer.valueOf(nextInt3));
                } else {
                    i9--;
                }
            }
        }
        // goodCells must hold at least one cell here, because Random.nextInt throws on a bound of
        // 0.
        int nextInt4 = new Random().nextInt(this.goodCells.size());
        if (Ninja.getSkillBonus(this.activity.getString(R.string.name_7)) > 0.0f && this.missCount < Ninja.getSkillBonus(this.activity.getString(R.string.name_7))) {
            this.tapCount = this.goodCells.get(nextInt4).intValue();
        }
        // Bombs and good cells get their own background and effect. All other cells get a random
        // tile and lose any effect. Every cell is cleared and enabled.
        int i10 = 0;
        while (i10 < this.cells.length) {
            if (this.bombCells.contains(Integer.valueOf(i10))) {
                this.cheerEffect.startBounce(this.activity, 1, this.cells[i10]);
                this.cells[i10].setBackgroundResource(R.drawable.button_bomb);
            } else if (!this.goodCells.contains(Integer.valueOf(i10))) {
                this.cells[i10].setBackgroundResource(DarkSideData.tileBackgrounds[random.nextInt(HardLevels.tileBackgrounds.length)]);
                this.cheerEffect.startSpin(this.activity, this.cells[i10]);
            } else {
                this.cheerEffect.startBounce(this.activity, 1, this.cells[i10]);
                this.cells[i10].setBackgroundResource(R.drawable.button_correct);
            }
            this.cells[i10].setText("");
            this.cells[i10].setEnabled(true);
            i10++;
        }
        // The first round keeps the current fade time, because progress still equals the round
        // count before the decrement below. Later rounds shrink it by the fade factor, down to the
        // table minimum. For example, 2000 ms with factor 0.9 and minimum 800 gives 2000, 1800,
        // 1620, and so on, never below 800.
        this.colorDuration = (long) Math.max((DarkSideData.roundCounts[this.row][this.column] == this.progress ? 1.0d : DarkSideData.fadeFactors[this.row][this.column]) * this.colorDuration, DarkSideData.minFadeDurations[this.row][this.column]);
        this.progress--;
        this.fadeStart = SystemClock.uptimeMillis();
        // fadeStart is set first so each fadeRunnable can measure elapsed time. It is posted
        // every 40 ms through the fade: 1000 ms gives 25 posts, at 0, 40 … 960.
        for (long j = 0; j < this.colorDuration; j += 40) {
            this.uiHandler.postDelayed(this.fadeRunnable, j);
        }
        // The board stays inactive until something sets this flag again. Until then, the next
        // finishLevel call returns without dealing.
        this.boardActive = false;
        // The auto-tap scores the chosen good cell, fires its click, then locks it. The board
        // stays active and the labels are refreshed with the new score.
        if (Ninja.getSkillBonus(this.activity.getString(R.string.name_7)) > 0.0f && this.missCount < Ninja.getSkillBonus(this.activity.getString(R.string.name_7))) {
            onGoodTap(this.tapCount);
            this.cells[this.tapCount].callOnClick();
            this.cells[this.tapCount].setEnabled(false);
            this.boardActive = true;
            StringBuilder builder = new StringBuilder();
            TextAppender.appendString(this.activity, R.string.label_points, builder, " ");
            String s = builder.append(this.score).toString();
            StringBuilder builder1 = new StringBuilder();
            TextAppender.appendString(this.activity, R.string.label_record, builder1, " ");
            setScoreLabels(s, builder1.append(this.bestScore).toString());
        }
    }

    /**
     * This builds the end-of-level dialog: the earned stars, the star legend, delayed award text,
     * unlock messages, the rate dialog or ads, and a tip.
     */
    @Override // app.ui.LevelBoard
    public void showResults() {
        final Handler handler = new Handler();
        final AlertDialog show2 = new AlertDialog.Builder(this.activity).create();
        // show() runs first so the AlertDialog's own content setup does not replace this layout.
        show2.show();
        show2.setContentView(R.layout.dialog_input);
        show2.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        show2.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        // A fully transparent background leaves only the layout's board images visible.
        show2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout linearLayout = (LinearLayout) show2.findViewById(R.id.stars);
        linearLayout.setLayoutParams(layoutParams2);
        linearLayout.setBackgroundResource(R.drawable.deska1);
        linearLayout.setVisibility(View.VISIBLE);
        int i = this.score;
        LinearLayout linearLayout2 = new LinearLayout(this.activity);
        linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout2.setLayoutParams(layoutParams2);
        linearLayout2.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        linearLayout2.addView(new CustomTextView(this.activity, Integer.toString(i), 32, 0, layoutParams3));
        AnimationHelper animationHelper = AnimationHelper.instance;
        layoutParams3.weight = 1.0f;
        int calculateStars2 = calculateStars(this.row, this.column, i);
        ImageView[] imageViewArr = new ImageView[3];
        layoutParams3.weight = 1.0f;
        for (int i2 = 0; i2 < 3; i2++) {
            imageViewArr[i2] = new ImageView(this.activity);
            imageViewArr[i2].setLayoutParams(layoutParams3);
            imageViewArr[i2].setPadding(i2 == 0 ? 3 : 0, 0, i2 == 2 ? 3 : 0, 4);
            imageViewArr[i2].setImageResource(R.drawable.star_full);
            if (calculateStars2 <= i2) {
                Drawable mutate = imageViewArr[i2].getDrawable().mutate();
                mutate.setColorFilter(1996488704, PorterDuff.Mode.MULTIPLY);
                imageViewArr[i2].setImageDrawable(mutate);
            } else {
                Drawable mutate2 = imageViewArr[i2].getDrawable().mutate();
                mutate2.setColorFilter(1996488704, PorterDuff.Mode.MULTIPLY);
                Drawable drawable = imageViewArr[i2].getResources().getDrawable(R.drawable.star_full);
                drawable.setColorFilter(null);
                imageViewArr[i2].setImageDrawable(mutate2);
                TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{mutate2, drawable});
                imageViewArr[0].setImageDrawable(transitionDrawable);
                transitionDrawable.startTransition(200);
                Handler handler2 = new Handler();
                // The star animations start at 0, 600 and 1200 ms, the same times as the sound
                // posts below.
                if (calculateStars2 >= 1) {
                    handler2.postDelayed(new ImageUpdateRunnable(this, animationHelper, imageViewArr), 0L);
                }
                if (calculateStars2 >= 2) {
                    handler2.postDelayed(new DarkSideSecondStarRunnable(this, imageViewArr, transitionDrawable, animationHelper), 600L);
                }
                if (calculateStars2 >= 3) {
                    handler2.postDelayed(new ImageStepRunnable(this, imageViewArr, transitionDrawable, animationHelper, handler2), 1200L);
                }
            }
            linearLayout2.addView(imageViewArr[i2]);
        }
        linearLayout.addView(linearLayout2);
        LinearLayout linearLayout3 = (LinearLayout) show2.findViewById(R.id.reqStars);
        linearLayout3.setLayoutParams(layoutParams2);
        linearLayout3.setBackgroundResource(R.drawable.desk);
        linearLayout3.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // These are legend rows for one, two and three stars. They read threshold index 3, so each
        // threshold row needs four entries.
        linearLayout3.addView(buildStarRow(layoutParams5, requiredStars(1)));
        linearLayout3.addView(buildStarRow(layoutParams5, requiredStars(2)));
        linearLayout3.addView(buildStarRow(layoutParams5, requiredStars(3)));
        int calculateStars3 = calculateStars(this.row, this.column, this.score);
        boolean z = this.activity.soundEnabled;
        if (calculateStars3 == 0 & z) {
            this.activity.sfxPlayer.play(18, 1.0f, 1.0f);
        } else if (z && calculateStars3 >= 1) {
            this.activity.sfxPlayer.play(18, 1.0f, 1.0f);
        }
        // One runnable is posted up to three times, once per earned star.
        Runnable runnable = new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                BoxRoundScreen.this.activity.sfxPlayer.play(16, 1.0f, 1.2f);
            }
        };
        if (this.activity.soundEnabled && calculateStars3 >= 1) {
            handler.postDelayed(runnable, 0L);
        }
        if (this.activity.soundEnabled && calculateStars3 >= 2) {
            handler.postDelayed(runnable, 600L);
        }
        if (this.activity.soundEnabled && calculateStars3 == 3) {
            handler.postDelayed(runnable, 1200L);
        }
        final Button button = (Button) show2.findViewById(R.id.skillsButton);
        button.setVisibility(View.GONE);
        // The highlighted image shows when skill points exceed at least one listed cost. The
        // name_9 and name_10 costs only count under the extra conditions shown.
        button.setBackgroundResource(Ninja.getSkillPoints() <= Ninja.getSkillCost(this.activity.getString(R.string.name_1)) && Ninja.getSkillPoints() <= Ninja.getSkillCost(this.activity.getString(R.string.name_2)) && Ninja.getSkillPoints() <= Ninja.getSkillCost(this.activity.getString(R.string.name_3)) && Ninja.getSkillPoints() <= Ninja.getSkillCost(this.activity.getString(R.string.name_4)) && Ninja.getSkillPoints() <= Ninja.getSkillCost(this.activity.getString(R.string.name_5)) && Ninja.getSkillPoints() <= Ninja.getSkillCost(this.activity.getString(R.string.name_6)) && Ninja.getSkillPoints() <= Ninja.getSkillCost(this.activity.getString(R.string.name_7)) && Ninja.getSkillPoints() <= Ninja.getSkillCost(this.activity.getString(R.string.name_8)) && (Ninja.gameData.getBestClassicLevel() != 1000 || Ninja.getSkillPoints() <= Ninja.getSkillCost(this.activity.getString(R.string.name_9))) && (this.activity.getTotalScore() != 480 || Ninja.getSkillPoints() <= Ninja.getSkillCost(this.activity.getString(R.string.name_10))) ? R.drawable.button_train_small : R.drawable.button_train_2_small);
        button.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                handler.removeMessages(0);
                if (BoxRoundScreen.this.activity.soundEnabled) {
                    BoxRoundScreen.this.activity.sfxPlayer.play(13, 1.0f, 1.0f);
                }
                show2.cancel();
                BoxRoundScreen.this.activity.getSupportFragmentManager().popBackStack();
                // Syncing runs only when signed in and online. The score submit runs on its own
                // thread.
                if (BoxRoundScreen.this.activity.signInHelper.isSignedIn() && BoxRoundScreen.this.activity.isNetworkAvailable()) {
                    BoxRoundScreen.this.activity.signInHelper.loadAchievementIds();
                    BoxRoundScreen.this.activity.signInHelper.sendScores();
                    new Thread(new ZenEventTask(BoxRoundScreen.this.activity.signInHelper)).start();
                    BoxRoundScreen.this.activity.signInHelper.queueWork();
                }
                SkillsFragment newInstance = new SkillsFragment();
                androidx.fragment.app.FragmentManager manager = BoxRoundScreen.this.activity.getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.container, newInstance);
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });
        // The points text waits until after the star animation. Zero or one star waits 1000 ms,
        // two stars 1500 ms, and three stars 2000 ms, after the last star at 1200 ms.
        int i3 = 1000;
        if (calculateStars3 == 3) {
            i3 = 2000;
        } else if (calculateStars3 == 2) {
            i3 = 1500;
        }
        this.dummyText = (TextView) show2.findViewById(R.id.tv_awards);
        this.dummyText.setVisibility(View.GONE);
        this.skillPointsText = (TextView) show2.findViewById(R.id.tv_skill_pt);
        this.skillBonusText = (TextView) show2.findViewById(R.id.tv_skill_bonus);
        final int i4 = i3;
        handler.postDelayed(new Runnable() {
            @Override // java.lang.Runnable
            @SuppressLint("SetTextI18n")
            public void run() {
                if (BoxRoundScreen.this.activity.soundEnabled) {
                    BoxRoundScreen.this.activity.sfxPlayer.play(17, 1.0f, 1.0f);
                }
                // maxCombo is the award computed in onLevelFailed, which runs before this dialog.
                BoxRoundScreen.this.skillPointsText.setText(BoxRoundScreen.this.activity.getString(R.string.zdobyles) + BoxRoundScreen.this.maxCombo
                        + BoxRoundScreen.this.activity.getString(R.string.points2));
                if (BoxRoundScreen.this.activity.getUnlockedLevel() > 0) {
                    BoxRoundScreen.this.skillBonusText.setVisibility(View.VISIBLE);
                    BoxRoundScreen.this.skillBonusText.setText(StringBuilders.startWith("(")
                            .append(BoxRoundScreen.this.activity.getString(R.string.include_bonus))
                            .append(BoxRoundScreen.this.bonusCount).append("%)").toString());
                } else {
                    BoxRoundScreen.this.skillBonusText.setVisibility(View.GONE);
                    BoxRoundScreen.this.dummyText.setVisibility(View.GONE);
                }
                ((CustomTextView) show2.findViewById(R.id.totalNinjaScoreTxt)).setText(BoxRoundScreen.this.activity.getString(R.string.total_skill_points) + Ninja.getSkillPoints());
                button.setVisibility(View.VISIBLE);
            }
        }, i4);
        CustomTextView customTextView = (CustomTextView) show2.findViewById(R.id.unlocked);
        ImageView imageView = (ImageView) show2.findViewById(R.id.avatar);
        TextView textView = (TextView) show2.findViewById(R.id.tip);
        String str = "";
        // This message is added only when results open while the board is inactive.
        if (!this.boardActive) {
            StringBuilder a2 = StringBuilders.startWith("");
            a2.append(this.activity.getString(R.string.result_not_clicked));
            str = a2.toString();
        }
        // This is read fresh each time. It switches between the rate dialog and ads.
        this.dontShowAgain = this.activity.getSharedPreferences("mypref", Context.MODE_PRIVATE).getBoolean("dontshow", false);
        // lastUnlockedBox is updated here, so a box unlocked during this level is announced once.
        // boxNames and boxAvatars are indexed up to 7.
        if (this.activity.getUnlockedDarkSideLevel() > this.lastUnlockedBox && this.activity.getUnlockedDarkSideLevel() <= 7) {
            this.lastUnlockedBox = this.activity.getUnlockedDarkSideLevel();
            linearLayout3.setVisibility(View.GONE);
            if (this.activity.getUnlockedDarkSideLevel() == 1) {
                StringBuilder a3 = StringBuilders.startWith(str);
                a3.append(str.length() > 0 ? "\n" : "");
                TextAppender.appendString(this.activity, R.string.result_unlocked_box2, a3, "\n");
                a3.append(this.activity.getString(HardLevels.boxNames[this.lastUnlockedBox]));
                str = a3.toString();
            } else {
                StringBuilder a4 = StringBuilders.startWith(str);
                a4.append(str.length() > 0 ? "\n" : "");
                TextAppender.appendString(this.activity, R.string.result_unlocked_box, a4, "\n");
                a4.append(this.activity.getString(HardLevels.boxNames[this.lastUnlockedBox]));
                str = a4.toString();
            }
            // Sound 20 starts now, and all effects stop 1800 ms later.
            if (this.activity.soundEnabled) {
                handler.postDelayed(new Runnable() {
                    @Override // java.lang.Runnable
                    public void run() {
                        BoxRoundScreen.this.activity.sfxPlayer.stopSounds();
                    }
                }, 1800L);
                this.activity.sfxPlayer.play(20, 1.0f, 1.0f);
            }
            imageView.setImageResource(HardLevels.boxAvatars[this.activity.getUnlockedDarkSideLevel()]);
            imageView.setVisibility(View.VISIBLE);
            textView.setVisibility(View.GONE);
            // Box 7 has no next box.
            if (this.activity.selectedBox < 7) {
                this.nextBoxButton.setVisibility(View.VISIBLE);
            }
            new Handler().postDelayed(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    BoxRoundScreen.showAwardText(BoxRoundScreen.this);
                }
            }, i3);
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
        // Passing level 7 shows the finish message and uses entry 8 of the DarkSideData box
        // tables.
        if (this.activity.getUnlockedDarkSideLevel() > this.lastUnlockedBox && this.activity.getUnlockedDarkSideLevel() > 7) {
            this.lastUnlockedBox = this.activity.getUnlockedDarkSideLevel();
            StringBuilder a5 = StringBuilders.startWith(str);
            a5.append(str.length() > 0 ? "\n" : "");
            TextAppender.appendString(this.activity, R.string.result_finish, a5, "\n");
            a5.append(this.activity.getString(DarkSideData.boxNames[8]));
            str = a5.toString();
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
            }, i3);
            this.activity.getUnlockedDarkSideLevel();
            imageView.setImageResource(DarkSideData.boxAvatars[8]);
            imageView.setVisibility(View.VISIBLE);
            textView.setVisibility(View.GONE);
        }
        // The level index is zero-based, so it is shown plus one. The rate dialog comes only at
        // row-0 indices 3, 7 and 15, each with its own delay.
        if (this.activity.getMaxDarkSideLevelIndex(this.row) > this.lastUnlockedLevel) {
            this.lastUnlockedLevel = this.activity.getMaxDarkSideLevelIndex(this.row);
            StringBuilder a6 = StringBuilders.startWith(str);
            a6.append(str.length() > 0 ? "\n" : "");
            TextAppender.appendString(this.activity, R.string.result_unlocked_level, a6, " ");
            a6.append(this.lastUnlockedLevel + 1);
            str = a6.toString();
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
        // nextLongAdTime is compared with wall-clock milliseconds.
        if (this.dontShowAgain && this.activity.nextLongAdTime < Calendar.getInstance().getTimeInMillis()) {
            new Handler().postDelayed(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    BoxRoundScreen.this.setupAds();
                }
            }, 500L);
        }
        customTextView.setText(str);
        // The unlock line is shown only when some message was built.
        if (str.length() > 0) {
            customTextView.setVisibility(View.VISIBLE);
        }
        ((CustomButton) show2.findViewById(R.id.butOk)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                handler.removeMessages(0);
                if (BoxRoundScreen.this.activity.soundEnabled) {
                    BoxRoundScreen.this.activity.sfxPlayer.play(5, 1.0f, 1.0f);
                }
                show2.cancel();
            }
        });
        ((CustomButton) show2.findViewById(R.id.butShare)).setVisibility(View.GONE);
        this.tips = this.activity.getResources().getStringArray(R.array.tips);
        // R.array.tips must not be empty, because Random.nextInt throws on a bound of 0.
        textView.setText(this.tips[new Random().nextInt(this.tips.length)]);
        this.activity.showInterstitialAd();
        // This is set before onLevelFailed checks it for the next-box button, because showResults
        // runs earlier in that method.
        this.activity.zenCounter = this.activity.getUnlockedDarkSideLevel();
    }

    /**
     * This ends the level. It stops pending rounds, stores the best score and totals, grants skill
     * points, then shows results.
     */
    @Override // app.ui.LevelBoard
    public void onLevelFailed() {
        this.stage++;
        this.layoutButtons.setEnabled(false);
        // Removing these callbacks stops any queued round or fade from running after the level
        // ends.
        this.winHandler.removeCallbacks(this.winRunnable);
        this.uiHandler.removeCallbacks(this.fadeRunnable);
        if (this.score > this.bestScore) {
            this.bestScore = this.score;
        }
        // The stored total grows by every finished score, while the per-level row keeps only the
        // best score.
        this.stepCount = Ninja.getTotalDarkSide() + this.score;
        int i2 = this.row;
        int i3 = this.column;
        GameData databaseHolder = Ninja.gameData;
        ContentValues newValues = ContentValuesHelper.newValues(databaseHolder);
        newValues.put("box", Integer.valueOf(i2));
        newValues.put("level", Integer.valueOf(i3));
        newValues.put("points", Integer.valueOf(this.bestScore));
        // This updates the row for box and level if one exists, otherwise it inserts one.
        Cursor query = databaseHolder.database.query("dark_side", null, "box like '" + i2 + "' AND level like '" + i3 + "'", null, null, null, null);
        boolean z;
        // A failed count is treated as no row, so the score is inserted. The cursor is always
        // closed.
        try {
            z = query.getCount() > 0;
        } catch (Exception e) {
            z = false;
        } finally {
            query.close();
        }
        if (z) {
            databaseHolder.database.update("dark_side", newValues, "box like '" + i2 + "' AND level like '" + i3 + "'", null);
        } else {
            databaseHolder.database.insert("dark_side", null, newValues);
        }
        GameData databaseHolder2 = Ninja.gameData;
        ContentValues newValues2 = ContentValuesHelper.newValues(databaseHolder2);
        int rowCount = UpsertHelper.putAndCountRows(this.stepCount, newValues2, "totaldarkside", databaseHolder2, "totalscore");
        SQLiteDatabase sQLiteDatabase2 = databaseHolder2.database;
        if (rowCount > 0) {
            sQLiteDatabase2.update("totalscore", newValues2, null, null);
        } else {
            sQLiteDatabase2.insert("totalscore", null, newValues2);
        }
        Ninja.setTotalPoints(Ninja.getTotalDarkSide() + Ninja.getTotalZen() + Ninja.getTotalSurvival());
        // "unlockBox" holds the highest tier already paid. Each tier's cell bonus is granted once:
        // level 3 with a stored 2 gives 1500 and stores 3, and later calls give nothing.
        SharedPreferences sharedPreferences = this.activity.getSharedPreferences("boxPref", Context.MODE_PRIVATE);
        this.activity.trainCounter = sharedPreferences.getInt("unlockBox", 0);
        if (this.activity.getUnlockedLevel() == 1) {
            if (this.activity.trainCounter < 1) {
                this.totalCells = 200;
                SharedPreferences.Editor edit = this.activity.getSharedPreferences("boxPref", Context.MODE_PRIVATE).edit();
                edit.putInt("unlockBox", 1);
                edit.apply();
            }
        }
        if (this.activity.getUnlockedLevel() == 2) {
            if (this.activity.trainCounter < 2) {
                this.totalCells = 500;
                SharedPreferences.Editor edit2 = this.activity.getSharedPreferences("boxPref", Context.MODE_PRIVATE).edit();
                edit2.putInt("unlockBox", 2);
                edit2.apply();
            }
        }
        if (this.activity.getUnlockedLevel() == 3) {
            if (this.activity.trainCounter < 3) {
                this.totalCells = 1500;
                SharedPreferences.Editor edit3 = this.activity.getSharedPreferences("boxPref", Context.MODE_PRIVATE).edit();
                edit3.putInt("unlockBox", 3);
                edit3.apply();
            }
        }
        if (this.activity.getUnlockedLevel() == 4) {
            if (this.activity.trainCounter < 4) {
                this.totalCells = 3000;
                SharedPreferences.Editor edit4 = this.activity.getSharedPreferences("boxPref", Context.MODE_PRIVATE).edit();
                edit4.putInt("unlockBox", 4);
                edit4.apply();
            }
        }
        if (this.activity.getUnlockedLevel() == 5) {
            if (this.activity.trainCounter < 5) {
                this.totalCells = 4500;
                SharedPreferences.Editor edit5 = this.activity.getSharedPreferences("boxPref", Context.MODE_PRIVATE).edit();
                edit5.putInt("unlockBox", 5);
                edit5.apply();
            }
        }
        if (this.activity.getUnlockedLevel() == 6) {
            if (this.activity.trainCounter < 6) {
                this.totalCells = 6000;
                SharedPreferences.Editor edit6 = this.activity.getSharedPreferences("boxPref", Context.MODE_PRIVATE).edit();
                edit6.putInt("unlockBox", 6);
                edit6.apply();
            }
        }
        if (this.activity.getUnlockedLevel() == 7) {
            if (this.activity.trainCounter < 7) {
                this.totalCells = 8000;
                SharedPreferences.Editor edit7 = this.activity.getSharedPreferences("boxPref", Context.MODE_PRIVATE).edit();
                edit7.putInt("unlockBox", 7);
                edit7.apply();
            }
        }
        if (this.activity.getUnlockedLevel() > 7) {
            if (this.activity.trainCounter < 8) {
                this.totalCells = 10000;
                SharedPreferences.Editor edit8 = this.activity.getSharedPreferences("boxPref", Context.MODE_PRIVATE).edit();
                edit8.putInt("unlockBox", 8);
                edit8.apply();
            }
        }
        // The base bonus percent is 35 in master mode, 0 in zen mode and 5 otherwise.
        if (ActMain.masterMode) {
            this.maxLevel = 35;
        } else if (ActMain.masterMode || ActMain.zenMode) {
            this.maxLevel = 0;
        } else {
            this.maxLevel = 5;
        }
        // The unlock bonus is twice the unlocked level, up to 16 above level 7, and 0 below level
        // 1.
        if (this.activity.getUnlockedLevel() == 1) {
            this.pendingPoints = 2;
        }
        if (this.activity.getUnlockedLevel() == 2) {
            this.pendingPoints = 4;
        }
        if (this.activity.getUnlockedLevel() == 3) {
            this.pendingPoints = 6;
        }
        if (this.activity.getUnlockedLevel() == 4) {
            this.pendingPoints = 8;
        }
        if (this.activity.getUnlockedLevel() == 5) {
            this.pendingPoints = 10;
        }
        if (this.activity.getUnlockedLevel() == 6) {
            this.pendingPoints = 12;
        }
        if (this.activity.getUnlockedLevel() == 7) {
            this.pendingPoints = 14;
        }
        if (this.activity.getUnlockedLevel() > 7) {
            this.pendingPoints = 16;
        }
        if (this.activity.getUnlockedLevel() < 1) {
            this.pendingPoints = 0;
        }
        int i5 = 0;
        // The name_9 skill adds its bonus, truncated to an int.
        if (Ninja.getSkillBonus(this.activity.getString(R.string.name_9)) > 0.0f) {
            i5 = (int) Ninja.getSkillBonus(this.activity.getString(R.string.name_9));
        }
        this.comboCount = i5;
        this.bonusCount = this.maxLevel + this.pendingPoints + this.comboCount;
        int i7 = this.score + this.totalCells;
        // The award is the base plus bonusCount percent of it, rounded up. For example, a score of
        // 300 plus 200 gives 500, and a bonus of 5 + 6 + 0 = 11 adds ceil(55.0) = 55, for 555.
        this.maxCombo = i7 + ((int) Math.ceil((this.bonusCount * i7) / 100.0d));
        // Spendable and lifetime-earned skill points both grow by the same award.
        this.lastIndex = this.maxCombo + Ninja.getSkillPoints();
        this.extraLives = this.maxCombo + Ninja.getEarnedSkillPoints();
        Ninja.setSkillPoints(this.lastIndex);
        Ninja.setEarnedSkillPoints(this.extraLives);
        StringBuilder builder = new StringBuilder();
        TextAppender.appendString(this.activity, R.string.label_points, builder, " ");
        String s = builder.append(this.score).toString();
        StringBuilder builder1 = new StringBuilder();
        TextAppender.appendString(this.activity, R.string.label_record, builder1, " ");
        setScoreLabels(s, builder1.append(this.bestScore).toString());
        this.progressLevel.setProgress(0);
        this.pauseButton.setVisibility(View.GONE);
        // When busyState is 1, the board resets after 1500 ms instead of the results opening now.
        if (this.busyState == 1) {
            new Handler().postDelayed(new BoardResetRunnable(this), 1500L);
        } else {
            this.layoutRetryBack.setVisibility(View.VISIBLE);
            showResults();
        }
        // The next-level button is shown only if the next column is unlocked.
        if (this.column + 1 <= this.activity.getMaxDarkSideLevelIndex(this.row)) {
            this.nextLevelButton.setVisibility(View.VISIBLE);
        }
        if (this.activity.zenCounter > this.activity.selectedBox && this.activity.selectedBox < 7) {
            this.nextBoxButton.setVisibility(View.VISIBLE);
        }
    }
}
