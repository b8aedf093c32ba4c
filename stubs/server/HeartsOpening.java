// Stand-in game server: deals hearts (HeartsController on the client). Each seat gets thirteen cards
// (the others' hands as backs); hand 1 passes to the right, 2 to the left, 3 across, 4 not. The passes
// (the client's type 2) come back as action 3, the seat's own at once and all four together once the
// last seat has passed, then action 0 names the seat with the two of clubs to lead. A card (type 0)
// goes to the room as action 4; a full trick is collected with action 0, the last one of a hand with
// action 2, then action 1 deals the next hand. The dealer keeps its copy of the game with the
// client's own state and actions (HeartsBoard, KindRegistry) as the match's game, which name whose turn
// follows. The match ends when a seat has 100 points: the lowest score wins.
package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.function.IntFunction;

import evnovik.app.HeartsBoard;
import evnovik.app.Card;
import evnovik.app.CardList;
import evnovik.app.ByteWriter;
import evnovik.app.KindRegistry;
import evnovik.app.Trick;

public class HeartsOpening implements OpeningState {
    /** The seat number under which the dealer sees every card. */
    static final int ALL = 4;
    static final Card TWO_OF_CLUBS = new Card(3, 0);
    public static Random random = new Random();

    /** The match's game as the server keeps it: the client's state, and the passes made. */
    public static class Table {
        public final HeartsBoard state = new HeartsBoard();
        public final CardList[] passes = new CardList[4];
        Matches matches;
        Matches.Match match;

        Table() {
            state.advanceTurn();
            CardList[] hands = deal();
            for (int i = 0; i < 4; i++) state.setCards(i, hands[i]);
        }

        /** Sends an action and applies it to the server's copy. */
        void send(int type, IntFunction<byte[]> bytesForSeat) {
            matches.action(match, type, bytesForSeat);
            new KindRegistry().create(type, bytesForSeat.apply(ALL)).apply(state);
        }
    }

    static Table table(Matches.Match match) {
        if (match.game == null) match.game = new Table();
        return (Table) match.game;
    }

    static CardList[] deal() {
        List<Card> deck = new ArrayList<>(new CardList().sample(52));
        Collections.shuffle(deck, random);
        CardList[] hands = new CardList[4];
        for (int i = 0; i < 4; i++) hands[i] = new CardList(deck.subList(13 * i, 13 * i + 13));
        return hands;
    }

    /** The cards as the seat may see them: its own, or as many backs. */
    static byte[] cards(CardList cards, boolean visible) {
        byte[] bytes = cards.toBytes();
        if (!visible) java.util.Arrays.fill(bytes, Card.BACK.getRaw());
        return bytes;
    }

    @Override
    public byte[] opening(int seats) {
        return opening(new Table().state, ALL);
    }

    @Override
    public byte[] opening(Matches.Match match) {
        return opening(table(match).state, ALL);
    }

    @Override
    public byte[] opening(Matches.Match match, int seat, byte[] opening) {
        return opening(table(match).state, seat);
    }

    /** The game as the seat sees it. */
    static byte[] opening(HeartsBoard state, int seat) {
        ByteWriter w = new ByteWriter().writeByte(state.getTurnCounter()).writeByte((byte) (state.hasMoved() ? 1 : 0));
        for (int i = 0; i < 4; i++) w.writeBytes(cards(state.getHand(i), i == seat || seat == ALL));
        trick(w, state.getHistory());
        byte[] points = new byte[4];
        for (int i = 0; i < 4; i++) points[i] = state.getPoint(i);
        w.writeBytes(points).writeByte((byte) (state.isShowingCollectedCards() ? 1 : 0));
        for (int i = 0; i < 4; i++) w.writeBytes(state.getCollectedCards(i).toBytes());
        return w.toByteArray();
    }

    /** A trick as the client's Trick reads it: each seat's card, the seat that led, the count played. */
    static void trick(ByteWriter w, Trick trick) {
        for (Card card : trick.getCards()) w.writeByte(card.getRaw());
        w.writeByte((byte) trick.getLeaderSeat()).writeByte((byte) trick.size());
    }

    @Override
    public int firstSeat() {
        return Matches.EVERY_SEAT;
    }

    static int seatWith(HeartsBoard state, Card card) {
        for (int i = 0; i < 4; i++) if (state.getHand(i).contains(card)) return i;
        return 0;
    }

    @Override
    public int move(Matches matches, Matches.Match match, int seat, int type, byte[] data) {
        Table table = table(match);
        table.matches = matches;
        table.match = match;
        HeartsBoard state = table.state;
        CardList[] passes = table.passes;
        Trick trick = state.getHistory();
        if (type == 2 && !state.hasMoved() && passes[seat] == null) {
            CardList pass = CardList.fromBytes(java.util.Arrays.copyOfRange(data, 2, data.length));
            if (pass.size() != 3 || !state.getHand(seat).containsAll(pass)) return -1;
            passes[seat] = pass;
            table.send(3, viewer -> new ByteWriter().writeByte((byte) seat).writeBytes(cards(pass, viewer == seat || viewer == ALL)).toByteArray());
            for (CardList p : passes) if (p == null) return Matches.EVERY_SEAT;
            int from = state.getSwapDirection().getCode();
            table.send(3, viewer -> {
                ByteWriter all = new ByteWriter();
                for (int i = 0; i < 4; i++)
                    all.writeByte((byte) i).writeBytes(cards(passes[i], viewer == ALL || viewer == i || viewer == (i + from) % 4));
                return all.toByteArray();
            });
            java.util.Arrays.fill(passes, null);
            int leader = seatWith(state, TWO_OF_CLUBS);
            table.send(0, viewer -> new byte[]{(byte) leader});
            return leader;
        }
        if (type != 0 || data.length != 1) return -1;
        Card card = new Card(data[0]);
        if (!state.hasMoved() || trick.isComplete() || trick.nextIndex() != seat || !state.getHand(seat).contains(card))
            return -1;
        table.send(4, viewer -> data);
        if (!trick.isComplete()) return trick.nextIndex();
        if (!state.getHand(0).isEmpty()) {
            table.send(0, viewer -> new byte[]{0});
            return trick.getLeaderSeat();
        }
        table.send(2, viewer -> new byte[]{0});
        CardList[] hands = deal();
        int starter = 0;
        for (int i = 0; i < 4; i++) if (hands[i].contains(TWO_OF_CLUBS)) starter = i;
        byte first = (byte) starter;
        table.send(1, viewer -> {
            ByteWriter w = new ByteWriter();
            for (int i = 0; i < 4; i++) w.writeBytes(cards(hands[i], viewer == i || viewer == ALL));
            return w.writeByte(first).toByteArray();
        });
        int lowest = 0, highest = 0;
        for (int i = 1; i < 4; i++) {
            if (state.getPoint(i) < state.getPoint(lowest)) lowest = i;
            if (state.getPoint(i) > state.getPoint(highest)) highest = i;
        }
        if (state.getPoint(highest) >= 100) {
            int[] results = new int[4];
            for (int i = 0; i < 4; i++) results[i] = state.getPoint(i) == state.getPoint(lowest) ? Matches.WINNER : Matches.LOOSER;
            matches.end(match, Matches.COMPLETE, results);
            return -1;
        }
        return state.hasMoved() ? starter : Matches.EVERY_SEAT;
    }
}
