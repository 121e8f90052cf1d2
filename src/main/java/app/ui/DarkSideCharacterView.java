/*
 * Builds one card for a dark-side character, chosen by position, stacking the picture, name, a
 * score row with a star, an awards heading, a cost row, a bonus row and an unlock row from top to
 * bottom. A tap stores position in the activity's selectedBox and calls clickDarkSideCharacter.
 * When unlockedLevel is below position, the card is dimmed and disabled, and its score row shows
 * either the score needed or the previous character's stage progress. Otherwise it shows the
 * character's score out of three per skill. Cost and unlock text depend on position alone, 0
 * through 7.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.game.ninjafingers.app.ActMain;
import com.game.ninjafingers.app.CustomTextView;
import com.game.ninjafingers.app.Ninja;
import com.game.ninjafingers.app.R;

public class DarkSideCharacterView extends LinearLayout {
    public TextView awardsTitle;
    public ImageView unlockIcon;
    public TextView unlockText;
    public TextView costText;
    public TextView skillPointsText;
    public TextView bonusText;
    public TextView skillPointsLabel;
    public ImageView starIcon;
    public CustomTextView nameText;
    public CustomTextView pointsText;
    public ImageView characterImage;
    public ImageView arrowIcon1;
    public ImageView arrowIcon2;

    /**
     * Created in the constructor and shared by most rows, the name text and the star, so a change
     * to this one object, such as the margin set for the star, reaches all of them.
     */
    public LayoutParams contentParams;
    public LayoutParams iconParams;
    /**
     * One 20 by 20 pixel params object shared by both arrow icons.
     */
    public LayoutParams arrowParams;
    public LayoutParams topParams;
    public LayoutParams imageParams;


    /**
     * unlockedLevel decides whether the card is locked, and the contentParams argument sizes the
     * card itself; it is a different object from the field of the same name, which is built below.
     */
    @SuppressLint({"SetTextI18n"})
    public DarkSideCharacterView(final ActMain activity, Context context,  LayoutParams contentParams, final int position, int unlockedLevel) {
        super(context);
        setPadding(4, 4, 4, 4);
        setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        setOrientation(VERTICAL);
        setLayoutParams(contentParams);
        setBackgroundResource(R.drawable.button_dark_box);
        setWeightSum(1.0f);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View clicked) {
                // Stored before the handler runs so clickDarkSideCharacter sees this card's box;
                // the handler receives the clicked card as its view.
                activity.selectedBox = position;
                activity.clickDarkSideCharacter(clicked);
            }
        });

        // A weight of 0.95 out of the weightSum of 1.0 gives the image row
        // most of the spare height.
        topParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        topParams.weight = 0.95f;
        this.contentParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        imageParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        // position must be a valid index here and in iconIds and skillsByLevel, or construction
        // fails with ArrayIndexOutOfBoundsException.
        nameText = new CustomTextView(context, activity.getString(LevelData.nameIds[position]), 30, 2, this.contentParams);
        nameText.setTextSize(24);

        characterImage = new ImageView(context);
        characterImage.setLayoutParams(imageParams);
        characterImage.setImageResource(LevelData.iconIds[position]);

        LinearLayout imageRow = new LinearLayout(context);
        imageRow.setLayoutParams(this.contentParams);
        imageRow.setPadding(0, 10, 0, 0);
        imageRow.addView(characterImage);

        LinearLayout pointsRow = new LinearLayout(context);
        pointsRow.setPadding(6, 0, 0, 6);
        pointsRow.setGravity(Gravity.CENTER);
        pointsRow.setOrientation(HORIZONTAL);
        pointsRow.setLayoutParams(this.contentParams);
        pointsRow.setBackgroundResource(R.drawable.deska1_black);


        // Left empty here; its text is set near the end, once the locked state is known.
        pointsText = new CustomTextView(context, "", 24, 6, this.contentParams);
        starIcon = new ImageView(context);
        // This mutates the shared contentParams, so the 4 pixel left margin applies to every row
        // and view given that object, not only the star.
        this.contentParams.setMargins(4, 0, 0, 0);
        starIcon.setLayoutParams(this.contentParams);
        starIcon.setImageResource(R.drawable.star_full);

        pointsRow.addView(pointsText);
        pointsRow.addView(starIcon);

        LinearLayout awardsRow = new LinearLayout(context);
        awardsRow.setPadding(6, 0, 4, 2);
        awardsRow.setGravity(Gravity.CENTER);
        awardsRow.setOrientation(HORIZONTAL);
        awardsRow.setLayoutParams(this.contentParams);

        awardsTitle = new TextView(context);
        awardsTitle.setGravity(Gravity.CENTER);
        awardsTitle.setTextSize(12.0f);
        awardsTitle.setTextColor(Color.YELLOW);
        awardsTitle.setText(R.string.awards_title);
        awardsRow.addView(awardsTitle);

        LinearLayout unlockRow = new LinearLayout(context);
        unlockRow.setPadding(6, 0, 6, 1);
        unlockRow.setGravity(Gravity.CENTER);
        unlockRow.setOrientation(HORIZONTAL);
        unlockRow.setLayoutParams(this.contentParams);

        // A fixed 20 by 20 pixel size for the unlock icon, not scaled by screen density.
        iconParams = new LayoutParams(20, 20);
        unlockIcon = new ImageView(context);
        unlockIcon.setLayoutParams(iconParams);
        unlockIcon.setImageResource(R.drawable.unlock);

        unlockText = new TextView(context);
        unlockText.setGravity(Gravity.CENTER);
        unlockText.setTextSize(12.0f);
        unlockText.setTextColor(Color.WHITE);

        unlockRow.addView(unlockIcon);
        unlockRow.addView(unlockText);

        LinearLayout costRow = new LinearLayout(context);
        costRow.setPadding(6, 1, 6, 1);
        costRow.setGravity(Gravity.CENTER);
        costRow.setOrientation(HORIZONTAL);
        costRow.setLayoutParams(this.contentParams);

        costText = new TextView(context);
        costText.setGravity(Gravity.CENTER);
        costText.setTextSize(12.0f);
        costText.setTextColor(Color.YELLOW);
        skillPointsText = new TextView(context);
        skillPointsText.setGravity(Gravity.CENTER);
        skillPointsText.setTextSize(12.0f);
        skillPointsText.setTextColor(Color.WHITE);

        arrowParams = new LayoutParams(20, 20);
        arrowIcon1 = new ImageView(context);
        arrowIcon1.setLayoutParams(arrowParams);
        arrowIcon1.setImageResource(R.drawable.up_arrow);

        costRow.addView(arrowIcon1);
        costRow.addView(costText);
        costRow.addView(skillPointsText);

        // Rows are appended in display order; only the image row gets topParams and its weight,
        // and the rest keep the params already set on them.
        addView(imageRow, topParams);
        addView(nameText);
        addView(pointsRow);


        LinearLayout bonusRow = new LinearLayout(context);
        bonusRow.setPadding(6, 1, 6, 1);
        bonusRow.setGravity(Gravity.CENTER);
        bonusRow.setOrientation(HORIZONTAL);
        bonusRow.setLayoutParams(this.contentParams);

        bonusText = new TextView(context);
        bonusText.setGravity(Gravity.CENTER);
        bonusText.setTextSize(12);
        bonusText.setTextColor(Color.YELLOW);
        // The bonus text is the same for every position.
        bonusText.setText("+2%");
        arrowIcon2 = new ImageView(context);
        arrowIcon2.setLayoutParams(arrowParams);
        arrowIcon2.setImageResource(R.drawable.up_arrow);

        skillPointsLabel = new TextView(context);
        skillPointsLabel.setGravity(Gravity.CENTER);
        skillPointsLabel.setTextSize(12.0f);
        skillPointsLabel.setTextColor(Color.WHITE);
        skillPointsLabel.setText(R.string.skill_points_txt_tv);

        bonusRow.addView(arrowIcon2);
        bonusRow.addView(bonusText);
        bonusRow.addView(skillPointsLabel);

        addView(awardsRow);
        addView(costRow);

        addView(bonusRow);
        addView(unlockRow);

        // For example, unlockedLevel 2 locks positions 3 and above, while positions 0 to 2 take
        // the else branch.
        if (unlockedLevel < position) {
            // mutate() gives this view its own drawable state, so the filter does not dim other
            // views showing the same resource.
            Drawable dimmedImage = characterImage.getDrawable().mutate();
            dimmedImage.setColorFilter(0x77000000, PorterDuff.Mode.MULTIPLY);
            characterImage.setImageDrawable(dimmedImage);

            // The star gets the same filter; it may be hidden below anyway if the required score
            // is met.
            Drawable dimmedStar = starIcon.getDrawable().mutate();
            dimmedStar.setColorFilter(0x77000000, PorterDuff.Mode.MULTIPLY);
            starIcon.setImageDrawable(dimmedStar);

            nameText.setSecondaryHidden(true);
            // The text colour uses the same value as the image filter, so the name and points
            // match the dimmed images.
            nameText.setTextColor(0x77000000);
            pointsText.setSecondaryHidden(true);
            pointsText.setTextColor(0x77000000);

            int total = activity.getDarkSideTotalScore();
            // The required score is 30 per position; for example, position 3 needs 90. Below that,
            // the required score is shown. Otherwise the previous character's stage progress is
            // shown and the star is hidden. position - 1 is at least 0 whenever unlockedLevel is not
            // negative.
            int stage = position * 30;
            if (total < stage) {
                pointsText.setText(Integer.toString(stage));
            } else {
                StringBuilder builder = new StringBuilder();
                TextAppender.appendString(activity, LevelData.nameIds[position - 1], builder, ": ");
                // Math.min caps the passed count at the stage count, so 12 passed levels out of 10
                // stages shows 10/10.
                pointsText.setText(builder.append(Math.min(Ninja.gameData.getPassedDarkSideLevels(position - 1), activity.getDarkSideStageCount(position - 1))).append("/").append(activity.getDarkSideStageCount(position - 1)).toString());
                starIcon.setVisibility(View.GONE);
            }
            // Disables the card while it is locked; the click listener stays attached.
            setEnabled(false);
        } else {
            // Unlocked cards show the score over three times the skill count, for example 7/15 for
            // a character with five skills.
            pointsText.setText(activity.getDarkSideScoreForBox(position) + "/" + (LevelData.skillsByLevel[position].length * 3));
        }
        // Set for every position, locked or not.
        skillPointsText.setText(R.string.skill_points_txt_tv);
        // Costs rise with position from 200 to 10000; only positions 0 and 7 show the unlock icon
        // and a message, and the others hide the icon and clear the text. A position above 7
        // matches none of these branches, leaving costText and unlockText empty and the icon
        // visible.
        if (position == 0) {
            // String concatenation gives the text " 200", with a leading space after the arrow
            // icon.
            costText.setText(" " + 200);
            unlockText.setText(R.string.unlock_classic);
            unlockIcon.setVisibility(View.VISIBLE);
        }
        if (position == 1) {
            costText.setText(" " + 500);
            unlockText.setText("");
            unlockIcon.setVisibility(View.GONE);
        }
        if (position == 2) {
            costText.setText(" " + 1500);
            unlockText.setText("");
            unlockIcon.setVisibility(View.GONE);
        }
        if (position == 3) {
            costText.setText(" " + 3000);
            unlockText.setText("");
            unlockIcon.setVisibility(View.GONE);
        }
        if (position == 4) {
            costText.setText(" " + 4500);
            unlockText.setText("");
            unlockIcon.setVisibility(View.GONE);
        }
        if (position == 5) {
            costText.setText(" " + 6000);
            unlockText.setText("");
            unlockIcon.setVisibility(View.GONE);
        }
        if (position == 6) {
            costText.setText(" " + 8000);
            unlockText.setText("");
            unlockIcon.setVisibility(View.GONE);
        }
        if (position == 7) {
            costText.setText(" " + 10000);
            unlockText.setText(R.string.unlock_master);
            unlockIcon.setVisibility(View.VISIBLE);
        }
    }
}
