package evnovik.app;

/**
 * Items that can provide details about them.
 */
public interface ItemInfo {
    String getDisplayName();
    int getLevel();
    String getIconUrl();
    String getSubtitle();
    String getDescription();
}
