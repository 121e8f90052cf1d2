package app.ui;

import android.util.Log;

import com.game.ninjafingers.app.ActMain;

/**
 * Every outcome clears the shared ActMain.interstitialAd, so a shown or failed ad is never reused
 * and a new load is needed.
 */
public class InterstitialAdCallback extends v3.i_2 {

    public InterstitialAdCallback(InterstitialLoadCallback interstitialLoadCallback) {
    }

    @Override
    public void b(v3.a_2 adError) {
        // Called when fullscreen content failed to show.
        Log.d("InterstitialAd", "The ad failed to show.");
        ActMain.interstitialAd = null;
    }

    @Override
    public void c() {
        // Called when fullscreen content is shown.
        ActMain.interstitialAd = null;
        Log.d("InterstitialAd", "The ad was shown.");
    }

    @Override
    public void a() {
        // Called when fullscreen content is dismissed.
        Log.d("InterstitialAd", "The ad was dismissed.");
        ActMain.interstitialAd = null;
    }
}
