// Stand-in game server: deals simorq for four players (ChessGame on the client), seats 0 and 2 against 1
// and 3. Each seat gets twelve cards; the room's second parameter adds the two simorq cards (suit 6, ranks
// 13 and 14), so the widow is six cards, else four. The seats bid in turn (the client's type 1, relayed as
// action 1); once one bidder is left the hakem gets the widow (action 2, backs for the others), puts as
// many cards down (type 2, relayed as action 3) and leads; cards (type 5) go to the room as action 5, a
// full trick is taken with action 4, and after the twelfth the set is scored (action 6) and the next is
// dealt (action 0). The match ends when a team's total reaches the room's first parameter's target
// (TimingTable.scaleFor). The server keeps the match with the client's own state and actions
// (SimorqBoard, ObjectTypeMap), which name whose turn follows.
package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.IntFunction;

import evnovik.app.SimorqBoard;
import evnovik.app.Card;
import evnovik.app.CardList;
import evnovik.app.CircularByteBuffer;
import evnovik.app.DataReader;
import evnovik.app.ByteWriter;
import evnovik.app.ObjectTypeMap;
import evnovik.app.TimingTable;
import evnovik.app.TypeMap;

public class SimorqOpening implements OpeningState {
    static final int ALL = HokmOpening.ALL;

    /** The match's game as the server keeps it: the client's state and the widow. */
    public static class Table {
        public final SimorqBoard state;
        public final TypeMap rules;
        public final List<Card> deck = new ArrayList<>();
        Matches matches;
        Matches.Match match;

        Table(SimorqBoard state, TypeMap rules) {
            this.state = state;
            this.rules = rules;
        }

        void send(int type, IntFunction<byte[]> bytesForSeat) {
            rules.create(type, bytesForSeat.apply(ALL)).apply(state);
            matches.action(match, type, bytesForSeat);
        }

        /** Shuffles the cards and deals twelve to each seat of the trick; the rest is the widow. */
        CardList[] deal() {
            deck.clear();
            deck.addAll(new CardList().sample(52));
            if (state.isEnabled()) {
                deck.add(new Card(6, 13));
                deck.add(new Card(6, 14));
            }
            Collections.shuffle(deck, HokmOpening.random);
            CardList[] hands = new CardList[state.getHistory().capacity()];
            for (int i = 0; i < hands.length; i++) {
                hands[i] = new CardList(deck.subList(0, 12));
                deck.subList(0, 12).clear();
            }
            return hands;
        }
    }

    public int seats() {
        return 4;
    }

    public Table newTable() {
        return new Table(new SimorqBoard(seats()), new ObjectTypeMap());
    }

    /** The cards dealt to the trick's seats beyond the players' hands; four-player simorq has none. */
    public void dealt(Table table, CardList[] hands) {
    }

    public Table table(Matches.Match match) {
        if (match.game == null) {
            Table table = newTable();
            table.state.setEnabled(HokmOpening.param(match, 1) > 0);
            CardList[] hands = table.deal();
            for (int i = 0; i < table.state.getSize(); i++) table.state.setSlot(i, hands[i]);
            dealt(table, hands);
            match.game = table;
        }
        return (Table) match.game;
    }

    @Override
    public byte[] opening(int seats) {
        return snapshot(newTable().state, ALL);
    }

    @Override
    public byte[] opening(Matches.Match match) {
        return snapshot(table(match).state, ALL);
    }

    @Override
    public byte[] opening(Matches.Match match, int seat, byte[] opening) {
        return snapshot(table(match).state, seat);
    }

    /** The game as the seat sees it, in the order SimorqBoard.read takes it. */
    public byte[] snapshot(SimorqBoard state, int seat) {
        ByteWriter w = new ByteWriter().writeByte(state.getPending()).writeByte(state.getMode())
                .writeShort(state.getShort(0)).writeShort(state.getShort(1))
                .writeBytes(new byte[]{state.getByte(0), state.getByte(1)}).writeByte(state.getPhase());
        for (int i = 0; i < state.getSize(); i++) w.writeBytes(HeartsOpening.cards(state.getSlot(i), i == seat || seat == ALL));
        HeartsOpening.trick(w, state.getHistory());
        CircularByteBuffer bids = state.getTimer();
        w.writeBytes(bids.values.clone()).writeByte(bids.startIndex).writeByte(bids.offset).writeByte(bids.lastValue);
        return w.writeByte((byte) (state.isEnabled() ? 1 : 0)).toByteArray();
    }

    @Override
    public int firstSeat() {
        return 0;
    }

    @Override
    public int move(Matches matches, Matches.Match match, int seat, int type, byte[] data) {
        Table table = table(match);
        table.matches = matches;
        table.match = match;
        SimorqBoard state = table.state;
        CircularByteBuffer bids = state.getTimer();
        if (type == 1 && data.length == 1 && !state.hasPending() && bids.currentIndex() == seat) {
            // the last bidder left may not pass: nobody would take the widow
            int passed = 0;
            for (int i = 0; i < state.getSize(); i++) if (i != seat && bids.getValueAt(i) == 80) passed++;
            if (data[0] == 80 && passed == state.getSize() - 1) return -1;
            table.send(1, viewer -> data);
            if (!state.hasPending()) return bids.currentIndex();
            int hakem = state.getPending();
            CardList widow = new CardList(table.deck);
            table.send(2, viewer -> new ByteWriter().writeBytes(HeartsOpening.cards(widow, viewer == hakem || viewer == ALL)).toByteArray());
            return hakem;
        }
        if (type == 2 && state.hasPending() && !state.isActive() && seat == state.getPending()) {
            CardList down = CardList.fromBytes(new DataReader(data).readBytes());
            if (down.size() != TimingTable.getSpan(state) || !state.getSlot(seat).containsAll(down)) return -1;
            table.send(3, viewer -> data);
            return seat;
        }
        if (type == 5 && data.length >= 1 && state.hasPending() && state.getSlot(state.getPending()).size() <= 12
                && state.getHistory().nextIndex() % state.getSize() == seat
                && state.getSlot(state.getHistory().nextIndex()).contains(new Card(data[0])))
            return play(table, data);
        return -1;
    }

    /** A card played: the trick taken when full, the set scored and the next dealt after the last. */
    int play(Table table, byte[] data) {
        SimorqBoard state = table.state;
        sendPlay(table, data);
        if (!state.getHistory().isComplete()) return state.getHistory().nextIndex() % state.getSize();
        table.send(4, viewer -> new byte[0]);
        if (!state.getSlot(0).isEmpty()) return state.getHistory().getLeaderSeat();
        table.send(6, viewer -> new byte[0]);
        int target = TimingTable.scaleFor(HokmOpening.param(table.match, 0), state.isEnabled());
        if (state.getShort(0) >= target || state.getShort(1) >= target) {
            int winner = state.getShort(0) >= state.getShort(1) ? 0 : 1;
            int[] results = new int[table.match.seats.length];
            for (int i = 0; i < results.length; i++) results[i] = i % 2 == winner ? Matches.WINNER : Matches.LOOSER;
            table.matches.end(table.match, Matches.COMPLETE, results);
            return -1;
        }
        CardList[] hands = table.deal();
        table.send(0, viewer -> {
            ByteWriter w = new ByteWriter();
            for (int i = 0; i < state.getSize(); i++) w.writeBytes(HeartsOpening.cards(hands[i], viewer == i || viewer == ALL));
            return w.toByteArray();
        });
        dealt(table, hands);
        return state.getTimer().currentIndex();
    }

    /** The card goes to the room as action 5. */
    public void sendPlay(Table table, byte[] data) {
        table.send(5, viewer -> data);
    }
}
