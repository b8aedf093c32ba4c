package evnovik.app;

public final class DrawableIds {
    public static final int cardFront = R.drawable.othello_disc_dark;
    public static final int cardBack = R.drawable.othello_disc_light;
    // mafia
    public static final int defaultBackground = R.drawable.mafia_background_default;
    public static final int nightBackground = R.drawable.mafia_background_night;
    public static final int dayBackground = R.drawable.mafia_background_day;
    public static final int COVER_TABLE_TOP_LEFT = R.drawable.mafia_cover;
    public static final int COVER_TABLE_TOP_LEFT_SIDE = R.drawable.mafia_cover_side;
    public static final int COVER_TABLE_TOP_LEFT_HIGHLIGHT = R.drawable.mafia_cover_highlight;
    public static final int COVER_TABLE_TOP_LEFT_OFF = R.drawable.mafia_cover_off;
    public static final int COVER_TABLE_TOP_LEFT_LIT = R.drawable.mafia_cover_lit;
    public static final int COVER_TABLE_TOP_LEFT_RED = R.drawable.mafia_cover_red;
    public static final int ACTION_PANEL_BACKGROUND_INACTIVE = R.drawable.mafia_panel_inactive;
    public static final int ACTION_PANEL_BACKGROUND_FIRST = R.drawable.mafia_panel_first;
    public static final int ACTION_PANEL_BACKGROUND_SECOND = R.drawable.mafia_panel_second;
    public static final int first_role_transition = R.drawable.mafia_role_first;
    public static final int second_role_transition = R.drawable.mafia_role_second;
    public static final int third_role_transition = R.drawable.mafia_role_third;
    public static final int REFEREE_STATUS_OK = R.drawable.mafia_referee_ok;
    public static final int REFEREE_STATUS_WARNING = R.drawable.mafia_referee_warning;
    public static final int ICON_TIMER_DOCTOR = R.drawable.mafia_timer_doctor;
    public static final int ICON_TIMER_POLICE_DETECTIVE = R.drawable.mafia_timer_detective;
    public static final int ICON_TIMER_MAFIA = R.drawable.mafia_timer_mafia;
    public static final int ICON_TIMER_VILLAGE = R.drawable.mafia_timer_citizen;
    public static final int OVERLAY_REVOTE = R.drawable.mafia_overlay_revote;
    public static final int OVERLAY_READY = R.drawable.mafia_overlay_ready;
    public static final int OVERLAY_ROUND = R.drawable.mafia_overlay_round;
    public static final int OVERLAY_MESSAGE_BOOSTED = R.drawable.mafia_overlay_talking;
    public static final int OVERLAY_MESSAGE_BASE = R.drawable.mafia_overlay_quiet;
    public static final int ANIMATION_PLAYER_MY_TURN = R.drawable.mafia_turn_mine;
    public static final int ANIMATION_PLAYER_NOT_MY_TURN = R.drawable.mafia_turn_other;
    public static final int ICON_SUN = R.drawable.mafia_sun;
    public static final int ICON_MOON = R.drawable.mafia_moon;
    public static final int ICON_VOTE = R.drawable.mafia_vote;
    public static final int ROLE_DESCRIPTION_BACKGROUND_SUN = R.drawable.mafia_description_day;
    public static final int ROLE_DESCRIPTION_BACKGROUND_MOON = R.drawable.mafia_description_night;
    public static final int ROLE_DESCRIPTION_BACKGROUND_VOTE = R.drawable.mafia_description_vote;
    public static final int defaultRoleIcon = R.drawable.mafia_role_special;
    public static final int tabFirst = R.drawable.mafia_overlay_round;
    public static final int tabOther = R.drawable.mafia_overlay_quiet;
    public static final int tab_icon_first = R.drawable.mafia_sun;
    public static final int tab_icon_other = R.drawable.mafia_moon;
    public static final int firstPage = R.drawable.mafia_vote;
    public static final int otherPage = R.drawable.mafia_overlay_ready;
}
