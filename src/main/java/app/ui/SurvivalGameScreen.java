/*
 * Runs survival mode of the tile game: the start button runs a countdown, and then hideRound is
 * called repeatedly. Each call either lays out a pattern of tiles and schedules its timing,
 * advances to the next stage position, or ends the game. Progress is a (column, row) pair indexing
 * per-stage tables in ClassicLevels or HardLevels, chosen by ActMain.masterMode, and computeLevel
 * turns it into a level number. The inherited fields tapCount and roundAnswered decide which
 * branch hideRound takes. onGameOver stores the best score, best level and total coins in the
 * database, and onResultShown builds the result dialog.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.game.ninjafingers.app.ActMain;
import com.game.ninjafingers.app.CustomButton;
import com.game.ninjafingers.app.CustomTextView;
import com.game.ninjafingers.app.Ninja;
import com.game.ninjafingers.app.R;

import java.util.Calendar;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

public class SurvivalGameScreen extends GameScreen {

    /**
     * Best level reached: computeOffset loads it, hideRound only ever raises it, and onGameOver
     * writes it back.
     */
    public int savedLevel;
    public String[] tips;

    public SurvivalGameScreen(ActMain activity, GameScreenFragment screenViews) {
        super(activity, 0, 0, screenViews);

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity.soundEnabled) activity.sfxPlayer.play(5, 1.0f, 1.0f);
                if (activity.music) activity.theme.pause();
                startButton.setVisibility(View.GONE);

                // Each click gets its own handler and counter; the AtomicInteger lets the
                // anonymous runnable change a count it can only capture as final.
                final Handler handler = new Handler();
                final AtomicInteger seconds = new AtomicInteger(3);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hintView.setVisibility(View.VISIBLE);
                        hintView.setText(Integer.toString(seconds.get()));
                        // The runnable first runs after 100 ms, then every 400 ms, showing 3, 2, 1
                        // and 0. Because getAndDecrement returns the old value, the run that shows
                        // 0 fails the test and at once hides the hint, enables the tiles and
                        // starts play.
                        if (seconds.getAndDecrement() >= 1) {
                            handler.postDelayed(this, 400);
                        } else {
                            hintView.setVisibility(View.GONE);
                            gridLayout.setEnabled(true);
                            setTilesEnabled(true);
                            // hideRound checks tapCount first, so with tapCount 1, as
                            // onGameStarted sets it, this shows the first pattern; with tapCount 0
                            // the true flag makes it advance instead of ending the game.
                            roundAnswered = true;
                            hideRound();
                        }
                    }
                }, 100);
            }
        });
    }

    @Override
    public void sizeTopButtons() {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        // The cast truncates the scaled width before the integer division: 1080 px gives (int)(972
        // - 20) = 952, then 952 / 5 = 190, so the level view becomes 380 by 190.
        int buttonSide = (int) (screenWidth * 0.9 - 20) / 5;

        ViewGroup.LayoutParams params = levelView.getLayoutParams();
        params.width = buttonSide * 2;
        params.height = buttonSide;
        levelView.setLayoutParams(params);
        levelView.setGravity(Gravity.CENTER);
    }

    @Override
    public void showLevel(int level) {
        // Levels of 1000 or more show MAX instead of a number.
        if (level < 1000) {
            levelView.setText(Integer.toString(level));
        } else {
            levelView.setText("MAX");
        }
    }

    public final int computeLevel() {
        if (ActMain.masterMode) {
            // Levels are 1-based and run stage by stage: with stageSize 10, column 2 and row 3
            // give 2 * 10 + 3 + 1 = 24. Master mode reads ClassicLevels here, as hideRound does,
            // so level numbers follow the same tables that drive advancement.
            return column * ClassicLevels.stageSize + row + 1;
        } else {
            return column * HardLevels.stageSize + row + 1;
        }
    }

    @Override
    public void hideRound() {
        // Hit and miss counts restart on every call, including the recursive call after advancing.
        hitCount = 0;
        missCount = 0;
        Random random = new Random();

        // This is one roll in 0–999, compared with the name_7 skill bonus as a per-mille chance,
        // so a bonus of 150 gives 15%. The same skillRoll is tested again below, which means
        // autoTapTile is set exactly when it is later auto-clicked.
        skillRoll = (int) (Math.random() * 1000);
        if (tapCount > 0) {
            // bombIndexes must be non-empty after pickBombPositions, because Random.nextInt throws
            // for a bound of 0.
            pickBombPositions();
            int pick = new Random().nextInt(bombIndexes.size());

            if (Ninja.getSkillBonus(activity.getString(R.string.name_7)) > 0 && skillRoll < Ninja.getSkillBonus(activity.getString(R.string.name_7))) {
                autoTapTile = bombIndexes.get(pick);
            }

            // isSafeTile is tested before bombIndexes, so a tile that satisfies both shows the
            // bomb drawable; tiles that are neither get a random master drawable or the pin.
            for (int i = 0; i < tiles.length; i++) {
                if (isSafeTile(i)) {
                    tiles[i].setBackgroundResource(R.drawable.button_bomb);
                } else if (bombIndexes.contains(i)) {
                    tiles[i].setBackgroundResource(R.drawable.button_correct);
                } else if (ActMain.masterMode) {
                    tiles[i].setBackgroundResource(HardLevels.drawables[random.nextInt(HardLevels.drawables.length)]);
                } else {
                    tiles[i].setBackgroundResource(R.drawable.button_pin);
                }
                tiles[i].setEnabled(true);
                leftEffect.startBounce(activity, 1, tiles[i]);
            }

            long delay;
            if (ActMain.masterMode) {
                // With tapCount 1, as after onGameStarted and after each advance, the factor is 1,
                // so the delay is the current flashDuration raised to the stage minimum. Advancing
                // does not reload flashDurations, so 800 ms carried into a position whose minimum
                // is 1000 becomes 1000 and is kept for the next one.
                delay = (long) Math.max(flashDuration * ((tapCount != 1) ? ClassicLevels.timeFactors[column][row] : 1), ClassicLevels.minDelays[column][row]);
                flashDuration = delay;
            } else {
                delay = (long) Math.max(flashDuration * ((tapCount != 1) ? HardLevels.timeFactors[column][row] : 1), HardLevels.minDelays[column][row]);
                flashDuration = delay;
            }
            // Once decremented to 0, tapCount sends the next hideRound call to the advancing or
            // ending branch, depending on roundAnswered.
            tapCount--;
            uiHandler.postDelayed(uiRunnable, delay);
            startTime = SystemClock.uptimeMillis();
            // progressTicker is posted every 40 ms across the flash: a 900 ms flash posts it at 0,
            // 40, …, 880, 23 times in all.
            for (int n = 0; n < flashDuration; n += 40) {
                handler.postDelayed(progressTicker, n);
            }

            // roundAnswered is cleared while a pattern is shown. If nothing sets it true before
            // the next call, that call ends the game instead of advancing.
            roundAnswered = false;

            // A fresh roll, separate from skillRoll, lets the name_6 bonus mark the round answered
            // in advance on the same per-mille scale.
            if (Ninja.getSkillBonus(activity.getString(R.string.name_6)) > 0 && (int) (Math.random() * 1000) < Ninja.getSkillBonus(activity.getString(R.string.name_6))) {
                roundAnswered = true;
            }
            if (Ninja.getSkillBonus(activity.getString(R.string.name_7)) > 0 && skillRoll < Ninja.getSkillBonus(activity.getString(R.string.name_7))) {
                // The auto-tap runs both onTileClicked and the tile's own click listener, then
                // disables that tile so it takes no further clicks, and refreshes the points and
                // record labels.
                onTileClicked(autoTapTile);
                tiles[autoTapTile].callOnClick();
                tiles[autoTapTile].setEnabled(false);
                roundAnswered = true;
                StringBuilder pointsBuilder = new StringBuilder();
                TextAppender.appendString(activity, R.string.label_points, pointsBuilder, " ");
                String pointsText = pointsBuilder.append(score).toString();
                StringBuilder recordBuilder = new StringBuilder();
                TextAppender.appendString(activity, R.string.label_record, recordBuilder, " ");
                showScores(pointsText, recordBuilder.append(bestScore).toString());
            }

        } else if (roundAnswered) {

            // newRound stays 0 only at the last row of the last column; otherwise row moves on, or
            // wraps to 0 in the next column. With two stages of 5 rounds each, (0,4) becomes (1,0)
            // and (1,4) ends the game.
            int newRound = 0;
            if (ActMain.masterMode) {
                if (row >= ClassicLevels.roundsPerStage[column].length - 1) {
                    if (column < ClassicLevels.roundsPerStage.length - 1) {
                        newRound = 1;
                        column++;
                        row = 0;
                    }
                } else {
                    newRound = 1;
                    row++;
                }
            } else {
                if (row >= HardLevels.roundsPerStage[column].length - 1) {
                    if (column < HardLevels.roundsPerStage.length - 1) {
                        newRound = 1;
                        column++;
                        row = 0;
                    }
                } else {
                    newRound = 1;
                    row++;
                }
            }

            if (newRound != 1) {
                tapCount = 0;
                gridLayout.setEnabled(false);
                endRound();
                return;
            } else {
                // The level is computed after the move, so the label, the top progress bar and
                // savedLevel all reflect the new position; tapCount 1 then sends the recursive
                // hideRound into the pattern branch.
                int currentLevel = computeLevel();
                showLevel(currentLevel);
                progressBarTop.setProgress(currentLevel);
                if (currentLevel > savedLevel) {
                    savedLevel = currentLevel;
                }
                tapCount = 1;
                buildTiles();
                hideRound();
            }

        } else {
            // Reached when a pattern passed without roundAnswered being set: the game ends and the
            // grid stops taking input.
            tapCount = 0;
            gridLayout.setEnabled(false);
            endRound();
        }
    }

    @Override
    public void endRound() {
        super.endRound();
        menuButton.setVisibility(View.GONE);

        // With pendingDelay 1, column and row keep the reached position for 1.5 s before
        // resetting, so computeLevel read in that window gives the reached level rather than 1.
        if (pendingDelay == 1) {
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    column = 0;
                    row = 0;
                }
            }, 1500);
        } else {
            column = 0;
            row = 0;
        }
    }

    @Override
    public void onGameStarted() {
        // The bottom bar starts full, at 40 of 40.
        progressBarBottom.setMax(40);
        progressBarBottom.setProgress(40);
        if (ActMain.masterMode) {
            progressBarTop.setMax(ClassicLevels.maxProgress);
            progressBarTop.setProgress(0);
            tapCount = 1;
            // flashDuration is read from the table cell at the current column and row, so this
            // must run while they point at the starting position.
            this.flashDuration = ClassicLevels.flashDurations[column][row];
        } else {
            progressBarTop.setMax(HardLevels.maxProgress);
            progressBarTop.setProgress(0);
            tapCount = 1;
            this.flashDuration = HardLevels.flashDurations[column][row];
        }
    }

    @Override
    public int computeOffset() {
        // Besides returning the mode's saved survival points, this loads the best level into
        // savedLevel as a side effect.
        if (ActMain.masterMode) {
            savedLevel = Ninja.gameData.getBestMasterLevel();
        } else {
            savedLevel = Ninja.gameData.getBestClassicLevel();
        }

        int saved;
        if (ActMain.masterMode) {
            saved = Ninja.getSurvivalMasterPoints();
        } else {
            saved = Ninja.getSurvivalPoints();
        }
        return saved;
    }

    @Override
    public void onGameOver() {
        // each value updates the single row of its table, or inserts it when the table is still empty
        if (ActMain.masterMode) {
            GameData gameData = Ninja.gameData;
            ContentValues values = ContentValuesHelper.newValues(gameData);
            int existing = UpsertHelper.putAndCountRows(bestScore, values, "points_master", gameData, "survival");
            SQLiteDatabase db = gameData.database;
            if (existing > 0) {
                // An update with a null where clause changes every row of the table.
                db.update("survival", values, null, null);
            } else {
                db.insert("survival", null, values);
            }
            GameData levelData = Ninja.gameData;
            ContentValues levelValues = ContentValuesHelper.newValues(levelData);
            int levelExisting = UpsertHelper.putAndCountRows(this.savedLevel, levelValues, "level_master", levelData, "survival");
            SQLiteDatabase levelDb = levelData.database;
            if (levelExisting > 0) {
                levelDb.update("survival", levelValues, null, null);
            } else {
                levelDb.insert("survival", null, levelValues);
            }
        } else {
            // The same two writes as in master mode, into the points and level columns instead of
            // their _master forms.
            GameData gameData = Ninja.gameData;
            ContentValues values = ContentValuesHelper.newValues(gameData);
            int existing = UpsertHelper.putAndCountRows(bestScore, values, "points", gameData, "survival");
            SQLiteDatabase db = gameData.database;
            if (existing > 0) {
                db.update("survival", values, null, null);
            } else {
                db.insert("survival", null, values);
            }
            GameData levelData = Ninja.gameData;
            ContentValues levelValues = ContentValuesHelper.newValues(levelData);
            int levelExisting = UpsertHelper.putAndCountRows(this.savedLevel, levelValues, "level", levelData, "survival");
            SQLiteDatabase levelDb = levelData.database;
            if (levelExisting > 0) {
                levelDb.update("survival", levelValues, null, null);
            } else {
                levelDb.insert("survival", null, levelValues);
            }
        }
        GameData totalData = Ninja.gameData;
        ContentValues totalValues = ContentValuesHelper.newValues(totalData);
        // coinsTotal goes to the totalscore table in both modes.
        int totalExisting = UpsertHelper.putAndCountRows(this.coinsTotal, totalValues, "totalsurv", totalData, "totalscore");
        SQLiteDatabase totalDb = totalData.database;
        if (totalExisting > 0) {
            totalDb.update("totalscore", totalValues, null, null);
        } else {
            totalDb.insert("totalscore", null, totalValues);
        }
    }

    @Override
    public void onResultShown() {
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        // Showing first lets the custom layout replace the built-in alert content instead of being
        // overwritten when the dialog is created; every findViewById below relies on that layout.
        dialog.show();
        dialog.setContentView(R.layout.dialog_input);
        // Clearing these flags lets the dialog window take focus and input-method focus, and the
        // soft input mode asks for the keyboard to appear with it.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        LinearLayout scoreLayout = (LinearLayout) dialog.findViewById(R.id.stars);
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        LinearLayout requirementLayout = (LinearLayout) dialog.findViewById(R.id.reqStars);
        requirementLayout.setLayoutParams(labelParams);
        requirementLayout.setGravity(Gravity.CENTER);
        requirementLayout.setBackgroundResource(R.drawable.desk);
        requirementLayout.setVisibility(View.VISIBLE);

        // The level label reads computeLevel now, so it shows the reached level only while
        // endRound has not yet reset column and row.
        final CustomTextView requirementView = new CustomTextView(activity, activity.getString(R.string.label_level) + " " + computeLevel(), 18, 4, labelParams);
        requirementView.setSingleLine(false);
        requirementLayout.addView(requirementView);

        scoreLayout.setLayoutParams(labelParams);
        scoreLayout.setGravity(Gravity.CENTER);
        scoreLayout.setBackgroundResource(R.drawable.desk);
        scoreLayout.setVisibility(View.VISIBLE);

        final CustomTextView scoreText = new CustomTextView(activity, StringBuilders.startWith("").append(score).toString(), 44, 4, labelParams);
        scoreText.setSingleLine(false);
        scoreLayout.addView(scoreText);

        if (activity.soundEnabled) activity.sfxPlayer.play(18, 1.0f, 1.0f);

        final Button skillButton = (Button) dialog.findViewById(R.id.skillsButton);
        // The skills button stays hidden until the one-second runnable below reveals it along with
        // the points summary.
        skillButton.setVisibility(View.GONE);
        updateButtonBackground(skillButton);

        skillButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity.soundEnabled) activity.sfxPlayer.play(13, 1.0f, 1.0f);
                // Both dialog buttons cancel the dialog and save the score online. This one then
                // replaces the container with the skills screen and adds it to the back stack, so
                // Back pops it.
                dialog.cancel();
                saveScoreOnline();
                SkillsFragment skillsFragment = new SkillsFragment();
                androidx.fragment.app.FragmentManager fragmentManager = activity.getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.container, skillsFragment);
                fragmentTransaction.addToBackStack("ZEN");
                fragmentTransaction.commit();
            }
        });

        statusText = (TextView) dialog.findViewById(R.id.tv_awards);
        statusText.setVisibility(View.GONE);

        recordText = (TextView) dialog.findViewById(R.id.tv_skill_pt);
        timerText = (TextView) dialog.findViewById(R.id.tv_skill_bonus);

        // roundPoints and totalBonus are read when this runs, one second later, not when it is
        // posted; the bonus line appears only once some level is unlocked.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (activity.soundEnabled) activity.sfxPlayer.play(17, 1.0f, 1.0f);
                recordText.setText(activity.getString(R.string.zdobyles) + roundPoints + activity.getString(R.string.points2));
                if (activity.getUnlockedLevel() > 0) {
                    timerText.setVisibility(View.VISIBLE);
                    timerText.setText(StringBuilders.startWith("(")
                            .append(activity.getString(R.string.include_bonus))
                            .append(totalBonus).append("%)").toString());
                } else {
                    timerText.setVisibility(View.GONE);
                }
                CustomTextView txtTotalNinjaScore = (CustomTextView) dialog.findViewById(R.id.totalNinjaScoreTxt);
                txtTotalNinjaScore.setText(activity.getString(R.string.total_skill_points) + Ninja.getSkillPoints());
                skillButton.setVisibility(View.VISIBLE);
            }
        }, 1000);
        final TextView tipView = (TextView) dialog.findViewById(R.id.tip);
        final CustomTextView unlockedView = (CustomTextView) dialog.findViewById(R.id.unlocked);
        // The not-clicked message appears only when the round ended with roundAnswered false, and
        // only if the string is not empty.
        if (!roundAnswered) {
            String lockMsg = activity.getString(R.string.result_not_clicked);
            unlockedView.setText(lockMsg);
            if (lockMsg.length() > 0) {
                unlockedView.setVisibility(View.VISIBLE);
            }
        }

        final ImageView recordImage = (ImageView) dialog.findViewById(R.id.record);
        final TextView recordLabel = (TextView) dialog.findViewById(R.id.txtrecord);

        final SharedPreferences pref = activity.getSharedPreferences("mypref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        pref.getBoolean("dontshow", false);
        // pendingBox takes the stored counter, falling back to pendingLevel when none is saved.
        activity.pendingBox = pref.getInt("counter", activity.pendingLevel);

        // Ads load 500 ms later only once the current time has passed nextLongAdTime.
        if (activity.nextLongAdTime < Calendar.getInstance().getTimeInMillis()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadAds();
                }
            }, 500);
        }

        // A record is either reaching at least the saved best level or scoring at least the best
        // score; with >= a tie also counts.
        if (computeLevel() >= savedLevel || score >= bestScore) {
            // The counter is incremented and stored under counter; pendingLevel then comes from
            // savedCounter, falling back to the new counter value.
            int counter = activity.pendingBox + 1;
            activity.pendingBox = counter;
            activity.pendingLevel = counter;
            editor.putInt("counter", counter).apply();
            activity.pendingLevel = pref.getInt("savedCounter", activity.pendingBox);

            Handler soundHandler = new Handler();

            soundHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (activity.soundEnabled) {
                        activity.sfxPlayer.play(21, 1.0f, 1.0f);
                        activity.sfxPlayer.play(20, 1.0f, 1.0f);
                    }
                }
            }, 500);

            // Fading from 1 to 0 in 500 ms and reversing forever makes the record image blink
            // through a full cycle every second.
            Animation anim = new AlphaAnimation(1.0f, 0.0f);
            anim.setDuration(500);
            anim.setInterpolator(new LinearInterpolator());
            anim.setRepeatCount(Animation.INFINITE);
            anim.setRepeatMode(Animation.REVERSE);
            recordImage.setVisibility(View.VISIBLE);
            recordImage.startAnimation(anim);
            // On a record the tip and the not-clicked message are hidden, leaving the record label
            // in their place.
            tipView.setVisibility(View.GONE);
            recordLabel.setText(activity.getString(R.string.new_record));
            recordLabel.setVisibility(View.VISIBLE);
            unlockedView.setVisibility(View.GONE);

            Handler handler = new Handler();
            // A saved level of 50 or more posts another ad load after 500 ms.
            if (savedLevel >= 50) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadAds();
                    }
                }, 500);
            }
        }

        CustomButton share = (CustomButton) dialog.findViewById(R.id.butShare);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity.soundEnabled) activity.sfxPlayer.play(13, 1.0f, 1.0f);

                StringBuilder builder = new StringBuilder();
                TextAppender.appendString(activity, R.string.result, builder, "\n");
                // The shared text combines the result string, the score and level labels as
                // displayed, and a store link built from the package id.
                String linkToShare = builder.append(scoreText.getText()).append("\n").append(requirementView.getText())
                        .append("\nhttps://play.google.com/store/apps/details?id=").append("com.game.ninjafingers.app")
                        .append("\n\n").toString();
                final String subject = activity.getString(R.string.subject1);
                final String title = activity.getString(R.string.shareVia);

                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                sendIntent.putExtra(Intent.EXTRA_TEXT, linkToShare);
                activity.startActivity(Intent.createChooser(sendIntent, title));

            }
        });

        tips = activity.getResources().getStringArray(R.array.tips);
        // The tips array must be non-empty, since nextInt throws for a bound of 0.
        int tipIndex = new Random().nextInt(tips.length);
        tipView.setText(tips[tipIndex]);

        // The interstitial is requested at once, while the delayed summary, sounds and ad loads
        // are still pending.
        activity.showInterstitialAd();

        CustomButton okButton = (CustomButton) dialog.findViewById(R.id.butOk);
        okButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (activity.soundEnabled) activity.sfxPlayer.play(19, 1.0f, 1.0f);

                dialog.cancel();
                saveScoreOnline();
            }
        });
    }
}
