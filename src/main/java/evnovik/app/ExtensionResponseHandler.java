package evnovik.app;

import java.util.HashMap;
import java.util.Map;

public class ExtensionResponseHandler extends xc {
    public vf server;
    public ut0 session;

    public ExtensionResponseHandler(vf server) {
        this.server = server;
        this.session = server.x();
    }

    @Override
    public void a(ar0 packet) {
        if (session.f())
            b.info(packet.toString());
        bt0 content = packet.getContent();
        Map<String, Object> event = new HashMap<>();
        event.put("cmd", content.i("c"));
        event.put("params", content.l("p"));
        // The room keys are added only when the packet carries "r", so listeners must allow both
        // to be absent.
        if (content.w("r")) {
            int roomId = content.s("r");
            event.put("sourceRoom", roomId);
            event.put("room", session.n().i(roomId));
        }
        // "packetId" is set only when packet.d() is true.
        if (packet.d())
            event.put("packetId", packet.b());
        session.v(new qi2("extensionResponse", event));
    }
}
