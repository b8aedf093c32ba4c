/*
 * Client for the API registered as "ClientTelemetry.API", built with default settings, whose one
 * call sends a single TelemetryData through execute.
 */
package evnovik.app;

import android.content.Context;

import com.google.android.gms.common.internal.TelemetryData;

public final class TelemetryClient extends ApiClient implements TelemetryLogger {
    public static final ApiDescriptor.ClientKey CLIENT_KEY = new ApiDescriptor.ClientKey<>();
    public static final ApiDescriptor.ClientBuilder CLIENT_BUILDER = new SignInClientFactory();
    public static final ApiDescriptor API =
            new ApiDescriptor<>("ClientTelemetry.API", CLIENT_BUILDER, CLIENT_KEY);

    public TelemetryClient(Context context, TelemetryOptions options) {
        super(context, API, options, ApiClient.Settings.DEFAULT);
    }

    @Override // evnovik.app.TelemetryLogger
    public final PendingTask<Void> sendTelemetry(TelemetryData telemetry) {
        // Each call builds a fresh TaskCall that declares the clientTelemetry feature with
        // auto-resolve off; its TelemetryLogCall runner carries the data.
        TaskCall.Builder builder = TaskCall.builder();
        builder.setFeatures(TelemetryFeatures.clientTelemetry);
        builder.setAutoResolve(false);
        builder.setRunner(new TelemetryLogCall(telemetry));
        return execute(builder.build());
    }
}
