package evnovik.app;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A list of cards: a hand, a pile or the cards on a seat. On the wire each card is its one raw
 * byte.
 */
public class Card2 extends ArrayList<Card> {
    public Card2() {
    }

    public Card2(Collection<Card> cards) {
        super(cards);
    }

    public static Card2 fromBytes(byte[] bytes) {
        Card2 cards = new Card2();
        for (byte raw : bytes)
            cards.add(new Card(raw));
        return cards;
    }

    public boolean hasSuit(int suit) {
        for (Card card : this)
            if (card.getSuit() == suit)
                return true;
        return false;
    }
}
