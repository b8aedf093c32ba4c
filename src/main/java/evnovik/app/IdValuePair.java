/*
 * Mutable holder pairing an int id with a Card, exposed through getters.
 */
package evnovik.app;

public class IdValuePair {
    public int id;
    public Card value;

    public IdValuePair(int idInt, Card valueCard) {
        id = idInt;
        value = valueCard;
    }

    public Card getValue() {
        return value;
    }

    public int getId() {
        return id;
    }
}
