// Stand-in game server: pasur between two players. The opening as PasurState reads it holds no
// cards yet (empty hands, piles and table, 52 cards in the deck, no soors or points, seat 0 to play,
// no round over, no selection). The server deals: at the start of a round four table cards (no
// jacks) and four cards to each player, then four more to each whenever both hands are empty, until
// the deck is out (action 2: both hands, each user seeing only his own, and with a round's first
// deal the table and the seat that plays first, which alternates by round). A card played (type 0)
// by the player whose turn it is goes to the room as it came (action 0); when it takes one group
// the server collects at once (action 3), when it may take several the player's choice (type 1,
// the option) goes to the room (action 1) and then the collect. With the deck out and both hands
// empty the round ends (action 4); once a player's points (added up at the next deal) reach the
// target the match ends, more points winning, else the next round is dealt a moment later. The server follows the game through its own state
// code (PasurState, ViewTypeMap, CardRules), kept for each match.
package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Queue;
import java.util.Random;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

import evnovik.app.Card;
import evnovik.app.CardList;
import evnovik.app.CardRules;
import evnovik.app.DataReader;
import evnovik.app.ByteWriter;
import evnovik.app.MoveSelection;
import evnovik.app.PasurState;
import evnovik.app.ViewTypeMap;

public class PasurOpening implements OpeningState {
    public static final int PLAY = 0, CHOICE = 1, DEAL = 2, COLLECT = 3, ROUND_END = 4;
    public final Random random = new Random();
    /** Decks a test sets for the next rounds (the cards in dealing order), before shuffled ones. */
    public final Queue<List<Card>> decks = new ConcurrentLinkedQueue<>();
    /** The points that end the match. */
    public int target = 62;
    /** How long the players see a round's collected cards and points before the next round. */
    public long roundPauseMillis = 3000;

    /** What the server keeps of a match: its state, the deck and the rounds played. */
    public static class Game {
        public final PasurState state = new PasurState();
        public final List<Card> deck = new ArrayList<>();
        public int rounds;
    }

    @Override
    public byte[] opening(int seats) {
        ByteWriter writer = new ByteWriter();
        for (int i = 0; i < 5; i++) writer.writeBytes(new byte[0]);
        writer.writeByte((byte) 52).writeByte((byte) 0).writeByte((byte) 0).writeInt(0).writeInt(0);
        writer.writeByte((byte) 0).writeBool(false);
        writer.writeByte(Card.EMPTY.getRaw()).writeByte((byte) 0).writeBytes(new byte[0]);
        return writer.toByteArray();
    }

    @Override
    public byte[] opening(Matches.Match match) {
        byte[] state = opening(match.seats.length);
        Game game = new Game();
        game.state.setAdapter(event -> { });
        game.state.read(new DataReader(state));
        match.game = game;
        return state;
    }

    @Override
    public int firstSeat() {
        return 0;
    }

    @Override
    public void started(Matches matches, Matches.Match match) {
        newRound(matches, match, (Game) match.game);
    }

    /** A new deck, the table and the first hands; the first player alternates by round. */
    void newRound(Matches matches, Matches.Match match, Game game) {
        List<Card> next = decks.poll();
        game.deck.clear();
        if (next != null) {
            game.deck.addAll(next);
        } else {
            for (int suit = 0; suit < 4; suit++) for (int rank = 0; rank < 13; rank++) game.deck.add(new Card(suit, rank));
            Collections.shuffle(game.deck, random);
        }
        List<Card> table = new ArrayList<>();
        while (table.size() < 4) {
            Card card = game.deck.remove(0);
            if (card.getRank() == 9) game.deck.add(card);
            else table.add(card);
        }
        deal(matches, match, game, table, game.rounds++ % 2);
    }

    /** Four cards to each player, each user seeing only his own hand. */
    void deal(Matches matches, Matches.Match match, Game game, List<Card> table, int first) {
        CardList[] hands = {new CardList(), new CardList()};
        for (CardList hand : hands) for (int i = 0; i < 4; i++) hand.add(game.deck.remove(0));
        matches.action(match, DEAL, seat -> deal(hands, seat, table, first));
        new ViewTypeMap().create(DEAL, deal(hands, -2, table, first)).apply(game.state);
    }

    /** The deal's bytes as the seat sees it (-1 no seat, -2 the server: every card). */
    byte[] deal(CardList[] hands, int seat, List<Card> table, int first) {
        ByteWriter writer = new ByteWriter();
        for (int i = 0; i < hands.length; i++) {
            byte[] cards = new byte[hands[i].size()];
            for (int c = 0; c < cards.length; c++) cards[c] = (seat == -2 || seat == i ? hands[i].get(c) : Card.BACK).getRaw();
            writer.writeBytes(cards);
        }
        writer.writeBool(table != null);
        if (table != null) {
            byte[] cards = new byte[table.size()];
            for (int c = 0; c < cards.length; c++) cards[c] = table.get(c).getRaw();
            writer.writeBytes(cards).writeByte((byte) first);
        }
        return writer.toByteArray();
    }

    @Override
    public int move(Matches matches, Matches.Match match, int seat, int type, byte[] data) {
        Game game = (Game) match.game;
        PasurState state = game.state;
        MoveSelection selection = state.getSelection();
        if (seat != state.getCurrentPlayer() || state.isRoundOver() || data.length != 1) return -1;
        if (type == PLAY) {
            if (selection.hasOptions() || !state.getHand(seat).contains(new Card(data[0]))) return -1;
            apply(matches, match, state, PLAY, data);
            if (selection.hasOptions() && !selection.needsChoice()) apply(matches, match, state, COLLECT, new byte[0]);
        } else if (type == CHOICE) {
            if (!selection.needsChoice() || data[0] < 0 || data[0] >= selection.getOptions().size()) return -1;
            apply(matches, match, state, CHOICE, data);
            apply(matches, match, state, COLLECT, new byte[0]);
        } else {
            return -1;
        }
        if (!state.getHand(0).isEmpty() || !state.getHand(1).isEmpty() || selection.hasOptions()) return state.getCurrentPlayer();
        if (!game.deck.isEmpty()) {
            deal(matches, match, game, null, state.getCurrentPlayer());
            return state.getCurrentPlayer();
        }
        apply(matches, match, state, ROUND_END, new byte[0]);
        int[] points = new int[2];
        for (int i = 0; i < 2; i++) points[i] = state.getScore(i) + CardRules.scoreHand(state.getCaptured(i), state.getCount(i));
        if (Math.max(points[0], points[1]) >= target) {
            if (points[0] == points[1]) matches.end(match, Matches.COMPLETE, -1, Matches.DRAW);
            else matches.end(match, Matches.COMPLETE, points[0] < points[1] ? 0 : 1, Matches.LOOSER);
            return -1;
        }
        matches.timers.schedule(() -> {
            synchronized (match) {
                if (matches.matches.get(match.room.id) != match) return;
                newRound(matches, match, game);
                matches.turn(match, match.turn, state.getCurrentPlayer());
            }
        }, roundPauseMillis, TimeUnit.MILLISECONDS);
        return state.getCurrentPlayer();
    }

    void apply(Matches matches, Matches.Match match, PasurState state, int type, byte[] data) {
        matches.action(match, type, data);
        new ViewTypeMap().create(type, data).apply(state);
    }
}
