package evnovik.app;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A mafia game on the client: the phase the server walked to, the ten seats of the table (taken,
 * still in the game, the seat each picked in the phase), the roles this client was told, the board
 * that counts the picks, and what the phases decided: the defendants of the day's vote, the mafia's
 * target and the doctor's save of the night. The server's snapshot is the phase (code, seconds, turn)
 * and per seat whether it is taken and its role (-1 unknown).
 * <p>
 * The screen listens on getListeners(): a GameEventListener hears each new phase, a
 * MafiaProgressListener each seat that leaves the game (onProgress) and the phase's picks all made
 * (onComplete: where every role is known), a Swapper each pick (the seat, its target).
 */
public class GameContext implements GameData {
    /**
     * Sizes seats and roles. Every seat index used on them must be 0 to SEATS - 1.
     */
    public static final int SEATS = 10;

    public final SelectionState[] seats = new SelectionState[SEATS];
    public final int[] roles = new int[SEATS];
    public final MafiaBoard board = new MafiaBoard(this);
    public final List<Object> listeners = new CopyOnWriteArrayList<>();
    public Phase phase = new Phase(0, 0, -1);
    public List<Integer> defendants = new ArrayList<>();
    public int target = -1;
    public int saved = -1;
    /** The seats that left the game as this phase began. */
    public List<Integer> out = new ArrayList<>();
    /** The messages that came before this phase began, and those since. */
    public List<Device> messages = new ArrayList<>();
    public List<Device> incoming = new ArrayList<>();

    public GameContext() {
        for (int seat = 0; seat < SEATS; seat++) {
            seats[seat] = new SelectionState(seat);
            roles[seat] = -1;
        }
    }

    @Override
    public void read(DataReader reader) {
        // The snapshot's order is the phase's code, seconds and turn, then per seat: taken, in
        // game, role.
        Phase opening = new Phase(reader.readShort(), reader.readShort(), reader.readByte());
        for (int seat = 0; seat < SEATS; seat++) {
            boolean taken = reader.readBool();
            boolean inGame = reader.readBool();
            // A seat counts as in the game only when it is also taken. Every seat starts with no
            // pick (-1).
            seats[seat] = new SelectionState(seat, taken, -1, taken && inGame);
            roles[seat] = reader.readByte();
        }
        // A blank phase (code 0) goes in first so that finish() decides nothing for the phase the
        // snapshot replaces.
        phase = new Phase(0, 0, -1);
        setPhase(opening);
    }

    /** The phase that ends decides what it is for; the new one starts with no picks. */
    public void setPhase(Phase next) {
        // Emptied before finish() so that it holds only the seats the ending phase put out.
        out = new ArrayList<>();
        // Must run before board.clear(): finish() reads the ending phase's picks from the board.
        finish(phase.getCode());
        phase = next;
        board.clear();
        messages = incoming;
        incoming = new ArrayList<>();
        for (Object listener : listeners)
            if (listener instanceof GameEventListener) ((GameEventListener) listener).onActivate();
    }

    /**
     * The vote names the defendants (the seats with the most votes), the final vote puts out the one
     * defendant with the most votes (none on a tie), the mafia's night picks their target (the one seat
     * they picked most) and the doctor's his save; when the morning ends the target leaves the game
     * unless he was saved.
     */
    public void finish(int code) {
        switch (code) {
            case 510:
                defendants = board.getLeaders(getSeatsInGame());
                break;
            case 610: {
                // This local list shadows the field. kill() adds the seat to the field.
                List<Integer> out = board.getLeaders(defendants);
                if (out.size() == 1) kill(out.get(0));
                break;
            }
            case 210:
            case 710: {
                List<Integer> picked = board.getLeaders(getSeatsInGame());
                // On a tie there is no target (-1), so the morning kills nobody.
                target = picked.size() == 1 ? picked.get(0) : -1;
                break;
            }
            case 220:
            case 711: {
                List<Integer> picked = board.getLeaders(getSeatsInGame());
                saved = picked.size() == 1 ? picked.get(0) : -1;
                break;
            }
            case 400:
            case 800:
                // The target is killed only when there is one and the doctor's save was another
                // seat. Both are reset for the next night.
                if (target >= 0 && target != saved) kill(target);
                target = saved = -1;
                break;
            default:
        }
    }

    /** Every seat still in the game. */
    public final List<Integer> getSeatsInGame() {
        List<Integer> seatsInGame = new ArrayList<>();
        for (SelectionState seat : seats) if (seat.isActive()) seatsInGame.add(seat.getIndex());
        return seatsInGame;
    }

    public void kill(int seat) {
        seats[seat].setActive(false);
        out.add(seat);
        for (Object listener : listeners)
            if (listener instanceof MafiaProgressListener) ((MafiaProgressListener) listener).onProgress(seat);
    }

    /** A seat's pick in this phase, as the server relayed it; it counts only where the seat may pick so. */
    public void pick(int seat, int target) {
        if (!canPick(seat, target)) return;
        int before = seats[seat].getChoice();
        seats[seat].setChoice(target);
        for (Object listener : listeners)
            if (listener instanceof Swapper) ((Swapper) listener).onSwap(seat, target);
        // Fires only when this was the seat's first pick (its choice was below 0), so changing a
        // pick doesn't fire onComplete again.
        if (before < 0 && board.isComplete())
            for (Object listener : listeners)
                if (listener instanceof MafiaProgressListener) ((MafiaProgressListener) listener).onComplete();
    }

    /**
     * The seat acts in this phase: it is still in the game and its role is the phase's (any in a vote).
     * A seat whose role this client doesn't know may: the server relays only the picks of those who act.
     */
    public boolean canAct(int seat) {
        if (seat < 0 || seat >= SEATS || !seats[seat].isActive()) return false;
        int actor = phase.getActor();
        // && binds tighter than ||. Everyone acts in a vote. Otherwise, unless nobody acts, a seat
        // acts when its role is the actor or is unknown.
        return actor == Phase.EVERYONE || actor != Phase.NOBODY && (roles[seat] == actor || roles[seat] < 0);
    }

    /** The seats the seat may pick now; none when it doesn't act. */
    public List<Integer> getCandidates(int seat) {
        List<Integer> candidates = new ArrayList<>();
        if (!canAct(seat)) return candidates;
        // In the final vote (610) only the defendants can be picked.
        List<Integer> choices = phase.getCode() == 610 ? defendants : getSeatsInGame();
        for (int candidate : choices) {
            // nobody votes for himself or asks about himself; the mafia don't shoot their own; the doctor may save himself
            if (candidate == seat && phase.getActor() != Phase.DOCTOR) continue;
            // Skipped only when the picker's role and the candidate's role are both known to be
            // mafia.
            if (phase.getActor() == Phase.MAFIA && roles[seat] == Phase.MAFIA && roles[candidate] == Phase.MAFIA) continue;
            candidates.add(candidate);
        }
        return candidates;
    }

    public boolean canPick(int seat, int target) {
        // Rebuilds the candidate list on each call.
        return getCandidates(seat).contains(target);
    }

    /** The side that won when every role is known: the citizens with no mafia left, the mafia once they are as many as the rest; else -1. */
    public int getWinner() {
        int mafia = 0, others = 0;
        for (SelectionState seat : seats) {
            if (!seat.isActive()) continue;
            if (roles[seat.getIndex()] == Phase.MAFIA) mafia++;
            else others++;
        }
        // Unknown roles (-1) count with the others. No mafia left gives CITIZEN, even on an empty
        // table. With 2 mafia and 2 others the result is MAFIA.
        return mafia == 0 ? Phase.CITIZEN : mafia >= others ? Phase.MAFIA : -1;
    }

    public void addMessage(Device message) {
        incoming.add(message);
    }

    public Phase getPhase() {
        return phase;
    }

    public MafiaBoard getBoard() {
        return board;
    }

    public List<Object> getListeners() {
        return listeners;
    }

    public SelectionState getSeatState(int seat) {
        // Null outside 0 to SEATS - 1. getRole and setRole do no such check.
        return seat >= 0 && seat < SEATS ? seats[seat] : null;
    }

    public int getRole(int seat) {
        return roles[seat];
    }

    public void setRole(int seat, int role) {
        roles[seat] = role;
    }

    public List<Integer> getDefendants() {
        return defendants;
    }

    public List<Integer> getOut() {
        return out;
    }

    public List<Device> getMessages() {
        return messages;
    }
}
