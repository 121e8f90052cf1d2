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

/**
 * Shows one box per level of the selected box, four to a row, each with its number and up to three
 * stars.
 */
public class DarkSideLevelsFragment extends Fragment {
    /**
     * The level count is the length of the first targetCounts row.
     */
    public static final int levelCount = LevelData.targetCounts[0].length;
    public ActMain activity;
    public LinearLayout[] levels;
    public View.OnClickListener levelsClick;

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // activity is set here; onViewCreated depends on it.
        this.activity = (ActMain) getActivity();
        return layoutInflater.inflate(R.layout.frag_dark_side_levels, viewGroup, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        int i;
        this.levelsClick = new DarkSideLevelClickListener(this);
        int i2 = levelCount;
        // Always one more row than levelCount / 4: 18 levels give 5 rows, and 20 give 6 with the
        // last left empty.
        int i3 = (i2 / 4) + 1;
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.rows);
        LinearLayout[] linearLayoutArr = new LinearLayout[i3];
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        for (int i4 = 0; i4 < i3; i4++) {
            linearLayoutArr[i4] = new LinearLayout(this.activity);
            linearLayoutArr[i4].setOrientation(LinearLayout.HORIZONTAL);
            linearLayoutArr[i4].setLayoutParams(layoutParams);
            linearLayout.addView(linearLayoutArr[i4]);
        }
        // Four boxes with 2 px margins each side fit in 90% of the width; at 1080 px, (972 - 16) /
        // 4 = 239.
        int i6 = (int) ((this.activity.getResources().getDisplayMetrics().widthPixels * 0.9d) - 16.0d) / 4;
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(i6, i6);
        layoutParams2.setMargins(2, 2, 2, 2);
        // Zero height with weights 6 and 4 splits each box 60/40 between the number and the stars.
        LinearLayout.LayoutParams[] layoutParamsArr = {new LinearLayout.LayoutParams(i6 - 6, (i6 - 6) * 0, 6.0f), new LinearLayout.LayoutParams(i6 - 6, (i6 - 6) * 0, 4.0f)};
        this.levels = new LinearLayout[i2];
        for (int i7 = 0; i7 < levelCount; i7++) {
            LinearLayout[] linearLayoutArr2 = this.levels;
            LinearLayout linearLayout2 = new LinearLayout(this.activity);
            linearLayout2.setOrientation(LinearLayout.VERTICAL);
            linearLayout2.setLayoutParams(layoutParams2);
            linearLayout2.setClickable(true);
            linearLayout2.setPadding(3, 3, 3, 3);
            linearLayout2.setBackgroundResource(R.drawable.button_dark_box);
            linearLayout2.setTag(Integer.valueOf(i7));
            linearLayout2.setOnClickListener(this.levelsClick);
            // Levels up to the highest unlocked index are enabled; later ones get a darkened
            // yellow box and ignore taps.
            if (i7 <= this.activity.getMaxDarkSideLevelIndex(this.activity.selectedBox)) {
                linearLayout2.setEnabled(true);
            } else {
                linearLayout2.setBackgroundResource(R.drawable.button_yellow);
                linearLayout2.setEnabled(false);
                Drawable drawableMutate = linearLayout2.getBackground().getConstantState().newDrawable();
                drawableMutate.setColorFilter(1996488704, PorterDuff.Mode.MULTIPLY);
                linearLayout2.setBackground(drawableMutate);
            }
            linearLayoutArr2[i7] = linearLayout2;
            // i7 / 4 puts four boxes in each row.
            linearLayoutArr[i7 / 4].addView(this.levels[i7]);
            LinearLayout linearLayout3 = this.levels[i7];
            LinearLayout.LayoutParams layoutParams3 = layoutParamsArr[0];
            LinearLayout linearLayout4 = new LinearLayout(this.activity);
            linearLayout4.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout4.setLayoutParams(layoutParams3);
            linearLayout4.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            linearLayout4.addView(new CustomTextView(this.activity, Integer.toString(i7 + 1), 24, 6, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)));
            linearLayout3.addView(linearLayout4);
            LinearLayout linearLayout5 = this.levels[i7];
            LinearLayout.LayoutParams layoutParams4 = layoutParamsArr[1];
            LinearLayout linearLayout6 = new LinearLayout(this.activity);
            linearLayout6.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout6.setLayoutParams(layoutParams4);
            linearLayout6.setPadding(5, 0, 5, 5);
            linearLayout6.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            // Three stars share the width less the 10 px side padding; a 233 px width gives 223 /
            // 3 = 74.
            int i9 = ((int) ((layoutParams4.width - 10) * 1.0d)) / 3;
            LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(i9, i9);
            layoutParams5.weight = 1.0f;
            int i10 = this.activity.selectedBox;
            int scorePoints = Ninja.getDarkSidePoints(i10, i7);
            int length = LevelData.starThresholds[i10].length;
            // count the stars reached, starting from the highest threshold
            while (true) {
                length--;
                if (length < 0) {
                    length = 0;
                    break;
                }
                float threshold = LevelData.starThresholds[i10][length];
                // The needed score is the level value times the threshold, truncated; 200 * 0.5
                // gives 100.
                if (scorePoints >= (int) (Ninja.computeDarkSideValue(i10, i7) * threshold)) {
                    break;
                }
            }
            ImageView[] imageViewArr = new ImageView[3];
            for (int i11 = 0; i11 < 3; i11++) {
                imageViewArr[i11] = new ImageView(this.activity);
                imageViewArr[i11].setLayoutParams(layoutParams5);
                imageViewArr[i11].setBackgroundResource(R.drawable.star_full);
                // Stars from index length onward are dimmed, so the lit count equals the threshold
                // index met; meeting only index 0 lights none.
                if (length <= i11) {
                    i = i9;
                    // mutate() keeps the dim filter off other star drawables from the same
                    // resource.
                    Drawable drawableMutate2 = imageViewArr[i11].getBackground().mutate();
                    drawableMutate2.setColorFilter(1996488704, PorterDuff.Mode.MULTIPLY);
                    imageViewArr[i11].setBackground(drawableMutate2);
                } else {
                    i = i9;
                }
                linearLayout6.addView(imageViewArr[i11]);
                i9 = i;
            }
            linearLayout5.addView(linearLayout6);
        }
        ((CustomTextView) view.findViewById(R.id.totalStars)).setText(this.activity.getDarkSideScoreForBox(this.activity.selectedBox) + "/60");
        CustomTextView customTextView = (CustomTextView) view.findViewById(R.id.difficulty);
        int difficultyLabel = LevelData.difficultyLabels[this.activity.selectedBox];
        // Both text layers get the same label.
        customTextView.textViews[0].setText(difficultyLabel);
        customTextView.textViews[1].setText(difficultyLabel);
        Button button = (Button) view.findViewById(R.id.menu_skills);
        this.activity.skillButtonViewAnim(button);
    }
}
