// Stand-in game server: deals uno (ItemSelectionController on the client) and holds the deck, the one
// thing the clients do not know. Each seat taken gets seven cards (the others' hands as counts), the
// top card is the deck's first number card, and the first seat taken begins. A card (the client's
// ConfigMessage, type 0) that the client's own rules (MoveFinder) allow for the seat in turn goes to
// the room as action 0; a draw (the same message with its flag set) takes one card, or the cards
// the +2/+4 played ask, from the deck (the played cards shuffled back when it runs out) and goes to
// the room as action 1, the drawer's cards seen by him alone. The server keeps its copy of the game
// with the client's state and actions (SelectionRules, SelectionLayout), which name whose turn
// follows. The first seat to play its last card wins the match.
package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import evnovik.app.Card;
import evnovik.app.ConfigMessage;
import evnovik.app.DataReader;
import evnovik.app.ByteWriter;
import evnovik.app.PairList;
import evnovik.app.SelectionLayout;
import evnovik.app.SelectionRules;
import evnovik.app.ShortValue;

public class UnoOpening implements OpeningState {
    public static Random random = new Random();

    /** The match's game as the server keeps it: the client's state, the deck and the cards played. */
    public static class Table {
        public final SelectionRules state = new SelectionRules();
        public final List<ShortValue> deck = new ArrayList<>();
        public final List<Card> played = new ArrayList<>();

        /** Deals to the seats taken: each colour's 0 and wilds once, its other values twice. */
        public Table(boolean[] taken) {
            int number = 0;
            for (int colour = 0; colour < 4; colour++)
                for (int value = 0; value < 14; value++)
                    for (int copy = value == 0 || value >= 12 ? 1 : 2; copy > 0; copy--)
                        deck.add(new ShortValue((byte) (colour << 4 | value), (byte) number++));
            Collections.shuffle(deck, random);
            state.setAdapter(event -> { });
            state.setCount(taken.length);
            state.setLevel(-1);
            for (int i = taken.length - 1; i >= 0; i--) {
                if (!taken[i]) continue;
                state.getEntry(i).setEnabled(true);
                for (int j = 0; j < 7; j++) state.getEntry(i).getSettings().add(take());
                state.setLevel(i);
            }
            for (int i = 0; ; i++)
                if (deck.get(i).getRank() < 9) {
                    state.setToken(deck.remove(i));
                    break;
                }
            state.setOffset(deck.size());
        }

        ShortValue take() {
            if (deck.isEmpty()) {
                for (Card card : played) deck.add((ShortValue) card);
                played.clear();
                Collections.shuffle(deck, random);
            }
            return deck.remove(deck.size() - 1);
        }
    }

    static Table table(Matches.Match match) {
        if (match.game == null) {
            boolean[] taken = new boolean[match.seats.length];
            for (int i = 0; i < taken.length; i++) taken[i] = match.seats[i] != null;
            match.game = new Table(taken);
        }
        return (Table) match.game;
    }

    @Override
    public byte[] opening(int seats) {
        boolean[] taken = new boolean[seats];
        java.util.Arrays.fill(taken, true);
        return new Table(taken).state.write(-1);
    }

    /** The match's table; the first seat taken begins. */
    @Override
    public byte[] opening(Matches.Match match) {
        Table table = table(match);
        match.turn = table.state.getSize();
        return table.state.write(-1);
    }

    @Override
    public byte[] opening(Matches.Match match, int seat, byte[] opening) {
        return table(match).state.write(seat);
    }

    @Override
    public int firstSeat() {
        return 0;
    }

    @Override
    public int move(Matches matches, Matches.Match match, int seat, int type, byte[] data) {
        Table table = table(match);
        SelectionRules state = table.state;
        if (type != 0 || seat != state.getSize()) return -1;
        ConfigMessage message = new ConfigMessage();
        message.read(new DataReader(data));
        if (!message.enabled) {
            if (!state.getSender().canMoveTo(message.value)) return -1;
            byte[] card = new ByteWriter().writeShort(((ShortValue) message.value).shortValue()).toByteArray();
            matches.action(match, 0, card);
            table.played.add(state.getToken());
            new SelectionLayout().create(0, card).apply(state);
            if (state.getEntry(seat).getSettings().isEmpty()) {
                int[] results = new int[match.seats.length];
                results[seat] = Matches.WINNER;
                matches.end(match, Matches.COMPLETE, results);
                return -1;
            }
            return state.getSize();
        }
        int count = Math.max(1, state.getPriority());
        PairList drawn = new PairList();
        for (int i = 0; i < count; i++) drawn.add(table.take());
        short left = (short) table.deck.size();
        matches.action(match, 1, viewer -> new ByteWriter()
                .writeBytes(viewer == seat ? drawn.toBytes() : new byte[]{-1, (byte) count}).writeShort(left).toByteArray());
        new SelectionLayout().create(1, new ByteWriter().writeBytes(drawn.toBytes()).writeShort(left).toByteArray()).apply(state);
        return state.getSize();
    }
}
