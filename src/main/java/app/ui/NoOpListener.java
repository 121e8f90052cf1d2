/*
 * Completion listener type from the Google Mobile Ads initialization API, exposed as one shared
 * static instance; its callback changes no state and returns nothing.
 */
package app.ui;

import com.game.ninjafingers.app.ActMain;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Shared callback that reads tutorialStep and ignores the result.
 */
public final class NoOpListener implements OnInitializationCompleteListener {
    public static final NoOpListener instance = new NoOpListener();

    @Override // OnInitializationCompleteListener
    public final void onInitializationComplete(InitializationStatus result) {
        int mode = ActMain.tutorialStep;
    }
}
