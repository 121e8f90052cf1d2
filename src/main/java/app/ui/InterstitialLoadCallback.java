/*
 * Receives the result of an interstitial ad load and stores it in the static
 * ActMain.interstitialAd: the loaded ad with an InterstitialAdCallback attached, or null on
 * failure. The constructor keeps nothing from its ActMain argument, so that static field is the
 * only state this class touches.
 */
package app.ui;

import android.util.Log;

import com.game.ninjafingers.app.ActMain;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    public InterstitialLoadCallback(ActMain actMain) {
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        ActMain.interstitialAd = interstitialAd;
        Log.d("InterstitialAd", "onAdLoaded");
        // The callback is attached through the static field after it is stored, so the full-screen
        // events it handles can clear that same field.
        ActMain.interstitialAd.setFullScreenContentCallback(new InterstitialAdCallback(this));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadError) {
        Log.i("InterstitialAd", loadError.getMessage());
        ActMain.interstitialAd = null;
    }
}
