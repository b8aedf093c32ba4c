package evnovik.app;

import java.util.HashMap;
import java.util.Map;

/**
 * The hearts pass: the cards each listed seat passes (seat byte, then its cards, per record).
 */
public class ListStateStore implements PacketCodec<HeartsState> {
    public Map<Integer, CardList> entries = new HashMap<>();

    @Override
    public void apply(HeartsState state) {
        // One entry is a seat's own pass; a full set of four entries ends the pass: every seat
        // takes the cards passed to it.
        if (entries.size() == 4)
            state.setHasMoved(true);
        for (int seat : entries.keySet()) {
            state.getCache().put(seat, entries.get(seat));
            CardList deck = state.getHand(seat);
            // Only a 13-card hand loses cards: a listed card if held, otherwise the first card, so
            // one card is removed per entry.
            if (deck.size() == 13) {
                for (Card card : entries.get(seat))
                    if (deck.contains(card))
                        deck.remove(card);
                    else
                        deck.remove(0);
            }
            if (entries.size() == 4) {
                // Each seat takes the cards of the seat that passes to it: with direction code 1,
                // seat 0 takes seat 3's cards, since (0 - 1 + 4) % 4 = 3.
                int targetSeat = (seat - state.getSwapDirection().getCode() + 4) % 4;
                deck.addAll(entries.get(targetSeat));
            }
            state.setCards(seat, deck);
        }
        if (entries.size() == 4)
            state.clearCache();
    }

    @Override
    public void read(DataReader reader) {
        while (reader.hasRemaining()) {
            // Each record is a seat byte followed by its list, and a repeated seat replaces the
            // earlier entry.
            int seat = reader.readByte();
            entries.put(seat, CardList.fromBytes(reader.readBytes()));
        }
    }
}
