/*
 * Builds the main menu screen from the player's saved progress and hooks its buttons to sharing,
 * leaderboards and achievements. onCreateView stores the host activity, and onViewCreated then
 * reads levels, scores, skill points and sign-in state to fill the stats text, the avatar and the
 * toggle icons. Buttons that need attention get endless scale pulses, either the skills button
 * when some skill is affordable or the training button with a hint arrow on a first visit. Each
 * pulse goes into one list, which onDestroyView cancels and empties, so pulses never outlive the
 * view they animate.
 */
package com.game.ninjafingers.app;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;

import java.util.ArrayList;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import app.ui.BoxData;
import app.ui.ShareDialogClickListener;
import app.ui.StringBuilderUtil;

public class MainMenuFragment extends Fragment {

    /**
     * Host activity, set in onCreateView; onViewCreated, the click handlers and loadFireImage all
     * read it, so it must be set before any of them run.
     */
    public ActMain activity;
    public ImageView buttonBackground;
    /**
     * Reloaded from preferences on every leaderboard click, so its starting value is never used to
     * decide anything.
     */
    public boolean dontShowShare = false;

    public Button trainingButton, skillsButton;


    public ImageView lampLeft, lampRight;
    public ImageView arrowImage;
    /** The endless pulses of this view, stopped with it. */
    public ArrayList<ObjectAnimator> pulses = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast assumes the fragment is only hosted by ActMain; any other host would throw
        // ClassCastException here.
        activity = (ActMain) getActivity();
        return inflater.inflate(R.layout.frag_main_menu, container, false);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onViewCreated( View view, Bundle savedInstanceState) {
        ImageView avatar = (ImageView) view.findViewById(R.id.avatar);
        int rank = activity.getUnlockedLevel();

        lampLeft = (ImageView) view.findViewById(R.id.lampa_l);
        lampRight = (ImageView) view.findViewById(R.id.lampa_p);
        loadFireImage(lampLeft);
        loadFireImage(lampRight);

        // Ranks below 5 go through the activity's thumbnail loader; higher ranks use the bundled
        // avatar table capped at index 8, so rank 6 shows avatars[6] and rank 9 shows avatars[8].
        if (rank < 5) activity.loadThumbnail(avatar, rank);
        else avatar.setImageResource(rank > 7 ? BoxData.avatars[8] : BoxData.avatars[rank]);

        int currentLevel = Ninja.gameData.getBestClassicLevel();
        int totalLevel = BoxData.totalLevels;
        int score = activity.getTotalScore();
        // The float cast avoids integer division, and the int cast truncates: 240 points gives 50,
        // while 239 gives 49.79 and shows 49.
        int scorePercentage = (int) ((float) score / 480 * 100);

        CustomTextView scores = (CustomTextView) view.findViewById(R.id.survi);
        scores.setGravity(Gravity.LEFT);

        StringBuilder sb = new StringBuilder();
        sb.append(getString(R.string.label_survival));
        sb.append("\n");
        sb.append(getString(R.string.label_level));
        StringBuilderUtil.appendParts(sb,"\n",currentLevel,"/",totalLevel);
        sb.append(" (");
        // Same float-then-truncate rule: level 25 of 100 gives 25, and level 1 of 3 gives 33.
        sb.append((int) (((float) currentLevel / totalLevel) * 100));
        sb.append("%)\n");
        sb.append(getString(R.string.label_points));
        sb.append(" ");
        sb.append(Ninja.getSurvivalPoints());
        sb.append("\n");
        sb.append("\n");
        sb.append(getString(R.string.label_zen));
        sb.append("\n");
        sb.append(getString(R.string.shuri));
        StringBuilderUtil.appendParts(sb,"\n",score,"/",480);
        sb.append(" (");
        sb.append(scorePercentage);
        sb.append("%)\n");
        sb.append(getString(R.string.label_rank));
        sb.append("\n");
        sb.append(getString(BoxData.rankNames[rank]));

        scores.setText(sb.toString());

        ImageButton vibrate = (ImageButton) view.findViewById(R.id.vibrate);
        vibrate.setImageResource(activity.vibrateEnabled ? R.drawable.vibrate : R.drawable.vibrateoff);

        ImageButton sound = (ImageButton) view.findViewById(R.id.sound);
        sound.setImageResource(activity.soundEnabled ? R.drawable.sound : R.drawable.soundoff);

        ImageButton statistic = (ImageButton) view.findViewById(R.id.statistic);

        ImageButton shareIcon = (ImageButton) view.findViewById(R.id.shareIcon);
        // Sends a plain-text share through the system chooser, so the user picks the target app
        // each time.
        shareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v) {
                String shareVia = activity.getString(R.string.shareVia2);
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT,
                        "https://play.google.com/store/apps/details?id=com.game.ninjafingers.app\n\n");
                activity.startActivity(Intent.createChooser(sendIntent, shareVia));

            }});

        // Read once while the view is built; every listener below sees this captured value, not
        // the sign-in state at click time.
        final boolean isSignedIn = activity.signInHelper.isSignedIn();

        trainingButton = (Button) view.findViewById(R.id.btn_training_mode);
        buttonBackground = (ImageView) view.findViewById(R.id.button_background);
        Button survivalButton = (Button) view.findViewById(R.id.btn_survival_mode);
        Button btnLeaderboard = (Button) view.findViewById(R.id.leaderboard_button);
        btnLeaderboard.setOnClickListener(new ShareButtonListener() {
            @Override
            public void onClick( View v) {
                if (activity.soundEnabled) activity.sfxPlayer.play(10, 1.0f, 1.0f);

                // The private "checkBoxShare" file holds the opt-out flag; until "dontshowShare"
                // is stored as true, every click shows the dialog.
                SharedPreferences sharePrefs = activity.getSharedPreferences("checkBoxShare", Context.MODE_PRIVATE);
                dontShowShare = sharePrefs.getBoolean("dontshowShare", false);

                if (!dontShowShare) {
                    android.app.AlertDialog.Builder builder = null;
                    LayoutInflater factory = LayoutInflater.from(activity);
                    final View checkBoxView = factory.inflate(R.layout.alert_share_your_score, null, false);
                    CheckBox dontShow = (CheckBox) checkBoxView.findViewById(R.id.dontShow);

                    // Not cancelable, so the dialog closes only through OK, where
                    // ShareDialogClickListener gets this listener, the checkbox and the captured
                    // sign-in flag.
                    builder = new android.app.AlertDialog.Builder(activity).setView(checkBoxView).setCancelable(false);
                    builder.setPositiveButton(R.string.ok, new ShareDialogClickListener(this, dontShow,isSignedIn)).show();
                } else {
                    // With sign-in missing, a sign-in is started and showLeaderboard is still
                    // called right after it, without waiting for the callback.
                    if (!isSignedIn) {
                        activity.signInHelper.startSignIn(new LeaderboardSignInCallback(this));
                    }
                    activity.signInHelper.showLeaderboard();
                }
            }
        });

        Button achievements = (Button) view.findViewById(R.id.achievements_button);
        achievements.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v) {
                if (activity.soundEnabled) activity.sfxPlayer.play(11, 1.0f, 1.0f);

                // Same pattern as the leaderboard: start sign-in when needed, then ask for
                // achievements at once.
                if (!isSignedIn) {
                    activity.signInHelper.startSignIn(new EmptySignInCallback(this));
                }
                activity.signInHelper.showAchievements();
            }
        });

        skillsButton = (Button) view.findViewById(R.id.menu_skills);

        // a skill counts when the player has at least as many skill points as it costs
        int first = Ninja.getSkillPoints() >= Ninja.getSkillCost(activity.getString(R.string.name_1)) ? 10 : 0;
        int second = Ninja.getSkillPoints() >= Ninja.getSkillCost(activity.getString(R.string.name_2)) ? 10 : 0;
        int third = Ninja.getSkillPoints() >= Ninja.getSkillCost(activity.getString(R.string.name_3)) ? 10 : 0;
        int fourth = Ninja.getSkillPoints() >= Ninja.getSkillCost(activity.getString(R.string.name_4)) ? 10 : 0;
        int fifth = Ninja.getSkillPoints() >= Ninja.getSkillCost(activity.getString(R.string.name_5)) ? 10 : 0;
        int sixth = Ninja.getSkillPoints() >= Ninja.getSkillCost(activity.getString(R.string.name_6)) ? 10 : 0;
        int seventh = Ninja.getSkillPoints() >= Ninja.getSkillCost(activity.getString(R.string.name_7)) ? 10 : 0;
        int eighth = Ninja.getSkillPoints() >= Ninja.getSkillCost(activity.getString(R.string.name_8)) ? 10 : 0;

        // The ninth skill only counts once the best classic level is exactly 1000, and even then
        // only if its cost is covered.
        int ninth = Ninja.gameData.getBestClassicLevel() == 1000 ?
                Ninja.getSkillPoints() >= Ninja.getSkillCost(activity.getString(R.string.name_9)) ? 10 : 0 : 0;
        // The tenth skill only counts at a total score of exactly 480, the same maximum used for
        // the percentage above.
        int tenth = activity.getTotalScore() == 480 ?
                Ninja.getSkillPoints() >= Ninja.getSkillCost(activity.getString(R.string.name_10)) ? 10 : 0 : 0;

        int affordable = first + second + third + fourth + fifth + sixth + seventh + eighth + ninth + tenth;

        // Zero means nothing is affordable, so the plain background is used and no pulse starts.
        if (affordable == 0) {
            skillsButton.setBackgroundResource(R.drawable.button_train);
        } else {
            skillsButton.setBackgroundResource(R.drawable.button_train_2);

            // Grows the button to 1.2 times its size over 400 ms and back, forever; keeping it in
            // pulses is what lets onDestroyView stop it.
            ObjectAnimator animButton = ObjectAnimator.ofPropertyValuesHolder(skillsButton,
                    PropertyValuesHolder.ofFloat("scaleX", 1.2f),
                    PropertyValuesHolder.ofFloat("scaleY", 1.2f));
            animButton.setDuration(400);
            animButton.setRepeatCount(ObjectAnimator.INFINITE);
            animButton.setRepeatMode(ObjectAnimator.REVERSE);
            animButton.start();
            pulses.add(animButton);
        }


        arrowImage = (ImageView) view.findViewById(R.id.arrow);
        SharedPreferences prefs = activity.getSharedPreferences("arrowPref", Context.MODE_PRIVATE);
        // A stored "arrow" value below 1, including the default 0 when the key is missing, means
        // the hint has not been counted yet; the value is also copied to the activity.
        activity.arrowHintShown = prefs.getInt("arrow", 0);

        if (activity.arrowHintShown < 1) {
            arrowImage.setVisibility(View.VISIBLE);
            arrowImage.bringToFront();

            // The arrow shrinks to 0.85 and back every 400 ms while the training button pulses out
            // of step in shape, 0.98 wide and 0.925 tall.
            ObjectAnimator animArrow = ObjectAnimator.ofPropertyValuesHolder(arrowImage,
                    PropertyValuesHolder.ofFloat("scaleX", 0.85f),
                    PropertyValuesHolder.ofFloat("scaleY", 0.85f));
            animArrow.setDuration(400);
            animArrow.setRepeatCount(ObjectAnimator.INFINITE);
            animArrow.setRepeatMode(ObjectAnimator.REVERSE);
            animArrow.start();
            pulses.add(animArrow);

            ObjectAnimator animButton = ObjectAnimator.ofPropertyValuesHolder(trainingButton,
                    PropertyValuesHolder.ofFloat("scaleX", 0.98f),
                    PropertyValuesHolder.ofFloat("scaleY", 0.925f));
            animButton.setDuration(400);
            animButton.setRepeatCount(ObjectAnimator.INFINITE);
            animButton.setRepeatMode(ObjectAnimator.REVERSE);
            animButton.start();
            pulses.add(animButton);
            // Tints the backdrop behind the training button orange and shows it only while the
            // hint is active.
            buttonBackground.setColorFilter(ContextCompat.getColor(activity, R.color.arrow_orange));
            buttonBackground.setVisibility(View.VISIBLE);
        } else {
            // Both hint views are GONE rather than INVISIBLE, so they take no layout space once
            // the hint is done.
            arrowImage.setVisibility(View.GONE);
            buttonBackground.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onViewCreated starts new pulses for the next view.
        for (ObjectAnimator pulse : pulses) {
            // INFINITE animators keep running and keep a reference to their target view until
            // cancelled, so each one is stopped before the list is cleared.
            pulse.cancel();
        }
        pulses.clear();
    }

    /**
     * Glide bound to the activity plays the fire drawable as an animated GIF in the given lamp; it
     * needs activity to be set first.
     */
    public final void loadFireImage( ImageView lamp) {
        Glide.with(activity).asGif()
                .load(R.drawable.fire)
                .into(lamp);
    }

    // The leaderboard button's listener; ShareDialogClickListener reaches the fragment through it.
    public abstract class ShareButtonListener implements View.OnClickListener {
        /**
         * Exposes the enclosing fragment so code that only holds this listener can still reach the
         * fragment.
         */
        public final MainMenuFragment outer = MainMenuFragment.this;
    }
}
