/*
 * Plays the game's sounds in two ways. Short effects are loaded once into a SoundPool and played
 * by small integer keys. Spoken praise clips are picked at random and played through their own
 * MediaPlayer. The constructor fills both the key map and the praise lists, and play and
 * playExcellent read them. play turns a key into a pool id through soundIds, so only keys 1 to 23
 * resolve.
 */
package app.ui;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.game.ninjafingers.app.ActMain;
import com.game.ninjafingers.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class SoundManager {
    /**
     * These four lists hold raw resource ids for MediaPlayer.create, not SoundPool ids.
     */
    public ArrayList<Integer> excellentSounds;
    public ArrayList<Integer> successSounds;
    public ArrayList<Integer> progressSounds;
    public ArrayList<Integer> praiseSounds;
    public ActMain activity;
    public SoundPool soundPool;
    /**
     * Maps each caller key to the id that soundPool.load returned.
     */
    public HashMap<Integer, Integer> soundIds;
    public SoundManager(ActMain activity){
        this.activity = activity;

        // At most 10 streams play at once on the music stream. When more start, SoundPool stops a
        // lower-priority stream, and play always uses priority 1.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        soundIds = new HashMap<>();
        // Keys here are what play expects. Loading is asynchronous, so a play before loading
        // finishes may be silent.
        soundIds.put(1, soundPool.load(activity, R.raw.good, 1));
        soundIds.put(2, soundPool.load(activity, R.raw.fail, 1));
        soundIds.put(3, soundPool.load(activity, R.raw.boom, 1));
        soundIds.put(4, soundPool.load(activity, R.raw.death, 1));
        soundIds.put(5, soundPool.load(activity, R.raw.punch1, 1));
        soundIds.put(6, soundPool.load(activity, R.raw.punch2, 1));
        soundIds.put(7, soundPool.load(activity, R.raw.punch3, 1));
        soundIds.put(8, soundPool.load(activity, R.raw.punch4, 1));
        soundIds.put(9, soundPool.load(activity, R.raw.punch5, 1));
        soundIds.put(10, soundPool.load(activity, R.raw.punch6, 1));
        soundIds.put(11, soundPool.load(activity, R.raw.punch7, 1));
        soundIds.put(12, soundPool.load(activity, R.raw.swhoosh1, 1));
        soundIds.put(13, soundPool.load(activity, R.raw.swhoosh2, 1));
        soundIds.put(14, soundPool.load(activity, R.raw.swhoosh3, 1));
        soundIds.put(15, soundPool.load(activity, R.raw.swhoosh4, 1));
        soundIds.put(16, soundPool.load(activity, R.raw.shuri, 1));
        soundIds.put(17, soundPool.load(activity, R.raw.hit_score, 1));
        soundIds.put(18, soundPool.load(activity, R.raw.hit_wood, 1));
        // Insertion order does not matter. Keys 19 to 22 are put out of order, but each key from 1
        // to 23 is mapped once.
        soundIds.put(20, soundPool.load(activity, R.raw.clap, 1));
        soundIds.put(21, soundPool.load(activity, R.raw.greate_job_new_high_score, 1));
        soundIds.put(22, soundPool.load(activity, R.raw.now_youre_ready_to_real_challenges, 1));
        soundIds.put(19, soundPool.load(activity, R.raw.clickstart, 1));
        soundIds.put(23, soundPool.load(activity, R.raw.laugh, 1));

        excellentSounds = new ArrayList<>();
        excellentSounds.add(R.raw.excellent);
        excellentSounds.add(R.raw.congrats);
        excellentSounds.add(R.raw.you_made_an_impression);
        excellentSounds.add(R.raw.wow);
        excellentSounds.add(R.raw.amazing);

        successSounds = new ArrayList<>();
        successSounds.add(R.raw.you_made_it);
        successSounds.add(R.raw.good2);
        successSounds.add(R.raw.lets_see_can_you_do_a_higher_level);

        progressSounds = new ArrayList<>();
        progressSounds.add(R.raw.pretty_good);
        progressSounds.add(R.raw.youre_making_progress);

        praiseSounds = new ArrayList<>();
        praiseSounds.add(R.raw.awsome);
        praiseSounds.add(R.raw.very_good);
        praiseSounds.add(R.raw.wonderful);
    }

    public  void playExcellent(){
        // nextInt(size) gives 0 to 4 here, since five clips are listed, so each clip is equally
        // likely.
        int randomIndex = new Random().nextInt(excellentSounds.size());
        int selectedSound = excellentSounds.get(randomIndex);
        MediaPlayer player = MediaPlayer.create(activity,selectedSound);
        // Each clip gets its own player, freed when the clip ends.
        player.setOnCompletionListener(MediaPlayer::release);
        player.start();
    }
        public void play(int key, float volume, float rate) {
            // A key with no entry makes get return null, and unboxing it throws
            // NullPointerException. For example, play(24, 1f, 1f) throws.
            int soundId = soundIds.get(key);
            // Both channels get the same volume, priority is 1, loop 0 plays the sound once, and
            // rate 1.0 is normal speed.
            soundPool.play(soundId, volume, volume, 1, 0, rate);
        }

        // Pauses every stream still playing; the next play starts a new one.
        public void stopSounds() {
            soundPool.autoPause();
        }
}
