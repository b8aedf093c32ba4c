package evnovik.app;

import java.util.Arrays;

/**
 * A mastermind guess: the seat that made it, its pegs (colour indexes; -1 an empty hole) and the
 * server's answer. As an action (type 1) the server relays a guess with its answer: the seat (byte),
 * the pegs (byte array) and the exact and colour counts (a byte each); applied, it joins the guesses.
 */
public class GuessPattern implements PacketCodec<MastermindState> {
    public int seat;
    public byte[] pegs;
    /**
     * A new row starts with an answer of (0, 0). It therefore counts as solved only when it has no
     * holes.
     */
    public GuessResult result = new GuessResult(0, 0);

    public GuessPattern() {
    }

    /** A row to fill: every hole empty. */
    public GuessPattern(int seat, int size) {
        this.seat = seat;
        this.pegs = new byte[size];
        // -1 marks an empty hole.
        Arrays.fill(pegs, (byte) -1);
    }

    public int getSeat() {
        return seat;
    }

    public byte[] getPegs() {
        return pegs;
    }

    public GuessResult getResult() {
        return result;
    }

    /** Every peg in its hole. */
    public boolean isSolved() {
        return result.exactCount() == pegs.length;
    }

    @Override
    public void read(DataReader reader) {
        // The field order must match the server's: seat, pegs, exact, colour. The two constructor
        // arguments below are evaluated left to right, so exact is read first.
        seat = reader.readByte();
        pegs = reader.readBytes();
        result = new GuessResult(reader.readByte(), reader.readByte());
    }

    @Override
    public void apply(MastermindState state) {
        state.guess(this);
    }
}
