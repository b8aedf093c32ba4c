package evnovik.app;

import java.util.ArrayList;
import java.util.List;

/**
 * The table of a mafia phase: the seat whose turn it is and the seats' picks (a vote, the mafia's
 * target, the doctor's save, the detective's question), counted per seat as the screen shows them.
 */
public class MafiaBoard {
    public final GameContext context;

    public MafiaBoard(GameContext context) {
        this.context = context;
    }

    /** A relayed action changes the game; the screen hears it through the game's listeners. */
    public void apply(MafiaPacket packet) {
        packet.apply(context);
    }

    public int getTurnSeat() {
        return context.getPhase().getTurn();
    }

    /** The seat the seat picked in this phase, or -1. */
    public int getPick(int seat) {
        // A seat below zero, as for no seat, gives -1 without indexing the seats.
        return seat < 0 ? -1 : context.seats[seat].getChoice();
    }

    /** The picks made for the seat in this phase. */
    public int getVotes(int seat) {
        int votes = 0;
        for (SelectionState voter : context.seats) if (voter.getChoice() == seat) votes++;
        return votes;
    }

    /** Of the seats, those picked most (at least once), in seat order. */
    public List<Integer> getLeaders(List<Integer> among) {
        List<Integer> leaders = new ArrayList<>();
        // Starting at 1 keeps unpicked seats out. A higher count drops the earlier leaders and an
        // equal count joins them, so votes 2, 3, 3 give the last two seats.
        int most = 1;
        for (int seat : among) {
            int votes = getVotes(seat);
            if (votes > most) leaders.clear();
            if (votes >= most) {
                most = votes;
                leaders.add(seat);
            }
        }
        return leaders;
    }

    /** Every seat that has a seat to pick in the phase has picked. */
    public boolean isComplete() {
        // Stays false when no seat has anyone to pick, so such a phase never counts as complete.
        boolean anyone = false;
        for (SelectionState seat : context.seats) {
            if (context.getCandidates(seat.getIndex()).isEmpty()) continue;
            if (!seat.hasChoice()) return false;
            anyone = true;
        }
        return anyone;
    }

    public void clear() {
        for (SelectionState seat : context.seats) seat.setChoice(-1);
    }
}
