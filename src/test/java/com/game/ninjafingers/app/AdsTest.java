/*
 * Robolectric tests of ActMain.showInterstitialAd. Each test forces the cooldown open by zeroing
 * timeToAdNow. It then checks whether an interstitial or the vision dialog took the slot, the
 * counter kept in shared preferences, and whether a new ad was requested.
 */
package com.game.ninjafingers.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The game's ad pacing (ActMain.showInterstitialAd) with the ad SDK stand-in, the cooldown passed by the test. */
public class AdsTest extends GameTest {

    private int storedCounter() {
        // -1 is the default read back when the counter key has never been written.
        return activity.getSharedPreferences("counters", 0).getInt("counter", -1);
    }

    private boolean visionShown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The vision dialog is recognised by the adVision view in the latest shown dialog.
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.adVision) != null;
    }

    @Test
    public void fourInterstitialsThenTheVisionDialogTakesTheFifthSlot() {
        start();
        for (int slot = 1; slot <= 4; slot++) {
            assertNotNull(ActMain.interstitialAd);
            // Zero puts the cooldown end in the past, so the next call is allowed to show
            // something.
            activity.timeToAdNow = 0;
            activity.showInterstitialAd();
            // Shown and closed at once: the ad is used up and the cooldown starts again.
            assertNull(ActMain.interstitialAd);
            assertEquals(slot, storedCounter());
            assertTrue(activity.timeToAdNow > System.currentTimeMillis());
            assertTrue(!visionShown());
            // A call inside the cooldown only asks for the next ad.
            activity.showInterstitialAd();
            // Runs queued work so the next interstitial can load before the next slot.
            idle();
        }
        assertNotNull(ActMain.interstitialAd);
        activity.timeToAdNow = 0;
        activity.showInterstitialAd();
        assertTrue(visionShown());
        // The counter goes back to 0 once the vision dialog fills the fifth slot, starting a new
        // cycle of four.
        assertEquals(0, storedCounter());
        // The loaded interstitial was not consumed, because the vision dialog took this slot.
        assertNotNull(ActMain.interstitialAd);
    }

    @Test
    public void withNoAdLoadedTheVisionDialogFillsTheSlotAndAnAdIsRequested() {
        start();
        ActMain.interstitialAd = null;
        activity.timeToAdNow = 0;
        activity.showInterstitialAd();
        assertTrue(visionShown());
        // Unlike a shown interstitial, a slot filled because no ad was loaded leaves the counter
        // unwritten.
        assertEquals(-1, storedCounter());
        assertTrue(activity.timeToAdNow > System.currentTimeMillis());
        // Lets the ad request started by the call finish, so an ad is loaded afterwards.
        idle();
        assertNotNull(ActMain.interstitialAd);
    }
}
