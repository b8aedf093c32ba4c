/*
 * Copies six settings from a ConfigMessage once, at construction; the snapshot keeps no reference
 * to the message afterwards.
 */
package evnovik.app;

public class ConfigSnapshot {
    public boolean enabled;
    public int label;
    public int maxSize;
    public int pollIntervalMs;
    public int retryCount;
    public String timeoutMs;

    public ConfigSnapshot(ServerProto.ConfigMessage config) {
        this.enabled = config.isEnabled();
        this.label = config.getLabel();
        this.maxSize = config.getMaxSize();
        this.pollIntervalMs = config.getPollIntervalMs();
        this.retryCount = config.getRetryCount();
        this.timeoutMs = config.getTimeoutMs();
    }
}
