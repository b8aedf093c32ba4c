package evnovik.app;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A mastermind game on the client: the size of the pattern, the guesses both seats made with the
 * server's answers, whose turn it is, and the secret, hidden (-2 in each hole) until the server shows
 * it at the end. The server's snapshot is the pattern size, the seat to guess (a byte each) and the
 * guesses so far (a short count, then each as GuessPattern reads it). The two seats guess in turn.
 */
public class MastermindState implements GameData, AdapterHolder {
    public int patternSize;
    public int turn;
    /**
     * Empty until the first snapshot, then patternSize holes of -2 until reveal.
     */
    public byte[] secret = new byte[0];
    public final List<GuessPattern> guesses = new ArrayList<>();
    public boolean loaded;
    public boolean finished;
    public RoomScheduler adapter;

    @Override
    public void read(DataReader reader) {
        patternSize = reader.readByte();
        turn = reader.readByte();
        guesses.clear();
        // The count is a short; zero or a negative count reads no guesses.
        for (int count = reader.readShort(); count > 0; count--) {
            GuessPattern guess = new GuessPattern();
            guess.read(reader);
            guesses.add(guess);
        }
        // Each snapshot hides the secret again and clears finished, even after a reveal.
        secret = new byte[patternSize];
        Arrays.fill(secret, (byte) -2);
        finished = false;
        loaded = true;
    }

    /** A guess the server answered: the screens show it and the other seat's turn comes. */
    public void guess(GuessPattern guess) {
        guesses.add(guess);
        // Seats are 0 and 1, so the other seat is 1 minus this one: seat 1 gives 0.
        turn = 1 - guess.getSeat();
        // Needs the adapter set first. The guess event is posted before the turn switch.
        adapter.post(new GuessEvent(guess));
        adapter.post(new TurnSwitchEvent());
    }

    /** The game ended: the secret shows. */
    public void reveal(byte[] secret) {
        // Keeps the given array itself.
        this.secret = secret;
        finished = true;
        adapter.post(new GameFinishedEvent());
    }

    public int getPatternSize() {
        return patternSize;
    }

    public byte[] getSecret() {
        return secret;
    }

    public List<GuessPattern> getGuesses() {
        return guesses;
    }

    public int getTurn() {
        return turn;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isFinished() {
        return finished;
    }

    @Override
    public RoomScheduler getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(RoomScheduler adapter) {
        this.adapter = adapter;
    }
}
