/*
 * Builds the level-select grid for the box in activity.selectedBox. onCreateView inflates the
 * layout and captures the host activity, which onViewCreated then uses throughout. onViewCreated
 * makes one clickable box per level, placed in rows of four, and dims and disables locked levels.
 * Each box shows one to three lit stars, from how its score compares with thresholds scaled by the
 * level's skill value. onViewCreated also fills in the star total and difficulty name, and starts
 * a pulsing arrow hint while a preference says it has not been shown. onDestroyView cancels that
 * pulse.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.game.ninjafingers.app.ActMain;
import com.game.ninjafingers.app.CustomTextView;
import com.game.ninjafingers.app.Ninja;
import com.game.ninjafingers.app.R;

public class LevelListFragment extends Fragment {

    public LinearLayout[] rowLayouts;

    /**
     * The level count is the length of the first row of HardLevels.levels.
     */
    public static final int LEVEL_COUNT = HardLevels.levels[0].length;

    public ActMain activity;
    public View.OnClickListener levelClickListener;

    public ImageView arrowView;
    /** The arrow's endless pulse, stopped with the view. */
    public ObjectAnimator arrowPulse;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        /* LEVEL FRAGMENT SETUP AND BUTTONS */
        levelClickListener = new PlayButtonListener(this);

        /* rows of four level boxes */
        int ROW_COUNT = (LEVEL_COUNT / 4) + 1;

        LinearLayout rows = view.findViewById(R.id.rows);
        // ROW_COUNT is LEVEL_COUNT / 4 + 1. For example, 18 levels give 5 rows, the last holding 2
        // boxes, and 20 levels give 6 rows, the last left empty. Level index i later goes into row
        // i / 4, so index 9 is the second box of row 2.
        LinearLayout[] rowLays = new LinearLayout[ROW_COUNT];
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        for (int currRow = 0; currRow < ROW_COUNT; currRow++) {
            rowLays[currRow] = new LinearLayout(activity);
            rowLays[currRow].setOrientation(LinearLayout.HORIZONTAL);
            rowLays[currRow].setLayoutParams(rowParams);
            rows.addView(rowLays[currRow]);
        }

        // Get set size / 4 and minus the margins
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // The cast applies before the integer division by 4. On a 1080 px wide screen: 1080 * 0.90
        // = 972, minus 16 gives 956, and 956 / 4 = 239 px per square box.
        int boxSize = (int) ((dm.widthPixels * 0.90) - (8 * 2)) / 4;
        // level box params
        LinearLayout.LayoutParams boxParams = new LinearLayout.LayoutParams(boxSize, boxSize);
        boxParams.setMargins(2, 2, 2, 2);
        // Both inner layouts have height 0 and weights 6 and 4, so the number area takes 6/10 of
        // the box height and the star strip 4/10. Their width is boxSize minus the 3 px padding on
        // each side, for example 239 - 6 = 233.
        LinearLayout.LayoutParams[] innerLayoutParams = {
                new LinearLayout.LayoutParams(boxSize - (3 * 2), (boxSize - (3 * 2)) * 0, 6),
                new LinearLayout.LayoutParams(boxSize - (3 * 2), (boxSize - (3 * 2)) * 0, 4),
        };

        // One box per level, indexed by level, despite the array's name. The tag set below is the
        // level index, so the single shared listener can tell which box was clicked from the view
        // it receives.
        rowLayouts = new LinearLayout[LEVEL_COUNT];
        for (int levelIndex = 0; levelIndex < LEVEL_COUNT; ++levelIndex) {
            rowLayouts[levelIndex] = new LinearLayout(activity);
            rowLayouts[levelIndex].setOrientation(LinearLayout.VERTICAL);
            rowLayouts[levelIndex].setLayoutParams(boxParams);
            rowLayouts[levelIndex].setClickable(true);
            rowLayouts[levelIndex].setPadding(3, 3, 3, 3);
            // default level box background
            rowLayouts[levelIndex].setBackgroundResource(R.drawable.button_level_box);

            // set level id to button
            rowLayouts[levelIndex].setTag(levelIndex);
            // Click listener
            rowLayouts[levelIndex].setOnClickListener(levelClickListener);

            // if the level is locked
            if (!activity.isLevelUnlocked(levelIndex)) {
                // change color
                rowLayouts[levelIndex].setBackgroundResource(R.drawable.button_yellow);

                // The box stays clickable, but disabling it keeps the click listener from firing
                // on a locked level.
                rowLayouts[levelIndex].setEnabled(false);

                // change opacity
                Drawable d = rowLayouts[levelIndex].getBackground().getConstantState().newDrawable();
                // 119 << 24 is an ARGB colour with alpha 119 and black RGB, and MULTIPLY with it
                // darkens the drawable. The drawable was built fresh from the constant state, so
                // the filter is set on this box's own drawable.
                d.setColorFilter(119 << 24, PorterDuff.Mode.MULTIPLY); // 0-255, higher more opaque
                rowLayouts[levelIndex].setBackground(d);
            }
            else {
                rowLayouts[levelIndex].setEnabled(true);
            }

            // Add inner layout to row layout
            rowLays[levelIndex / 4].addView(rowLayouts[levelIndex]);
            // Number TextView
            LinearLayout numberLayout = new LinearLayout(activity);
            numberLayout.setOrientation(LinearLayout.HORIZONTAL);
            numberLayout.setLayoutParams(innerLayoutParams[0]);
            numberLayout.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            LinearLayout.LayoutParams numberParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Labels are 1-based: level index 0 shows "1".
            numberLayout.addView(new CustomTextView(activity, Integer.toString(levelIndex + 1), 24, 6, numberParams));
            rowLayouts[levelIndex].addView(numberLayout);

            // Star image layout
            ImageView[] starImages = null;

            LinearLayout starslayout = new LinearLayout(activity);
            starslayout.setOrientation(LinearLayout.HORIZONTAL);
            starslayout.setLayoutParams(innerLayoutParams[1]);
            starslayout.setPadding(5, 0, 5, 5);
            starslayout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);

            // create stars
            int sizeOfStar = (innerLayoutParams[1].width - (5 * 2)) / 3;
            // The star size is the strip width minus 5 px padding on each side, split three ways:
            // (233 - 10) / 3 = 74. Weight 1 shares any leftover width evenly among the stars.
            LinearLayout.LayoutParams starParams = new LinearLayout.LayoutParams(sizeOfStar, sizeOfStar);
            starParams.weight = 1;

            // get points for box
            int points = Ninja.getScorePoints(activity.selectedBox, levelIndex);
            int starValue = 0; // if no threshold reached

            // highest threshold reached by the points
            for (int b = HardLevels.starThresholds[activity.selectedBox].length - 1; b >= 0; b--) {
                // The loop scans from the highest threshold down and stops at the first one the
                // points reach. Each threshold is multiplied by the level's skill value and
                // truncated to int. For example, with scaled thresholds 0, 100 and 200 and 150
                // points, index 2 fails, index 1 passes, and starValue is 1.
                if (points >= (int) (HardLevels.starThresholds[activity.selectedBox][b] * Ninja.computeSkillValue(activity.selectedBox, levelIndex))) {
                    starValue = b;
                    break;
                }
            }

            starImages = new ImageView[3];
            for (int i = 0; i < 3; i++) {
                starImages[i] = new ImageView(activity);
                starImages[i].setLayoutParams(starParams);
                starImages[i].setBackgroundResource(R.drawable.star_full);


                // dim the stars not reached
                if (starValue <= i) {
                    // mutate() gives this star its own drawable state, so the filter does not
                    // spread to other views using star_full.
                    Drawable d = starImages[i].getBackground().mutate();
                    d.setColorFilter(119 << 24, PorterDuff.Mode.MULTIPLY); // 0-255, higher more opaque
                    starImages[i].setBackground(d);
                }

                starslayout.addView(starImages[i]);
            }

            // add to level buttons
            rowLayouts[levelIndex].addView(starslayout);
        }

        // Number of all stars obtained
        CustomTextView totalStars = view.findViewById(R.id.totalStars);
        // The obtained count is always shown against a fixed 60.
        totalStars.setText(activity.getScoreForBox(activity.selectedBox) + "/60");

        // Difficulty Skill
        CustomTextView skillDifficulty = view.findViewById(R.id.difficulty);
        // The difficulty name is an int passed to setText, and the same value goes into both inner
        // text views of the custom view.
        int difficultyName = HardLevels.difficultyNames[activity.selectedBox];
        skillDifficulty.textViews[0].setText(difficultyName);
        skillDifficulty.textViews[1].setText(difficultyName);

        activity.skillButtonViewAnim(view.findViewById(R.id.menu_skills));

        // LEVEL ARROW ANIMATION
        arrowView = view.findViewById(R.id.arrow3);

        // A missing "arrow" key reads as 0, so the hint shows until some other code stores a value
        // of 1 or more.
        SharedPreferences arrowPref = activity.getSharedPreferences("arrowPref", Context.MODE_PRIVATE);
        activity.arrowHintShown = arrowPref.getInt("arrow", 0);

        if(activity.arrowHintShown < 1) {
            arrowView.setVisibility(View.VISIBLE);

            // Given one value each, these holders animate scaleX and scaleY from their current
            // values to 0.85. With REVERSE and INFINITE, the arrow pulses between full size and
            // 85% every 400 ms.
            PropertyValuesHolder holderA = PropertyValuesHolder.ofFloat("scaleX", 0.85f);
            PropertyValuesHolder holderB = PropertyValuesHolder.ofFloat("scaleY", 0.85f);

            ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(arrowView, holderA, holderB);

            objectAnimator.setDuration(400);
            objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            objectAnimator.setRepeatMode(ObjectAnimator.REVERSE);
            objectAnimator.start();
            // Kept so onDestroyView can stop it. An infinite animator never ends on its own.
            arrowPulse = objectAnimator;
        }
        else
            arrowView.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onViewCreated starts a new pulse for the next view.
        if (arrowPulse != null) {
            arrowPulse.cancel();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This runs before onViewCreated, so activity is already set when the grid is built.
        activity = (ActMain) getActivity();
        return inflater.inflate(R.layout.frag_mode1_levels, container, false);
    }
}
