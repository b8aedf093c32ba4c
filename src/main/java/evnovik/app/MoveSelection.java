/*
 * Tracks the card being played, the card groups CardRules.findElevenGroups returns for it, and the
 * group picked so far. select recomputes the groups and empties the pick, while readFrom restores
 * all three from a stream.
 */
package evnovik.app;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds an origin card, the card groups that can be chosen for it and the pending choice.
 */
public class MoveSelection {
    public Card origin = Card.EMPTY;
    public List<List<Card>> options = new ArrayList<>();
    public List<Card> pending = new ArrayList<>();

    public void select(Card origin, List<Card> cards) {
        this.origin = origin;
        options = CardRules.findElevenGroups(cards, origin);
        pending = new ArrayList<>();
    }

    /**
     * Reads the selection from a reader.
     *
     * @param reader DataReader
     */
    public void readFrom(DataReader reader) {
        origin = new Card(reader.readByte());
        // next is a signed byte count, so a negative value adds no groups.
        byte next = reader.readByte();
        // Groups are appended to options rather than replacing it, so earlier groups stay unless
        // clear ran first.
        for (int i = 0; i < next; i++) {
            options.add(CardList.fromBytes(reader.readBytes()));
        }
        pending = CardList.fromBytes(reader.readBytes());
    }

    public List<List<Card>> getOptions() {
        return options;
    }

    public Card getOrigin() {
        return origin;
    }

    public List<Card> getPending() {
        return pending;
    }

    public boolean hasOptions() {
        return options != null && options.size() > 0;
    }

    public boolean needsChoice() {
        // A choice is needed only with two or more groups and nothing picked, e.g. 2 groups with
        // an empty pending gives true, 1 group gives false.
        if (options != null && options.size() > 1) {
            return pending == null || pending.size() == 0;
        }
        return false;
    }

    public void clear() {
        // origin is left as it is.
        options.clear();
        pending.clear();
    }
}
