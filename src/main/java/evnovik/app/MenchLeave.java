package evnovik.app;

import java.util.ArrayList;
import java.util.List;

/**
 * A player left the Mench game (his seat, one byte): his tokens leave the board, and his turn
 * goes to the next player.
 */
public class MenchLeave implements PacketCodec<VoiceSession> {
    public int seat;

    @Override
    public void read(DataReader reader) {
        seat = reader.readByte();
    }

    @Override
    public void apply(VoiceSession state) {
        List<Integer> tokens = new ArrayList<>();
        // Searches all 72 board cells for the seat's tokens.
        for (int cell = 0; cell < 72; cell++) {
            if (state.getCell(cell).isOwnedBy(seat)) {
                state.getCell(cell).setOwner(-1);
                tokens.add(cell);
            }
        }
        state.getPlayer(seat).setEnabled(false);
        // Only if the leaver held the turn: his roll is dropped and playComputerMove moves the
        // turn on.
        if (state.getCurrentTurn() == seat) {
            state.setReady(false);
            state.getStateSync().playComputerMove();
        }
        // Lists the emptied cells for the screen to clear.
        state.getAdapter().post(new LeaveEvent(seat, tokens));
    }
}
