/*
 * Compiles regular expressions through a bounded, least-recently-used cache keyed by the pattern
 * string, so repeated strings reuse one Pattern.
 */
package evnovik.app;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class PatternCompiler {
    public LruCache<String, Pattern> patternCache;

    public static class LruCache<K, V> {
        public int maxSize;
        public LinkedHashMap<K, V> map;

        public LruCache(int i) {
            this.maxSize = i;
            // The initial capacity i*4/3+1 with load factor 0.75 lets maxSize entries fit without
            // rehashing. The access-order flag true makes get move an entry to the end. With
            // maxSize 2, putting a and b, reading a and then putting c evicts b.
            this.map = new LinkedHashMap<K, V>((((i * 4) / 3) + 1), 0.75f, true) {

                @Override //  java.util.LinkedHashMap
                public boolean removeEldestEntry(Map.Entry<K, V> entry) {
                    // Runs after each put, so the map never holds more than maxSize entries once a
                    // put returns.
                    return size() > LruCache.this.maxSize;
                }
            };
        }

        public synchronized V get(K k) {
            return this.map.get(k);
        }

        public synchronized void put(K k, V v) {
            this.map.put(k, v);
        }
    }

    public PatternCompiler(int i) {
        this.patternCache = new LruCache<>(i);
    }

    public Pattern compile(String str) {
        Pattern pattern = this.patternCache.get(str);
        if (pattern != null) {
            return pattern;
        }
        // get and put take the lock separately, so two threads can compile the same string; the
        // later put replaces the earlier entry.
        Pattern compile = Pattern.compile(str);
        this.patternCache.put(str, compile);
        return compile;
    }
}
