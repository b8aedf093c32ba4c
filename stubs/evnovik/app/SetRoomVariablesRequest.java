// Stand-in for the SmartFox client's SetRoomVariablesRequest: sets (or, with a null value, removes)
// variables of a room, sent as arrays [name, type, value].
package evnovik.app;

import java.util.List;

public class SetRoomVariablesRequest extends BaseRequest {
    public SetRoomVariablesRequest(List<RoomVariable> variables, GroupManager room) {
        super(11);
        data.putInt("r", room.getId());
        ValueList arrays = new ValueList();
        for (RoomVariable v : variables) arrays.add(new ValueList().add(v.getName()).add(v.type).add(v.getValue()));
        data.putOption("vv", arrays);
    }
}
