package evnovik.app;

/**
 * The mafia screen's strings.
 */
public final class MafiaStringIds {
    public static final int status_alive = R.string.mafia_status_alive;
    public static final int status_not_alive = R.string.mafia_status_not_alive;
    public static final int role_title_format = R.string.mafia_role_title_format;
    public static final int role_subtitle_format = R.string.mafia_role_subtitle_format;
    /**
     * The default role title and description point at the special role's strings.
     */
    public static final int defaultRoleTitle = R.string.mafia_role_special;
    public static final int defaultRoleDescription = R.string.mafia_role_special_description;
}
