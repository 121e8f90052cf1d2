/*
 * Runs app startup and holds the static GameData whose database every static helper reads and
 * writes. At attach time it installs secondary dex files when the VM lacks native multidex
 * support; onCreate then builds GameData and opens the writable database, which must happen before
 * any helper is called. The getters each query one table, read one column from the first row and
 * return 0 when that read fails. The setters update every row of a table or insert one, depending
 * on a count from UpsertHelper, and two methods compute values from static box and level tables.
 */
package com.game.ninjafingers.app;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import app.ui.BoxData;
import app.ui.ContentValuesHelper;
import app.ui.GameData;
import app.ui.LevelData;
import app.ui.UpsertHelper;

import androidx.multidex.MultiDex;

import java.io.File;
import java.util.Set;

public class Ninja extends Application
{
	/**
	 * Null until onCreate runs; every static method dereferences gameData.database, so calling one
	 * earlier throws NullPointerException.
	 */
	public static GameData gameData;
	
	@Override
	public void attachBaseContext(Context base) 
	{
		super.attachBaseContext(base);
		// touches the installer's static state before installing
		Set<File> installedApks = MultiDex.installedApk;
		Log.i("MultiDex", "Installing application");
		String status;
		// On a VM that loads multiple dex files itself, nothing is installed and only the status
		// is logged.
		if (MultiDex.IS_VM_MULTIDEX_CAPABLE) {
			status = "VM has multidex support, MultiDex support library is disabled.";
		}
		else {
			try {
				ApplicationInfo applicationInfo;
				try {
					applicationInfo = getApplicationInfo();
				} catch (RuntimeException e) {
					Log.w("MultiDex",
							"Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
							e);
					// A failing lookup is treated like a missing ApplicationInfo, so both cases
					// take the early return below.
					applicationInfo = null;
				}
				if (applicationInfo == null) {
					Log.i("MultiDex",
							"No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.");
					// Returning here skips the final status log.
					return;
				}
				// Passes the APK path and the app's data directory taken from ApplicationInfo.
				MultiDex.doInstallation(this, new File(applicationInfo.sourceDir), new File(applicationInfo.dataDir),
						"secondary-dexes", "", true);
				status = "install done";
			} catch (Exception e) {
				Log.e("MultiDex", "MultiDex installation failure", e);
				// Any install error is rethrown unchecked, so application startup fails instead of
				// continuing.
				throw new RuntimeException("MultiDex installation failed (" + e.getMessage() + ").");
			}
		}
		Log.i("MultiDex", status);
	}
	
	@Override
	public void onCreate() 
	{
		super.onCreate();
		
		gameData = new GameData(this);
		// the writable database is opened once through the helper
		if (gameData.database == null) gameData.database = gameData.databaseHelper.getWritableDatabase();
	}
	
	/**
	 * Binds the name as a query argument; String.valueOf turns a null name into the text null, so
	 * it matches only a skill of that name. If no row matches, moveToFirst returns false, getFloat
	 * throws, the exception is swallowed and 0 is returned, while the finally block closes the
	 * cursor on both paths.
	 */
	public static float getSkillBonus(String skillName)
	{
		// The query itself runs outside the try, so a database error here propagates instead of
		// yielding 0.
		Cursor skillsCursor = gameData.database.rawQuery("SELECT * FROM skills WHERE name = ?;", new String[] {String.valueOf(skillName)}); 
		try {	
			skillsCursor.moveToFirst();  
			return skillsCursor.getFloat(skillsCursor.getColumnIndex("bonus"));  
		}  catch (Exception e) { }
		finally {  	
             skillsCursor.close(); 
		}
		return 0;  
	}
	
	/**
	 * Same lookup as getSkillBonus but reads the cost column as an int, with 0 for a missing
	 * skill.
	 */
	public static int getSkillCost(String skillName)
	{
		Cursor skillsCursor = gameData.database.rawQuery("SELECT * FROM skills WHERE name = ?;", new String[] {String.valueOf(skillName)}); 
		try {	
			skillsCursor.moveToFirst();  
			return skillsCursor.getInt(skillsCursor.getColumnIndex("cost"));  
		}  catch (Exception e) { }
		finally {  	
             skillsCursor.close(); 
		}
		return 0;  
	}
	
	/**
	 * The ints are spliced into LIKE patterns that contain no wildcards, so they match the stored
	 * text exactly; box 2, level 5 gives box like '2' AND level like '5'. Of several matching rows
	 * only the first is read.
	 */
	public static int getScorePoints(int boxNumber, int lvlNumber)
	{
		Cursor scoreCursor = gameData.database.query("score", null, 
				"box like '" + boxNumber + "' AND "
				+ "level" + " like '" + lvlNumber + "'", null, null, null, null);
		try {	
			scoreCursor.moveToFirst();  
			return scoreCursor.getInt(scoreCursor.getColumnIndex("points"));   
		}  catch (Exception e) { }
		finally {  	
             scoreCursor.close(); 
		}
		return 0;  
	}
	
	/**
	 * Same lookup as getScorePoints on the dark_side table, giving 0 when the pair has no row.
	 */
	public static int getDarkSidePoints(int boxNumber, int lvlNumber)
	{
		Cursor darkSideCursor = gameData.database.query("dark_side", null, 
				"box like '" + boxNumber + "' AND "
				+ "level" + " like '" + lvlNumber + "'", null, null, null, null);
		try {	
			darkSideCursor.moveToFirst();  
			return darkSideCursor.getInt(darkSideCursor.getColumnIndex("points"));   
		}  catch (Exception e) { }
		finally {  	
             darkSideCursor.close(); 
		}
		return 0;  
	}
	
	
	/**
	 * Tries the store app's market URI first and, when no activity handles it, opens the store's
	 * web page for the same package id; NO_HISTORY keeps the opened screen out of the back stack.
	 */
	public static void openStorePage(Context context) {
		if (context == null) {
		    return;
		}
		Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
		Intent storeIntent = new Intent(Intent.ACTION_VIEW, uri);
		storeIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
		        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
		try {
		    context.startActivity(storeIntent);
		} catch (ActivityNotFoundException e) {
		    // This fallback call is outside the try, so it throws if nothing can open a web link
		    // either.
		    context.startActivity(new Intent(Intent.ACTION_VIEW,
		        Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
		}
	}
	
	
	/**
	 * Reads the counter from whichever skills row the unordered query returns first, so this value
	 * lives in the same table as the skill rows from insertDefaultSkills.
	 */
	public static int getEarnedSkillPoints()
	{
		Cursor skillCursor = gameData.database.query("skills", null, null, null, null, null, null);
		try {	
	    	skillCursor.moveToFirst();
	    	return skillCursor.getInt(skillCursor.getColumnIndex("earned_skill_points"));
	    }
		catch (Exception e) {}
	    finally {  
	         skillCursor.close();
	    }
		return 0;
	}
	
	public static void setEarnedSkillPoints(int points)
	{
		ContentValues values = ContentValuesHelper.newValues(gameData);
		
		// puts the value and returns how many rows the table already has
	    int updCount = UpsertHelper.putAndCountRows(points, values, "earned_skill_points", gameData, "skills");
	    if (updCount > 0) {
	    	// A null where clause updates every row in skills, so each row gets the same
	    	// earned_skill_points value.
	    	gameData.database.update("skills", values, null, null);
	    }
	    else {
	      	gameData.database.insert("skills", null, values);
	    }
	}
	
	/**
	 * Same first-row read as getEarnedSkillPoints, for the skill_points column.
	 */
	public static int getSkillPoints()
	{
		Cursor skillCursor = gameData.database.query("skills", null, null, null, null, null, null);
		try {	
	    	skillCursor.moveToFirst();
	    	return skillCursor.getInt(skillCursor.getColumnIndex("skill_points"));
	    }
		catch (Exception e) {}
	    finally {  
	         skillCursor.close();
	    }
		return 0;
	}
	
	/**
	 * Update-or-insert like setEarnedSkillPoints; when rows exist, all of them receive the new
	 * skill_points value.
	 */
	public static void setSkillPoints(int points)
	{
		ContentValues values = ContentValuesHelper.newValues(gameData);
		
	    int updCount = UpsertHelper.putAndCountRows(points, values, "skill_points", gameData, "skills");
	    if (updCount > 0){
	    	gameData.database.update("skills", values, null, null);
	    }
	    else {
	      	gameData.database.insert("skills", null, values);
	    }
	}

	/**
	 * Inserts ten skill rows, all with factor 1.3 and skill_level 1, costing 10, 40, 1000, 10, 10,
	 * 10, 10, 10, 100 and 15000 in order, with text from string resources. Nothing checks for
	 * existing rows, so a second call adds ten more.
	 */
	public static void insertDefaultSkills()
	{
		ContentValues values1 = new ContentValues();
		values1.put("name", gameData.resources.getString(R.string.name_1));
		values1.put("desription", gameData.resources.getString(R.string.description_1));
		values1.put("factor", 1.3f);
		values1.put("cost", 10);
		values1.put("skill_level", 1);
		values1.put("bonus_type", gameData.resources.getString(R.string.bonus_type_1));
		
		ContentValues values2 = new ContentValues();
		values2.put("name", gameData.resources.getString(R.string.name_2));
		values2.put("desription", gameData.resources.getString(R.string.description_2));
		values2.put("factor", 1.3f);
		values2.put("cost", 40);
		values2.put("skill_level", 1);
		values2.put("bonus_type", gameData.resources.getString(R.string.bonus_type_2));
		
		ContentValues values3 = new ContentValues();
		values3.put("name", gameData.resources.getString(R.string.name_3));
		values3.put("desription", gameData.resources.getString(R.string.description_3));
		values3.put("factor", 1.3f);
		values3.put("cost", 1000);
		values3.put("skill_level", 1);
		values3.put("bonus_type", gameData.resources.getString(R.string.bonus_type_3));
		
		ContentValues values4 = new ContentValues();
		values4.put("name", gameData.resources.getString(R.string.name_4));
		values4.put("desription", gameData.resources.getString(R.string.description_4));
		values4.put("factor", 1.3f);
		values4.put("cost", 10);
		values4.put("skill_level", 1);
		values4.put("bonus_type", gameData.resources.getString(R.string.bonus_type_4));
		
		ContentValues values5 = new ContentValues();
		values5.put("name", gameData.resources.getString(R.string.name_5));
		values5.put("desription", gameData.resources.getString(R.string.description_5));
		values5.put("factor", 1.3f);
		values5.put("cost", 10);
		values5.put("skill_level", 1);
		values5.put("bonus_type", gameData.resources.getString(R.string.bonus_type_5));
		
		ContentValues values6 = new ContentValues();
		values6.put("name", gameData.resources.getString(R.string.name_6));
		values6.put("desription", gameData.resources.getString(R.string.description_6));
		values6.put("factor", 1.3f);
		values6.put("cost", 10);
		values6.put("skill_level", 1);
		values6.put("bonus_type", gameData.resources.getString(R.string.bonus_type_6));
		
		ContentValues values7 = new ContentValues();
		values7.put("name", gameData.resources.getString(R.string.name_7));
		values7.put("desription", gameData.resources.getString(R.string.description_7));
		values7.put("factor", 1.3f);
		values7.put("cost", 10);
		values7.put("skill_level", 1);
		values7.put("bonus_type", gameData.resources.getString(R.string.bonus_type_7));
		
		ContentValues values8 = new ContentValues();
		values8.put("name", gameData.resources.getString(R.string.name_8));
		values8.put("desription", gameData.resources.getString(R.string.description_8));
		values8.put("factor", 1.3f);
		values8.put("cost", 10);
		values8.put("skill_level", 1);
		values8.put("bonus_type", gameData.resources.getString(R.string.bonus_type_8));
		
		ContentValues values9 = new ContentValues();
		values9.put("name", gameData.resources.getString(R.string.name_9));
		values9.put("desription", gameData.resources.getString(R.string.description_9));
		values9.put("factor", 1.3f);
		values9.put("cost", 100);
		values9.put("skill_level", 1);
		values9.put("bonus_type", gameData.resources.getString(R.string.bonus_type_9));
		
		ContentValues valuesA = new ContentValues();
		valuesA.put("name", gameData.resources.getString(R.string.name_10));
		valuesA.put("desription", gameData.resources.getString(R.string.description_10));
		valuesA.put("factor", 1.3f);
		valuesA.put("cost", 15000);
		valuesA.put("skill_level", 1);
		valuesA.put("bonus_type", gameData.resources.getString(R.string.bonus_type_10));
		

		gameData.database.insert("skills", null, values1);
		gameData.database.insert("skills", null, values2);
		gameData.database.insert("skills", null, values3);
		gameData.database.insert("skills", null, values4);
		gameData.database.insert("skills", null, values5);
		gameData.database.insert("skills", null, values6);
		gameData.database.insert("skills", null, values7);
		gameData.database.insert("skills", null, values8);
		gameData.database.insert("skills", null, values9);
		gameData.database.insert("skills", null, valuesA);

	}
	
	/**
	 * Reads totalpoints from the first totalscore row; the next three getters read other columns
	 * of that same row, each returning 0 when the table is empty.
	 */
	public static int getTotalPoints()
	{	
		Cursor totalScoreCursor = gameData.database.query("totalscore", null, null, null, null, null, null);
		try {	
			totalScoreCursor.moveToFirst();
		    return totalScoreCursor.getInt(totalScoreCursor.getColumnIndex("totalpoints"));   
		}  catch (Exception ex) { }
		finally {  	
             totalScoreCursor.close(); 
		}
		return 0;  
	}
	
	public static int getTotalDarkSide()
	{
		Cursor total1Cursor = gameData.database.query("totalscore", null, null, null, null, null, null);
		try {	
	    	total1Cursor.moveToFirst();
	    	return total1Cursor.getInt(total1Cursor.getColumnIndex("totaldarkside"));
	    	}
	    catch (Exception ex) {}
	    finally {  
		        total1Cursor.close(); 
		}
		return 0;  
	}
	
	public static int getTotalZen()
	{
		Cursor totalCursor = gameData.database.query("totalscore", null, null, null, null, null, null);
		try {	
			totalCursor.moveToFirst();
		    return totalCursor.getInt(totalCursor.getColumnIndex("totalzen")); 
		}  catch (Exception ex) {}
		finally {  	
             totalCursor.close(); 
		}
		return 0;  
	}
	
	public static int getTotalSurvival()
	{
		Cursor totalSurvCursor = gameData.database.query("totalscore", null, null, null, null, null, null);
		try {
			totalSurvCursor.moveToFirst();
	        return totalSurvCursor.getInt(totalSurvCursor.getColumnIndex("totalsurv")); 
	    }catch (Exception ex){}
	    finally {        	
	         totalSurvCursor.close(); 
	    } 		
		return 0;
	}
	
	/**
	 * Both survival getters read the first row of the survival table, points here and
	 * points_master below, with 0 when no row exists.
	 */
	public static int getSurvivalPoints()
	{
	    Cursor survPointsCursor = gameData.database.query("survival", null, 
			null, null, null, null, null);
	    try {
	        survPointsCursor.moveToFirst();
	        return survPointsCursor.getInt(survPointsCursor.getColumnIndex("points")); 
	    }	   
		catch (Exception ex){}
	    finally {        	
	         survPointsCursor.close(); 
	    }
		return 0;
    }
	
	public static int getSurvivalMasterPoints()
	{
	    Cursor survMasterPointsCursor = gameData.database.query("survival", null, 
			null, null, null, null, null);
	    try{
	        survMasterPointsCursor.moveToFirst();
	        return survMasterPointsCursor.getInt(survMasterPointsCursor.getColumnIndex("points_master"));    
	    }	
		catch (Exception ex){}
	    finally {        	
	         survMasterPointsCursor.close(); 
	    }
		return 0;
     }
	
	/**
	 * Multiplies the box's skill factor by the triangular number 1 + 2 + ... + n of its slot
	 * count, e.g. factor 5 with 3 slots gives 5 * 6 = 30. A slot count of 0 or less yields 0, and
	 * indexes outside the arrays throw ArrayIndexOutOfBoundsException.
	 */
	public static int computeSkillValue(int boxNumber, int skillNumber){
		int first_term = BoxData.skillFactorLevels[boxNumber][skillNumber];
		int skill_slots = BoxData.skillSlotCounts[boxNumber][skillNumber];
		int skill_slots_sum = 0;
		for (int i = 1; i <= skill_slots; ++i)
			skill_slots_sum += i;
        return first_term * skill_slots_sum;
	}
	
	/**
	 * Same triangular scheme with the level tables: darkness factor 4 and repeat factor 4 give 4 *
	 * 10 = 40; the int product can overflow for large factors.
	 */
	public static int computeDarkSideValue(int boxNumber, int lvlNumber)
	{
		int first_term = LevelData.darknessFactorLevels[boxNumber][lvlNumber];
		int repeat_factor = LevelData.repeatFactors[boxNumber][lvlNumber];
		int repeat_factor_sum = 0;
		for (int i = 1; i <= repeat_factor; ++i)
			repeat_factor_sum += i;
        return first_term * repeat_factor_sum;
	}
	
	/**
	 * Update-or-insert on totalscore; an update writes totalpoints into every existing row.
	 */
	public static void setTotalPoints(int points)
	{
		ContentValues upd_total_values = ContentValuesHelper.newValues(gameData);
	    int updCount = UpsertHelper.putAndCountRows(points, upd_total_values, "totalpoints", gameData, "totalscore");
	    if (updCount > 0){
	    	gameData.database.update("totalscore", upd_total_values, null, null);
	    }
	    else {
	      	gameData.database.insert("totalscore", null, upd_total_values);
	    }
	}
	
}
