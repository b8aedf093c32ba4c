package evnovik.app;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A list of cards: a hand, a pile or the cards on a seat. On the wire each card is its one raw
 * byte.
 */
public class CardList extends ArrayList<Card> {
    public CardList() {
    }

    public CardList(Collection<Card> cards) {
        super(cards);
    }

    public static CardList fromBytes(byte[] bytes) {
        CardList cards = new CardList();
        for (byte raw : bytes)
            cards.add(new Card(raw));
        return cards;
    }

    /**
     * Fills the list with the first cards of a deck, suit by suit, e.g. for a preview.
     */
    public CardList sample(int count) {
        for (int i = 0; i < count; i++)
            add(new Card(i / 13 % 4, i % 13));
        return this;
    }

    /**
     * Makes the list as many cards of which nothing is known, e.g. another player's hand.
     */
    public CardList resize(int length) {
        // Any cards already in the list are dropped.
        clear();
        for (int i = 0; i < length; i++)
            add(Card.EMPTY);
        return this;
    }

    public byte[] toBytes() {
        byte[] bytes = new byte[size()];
        for (int i = 0; i < bytes.length; i++)
            bytes[i] = get(i).getRaw();
        return bytes;
    }

    /**
     * Reads cards written as Card.toString writes them ("H2", "SQ", "D10"), separated by anything
     * else, e.g. "[H2, SQ]".
     */
    public static CardList parse(String text) {
        CardList cards = new CardList();
        // "[H2, SQ]" splits into "", "H2" and "SQ"; the empty leading piece fails the length
        // check.
        for (String name : text.split("[^HSDCJQKA0-9]+")) {
            if (name.length() < 2)
                continue;
            String rank = name.substring(1);
            // J, Q, K and A are ranks 9 to 12; numbers lose 2: "H2" is rank 0, "D10" rank 8.
            int value = "JQKA".indexOf(rank.charAt(0));
            cards.add(new Card("HSDC".indexOf(name.charAt(0)), value >= 0 ? value + 9 : Integer.parseInt(rank) - 2));
        }
        return cards;
    }

    public boolean hasSuit(int suit) {
        for (Card card : this)
            if (card.getSuit() == suit)
                return true;
        return false;
    }
}
