package evnovik.app;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserExitRoomHandler implements ResponseHandler {

	@Override
	public void handle(ClientSession session, RequestController controller, IncomingMessage event) {
		int userId = event.getContent().getInt("u");

		UserProfile user = session.getUsers().findById(userId);

		if (user != null) {
			// The room list is taken before removeUser, so it reflects the memberships the user
			// had before leaving.
			List<GroupManager> rooms = session.getRooms().getRoomsOf(user);
			session.getRooms().removeUser(user);
			session.getUsers().remove(user);

			// Dispatches one userExitRoom event per former room; an unknown user id dispatches
			// nothing.
			for (GroupManager room : rooms) {
				Map<String, Object> evtParams = new HashMap<>();
				evtParams.put("user", user);
				evtParams.put("room", room);
				ClientEvent userExitRoomEvent = new ClientEvent("userExitRoom", evtParams);
				session.dispatchEvent(userExitRoomEvent);
			}
		}
	}
}
