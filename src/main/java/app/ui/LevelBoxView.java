/*
 * Builds one level-selection tile in code as a vertical stack: an image block with the level icon
 * over the avatar, the title, a progress row with a star, an awards label, a cost row, a bonus row
 * and an unlock row. The constructor takes the tile's index and the highest unlocked index. A tile
 * past that index is dimmed, shows either the score it needs or the previous level's stage
 * progress, and is disabled. A click records the index in the activity before calling clickMode1.
 * For index 0 the avatar may pulse, and onDetachedFromWindow stops that animation.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.game.ninjafingers.app.ActMain;
import com.game.ninjafingers.app.CustomTextView;
import com.game.ninjafingers.app.Ninja;
import com.game.ninjafingers.app.R;

public class LevelBoxView extends LinearLayout {



    public LinearLayout.LayoutParams boxParams, rowParams, imageParams, lockParams, arrowParams;
    public ImageView avatarImage;
    public CustomTextView titleText;
    public ImageView levelIcon;
    public CustomTextView progressText;
    public ImageView starIcon;
    public TextView titleLabel;
    public ImageView lockIcon;
    public TextView unlockText;
    public TextView costText;
    public TextView pointsLabel;
    public ImageView upArrowIcon;
    public TextView bonusText;
    public ImageView bonusIcon;
    public TextView bonusLabel;
    public RelativeLayout.LayoutParams imageLayoutParams;
    /** The avatar's endless pulse, stopped when the tile leaves the window. */
    public ObjectAnimator avatarPulse;
    @SuppressLint("SetTextI18n")
    public LevelBoxView(final ActMain activity, Context context, LinearLayout.LayoutParams layoutParams, final int index, int unlockedBox) {
        super(context);
        setPadding(4, 4, 4,4);
        setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(layoutParams);
        setBackgroundResource(R.drawable.button_level_box);
        // With a weight sum of 1.0, the 0.74 weight on boxParams gives the image block 74% of the
        // tile's spare vertical space.
        setWeightSum(1.0F);




        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // selectedBox is set before clickMode1 runs, so that call already sees this tile's
                // index, which is captured as final when the tile is built.
                activity.selectedBox = index;
                activity.clickMode1(v);
            }
        });

        boxParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        boxParams.topMargin = 10;
        boxParams.weight = 0.74f;

        rowParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        imageLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        imageParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        avatarImage = new ImageView(context);
        avatarImage.setLayoutParams(imageParams);
        avatarImage.setImageResource(R.drawable.avatar1_yellow);
        avatarImage.setColorFilter(ContextCompat.getColor(context, R.color.arrow_orange));

        titleText = new CustomTextView(context, activity.getString(LevelData.titleIds[index]), 30, 2, rowParams);
        titleText.setTextSize(24);
        levelIcon = new ImageView(context);
        levelIcon.setLayoutParams(imageParams);
        levelIcon.setImageResource(LevelData.iconIds[index]);

        RelativeLayout imageContainer = new RelativeLayout(context);
        imageContainer.setLayoutParams(imageLayoutParams);
        imageContainer.setPadding(0, 10, 0, 0);
        imageContainer.addView(avatarImage);
        // levelIcon is added after avatarImage, so it is drawn over it; the container's 10 px top
        // padding sits above both.
        imageContainer.addView(levelIcon);

        LinearLayout progressRow = new LinearLayout(context);
        progressRow.setPadding(6, 0, 0, 6);
        progressRow.setGravity(Gravity.CENTER);
        progressRow.setOrientation(LinearLayout.HORIZONTAL);
        progressRow.setLayoutParams(rowParams);
        progressRow.setBackgroundResource(R.drawable.deska1);

        progressText = new CustomTextView(context, "", 24, 6, rowParams);
        starIcon = new ImageView(context);

        // rowParams is one shared object, already given to progressRow and used next for the star
        // and the title, unlock, cost and bonus rows, so this 4 px left margin applies to each of
        // them.
        rowParams.setMargins(4, 0, 0, 0);
        starIcon.setLayoutParams(rowParams);
        starIcon.setImageResource(R.drawable.star_full);

        progressRow.addView(progressText);
        progressRow.addView(starIcon);

        LinearLayout titleRow = new LinearLayout(context);
        titleRow.setPadding(6, 0, 4, 2);
        titleRow.setGravity(Gravity.CENTER);
        titleRow.setOrientation(LinearLayout.HORIZONTAL);
        titleRow.setLayoutParams(rowParams);

        titleLabel = new TextView(context);
        titleLabel.setGravity(Gravity.CENTER);
        titleLabel.setTextSize(12.0F);
        titleLabel.setTextColor(Color.YELLOW);
        titleLabel.setText(R.string.awards_title);
        titleRow.addView(titleLabel);

        LinearLayout unlockRow = new LinearLayout(context);
        unlockRow.setPadding(6, 0, 6, 1);
        unlockRow.setGravity(Gravity.CENTER);
        unlockRow.setOrientation(LinearLayout.HORIZONTAL);
        unlockRow.setLayoutParams(rowParams);
        lockParams = new LinearLayout.LayoutParams(20, 20);
        lockIcon = new ImageView(context);
        lockIcon.setLayoutParams(lockParams);
        lockIcon.setImageResource(R.drawable.unlock);
        unlockText = new TextView(context);
        unlockText.setGravity(Gravity.CENTER);
        unlockText.setTextSize(12.0F);
        unlockText.setTextColor(Color.WHITE);
        unlockRow.addView(lockIcon);
        unlockRow.addView(unlockText);

        LinearLayout costRow = new LinearLayout(context);
        costRow.setPadding(6, 1, 6, 1);
        costRow.setGravity(Gravity.CENTER);
        costRow.setOrientation(LinearLayout.HORIZONTAL);
        costRow.setLayoutParams(rowParams);

        costText = new TextView(context);
        costText.setGravity(Gravity.CENTER);
        costText.setTextSize(12.0F);
        costText.setTextColor(Color.YELLOW);
        pointsLabel = new TextView(context);
        pointsLabel.setGravity(Gravity.CENTER);
        pointsLabel.setTextSize(12.0F);
        pointsLabel.setTextColor(Color.WHITE);
        // The lock and arrow icons get fixed 20 x 20 px sizes; arrowParams is shared by the
        // cost-row arrow and the bonus-row arrow.
        arrowParams = new LinearLayout.LayoutParams(20, 20);
        upArrowIcon = new ImageView(context);
        upArrowIcon.setLayoutParams(arrowParams);
        upArrowIcon.setImageResource(R.drawable.up_arrow);

        costRow.addView(upArrowIcon);
        costRow.addView(costText);
        costRow.addView(pointsLabel);

        // The order of the addView calls sets the top-to-bottom order: image block, title and
        // progress row here, then the awards label, cost, bonus and unlock rows below.
        addView(imageContainer, boxParams);
        addView(titleText);
        addView(progressRow);

        LinearLayout bonusRow = new LinearLayout(context);
        bonusRow.setPadding(6, 1, 6, 1);
        bonusRow.setGravity(Gravity.CENTER);
        bonusRow.setOrientation(LinearLayout.HORIZONTAL);
        bonusRow.setLayoutParams(rowParams);

        bonusText = new TextView(context);
        bonusText.setGravity(Gravity.CENTER);
        bonusText.setTextSize(12.0F);
        bonusText.setTextColor(Color.YELLOW);
        bonusText.setText("+2%");
        bonusIcon = new ImageView(context);
        bonusIcon.setLayoutParams(arrowParams);
        bonusIcon.setImageResource(R.drawable.up_arrow);
        bonusLabel = new TextView(context);
        bonusLabel.setGravity(Gravity.CENTER);
        bonusLabel.setTextSize(12.0F);
        bonusLabel.setTextColor(Color.WHITE);
        bonusLabel.setText(R.string.skill_points_txt_tv);

        bonusRow.addView(bonusIcon);
        bonusRow.addView(bonusText);
        bonusRow.addView(bonusLabel);

        addView(titleRow);
        addView(costRow);
        addView(bonusRow);
        addView(unlockRow);


        // A tile is locked when its index is above the highest unlocked index; with unlockedBox 2,
        // tiles 3 and up take this branch.
        if (unlockedBox < index) {
            // Dim the locked box
            Drawable iconDrawable = levelIcon.getDrawable().mutate();
            iconDrawable.setColorFilter(0x77000000, PorterDuff.Mode.MULTIPLY);
            levelIcon.setImageDrawable(iconDrawable);

            Drawable starDrawable = starIcon.getDrawable().mutate();
            starDrawable.setColorFilter(0x77000000, PorterDuff.Mode.MULTIPLY);
            starIcon.setImageDrawable(starDrawable);

            titleText.setSecondaryHidden(true);
            titleText.setTextColor(0x77000000);

            progressText.setSecondaryHidden(true);
            progressText.setTextColor(0x77000000);

                // The needed score is 30 per index: for index 3 the threshold is 90, so a total
                // score of 80 shows "90" with the dimmed star, while 95 switches to the previous
                // level's progress.
                if(activity.getTotalScore() < index * 30)
                {
                    progressText.setText(Integer.toString(index * 30));
                }
                else
                {
                    StringBuilder sb = new StringBuilder();
                    TextAppender.appendString(activity, LevelData.titleIds[index - 1], sb, ": ");
                    // The passed count is capped at the stage count, so 12 passed of 10 stages
                    // shows as "10/10"; both values come from index - 1, the tile before this one.
                    sb.append(Math.min(Ninja.gameData.getPassedLevels(index - 1), activity.getStageCount(index - 1)));
                    sb.append("/");
                    sb.append(activity.getStageCount(index - 1));
                    progressText.setText(sb.toString());
                    // The star stays beside the needed score but is hidden beside the stage count.
                    starIcon.setVisibility(View.GONE);
                }

            // Disabling the tile keeps taps from reaching the listener set above, so tapping a
            // locked tile does not change selectedBox.
            setEnabled(false);

        }
        else {
            // Unlocked tiles show their score against a maximum of three per entry in
            // LevelData.levels[index]; 10 entries give a maximum of 30, shown as "17/30" for a
            // score of 17.
            progressText.setText(activity.getScoreForBox(index) + "/" + LevelData.levels[index].length * 3);
        }

        // The cost and unlock rows are filled per index below; an index outside 0 to 7 keeps an
        // empty cost, an empty unlock text, and a visible lock icon and avatar.
        pointsLabel.setText(R.string.skill_points_txt_tv);
        //koszty
        if(index == 0) {

            costText.setText(" 200");
            unlockText.setText(R.string.unlock_classic);
            this.lockIcon.setVisibility(View.VISIBLE);
            // The value read here is also stored on the activity; a missing "arrow" key reads as
            // 0, so the pulse starts until a value of 1 or more is saved.
            activity.arrowHintShown = activity.getSharedPreferences("arrowPref", Context.MODE_PRIVATE).getInt("arrow", 0);
            if (activity.arrowHintShown < 1){
                this.avatarImage.setVisibility(View.VISIBLE);

                ObjectAnimator scaleDown = ObjectAnimator.ofPropertyValuesHolder(this.avatarImage,
                        PropertyValuesHolder.ofFloat("scaleX", 1.05f),
                        PropertyValuesHolder.ofFloat("scaleY", 1.02f));
                scaleDown.setDuration(400);
                // With INFINITE and REVERSE the avatar scales to 1.05/1.02 and back every 400 ms,
                // until onDetachedFromWindow cancels it.
                scaleDown.setRepeatCount(ObjectAnimator.INFINITE);
                scaleDown.setRepeatMode(ObjectAnimator.REVERSE);

                scaleDown.start();
                // Keeping the animator lets onDetachedFromWindow cancel it; this is the only place
                // it is set.
                avatarPulse = scaleDown;

            }
            else
            {
                this.avatarImage.setVisibility(View.GONE);
            }
        }

        // Indices 1 to 6 differ only in cost and hide both the lock icon and the avatar; index 7
        // shows the lock again with the unlock_master text.
        if(index == 1){
            costText.setText(" 500");
            unlockText.setText("");
            this.lockIcon.setVisibility(View.GONE);
            this.avatarImage.setVisibility(View.GONE);
        }
        if(index == 2){
            costText.setText(" 1500");
            unlockText.setText("");
            this.lockIcon.setVisibility(View.GONE);
            this.avatarImage.setVisibility(View.GONE);
        }
        if(index == 3){
            costText.setText(" 3000");
            unlockText.setText("");
            this.lockIcon.setVisibility(View.GONE);
            this.avatarImage.setVisibility(View.GONE);
        }
        if(index == 4){
            costText.setText(" 4500");
            unlockText.setText("");
            this.lockIcon.setVisibility(View.GONE);
            this.avatarImage.setVisibility(View.GONE);
        }
        if(index == 5){
            costText.setText(" 6000");
            unlockText.setText("");
            this.lockIcon.setVisibility(View.GONE);
            this.avatarImage.setVisibility(View.GONE);
        }
        if(index == 6){
            costText.setText(" 8000");
            unlockText.setText("");
            this.lockIcon.setVisibility(View.GONE);
            this.avatarImage.setVisibility(View.GONE);
        }
        if(index == 7){
            costText.setText(" 10000");
            unlockText.setText(R.string.unlock_master);
            this.lockIcon.setVisibility(View.VISIBLE);
            this.avatarImage.setVisibility(View.GONE);
        }

    }

    /**
     * avatarPulse stays null except on tile 0 while arrowHintShown is below 1, so the null check
     * covers every other tile.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A rebuilt screen makes new tiles, so a detached tile is not shown again.
        if (avatarPulse != null) {
            avatarPulse.cancel();
        }
    }


}
