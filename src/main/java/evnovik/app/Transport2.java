/*
 * Declares one handler per message kind, each taking a type from the nested class chain, plus the
 * Builder interface a Request uses as its target. The message classes hold only public fields and
 * no logic. Base is the only one that initializes a field, so every message starts with its own
 * new Log.
 */
package evnovik.app;

/**
 * Each nested message type extends the one listed below it, so a Reply carries every field from
 * Base up through ExtensionRequest.
 */
public interface Transport2 {
    void sendFrame(Frame frame);

    void sendPacket(Packet packet);

    Listener openChannel(Reply reply);

    void handleBase(Base base);

    boolean isAcknowledged(Request request);

    CancellableTask resolveEnvelope(Envelope envelope);

    void deliverMessage(ExtensionRequest message);

    void reportError(ErrorReply reply);

    /**
     * Classes nested in an interface are implicitly public and static, so this one is as visible
     * as the others.
     */
    static class ErrorReply extends Reply {
        public Exception error;
    }

    public static class Reply extends ExtensionRequest {
    }

    public static class ExtensionRequest extends Packet {
        public CardData payload;
    }

    public static class Packet extends Frame {
    }

    public static class Frame extends Request {
    }

    public static class Request extends Envelope {
        public AudioSource session;
        public Builder target;
        public ErrorListener sourceKey;
        public ErrorListener targetKey;
    }

    public static class Envelope extends Base {
        public Metadata meta;
        public CancellableTask result;
        public String tag;
    }

    public static class Base {
        public Listener listener;
        /**
         * A new Log is created for each message instance rather than shared.
         */
        public Log log = new Log();
    }

    /**
     * Each setter returns a Builder, so calls can be chained.
     */
    interface Builder {
        AudioSource getCard();

        int getId();

        String getTitle();

        HeaderBuilder getSettings();

        String getSubtitle();

        Builder setTitle(String str);

        Builder setLayout(Layout layout);

        Builder setSubtitle(String str);

        Builder setId(int i);

        Builder setSettings(HeaderBuilder settings);

        Layout getLayout();

        Builder setCard(CardData card);
    }
}
