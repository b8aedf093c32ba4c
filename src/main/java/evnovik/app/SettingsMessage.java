/*
 * Message class with one shared default instance, which is registered with LiteMessage when the
 * class loads. It holds a field map that is replaced by a mutable copy the first time write access
 * is requested. dynamicMethod answers LiteMessage requests by numeric code with a byte flag,
 * schema info, a new instance, a new builder or the default instance.
 */
package evnovik.app;

import java.util.Map;

public final class SettingsMessage extends LiteMessage
        implements Bindable {

    private FieldMap unknownFields = FieldMap.emptyMap();

    private static final SettingsMessage DEFAULT_INSTANCE;
    static {
        SettingsMessage defaultInstance = new SettingsMessage();
        DEFAULT_INSTANCE = defaultInstance;
        LiteMessage.registerDefaultInstance(SettingsMessage.class, defaultInstance);
    }

    /**
     * Replaces the internal field map with a mutable copy when it is not
     * mutable yet, then returns it.
     */
    public static Map getMutableFieldMap(SettingsMessage msg) {
        // Only the first call copies; once the map is mutable, later calls return the same map
        // directly.
        if (!msg.unknownFields.isMutable()) {
            msg.unknownFields = msg.unknownFields.mutableCopy();
        }
        return msg.unknownFields;
    }

    public static SettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SettingsBuilder newBuilder() {
        // Builders come from the default instance's createBuilder, cast to SettingsBuilder.
        return (SettingsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Codes are shifted down by one, so method 1 reaches case 0 and returns byte 1; method 2,
        // like any code without a case, reaches the throw below.
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] objects = new Object[] {
                        "",
                        SettingsEntry.DEFAULT,
                };
                return new MessageSchemaInfo(
                        DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new SettingsMessage();
            }
            case 4: {
                return new SettingsBuilder(null);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
        }
        // throw null raises a NullPointerException for any code without a case.
        throw null;
    }
}
