// Stand-in game server: Mench. The opening as VoiceChannelState reads it: four flags (the seats
// taken play), the seat of the token on each of the 72 cells (-1 none; each player's four tokens on
// his start cells 56 + 4 * seat on), the dice and its tries (0, 0), the seat to roll (the first one
// taken) and no roll waiting for its move. The server rolls the dice: the seat whose turn it is asks
// for a roll (type 8, no bytes) and the room gets the number (action 8, one byte, 1 to 6); a move
// (type 1, the token's cell) goes to the room as it came. A player who leaves while at least two
// others play is taken out (action 2, his seat) and the game goes on. The server follows the turn
// through the game's own state code (VoiceChannelState, MenchTypeMap), kept for each match, so its
// turn timer runs for the seat the players see. A seat that brings its fourth token home takes the next
// place, and the game's rules (MoveHelper) pass its turns over; the others play on for the places until one
// seat is left to play: the match ends, won by the first seat home, the others lose, and the result lists
// the players in their places, the one left last.
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.Random;
import java.util.concurrent.ConcurrentLinkedQueue;

import evnovik.app.DataReader;
import evnovik.app.ByteWriter;
import evnovik.app.MenchTypeMap;
import evnovik.app.VoiceChannelState;

public class MenchOpening implements OpeningState {
    public final Random random = new Random();
    /** Numbers a test sets for the next rolls, before random ones. */
    public final Queue<Integer> rolls = new ConcurrentLinkedQueue<>();
    /** Boards (the seat on each of the 72 cells, -1 none) a test sets for the next matches to start from. */
    public final Queue<byte[]> boards = new ConcurrentLinkedQueue<>();

    /** A match as the server follows it: the game's state and the seats in the order they came home. */
    static class Game extends VoiceChannelState {
        final List<Integer> places = new ArrayList<>();
    }

    @Override
    public byte[] opening(int seats) {
        boolean[] seated = new boolean[4];
        for (int i = 0; i < Math.min(seats, 4); i++) seated[i] = true;
        return opening(seated, 0, null);
    }

    @Override
    public byte[] opening(Matches.Match match) {
        boolean[] seated = new boolean[4];
        for (int i = 0; i < Math.min(match.seats.length, 4); i++) seated[i] = match.seats[i] != null;
        byte[] state = opening(seated, match.turn, boards.poll());
        VoiceChannelState game = new Game();
        game.setAdapter(event -> { });
        game.read(new DataReader(state));
        match.game = game;
        return state;
    }

    byte[] opening(boolean[] seated, int turn, byte[] board) {
        ByteWriter writer = new ByteWriter();
        for (boolean playing : seated) writer.writeBool(playing);
        for (int cell = 0; cell < 72; cell++) {
            int seat = (cell - 56) / 4;
            writer.writeByte(board != null ? board[cell] : (byte) (cell >= 56 && seated[seat] ? seat : -1));
        }
        writer.writeByte((byte) 0).writeByte((byte) 0).writeByte((byte) turn).writeBool(false);
        return writer.toByteArray();
    }

    @Override
    public int firstSeat() {
        return 0;
    }

    @Override
    public int move(Matches matches, Matches.Match match, int seat, int type, byte[] data) {
        VoiceChannelState game = (VoiceChannelState) match.game;
        if (seat != game.getCurrentTurn()) return -1;
        if (type == MenchTypeMap.ROLL && !game.isReady()) {
            Integer next = rolls.poll();
            data = new byte[]{(byte) (next != null ? next : 1 + random.nextInt(6))};
        } else if (type != MenchTypeMap.MOVE || !game.isReady() || data.length != 1
                || !game.getStateSync().getMoves().getTopMoves().contains((int) data[0])) {
            return -1;
        }
        matches.action(match, type, data);
        new MenchTypeMap().create(type, data).apply(game);
        return finished(matches, match) ? -1 : game.getCurrentTurn();
    }

    /**
     * After an action: a seat whose four tokens are home (MoveHelper.isFreeCell) takes the next place; with at
     * most one seat left to play, the match ends in the order of the places.
     */
    boolean finished(Matches matches, Matches.Match match) {
        Game game = (Game) match.game;
        List<Integer> playing = new ArrayList<>();
        for (int seat = 0; seat < 4; seat++) {
            if (!game.getPlayer(seat).isEnabled() || game.places.contains(seat)) continue;
            if (game.getStateSync().isFreeCell(seat)) game.places.add(seat);
            else playing.add(seat);
        }
        if (playing.size() > 1) return false;
        List<Integer> order = new ArrayList<>(game.places);
        order.addAll(playing);
        int[] results = new int[match.seats.length];
        results[order.get(0)] = Matches.WINNER;
        matches.end(match, Matches.COMPLETE, results, order.stream().mapToInt(Integer::intValue).toArray());
        return true;
    }

    @Override
    public int left(Matches matches, Matches.Match match, int seat) {
        int others = 0;
        for (int i = 0; i < match.seats.length; i++) if (i != seat && match.seats[i] != null) others++;
        if (others < 2) return -1;
        byte[] data = {(byte) seat};
        matches.action(match, MenchTypeMap.LEAVE, data);
        VoiceChannelState game = (VoiceChannelState) match.game;
        new MenchTypeMap().create(MenchTypeMap.LEAVE, data).apply(game);
        return game.getCurrentTurn();
    }
}
