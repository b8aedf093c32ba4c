package evnovik.app;

/**
 * The server took the user's new nickname.
 */
public class NameUpdate {
    public final String nickname;

    public NameUpdate(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return nickname;
    }
}
