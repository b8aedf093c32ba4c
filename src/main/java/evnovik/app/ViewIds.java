package evnovik.app;

public final class ViewIds {
    public static final int patternView = R.id.mastermind_secret;
    public static final int recyclerView = R.id.mastermind_rows;
    public static final int colorPalette = R.id.mastermind_palette;
    public static final int resultView = R.id.mastermind_opponent_result;
    public static final int submitButton = R.id.mastermind_submit;
    // mafia
    public static final int board = R.id.mafia_board;
    public static final int players = R.id.mafia_players;
    public static final int standingPlayer = R.id.mafia_standing_player;
    public static final int actionPanel = R.id.mafia_action_panel;
    public static final int roleDescription = R.id.mafia_role_description;
    public static final int referee_player_view = R.id.player10;
    public static final int referee_status = R.id.mafia_referee_status;
    public static final int player_timer = R.id.mafia_player_timer;
    public static final int player_number = R.id.mafia_player_number;
    public static final int player_round_tag = R.id.mafia_player_round_tag;
    public static final int player_badge = R.id.mafia_player_badge;
    public static final int player_badge2 = R.id.mafia_player_badge2;
    public static final int player_vote_count = R.id.mafia_player_vote_count;
    public static final int role_icon = R.id.mafia_role_icon;
    public static final int player_role_text = R.id.mafia_player_role_text;
    public static final int player_turn_indicator = R.id.mafia_player_turn_indicator;
    public static final int player_snooze_overlay = R.id.mafia_player_snooze_overlay;
    public static final int player_snooze_overlay_icon = R.id.mafia_snooze_icon;
    public static final int action_panel_container = R.id.mafia_panel_container;
    public static final int action_panel_title = R.id.mafia_panel_title;
    public static final int action_panel_timer = R.id.mafia_panel_timer;
    public static final int action_panel_content = R.id.mafia_panel_content;
    public static final int action_panel_transition_background = R.id.mafia_panel_transition;
    public static final int list_view = R.id.mafia_panel_status;
    public static final int role_background = R.id.mafia_role_background;
    public static final int role_image = R.id.mafia_role_image;
    public static final int role_name = R.id.mafia_role_name;
    public static final int action_icon = R.id.mafia_description_icon;
    public static final int desc_role_icon = R.id.mafia_description_role;
    public static final int description_subtitle = R.id.mafia_description_subtitle;
    public static final int description_text = R.id.mafia_description_text;
    public static final int button_ok = R.id.mafia_description_ok;
    public static final int role_description_background = R.id.mafia_description_background;
    public static final int minute_switcher = R.id.mafia_minutes;
    public static final int second_switcher = R.id.mafia_seconds;
    public static final int vote_icon = R.id.mafia_vote_icon;
    public static final int vote_count_text = R.id.mafia_vote_count;
    public static final int label = R.id.mafia_status_label;
}
