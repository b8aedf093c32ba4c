package evnovik.app;

/**
 * The user's own nickname changed.
 */
public class MyNicknameEvent {
    /**
     * Only carries the name; nothing here checks it.
     */
    public final String nickname;

    public MyNicknameEvent(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return nickname;
    }
}
