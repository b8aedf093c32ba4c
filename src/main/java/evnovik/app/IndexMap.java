package evnovik.app;

import java.util.HashMap;
import java.util.Map;

/**
 * Remembers which loaded sound belongs to each key (a sound's raw resource).
 */
public abstract class IndexMap {
    public SoundService source;
    public Map<Integer, Integer> indexMap;

    public IndexMap(SoundService source) {
        this.source = source;
        indexMap = new HashMap<>();
    }

    /**
     * Saving the same key again replaces its earlier index.
     */
    public void store(int key) {
        int index = source.load(key);
        indexMap.put(key, index);
    }

    public void restore(int key) {
        // Unboxing throws NullPointerException for a key that was never stored.
        int index = indexMap.get(key);
        source.play(index);
    }
}
