// Stand-in game server: pictures (memory pairs). The server deals the hidden layout, the opening as
// DeviceSettings reads it: the number of cards, each card (its picture, face up no, found by -1,
// seen no; the pictures 0 to 7 twice, shuffled), the time gone in ms (0), two values (0), the seat to
// pick (0), each seat's moves (a byte array: 0, 0) and its last pair (a byte array each: -1, -1).
// The picks (type 0, the card's index) of the seat whose turn it is go to the room as they came while
// fewer than two of its cards lie face up; after a miss the server turns the two back a moment later
// (action 2, which passes the turn), after a pair the seat picks again, and with every pair found the
// match ends: more pairs win, the same number is a draw. The server follows the game through its own
// state code (DeviceSettings, ClassMap), kept for each match.
package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import evnovik.app.ClassMap;
import evnovik.app.DataReader;
import evnovik.app.ByteWriter;
import evnovik.app.DeviceSettings;

public class PicturesOpening implements OpeningState {
    public static final int PICK = 0, TURN_BACK = 2;
    public final Random random = new Random();
    public int pairs = 8;
    /** How long a missed pair stays face up. */
    public long turnBackMillis = 1000;

    @Override
    public byte[] opening(int seats) {
        List<Integer> pictures = new ArrayList<>();
        for (int i = 0; i < pairs; i++) {
            pictures.add(i);
            pictures.add(i);
        }
        Collections.shuffle(pictures, random);
        ByteWriter writer = new ByteWriter();
        writer.writeByte((byte) pictures.size());
        for (int picture : pictures) writer.writeByte((byte) picture).writeBool(false).writeByte((byte) -1).writeBool(false);
        writer.writeInt(0).writeInt(0).writeInt(0).writeByte((byte) 0);
        writer.writeBytes(new byte[2]).writeBytes(new byte[]{-1, -1}).writeBytes(new byte[]{-1, -1});
        return writer.toByteArray();
    }

    @Override
    public byte[] opening(Matches.Match match) {
        byte[] state = opening(match.seats.length);
        DeviceSettings game = new DeviceSettings();
        game.setAdapter(event -> { });
        game.read(new DataReader(state));
        match.game = game;
        return state;
    }

    @Override
    public int firstSeat() {
        return 0;
    }

    @Override
    public int move(Matches matches, Matches.Match match, int seat, int type, byte[] data) {
        DeviceSettings game = (DeviceSettings) match.game;
        if (type != PICK || seat != game.getPhase() || data.length != 1 || data[0] < 0 || data[0] >= game.getCellCount()
                || game.getCell(data[0]).isOccupied() || game.getPeer().countMovable() >= 2) return -1;
        matches.action(match, type, data);
        new ClassMap().create(type, data).apply(game);
        int first = game.getPeer().countOwned(0), second = game.getPeer().countOwned(1);
        if (first + second == game.getCellCount() / 2) {
            if (first == second) matches.end(match, Matches.COMPLETE, -1, Matches.DRAW);
            else matches.end(match, Matches.COMPLETE, first < second ? 0 : 1, Matches.LOOSER);
            return -1;
        }
        if (game.getPeer().countMovable() == 2) {
            matches.timers.schedule(() -> {
                synchronized (match) {
                    if (matches.matches.get(match.room.id) != match) return;
                    byte[] none = {};
                    matches.action(match, TURN_BACK, none);
                    new ClassMap().create(TURN_BACK, none).apply(game);
                    matches.turn(match, seat, game.getPhase());
                }
            }, turnBackMillis, TimeUnit.MILLISECONDS);
        }
        return seat;
    }
}
