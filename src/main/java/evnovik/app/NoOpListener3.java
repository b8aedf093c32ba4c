/*
 * Implements each Transport2 callback as a no-op. Void callbacks return at once, onRequest reports
 * false, and onReply and onEnvelope return null, so callers get null rather than a result.
 */
package evnovik.app;

public class NoOpListener3 implements Transport2 {
    @Override
    public void onPacket(Packet packet) {
    }

    @Override
    public ReplyResult onReply(Reply caller) {
        return null;
    }

    @Override
    public void onErrorReply(ErrorReply message_eh) {

    }

    @Override
    public void onBase(Base base) {

    }

    @Override
    public void onMessage(Transport2.ExtensionRequest messageSP) {

    }

    @Override
    public void onFrame(Frame frame) {

    }

    @Override
    public boolean onRequest(Request request) {
        return false;
    }

    @Override
    public CancellableTask onEnvelope(Envelope envelope) {
        return null;
    }
}
