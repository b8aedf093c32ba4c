/*
 * Holds a single int of option flags, read through getFlags. Companion.create() builds an instance
 * with the fixed value 2049. The constructor that takes a ConstructorMarker forwards to the plain
 * one and ignores the marker, as does the matching Factory constructor.
 */
package evnovik.app;

public final class Options {
    public static final Factory Companion = new Factory(null);
    public final int flags;

    public final int getFlags() {
        return this.flags;
    }

    public Options(int i) {
        this.flags = i;
    }

    public static final class Factory {
        public Factory(ConstructorMarker marker) {
            this();
        }

        public final Options create() {
            return new Options(2049, null);
        }

        public Factory() {
        }
    }

    public /* synthetic */ Options(int i, ConstructorMarker marker) {
        this(i);
    }
}
