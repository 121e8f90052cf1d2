/*
 * Fills a stats screen and hides a tester panel behind repeated taps. It reads the unlocked level
 * and total score from the host ActMain, and the best classic level and survival points from
 * Ninja, to set the avatar, a two-part summary text and the sound and vibrate icons. All tester
 * controls start hidden. Tapping the authors text advances a counter kept on the activity until
 * the panel appears. The panel's OK button applies a mode number and ad interval to the activity
 * only when the entered password matches. Its reset button rewrites the skill rows in the database
 * and then resets the skill points.
 */
package app.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.game.ninjafingers.app.ActMain;
import com.game.ninjafingers.app.CustomTextView;
import com.game.ninjafingers.app.Ninja;
import com.game.ninjafingers.app.R;

import java.util.Calendar;

public class AuthorsFragment extends Fragment {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Set in onCreateView and null before it; onViewCreated and every listener below read it, and
     * they rely on onCreateView having already run.
     */
    public ActMain activity;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getActivity() must return an ActMain. onViewCreated and every click handler below read this field.
        activity  = (ActMain) getActivity();
        return inflater.inflate(R.layout.frag_authors, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        int rank;
        int score;
        int totalLevels;
        final ImageView avatar = view.findViewById(R.id.avatar);
        // The unlocked level is used as the rank index into both BoxData.avatars here and
        // BoxData.rankNames at the end of the summary, so it must be a valid index into both
        // arrays or an ArrayIndexOutOfBoundsException is thrown.
        rank = activity.getUnlockedLevel();
        avatar.setImageResource(BoxData.avatars[rank]);
        int bestLevel = Ninja.gameData.getBestClassicLevel();
        totalLevels = BoxData.levelCount;
        score = activity.getTotalScore();
        // Zen completion against a fixed maximum of 480 points, using float division and then
        // truncation: 240 points gives 50, and 479 gives 99 rather than 100.
        int percent = (int) ((float) score / 480 * 100);
        CustomTextView summaryText = view.findViewById(R.id.survi);
        summaryText.setGravity(Gravity.LEFT);
        // Two blocks separated by a blank line. Survival shows the best level over the level count
        // with a truncated percentage (15 of 60 gives "15/60 (25%)") and the survival points. Zen
        // shows the score over 480 with the percentage above, then the rank name picked by the
        // same index as the avatar.
        summaryText.setText(new StringBuilder().append(getString(com.game.ninjafingers.app.R.string.label_survival))
                .append("\n").append(getString(com.game.ninjafingers.app.R.string.label_level))
                .append("\n").append(bestLevel).append("/").append(totalLevels).append(" (")
                .append((int) ((float) bestLevel / totalLevels * 100)).append("%)\n")
                .append(getString(com.game.ninjafingers.app.R.string.label_points))
                .append(" ").append(Ninja.getSurvivalPoints()).append("\n\n")
                .append(getString(com.game.ninjafingers.app.R.string.label_zen)).append("\n")
                .append(getString(com.game.ninjafingers.app.R.string.label_points))
                .append("\n").append(score).append("/480 (").append(percent).append("%)\n")
                .append(getString(com.game.ninjafingers.app.R.string.label_rank)).append("\n")
                .append(getString(BoxData.rankNames[rank])).toString());

        ImageButton soundButton = view.findViewById(R.id.sound);
        // The icon only mirrors the activity's current flag; no click listener is attached to
        // either button in this fragment.
        if (activity.soundEnabled) {
            soundButton.setImageResource(R.drawable.sound);
        } else
            soundButton.setImageResource(R.drawable.soundoff);

        ImageButton vibrateButton = view.findViewById(R.id.vibrate);
        if (activity.vibrateEnabled) {
            vibrateButton.setImageResource(R.drawable.vibrate);
        } else
            vibrateButton.setImageResource(R.drawable.vibrateoff);

        final EditText ed = view.findViewById(R.id.editTextTextPassword);
        final Button b = view.findViewById(R.id.butOkPassword);
        final Button resetSkills = view.findViewById(R.id.btn_restet_skills);
        final EditText liczbaPostaci = view.findViewById(R.id.liczba_postaci);
        final EditText czasReklam = view.findViewById(R.id.czas_reklam);
        final TextView txtPostaci = view.findViewById(R.id.txtLiczbaPostaci);
        final TextView txtCzasReklam = view.findViewById(R.id.txtCzasReklam);
        final TextView txtTestAds = view.findViewById(R.id.txtTestAds);
        final CheckBox boxTestAds = view.findViewById(R.id.boxTestAds);
        // Every tester control starts hidden; the authors-text listener below is the only code in
        // this fragment that makes them visible.
        ed.setVisibility(View.GONE);
        b.setVisibility(View.GONE);
        resetSkills.setVisibility(View.GONE);
        liczbaPostaci.setVisibility(View.GONE);
        czasReklam.setVisibility(View.GONE);
        txtCzasReklam.setVisibility(View.GONE);
        txtPostaci.setVisibility(View.GONE);
        txtTestAds.setVisibility(View.GONE);
        boxTestAds.setVisibility(View.GONE);

        b.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Fallback values used when parsing fails. Both fields are parsed in one try, so
                // if the first parses and the second throws, selModeNumber keeps the parsed value
                // while adIntervalMS stays 30. Integer.valueOf does not trim, so " 12" also falls
                // back.
                int selModeNumber = 8;
                int adIntervalMS = 30;
                try {
                    selModeNumber = Integer.valueOf(liczbaPostaci.getText().toString());
                    adIntervalMS = Integer.valueOf(czasReklam.getText().toString());
                } catch (NumberFormatException e) {
                    // keep the defaults when a field is empty or not a number
                }

                String msg = "Hasło nieprawidłowe!";
                // Only the trimmed password text is compared. On a mismatch nothing on the
                // activity changes and the toast shows the initial message, even though both
                // numbers were already parsed.
                if (ed.getText().toString().trim().equals("tester-password")) {
                    if (activity.soundEnabled) {
                        activity.sfxPlayer.play(23, 1, 1);
                    }
                    // Both branches apply the same mode and ad timing. The checkbox only adds
                    // switching the activity's ad unit id and requesting a new interstitial before
                    // that.
                    if (boxTestAds.isChecked()) {
                        activity.AD_UNIT_ID = "ca-app-pub-3940256099942544/1033173712";
                        activity.loadInterstitialAd();
                        activity.selectedMode = selModeNumber;
                        // The entered value is multiplied by 1000 in int arithmetic, so the
                        // default 30 becomes 30000; inputs above 2147483 wrap around before they
                        // are assigned.
                        activity.timeToAd = adIntervalMS * 1000;
                        // The next ad becomes due one interval from now, in epoch milliseconds;
                        // with the default this is now + 30000.
                        activity.timeToAdNow = Calendar.getInstance().getTimeInMillis() + activity.timeToAd;
                        msg = "Aktywowano tryb testera! Reklamy testowe!";
                    } else {
                        activity.selectedMode = selModeNumber;
                        activity.timeToAd = adIntervalMS * 1000;
                        activity.timeToAdNow = Calendar.getInstance().getTimeInMillis() + activity.timeToAd;
                        msg = "Aktywowano tryb testera!";
                    }
                }
                // Shown on every click, with whichever message the password check left in msg.
                Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
            }
        });

        resetSkills.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The database rows are rewritten first, then the spendable skill points are set
                // to the value from getEarnedSkillPoints.
                resetSkills();
                int points = Ninja.getEarnedSkillPoints();
                Ninja.setSkillPoints(points);
            }
        });

        CustomTextView authorsText = view.findViewById(R.id.authors);

        authorsText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The count lives on the activity, so it outlasts a recreation of this fragment
                // within the same activity. Each tap below 19 adds one. Once the count is 19 it
                // stops growing and every later tap reveals the panel again; starting from 0, the
                // twentieth tap is the first to reveal it.
                if (activity.survivalCounter != 19) {
                    activity.survivalCounter++;
                } else if (activity.survivalCounter == 19) {

                    ed.setVisibility(View.VISIBLE);
                    b.setVisibility(View.VISIBLE);
                    resetSkills.setVisibility(View.VISIBLE);
                    liczbaPostaci.setVisibility(View.VISIBLE);
                    czasReklam.setVisibility(View.VISIBLE);
                    txtCzasReklam.setVisibility(View.VISIBLE);
                    txtPostaci.setVisibility(View.VISIBLE);
                    txtTestAds.setVisibility(View.VISIBLE);
                    boxTestAds.setVisibility(View.VISIBLE);
                    // The avatar and summary are swapped out for the controls; nothing in this
                    // fragment shows them again until the view is rebuilt.
                    avatar.setVisibility(View.GONE);
                    summaryText.setVisibility(View.GONE);

                }

            }
        });
    }

    /**
     * Resets ten skill rows, each matched by its name string from resources. For names 1 to 10 the
     * costs become 10, 40, 1000, 10, 10, 10, 10, 10, 100 and 15000. Every row then gets bonus 0.0
     * and skill_level 1, all written as string literals.
     */
    private void resetSkills() {
        final String name1 = Ninja.gameData.resources.getString(R.string.name_1);
        final String name2 = Ninja.gameData.resources.getString(R.string.name_2);
        final String name3 = Ninja.gameData.resources.getString(R.string.name_3);
        final String name4 = Ninja.gameData.resources.getString(R.string.name_4);
        final String name5 = Ninja.gameData.resources.getString(R.string.name_5);
        final String name6 = Ninja.gameData.resources.getString(R.string.name_6);
        final String name7 = Ninja.gameData.resources.getString(R.string.name_7);
        final String name8 = Ninja.gameData.resources.getString(R.string.name_8);
        final String name9 = Ninja.gameData.resources.getString(R.string.name_9);
        final String name10 = Ninja.gameData.resources.getString(R.string.name_10);

        // Each statement runs on its own, with no surrounding transaction, so an exception partway
        // through leaves the earlier rows already updated. A row whose stored name differs from
        // the current resource string is not touched.
        Ninja.gameData.database.execSQL("UPDATE skills SET cost = '10'"
                + " WHERE name = ?", new Object[] {name1});
        Ninja.gameData.database.execSQL("UPDATE skills SET cost = '40'"
                + " WHERE name = ?", new Object[] {name2});
        Ninja.gameData.database.execSQL("UPDATE skills SET cost = '1000'"
                + " WHERE name = ?", new Object[] {name3});
        Ninja.gameData.database.execSQL("UPDATE skills SET cost = '10'"
                + " WHERE name = ?", new Object[] {name4});
        Ninja.gameData.database.execSQL("UPDATE skills SET cost = '10'"
                + " WHERE name = ?", new Object[] {name5});
        Ninja.gameData.database.execSQL("UPDATE skills SET cost = '10'"
                + " WHERE name = ?", new Object[] {name6});
        Ninja.gameData.database.execSQL("UPDATE skills SET cost = '10'"
                + " WHERE name = ?", new Object[] {name7});
        Ninja.gameData.database.execSQL("UPDATE skills SET cost = '10'"
                + " WHERE name = ?", new Object[] {name8});
        Ninja.gameData.database.execSQL("UPDATE skills SET cost = '100'"
                + " WHERE name = ?", new Object[] {name9});
        Ninja.gameData.database.execSQL("UPDATE skills SET cost = '15000'"
                + " WHERE name = ?", new Object[] {name10});
        // Same ten names, now clearing bonus; the block after this one sets skill_level back to 1
        // in the same way.
        Ninja.gameData.database.execSQL("UPDATE skills SET bonus = '0.0'"
                + " WHERE name = ?", new Object[] {name1});
        Ninja.gameData.database.execSQL("UPDATE skills SET bonus = '0.0'"
                + " WHERE name = ?", new Object[] {name2});
        Ninja.gameData.database.execSQL("UPDATE skills SET bonus = '0.0'"
                + " WHERE name = ?", new Object[] {name3});
        Ninja.gameData.database.execSQL("UPDATE skills SET bonus = '0.0'"
                + " WHERE name = ?", new Object[] {name4});
        Ninja.gameData.database.execSQL("UPDATE skills SET bonus = '0.0'"
                + " WHERE name = ?", new Object[] {name5});
        Ninja.gameData.database.execSQL("UPDATE skills SET bonus = '0.0'"
                + " WHERE name = ?", new Object[] {name6});
        Ninja.gameData.database.execSQL("UPDATE skills SET bonus = '0.0'"
                + " WHERE name = ?", new Object[] {name7});
        Ninja.gameData.database.execSQL("UPDATE skills SET bonus = '0.0'"
                + " WHERE name = ?", new Object[] {name8});
        Ninja.gameData.database.execSQL("UPDATE skills SET bonus = '0.0'"
                + " WHERE name = ?", new Object[] {name9});
        Ninja.gameData.database.execSQL("UPDATE skills SET bonus = '0.0'"
                + " WHERE name = ?", new Object[] {name10});
        Ninja.gameData.database.execSQL("UPDATE skills SET skill_level = '1'"
                + " WHERE name = ?", new Object[] {name1});
        Ninja.gameData.database.execSQL("UPDATE skills SET skill_level = '1'"
                + " WHERE name = ?", new Object[] {name2});
        Ninja.gameData.database.execSQL("UPDATE skills SET skill_level = '1'"
                + " WHERE name = ?", new Object[] {name3});
        Ninja.gameData.database.execSQL("UPDATE skills SET skill_level = '1'"
                + " WHERE name = ?", new Object[] {name4});
        Ninja.gameData.database.execSQL("UPDATE skills SET skill_level = '1'"
                + " WHERE name = ?", new Object[] {name5});
        Ninja.gameData.database.execSQL("UPDATE skills SET skill_level = '1'"
                + " WHERE name = ?", new Object[] {name6});
        Ninja.gameData.database.execSQL("UPDATE skills SET skill_level = '1'"
                + " WHERE name = ?", new Object[] {name7});
        Ninja.gameData.database.execSQL("UPDATE skills SET skill_level = '1'"
                + " WHERE name = ?", new Object[] {name8});
        Ninja.gameData.database.execSQL("UPDATE skills SET skill_level = '1'"
                + " WHERE name = ?", new Object[] {name9});
        Ninja.gameData.database.execSQL("UPDATE skills SET skill_level = '1'"
                + " WHERE name = ?", new Object[] {name10});
    }
}
