// Stand-in for the SmartFox client's SFSRoomVariable: a room's named value ("started", the room
// settings, ...); a null value removes it.
package evnovik.app;

public class RoomVariable extends BaseVariable {
    public RoomVariable(String name, Object value) {
        super(name, value, -1);
    }

    public static RoomVariable fromArray(ValueList array) {
        return new RoomVariable(array.getString(0), array.getElement(2));
    }
}
