package evnovik.app;

/**
 * The role card before a role is known.
 */
public class DefaultRole extends RoleInfo {
    public DefaultRole() {
        // Placeholder texts and icon, shown until the role is known.
        this.titleRes = R.string.mafia_role_unknown;
        this.descriptionRes = R.string.mafia_role_unknown_description;
        this.iconRes = R.drawable.mafia_role_unknown;
    }
}
