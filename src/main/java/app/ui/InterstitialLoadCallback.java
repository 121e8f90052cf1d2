package app.ui;

import android.util.Log;

import com.game.ninjafingers.app.ActMain;

public class InterstitialLoadCallback extends d4.b_2 {

    public InterstitialLoadCallback(ActMain actMain) {
    }

    @Override
    public void b(Object obj) {
        // The loaded ad goes into the shared static field and at once gets the callback that
        // clears it again.
        ActMain.interstitialAd = (d4.a_2) obj;
        Log.d("InterstitialAd", "onAdLoaded");
        ActMain.interstitialAd.b(new InterstitialAdCallback(this));
    }

    @Override
    public void a(v3.j_2 loadError) {
        Log.i("InterstitialAd", loadError.b);
        // A failed load leaves no ad to show.
        ActMain.interstitialAd = null;
    }
}
