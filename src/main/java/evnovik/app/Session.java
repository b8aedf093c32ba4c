package evnovik.app;

import java.util.List;

/**
 * The lobby of one game: its rooms, live, and making or joining one of them.
 */
public interface Session {

	void createRoom(RoomSettings config);

	void joinRoom(String name);

	void enterLobby(String game);

	String getCurrentGameId();

	void close();

	List<ItemData> getRooms();
}
