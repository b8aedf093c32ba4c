package evnovik.app;

/**
 * How a role shows: its title, description and side (string ids), its image, the icon and colours of
 * its label on a seat, and its role code (the seat's role icon; -1 for none).
 */
public class RoleInfo {
    /**
     * Starts at -1, so a RoleInfo left unset shows no role icon; the other fields are resource
     * ids, 0 when unset.
     */
    public int role = -1;
    public int titleRes;
    public int descriptionRes;
    public int subtitleRes;
    public int iconRes;
    public int statusIconRes;
    public int textColorRes;
    public int backgroundColorRes;

    public int getRole() {
        return role;
    }

    public int getTitle() {
        return titleRes;
    }

    public int getDescription() {
        return descriptionRes;
    }

    public int getSubtitle() {
        return subtitleRes;
    }

    public int getIcon() {
        return iconRes;
    }

    public int getStatusIcon() {
        return statusIconRes;
    }

    public int getTextColor() {
        return textColorRes;
    }

    public int getBackgroundColor() {
        return backgroundColorRes;
    }
}
