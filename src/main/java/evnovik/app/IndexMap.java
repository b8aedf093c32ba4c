package evnovik.app;

import java.util.HashMap;
import java.util.Map;

/**
 * Remembers which saved-state index belongs to each key.
 */
public abstract class IndexMap {
    public StateStore source;
    public Map<Integer, Integer> indexMap;

    public IndexMap(StateStore source) {
        this.source = source;
        indexMap = new HashMap<>();
    }

    /**
     * Saving the same key again replaces its earlier index.
     */
    public void store(int key) {
        int index = source.save(key);
        indexMap.put(key, index);
    }

    public void restore(int key) {
        // Unboxing throws NullPointerException for a key that was never stored.
        int index = indexMap.get(key);
        source.restore(index);
    }
}
