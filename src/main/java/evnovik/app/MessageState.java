/*
 * Delivery states of a message with codes 0 to 3, converted both ways by fromCode and getCode.
 */
package evnovik.app;

public enum MessageState {
    Sending(0), Sent(1), Delivered(2), Seen(3);
    public final int code;

    MessageState(int code) {
        this.code = code;
    }

    /**
     * Any code other than 1, 2 or 3 yields Sending; for example, 9 gives Sending.
     */
    public static MessageState fromCode(int code) {
        switch (code) {
            case 1:
                return MessageState.Sent;
            case 2:
                return MessageState.Delivered;
            case 3:
                return MessageState.Seen;
            default:
                return MessageState.Sending;
        }
    }

    public int getCode() {
        return code;
    }
}
