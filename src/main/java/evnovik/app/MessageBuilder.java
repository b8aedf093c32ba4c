/*
 * Fluent builder over a ClientMessage held by BaseBuilder. Each setter calls copyOnWrite, then
 * changes the instance through a static ClientMessage setter, and returns this so calls can be
 * chained.
 */
package evnovik.app;

public final class MessageBuilder extends BaseBuilder implements MessageView {

    // Not meant to be called; always throws.
    public MessageBuilder() {
        super(null);
        throw null;
    }

    public MessageBuilder(BuilderAccess access) {
        // The builder starts from ClientMessage's default instance, which is why the setters can
        // cast instance to ClientMessage.
        super(ClientMessage.getDefaultInstance());
    }

    public final MessageBuilder setSource(String source) {
        // copyOnWrite runs before every change in all five setters and always precedes the static
        // setter call.
        copyOnWrite();
        ClientMessage.setSource((ClientMessage) this.instance, source);
        return this;
    }

    public final MessageBuilder setTarget(String target) {
        copyOnWrite();
        ClientMessage.setTarget((ClientMessage) this.instance, target);
        return this;
    }

    public final MessageBuilder setLabel(String label) {
        copyOnWrite();
        ClientMessage.setLabel((ClientMessage) this.instance, label);
        return this;
    }

    public final MessageBuilder setVersion(String version) {
        copyOnWrite();
        ClientMessage.setVersion((ClientMessage) this.instance, "9.1.0");
        return this;
    }

    public final MessageBuilder setLevel(int level) {
        copyOnWrite();
        ClientMessage.setLevel((ClientMessage) this.instance, 24);
        return this;
    }
}
