package evnovik.app;

import android.content.Context;

/**
 * The role codes the server deals (Phase.DOCTOR, DETECTIVE, MAFIA, CITIZEN) as the screen shows them;
 * an unknown code is the unknown role.
 */
public class RoleResolver {
    /**
     * All five arrays are indexed by role code; each must keep the same order and length as
     * TITLES.
     */
    public static final int[] TITLES = {R.string.mafia_role_doctor, R.string.mafia_role_detective, R.string.mafia_role_mafia, R.string.mafia_role_citizen};
    public static final int[] DESCRIPTIONS = {R.string.mafia_role_doctor_description, R.string.mafia_role_detective_description,
            R.string.mafia_role_mafia_description, R.string.mafia_role_citizen_description};
    public static final int[] IMAGES = {R.drawable.mafia_role_doctor, R.drawable.mafia_role_detective, R.drawable.mafia_role_mafia, R.drawable.mafia_role_citizen};
    public static final int[] COLORS = {R.color.mafia_timer_doctor, R.color.mafia_active_accent, R.color.mafia_timer_mafia, R.color.mafia_timer_citizen};
    public static final int[] ICONS = {R.drawable.mafia_timer_doctor, R.drawable.mafia_timer_detective, R.drawable.mafia_timer_mafia, R.drawable.mafia_timer_citizen};

    public final Context context;

    public RoleResolver(Context context) {
        this.context = context;
    }

    public RoleInfo resolve(int code) {
        // Codes outside the arrays, negative ones too, give DefaultRole instead of an exception.
        if (code < 0 || code >= TITLES.length) return new DefaultRole();
        RoleInfo role = new RoleInfo();
        role.role = code;
        role.titleRes = TITLES[code];
        role.descriptionRes = DESCRIPTIONS[code];
        // Only the mafia is on the mafia side; every other role is on the town's.
        role.subtitleRes = code == Phase.MAFIA ? R.string.mafia_side_mafia : R.string.mafia_side_town;
        role.iconRes = IMAGES[code];
        role.statusIconRes = ICONS[code];
        // Every role shares one text colour; only the background differs.
        role.textColorRes = R.color.mafia_vote_light;
        role.backgroundColorRes = COLORS[code];
        return role;
    }
}
