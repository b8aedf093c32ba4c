package evnovik.app;

/**
 * The mafia widgets' layouts.
 */
public final class MafiaLayoutIds {
    /**
     * Some fields drop the resource's mafia_ prefix and some keep it. Callers use the field names,
     * which need not match the resources.
     */
    public static final int mafiaView = R.layout.mafia_view;
    public static final int mafia_table = R.layout.mafia_table;
    public static final int mafia_players = R.layout.mafia_players;
    public static final int referee = R.layout.mafia_referee;
    public static final int mafia_player = R.layout.mafia_player;
    public static final int action_panel = R.layout.mafia_action_panel;
    public static final int role_image_view = R.layout.mafia_role_image;
    public static final int role_description = R.layout.mafia_role_description;
    public static final int scene_timer_view = R.layout.mafia_scene_timer;
    public static final int vote_count_view = R.layout.mafia_vote_count;
    public static final int player_snooze_overlay = R.layout.mafia_snooze_overlay;
    public static final int status_view = R.layout.mafia_status;
}
