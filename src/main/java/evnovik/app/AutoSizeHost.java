/*
 * Receives uniform text auto-size settings: minimum, maximum, step granularity and size unit.
 */
package evnovik.app;

public interface AutoSizeHost {
    void setAutoSizeTextTypeUniformWithConfiguration(int autoSizeMinTextSize, int autoSizeMaxTextSize, int autoSizeStepGranularity, int unit);
}
