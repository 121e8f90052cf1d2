/*
 * Builds the survival menu screen. onCreateView inflates the layout and caches the hosting
 * ActMain, which onViewCreated then uses to set the avatar, the sound and vibrate icons, the share
 * action and sign-in, and to lock or unlock the classic and master buttons by the unlocked level.
 * The skills button inserts the default skills once, tracked by the "dontInsert" flag in the
 * "InitialData" preferences, and then swaps in SkillsFragment on the back stack. When the points
 * reach the cost of a counted skill, that button pulses without end until onDestroyView cancels
 * the animator.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.game.ninjafingers.app.ActMain;
import com.game.ninjafingers.app.Ninja;
import com.game.ninjafingers.app.R;

public class SurvivalMenuFragment extends androidx.fragment.app.Fragment {

    // Layout elements
    public ActMain activity;
    public Button skillsButton;
    /** The skills button's endless pulse, stopped with the view. */
    public ObjectAnimator skillsPulse;
    /**
     * View references here and below are rebound from the new view each time onViewCreated runs.
     */
    public ImageView classicAvatar, classicLock, masterAvatar, masterLock, bigLockClassic, bigLockMaster,
        lampLeft, lampRight;
    public TextView classicSurvivalText, classicText, classicUnlockText,
        masterSurvivalText, masterText, masterUnlockText,
        classicLevelText, masterLevelText;
    public RelativeLayout classicButton, masterButton;
    public TableRow classicLockRow, classicUnlockRow, masterLockRow, masterUnlockRow;

    /**
     * Holds the stored preference only after the skills button has been clicked at least once,
     * since the click handler overwrites it on every click.
     */
    public boolean insertDone = false; // whether the default skills were already inserted

    /**
     * The activity is cached here because onViewCreated runs after this and reads it on nearly
     * every step. Passing false for attachToRoot leaves attaching the view to the fragment
     * manager.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Aktywność, do której należy fragment
        activity = (ActMain) getActivity();
        return inflater.inflate(R.layout.survival_menu, container, false);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // Ustawianie informacji dla gracza (avatara, poziomu)
        ImageView avatarImageView = view.findViewById(R.id.avatar);
        // The unlocked level drives both the avatar and the locks: classic is locked below 1, and
        // master stays locked through 7 and opens at 8.
        int unlockedLevel = activity.getUnlockedLevel();

        // Load the lamp image
        lampLeft = view.findViewById(R.id.lampa_surv_l);
        lampRight = view.findViewById(R.id.lampa_surv_p);

        loadLampImage(lampLeft);
        loadLampImage(lampRight);

        int classicBestScore = Ninja.gameData.getBestClassicLevel();
        int masterBestScore = Ninja.gameData.getBestMasterLevel();

        // Levels up to 4 load a thumbnail through the activity. From 5 on, the picture comes from
        // HardLevels.avatars, indexed by level and capped at index 8: level 6 uses avatars[6], and
        // level 12 uses avatars[8].
        if (unlockedLevel < 5) {
            activity.loadThumbnail(avatarImageView, unlockedLevel);
        } else {
            int[] levelAvatars = HardLevels.avatars;
            avatarImageView.setImageResource(unlockedLevel > 7 ? levelAvatars[8] : levelAvatars[unlockedLevel]);
        }

        ImageButton vibrateImageButton = view.findViewById(R.id.vibrate);
        // Only the icon is set to match the current flag. No click handling for vibrate or sound
        // is attached here.
        if (activity.vibrateEnabled) {
            vibrateImageButton.setImageResource(R.drawable.vibrate);
        } else {
            vibrateImageButton.setImageResource(R.drawable.vibrateoff);
        }

        ImageButton soundImageButton = view.findViewById(R.id.sound);
        if (activity.soundEnabled) {
            soundImageButton.setImageResource(R.drawable.sound);
        } else {
            soundImageButton.setImageResource(R.drawable.soundoff);
        }

        ImageButton statisticButton = view.findViewById(R.id.statistic);

        ImageButton shareGame = view.findViewById(R.id.shareIcon);
        shareGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String shareBody = activity.getString(R.string.shareVia2);

                // Sends the store link as plain text through a system chooser, with the chooser
                // title read from string resources.
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,
                        "https://play.google.com/store/apps/details?id=com.game.ninjafingers.app\n\n");
                activity.startActivity(Intent.createChooser(sharingIntent, shareBody));
            }
        });

        // Sign-in is requested each time the menu view is created, including when returning from
        // the back stack.
        activity.signInHelper.signIn();

        // Main game buttons
        classicButton = view.findViewById(R.id.button_survival_classic);
        masterButton = view.findViewById(R.id.button_survival_master);

        // Avatars
        classicAvatar = view.findViewById(R.id.classic_avatar);
        masterAvatar = view.findViewById(R.id.master_avatar);

        // Locks
        classicLock = view.findViewById(R.id.classic_unlock);
        masterLock = view.findViewById(R.id.master_unlock);

        // Big locks
        bigLockClassic = view.findViewById(R.id.bigLockClassic);
        bigLockMaster = view.findViewById(R.id.bigLockMaster);

        // Button labels
        classicSurvivalText = view.findViewById(R.id.classic_surv_txt);
        classicText = view.findViewById(R.id.classic_txt);
        classicUnlockText = view.findViewById(R.id.classic_unlock_txt);

        masterSurvivalText = view.findViewById(R.id.master_surv_txt);
        masterText = view.findViewById(R.id.master_txt);
        masterUnlockText = view.findViewById(R.id.master_unlock_txt);

        // Score
        classicLevelText = view.findViewById(R.id.classic_lvl_txt);
        masterLevelText = view.findViewById(R.id.master_lvl_txt);

        // Table rows
        classicLockRow = view.findViewById(R.id.classicRowLock);
        classicUnlockRow = view.findViewById(R.id.classicRowUnlock);
        masterLockRow = view.findViewById(R.id.masterRowLock);
        masterUnlockRow = view.findViewById(R.id.masterRowUnlock);

        // Odblokowane lub dostępne granie
        if (unlockedLevel < 1) {
            classicButton.getBackground().setAlpha(142);
            classicAvatar.setAlpha(152);
            classicSurvivalText.setTextColor(0x66FFFFFF);
            classicText.setTextColor(0x66FFFFFF);
            bigLockClassic.setVisibility(View.VISIBLE);
        }

        // The unlocked state hides every lock element, swaps the lock row for the unlock row, and
        // shows the best score as "best/max".
        if (unlockedLevel >= 1) {
            classicUnlockText.setText("");
            classicLock.setVisibility(View.GONE);
            bigLockClassic.setVisibility(View.GONE);
            classicLockRow.setVisibility(View.GONE);
            classicUnlockRow.setVisibility(View.VISIBLE);
            // Show best result
            classicLevelText.setText(classicBestScore + "/" + HardLevels.maxScore);
        }

        // The bound is inclusive, so a player at level 7 still sees master locked.
        if (unlockedLevel <= 7) {
            masterButton.getBackground().setAlpha(142);
            masterAvatar.setAlpha(152);
            masterSurvivalText.setTextColor(0x66FFFFFF);
            masterText.setTextColor(0x66FFFFFF);
            bigLockMaster.setVisibility(View.VISIBLE);
        }

        if (unlockedLevel > 7) {
            masterUnlockText.setText("");
            masterLock.setVisibility(View.GONE);
            bigLockMaster.setVisibility(View.GONE);
            masterLockRow.setVisibility(View.GONE);
            masterUnlockRow.setVisibility(View.VISIBLE);
            // Show best result
            masterLevelText.setText(masterBestScore + "/" + ClassicLevels.maxScore);
        }

        // Skills button
        skillsButton = view.findViewById(R.id.menu_skills);

        // The preference is read again on every click rather than once at setup, so a flag written
        // by an earlier click is seen on the next one.
        skillsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences defaultSkillsSP = activity.getSharedPreferences("InitialData", activity.MODE_PRIVATE);
                insertDone = defaultSkillsSP.getBoolean("dontInsert", false);

                if (!insertDone) { // call only if skills not added yet
                    Ninja.insertDefaultSkills();
                    // Record that inserted default skills once
                    SharedPreferences.Editor preferencesEditor = activity.getSharedPreferences("InitialData", activity.MODE_PRIVATE).edit();
                    // apply() writes asynchronously. The in-memory preferences already hold true,
                    // so a quick second click will not insert the skills again.
                    preferencesEditor.putBoolean("dontInsert", true);
                    preferencesEditor.apply();
                }

                // Button sound
                if (activity.soundEnabled) {
                    // The effect plays only while sound is enabled in the activity.
                    activity.sfxPlayer.play(13, 1,1);
                }

                SkillsFragment skillsFragment = new SkillsFragment();
                androidx.fragment.app.FragmentManager manager = activity.getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
                // replace plus addToBackStack lets Back return to this menu. Replacing destroys
                // this view, which is when onDestroyView stops the pulse.
                transaction.replace(R.id.container, skillsFragment);
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });

        // Training Icon and Animation when affordable to upgrade abilities
        if (Ninja.getSkillPoints() < Ninja.getSkillCost(activity.getString(R.string.name_1))
                && Ninja.getSkillPoints() < Ninja.getSkillCost(activity.getString(R.string.name_2))
                && Ninja.getSkillPoints() < Ninja.getSkillCost(activity.getString(R.string.name_3))
                && Ninja.getSkillPoints() < Ninja.getSkillCost(activity.getString(R.string.name_4))
                && Ninja.getSkillPoints() < Ninja.getSkillCost(activity.getString(R.string.name_5))
                && Ninja.getSkillPoints() < Ninja.getSkillCost(activity.getString(R.string.name_6))
                && Ninja.getSkillPoints() < Ninja.getSkillCost(activity.getString(R.string.name_7))
                && Ninja.getSkillPoints() < Ninja.getSkillCost(activity.getString(R.string.name_8))
                && (Ninja.gameData.getBestClassicLevel() != 1000
                || Ninja.getSkillPoints() < Ninja.getSkillCost(activity.getString(R.string.name_9)))
            && (activity.getTotalScore() != 480
                    || Ninja.getSkillPoints() < Ninja.getSkillCost(activity.getString(R.string.name_10)))) {
            // The plain icon is used only when skill points are below the cost of every skill.
            // With 5 points and every cost above 5 it stays plain, while a single cost of 5
            // animates it. Skill 9 counts only when the classic best score is exactly 1000, and
            // skill 10 only when the total score is exactly 480.
            skillsButton.setBackgroundResource(R.drawable.button_train);
        } else { // animate skills icon
            // This branch runs as soon as the skill points reach the cost of at least one counted
            // skill.
            skillsButton.setBackgroundResource(R.drawable.button_train_2);
            // Scales the button to 1.2 in both axes over 400 ms. REVERSE brings it back each cycle
            // and INFINITE keeps it going, so the animator runs until it is cancelled and is kept
            // in skillsPulse for that reason.
            ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(skillsButton,
                    PropertyValuesHolder.ofFloat("scaleX", 1.2f),
                    PropertyValuesHolder.ofFloat("scaleY", 1.2f));
            anim.setDuration(400);
            anim.setRepeatCount(ObjectAnimator.INFINITE);
            anim.setRepeatMode(ObjectAnimator.REVERSE);
            anim.start();
            skillsPulse = anim;
        }
    }

    @Override
    public void onDestroyView() {
        // The field is never reset to null, so it keeps the last animator even after a later view
        // has taken the plain-icon branch.
        super.onDestroyView();
        // onViewCreated starts a new pulse for the next view.
        if (skillsPulse != null) {
            skillsPulse.cancel();
        }
    }

    /**
     * Glide is bound to the activity's lifecycle and plays the fire drawable as an animated GIF in
     * the given view. It is called once for each lamp.
     */
    public final void loadLampImage(ImageView lamp) {
        // Load the lamp image
        Glide.with(activity)
                .asGif()
                .load(R.drawable.fire)
                .into(lamp);
    }
}
