// Stand-in game server: the opening state of checkers as CheckersState reads it: 32 square states (6
// the men of seat 0 on squares 0 to 11, 4 those of seat 1 on squares 20 to 31), the seat to move (0)
// and the square of a piece that must go on capturing (-1, none).
package server;

public class CheckersOpening implements OpeningState {
    @Override
    public byte[] opening(int seats) {
        byte[] state = new byte[34];
        for (int i = 0; i < 12; i++) {
            state[i] = 6;
            state[31 - i] = 4;
        }
        state[32] = 0;
        state[33] = -1;
        return state;
    }

    @Override
    public int firstSeat() {
        return 0;
    }
}
