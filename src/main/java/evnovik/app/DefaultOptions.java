package evnovik.app;

public class DefaultOptions extends RoleInfo{
    public DefaultOptions() {
        this.titleRes = StringIds2.defaultRoleTitle;
        this.descriptionRes = StringIds2.defaultRoleDescription;
        this.iconRes = DrawableIds.defaultRoleIcon;
    }
}
