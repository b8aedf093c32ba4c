package evnovik.app;

public final class ExtrasBundle extends Extras {
    public ExtrasBundle() {
        this(null, 1, null);
    }

    @Override
    public <T> T getExtra(Extras.Key<T> key) {
        KotlinIntrinsics.checkNotNullParameter(key, "key");
        // Unchecked cast. putExtra ties each value's type to its key, so values stored through it
        // come back as T.
        return (T) getMap().get(key);
    }

    public final <T> void putExtra(Extras.Key<T> key, T value) {
        KotlinIntrinsics.checkNotNullParameter(key, "key");
        getMap().put(key, value);
    }

    public ExtrasBundle(Extras initialExtras) {
        super();
        KotlinIntrinsics.checkNotNullParameter(initialExtras, "initialExtras");
        getMap().putAll(initialExtras.getMap());
    }

    public ExtrasBundle(Extras extras, int mask, DefaultsMarker marker) {
        // Bit 0 of mask selects Extras.Empty.INSTANCE instead of extras. The no-argument
        // constructor passes 1, so it starts empty.
        this((mask & 1) != 0 ? Extras.Empty.INSTANCE : extras);
    }
}
