/*
 * Plays game sounds through a SoundPool set up for game sonification with at most five streams.
 * load caches the pool's sound id for each resource id, so each resource is loaded only once. play
 * does nothing while the settings have sound turned off.
 */
package evnovik.app;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import java.util.HashMap;
import java.util.Map;

public class SoundPlayer implements SoundService {

    public SoundPool soundPool;
    public Context context;
    public AppSettings settings;
    /**
     * Maps each resource id to the sound id the SoundPool returned for it.
     */
    public Map<Integer, Integer> loadedSounds;

    public SoundPlayer(Context context, AppSettings settings) {
        this.context = context;
        this.settings = settings;
        initialize();
        this.loadedSounds = new HashMap<>();
    }

    @Override
    public int load(int soundResID) {
        // A repeat load returns the cached id without loading again.
        if (this.loadedSounds.containsKey(soundResID)) {
            return this.loadedSounds.get(soundResID);
        }
        int j = this.soundPool.load(this.context, soundResID, 1);
        this.loadedSounds.put(soundResID, j);
        return j;
    }

    /**
     * SoundPool.Builder and AudioAttributes require API level 21.
     */
    @TargetApi(21)
    public final void createSoundPool() {
        AudioAttributes attr = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build();
        this.soundPool = new SoundPool.Builder().setMaxStreams(5).setAudioAttributes(attr).build();
    }

    public final void initialize() {
        createSoundPool();
    }

    @Override
    public void play(int soundResID) {
        if (this.settings.isSoundEnabled()) {
            // Plays at full volume on both channels, with priority 0, no looping and normal rate.
            this.soundPool.play(soundResID, 1.0f, 1.0f, 0, 0, 1.0f);
        }
    }

}
