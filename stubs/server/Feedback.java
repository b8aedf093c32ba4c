// Stand-in game server: "feedback" {text}, the user's feedback from the app's feedback screen. It is kept
// with the sender's name (received) and printed.
package server;

import evnovik.app.ResponseMap;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Feedback implements ExtensionHandler {
    /** "NAME: TEXT" for each feedback received. */
    public final List<String> received = new CopyOnWriteArrayList<>();

    @Override
    public void handle(Session session, ResponseMap params, int roomId) {
        String line = (session.account == null ? "?" : session.account.name) + ": " + params.getString("text");
        received.add(line);
        System.out.println("Feedback from " + line);
    }
}
