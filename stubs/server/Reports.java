// Stand-in game server: "48" {un, r}, a user reported from the app (from a player's menu, or after a block), with
// the reasons as bit flags. Each report is kept with the sender's name (received) and printed; the app waits for no
// answer.
package server;

import evnovik.app.ResponseMap;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Reports implements ExtensionHandler {
    /** "SENDER: USER REASONS" for each report received. */
    public final List<String> received = new CopyOnWriteArrayList<>();

    @Override
    public void handle(Session session, ResponseMap params, int roomId) {
        String line = session.account.name + ": " + params.getString("un") + " " + params.getInt("r");
        received.add(line);
        System.out.println("Report from " + line);
    }
}
