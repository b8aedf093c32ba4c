package evnovik.app;

/**
 * The chats kept on the device: their history, and the names shown for user names.
 */
public interface Messenger {
    MessageHistory getHistory();

    String resolve(String userName);
}
