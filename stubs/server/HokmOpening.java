// Stand-in game server: deals hokm for four players (PlaybackPresenter on the client), seats 0 and 2
// against 1 and 3. The first hakem is seat 0; he gets five cards and chooses the hokm (the client's type
// 1, relayed as action 1), then the rest is dealt (action 1 with every hand, the others' as backs). A
// card (type 0) goes to the room as action 0; a full trick is cleared with action 3, and once a team has
// seven tricks the next set starts (action 2 with the hakem's five cards), the client scoring the set
// and passing the hakem on. The match ends when a team has won the sets of the room's first parameter
// (3, 5 or 7); the room's second allows the hokm modes besides the suits. The server keeps the match
// with the client's own state and actions (HokmBoard, GameRules), which name whose turn follows.
package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.function.IntFunction;

import evnovik.app.HokmBoard;
import evnovik.app.Card;
import evnovik.app.CardList;
import evnovik.app.ByteWriter;
import evnovik.app.GameRules;
import evnovik.app.Trick;
import evnovik.app.TypeMap;

public class HokmOpening implements OpeningState {
    /** The seat number under which the server sees every card. */
    static final int ALL = 8;
    public static Random random = new Random();

    /** The match's game as the server keeps it: the client's state and the deck being dealt. */
    public static class Table {
        public final HokmBoard state;
        public final TypeMap rules;
        public final List<Card> deck = new ArrayList<>();
        Matches matches;
        Matches.Match match;

        Table(HokmBoard state, TypeMap rules) {
            this.state = state;
            this.rules = rules;
        }

        /** Applies an action to the server's copy, then sends it. */
        void send(int type, IntFunction<byte[]> bytesForSeat) {
            rules.create(type, bytesForSeat.apply(ALL)).apply(state);
            matches.action(match, type, bytesForSeat);
        }

        CardList draw(int count) {
            CardList cards = new CardList(deck.subList(0, count));
            deck.subList(0, count).clear();
            return cards;
        }

        void shuffle() {
            deck.clear();
            deck.addAll(new CardList().sample(52));
            Collections.shuffle(deck, random);
        }
    }

    public int seats() {
        return 4;
    }

    public Table newTable() {
        return new Table(new HokmBoard(seats()), new GameRules());
    }

    public Table table(Matches.Match match) {
        if (match.game == null) {
            Table table = newTable();
            table.shuffle();
            table.rules.create(2, setAction(table.draw(5).toBytes(), 0)).apply(table.state);
            match.game = table;
        }
        return (Table) match.game;
    }

    /** A new set's action: the hakem's first cards, and the hakem himself for the first set. */
    static byte[] setAction(byte[] first, int hakem) {
        ByteWriter w = new ByteWriter().writeBool(true).writeBytes(first).writeBool(hakem >= 0);
        if (hakem >= 0) w.writeByte((byte) hakem);
        return w.toByteArray();
    }

    static int param(Matches.Match match, int index) {
        Object params = match.room.vars.get("params");
        String[] values = params == null ? new String[0] : String.valueOf(params).split(",");
        return index < values.length && !values[index].isEmpty() ? Integer.parseInt(values[index].trim()) : 0;
    }

    @Override
    public byte[] opening(int seats) {
        Table table = newTable();
        return snapshot(table, ALL);
    }

    @Override
    public byte[] opening(Matches.Match match) {
        return snapshot(table(match), ALL);
    }

    @Override
    public byte[] opening(Matches.Match match, int seat, byte[] opening) {
        return snapshot(table(match), seat);
    }

    /** The game as the seat sees it. */
    public byte[] snapshot(Table table, int seat) {
        HokmBoard state = table.state;
        ByteWriter w = new ByteWriter().writeByte(state.getHokm()).writeByte((byte) state.getHakem())
                .writeBytes(new byte[]{state.getSetPoint(0), state.getSetPoint(1)})
                .writeBytes(new byte[]{state.getTotalPoint(0), state.getTotalPoint(1)});
        for (int i = 0; i < seats(); i++) w.writeBytes(HeartsOpening.cards(state.getHand(i), i == seat || seat == ALL));
        HeartsOpening.trick(w, state.getTrick());
        return w.writeByte((byte) (state.areHandsRevealed() ? 1 : 0)).toByteArray();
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
        HokmBoard state = table.state;
        if (type == 1 && data.length == 1 && state.getHokm() == 5 && state.getHakem() == seat) {
            int hokm = data[0];
            if (!(hokm >= 0 && hokm <= 3 || param(match, 1) > 0 && hokm >= 7 && hokm <= 10)) return -1;
            table.send(1, viewer -> data);
            return dealt(table, (byte) hokm);
        }
        return other(table, seat, type, data);
    }

    /** The hokm is chosen: the rest is dealt. Answers whose turn follows. */
    public int dealt(Table table, byte hokm) {
        HokmBoard state = table.state;
        CardList[] hands = new CardList[seats()];
        for (int i = 0; i < hands.length; i++) {
            hands[i] = i == state.getHakem() ? state.getHand(i) : new CardList();
            hands[i].addAll(table.draw(13 - hands[i].size()));
        }
        table.send(1, viewer -> {
            ByteWriter w = new ByteWriter().writeByte(hokm);
            for (int i = 0; i < hands.length; i++) w.writeBytes(HeartsOpening.cards(hands[i], viewer == i || viewer == ALL));
            return w.toByteArray();
        });
        return state.getHakem();
    }

    /** A move besides the hokm: a card played. */
    public int other(Table table, int seat, int type, byte[] data) {
        return play(table, seat, type, data);
    }

    public int play(Table table, int seat, int type, byte[] data) {
        HokmBoard state = table.state;
        Trick trick = state.getTrick();
        if (type != 0 || data.length != 1) return -1;
        if (state.isWaiting() || trick.nextIndex() != seat || !state.getHand(seat).contains(new Card(data[0]))) return -1;
        table.send(0, viewer -> data);
        if (!trick.isComplete()) return trick.nextIndex();
        if (state.getSetPoint(0) < 7 && state.getSetPoint(1) < 7) {
            table.send(3, viewer -> new byte[0]);
            return trick.getLeaderSeat();
        }
        table.shuffle();
        CardList first = table.draw(5);
        table.send(2, viewer -> setAction(HeartsOpening.cards(first, viewer == ALL || viewer == state.getHakem()), -1));
        int sets = 3 + 2 * param(table.match, 0);
        for (int team = 0; team < 2; team++) {
            if (state.getTotalPoint(team) >= sets) {
                int[] results = new int[table.match.seats.length];
                for (int i = 0; i < results.length; i++) results[i] = i % 2 == team ? Matches.WINNER : Matches.LOOSER;
                table.matches.end(table.match, Matches.COMPLETE, results);
                return -1;
            }
        }
        return newSet(table);
    }

    /** A new set has started: answers whose turn follows. */
    public int newSet(Table table) {
        return table.state.getHakem();
    }
}
