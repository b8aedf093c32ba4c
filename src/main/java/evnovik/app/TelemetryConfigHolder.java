package evnovik.app;

import com.google.android.gms.common.internal.RootTelemetryConfiguration;

/**
 * A singleton class to hold root telemetry configuration.
 */
public final class TelemetryConfigHolder {

    /**
     * Fallback used when updateConfig receives null, so config is never reset to null by that
     * path.
     */
    public static final RootTelemetryConfiguration defaultConfig = new RootTelemetryConfiguration(0, false, false, 0, 0);
    public static TelemetryConfigHolder instance;
    public RootTelemetryConfiguration config;

    public static synchronized TelemetryConfigHolder getInstance() {
        if (instance == null) {
            instance = new TelemetryConfigHolder();
        }
        return instance;
    }

    public RootTelemetryConfiguration getConfig() {
        return this.config;
    }

    /**
     * Accepts a non-null config only when nothing is held yet or its K() is strictly greater than
     * the current one; equal values keep the old config.
     */
    public final synchronized void updateConfig(RootTelemetryConfiguration other) {
        if (other == null) {
            // A null config resets to the default one.
            this.config = defaultConfig;
            return;
        }

        if (this.config != null && this.config.K() >= other.K()) {
            // Keep the current config unless the new one has a higher K() value.
            return;
        }

        this.config = other;
    }
}
