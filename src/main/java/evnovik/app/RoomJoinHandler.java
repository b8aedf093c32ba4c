package evnovik.app;

import java.util.HashMap;
import java.util.Map;

public class RoomJoinHandler implements os0 {
    @Override
    public void a(ut0 session, dw2 factory, ar0 packet) {
        ts0 roomShared = session.n();
        ResponseMap payload = packet.getContent();
        Map<String, Object> responseData = new HashMap<>();
        // Cleared before either branch, so it is reset on both success and error.
        session.p(false);
        // A present "ec" field marks the response as an error; "ep" holds the message parameters.
        if (!payload.w("ec")) {
            zs0 variant = payload.v("r");
            zs0 users = payload.v("ul");
            yf2 builder = xi2.C(variant);
            builder.t(session.n());
            yf2 room = roomShared.j(builder, roomShared.l(builder.getGroupId()));
            for (int i = 0; i < users.size(); i++) {
                zs0 roster = users.g(i);
                n53 userObject = factory.c(roster, true, room);
                // Field 3 of each roster entry is read as a short and set for the user in this
                // room.
                userObject.f(roster.getShort(3), room);
                room.h(userObject);
            }
            // Flagged only after all users are added, then stored in the session before the event
            // fires.
            room.y(true);
            session.g(room);
            responseData.put("room", room);
            session.v(new qi2("roomJoin", responseData));
        } else {
            Short code = payload.p("ec");

            responseData.put("errorMessage", pi2.a(code, payload.x("ep").toArray()));
            responseData.put("errorCode", code);

            session.v(new qi2("roomJoinError", responseData));
        }
    }
}
