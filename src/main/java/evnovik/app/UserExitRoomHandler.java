/*
 * Handles a user-exit message: reads the user id under key "u", removes that user, and sends one
 * userExitRoom event per room the user was in; an unknown id does nothing.
 */
package evnovik.app;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserExitRoomHandler implements MessageHandler {

	@Override
	public void handle(ClientContext session, SystemController controller, MessageApi event) {
		int userId = event.getContent().getInt("u");

		UserProfile user = session.getStore().getAt(userId);

		if (user != null) {
			// Rooms are collected before the removals below.
			List<GroupManager> rooms = session.getTimer().findContaining(user);
			session.getTimer().removeFromMatching(user);
			session.getStore().remove(user);

			for (GroupManager room : rooms) {
				Map<String, Object> evtParams = new HashMap<>();
				evtParams.put("user", user);
				evtParams.put("room", room);
				EventWithParams userExitRoomEvent = new EventWithParams("userExitRoom", evtParams);
				session.send(userExitRoomEvent);
			}
		}
	}
}
