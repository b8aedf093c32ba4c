/*
 * Defines a lite message type with a shared default instance. It answers numbered requests from
 * the lite runtime through dispatchMethod. The static block creates that instance and registers it
 * for the class before getDefaultInstance can return it.
 */
package evnovik.app;

public final class ProtoMessage extends LiteMessage implements LiteMessageOrBuilder {

    private static final ProtoMessage DEFAULT_INSTANCE;
    /**
     * Fields for a bit mask and two flags. No code in this class reads or writes them.
     */
    private int bits_;
    private boolean flagA_;
    private boolean flagB_;

    @SuppressWarnings({"unchecked", "fallthrough"})
    @Override
    public final Object dispatchMethod(
            int methodNumber, Object byteion, Object methodData) {
        // Case 3 builds message info from an info string and three entries. Cases 4, 5 and 6
        // return a new message, a new builder and the default instance. Case 1 returns the byte 1.
        switch (methodNumber) {
            case 3: {
                Object[] objects = new Object[] {
                    "", "", "",
                };
                String info = "";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 4:
                return new ProtoMessage();
            case 5:
                return new ProtoMessageBuilder(null);
            case 6:
                return DEFAULT_INSTANCE;
            case 1: {
                return (byte) 1;
            }
            default:
        }
        // Every method number not handled above, such as 2 or 7, ends here and throws.
        throw new NullPointerException();
    }

    static {
        DEFAULT_INSTANCE = new ProtoMessage();
        // Registration happens once, when the class is initialised.
        LiteMessage.registerDefaultInstance(ProtoMessage.class, DEFAULT_INSTANCE);
    }

    public static ProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

}
