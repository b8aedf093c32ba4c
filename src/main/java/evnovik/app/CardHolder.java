/*
 * Holds a list of cards in a public field, stored by reference as given.
 */
package evnovik.app;

import java.util.List;

/**
 *
 * 牌 容器
 *
 *
 */
public class CardHolder {

    public List<Card> cards;

    public CardHolder(List<Card> cards) {
        this.cards = cards;
    }
}
