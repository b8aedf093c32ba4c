package evnovik.app;

/**
 * The action panel's role card.
 */
public interface RoleImageController {
    void setRole(RoleInfo role);

    void setPlayerNumber(int number);

    /**
     * Hides the number that setPlayerNumber put on the card.
     */
    void clearPlayerNumber();

    /** Opens the role's guide. */
    void onRoleClick();
}
