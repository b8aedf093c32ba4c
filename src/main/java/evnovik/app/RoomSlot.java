/*
 * Pairs an integer index with a CardCollection, both set by the constructor and read through
 * getters.
 */
package evnovik.app;

public class RoomSlot {
    public int index;
    public CardCollection room;

    public RoomSlot(int i, CardCollection cardSet) {
        index = i;
        room = cardSet;
    }

    public CardCollection getRoom() {
        return room;
    }

    public int getIndex() {
        return index;
    }
}
