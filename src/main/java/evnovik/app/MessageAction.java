package evnovik.app;

/**
 * Message operations with fixed integer codes 0 to 5, where fromCode maps a code back to its
 * constant.
 */
public enum MessageAction {
    Send(0),
    Seen(1),
    Delete(2),
    Edit(3),
    Delivery(4),
    DeleteAll(5);

    public final int code;

    MessageAction(int code) {
        this.code = code;
    }

    /**
     * Codes outside 1 to 5, such as 0, 7 or -1, all map to Send.
     */
    public static MessageAction fromCode(int code) {
        switch (code) {
            case 1:
                return MessageAction.Seen;
            case 2:
                return MessageAction.Delete;
            case 3:
                return MessageAction.Edit;
            case 4:
                return MessageAction.Delivery;
            case 5:
                return MessageAction.DeleteAll;
            default:
                return MessageAction.Send;
        }
    }
}
