/*
 * Abstract source of random bits whose shared default comes from PlatformRandoms. The Companion
 * instance is itself a source that forwards each nextInt call to that default.
 */
package evnovik.app;

import java.io.Serializable;

public abstract class RandomBitSource {
    /**
     * Companion is built before DEFAULT is assigned, and it reads DEFAULT only when called.
     */
    public static final RandomBitSourceImpl Companion = new RandomBitSourceImpl((ConstructorMarker) null);
    public static final RandomBitSource DEFAULT = PlatformRandoms.IMPLEMENTATIONS.defaultPlatformRandom();

    public static final RandomBitSource getDefault() {
        return DEFAULT;
    }

    public abstract int nextInt(int bits);

    // Delegates every call to the platform default instance.
    public static final class RandomBitSourceImpl extends RandomBitSource implements Serializable {
        public RandomBitSourceImpl(ConstructorMarker marker) {
            this();
        }

        @Override
        public int nextInt(int bits) {
            return RandomBitSource.getDefault().nextInt(bits);
        }

        public RandomBitSourceImpl() {
        }
    }
}
