/*
 * Declares the client telemetry Feature, version 1, and a one-element array holding that same
 * instance; both are built once in the static initializer.
 */
package evnovik.app;

import com.google.android.gms.common.Feature;

public final class TelemetryFeatures {
    public static final Feature clientTelemetry;
    public static final Feature[] telemetryFeatureList;

    static {
        Feature clientFeature = new Feature("CLIENT_TELEMETRY", 1L);
        clientTelemetry = clientFeature;
        telemetryFeatureList = new Feature[] { clientFeature };
    }
}
