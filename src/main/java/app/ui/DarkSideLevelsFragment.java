/*
 * Builds the level-select grid for the activity's selected box: rows of four square boxes, one per
 * level, each with its number and three stars, some dimmed. Boxes up to the activity's highest
 * unlocked index are enabled. Later boxes get a yellow background that is darkened and are
 * disabled. Every box shares one DarkSideLevelClickListener and carries its level index as its
 * tag. onCreateView stores the activity, which onViewCreated then uses throughout. onViewCreated
 * also fills the total-star label, sets the difficulty text and starts the skills button
 * animation.
 */
package app.ui;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.game.ninjafingers.app.ActMain;
import com.game.ninjafingers.app.CustomTextView;
import com.game.ninjafingers.app.Ninja;
import com.game.ninjafingers.app.R;

public class DarkSideLevelsFragment extends Fragment {
    /**
     * The count comes from the first row of LevelData.targetCounts and is used for whichever box
     * is selected.
     */
    public static final int levelCount = LevelData.targetCounts[0].length;
    public ActMain activity;
    public LinearLayout[] levels;
    public View.OnClickListener levelsClick;

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.activity = (ActMain) getActivity();
        return layoutInflater.inflate(R.layout.frag_dark_side_levels, viewGroup, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        this.levelsClick = new DarkSideLevelClickListener(this);
        // This is one row more than the integer quotient: 20 levels give 6 rows with the last one
        // empty, and 18 levels give 5 rows with two boxes in the last.
        int rowCount = (levelCount / 4) + 1;
        LinearLayout rowsLayout = (LinearLayout) view.findViewById(R.id.rows);
        LinearLayout[] rowLayouts = new LinearLayout[rowCount];
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        for (int row = 0; row < rowCount; row++) {
            rowLayouts[row] = new LinearLayout(this.activity);
            rowLayouts[row].setOrientation(LinearLayout.HORIZONTAL);
            rowLayouts[row].setLayoutParams(rowParams);
            rowsLayout.addView(rowLayouts[row]);
        }
        // Four boxes share 90% of the screen width less 16 pixels for their 2-pixel margins; a
        // width of 1080 gives (972 - 16) / 4 = 239.
        int boxSize = (int) ((this.activity.getResources().getDisplayMetrics().widthPixels * 0.9d) - 16.0d) / 4;
        LinearLayout.LayoutParams boxParams = new LinearLayout.LayoutParams(boxSize, boxSize);
        boxParams.setMargins(2, 2, 2, 2);
        // A zero height with weights 6 and 4 splits each box's height between the number area and
        // the star area in a 6:4 ratio.
        LinearLayout.LayoutParams[] innerParams = {new LinearLayout.LayoutParams(boxSize - 6, (boxSize - 6) * 0, 6.0f), new LinearLayout.LayoutParams(boxSize - 6, (boxSize - 6) * 0, 4.0f)};
        this.levels = new LinearLayout[levelCount];
        for (int levelIndex = 0; levelIndex < levelCount; levelIndex++) {
            LinearLayout levelBox = new LinearLayout(this.activity);
            levelBox.setOrientation(LinearLayout.VERTICAL);
            levelBox.setLayoutParams(boxParams);
            levelBox.setClickable(true);
            levelBox.setPadding(3, 3, 3, 3);
            levelBox.setBackgroundResource(R.drawable.button_dark_box);
            levelBox.setTag(Integer.valueOf(levelIndex));
            levelBox.setOnClickListener(this.levelsClick);
            if (levelIndex <= this.activity.getMaxDarkSideLevelIndex(this.activity.selectedBox)) {
                levelBox.setEnabled(true);
            } else {
                levelBox.setBackgroundResource(R.drawable.button_yellow);
                levelBox.setEnabled(false);
                // The darkening tint goes on a new drawable made from the background's constant
                // state, which then replaces the background.
                Drawable dimmedBackground = levelBox.getBackground().getConstantState().newDrawable();
                dimmedBackground.setColorFilter(1996488704, PorterDuff.Mode.MULTIPLY);
                levelBox.setBackground(dimmedBackground);
            }
            this.levels[levelIndex] = levelBox;
            // levelIndex / 4 puts four boxes in each row.
            rowLayouts[levelIndex / 4].addView(this.levels[levelIndex]);
            LinearLayout numberLayout = new LinearLayout(this.activity);
            numberLayout.setOrientation(LinearLayout.HORIZONTAL);
            numberLayout.setLayoutParams(innerParams[0]);
            numberLayout.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            numberLayout.addView(new CustomTextView(this.activity, Integer.toString(levelIndex + 1), 24, 6, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)));
            this.levels[levelIndex].addView(numberLayout);
            LinearLayout.LayoutParams starsParams = innerParams[1];
            LinearLayout starsLayout = new LinearLayout(this.activity);
            starsLayout.setOrientation(LinearLayout.HORIZONTAL);
            starsLayout.setLayoutParams(starsParams);
            starsLayout.setPadding(5, 0, 5, 5);
            starsLayout.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            // Three stars share the inner width less 10 pixels of padding; a box of 239 gives an
            // inner width of 233 and stars of 74.
            int starSize = ((int) ((starsParams.width - 10) * 1.0d)) / 3;
            LinearLayout.LayoutParams starParams = new LinearLayout.LayoutParams(starSize, starSize);
            starParams.weight = 1.0f;
            int box = this.activity.selectedBox;
            int scorePoints = Ninja.getDarkSidePoints(box, levelIndex);
            int litStars = LevelData.starThresholds[box].length;
            // count the stars reached, starting from the highest threshold
            while (true) {
                litStars--;
                if (litStars < 0) {
                    litStars = 0;
                    break;
                }
                // Example: with thresholds {0, 0.5, 0.8, 1.0}, a computed value of 200 and 170
                // points, index 3 needs 200 and fails, and index 2 needs 160 and passes, so
                // litStars is 2. If no threshold is met, the loop reaches -1 and litStars ends at
                // 0.
                float threshold = LevelData.starThresholds[box][litStars];
                if (scorePoints >= (int) (Ninja.computeDarkSideValue(box, levelIndex) * threshold)) {
                    break;
                }
            }
            ImageView[] stars = new ImageView[3];
            for (int star = 0; star < 3; star++) {
                stars[star] = new ImageView(this.activity);
                stars[star].setLayoutParams(starParams);
                stars[star].setBackgroundResource(R.drawable.star_full);
                // Stars from index litStars onward are dimmed, so the lit count equals the threshold
                // index met; meeting only index 0 lights none.
                if (litStars <= star) {
                    // mutate keeps the tint on this star's drawable instead of the state shared by
                    // other star_full drawables.
                    Drawable dimmedStar = stars[star].getBackground().mutate();
                    dimmedStar.setColorFilter(1996488704, PorterDuff.Mode.MULTIPLY);
                    stars[star].setBackground(dimmedStar);
                }
                starsLayout.addView(stars[star]);
            }
            this.levels[levelIndex].addView(starsLayout);
        }
        ((CustomTextView) view.findViewById(R.id.totalStars)).setText(this.activity.getDarkSideScoreForBox(this.activity.selectedBox) + "/60");
        CustomTextView difficultyView = (CustomTextView) view.findViewById(R.id.difficulty);
        // difficultyLabels is indexed by box and holds an int passed to setText; the same value
        // goes to the first two inner text views.
        int difficultyLabel = LevelData.difficultyLabels[this.activity.selectedBox];
        difficultyView.textViews[0].setText(difficultyLabel);
        difficultyView.textViews[1].setText(difficultyLabel);
        Button skillButton = (Button) view.findViewById(R.id.menu_skills);
        this.activity.skillButtonViewAnim(skillButton);
    }
}
