// Stand-in game server: mastermind (two seats, guessing in turn one secret that the server holds). The
// opening as MastermindState reads it: the pattern size (4, 5 or 6 holes by the room's size parameter
// 0 to 2), the seat to guess (0) and no guesses yet. A guess (type 0, the pegs as a byte array) of the
// seat whose turn it is goes to the room answered (action 1: the seat, the pegs, the count of pegs of
// the right colour in the right hole and that of the other pegs of a colour of the secret). A guess
// that finds the secret wins; when both seats have made their guesses without finding it the game
// is drawn; either way the room is shown the secret (action 2) first.
package server;

import java.util.Queue;
import java.util.Random;
import java.util.concurrent.ConcurrentLinkedQueue;

import evnovik.app.DataReader;
import evnovik.app.ByteWriter;

public class MastermindOpening implements OpeningState {
    /** The colours of the palette. */
    public static final int COLORS = 7;
    public final Random random = new Random();
    /** Secrets a test sets for the next matches, before random ones. */
    public final Queue<byte[]> secrets = new ConcurrentLinkedQueue<>();
    /** The guesses each seat may make. */
    public int maxGuesses = 10;

    /** What the server keeps of a match: the secret and the guesses each seat made. */
    public static class Secret {
        public final byte[] pegs;
        public final int[] guesses = new int[2];

        Secret(byte[] pegs) {
            this.pegs = pegs;
        }
    }

    @Override
    public byte[] opening(int seats) {
        return state(4);
    }

    /** A new game's state for the pattern size. */
    static byte[] state(int size) {
        return new ByteWriter().writeByte((byte) size).writeByte((byte) 0).writeShort((short) 0).toByteArray();
    }

    @Override
    public byte[] opening(Matches.Match match) {
        String params = (String) match.room.vars.get("params");
        int size = 4 + (params == null || params.isEmpty() ? 0 : Integer.parseInt(params.split(",")[0]));
        byte[] pegs = secrets.poll();
        if (pegs == null) {
            pegs = new byte[size];
            for (int i = 0; i < size; i++) pegs[i] = (byte) random.nextInt(COLORS);
        }
        match.game = new Secret(pegs);
        return state(pegs.length);
    }

    @Override
    public int firstSeat() {
        return 0;
    }

    @Override
    public int move(Matches matches, Matches.Match match, int seat, int type, byte[] data) {
        Secret secret = (Secret) match.game;
        if (seat != match.turn) return -1;
        byte[] guess = new DataReader(data).readBytes();
        int exact = 0, common = 0;
        int[] inSecret = new int[COLORS], inGuess = new int[COLORS];
        for (int i = 0; i < secret.pegs.length; i++) {
            if (i < guess.length && guess[i] == secret.pegs[i]) exact++;
            inSecret[secret.pegs[i]]++;
            if (i < guess.length && guess[i] >= 0 && guess[i] < COLORS) inGuess[guess[i]]++;
        }
        for (int color = 0; color < COLORS; color++) common += Math.min(inSecret[color], inGuess[color]);
        secret.guesses[seat]++;
        matches.action(match, 1, new ByteWriter().writeByte((byte) seat).writeBytes(guess)
                .writeByte((byte) exact).writeByte((byte) (common - exact)).toByteArray());
        boolean solved = exact == secret.pegs.length;
        if (!solved && (secret.guesses[0] < maxGuesses || secret.guesses[1] < maxGuesses)) return matches.next(match, seat);
        matches.action(match, 2, new ByteWriter().writeBytes(secret.pegs).toByteArray());
        if (solved) matches.end(match, Matches.COMPLETE, 1 - seat, Matches.LOOSER);
        else matches.end(match, Matches.COMPLETE, -1, Matches.DRAW);
        return -1;
    }
}
