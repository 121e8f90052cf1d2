/*
 * Creates and migrates the local SQLite file appdata.db at schema version 10, which holds six
 * tables: score, survival, totalscore, skills, stopwatch and dark_side. onCreate builds every
 * table on a fresh install. onUpgrade picks exactly one branch by oldVersion and brings an older
 * database to the same table shapes that onCreate produces. Branches do not fall through to later
 * ones, so each branch repeats every change from its own version up to 10. For example, an upgrade
 * from 8 recreates stopwatch and dark_side empty and adds totaldarkside to totalscore.
 */
package app.ui;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class AppDatabaseHelper extends SQLiteOpenHelper {


    public AppDatabaseHelper(Context context) {
        // The version number passed here decides when SQLiteOpenHelper calls onUpgrade. A schema
        // change needs the same statements in onCreate and in every onUpgrade branch that should
        // receive it.
        super(context, "appdata.db", null, 10);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
         // These column lists must stay identical to their copies in onUpgrade, or fresh installs
         // and upgraded installs end up with different schemas. Queries must use column names
         // exactly as spelled here.
         db.execSQL("create table score(_id integer primary key autoincrement, box integer, level integer, points integer); ");
         db.execSQL("create table survival(_id integer primary key autoincrement, level integer, points integer, level_master integer, points_master integer); ");
        db.execSQL("create table totalscore(_id integer primary key autoincrement, totalsurv integer, totalzen integer, totalpoints integer, totaldarkside integer); ");
        db.execSQL("create table skills(_id integer primary key autoincrement, name text, desription text, factor real, cost integer, skill_level integer, bonus real, bonus_type text, skill_points integer, earned_skill_points integer); ");
        db.execSQL("create table stopwatch(_id integer primary key autoincrement, stopwatch_content text, stopwatch_content2 text, stopwatch_content3 text, stopwatch_content4 text, time_reading integer, pages integer); ");
        db.execSQL("create table dark_side(_id integer primary key autoincrement, box integer, level integer, points integer, time integer, time_content text); ");


    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.w(AppDatabaseHelper.class.getName(),
                "Upgrading database from version " + oldVersion + " to "
                        + newVersion + ", which will destroy all old data");

         try {
             // Each condition repeats newVersion > oldVersion and tests one old version. Versions
             // 5 and below take the full rebuild, which empties every table, scores included.
             if(newVersion > oldVersion && oldVersion <= 5) {
                 db.execSQL("DROP TABLE IF EXISTS score");
                 db.execSQL("DROP TABLE IF EXISTS survival");
                 db.execSQL("DROP TABLE IF EXISTS totalscore");
                 db.execSQL("DROP TABLE IF EXISTS skills");
                 db.execSQL("DROP TABLE IF EXISTS stopwatch");

                 db.execSQL("create table score(_id integer primary key autoincrement, box integer, level integer, points integer); ");
                 db.execSQL("create table survival(_id integer primary key autoincrement, level integer, points integer, level_master integer, points_master integer); ");

                 db.execSQL("create table totalscore(_id integer primary key autoincrement, totalsurv integer, totalzen integer, totalpoints integer, totaldarkside integer); ");
                 db.execSQL("create table skills(_id integer primary key autoincrement, name text, desription text, factor real, cost integer, skill_level integer, bonus real, bonus_type text, skill_points integer, earned_skill_points integer); ");
                 db.execSQL("create table stopwatch(_id integer primary key autoincrement, stopwatch_content text, stopwatch_content2 text, stopwatch_content3 text, stopwatch_content4 text, time_reading integer, pages integer); ");
                 // dark_side is dropped only after the other tables are recreated, so an exception
                 // at this point would leave it in its old shape.
                 db.execSQL("DROP TABLE IF EXISTS dark_side");
                 db.execSQL("create table dark_side(_id integer primary key autoincrement, box integer, level integer, points integer, time integer, time_content text); ");

             }
             else if(newVersion > oldVersion && oldVersion == 6) {

                 // Skills rows stored at version 6 are discarded, and the table comes back empty
                 // in the version 10 shape.
                 db.execSQL("DROP TABLE IF EXISTS skills");
                 db.execSQL("create table skills(_id integer primary key autoincrement, name text, desription text, factor real, cost integer, skill_level integer, bonus real, bonus_type text, skill_points integer, earned_skill_points integer); ");

                 // ALTER keeps existing survival rows and gives them 0 in the new columns, whereas
                 // the stopwatch and dark_side tables below are emptied.
                 db.execSQL("ALTER TABLE survival ADD COLUMN level_master INTEGER DEFAULT 0");
                 db.execSQL("ALTER TABLE survival ADD COLUMN points_master INTEGER DEFAULT 0");

                 db.execSQL("DROP TABLE IF EXISTS stopwatch");

                 db.execSQL("create table stopwatch(_id integer primary key autoincrement, stopwatch_content text, stopwatch_content2 text, stopwatch_content3 text, stopwatch_content4 text, time_reading integer, pages integer); ");

                 db.execSQL("DROP TABLE IF EXISTS dark_side");
                 db.execSQL("create table dark_side(_id integer primary key autoincrement, box integer, level integer, points integer, time integer, time_content text); ");
                 // Existing totalscore rows keep their totals and get 0 in totaldarkside.
                 db.execSQL("ALTER TABLE totalscore ADD COLUMN totaldarkside INTEGER DEFAULT 0");

             }
             else if(newVersion > oldVersion && oldVersion == 7) {

                 // From version 7, skills is left as it is, so its stored rows survive.
                 db.execSQL("ALTER TABLE survival ADD COLUMN level_master INTEGER DEFAULT 0");
                 db.execSQL("ALTER TABLE survival ADD COLUMN points_master INTEGER DEFAULT 0");

                 db.execSQL("DROP TABLE IF EXISTS stopwatch");

                 db.execSQL("create table stopwatch(_id integer primary key autoincrement, stopwatch_content text, stopwatch_content2 text, stopwatch_content3 text, stopwatch_content4 text, time_reading integer, pages integer); ");

                 db.execSQL("DROP TABLE IF EXISTS dark_side");
                 db.execSQL("create table dark_side(_id integer primary key autoincrement, box integer, level integer, points integer, time integer, time_content text); ");
                 db.execSQL("ALTER TABLE totalscore ADD COLUMN totaldarkside INTEGER DEFAULT 0");

             }
             else if(newVersion > oldVersion && oldVersion == 8) {

                 // From version 8, the survival columns are already present and only stopwatch,
                 // dark_side and totaldarkside change.
                 db.execSQL("DROP TABLE IF EXISTS stopwatch");

                 db.execSQL("create table stopwatch(_id integer primary key autoincrement, stopwatch_content text, stopwatch_content2 text, stopwatch_content3 text, stopwatch_content4 text, time_reading integer, pages integer); ");

                 db.execSQL("DROP TABLE IF EXISTS dark_side");
                 db.execSQL("create table dark_side(_id integer primary key autoincrement, box integer, level integer, points integer, time integer, time_content text); ");
                 db.execSQL("ALTER TABLE totalscore ADD COLUMN totaldarkside INTEGER DEFAULT 0");

             }
             else if(newVersion > oldVersion && oldVersion == 9) {

                 // From version 9, only dark_side is rebuilt and totaldarkside is added.
                 db.execSQL("DROP TABLE IF EXISTS dark_side");
                 db.execSQL("create table dark_side(_id integer primary key autoincrement, box integer, level integer, points integer, time integer, time_content text); ");
                 db.execSQL("ALTER TABLE totalscore ADD COLUMN totaldarkside INTEGER DEFAULT 0");

             }
         } catch (Exception e) {

         }

    }
}
