/*
 * Connects a server account to room listing and room actions. The constructor registers router
 * handlers for subscription, add, remove and update events, with one update handler shared by
 * name, variable and user-count changes. getRooms turns the account's rooms into summaries ordered
 * by count. The remaining methods send leave, chat, extension and room requests through the
 * account. roomName is the only room state kept here, set by setRoomName and read by close and
 * getCurrentGameId.
 */
package evnovik.app;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RoomListController extends ChannelBase implements Session {

    public AppServices roomRepository;
    public String roomName;

    public RoomListController(SmartFox account, Config router, ResultDispatcher removeRequestContext, AppServices roomRepository) {
        super(account, router, removeRequestContext);

        this.roomRepository = roomRepository;

        RoomUpdateHandler updateHandler = new RoomUpdateHandler(this);

        router.on("roomGroupSubscribe", new RoomGroupSubscribeRequest(this))
                .on("roomAdd", new RoomAddHandler(this))
                .on("roomRemove", new RoomRemoveHandler(this))
                .on("roomNameChange", updateHandler)
                .on("roomVariablesUpdate", updateHandler)
                .on("userCountChange", updateHandler);
    }

    public String getRoomName() {
        return roomName;
    }

    public PointList getRoom() {
        return roomRepository.getGames();
    }

    public void setRoomName(String s) {
        roomName = s;
    }

    @Override
    public void close() {
        // Sends a leave request for roomName, which stays null unless setRoomName or the public
        // field sets it.
        account.send(new LeaveRoomRequest(roomName));
    }

    @Override
    public List<ItemData> getRooms() {
        List<RoomEntry> rooms = account.getRooms();

        List<ItemData> roomSummaries = new ArrayList<>();
        for (int i = 0; i < rooms.size(); i++) {
            // Each summary is built against the game list, looked up again for every entry.
            ItemData summary = RoomSummaries.create(rooms.get(i), getRoom());
            roomSummaries.add(summary);
        }

        // highest count first
        Collections.sort(roomSummaries, new Comparator<ItemData>() {
            @Override
            public int compare(ItemData left, ItemData right) {
                // Comparing right against left reverses the order, so counts 3, 7, 5 come out as
                // 7, 5, 3.
                return Integer.valueOf(right.getCount()).compareTo(left.getCount());
            }
        });

        return roomSummaries;
    }

    @Override
    public void enterLobby(String passwordStr) {
        account.send(new ChatRequest(passwordStr));
    }

    @Override
    public void createRoom(RoomSettings config) {
        // The command is the string "5", with the settings formatted by InviteFormatter as its
        // payload.
        account.send(new ExtensionRequest("5", InviteFormatter.format(config)));
    }

    @Override
    public String getCurrentGameId() {
        return roomName;
    }

    @Override
    public void joinRoom(String password) {
        // Passes the account's current room id as the third argument, or null when the account is
        // in no room.
        account.send(new CreateRoomRequest(password, "", account.getRoom() != null ? account.getRoom().getId() : null, true));
    }
}
