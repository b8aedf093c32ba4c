// Stand-in game server: domino for two seats (seat 0 first). It deals the double-six set, seven tiles
// a seat and the other fourteen to the bone yard, and holds them: each seat's opening (as RoomCounter
// reads it) shows its own tiles and the other's face down. A tile played (type 0, TaggedHeader) goes
// to the room as action 0; a draw (type 1, TeamMessage) takes the tile at that place of the yard and
// sends action 1, the tile to the seat that drew it and face down to the others. The server follows
// the game with the client's own state and actions (RoomCounter, SeatPolicy): when the seat to move
// can't play and the yard is empty it passes the turn on (action 2), and the match ends when a seat
// has played its last tile (it wins) or neither seat can play (a draw).
package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Queue;
import java.util.Random;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.IntFunction;

import evnovik.app.DataReader;
import evnovik.app.ByteWriter;
import evnovik.app.Domino;
import evnovik.app.DominoList;
import evnovik.app.RoomCounter;
import evnovik.app.RoomRules;
import evnovik.app.SeatPolicy;

public class DominoOpening implements OpeningState {
    /** The seat number under which the server sees every tile. */
    static final int ALL = 2;
    public static Random random = new Random();
    /** Deals (the two hands and the yard) a test sets for the next matches, before a shuffled one. */
    public final Queue<DominoList[]> deals = new ConcurrentLinkedQueue<>();

    /** The match's game as the server keeps it: the client's state seeing every tile, and the yard. */
    static class Table {
        final RoomCounter state = new RoomCounter(event -> { });
        DominoList[] deal;
    }

    static DominoList[] shuffled() {
        List<Domino> set = new ArrayList<>();
        for (int head = 0; head <= 6; head++)
            for (int tail = head; tail <= 6; tail++) set.add(new Domino(head, tail));
        Collections.shuffle(set, random);
        DominoList[] deal = {new DominoList(), new DominoList(), new DominoList()};
        for (int i = 0; i < set.size(); i++) deal[Math.min(i / 7, 2)].add(set.get(i));
        return deal;
    }

    /** The game as the seat sees it. */
    static byte[] opening(DominoList[] deal, int seat) {
        ByteWriter w = new ByteWriter().writeByte((byte) 0).writeByte((byte) 2).writeByte(Domino.NONE.getRaw());
        w.writeBytes(new byte[0]).writeBytes(new byte[0]);
        for (int i = 0; i < 2; i++) w.writeBytes(tiles(deal[i], i == seat || seat == ALL));
        return w.writeByte((byte) deal[2].size()).toByteArray();
    }

    static byte[] tiles(DominoList tiles, boolean shown) {
        byte[] bytes = new byte[tiles.size()];
        for (int i = 0; i < bytes.length; i++) bytes[i] = (shown ? tiles.get(i) : Domino.FACE_DOWN).getRaw();
        return bytes;
    }

    @Override
    public byte[] opening(int seats) {
        return opening(shuffled(), ALL);
    }

    @Override
    public byte[] opening(Matches.Match match) {
        Table table = new Table();
        DominoList[] deal = deals.poll();
        table.deal = deal != null ? deal : shuffled();
        table.state.read(new DataReader(opening(table.deal, ALL)));
        match.game = table;
        return opening(table.deal, ALL);
    }

    @Override
    public byte[] opening(Matches.Match match, int seat, byte[] opening) {
        return opening(((Table) match.game).deal, seat);
    }

    @Override
    public int firstSeat() {
        return 0;
    }

    /** Sends an action and applies it to the server's copy. */
    static void send(Matches matches, Matches.Match match, int type, IntFunction<byte[]> bytesForSeat) {
        matches.action(match, type, bytesForSeat);
        new SeatPolicy().create(type, bytesForSeat.apply(ALL)).apply(((Table) match.game).state);
    }

    @Override
    public int move(Matches matches, Matches.Match match, int seat, int type, byte[] data) {
        Table table = (Table) match.game;
        DominoList yard = table.deal[2];
        if (type == 1) {
            if (yard.isEmpty()) return -1;
            Domino drawn = yard.remove(Math.min(new DataReader(data).readByte() & 0xFF, yard.size() - 1));
            send(matches, match, 1, viewer -> new byte[]{(byte) seat, (viewer == seat || viewer == ALL ? drawn : Domino.FACE_DOWN).getRaw()});
        } else {
            send(matches, match, 0, viewer -> data);
            if (RoomRules.isClosed(table.state)) {
                matches.end(match, Matches.COMPLETE, 1 - seat, Matches.LOOSER);
                return -1;
            }
        }
        int next = table.state.getActiveSeat();
        if (RoomRules.hasMoved(table.state, next) || !yard.isEmpty()) return next;
        if (!RoomRules.hasMoved(table.state, 1 - next)) {
            matches.end(match, Matches.COMPLETE, -1, Matches.DRAW);
            return -1;
        }
        send(matches, match, 2, viewer -> new byte[]{(byte) (1 - next)});
        return 1 - next;
    }
}
