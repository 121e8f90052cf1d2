/*
 * Registers, as a Robolectric lifecycle plugin, a media info provider that gives every data source
 * an hour's duration and no preparation delay. Any MediaPlayer the game creates can then be
 * prepared and played under the shadow.
 */
package com.game.ninjafingers.app;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Lets MediaPlayer.create find media info for every raw sound, before Ninja and ActMain create their players. */
public class MediaInfoPlugin implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        // An hour long: the shadow reschedules a looping player twice at each loop's end, so a short
        // looping theme would flood the main looper within seconds.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
    }
}
