package app.ui;

import android.content.SharedPreferences;
import android.os.Handler;

import com.game.ninjafingers.app.ActMain;

public final class DontShowAgainChecker implements Runnable {



    public final HowToPlayScreen screen;

    public DontShowAgainChecker(HowToPlayScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        HowToPlayScreen screen = this.screen;
        ActMain activity = screen.activity;
        // The stored flag only decides whether the dialog is posted. The controller is created
        // either way.
        SharedPreferences prefs = activity.getSharedPreferences("checkBox", 0);
        activity.interstitialLoading = prefs.getBoolean("dontshowagain", false);

        // Handler() binds to the calling thread's Looper. A zero delay still defers
        // ShowDialogRunnable until after controller.start().
        Handler handler = new Handler();
        if (!activity.interstitialLoading) {
            handler.postDelayed(new ShowDialogRunnable(screen), 0L);
        }

        HowToPlayController controller = new HowToPlayController(activity, screen.level, screen.box, screen);
        screen.controller = controller;
        controller.start();
    }
}
