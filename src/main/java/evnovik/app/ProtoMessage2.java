/*
 * Protobuf-lite style message. The runtime asks it for metadata and instances through
 * dynamicMethod, whose cases switch on method - 1. Method 1 returns 1 as a byte, method 3 returns
 * the message info, method 4 returns a new instance, method 5 returns a builder, and method 6
 * returns the shared default instance. Any other method code ends in "throw null".
 */
package evnovik.app;

public final class ProtoMessage2 extends ProtoLiteMessage implements
        ProtoMessageOrBuilder {

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objects = new Object[3];
                objects[0] = "";
                objects[1] = "";
                // The verifier sits in the objects array after the two field entries. The message
                // info is built from those objects.
                objects[2] = ProtoMessage2Verifier.INSTANCE;
                return newMessageInfo(DEFAULT_INSTANCE,
                        "",
                        objects);
            }
            case 3:
                return new ProtoMessage2();
            case 4:
                return new ProtoMessage2Builder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
        throw null;
    }

    private static final ProtoMessage2 DEFAULT_INSTANCE;
    private int Code;
    private int value;

    static {

        // The default instance must be registered before any lookup by class, so it is created in
        // the static initializer.
        DEFAULT_INSTANCE = new ProtoMessage2();
        ProtoLiteMessage.registerDefaultInstance(ProtoMessage2.class, DEFAULT_INSTANCE);

    }

    public static ProtoMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
