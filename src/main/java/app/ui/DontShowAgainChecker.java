/*
 * Runs once to set up the tutorial screen: it loads the saved "dontshowagain" flag into the
 * activity, queues HowToPlayOpener on a Handler for the current thread unless that flag is set,
 * then builds a LevelScreen, stores it on the screen and calls initViews().
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.game.ninjafingers.app.ActMain;

public final class DontShowAgainChecker implements Runnable {



    public final ZenTutorialFragment screen;

    public DontShowAgainChecker(ZenTutorialFragment screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        ZenTutorialFragment screen = this.screen;
        ActMain activity = screen.activity;
        SharedPreferences prefs = activity.getSharedPreferences("checkBox", Context.MODE_PRIVATE);
        // A missing key reads as false, so the tutorial is queued until the flag has been saved as
        // true.
        activity.howToPlayHidden = prefs.getBoolean("dontshowagain", false);

        // Handler() binds to the calling thread's Looper. A zero delay still defers
        // HowToPlayOpener until after controller.initViews().
        Handler handler = new Handler();
        if (!activity.howToPlayHidden) {
            handler.postDelayed(new HowToPlayOpener(screen), 0L);
        }

        LevelScreen controller = new LevelScreen(activity, screen.level, screen.box, screen);
        screen.controller = controller;
        controller.initViews();
    }
}
