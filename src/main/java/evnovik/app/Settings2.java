/*
 * Immutable settings wrapper with one value at proto tag 1, built through Builder. DEFAULT holds a
 * null value because the builder starts with null.
 */
package evnovik.app;

public final class Settings2 {
    public static final Settings2 DEFAULT = Settings2.builder().build();
    public final SettingsValue value;

    public Settings2(SettingsValue value) {
        this.value = value;
    }

    @ProtoField(tag = 1)
    public SettingsValue getValue() {
        return value;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public SettingsValue value = null;

        public Builder setValue(SettingsValue value) {
            this.value = value;
            return this;
        }

        /**
         * Each build makes a new instance; reusing the builder keeps the last value that was set.
         */
        public Settings2 build() {
            return new Settings2(value);
        }
    }
}
