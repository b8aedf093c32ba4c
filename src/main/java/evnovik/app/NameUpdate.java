package evnovik.app;

/**
 * The server's answer to the user's new nickname: error 0 when it took it, else 1 invalid, 2 another account's.
 */
public class NameUpdate {
    public final String nickname;
    /**
     * 0 means the name was taken; 1 and 2 are the refusals named above.
     */
    public final int error;

    public NameUpdate(String nickname, int error) {
        this.nickname = nickname;
        this.error = error;
    }

    public String getNickname() {
        return nickname;
    }

    public int getError() {
        return error;
    }
}
