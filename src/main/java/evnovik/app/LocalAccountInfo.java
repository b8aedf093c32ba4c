package evnovik.app;

/**
 * The logged-in user's own account as the server keeps it in the user's variables: user name,
 * nickname, mobile, avatar, points per game and VIP expiry.
 */
public class LocalAccountInfo {
    public final SmartFox account;

    /**
     * Every value here is read from the user's variables on this connection.
     */
    public LocalAccountInfo(SmartFox account) {
        this.account = account;
    }

    public final UserVariable variable(String name) {
        // getUser is null before login, and every getter then gives null or 0.
        UserProfile self = account.getUser();
        return self == null ? null : self.getVariable(name);
    }

    /** The user name the user logs in with. */
    public String getUsername() {
        UserProfile self = account.getUser();
        return self == null ? null : self.getName();
    }

    public String getNickname() {
        UserVariable v = variable("name");
        return v == null ? null : v.getStringValue();
    }

    public String getMobile() {
        UserVariable v = variable("mobile");
        return v == null ? null : v.getStringValue();
    }

    public String getAvatarUrl() {
        UserVariable v = variable("photo");
        return v == null ? null : v.getStringValue();
    }

    /** The points in a game, from the variable "point" + the game's label; 0 without one. */
    public int getPoints(String game) {
        // The variable's name is "point" followed by the game's label, as in "point" plus the
        // label.
        UserVariable v = variable("point" + game);
        return v == null ? 0 : v.getIntValue();
    }

    /** The end of the VIP time in epoch milliseconds; 0 for a user who never was VIP. */
    public long getVipExpiry() {
        UserVariable v = variable("viptime");
        // The variable holds a double and is cut to whole milliseconds.
        return v == null ? 0 : v.getDoubleValue().longValue();
    }

    /** Voice chat in rooms is for VIP users: it needs VIP while the VIP time is over. */
    public boolean needsVipForVoice() {
        // A user who never was VIP has an expiry of 0, so this is true for them.
        return getVipExpiry() <= System.currentTimeMillis();
    }

    /** Sending images in chats is for VIP users too. */
    public boolean needsVipForImages() {
        // Both rules rest on the same VIP expiry.
        return needsVipForVoice();
    }

    /** Sends a new avatar ("52" {photo}: the JPEG); the server answers with an AvatarUploadResult. */
    public void uploadAvatar(byte[] jpeg) {
        // The photo must already be JPEG bytes; nothing converts it here.
        Params p = new Params();
        p.putBytes("photo", jpeg);
        account.send(new ExtensionRequest("52", p));
    }
}
