/*
 * Role info preset with the default role's title, description and icon resource ids.
 */
package evnovik.app;

public class DefaultOptions extends RoleInfo{
    public DefaultOptions() {
        this.titleRes = MafiaStringIds.defaultRoleTitle;
        this.descriptionRes = MafiaStringIds.defaultRoleDescription;
        this.iconRes = DrawableIds.defaultRoleIcon;
    }
}
