package evnovik.app;

/**
 * Circular card buffer where head is the first position and count is the number added. For example
 * head 3, count 2, length 4 gives nextIndex 1.
 */
public class Trick {
    public int head;
    public int count;
    public Card[] items;

    public Trick() {
        this(4);
    }

    public boolean isComplete() {
        return count == items.length;
    }

    public void add(Card card) {
        // There is no isComplete check, so adding when full writes over the card at head.
        items[nextIndex()] = card;
        count += 1;
    }

    public void read(DataReader reader) {
        for (int i = 0; i < items.length; i++) {
            items[i] = new Card(reader.readByte());
        }
        head = reader.readByte();
        count = reader.readByte();
    }

    public Card getCard(int index) {
        return items[index];
    }

    public int capacity() {
        return items.length;
    }

    public Card[] getCards() {
        return items;
    }

    /**
     * The card of the seat that led, EMPTY while nothing is played.
     */
    public Card getLeadCard() {
        return items[head];
    }

    /**
     * The number of cards played so far.
     */
    public int size() {
        return count;
    }

    public int getLeaderSeat() {
        return head;
    }

    public void clear() {
        for (int i = 0; i < items.length; i++) {
            items[i] = new Card(5, 0);
        }
        // Resets count but leaves head unchanged.
        count = 0;
    }

    public void setLeader(int head) {
        this.head = head;
    }

    public int nextIndex() {
        return (head + count) % items.length;
    }

    public Trick(int size) {
        items = new Card[size];
        clear();
    }
}
