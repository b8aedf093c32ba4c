// Stand-in game server: deals hokm for two players (SelectionTracker on the client). The hakem (seat 0
// first) gets five cards and chooses the hokm; then each seat has five, and each puts two aside (the
// client's type 5, sent on as action 5 with its seat). Then the seats draw in turns from the hakem over
// phases 6 to 25: action 7 turns up the next card for the seat that draws (a back to the other), who
// keeps it or passes (type 4, sent on as action 4 with the second card: put aside unseen when kept,
// taken when passed). From phase 26 the tricks are played as in HokmOpening, a set ending with seven
// tricks; each new set starts at phase 0 again.
package server;

import evnovik.app.HokmBoard;
import evnovik.app.Card;
import evnovik.app.CardList;
import evnovik.app.ByteWriter;
import evnovik.app.HokmRules;
import evnovik.app.ItemTypeMap;
import evnovik.app.RecordingBuffer;

public class Hokm2Opening extends HokmOpening {
    @Override
    public int seats() {
        return 2;
    }

    @Override
    public Table newTable() {
        return new Table(new RecordingBuffer(), new ItemTypeMap());
    }

    @Override
    public byte[] snapshot(Table table, int seat) {
        RecordingBuffer state = (RecordingBuffer) table.state;
        Card revealed = HokmRules.getCurrentPlayer(state) == seat || seat == ALL ? state.getLastMessage() : hidden(state.getLastMessage());
        byte[] base = super.snapshot(table, seat);
        byte[] bytes = java.util.Arrays.copyOf(base, base.length + 3);
        bytes[base.length] = state.getPhase();
        bytes[base.length + 1] = revealed.getRaw();
        bytes[base.length + 2] = (byte) state.getBufferSize();
        return bytes;
    }

    static Card hidden(Card card) {
        return card.getSuit() == 5 ? card : Card.BACK;
    }

    /** The hokm is chosen: the other seat gets its five, and both put two aside. */
    @Override
    public int dealt(Table table, byte hokm) {
        HokmBoard state = table.state;
        CardList[] hands = {state.getHand(0), state.getHand(1)};
        hands[1 - state.getHakem()] = table.draw(5);
        table.send(1, viewer -> {
            ByteWriter w = new ByteWriter().writeByte(hokm);
            for (int i = 0; i < 2; i++) w.writeBytes(HeartsOpening.cards(hands[i], viewer == i || viewer == ALL));
            return w.toByteArray();
        });
        return Matches.EVERY_SEAT;
    }

    @Override
    public int other(Table table, int seat, int type, byte[] data) {
        RecordingBuffer state = (RecordingBuffer) table.state;
        if (type == 5 && state.isActive() && state.getPhase() <= 4 && state.getHand(seat).size() == 5) {
            CardList aside = CardList.fromBytes(java.util.Arrays.copyOfRange(data, 2, data.length));
            if (aside.size() != 2 || !state.getHand(seat).containsAll(aside)) return -1;
            table.send(5, viewer -> new ByteWriter().writeByte((byte) seat).writeBytes(HeartsOpening.cards(aside, viewer == seat || viewer == ALL)).toByteArray());
            if (state.getHand(1 - seat).size() == 5) return Matches.EVERY_SEAT;
            return draw(table, (byte) 6);
        }
        if (type == 4 && data.length == 1 && state.getPhase() >= 6 && state.getPhase() < 26
                && HokmRules.getCurrentPlayer(state) == seat && state.getLastMessage().getSuit() != 5) {
            boolean keep = data[0] > 0;
            Card second = table.draw(1).get(0);
            table.send(4, viewer -> new byte[]{(byte) (keep ? 1 : 0), (!keep && (viewer == seat || viewer == ALL) ? second : Card.BACK).getRaw()});
            return draw(table, (byte) (state.getPhase() + 1));
        }
        return play(table, seat, type, data);
    }

    /** The next step of the draw: the next card turned up for the seat that draws, or the tricks from phase 26. */
    int draw(Table table, byte phase) {
        RecordingBuffer state = (RecordingBuffer) table.state;
        Card card = phase < 26 ? table.draw(1).get(0) : Card.EMPTY;
        int drawer = (state.getHakem() + phase) % 2;
        table.send(7, viewer -> new byte[]{phase, (viewer == drawer || viewer == ALL ? card : hidden(card)).getRaw()});
        return phase < 26 ? drawer : state.getTrick().nextIndex();
    }

    @Override
    public int newSet(Table table) {
        table.send(7, viewer -> new byte[]{0, Card.EMPTY.getRaw()});
        return table.state.getHakem();
    }
}
