/*
 * Defines a protobuf-lite message with one string name field. A shared default instance is
 * registered when the class loads, and builders come from it. The message runtime reaches the
 * class through dynamicMethod, and setName records the field's presence in a bit flag.
 */
package evnovik.app;

public final class NameProto extends ProtoLiteMessage implements ProtoMessageOrBuilder {
    private static final NameProto DEFAULT_INSTANCE;
    private int bitField;
    private String name = "";

    // Dispatches the message runtime's operations by their index.
    @Override
    public final Object dynamicMethod(int method, Object arg1, Object arg2) {
        // The index is shifted by one: 1 returns the initialization flag, 3 the message info, 4 a
        // new instance, 5 a builder and 6 the default instance; 2 and every other value reach the
        // throw.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new NameProto();
            case 4:
                return new NameProtoBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
        throw null;
    }

    static {
        DEFAULT_INSTANCE = new NameProto();
        registerDefaultInstance(NameProto.class, DEFAULT_INSTANCE);
    }

    public static NameProtoBuilder newBuilder() {
        return (NameProtoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static NameProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setName(NameProto obj, String value) {
        // Setting bit 1 records that name was assigned, whatever its value.
        obj.bitField |= 1;
        obj.name = value;
    }
}
