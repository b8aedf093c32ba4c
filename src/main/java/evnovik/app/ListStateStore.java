package evnovik.app;

import java.util.HashMap;
import java.util.Map;

public class ListStateStore implements PacketCodec<GameState> {
    public Map<Integer, ItemList> entries = new HashMap<>();

    @Override
    public void apply(GameState state) {
        // Only a full set of four entries marks the state ready and ends the round, after all
        // hands are updated.
        if (entries.size() == 4)
            state.setReady(true);
        for (int seat : entries.keySet()) {
            state.getSlotMap().put(seat, entries.get(seat));
            ItemList deck = state.getHand(seat);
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
                // With a player count of 1, seat 0 takes seat 3's entries, since (0 - 1 + 4) % 4 =
                // 3.
                int targetSeat = (seat - state.getRules().getPlayerCount() + 4) % 4;
                deck.addAll(entries.get(targetSeat));
            }
            state.setHand(seat, deck);
        }
        if (entries.size() == 4)
            state.endRound();
    }

    @Override
    public void read(DataReader reader) {
        while (reader.hasRemaining()) {
            // Each record is a seat byte followed by its list, and a repeated seat replaces the
            // earlier entry.
            int seat = reader.readByte();
            entries.put(seat, ItemList.read(reader.readBytes()));
        }
    }
}
