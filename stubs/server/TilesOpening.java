// Stand-in game server: deals the tile-rack game (GuessController on the client) and holds the tiles. Each
// of the two seats gets seven tiles (the other's seen as backs); seat 0 begins. A pick (the client's CardItem,
// type 0) of a tile of the rack in turn, or of one picked already, goes to the room as action 0; the end of the
// turn (EmptyPacket, type 8) with a tile picked sends both racks as action 1 (each seat sees its own) and the
// turn passes. The server keeps its copy of the game with the client's state and actions (TileRackState,
// RackTypeMap); it computes no rules of its own. The seat whose rack is empty wins.
package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import evnovik.app.Card;
import evnovik.app.CardList;
import evnovik.app.ByteWriter;
import evnovik.app.RackTypeMap;
import evnovik.app.TileRackState;

public class TilesOpening implements OpeningState {
    /** The seat number under which the server sees every tile. */
    static final int ALL = 2;
    public static Random random = new Random();

    static TileRackState deal() {
        TileRackState state = new TileRackState();
        List<Card> tiles = new ArrayList<>(new CardList().sample(52));
        Collections.shuffle(tiles, random);
        for (int i = 0; i < 2; i++) state.setRackAt(i, new CardList(tiles.subList(7 * i, 7 * i + 7)));
        return state;
    }

    static TileRackState table(Matches.Match match) {
        if (match.game == null) match.game = deal();
        return (TileRackState) match.game;
    }

    /** The game as the seat sees it: the seat in turn, both racks and the picks. */
    static byte[] snapshot(TileRackState state, int seat) {
        ByteWriter w = new ByteWriter().writeByte((byte) state.getTurn());
        racks(w, state, seat);
        return w.writeBytes(new CardList(state.getHistory()).toBytes()).toByteArray();
    }

    /** Both racks as the seat sees them. */
    static ByteWriter racks(ByteWriter w, TileRackState state, int seat) {
        for (int i = 0; i < 2; i++) {
            byte[] tiles = state.getRackAt(i).toBytes();
            if (seat != i && seat != ALL) java.util.Arrays.fill(tiles, Card.BACK.getRaw());
            w.writeBytes(tiles);
        }
        return w;
    }

    @Override
    public byte[] opening(int seats) {
        return snapshot(deal(), ALL);
    }

    @Override
    public byte[] opening(Matches.Match match) {
        return snapshot(table(match), ALL);
    }

    @Override
    public byte[] opening(Matches.Match match, int seat, byte[] opening) {
        return snapshot(table(match), seat);
    }

    @Override
    public int firstSeat() {
        return 0;
    }

    @Override
    public int move(Matches matches, Matches.Match match, int seat, int type, byte[] data) {
        TileRackState state = table(match);
        if (seat != state.getTurn() || state.isGameOver()) return -1;
        if (type == 0 && data.length == 1) {
            Card tile = new Card(data[0]);
            if (!state.getRack().contains(tile) && !state.getHistory().contains(tile)) return -1;
            matches.action(match, 0, data);
            new RackTypeMap().create(0, data).apply(state);
            return seat;
        }
        if (type != 8 || !state.canUndo()) return -1;
        matches.action(match, 1, viewer -> racks(new ByteWriter(), state, viewer).toByteArray());
        new RackTypeMap().create(1, racks(new ByteWriter(), state, ALL).toByteArray()).apply(state);
        if (state.getRackAt(seat).isEmpty()) {
            int[] results = new int[2];
            results[seat] = Matches.WINNER;
            matches.end(match, Matches.COMPLETE, results);
            return -1;
        }
        return state.getTurn();
    }
}
