/*
 * Shows a spinning loading image for two seconds, then opens ActMain with a fade and closes
 * itself. The handler holding the delayed launch is cleared in onDestroy.
 */
package com.game.ninjafingers.app;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

public class SplashScreen extends FragmentActivity {

    public ImageView loadingBar;
    public Handler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashscreen);
        loadingBar = (ImageView) findViewById(R.id.loadingBar);

        // Rotates around the image's centre, 0 to 360 degrees in 2.4 s, then reverses, forever.
        final RotateAnimation anim = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, .5f,
                Animation.RELATIVE_TO_SELF, .5f);
        anim.setDuration(2400);
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);
        loadingBar.startAnimation(anim);

        handler = new Handler();
        // Only run() of this object is used; the handler runs it as a Runnable on the main thread
        // after 2000 ms, so no thread starts.
        handler.postDelayed(new Thread() {
            @Override
            public void run() {
                Intent intent = new Intent(SplashScreen.this, ActMain.class);
                startActivity(intent);
                finish();
                // Called right after finish so the fade replaces the default exit and entry
                // animation.
                overridePendingTransition(R.anim.fadein, R.anim.fadeout);
            }
        }, 2000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Back during the delay finishes the splash; the main screen must not open after it.
        handler.removeCallbacksAndMessages(null);
    }
}
