/*
 * Runs the timed tile rounds of one box and level, reads each per-level value from the HardLevels
 * tables by [column][row], saves scores to the database and builds the result dialog with stars
 * and unlock messages. The start button counts down and then calls hideRound, which sets up each
 * flash and calls endRound once the taps run out or a flash is left unanswered. roundAnswered,
 * tapCount, flashDuration, skillRoll and autoTapTile carry state from one flash to the next.
 * Unlock snapshots are taken when the countdown ends and compared in onResultShown, which then
 * stores shownUnlockedLevel for endRound's next-box check.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.game.ninjafingers.app.ActMain;
import com.game.ninjafingers.app.CustomButton;
import com.game.ninjafingers.app.CustomTextView;
import com.game.ninjafingers.app.Ninja;
import com.game.ninjafingers.app.R;

import java.util.Calendar;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Level-play screen. It wires the next, next-box and start buttons and runs rounds from the
 * HardLevels tables. Throughout, column is the box index and row is the level index, matching the
 * "box" and "level" columns that onGameOver writes.
 */
public class LevelScreen extends  GameScreen {
	/**
	 * Box unlock count captured when the countdown ends. onResultShown raises it whenever it
	 * reports a new box or the finish, so the same unlock is not announced twice.
	 */
	public int maxUnlockedBox = 0;
	/**
	 * Highest level index unlocked in the current box. It is captured at countdown end and raised
	 * by onResultShown when that method reports a new level.
	 */
	public int maxUnlockedLevel = 0;
	/**
	 * Filled from R.array.tips in onResultShown. One entry is picked at random for the dialog's
	 * tip line.
	 */
	public String[] tips;
	/**
	 * Reread from the "dontshow" key in "mypref" on each result. When set, the rate dialogs are
	 * skipped and ads may load in their place.
	 */
	public boolean dontShowTips = false;
	public CustomButton nextButton;//advances to the next level
	public CustomButton boxNextButton;//opens the level list of the next box

	/**
	 * The constructor only wires click listeners. Tiles, views and the rounds themselves are set
	 * up later, by those listeners and the GameScreen calls they make.
	 */
	public LevelScreen(ActMain act, int boxIndex, int level, GameScreenFragment fragment) {
		super(act, boxIndex, level, fragment);
		
		// Created on the constructing thread. The next-box listener posts its work through it.
		final Handler handler = new Handler();
		final ActMain activity = act;
		
		nextButton = fragment.nextButton;
		nextButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if(activity.soundEnabled) {
					activity.sfxPlayer.play(6, 1, 1);
				}
				// The level index is advanced before buildTiles and initViews, so both read the
				// HardLevels entries of the new level.
				row++;
				// Rebuilding the tiles and views resets the screen for the new level and shows the
				// start button again, so play resumes only after another countdown.
				buildTiles();
	    	resultLayout.setVisibility(View.GONE);
				progressBarTop.setVisibility(View.VISIBLE);
				initViews();
				startButton.setVisibility(View.VISIBLE);
				// The lesson flag is read again from "checkBoxZen2" on every click. The lesson
				// dialog appears only on box 0, level index 9, while "dontshowZen2" is false.
				SharedPreferences prefs = activity.getSharedPreferences("checkBoxZen2",Context.MODE_PRIVATE);
				activity.zen2LessonHidden = prefs.getBoolean("dontshowZen2", false);
				if(column == 0 && row == 9 && activity.zen2LessonHidden == false) {
					DialogHelper.showLessonDialog(activity);
				}
			}
		});
		
		boxNextButton = fragment.nextLevelButton;
		boxNextButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if(activity.soundEnabled) {
					activity.sfxPlayer.play(6, 1, 1);
				}
				// A zero delay still defers the switch until the current click has been handled,
				// on the same thread.
				handler.postDelayed(new Runnable() {
					
					@Override
					public void run() {
						// selectedBox moves to the next box before the level list fragment is
						// created. The transaction goes on the back stack, so Back returns here,
						// and this screen's tiles are then rebuilt for its current column and row.
						activity.selectedBox++;
			    	activity.mLevelListFragment = new LevelListFragment();
						FragmentManager manager = activity.getSupportFragmentManager();
						FragmentTransaction transaction = manager.beginTransaction();
						transaction.replace(R.id.container, activity.mLevelListFragment);
						transaction.addToBackStack(null);
						transaction.commit();
						buildTiles();
						resultLayout.setVisibility(View.GONE);
						progressBarTop.setVisibility(View.VISIBLE);
						initViews();
						startButton.setVisibility(View.VISIBLE);
					}
				}, 0);
			}
		});
		
    // Start button: it records the arrow hint as seen, pauses the music and hides all three
    // buttons so none can be pressed mid-countdown. It then counts down before the first flash.
    View.OnClickListener clickListener = new View.OnClickListener() {
      public void onClick(View v)
      {
        if (activity.soundEnabled)
        {
          activity.sfxPlayer.play(5, 1, 1);
        }
        // While arrowHintShown is 0, each press stores 1 under "arrow". arrowHintShown itself is
        // not changed here.
        if (activity.arrowHintShown == 0)
        {
          SharedPreferences arrowPref = activity.getSharedPreferences("arrowPref", Context.MODE_PRIVATE);
          SharedPreferences.Editor editor = arrowPref.edit();
          editor.putInt("arrow", 1);
          editor.apply();
        }
        imageView.setVisibility(View.GONE);
        
        if (activity.music)
        {
          activity.theme.pause();
        }
        startButton.setVisibility(View.GONE);
        nextButton.setVisibility(View.GONE);
        boxNextButton.setVisibility(View.GONE);

        // counter starts at 3; each tick shows the value and then decrements it. Trace: ticks at
        // 100, 600, 1100 and 1600 ms show 3, 2, 1 and 0. On the 0 tick getAndDecrement returns 0,
        // so the hint is hidden at once and play begins about 1.6 s after the click.
        final Handler countdownHandler = new Handler();
        final AtomicInteger counter = new AtomicInteger(3);

        countdownHandler.postDelayed(new Runnable()
        {
          @Override
          public void run()
          {
            hintView.setVisibility(View.VISIBLE);
            hintView.setText(Integer.toString(counter.get()));

            if (counter.getAndDecrement() >= 1)
            {
              countdownHandler.postDelayed(this, 500);
            }
            else
            {
              hintView.setVisibility(View.GONE);
              // roundAnswered is set to true before hideRound so that the first flash passes
              // hideRound's tapCount/roundAnswered check.
              gridLayout.setEnabled(true);
              setTilesEnabled(true);
              roundAnswered = true;
              hideRound();

              // These unlock values are snapshots taken before play. onResultShown compares
              // against them to announce only newly unlocked boxes and levels.
              maxUnlockedBox = activity.getUnlockedLevel();
              maxUnlockedLevel = activity.getMaxLevelIndex(column);

              countdownHandler.removeMessages(0);
            }
          }
        }, 100);
      }
    };

    startButton.setOnClickListener(clickListener);
	}

	@Override
	public void onGameStarted() {
    // The bottom bar is reset to a full 40 each game. The top bar starts at the level's tap count,
    // and hideRound lowers it as taps are used.
    progressBarBottom.setMax(40);
    progressBarBottom.setProgress(40);

    progressBarTop.setMax(HardLevels.tapCounts[column][row]);
    tapCount = HardLevels.tapCounts[column][row];
    progressBarTop.setProgress(tapCount);
    // flashBonusMillis holds the skill bonus from clearHighlight and is added in milliseconds. For
    // example, buttonScale 1.0, base 800 and bonus 100 give 900.
    if(flashBonusMillis > 0)
    	flashDuration = (long) (activity.buttonScale * HardLevels.baseFlashDurations[column][row] + flashBonusMillis);
    else
    	flashDuration = (long) (activity.buttonScale * HardLevels.baseFlashDurations[column][row]);
  }
	
	@Override
	public int computeOffset() {
		// Delegates to Ninja with this screen's box and level indexes.
		return Ninja.getScorePoints(column, row);
	}

	@Override
	public void onGameOver() {
    // Saves bestScore, not the current score, as the level's points. A row matching this box and
    // level is updated, otherwise one is inserted, so each pair keeps a single row. If getCount
    // throws, found stays false and an insert follows.
    int boxId = column;
    int levelId = row;
    int points = bestScore;
    GameData gameData = Ninja.gameData;

    ContentValues values = ContentValuesHelper.newValues(gameData);
    values.put("box", boxId);
    values.put("level", levelId);
    values.put("points", points);

    final String condition = "box like '" + boxId + "' AND " + "level" + " like '" + levelId + "'";

    // The cursor is used only for its count and is closed in finally whether or not getCount
    // throws.
    Cursor result = gameData.database.query("score", null, condition, null, null, null, null);

    boolean found = false;
    try {
        if (result.getCount() > 0) {
            found = true;
        }
    } catch (Exception ignored) {
    } finally {
        result.close();
    }

    if (found) {
        gameData.database.update("score", values, condition, null);
    } else {
        gameData.database.insert("score", null, values);
    }

    // gemsTotal is written to totalzen. An update with no where clause touches every row, so a
    // count of 0 means the table is empty and the else branch inserts the first row.
    GameData holder = Ninja.gameData;
    int zen = gemsTotal;

    ContentValues totalValues = ContentValuesHelper.newValues(holder);
    totalValues.put("totalzen", zen);

    int rows = holder.database
            .update("totalscore", totalValues, null, null);

    if (rows > 0) {
        holder.database
                .update("totalscore", totalValues, null, null);
    } else {
        holder.database
                .insert("totalscore", null, totalValues);
    }
	}

	@Override
	public void clearHighlight() {
    // Stored here and read by onGameStarted when it computes flashDuration. A bonus of 0 leaves
    // the flash at its scaled base value.
    flashBonusMillis = (long) Ninja.getSkillBonus(activity.getString(R.string.name_2));
  }

	@Override
	public void hideRound() {
	    // Hit and miss counts restart with each flash.
	    hitCount = 0;
	    missCount = 0;
	    Random random = new Random();
	    // The skill bonus works as a chance out of 1000: a random 0–999 below it marks the round
	    // answered. For example, a bonus of 50 succeeds on 50 of 1000 rolls, or 5%, and lets play
	    // continue after an unanswered flash.
	    if (Ninja.getSkillBonus(activity.getString(R.string.name_6)) > 0 && ((int)(Math.random() * 1000)) < Ninja.getSkillBonus(activity.getString(R.string.name_6)))
      {
        roundAnswered = true;
      }
	    
	    // In box indexes 0 and 1 roundAnswered is always forced true, so the game there runs until
	    // tapCount reaches 0.
	    if(column == 0 || column == 1)
	  	roundAnswered = true;
	    

	    // A single roll is kept in skillRoll so that the three name_7 checks in this call all agree.
	    skillRoll = (int) (Math.random() * 1000);
      if (Ninja.getSkillBonus(activity.getString(R.string.name_7)) > 0 && skillRoll < Ninja.getSkillBonus(activity.getString(R.string.name_7)))
      {
	      // autoTapTile here still holds the tile chosen in the previous round; it is reassigned only
	      // further down.
	      tiles[autoTapTile].setEnabled(false);
	      roundAnswered = true;
      }
	    
	    // Play continues only while taps remain and the previous flash was answered, or treated as
	    // answered above. Otherwise endRound finishes the game.
	    if(tapCount > 0 && roundAnswered == true) {
        
        progressBarTop.setProgress(tapCount);
        // pickBombPositions fills bombIndexes for this flash. A random entry of it becomes
        // autoTapTile when the name_7 roll succeeds; zenPosition is drawn either way.
        pickBombPositions();
        
        int zenPosition = new Random().nextInt(bombIndexes.size());
        if (Ninja.getSkillBonus(activity.getString(R.string.name_7)) > 0 && skillRoll < Ninja.getSkillBonus(activity.getString(R.string.name_7)))
          autoTapTile = bombIndexes.get(zenPosition);
        
        // Each tile gets one of three looks. Tiles where isSafeTile holds get button_bomb and
        // bounce. Other tiles in bombIndexes get button_correct and bounce. All the rest get a
        // random HardLevels background and spin. Every tile is then cleared of text and enabled.
        for (int i = 0; i < tiles.length; ++i)
        {
          if (isSafeTile(i))
          {
            leftEffect.startBounce(activity, 1, tiles[i]);
              tiles[i].setBackgroundResource(R.drawable.button_bomb);
          }
          else
          {
            if (!bombIndexes.contains(i))
            {
              tiles[i].setBackgroundResource(HardLevels.tileBackgrounds[random.nextInt(HardLevels.tileBackgrounds.length)]);
              leftEffect.startSpin(activity, tiles[i]);
            }
            else
            {
              leftEffect.startBounce(activity, 1, tiles[i]);
              tiles[i].setBackgroundResource(R.drawable.button_correct);
            }
          }
            
          tiles[i].setText("");
          tiles[i].setEnabled(true);
            
        }
        
        // the first flash of a level keeps its duration, later ones are scaled down to the minimum
        flashDuration = (long) Math.max(
                (HardLevels.tapCounts[column][row] == tapCount ? 1.0 : HardLevels.speedFactors[column][row]) * flashDuration,
                HardLevels.minFlashDurations[column][row]);
        // Worked numbers for the scaling above: with flashDuration 900, speed factor 0.9 and
        // minimum 500, the second flash lasts 810 ms and the third 729, until 500 holds. tapCount
        // is lowered after that comparison, so the first-flash test sees the full count.
        tapCount -= 1;
        
        // uiRunnable fires when the flash time runs out. startTime records the flash's start in
        // uptime milliseconds.
        uiHandler.postDelayed(uiRunnable, flashDuration);
        startTime = SystemClock.uptimeMillis();
        
        // progressTicker is posted every 40 ms across the flash. For 810 ms that is 21 posts, at
        // 0, 40, …, 800.
        for (int a = 0; a < flashDuration; a += 40) 
        	{
        	handler.postDelayed(progressTicker, (long) a);
        	}

  		// Cleared so that this flash must be answered again. The name_7 branch below taps
  		// autoTapTile itself and sets the flag back to true.
  		roundAnswered = false;
 	    if (Ninja.getSkillBonus(activity.getString(R.string.name_7)) > 0 && skillRoll < Ninja.getSkillBonus(activity.getString(R.string.name_7)))
      {
 			// Both onTileClicked and the tile's own click listener run for the chosen tile, and
 			// the shown scores are refreshed right after.
 			onTileClicked(autoTapTile);
 			tiles[autoTapTile].callOnClick();
 			tiles[autoTapTile].setEnabled(false);
 			roundAnswered = true;
 			showScores(activity.getString(R.string.label_points) + " " + Integer.toString(score), activity.getString(R.string.label_record) + " " + Integer.toString(bestScore));
      }
		}   
		else {
			endRound();
		}
	}
	
	@Override
	public void endRound() {
    super.endRound();

    // The next button appears only when activity.isLevelUnlocked reports the following level index
    // as unlocked.
    if (activity.isLevelUnlocked(row + 1))
    {
       nextButton.setVisibility(View.VISIBLE);
    }
    
    // shownUnlockedLevel is the unlocked level stored at the end of onResultShown. Box 7 never offers a
    // next box.
    if (activity.shownUnlockedLevel > activity.selectedBox && activity.selectedBox < 7)
    {
      boxNextButton.setVisibility(View.VISIBLE);
    }
	}

	@Override
	public void onResultShown() { 
		// Every delayed chime, points reveal and sound stop below goes through this handler. Both
		// dialog buttons clear it with removeMessages(0).
		final Handler handler = new Handler();
		
		// setContentView comes after show() because AlertDialog installs its own layout when first
		// shown. Clearing FLAG_NOT_FOCUSABLE and FLAG_ALT_FOCUSABLE_IM lets the window take focus
		// and show the soft keyboard.
		final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.show();
        dialog.setContentView(R.layout.dialog_input);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        
    LinearLayout starsLayout = (LinearLayout) dialog.findViewById(R.id.stars);
    starsLayout.setLayoutParams(params);
    starsLayout.setBackgroundResource(R.drawable.deska1);
    starsLayout.setVisibility(View.VISIBLE);
    // The score row: the level score followed by three stars.
    int levelScore = score;

    LinearLayout layout1 = new LinearLayout(activity);
    layout1.setOrientation(LinearLayout.HORIZONTAL);
    layout1.setLayoutParams(params);
    layout1.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

    LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    CustomTextView scoreView = new CustomTextView(activity , Integer.toString(levelScore), 32, 0,
        contentParams);
    layout1.addView(scoreView);

    AnimationHelper animationHelper = AnimationHelper.instance;
    contentParams.weight = 1.0f;
    // Stars come from getStarCount. For example, with scaled thresholds 100, 200 and 300 at
    // indexes 1 to 3, a score of 250 gives 2.
    int stars = getStarCount(column, row, levelScore);

    ImageView[] starViews = new ImageView[3];
    contentParams.weight = 1;
    // Each star starts as star_full. Unearned stars get the dimming filter; earned stars start
    // dimmed and carry a TransitionDrawable from dimmed to full. mutate() keeps the filter from
    // reaching other users of the same drawable.
    for (int i = 0; i < 3; ++i) {
        starViews[i] = new ImageView(activity);
        starViews[i].setLayoutParams(contentParams);
        starViews[i].setPadding(i == 0 ? 3 : 0, 0, i == 2 ? 3 : 0, 4);
        starViews[i].setImageResource(R.drawable.star_full);
        if (stars <= i) {
            Drawable drawable = starViews[i].getDrawable().mutate();
            drawable.setColorFilter(1996488704, PorterDuff.Mode.MULTIPLY);
            starViews[i].setImageDrawable(drawable);
        } else {
            Drawable dimmedDrawable = starViews[i].getDrawable().mutate();
            dimmedDrawable.setColorFilter(1996488704, PorterDuff.Mode.MULTIPLY);
            // A separate, unfiltered star_full drawable serves as the transition's end state.
            Drawable fullDrawable = starViews[i].getResources().getDrawable(R.drawable.star_full);
            fullDrawable.setColorFilter(null);

            starViews[i].setImageDrawable(dimmedDrawable);

            TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[] {
                    dimmedDrawable, fullDrawable
            });
            // The first star turns at once; the others stay dimmed until their runnable below.
            if (i == 0) {
                starViews[0].setImageDrawable(transitionDrawable);
                transitionDrawable.startTransition(200);
            }

            Handler starHandler = new Handler();
            // Star animations run at 0, 600 and 1200 ms, the same delays as the chimes posted
            // below. Change them together. Each earned star posts its own, with its own drawable.
            if (i == 0)
                starHandler.postDelayed(new StarTransitionRunnable(this, animationHelper, starViews), 0);
            if (i == 1)
                starHandler.postDelayed(
                        new TransitionRunnable(this, starViews, transitionDrawable,
                                animationHelper), 600);
            if (i == 2)
                starHandler.postDelayed(
                        new ZenThirdStarRunnable(this, starViews, transitionDrawable,
                                animationHelper, starHandler), 1200);

        }
        layout1.addView(starViews[i]);
    }
    starsLayout.addView(layout1);

    LinearLayout reqStarsLayout = (LinearLayout) dialog.findViewById(R.id.reqStars);
    reqStarsLayout.setLayoutParams(params);
    reqStarsLayout.setBackgroundResource(R.drawable.desk);
    reqStarsLayout.setVisibility(View.VISIBLE);

    contentParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);

    // The legend has one row per star count, showing the scaled score that count needs. It uses
    // the same formula as getStarCount, so it matches the stars earned.
    LinearLayout oneStarLayout = createStarRow(contentParams, getScaledStarValue(1));
    reqStarsLayout.addView(oneStarLayout);

    LinearLayout twoStarsLayout = createStarRow(contentParams, getScaledStarValue(2));
    reqStarsLayout.addView(twoStarsLayout);

    LinearLayout threeStarsLayout = createStarRow(contentParams, getScaledStarValue(3));
    reqStarsLayout.addView(threeStarsLayout);

    // Computed from the same score as stars above, so the two values are equal.
    int earnedStars = getStarCount(column, row, this.score);

    // Sound 18 plays for zero stars and for one or more alike, so it plays whenever sound is on.
    if ((earnedStars == 0) & activity.soundEnabled)
    {
      activity.sfxPlayer.play(18, 1, 1);
    }
    else if (activity.soundEnabled && earnedStars >= 1)
    {
      activity.sfxPlayer.play(18, 1, 1);
    }

    
    // One runnable is reused. A chime is posted for each earned star, at 0, 600 and 1200 ms.
    final Runnable audioRunnable = new Runnable()
		{
			@Override
			public void run()
			{
        activity.sfxPlayer.play(16, 1, 1.2f);
			}
		};
		
		if (activity.soundEnabled && earnedStars >= 1)
	    {
			handler.postDelayed(audioRunnable, 0);  
	    }
		
		if (activity.soundEnabled && earnedStars >= 2)
	    {
	      handler.postDelayed(audioRunnable, 600);  
	    }
		
		if (activity.soundEnabled && earnedStars == 3)
        {
          handler.postDelayed(audioRunnable, 1200);  
        }
    
    // The button stays hidden until the delayed points runnable shows it, so the player can leave
    // only after the totals appear.
    final Button okButton = (Button) dialog.findViewById(R.id.skillsButton);
    okButton.setVisibility(View.GONE);
    updateButtonBackground(okButton);
    okButton.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v)
      {
        // cancels everything still posted to the dialog's handler
        handler.removeMessages(0);
        if (activity.soundEnabled)
          activity.sfxPlayer.play(13, 1, 1);
        dialog.cancel();
        
        // This screen is popped off the back stack before the score is submitted and
        // SkillsFragment replaces the container.
        activity.getSupportFragmentManager().popBackStack(); 
        submitScoreOnline();
        SkillsFragment skillsFragment = new SkillsFragment();
        FragmentManager manager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.container, skillsFragment);
        transaction.addToBackStack(null);
        transaction.commit();
      }
    });
    
    // Points appear after the last star chime: 2000 ms for three stars, 1500 for two, 1000 for one
    // or none.
    final int pointsDelay = (earnedStars == 3) ? 2000 :
            ((earnedStars == 2) ? 1500 : 1000);
    statusText = (TextView) dialog.findViewById(R.id.tv_awards);
    statusText.setVisibility(View.GONE);
    recordText = (TextView) dialog.findViewById(R.id.tv_skill_pt);
    timerText = (TextView) dialog.findViewById(R.id.tv_skill_bonus);

    handler.postDelayed(new Runnable() {
        @SuppressLint("SetTextI18n")
        @Override
        public void run()
        {
          if (activity.soundEnabled)
            activity.sfxPlayer.play(17, 1, 1);

          recordText.setText(
                  activity.getString(R.string.zdobyles) + roundPoints +
                          activity.getString(R.string.points2));
          // The bonus line is shown only once at least one box is unlocked. Otherwise both it and
          // the award line stay hidden.
          if (activity.getUnlockedLevel() > 0)
          {
            timerText.setVisibility(View.VISIBLE);
            timerText.setText("(" + activity.getString(R.string.include_bonus) + totalBonus + "%)");
          }
          else
          {
            timerText.setVisibility(View.GONE);
            statusText.setVisibility(View.GONE);
          }

          CustomTextView scoreView = (CustomTextView) dialog.findViewById(R.id.totalNinjaScoreTxt);
          scoreView.setText(
                  activity.getString(R.string.total_skill_points) + Ninja.getSkillPoints());

          okButton.setVisibility(View.VISIBLE);
        }
      }, pointsDelay);

    // unlockedText collects messages joined by newlines: the missed-flash note, then a box or
    // finish unlock, then a level unlock. It is shown only if non-empty.
    CustomTextView unlocked = (CustomTextView) dialog.findViewById(R.id.unlocked);
    ImageView avatar = (ImageView) dialog.findViewById(R.id.avatar);
    TextView tip = (TextView) dialog.findViewById(R.id.tip);
    String unlockedText = "";

    // roundAnswered is still false here only when the last flash went unanswered.
    if (!roundAnswered)
      unlockedText += activity.getString(R.string.result_not_clicked);

    SharedPreferences prefs = activity.getSharedPreferences("mypref", Context.MODE_PRIVATE);
    dontShowTips = prefs.getBoolean("dontshow", false);
    

    // A new box unlock means the unlock count is above the snapshot and at most 7. Raising
    // maxUnlockedBox to that count means the message is given once, and the star legend is hidden.
    if (activity.getUnlockedLevel() > maxUnlockedBox
        && activity.getUnlockedLevel() <= 7)
    {
        maxUnlockedBox = activity.getUnlockedLevel();
        reqStarsLayout.setVisibility(View.GONE);

        // An unlock count of 1 uses result_unlocked_box2; other counts use result_unlocked_box.
        // Both append the name of the box at that index.
        if (activity.getUnlockedLevel() == 1)
          unlockedText += (unlockedText.length() > 0 ? "\n" : "") + activity.getString(R.string.result_unlocked_box2) + "\n"
            + activity.getString(HardLevels.boxNames[maxUnlockedBox]);
        else
          unlockedText += (unlockedText.length() > 0 ? "\n" : "") + activity.getString(R.string.result_unlocked_box) + "\n"
            + activity.getString(HardLevels.boxNames[maxUnlockedBox]);
        
        // Sound 20 plays now, and all sounds are stopped at 1800 ms.
        if (activity.soundEnabled)
        {
          handler.postDelayed(new Runnable()
          {
            @Override
            public void run()
            {
              activity.sfxPlayer.stopSounds();
            }
        }, 1800);

          activity.sfxPlayer.play(20, 1, 1);
        }
        
        int box = activity.getUnlockedLevel();
        avatar.setImageResource(HardLevels.boxAvatars[box]);
        avatar.setVisibility(View.VISIBLE);
        tip.setVisibility(View.GONE);
        
        // Box index 7 gets no next-box button, as in endRound.
        if(activity.selectedBox < 7) {
        	boxNextButton.setVisibility(View.VISIBLE);
        }
        
        // The award line appears with the same delay as the points text.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run()
            {
        			updateAwardText(LevelScreen.this);
            }
          }, pointsDelay);

        // With tips allowed, the rate dialog opens at 500 ms; with tips turned off, loadAds runs
        // instead.
        Runnable avaRunnable = !dontShowTips ? new Runnable()
            {
              @Override
              public void run()
              {
                DialogHelper.showRateDialog(activity, ActMainRunnable.instance);
              }
            } : new Runnable()
            {
              @Override
              public void run()
              {
              	loadAds();
              }
            };
          
        Handler avaHandler = new Handler();
        avaHandler.postDelayed(avaRunnable, 500);
    }

    // Finish: an unlock count above 7 uses the box name and avatar at index 8 and plays sound 22 a
    // second after sound 20. The ≤7 and >7 tests keep this block and the one above from both
    // running.
    if (activity.getUnlockedLevel() > maxUnlockedBox
        && activity.getUnlockedLevel() > 7)
    {
      maxUnlockedBox = activity.getUnlockedLevel();
      unlockedText += (unlockedText.length() > 0 ? "\n" : "") + activity.getString(R.string.result_finish) + "\n"
          + activity.getString(HardLevels.boxNames[8]);
      
      if (activity.soundEnabled)
      {
        handler.postDelayed(new Runnable()
        {
          @Override
          public void run()
          {
            activity.sfxPlayer.play(22, 1, 1);
          }
        }, 1000);
          
        activity.sfxPlayer.play(20, 1, 1);
      }
      
      new Handler().postDelayed(new Runnable() {
          @Override
          public void run()
          {
      			updateAwardText(LevelScreen.this);
          }
        }, pointsDelay);

      activity.getUnlockedLevel();
      avatar.setImageResource(HardLevels.boxAvatars[8]);
      avatar.setVisibility(View.VISIBLE);
      tip.setVisibility(View.GONE);
    }
    
    // A new level in this box is reported by its 1-based number, so index 4 reads as 5.
    if (activity.getMaxLevelIndex(column) > maxUnlockedLevel) {
    	maxUnlockedLevel = activity.getMaxLevelIndex(column);
        unlockedText += (unlockedText.length() > 0 ? "\n" : "") + activity.getString(R.string.result_unlocked_level) + " "
            + (maxUnlockedLevel + 1);
        
          // With tips allowed, a rate dialog follows when box 0's highest level index is 3, 7 or
          // 15, after 1800, 1500 or 1200 ms respectively.
          if (!dontShowTips && activity.getMaxLevelIndex(0) == 3)
          {
            Handler tipHandler = new Handler();
            Runnable tipRunnable = new Runnable()
              {
                @Override
                public void run()
                {
                    DialogHelper.showRateDialog(activity, RateDialogNoOp.INSTANCE);
                }
              };
            tipHandler.postDelayed(tipRunnable, 1800);
          }
          else if (!dontShowTips && activity.getMaxLevelIndex(0) == 7)
          {
            Handler tipHandler = new Handler();
            Runnable tipRunnable = new Runnable()
              {
                @Override
                public void run()
                {
                    DialogHelper.showRateDialog(activity, RateDialogNoOp.INSTANCE);
                }
              };
            tipHandler.postDelayed(tipRunnable, 1500);
          }
          else if (!dontShowTips && activity.getMaxLevelIndex(0) == 15)
          {
            Handler tipHandler = new Handler();
            Runnable tipRunnable = new Runnable()
              {
                @Override
                public void run()
                {
                    DialogHelper.showRateDialog(activity, KindNoOpRunnable.NOOP);
                }
              };
            tipHandler.postDelayed(tipRunnable, 1200);
          }
    }

      Calendar calendar = Calendar.getInstance();
      long timeMillis = calendar.getTimeInMillis();
      // With tips turned off and the current time past nextLongAdTime, ads load after 500 ms.
      if (dontShowTips && activity.nextLongAdTime < timeMillis)
      {
	      Handler adHandler = new Handler();
	      adHandler.postDelayed(new Runnable() {
          	@Override
          	public void run()
          	{
              	loadAds();
          	}
           }, 500);
      }

    unlocked.setText(unlockedText);
    if (unlockedText.length() > 0)
      unlocked.setVisibility(View.VISIBLE);

    CustomButton submitButton = (CustomButton) dialog.findViewById(R.id.butOk);
    // Cancels the pending reveals and sounds, closes the dialog and submits the score without
    // leaving this screen.
    submitButton.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v)
      {
        handler.removeMessages(0);
        if (activity.soundEnabled)
          activity.sfxPlayer.play(5, 1, 1);
        dialog.cancel();
        submitScoreOnline();
      }
    });
    
    CustomButton shareButton = (CustomButton) dialog.findViewById(R.id.butShare);
    shareButton.setVisibility(View.GONE);

    Resources resources = activity.getResources();
    this.tips = resources.getStringArray(R.array.tips);
    // R.array.tips must have at least one entry, since nextInt(0) throws.
    int tipIndex = new Random().nextInt(tips.length);
    tip.setText(tips[tipIndex]);
    
    activity.showInterstitialAd();
    int currentLevel = activity.getUnlockedLevel();
    // shownUnlockedLevel is set last, from the unlock state after this result. endRound compares it with
    // selectedBox.
    activity.shownUnlockedLevel = currentLevel;
    
  }
	
	public final int getScaledStarValue(int index) {
		// Truncated product of the box's threshold at index and Ninja.computeSkillValue for this
		// box and level. getStarCount compares scores against the same products.
		return (int) (HardLevels.starThresholds[column][index] * Ninja.computeSkillValue(column, row));
	}
	
	/**
	 * Builds one legend row: the required score, then the stars that score earns. Unearned stars
	 * are dimmed and nothing is animated.
	 */
	public final LinearLayout createStarRow(LinearLayout.LayoutParams params, int requiredScore) {
	    // Three star slots are always drawn. The earned count comes from scoring requiredScore
	    // itself.
	    int count = 3;
	    LinearLayout layout = new LinearLayout(activity);
	    layout.setOrientation(LinearLayout.HORIZONTAL);
	    layout.setLayoutParams(params);
	    layout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

	    LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(
		        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	    
	    CustomTextView textView = new CustomTextView(activity, Integer.toString(requiredScore), 20, 6,
	        contentParams);
	    layout.addView(textView);
	    
	    contentParams.weight = 1.0f;
	    int earnedStars = getStarCount(column, row, requiredScore);
	    
	    ImageView[] starViews = new ImageView[count];
	    contentParams.weight = 1;
	    for (int j = 0; j < count; ++j) {
	        starViews[j] = new ImageView(activity);
	        starViews[j].setLayoutParams(contentParams);
	        starViews[j].setPadding(j == 0 ? 3 : 0, 0, j == 2 ? 3 : 0, 4);
	        starViews[j].setImageResource(R.drawable.star_full);
			if (earnedStars <= j) {
			    Drawable drawable = starViews[j].getDrawable().mutate();
				drawable.setColorFilter(1996488704, PorterDuff.Mode.MULTIPLY);
				starViews[j].setImageDrawable(drawable);
			}
	        layout.addView(starViews[j]);
	    }
	    
		return layout;
	}
	
	public final int getStarCount(int col, int row, int score) {
		 // Scans thresholds from the highest index down and returns the first index whose scaled
		 // value the score reaches, or 0 when none is reached. Example: raw thresholds {0, 100,
		 // 200, 300} with skill value 1.5 scale to 0, 150, 300, 450, so a score of 320 returns 2.
		 for (int i = HardLevels.starThresholds[col].length - 1; i >= 0; --i) {
		      if (score >= (int) (HardLevels.starThresholds[col][i] * Ninja.computeSkillValue(col, row)))
		      {
		    return i;
		  }
		}

		return 0;
	}

	public static void updateAwardText(LevelScreen screen) {
		// The award text depends on the unlock count: 1 to 7 each have their own string, and
		// anything above 7 shares one. For 0 or less the method returns after making statusText
		// visible, leaving its text as it was.
		screen.statusText.setVisibility(View.VISIBLE);
		int textId;
		if (screen.activity.getUnlockedLevel() == 1) {
			textId = R.string.tv_awards_200;
		} else if (screen.activity.getUnlockedLevel() == 2) {
			textId = R.string.tv_awards_500;
		} else if (screen.activity.getUnlockedLevel() == 3) {
			textId = R.string.tv_awards_1500;
		} else if (screen.activity.getUnlockedLevel() == 4) {
			textId = R.string.tv_awards_3000;
		} else if (screen.activity.getUnlockedLevel() == 5) {
			textId = R.string.tv_awards_4500;
		} else if (screen.activity.getUnlockedLevel() == 6) {
			textId = R.string.tv_awards_6000;
		} else if (screen.activity.getUnlockedLevel() == 7) {
			textId = R.string.tv_awards_8000;
		} else if (screen.activity.getUnlockedLevel() > 7) {
			textId = R.string.tv_awards_10000;
		} else {
			return;
		}
		screen.statusText.setText(screen.activity.getString(textId));
	}

}
