package evnovik.app;

/**
 * Reports a timer's activity, readiness, adjustable level and display label.
 */
public interface TimerSource {
    boolean isActive();
    boolean isReady();
    int getLevel();
    void setLevel(int level);
    String getLabel();
}
