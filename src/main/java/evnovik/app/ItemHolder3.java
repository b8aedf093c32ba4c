/*
 * Pairs an integer position with a Card payload, both set by the constructor and read through
 * getters.
 */
package evnovik.app;

public class ItemHolder3 {

    public int position;
    public Card payload;

    public Card getPayload() {
        return payload;
    }

    public ItemHolder3(int position, Card payload) {
        this.position = position;
        this.payload = payload;
    }

    public int getPosition() {
        return position;
    }
}
