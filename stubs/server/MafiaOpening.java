// Stand-in game server: mafia (ten players and the referee's seat, the last). The server deals the
// roles and walks the phases in the order of their codes (evnovik.app.Phase), a phase's length each
// (a vote or a night's pick ends once every seat that acts has picked); it follows the game through
// the app's own state (GameContext) to know who may pick, whom the night and the vote put out and
// who won. It sends each player his role (action 2), the mafia their fellows and the referee every
// role; a phase to the room (action 1: code, seconds, turn seat); a seat's pick (a ByteValue move)
// to the room when the game takes it (action 3: seat, the value's type and body); the detective the
// answer to his question (action 4: message 2, the seat and whether it is mafia); every role before
// the roles are shown (900), and the result at the end (1000): the side that won wins, the other
// loses, a game that nobody won is drawn.
package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import evnovik.app.BoolValueMessage;
import evnovik.app.ByteValue;
import evnovik.app.DataReader;
import evnovik.app.ByteWriter;
import evnovik.app.DefaultMessageRegistry;
import evnovik.app.GameContext;
import evnovik.app.Phase;
import evnovik.app.PickPacket;
import evnovik.app.MafiaProgressListener;

public class MafiaOpening implements OpeningState {
    /** The referee's seat, after the ten players'. */
    public static final int REFEREE = GameContext.SEATS;
    /** The roles of a full table before they are shuffled: three mafia, a doctor, a detective, five citizens. */
    public static final int[] ROLES = {Phase.MAFIA, Phase.MAFIA, Phase.MAFIA, Phase.DOCTOR, Phase.DETECTIVE,
            Phase.CITIZEN, Phase.CITIZEN, Phase.CITIZEN, Phase.CITIZEN, Phase.CITIZEN};

    public final Matches matches;
    /** The roles by seat a test sets for the next matches, before shuffled ones. */
    public final Queue<int[]> deals = new ConcurrentLinkedQueue<>();
    /** The length of a phase that tells something, of a talk and of one where seats pick. */
    public long phaseMillis = 5000, talkMillis = 60000, pickMillis = 30000;

    /** What the server keeps of a match: the game as the app's state has it with every role, and where the walk is. */
    public static class Game implements MafiaProgressListener {
        public final GameContext context = new GameContext();
        public int out = -1;
        public ScheduledFuture<?> next;

        @Override
        public void onProgress(int seat) {
            out = seat;
        }

        @Override
        public void onComplete() {
        }
    }

    public MafiaOpening(Matches matches) {
        this.matches = matches;
    }

    @Override
    public byte[] opening(int seats) {
        return snapshot(new boolean[GameContext.SEATS], new int[GameContext.SEATS], false);
    }

    /** The first phase and the seats, with their roles for the server's own state only. */
    byte[] snapshot(boolean[] taken, int[] roles, boolean withRoles) {
        ByteWriter out = new ByteWriter().writeShort((short) 1).writeShort((short) seconds(1)).writeByte((byte) -1);
        for (int seat = 0; seat < GameContext.SEATS; seat++)
            out.writeBool(taken[seat]).writeBool(taken[seat]).writeByte((byte) (withRoles && taken[seat] ? roles[seat] : -1));
        return out.toByteArray();
    }

    @Override
    public byte[] opening(Matches.Match match) {
        boolean[] taken = new boolean[GameContext.SEATS];
        for (int seat = 0; seat < GameContext.SEATS; seat++) taken[seat] = match.seats[seat] != null;
        int[] roles = deals.poll();
        if (roles == null) {
            List<Integer> deck = new ArrayList<>();
            for (int role : ROLES) deck.add(role);
            Collections.shuffle(deck);
            roles = new int[GameContext.SEATS];
            for (int seat = 0, next = 0; seat < roles.length; seat++) roles[seat] = taken[seat] ? deck.get(next++) : -1;
        }
        Game game = new Game();
        game.context.getListeners().add(game);
        game.context.read(new DataReader(snapshot(taken, roles, true)));
        match.game = game;
        game.next = matches.timers.schedule(() -> deal(match), 0, TimeUnit.MILLISECONDS);
        return snapshot(taken, roles, false);
    }

    /** Each player learns his role, the mafia their fellows, the referee every role; then the walk goes on. */
    void deal(Matches.Match match) {
        synchronized (match) {
            if (matches.matches.get(match.room.id) != match) return;
            GameContext context = ((Game) match.game).context;
            for (int seat = 0; seat < GameContext.SEATS; seat++) {
                int role = context.getRole(seat);
                if (role < 0) continue;
                for (int other = 0; other < GameContext.SEATS; other++)
                    if (other == seat || role == Phase.MAFIA && context.getRole(other) == Phase.MAFIA)
                        matches.action(match, other, 2, role(seat, role));
                if (match.seats.length > REFEREE) matches.action(match, REFEREE, 2, role(seat, role));
            }
            schedule(match, 1);
        }
    }

    static byte[] role(int seat, int role) {
        return new ByteWriter().writeByte((byte) seat).writeByte((byte) role).toByteArray();
    }

    /** The phase ends after its length. */
    void schedule(Matches.Match match, int code) {
        Game game = (Game) match.game;
        game.next = matches.timers.schedule(() -> {
            synchronized (match) {
                if (matches.matches.get(match.room.id) == match && game.context.getPhase().getCode() == code) advance(match);
            }
        }, millis(code), TimeUnit.MILLISECONDS);
    }

    long millis(int code) {
        if (new Phase(code, 0, -1).getActor() != Phase.NOBODY) return pickMillis;
        return code == 420 || code == 600 || code == 630 ? talkMillis : phaseMillis;
    }

    int seconds(int code) {
        return (int) ((millis(code) + 999) / 1000);
    }

    /** The phase ended: the detective hears his answer; the walk goes to the next code, or ends. */
    void advance(Matches.Match match) {
        Game game = (Game) match.game;
        GameContext context = game.context;
        int code = context.getPhase().getCode();
        if (game.next != null) game.next.cancel(false);
        if (code == 300 || code == 720) {
            for (int seat = 0; seat < GameContext.SEATS; seat++) {
                int asked = context.getBoard().getPick(seat);
                if (context.getRole(seat) != Phase.DETECTIVE || asked < 0) continue;
                ByteValue about = new ByteValue(asked);
                BoolValueMessage mafia = new BoolValueMessage(context.getRole(asked) == Phase.MAFIA);
                ByteWriter message = new ByteWriter().writeByte((byte) 2).writeByte((byte) 2);
                message.writeByte((byte) about.getType());
                about.write(message);
                message.writeByte((byte) mafia.getType());
                mafia.write(message);
                matches.action(match, seat, 4, message.toByteArray());
            }
        }
        if (code == 1000) {
            end(match);
            return;
        }
        int next;
        if ((code == 410 || code == 621 || code == 810) && context.getWinner() >= 0) next = 900;
        else if (code == 810) next = 500;
        else {
            int index = 0;
            while (Phase.CODES[index] != code) index++;
            next = Phase.CODES[index + 1];
        }
        if (next == 900)
            for (int seat = 0; seat < GameContext.SEATS; seat++)
                if (context.getRole(seat) >= 0) matches.action(match, 2, role(seat, context.getRole(seat)));
        int turn = next == 630 ? game.out : -1;
        byte[] phase = new ByteWriter().writeShort((short) next).writeShort((short) seconds(next)).writeByte((byte) turn).toByteArray();
        matches.action(match, 1, phase);
        context.setPhase(new Phase(next, seconds(next), turn));
        schedule(match, next);
    }

    /** The side that won wins and the other loses; nobody won, all draw; the referee draws. */
    void end(Matches.Match match) {
        GameContext context = ((Game) match.game).context;
        int winner = context.getWinner();
        int[] results = new int[match.seats.length];
        for (int seat = 0; seat < results.length; seat++) {
            int side = seat < GameContext.SEATS && context.getRole(seat) == Phase.MAFIA ? Phase.MAFIA : Phase.CITIZEN;
            results[seat] = winner < 0 || seat >= GameContext.SEATS ? Matches.DRAW : side == winner ? Matches.WINNER : Matches.LOOSER;
        }
        matches.end(match, Matches.COMPLETE, results);
    }

    /** Mafia has no turns: every seat may pick, the phases run on their own lengths. */
    @Override
    public int firstSeat() {
        return Matches.EVERY_SEAT;
    }

    /** A pick the game takes goes to the room; once every seat that acts has picked the phase ends. */
    @Override
    public int move(Matches matches, Matches.Match match, int seat, int type, byte[] data) {
        Game game = (Game) match.game;
        byte[] pick = new ByteWriter().writeByte((byte) seat).writeByte((byte) type).toByteArray();
        byte[] relayed = new byte[pick.length + data.length];
        System.arraycopy(pick, 0, relayed, 0, pick.length);
        System.arraycopy(data, 0, relayed, pick.length, data.length);
        PickPacket packet = (PickPacket) new DefaultMessageRegistry().create(3);
        packet.read(new DataReader(relayed));
        if (!(packet.value instanceof ByteValue) || !game.context.canPick(seat, ((ByteValue) packet.value).getValue())) return -1;
        matches.action(match, 3, relayed);
        game.context.getBoard().apply(packet);
        if (game.context.getBoard().isComplete()) advance(match);
        return -1;
    }
}
