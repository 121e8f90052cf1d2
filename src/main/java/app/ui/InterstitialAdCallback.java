package app.ui;

import android.util.Log;

import com.game.ninjafingers.app.ActMain;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Every outcome clears the shared ActMain.interstitialAd, so a shown or failed ad is never reused
 * and a new load is needed.
 */
public class InterstitialAdCallback extends FullScreenContentCallback {

    public InterstitialAdCallback(InterstitialLoadCallback interstitialLoadCallback) {
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show.
        Log.d("InterstitialAd", "The ad failed to show.");
        ActMain.interstitialAd = null;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        ActMain.interstitialAd = null;
        Log.d("InterstitialAd", "The ad was shown.");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        Log.d("InterstitialAd", "The ad was dismissed.");
        ActMain.interstitialAd = null;
    }
}
