// Stand-in game server: deals gin rummy for two seats (RummyController on the client) and holds the deck. A set
// starts with eleven cards for the starting seat (seat 0 first) and ten for the other, the other hand as backs.
// The seat whose turn it is draws (the client's type 2, relayed as action 2 with the deck's next card, a back
// to the other seat; from the pile with no card) and discards (type 1, relayed as action 1), or knocks (type 1
// with the knock flag and an empty card: relayed with the discard the client's RummyScoring chooses, none when
// all eleven cards are melded). After a knock, or a discard that leaves the deck empty (a stalemate), action 3
// shows both hands and, nextSetMillis later, action 0 deals the next set, which the clients settle first. The
// dealer keeps its copy of the game with the client's own state and actions (RummyRound, RummyRules) as the
// match's game, which names whose turn follows. The match ends when a seat has 100 points: the lower total wins.
package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.IntFunction;

import evnovik.app.Card;
import evnovik.app.CardList;
import evnovik.app.CardMove;
import evnovik.app.DataReader;
import evnovik.app.ByteWriter;
import evnovik.app.HandsReveal;
import evnovik.app.ItemBundle;
import evnovik.app.RummyRound;
import evnovik.app.RummyRules;
import evnovik.app.RummyScoring;
import evnovik.app.TurnAction;

public class RummyOpening implements OpeningState {
    /** The seat number under which the dealer sees every card. */
    static final int ALL = 2;
    /** How long the hands stay shown before the next set is dealt. */
    public static long nextSetMillis = 3000;

    /** The match's game as the server keeps it: the client's state and the deck. */
    public static class Table {
        public final RummyRound state = new RummyRound();
        public final List<Card> deck = new ArrayList<>();
        Matches matches;
        Matches.Match match;

        Table() {
            CardList[] hands = deal();
            state.onPromotion(0, hands[0]);
            state.onPromotion(1, hands[1]);
        }

        /** A new deck: eleven cards for the seat that starts, ten for the other. */
        CardList[] deal() {
            deck.clear();
            deck.addAll(new CardList().sample(52));
            Collections.shuffle(deck, HeartsOpening.random);
            return new CardList[]{draw(11), draw(10)};
        }

        CardList draw(int count) {
            CardList cards = new CardList(deck.subList(0, count));
            deck.subList(0, count).clear();
            return cards;
        }

        /** Sends an action and applies it to the server's copy. */
        void send(int type, IntFunction<byte[]> bytesForSeat) {
            matches.action(match, type, bytesForSeat);
            new RummyRules().create(type, bytesForSeat.apply(ALL)).apply(state);
        }
    }

    static Table table(Matches.Match match) {
        if (match.game == null) match.game = new Table();
        return (Table) match.game;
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
    static byte[] opening(RummyRound state, int seat) {
        int flags = (state.isKnocked() ? 1 : 0) | (state.isFinished() ? 2 : 0) | (state.isStalemate() ? 4 : 0);
        ByteWriter w = new ByteWriter().writeByte((byte) state.getTurn()).writeByte((byte) state.getKnockerIndex()).writeByte((byte) flags);
        for (int i = 0; i < 2; i++) w.writeBytes(HeartsOpening.cards(state.getHand(i), i == seat || seat == ALL || state.isFinished()));
        w.writeBytes(new CardList(state.getDiscardPile()).toBytes());
        for (int i = 0; i < 2; i++) w.writeShort((short) state.getPoint(i));
        return w.writeByte(state.getLastDrawnCard().getRaw()).toByteArray();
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
        RummyRound state = table.state;
        if (state.isFinished() || state.isKnocked() || state.getTurn() != seat) return -1;
        CardList hand = state.getHand(seat);
        if (type == TurnAction.TYPE && hand.size() == 10) {
            TurnAction draw = new TurnAction();
            draw.read(new DataReader(data));
            if (draw.fromPile ? state.getDiscardPile().isEmpty() : table.deck.isEmpty()) return -1;
            Card card = draw.fromPile ? Card.EMPTY : table.draw(1).get(0);
            table.send(type, viewer -> new ByteWriter().writeBool(draw.fromPile)
                    .writeByte((viewer == seat || viewer == ALL ? card : Card.BACK).getRaw()).toByteArray());
            return seat;
        }
        if (type != CardMove.TYPE || hand.size() != 11) return -1;
        CardMove move = new CardMove();
        move.read(new DataReader(data));
        if (move.knock) {
            if (!RummyScoring.canKnock(state)) return -1;
            ItemBundle split = RummyScoring.splitMelds(new CardList(hand));
            Card discard = split.getDeadwoodPoints() == 0 ? null : RummyScoring.findLastDiscard(state, split);
            byte knock = (discard == null ? Card.EMPTY : discard).getRaw();
            table.send(type, viewer -> new byte[]{knock, 1});
        } else {
            if (!hand.contains(move.card) || move.card.equals(state.getLastDrawnCard())) return -1;
            table.send(type, viewer -> data);
            if (!table.deck.isEmpty()) return state.getTurn();
        }
        table.send(HandsReveal.TYPE, viewer -> {
            ByteWriter w = new ByteWriter().writeBool(!state.isKnocked());
            for (int i = 0; i < 2; i++) w.writeBytes(state.getHand(i).toBytes());
            return w.toByteArray();
        });
        matches.timers.schedule(() -> nextSet(matches, match, table), nextSetMillis, TimeUnit.MILLISECONDS);
        return Matches.EVERY_SEAT;
    }

    /**
     * Deals the next set: a knocked set is settled first on the dealer's copy as the clients will
     * settle it, and the seat that took its points starts; after a stalemate the seat to move starts.
     */
    static void nextSet(Matches matches, Matches.Match match, Table table) {
        synchronized (match) {
            if (matches.matches.get(match.room.id) != match) return;
            RummyRound state = table.state;
            if (state.isKnocked()) RummyScoring.settleRound(state);
            int first = state.getTurn();
            CardList[] hands = table.deal();
            matches.action(match, 0, viewer -> new ByteWriter()
                    .writeBytes(HeartsOpening.cards(hands[0], viewer == first || viewer == ALL))
                    .writeBytes(HeartsOpening.cards(hands[1], viewer == 1 - first || viewer == ALL))
                    .writeByte((byte) first).toByteArray());
            state.onPromotion(first, hands[0]);
            state.onPromotion(1 - first, hands[1]);
            state.onGameStart();
            if (state.getPoint(0) >= 100 || state.getPoint(1) >= 100) {
                int[] results = new int[2];
                for (int i = 0; i < 2; i++) {
                    int own = state.getPoint(i), other = state.getPoint(1 - i);
                    results[i] = own == other ? Matches.DRAW : own < other ? Matches.WINNER : Matches.LOOSER;
                }
                matches.end(match, Matches.COMPLETE, results);
                return;
            }
            match.turn = first;
            matches.timer(match, first, matches.seconds(match, first));
            matches.schedule(match);
        }
    }
}
