/*
 * Loads raw sound resources into a SoundPool and plays them at a fixed volume. The constructor
 * builds the pool for game sonification with at most five simultaneous streams. loadSound caches
 * the pool's sample id per resource id, so each resource loads once. Callers pass that returned
 * sample id to playSound. release frees the pool and empties the cache, so initSoundPool must run
 * again before further use.
 */
package evnovik.app;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import java.util.HashMap;
import java.util.Map;

public class SoundPlayer2 {

    /**
     * Maps a resource id to the sample id returned by SoundPool.load.
     */
    public final Map<Integer,Integer> loadedSounds;
    public final Context context;
    public SoundPool soundPool;

    public final void initSoundPool(){
        final AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        soundPool = new SoundPool.Builder()
                .setMaxStreams(5)
                .setAudioAttributes(audioAttributes)
                .build();
    }

    public SoundPlayer2(Context context) {
        this.context = context;
        this.initSoundPool();

        loadedSounds = new HashMap<>();
    }

    public int loadSound(int id){
        if(loadedSounds.containsKey(id)) {
            final Integer sound = loadedSounds.get(id);
            return sound != null ? sound : 0;
        }
        // Loads at priority 1, the value passed to SoundPool.load.
        final int load = soundPool.load(this.context,id,1);
        loadedSounds.put(id, load);
        return load;
    }

    public void playSound(int soundId){
        // Plays once at 0.4 volume on both channels, with priority 0, no loop and normal rate.
        soundPool.play(soundId, 0.4f, 0.4f, 0, 0, 1);
    }

    public void release(){
        soundPool.release();
        loadedSounds.clear();
    }
}
