package evnovik.app;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's one service container: every screen and service reaches the others through it.
 */
public interface AppServices {
    /**
     * The bus that the dispatcher posts onto and that the screens register on.
     */
    EventBus getEventBus();

    /** The app's poster onto the bus (register, unregister, post from any thread). */
    ResultDispatcher getDispatcher();

    SessionManager getSession();

    Connection getConnection();

    /** Connects and logs in with the stored credentials; the outcome is posted onto the bus. */
    LoginController authenticator();

    ServiceConfig getConfig();

    ClientCore getCore();

    SettingsStore getSettingsStore();

    StorageAccess getStorage();

    PointList getGames();

    void applyTheme(PointList games);

    /** The game room the user is in (or none joined). */
    GameSessionApi getRoom();

    /** Whether the user let the app use the microphone for room voice chat, asked once a session. */
    VoicePermission getSessionStore();

    /** The lobby: the rooms of one game, live. */
    Session getLobby();

    /** The logged-in user's own account. */
    LocalAccountInfo getAccount();

    /** Weekly rankings per game. */
    RankingService getRankings();

    /** The user's answer to the rate-the-app question. */
    AppRating rating();

    /** Opens users' profiles. */
    Navigator getNavigator();

    /** The buddy list for the room's user menus (is a user a buddy, ask one to become one). */
    BuddyApi buddies();

    /** The settings the server keeps for the user (the users he blocked). */
    SettingsService getSettings();

    /**
     * Bans other users' avatars or nicknames when the logged-in user is an administrator.
     */
    AdminService admin();

    UserService getUserService();

    /** The pending buddy requests and unread messages of the buddy list. */
    BuddyService getBuddyService();

    /** The VIP plans and orders. */
    PaymentService getPaymentService();

    /** The buddy list: buddies, their presence and chats. */
    BuddyList getBuddyManager();

    /** Blocking and unblocking users. */
    BuddyApi getBlockService();

    /** The user's VIP state and badge. */
    VipManager getVipSettings();

    /** The game running in the room: its controller and its traffic with the server. */
    GameClient getGameClient();
}
