// Stand-in game server: the games played in the rooms. It computes no game rules. When the host
// starts a room's game it sends every user of the room the players ("7.10" {player<i>: {un, name,
// photo, level, time, abort, dc}, data: the game's opening state}); it relays each move of a seated
// player ("7.1" {s, t, d}) to the room as an action ("7.11" {t, d}) and hands the turn to the next
// seat ("7.12" {s, time}: its turn timer in seconds, 0 stops one), or as the game's OpeningState says
// (the actions, the next seat, the length of a turn); a seat's abort flag ("7.2" {s, f}) goes to the room
// ("7.15" {s, f}). A match ends with a result ("7.20" {r: reason, l: [name, result, points] per player})
// and the room back to waiting ("started" removed): a seat whose turn time runs out loses, a player who
// leaves loses (unless the game goes on without him), every player flagging aborts it, or the game's
// OpeningState ends it. A game whose seats see different things (the card games) gives each seat its own
// opening and actions; while every seat may move (a pass) no turn time runs.
package server;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.IntFunction;

import evnovik.app.Params;
import evnovik.app.ResponseMap;
import evnovik.app.ValueList;

public class Matches {
    /** GameEndReason codes. */
    public static final int COMPLETE = 0, ABORT_BY_PLAYERS = 1;
    /** GameResult codes. */
    public static final int LOOSER = 0, WINNER = 1, LEAVER = 2, DRAW = 3;
    /** The turn a game's move answers while every seat may move: no turn time runs. */
    public static final int EVERY_SEAT = -2;

    public static class Match {
        public final Rooms.Room room;
        public final Session[] seats;
        public final boolean[] flags;
        public OpeningState opening;
        /** What the game's server part keeps of the match. */
        public Object game;
        public int turn;
        public ScheduledFuture<?> timeout;

        Match(Rooms.Room room) {
            this.room = room;
            this.seats = new Session[room.seats];
            this.flags = new boolean[room.seats];
            room.players.forEach((user, playerId) -> seats[playerId - 1] = user);
        }

        int seatOf(Session user) {
            for (int i = 0; i < seats.length; i++) if (seats[i] == user) return i;
            return -1;
        }
    }

    public final Rooms rooms;
    /** The opening state of each game, by its label. */
    public final Map<String, OpeningState> openings = new ConcurrentHashMap<>();
    public final Map<Integer, Match> matches = new ConcurrentHashMap<>();
    public final ScheduledExecutorService timers = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "server-turn-timers");
        thread.setDaemon(true);
        return thread;
    });
    /** The seconds of a turn. */
    public int turnSeconds = 30;

    public Matches(Rooms rooms) {
        this.rooms = rooms;
        openings.put("checkers", new CheckersOpening());
        openings.put("chess", new ChessOpening());
        openings.put("mastermind", new MastermindOpening());
        openings.put("othello", new OthelloOpening());
        openings.put("dooz", new DoozOpening());
        openings.put("domino", new DominoOpening());
        openings.put("hearts", new HeartsOpening());
        openings.put("hokm", new HokmOpening());
        openings.put("hokm2", new Hokm2Opening());
        openings.put("mafia", new MafiaOpening(this));
        openings.put("rummy", new RummyOpening());
        openings.put("uno", new UnoOpening());
        openings.put("mench", new MenchOpening());
        openings.put("pasur", new PasurOpening());
        openings.put("pictures", new PicturesOpening());
        openings.put("simorq", new SimorqOpening());
        openings.put("simorq2", new Simorq2Opening());
        openings.put("tiles", new TilesOpening());
    }

    /** The room's game started: every user of the room gets the players and the opening state. */
    public void start(Rooms.Room room) {
        OpeningState opening = openings.get(room.group);
        if (opening == null) return;
        Match match = new Match(room);
        synchronized (match) {
            matches.put(room.id, match);
            match.opening = opening;
            match.turn = opening.firstSeat();
            if (match.turn >= 0 && match.seats[match.turn] == null) match.turn = next(match, match.turn);
            Params p = new Params();
            byte[] data = opening.opening(match);
            for (int i = 0; i < match.seats.length; i++) {
                Session user = match.seats[i];
                if (user == null) continue;
                Params player = new Params();
                player.putString("un", user.userName);
                player.putString("name", user.account != null ? user.account.nickname : user.userName);
                player.putString("photo", user.account != null ? user.account.photo : null);
                player.putInt("level", 0);
                player.putInt("time", i == match.turn ? seconds(match, i) : 0);
                player.putBoolean("abort", false);
                player.putBoolean("dc", false);
                p.putChild("player" + i, player);
            }
            for (Session user : room.users) {
                p.putBytes("data", opening.opening(match, match.seatOf(user), data));
                user.sendExtension("7.10", p, room.id);
            }
            schedule(match);
            opening.started(this, match);
        }
    }

    /** "7.1": a seated player's move goes to the room; the turn passes to the next seat. */
    public void move(Session session, ResponseMap params, int roomId) {
        Match match = matches.get(roomId);
        if (match == null) return;
        synchronized (match) {
            int seat = match.seatOf(session);
            if (seat < 0 || matches.get(roomId) != match) return;
            int turn = match.opening.move(this, match, seat, params.getInt("t"), params.getBytes("d"));
            if (turn != -1) turn(match, match.turn, turn);
        }
    }

    /**
     * The turn passes from one seat to another (or the same again, or to every seat): the one's timer stops,
     * the other's starts.
     */
    public void turn(Match match, int from, int seat) {
        if (from >= 0) timer(match, from, 0);
        match.turn = Math.max(seat, -1);
        if (match.turn >= 0) timer(match, match.turn, seconds(match, match.turn));
        schedule(match);
    }

    /** An action of the match goes to the room ("7.11"). */
    public void action(Match match, int type, byte[] data) {
        Params action = new Params();
        action.putInt("t", type);
        action.putBytes("d", data);
        send(match.room, "7.11", action);
    }

    /** An action whose bytes differ by seat: each user gets what his seat may see (-1 a spectator). */
    public void action(Match match, int type, IntFunction<byte[]> bytesForSeat) {
        Params action = new Params();
        action.putInt("t", type);
        for (Session user : match.room.users) {
            action.putBytes("d", bytesForSeat.apply(match.seatOf(user)));
            user.sendExtension("7.11", action, match.room.id);
        }
    }

    /** "7.2": a seated player's abort flag goes to the room; with every player's flag up the match is aborted. */
    public void flag(Session session, ResponseMap params, int roomId) {
        Match match = matches.get(roomId);
        if (match == null) return;
        synchronized (match) {
            int seat = match.seatOf(session);
            if (seat < 0 || matches.get(roomId) != match) return;
            match.flags[seat] = params.getBoolean("f");
            Params p = new Params();
            p.putInt("s", seat);
            p.putBoolean("f", match.flags[seat]);
            send(match.room, "7.15", p);
            for (int i = 0; i < match.seats.length; i++) if (match.seats[i] != null && !match.flags[i]) return;
            end(match, ABORT_BY_PLAYERS, -1, DRAW);
        }
    }

    /**
     * A player left the room or gave up his seat while the match ran: he loses it, unless the game
     * goes on without him.
     */
    public void left(Rooms.Room room, Session session) {
        Match match = matches.get(room.id);
        if (match == null) return;
        synchronized (match) {
            int seat = match.seatOf(session);
            if (seat < 0 || matches.get(room.id) != match) return;
            int turn = match.opening.left(this, match, seat);
            if (turn < 0) {
                end(match, COMPLETE, seat, LEAVER);
                return;
            }
            match.seats[seat] = null;
            if (turn != match.turn) turn(match, match.turn, turn);
        }
    }

    public int next(Match match, int seat) {
        for (int i = 1; i <= match.seats.length; i++) {
            int next = (seat + i) % match.seats.length;
            if (match.seats[next] != null) return next;
        }
        return seat;
    }

    void timer(Match match, int seat, int seconds) {
        Params p = new Params();
        p.putInt("s", seat);
        p.putInt("time", seconds);
        send(match.room, "7.12", p);
    }

    /** The seconds of the seat's turn, rounded up. */
    int seconds(Match match, int seat) {
        return (int) ((match.opening.turnMillis(this, match, seat) + 999) / 1000);
    }

    /** The seat whose turn it is loses when its time runs out. */
    void schedule(Match match) {
        if (match.timeout != null) match.timeout.cancel(false);
        int turn = match.turn;
        if (turn < 0) return;
        match.timeout = timers.schedule(() -> {
            synchronized (match) {
                if (matches.get(match.room.id) != match || match.turn != turn) return;
                match.opening.timedOut(this, match, turn);
                end(match, COMPLETE, turn, LOOSER);
            }
        }, match.opening.turnMillis(this, match, turn), TimeUnit.MILLISECONDS);
    }

    /** Sends the result (the loser's, or every player's when loser is -1) and sets the room back to waiting. */
    public void end(Match match, int reason, int loser, int loserResult) {
        int[] results = new int[match.seats.length];
        for (int i = 0; i < results.length; i++) results[i] = loser < 0 || i == loser ? loserResult : WINNER;
        end(match, reason, results);
    }

    /** Sends each seat's result and sets the room back to waiting. */
    public void end(Match match, int reason, int[] results) {
        end(match, reason, results, java.util.stream.IntStream.range(0, match.seats.length).toArray());
    }

    /** Sends each seat's result, the players' rows in the order of the seats given (their places), and sets the room back to waiting. */
    public void end(Match match, int reason, int[] results, int[] order) {
        matches.remove(match.room.id);
        if (match.timeout != null) match.timeout.cancel(false);
        ValueList rows = new ValueList();
        for (int i : order) {
            Session user = match.seats[i];
            if (user == null) continue;
            int result = results[i];
            int points = result == WINNER ? 1 : 0;
            if (user.account != null && points > 0) user.account.points.merge(match.room.group, points, Integer::sum);
            rows.add(new ValueList().add(user.account != null ? user.account.nickname : user.userName).add(result).add(points));
        }
        Params p = new Params();
        p.putInt("r", reason);
        p.putOption("l", rows);
        send(match.room, "7.20", p);
        if (match.room.isStarted()) rooms.setVariables(match.room, java.util.Collections.singletonMap("started", null));
    }

    /** An action of the match for one seat alone ("7.11" to its user). */
    public void action(Match match, int seat, int type, byte[] data) {
        Params action = new Params();
        action.putInt("t", type);
        action.putBytes("d", data);
        if (match.seats[seat] != null) match.seats[seat].sendExtension("7.11", action, match.room.id);
    }

    void send(Rooms.Room room, String cmd, Params params) {
        for (Session user : room.users) user.sendExtension(cmd, params, room.id);
    }
}
