package evnovik.app;

/**
 * Whether the alternate game catalog is offered and chosen.
 */
public interface UserSettings {
    boolean isAlternateAvailable();

    boolean isAlternateSelected();
}
