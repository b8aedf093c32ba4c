/*
 * Represents a playing card as a suit and rank packed into one byte, raw, which alone decides
 * ordering, equality and hashing; toString turns it into a suit letter plus a rank label.
 */
package evnovik.app;

public class Card implements Comparable<Card> {
    public static final Card BACK = new Card(4, 0);
    public static final Card EMPTY = new Card(5, 0);
    /**
     * The high four bits hold the suit and the low four the rank. Only the constructors and
     * setSuit keep raw in step, so writing rank or suit directly leaves compareTo, equals and
     * hashCode using the old value.
     */
    public byte raw;
    public int rank;
    public int suit;

    public Card(byte raw) {
        this.raw = raw;
        this.rank = raw & 15;
        this.suit = (raw & 240) >> 4;
    }

    public Card(int suit, int rank) {
        this.suit = suit;
        this.rank = rank;
        this.raw = (byte) ((suit << 4) | rank);
    }

    @Override
    public int compareTo(Card another) {
        if (another.raw > this.raw) {
            return -1;
        }
        if (another.raw < this.raw) {
            return 1;
        }
        return 0;
    }

    /**
     * hashCode is derived from raw, so equal cards hash alike.
     */
    @Override
    public boolean equals(Object obj) {
        return (obj instanceof Card) && ((Card) obj).raw == this.raw;
    }

    @Override
    public int hashCode() {
        return this.raw;
    }

    public int getRank() {
        return this.rank;
    }

    public int getSuit() {
        return this.suit;
    }

    public byte getRaw() {
        return this.raw;
    }

    public void setSuit(int suit) {
        this.suit = suit;
        this.raw = (byte) ((this.suit << 4) | this.rank);
    }

    @Override
    public String toString() {
        if (this.suit == 4) {
            return "Back";
        }
        if (this.suit == 5) {
            return "Empty";
        }
        String str = "HSDC";
        String str2 = "JQKA";
        // Ranks 0 to 8 print as 2 to 10, and ranks 9 to 12 as J, Q, K, A. For example, suit 1 with
        // rank 11 gives "SK".
        return str.charAt(this.suit) + (this.rank < 9 ? String.valueOf(this.rank + 2) : String.valueOf(str2.charAt(this.rank - 9)));
    }
}
