/*
 * Builds EventMessage values by writing data and timestamp fields into the builder's instance.
 * Each setter returns the builder, so calls can chain.
 */
package evnovik.app;

public final class EventBuilder extends LiteMessageBuilder implements LiteMessageOrBuilder {

    EventBuilder() {
        super(EventMessage.getDefaultInstance());
    }

    public final EventBuilder setData(DataValueBuilder dataValue) {
        // copyOnWrite is called before every write into instance, so the builder's own copy is the
        // one that changes.
        copyOnWrite();
        EventMessage.writeData((EventMessage)instance, (DataValue) dataValue.build());
        return this;
    }

    public final EventBuilder setTimestamp(long timestamp) {
        copyOnWrite();
        EventMessage.writeTimestamp((EventMessage)instance, timestamp);
        return this;
    }
}
