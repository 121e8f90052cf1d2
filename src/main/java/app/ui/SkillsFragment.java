/*
 * Builds the skill upgrade screen. After the layout is inflated, it binds ten rows of level, cost,
 * description and button views, fills them from the skills table through Ninja and getSkillLevel,
 * and attaches one click handler per button. Skills 1 to 9 spend points through upgradeSkill,
 * which charges the current cost and then raises level, cost and bonus in the table. Skill 10 runs
 * the same upgrade and then resetSkillPoints, which returns skills 1 to 9 to starting values and
 * refunds the earned points. After each upgrade or reset, lockUnaffordableSkills greys out the
 * buttons the balance cannot pay for, and the reset first reopens buttons 1 to 9 with
 * unlockButton.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.game.ninjafingers.app.ActMain;
import com.game.ninjafingers.app.Ninja;
import com.game.ninjafingers.app.R;

/**
 * Holds its views in public fields so the click handlers, upgradeSkill and resetSkillPoints can
 * rewrite them later. Every view field stays null until onViewCreated has bound it, so none of
 * these methods may run before that.
 */
public class SkillsFragment extends Fragment {
    /** Variables declaration section. */
    public ActMain activity; //Activity on which fragment was opened.
    /**
     * Each name is read from a string resource in onViewCreated and is also the value matched
     * against the name column of the skills table. A name that matches no row therefore reads back
     * as level 0 in getSkillLevel.
     */
    public String skillName1; //Skill name.
    public String skillName2; //Skill name.
    public String skillName3; //Skill name.
    public String skillName4; //Skill name.
    public String skillName5; //Skill name.
    public String skillName6; //Skill name.
    public String skillName7; //Skill name.
    public String skillName8; //Skill name.
    public String skillName9; //Skill name.
    public String skillName10; //Skill name.
    /**
     * Rewritten from Ninja.getSkillPoints after every upgrade and after a reset.
     */
    public TextView rewardPoints; //Shows number of player's skill points.
    /**
     * Filled from getSkillLevel, which reads the skill_level column of the row for the name.
     */
    public TextView skill1Level, skill2Level, skill3Level, skill4Level, skill5Level, //Show level in given skill.
            skill6Level, skill7Level, skill8Level, skill9Level, skill10Level;
    /**
     * Hold the cost of the next level as returned by Ninja.getSkillCost, which is also the amount
     * lockUnaffordableSkills compares the balance against.
     */
    public TextView skill1Points, skill2Points, skill3Points, skill4Points, skill5Points, //Show number of points
            skill6Points, skill7Points, skill8Points, skill9Points, skill10Points; //which player needs in order to upgrade skill.
    /**
     * Each text joins a string resource with a number derived from the skill's stored bonus. The
     * formula differs per skill and is written out in onViewCreated, in the handlers and in
     * resetSkillPoints, so changing one formula means changing all three places.
     */
    public TextView skill1Description, skill2Description, skill3Description, skill4Description, //Description of offered bonus in given skill.
            skill5Description, skill6Description, skill7Description, skill8Description, skill9Description,
            skill10Description;
    /**
     * Made unclickable by lockButton and clickable again by unlockButton; skill 10's button
     * triggers the reset rather than a plain upgrade.
     */
    public Button skill1Button, skill2Button, skill3Button, skill4Button, skill5Button, //Button to upgrade certain skill.
            skill6Button, skill7Button, skill8Button, skill9Button, skill10Button;
    public TextView skill9Name, skill10Name; //Shows alternative skills names when they are unlocked.
    /**
     * Only skills 9 and 10 have lock icons, because only they depend on conditions beyond the
     * point balance.
     */
    public ImageView lock9, lock10; //Shows locks on icons to skills which are not unlocked yet.

    /**
     * Runs after onCreateView, which has set activity and inflated the layout passed in here as
     * view. It builds the whole screen from stored data, wires the handlers and ends with the
     * affordability check.
     */
    @Override
    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    public void onViewCreated(View view, Bundle savedInstanceState) {
        //Assign names to skills.
        skillName1 = activity.getString(R.string.name_1);
        skillName2 = activity.getString(R.string.name_2);
        skillName3 = activity.getString(R.string.name_3);
        skillName4 = activity.getString(R.string.name_4);
        skillName5 = activity.getString(R.string.name_5);
        skillName6 = activity.getString(R.string.name_6);
        skillName7 = activity.getString(R.string.name_7);
        skillName8 = activity.getString(R.string.name_8);
        skillName9 = activity.getString(R.string.name_9);
        skillName10 = activity.getString(R.string.name_10);
        /**
                Views definitions section, all produced views will be attached to corresponding variables.
         */
        //Sets variable to show player's current number of points to spend for skills.
        rewardPoints = view.findViewById(R.id.reward_points);
        // The empty string turns the number into text. Passing a bare int to setText would make
        // Android look it up as a string resource id.
        rewardPoints.setText("" + Ninja.getSkillPoints());

        //Shows current level of skills.
        skill1Level = view.findViewById(R.id.skill_1_lvl);
        skill2Level = view.findViewById(R.id.skill_2_lvl);
        skill3Level = view.findViewById(R.id.skill_3_lvl);
        skill4Level = view.findViewById(R.id.skill_4_lvl);
        skill5Level = view.findViewById(R.id.skill_5_lvl);
        skill6Level = view.findViewById(R.id.skill_6_lvl);
        skill7Level = view.findViewById(R.id.skill_7_lvl);
        skill8Level = view.findViewById(R.id.skill_8_lvl);
        skill9Level = view.findViewById(R.id.skill_9_lvl);
        skill10Level = view.findViewById(R.id.skill_10_lvl);

        // A missing row makes getSkillLevel return 0, so an absent skill shows level 0 instead of
        // failing.
        skill1Level.setText(getSkillLevel(skillName1) + "");
        skill2Level.setText(getSkillLevel(skillName2) + "");
        skill3Level.setText(getSkillLevel(skillName3) + "");
        skill4Level.setText(getSkillLevel(skillName4) + "");
        skill5Level.setText(getSkillLevel(skillName5) + "");
        skill6Level.setText(getSkillLevel(skillName6) + "");
        skill7Level.setText(getSkillLevel(skillName7) + "");
        skill8Level.setText(getSkillLevel(skillName8) + "");
        skill9Level.setText(getSkillLevel(skillName9) + "");
        skill10Level.setText(getSkillLevel(skillName10) + "");

        //Shows player how many points does selected skill need to upgrade.
        skill1Points = view.findViewById(R.id.skill_1_points);
        skill2Points = view.findViewById(R.id.skill_2_points);
        skill3Points = view.findViewById(R.id.skill_3_points);
        skill4Points = view.findViewById(R.id.skill_4_points);
        skill5Points = view.findViewById(R.id.skill_5_points);
        skill6Points = view.findViewById(R.id.skill_6_points);
        skill7Points = view.findViewById(R.id.skill_7_points);
        skill8Points = view.findViewById(R.id.skill_8_points);
        skill9Points = view.findViewById(R.id.skill_9_points);
        skill10Points = view.findViewById(R.id.skill_10_points);


        //Initialization of fields to show n points needed to upgrade certain skill.
        skill1Points.setText(Ninja.getSkillCost(skillName1) + "");
        // The handlers read the cost through the getSkillCost wrapper instead, which returns this
        // same Ninja value.
        skill2Points.setText(Ninja.getSkillCost(skillName2) + "");
        skill3Points.setText(Ninja.getSkillCost(skillName3) + "");
        skill4Points.setText(Ninja.getSkillCost(skillName4) + "");
        skill5Points.setText(Ninja.getSkillCost(skillName5) + "");
        skill6Points.setText(Ninja.getSkillCost(skillName6) + "");
        skill7Points.setText(Ninja.getSkillCost(skillName7) + "");
        skill8Points.setText(Ninja.getSkillCost(skillName8) + "");
        skill9Points.setText(Ninja.getSkillCost(skillName9) + "");
        skill10Points.setText(Ninja.getSkillCost(skillName10) + "");

        //Descriptions which gives notice of what bonus upgrading skill will bring.
        skill1Description = view.findViewById(R.id.skill_1_description);
        skill2Description = view.findViewById(R.id.skill_2_description);
        skill3Description = view.findViewById(R.id.skill_3_description);
        skill4Description = view.findViewById(R.id.skill_4_description);
        skill5Description = view.findViewById(R.id.skill_5_description);
        skill6Description = view.findViewById(R.id.skill_6_description);
        skill7Description = view.findViewById(R.id.skill_7_description);
        skill8Description = view.findViewById(R.id.skill_8_description);
        skill9Description = view.findViewById(R.id.skill_9_description);
        skill10Description = view.findViewById(R.id.skill_10_description);

        //Initialization of message to give information how given skill is affecting player's character.
        skill1Description.setText(activity.getString(R.string.description_skill_1) + " " + (int) (1 + 100 * Ninja.getSkillBonus(skillName1)) + "%");
        // The bonus grows by 30 per level, and dividing by 1000 turns that into 0.03 s per level
        // on top of the 0.03 s base: bonus 60 shows 0.09 s. String.format uses the default locale,
        // so the decimal separator can be a comma.
        skill2Description.setText(activity.getString(R.string.description_skill_2) + " " + String.format("%.2f", Ninja.getSkillBonus(skillName2) / 1000f + 0.03) + " s");
        // The bonus rises by 1 per level, so bonus 2 shows +3 followed by the pkt string.
        skill3Description.setText(activity.getString(R.string.description_skill_3) + " +" + (int) (1 + Ninja.getSkillBonus(skillName3)) + activity.getString(R.string.pkt));
        // The bonus rises by 1.5 per level, and adding the 1.5 literal makes the sum a double, so
        // it always prints with a decimal point: bonus 0 shows 1.5%, bonus 3 shows 4.5%.
        skill4Description.setText(activity.getString(R.string.description_skill_4) + " " + (Ninja.getSkillBonus(skillName4) + 1.5) + "%");
        // The bonus rises by 15 per level and is divided by 10, which adds 1.5 per level to the
        // 1.5 base: bonus 15 shows 3.0%.
        skill5Description.setText(activity.getString(R.string.description_skill_5) + " " + (Ninja.getSkillBonus(skillName5) / 10f + 1.5) + "%");
        // Same step and base as skill 4, so both rows show equal numbers at equal levels.
        skill6Description.setText(activity.getString(R.string.description_skill_6) + " " + (Ninja.getSkillBonus(skillName6) + 1.5) + "%");
        // The bonus rises by 5 per level, and divided by 10 that is +0.5 per level from a 0.5
        // base: bonus 10 shows 1.5%.
        skill7Description.setText(activity.getString(R.string.description_skill_7) + " " + (Ninja.getSkillBonus(skillName7) / 10f + 0.5) + "%");
        // The bonus rises by 2.5 per level, and divided by 10 that is +0.25 per level: bonus 5
        // shows 0.75%.
        skill8Description.setText(activity.getString(R.string.description_skill_8) + " " + (Ninja.getSkillBonus(skillName8) / 10f + 0.25) + "%");

        //Buttons pane for user to interact.
        skill1Button = view.findViewById(R.id.btn_skill_1);
        skill2Button = view.findViewById(R.id.btn_skill_2);
        skill3Button = view.findViewById(R.id.btn_skill_3);
        skill4Button = view.findViewById(R.id.btn_skill_4);
        skill5Button = view.findViewById(R.id.btn_skill_5);
        skill6Button = view.findViewById(R.id.btn_skill_6);
        skill7Button = view.findViewById(R.id.btn_skill_7);
        skill8Button = view.findViewById(R.id.btn_skill_8);
        skill9Button = view.findViewById(R.id.btn_skill_9);
        skill10Button = view.findViewById(R.id.btn_skill_10);

        //Displays name of skill if it is unlocked.
        skill9Name = view.findViewById(R.id.skill_9);
        // Only skills 9 and 10 have name views bound here, because only their names switch between
        // locked and unlocked texts.
        skill10Name = view.findViewById(R.id.skill_10);

        //User can see that certain skill is unavailable for him.
        lock9 = view.findViewById(R.id.lock_9);
        lock10 = view.findViewById(R.id.lock_10);

        /**
                Initialization of skill's state.
                Skills 9 and 10 stay locked, with no text on their buttons and a visible lock, until their conditions are fulfilled.
        */
        if (Ninja.gameData.getBestClassicLevel() < 1000) { //Skill 9 locked below 1000.
            // Taken while the best classic level is under 1000; at exactly 1000 the else branch
            // unlocks skill 9. The description and name use the locked texts, and the button loses
            // its label.
            skill9Description.setText(activity.getString(R.string.description_skill_9));
            skill9Name.setText(activity.getString(R.string.skill_9));
            skill9Button.setText("");
            lock9.setVisibility(View.VISIBLE);
            // An alpha of 122 out of 255 makes the lock roughly half transparent. The button
            // itself becomes unclickable only when lockUnaffordableSkills runs at the end of this
            // method.
            lock9.setAlpha(122);
        }
        else {
            // The unlocked percent is (int)(1 + bonus), and the bonus grows by 1 per level, so
            // bonus 4 shows 5%.
            skill9Description.setText(activity.getString(R.string.description_skill_9_unlock) + " " + (int) (1 + Ninja.getSkillBonus(skillName9)) + "%");
            skill9Name.setText(activity.getString(R.string.skill_9_unlock));
            skill9Button.setText(activity.getString(R.string.upgrade));
            // GONE removes the icon from the layout entirely, so it takes no space, rather than
            // only hiding it.
            lock9.setVisibility(View.GONE);
        }
        // Skill 10 depends on the activity's total score instead: 480 or more unlocks it, 479
        // keeps it locked.
        if (activity.getTotalScore() < 480) { //Skill 10 locked below 480.
            skill10Description.setText(activity.getString(R.string.description_skill_10));
            skill10Name.setText(activity.getString(R.string.skill_10));
            skill10Button.setText("");
            lock10.setVisibility(View.VISIBLE);
            lock10.setAlpha(122);
        }
        else {
            // The unlocked description of skill 10 has no number, because its button resets the
            // other skills instead of adding a bonus.
            skill10Description.setText(activity.getString(R.string.description_skill_10_unlock));
            skill10Name.setText(activity.getString(R.string.skill_10_unlock));
            // The unlocked button reads RESET, matching what its handler does to skills 1 to 9.
            skill10Button.setText("reset".toUpperCase());
            lock10.setVisibility(View.GONE);
        }

        /**
                Initialization of handling events displayed on skill panel after press of certain upgrade button.
        */
        //After pressing given button, particular skill is upgraded by one level.
        skill1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click sound plays only when the activity has sound turned on.
                if (activity.soundEnabled)
                    activity.sfxPlayer.play(13, 1, 1);
                // Order matters. upgradeSkill first charges the current cost and writes the new
                // values, then lockUnaffordableSkills compares the reduced balance with every
                // cost, and only then are this row's texts read back from the table. The handler
                // does not check the balance itself; it relies on the button having been made
                // unclickable when points fall short.
                upgradeSkill(skillName1);
                lockUnaffordableSkills();
                // Clearing with setText("") and then appending leaves the same text a single
                // setText call would.
                skill1Level.setText("");
                skill1Level.append(getSkillLevel(skillName1) + "");
                skill1Points.setText("");
                skill1Points.append(getSkillCost(skillName1) + "");
                skill1Description.setText("");
                // Same formula as at first display, now applied to the upgraded bonus. A bonus of
                // 0.01 becomes 0.02, so the text goes from 2% to 3%.
                skill1Description.append(activity.getString(R.string.description_skill_1) + " " + (int) (1 + 100 * getSkillBonus(skillName1)) + "%");
            }
        });

        // Follows the same sequence as the skill 1 handler; only the row's views and the
        // description formula differ.
        skill2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (activity.soundEnabled)
                    activity.sfxPlayer.play(13, 1, 1);
                upgradeSkill(skillName2);
                lockUnaffordableSkills();
                skill2Level.setText("");
                skill2Level.append(getSkillLevel(skillName2) + "");
                skill2Points.setText("");
                skill2Points.append(getSkillCost(skillName2) + "");
                skill2Description.setText("");
                // After this upgrade the bonus is 30 higher, so the shown time rises by 0.03 s.
                skill2Description.append(activity.getString(R.string.description_skill_2) + " " + String.format("%.2f", getSkillBonus(skillName2) / 1000f + 0.03) + " s");
            }
        });

        skill3Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (activity.soundEnabled)
                    activity.sfxPlayer.play(13, 1, 1);
                upgradeSkill(skillName3);
                lockUnaffordableSkills();
                skill3Level.setText("");
                skill3Level.append(getSkillLevel(skillName3) + "");
                skill3Points.setText("");
                skill3Points.append(getSkillCost(skillName3) + "");
                skill3Description.setText("");
                // (int) bonus + 1 gives the same number as (int)(1 + bonus) in onViewCreated for
                // the whole-number bonuses that the +1 steps in upgradeSkill produce from a reset
                // value of 0.
                skill3Description.append(activity.getString(R.string.description_skill_3) + " +" + ((int) getSkillBonus(skillName3) + 1) + activity.getString(R.string.pkt));
            }
        });

        skill4Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (activity.soundEnabled)
                    activity.sfxPlayer.play(13, 1, 1);
                upgradeSkill(skillName4);
                lockUnaffordableSkills();
                skill4Level.setText("");
                skill4Level.append(getSkillLevel(skillName4) + "");
                skill4Points.setText("");
                skill4Points.append(getSkillCost(skillName4) + "");
                skill4Description.setText("");
                // Each upgrade adds 1.5, so bonus 1.5 becomes 3.0 and the text goes from 3.0% to
                // 4.5%.
                skill4Description.append(activity.getString(R.string.description_skill_4) + " " + (getSkillBonus(skillName4) + 1.5) + "%");
            }
        });

        skill5Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (activity.soundEnabled)
                    activity.sfxPlayer.play(13, 1, 1);
                upgradeSkill(skillName5);
                lockUnaffordableSkills();
                skill5Level.setText("");
                skill5Level.append(getSkillLevel(skillName5) + "");
                skill5Points.setText("");
                skill5Points.append(getSkillCost(skillName5) + "");
                skill5Description.setText("");
                // Uses a float constant where onViewCreated adds a double. Bonus steps of 15
                // divided by 10 are exact binary fractions, so both versions print the same value,
                // such as 3.0.
                skill5Description.append(activity.getString(R.string.description_skill_5) + " " + (getSkillBonus(skillName5) / 10f + 1.5f) + "%");
            }
        });

        skill6Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (activity.soundEnabled)
                    activity.sfxPlayer.play(13, 1, 1);
                upgradeSkill(skillName6);
                lockUnaffordableSkills();
                skill6Level.setText("");
                skill6Level.append(getSkillLevel(skillName6) + "");
                skill6Points.setText("");
                skill6Points.append(getSkillCost(skillName6) + "");
                skill6Description.setText("");
                // Shares skill 4's step and base, so each upgrade adds 1.5 to the shown percent.
                skill6Description.append(activity.getString(R.string.description_skill_6) + " " + (getSkillBonus(skillName6) + 1.5) + "%");
            }
        });

        skill7Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (activity.soundEnabled)
                    activity.sfxPlayer.play(13, 1, 1);
                upgradeSkill(skillName7);
                lockUnaffordableSkills();
                skill7Level.setText("");
                skill7Level.append(getSkillLevel(skillName7) + "");
                skill7Points.setText("");
                skill7Points.append(getSkillCost(skillName7) + "");
                skill7Description.setText("");
                // A step of 5 divided by 10 adds 0.5 per level: bonus 5 shows 1.0%.
                skill7Description.append(activity.getString(R.string.description_skill_7) + " " + (getSkillBonus(skillName7) / 10f + 0.5f) + "%");
            }
        });

        skill8Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (activity.soundEnabled)
                    activity.sfxPlayer.play(13, 1, 1);
                upgradeSkill(skillName8);
                lockUnaffordableSkills();
                skill8Level.setText("");
                skill8Level.append(getSkillLevel(skillName8) + "");
                skill8Points.setText("");
                skill8Points.append(getSkillCost(skillName8) + "");
                skill8Description.setText("");
                // A step of 2.5 divided by 10 adds 0.25 per level: bonus 2.5 shows 0.5%.
                skill8Description.append(activity.getString(R.string.description_skill_8) + " " + (getSkillBonus(skillName8) / 10f + 0.25f) + "%");
            }
        });

        // A click arrives only while the button is clickable. lockUnaffordableSkills leaves it
        // clickable only with a best classic level of 1000 or more and enough points.
        skill9Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (activity.soundEnabled)
                    activity.sfxPlayer.play(13, 1, 1);
                upgradeSkill(skillName9);
                lockUnaffordableSkills();
                skill9Level.setText("");
                skill9Level.append(getSkillLevel(skillName9) + "");
                skill9Points.setText("");
                skill9Points.append(getSkillCost(skillName9) + "");
                skill9Description.setText("");
                // Uses the unlocked description, because a click can only happen once skill 9 is
                // open; each upgrade adds 1 to the percent.
                skill9Description.append(activity.getString(R.string.description_skill_9_unlock) + " " + ((int) getSkillBonus(skillName9) + 1) + "%");
            }
        });

        //In addition to other skills, this one has "alternative" method of use.
        //Thanks to it player can reset his skill points to start from scratch.
        skill10Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (activity.soundEnabled)
                    activity.sfxPlayer.play(13, 1, 1);
                // Raises skill 10's level by one and its cost by its factor, and deducts its cost.
                // Its bonus is written back unchanged, because no branch in upgradeSkill matches
                // skill 10.
                upgradeSkill(skillName10);
                skill10Level.setText("");
                skill10Level.append(getSkillLevel(skillName10) + "");
                skill10Points.setText("");
                skill10Points.append(getSkillCost(skillName10) + "");
                // The reset leaves skill 10's own row untouched, so its level keeps counting
                // resets and its cost keeps growing. It also sets the balance anew from the earned
                // points and redoes the locks, which is why this handler has no
                // lockUnaffordableSkills call of its own.
                resetSkillPoints(); //Resets skill points.
            }
        });

        // Must run after every setOnClickListener call. Attaching a listener makes a view
        // clickable again and would undo a lock applied earlier.
        lockUnaffordableSkills(); //Locks skill that player can't afford to.
    }

    /**
     * Charges the named skill's current cost, then advances its level, cost and bonus in the
     * skills table and refreshes the balance view. It does not compare points with the cost, so
     * callers rely on the buttons being locked when points fall short.
     */
    public void upgradeSkill(String name) {
        int points = 0;
        // One cursor holds the named skill's row for its cost. The other selects the whole table,
        // and only its first row is read, for the skill_points column.
        Cursor cursor = Ninja.gameData.database.rawQuery("SELECT * FROM " + "skills" + " WHERE name = '" + name + "';", null);
        Cursor pointsCursor = Ninja.gameData.database.query("skills", null, null, null, null, null, null);

        try {
            cursor.moveToFirst();
            pointsCursor.moveToFirst();
            int costColumn = cursor.getColumnIndex("cost");
            int pointsColumn = pointsCursor.getColumnIndex("skill_points");
            // The balance comes from the table's first row and the cost from the named row: 50
            // points against cost 40 leaves 10.
            points = pointsCursor.getInt(pointsColumn) - cursor.getInt(costColumn);
        }
        catch (Exception e) {
            //Points stay at 0 when skill data can't be read.
        }
        finally {
            // Closed in finally so both cursors are released even when a read throws.
            cursor.close();
            pointsCursor.close();
        }
        // Happens before the cost is raised, so the player pays the cost that was shown on the
        // button.
        Ninja.setSkillPoints(points); //Reduces player's skill points number by number of points needed to upgrade skill.
        // The level is read before the update, so a skill at level 3 is written as 4.
        int skillLevel = getSkillLevel(name) + 1;
        ContentValuesHelper.newValues(Ninja.gameData).put("skill_level", skillLevel);
        Ninja.gameData.database.execSQL("UPDATE skills" + " SET skill_level = '" + skillLevel + "' WHERE name = '" + name + "'");
        float factor = 0f;
        // Reads the row again after the level update, this time for its growth factor.
        cursor = Ninja.gameData.database.rawQuery("SELECT * FROM " + "skills" + " WHERE name = '" + name + "';", null);

        try {
            cursor.moveToFirst();
            int factorColumn = cursor.getColumnIndex("factor");
            factor = cursor.getFloat(factorColumn);
        }
        catch (Exception e) {
            //Factor stays at 0 when skill data can't be read.
        }
        finally {
            cursor.close();
        }
        // Ninja.getSkillCost still returns the old cost here, because the cost update comes after
        // this line. Factor 1.5 on cost 10 gives 15, and on cost 15 gives 22, since the cast drops
        // the fraction. A factor left at 0 by a failed read yields cost 0.
        int cost = (int) (factor * Ninja.getSkillCost(name));
        ContentValuesHelper.newValues(Ninja.gameData).put("cost", cost);
        Ninja.gameData.database.execSQL("UPDATE skills" + " SET cost = '" + cost + "' WHERE name = '" + name + "'");
        // Read before the step is added, so the stored bonus accumulates one step per upgrade.
        double bonus = Ninja.getSkillBonus(name);

        // The names are compared with the fields set in onViewCreated. Skills 3 and 9 share a
        // step, as do skills 4 and 6.
        if (name.equals(skillName1)) bonus += 0.01;//Upgrades skill 1.
        else if (name.equals(skillName2)) bonus += 30;//Upgrades skill 2.
        else if (name.equals(skillName3) || name.equals(skillName9)) bonus += 1;//Upgrades skill 3 or 9.
        else if (name.equals(skillName4) || name.equals(skillName6)) bonus += 1.5;//Upgrades skill 4 or 6.
        else if (name.equals(skillName5)) bonus += 15; //Upgrades skill 5.
        else if (name.equals(skillName7)) bonus += 5; //Upgrades skill 7.
        else if (name.equals(skillName8)) bonus += 2.5; //Upgrades skill 8.
        ContentValuesHelper.newValues(Ninja.gameData).put("bonus", (float) bonus);
        Ninja.gameData.database.execSQL("UPDATE skills" + " SET bonus = '" + (float) bonus + "' WHERE name = '" + name + "'");
        // Only the balance view is redrawn here; the clicked row's level, cost and description are
        // redrawn by the handler.
        rewardPoints.setText("" + Ninja.getSkillPoints());
    }

    /**
     * Returns the skill_level of the first row whose name matches. With no matching row,
     * moveToFirst returns false and the read throws, so the result falls back to 0.
     */
    public final int getSkillLevel(String name) {
        int level = 0;
        Cursor cursor = Ninja.gameData.database.rawQuery("SELECT * FROM " + "skills" + " WHERE name = '" + name + "';", null);

        try {
            cursor.moveToFirst();
            level = cursor.getInt(cursor.getColumnIndex("skill_level"));
        }
        catch (Exception e) {
            //Level stays at 0 when skill data can't be read.
        }
        finally {
            cursor.close();
        }
        return level;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onCreateView runs before onViewCreated, so activity is ready when the view is built. The
        // cast throws ClassCastException if the fragment is hosted by any other activity type.
        activity = (ActMain) getActivity();
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.skills_interface, container, false);//Screen for skills interface is created.
    }

    /**
     * Puts skills 1 to 9 back to level 1 with bonus 0 and fixed starting costs, refunds the earned
     * points, redraws those rows and redoes the button locks. Skill 10's row, its views and its
     * button are not changed here.
     */
    private void resetSkillPoints() {
        // These names are read through Ninja.gameData.resources, while the redraw below uses the
        // skillName fields read through the activity.
        String name1 = Ninja.gameData.resources.getString(R.string.name_1);
        String name2 = Ninja.gameData.resources.getString(R.string.name_2);
        String name3 = Ninja.gameData.resources.getString(R.string.name_3);
        String name4 = Ninja.gameData.resources.getString(R.string.name_4);
        String name5 = Ninja.gameData.resources.getString(R.string.name_5);
        String name6 = Ninja.gameData.resources.getString(R.string.name_6);
        String name7 = Ninja.gameData.resources.getString(R.string.name_7);
        String name8 = Ninja.gameData.resources.getString(R.string.name_8);
        String name9 = Ninja.gameData.resources.getString(R.string.name_9);

        // Starting costs are 10 for skills 1 and 4 to 8, 40 for skill 2 and 1000 for skill 3;
        // skill 9's 100 is written inline below.
        int baseCost = 10, skill2Cost = 40, skill3Cost = 1000;

        Ninja.gameData.database.execSQL("UPDATE skills" + " SET cost = '" + baseCost + "' WHERE name = '" + name1 + "'");
        Ninja.gameData.database.execSQL("UPDATE skills" + " SET cost = '" + skill2Cost + "' WHERE name = '" + name2 + "'");
        Ninja.gameData.database.execSQL("UPDATE skills" + " SET cost = '" + skill3Cost + "' WHERE name = '" + name3 + "'");
        Ninja.gameData.database.execSQL("UPDATE skills" + " SET cost = '" + baseCost + "' WHERE name = '" + name4 + "'");
        Ninja.gameData.database.execSQL("UPDATE skills" + " SET cost = '" + baseCost + "' WHERE name = '" + name5 + "'");
        Ninja.gameData.database.execSQL("UPDATE skills" + " SET cost = '" + baseCost + "' WHERE name = '" + name6 + "'");
        Ninja.gameData.database.execSQL("UPDATE skills" + " SET cost = '" + baseCost + "' WHERE name = '" + name7 + "'");
        Ninja.gameData.database.execSQL("UPDATE skills" + " SET cost = '" + baseCost + "' WHERE name = '" + name8 + "'");
        Ninja.gameData.database.execSQL("UPDATE skills" + " SET cost = '" + 100 + "' WHERE name = '" + name9 + "'");//Skill 9.

        // Bonus 0 is the base every description formula starts from: afterwards skill 1 shows 1%
        // and skill 4 shows 1.5%.
        Ninja.gameData.database.execSQL("UPDATE skills" + " SET bonus = '" + 0f + "' WHERE name = '" + name1 + "'");
        Ninja.gameData.database.execSQL("UPDATE skills" + " SET bonus = '" + 0f + "' WHERE name = '" + name2 + "'");
        Ninja.gameData.database.execSQL("UPDATE skills" + " SET bonus = '" + 0f + "' WHERE name = '" + name3 + "'");
        Ninja.gameData.database.execSQL("UPDATE skills" + " SET bonus = '" + 0f + "' WHERE name = '" + name4 + "'");
        Ninja.gameData.database.execSQL("UPDATE skills" + " SET bonus = '" + 0f + "' WHERE name = '" + name5 + "'");
        Ninja.gameData.database.execSQL("UPDATE skills" + " SET bonus = '" + 0f + "' WHERE name = '" + name6 + "'");
        Ninja.gameData.database.execSQL("UPDATE skills" + " SET bonus = '" + 0f + "' WHERE name = '" + name7 + "'");
        Ninja.gameData.database.execSQL("UPDATE skills" + " SET bonus = '" + 0f + "' WHERE name = '" + name8 + "'");
        Ninja.gameData.database.execSQL("UPDATE skills" + " SET bonus = '" + 0f + "' WHERE name = '" + name9 + "'");//Skill 9.


        // Levels restart at 1, so the first upgrade after a reset shows level 2.
        Ninja.gameData.database.execSQL("UPDATE skills" + " SET skill_level = '" + 1 + "' WHERE name = '" + name1 + "'");
        Ninja.gameData.database.execSQL("UPDATE skills" + " SET skill_level = '" + 1 + "' WHERE name = '" + name2 + "'");
        Ninja.gameData.database.execSQL("UPDATE skills" + " SET skill_level = '" + 1 + "' WHERE name = '" + name3 + "'");
        Ninja.gameData.database.execSQL("UPDATE skills" + " SET skill_level = '" + 1 + "' WHERE name = '" + name4 + "'");
        Ninja.gameData.database.execSQL("UPDATE skills" + " SET skill_level = '" + 1 + "' WHERE name = '" + name5 + "'");
        Ninja.gameData.database.execSQL("UPDATE skills" + " SET skill_level = '" + 1 + "' WHERE name = '" + name6 + "'");
        Ninja.gameData.database.execSQL("UPDATE skills" + " SET skill_level = '" + 1 + "' WHERE name = '" + name7 + "'");
        Ninja.gameData.database.execSQL("UPDATE skills" + " SET skill_level = '" + 1 + "' WHERE name = '" + name8 + "'");
        Ninja.gameData.database.execSQL("UPDATE skills" + " SET skill_level = '" + 1 + "' WHERE name = '" + name9 + "'");

        //Displays current skill states after reset of points.
        skill1Level.setText("");
        // The redraw reads the values back from the table instead of reusing the ones just
        // written, so the views show what was actually stored.
        skill1Level.append("" + getSkillLevel(skillName1));
        skill2Level.setText("");
        skill2Level.append("" + getSkillLevel(skillName2));
        skill3Level.setText("");
        skill3Level.append("" + getSkillLevel(skillName3));
        skill4Level.setText("");
        skill4Level.append("" + getSkillLevel(skillName4));
        skill5Level.setText("");
        skill5Level.append("" + getSkillLevel(skillName5));
        skill6Level.setText("");
        skill6Level.append("" + getSkillLevel(skillName6));
        skill7Level.setText("");
        skill7Level.append("" + getSkillLevel(skillName7));
        skill8Level.setText("");
        skill8Level.append("" + getSkillLevel(skillName8));
        skill9Level.setText("");
        skill9Level.append("" + getSkillLevel(skillName9));

        skill1Points.setText("");
        // Shows the starting costs set above, such as 10 for skill 1 and 1000 for skill 3.
        skill1Points.append(Ninja.getSkillCost(skillName1) + "");
        skill2Points.setText("");
        skill2Points.append(Ninja.getSkillCost(skillName2) + "");
        skill3Points.setText("");
        skill3Points.append(Ninja.getSkillCost(skillName3) + "");
        skill4Points.setText("");
        skill4Points.append(Ninja.getSkillCost(skillName4) + "");
        skill5Points.setText("");
        skill5Points.append(Ninja.getSkillCost(skillName5) + "");
        skill6Points.setText("");
        skill6Points.append(Ninja.getSkillCost(skillName6) + "");
        skill7Points.setText("");
        skill7Points.append(Ninja.getSkillCost(skillName7) + "");
        skill8Points.setText("");
        skill8Points.append(Ninja.getSkillCost(skillName8) + "");
        skill9Points.setText("");
        skill9Points.append(Ninja.getSkillCost(skillName9) + "");

        // Same formulas as in onViewCreated, now on bonus 0: skill 2 shows 0.03 s and skill 8
        // shows 0.25%.
        skill1Description.setText("");
        skill1Description.append(activity.getString(R.string.description_skill_1) + " " + (int) (1 + 100 * Ninja.getSkillBonus(skillName1)) + "%");
        skill2Description.setText("");
        skill2Description.append(activity.getString(R.string.description_skill_2) + " " + String.format("%.2f", Ninja.getSkillBonus(skillName2) / 1000f + 0.03) + " s");
        skill3Description.setText("");
        skill3Description.append(activity.getString(R.string.description_skill_3) + " +" + (int) (1 + Ninja.getSkillBonus(skillName3)) + activity.getString(R.string.pkt));
        skill4Description.setText("");
        skill4Description.append(activity.getString(R.string.description_skill_4) + " " + (Ninja.getSkillBonus(skillName4) + 1.5) + "%");
        skill5Description.setText("");
        skill5Description.append(activity.getString(R.string.description_skill_5) + " " + (Ninja.getSkillBonus(skillName5) / 10f + 1.5) + "%");
        skill6Description.setText("");
        skill6Description.append(activity.getString(R.string.description_skill_6) + " " + (Ninja.getSkillBonus(skillName6) + 1.5) + "%");
        skill7Description.setText("");
        skill7Description.append(activity.getString(R.string.description_skill_7) + " " + (Ninja.getSkillBonus(skillName7) / 10f + 0.5) + "%");
        skill8Description.setText("");
        skill8Description.append(activity.getString(R.string.description_skill_8) + " " + (Ninja.getSkillBonus(skillName8) / 10f + 0.25) + "%");
        // Skill 9's text still follows its unlock condition, while its name, button label and lock
        // icon keep what onViewCreated set.
        if (Ninja.gameData.getBestClassicLevel() < 1000) {
            skill9Description.setText(activity.getString(R.string.description_skill_9));
        }
        else skill9Description.setText(activity.getString(R.string.description_skill_9_unlock) + " " + (int) (1 + Ninja.getSkillBonus(skillName9)) + "%");

        // Sets the balance to the total earned points whatever it held before, including the
        // deduction the skill 10 handler has just made.
        Ninja.setSkillPoints(Ninja.getEarnedSkillPoints()); //Player gets back every earned skill point to spend in skill tree.
        // Buttons locked for lack of points open again; the check locks what is still out of reach.
        for (Button button : new Button[] {skill1Button, skill2Button, skill3Button, skill4Button, skill5Button,
                skill6Button, skill7Button, skill8Button, skill9Button}) {
            // With 0 points before the reset and 200 refunded, skill 1's button, locked at cost
            // 10, opens here and stays open through the check below.
            unlockButton(button);
        }
        // Skill 9 is reopened by the loop as well, but it locks again here while the best classic
        // level is under 1000.
        lockUnaffordableSkills(); //Locks exceeding skills due to lack of player sufficient number of points to spend for their upgrade.
        // Shows the refunded balance.
        rewardPoints.setText("" + Ninja.getSkillPoints());
    }

    /**
     * Lets the handlers read a cost without naming Ninja; it returns exactly Ninja.getSkillCost.
     */
    public int getSkillCost(String name) {
        return Ninja.getSkillCost(name);
    }

    /**
     * Returns Ninja's stored bonus for the name as a float, which the description formulas scale,
     * divide or offset.
     */
    public float getSkillBonus(String name) {
        return Ninja.getSkillBonus(name);
    }

    /**
     * Only locks: resetSkillPoints makes buttons clickable again before it. Every check compares
     * the current balance with that skill's current cost.
     */
    public final void lockUnaffordableSkills() { //If with given points player is not able to upgrade skill, its button is locked to avoid clicking in it.
        // A button locks only when points are strictly below the cost, so a balance equal to the
        // cost, say 10 against 10, keeps it open.
        if (Ninja.getSkillPoints() < Ninja.getSkillCost(skillName1))
            lockButton(skill1Button);
        if (Ninja.getSkillPoints() < Ninja.getSkillCost(skillName2))
            lockButton(skill2Button);
        if (Ninja.getSkillPoints() < Ninja.getSkillCost(skillName3))
            lockButton(skill3Button);
        if (Ninja.getSkillPoints() < Ninja.getSkillCost(skillName4))
            lockButton(skill4Button);
        if (Ninja.getSkillPoints() < Ninja.getSkillCost(skillName5))
            lockButton(skill5Button);
        if (Ninja.getSkillPoints() < Ninja.getSkillCost(skillName6))
            lockButton(skill6Button);
        if (Ninja.getSkillPoints() < Ninja.getSkillCost(skillName7))
            lockButton(skill7Button);
        if (Ninja.getSkillPoints() < Ninja.getSkillCost(skillName8))
            lockButton(skill8Button);

        //Skills 9 and 10 need additional requirements to be upgraded, player must unlock given skill first by fulfilling certain conditions.
        if ((Ninja.gameData.getBestClassicLevel() < 1000 || Ninja.getSkillPoints() < Ninja.getSkillCost(skillName9)))
            lockButton(skill9Button);
        // Skills 9 and 10 lock when either condition holds: the unlock requirement is not met, or
        // the balance is below the cost. With best level 1200 and 50 points against cost 100,
        // skill 9 still locks.
        if ((activity.getTotalScore() < 480 || Ninja.getSkillPoints() < Ninja.getSkillCost(skillName10)))
            lockButton(skill10Button);
    }

    /**
     * Besides turning clicks off, this swaps in the locked drawable at background alpha 102 of
     * 255, which is 40%, and white text with alpha 0x66, also 40%.
     */
    public final void lockButton(Button button) { //Apply changes in GUI to indicate that button is locked.
        // An unclickable view no longer fires its click listener on touch. A later
        // setOnClickListener call would make it clickable again.
        button.setClickable(false);
        button.setBackgroundResource(R.drawable.button_skills_locked);
        button.getBackground().setAlpha(102);
        button.setTextColor(0x66FFFFFF);
    }

    /**
     * Undoes lockButton: clickable, with the layout's background and opaque white text.
     */
    public final void unlockButton(Button button) {
        // Text returns to opaque white, replacing lockButton's 0x66 alpha, and clicks reach the
        // handler again.
        button.setClickable(true);
        button.setBackgroundResource(R.drawable.bg_skill_button);
        button.setTextColor(Color.WHITE);
    }
}
