package evnovik.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;

/** What a mafia client decides itself from the server's actions: who may pick whom in a phase, and the counted picks. */
public class MafiaRulesTest {
    final List<String> heard = new ArrayList<>();

    /** A full table as one client sees it: every seat taken, the roles it was told. */
    GameContext table(int... known) {
        GameContext context = new GameContext();
        context.getListeners().add(new MafiaProgressListener() {
            public void onProgress(int seat) { heard.add("out " + seat); }
            public void onComplete() { heard.add("complete"); }
        });
        // Every seat is written with two true flags and -1. table() then tells the known roles
        // through action 2.
        ByteWriter snapshot = new ByteWriter().writeShort((short) 1).writeShort((short) 5).writeByte((byte) -1);
        for (int seat = 0; seat < GameContext.SEATS; seat++) snapshot.writeBool(true).writeBool(true).writeByte((byte) -1);
        context.read(new DataReader(snapshot.toByteArray()));
        // Known roles come in pairs: seat, then role.
        for (int i = 0; i < known.length; i += 2) act(context, 2, known[i], known[i + 1]);
        return context;
    }

    /** An action as the controller takes it: the registry's packet reads the bytes and applies them. */
    static void act(GameContext context, int type, int... bytes) {
        ByteWriter out = new ByteWriter();
        // A phase action carries the code as a short, then 30 and -1.
        if (type == 1) out.writeShort((short) bytes[0]).writeShort((short) 30).writeByte((byte) -1);
        else for (int b : bytes) out.writeByte((byte) b);
        MafiaPacket packet = new DefaultMessageRegistry().create(type);
        // Some packets read their values through the factory, for example the typed value in a
        // pick.
        if (packet instanceof FactoryAwareMessage) ((FactoryAwareMessage) packet).readWith(new DataReader(out.toByteArray()), new TypedValueFactory());
        else packet.read(new DataReader(out.toByteArray()));
        packet.apply(context);
    }

    static void phase(GameContext context, int code) {
        act(context, 1, code);
    }

    /** A seat's pick as the server relays it (action 3: the seat, a ByteValue). */
    static void pick(GameContext context, int seat, int target) {
        // The pick's value is tagged with ByteValue's type so the factory reads it as a byte.
        act(context, 3, seat, new ByteValue().getType(), target);
    }

    static List<Integer> seats(int... seats) {
        List<Integer> list = new ArrayList<>();
        for (int seat : seats) list.add(seat);
        return list;
    }

    @Test
    public void eachPhaseLetsItsRoleOrEveryoneInTheGamePickAndNobodyElse() {
        // the mafia's client: himself and his fellow known; the mafia don't pick their own
        GameContext mafia = table(0, Phase.MAFIA, 1, Phase.MAFIA);
        phase(mafia, 200);
        assertTrue(mafia.getCandidates(0).isEmpty());
        phase(mafia, 210);
        assertEquals(seats(2, 3, 4, 5, 6, 7, 8, 9), mafia.getCandidates(0));
        // the doctor may save himself, the detective asks about others; a citizen picks nothing at night
        GameContext doctor = table(2, Phase.DOCTOR);
        phase(doctor, 220);
        assertTrue(doctor.getCandidates(2).contains(2));
        GameContext detective = table(3, Phase.DETECTIVE);
        phase(detective, 300);
        assertEquals(9, detective.getCandidates(3).size());
        assertFalse(detective.getCandidates(3).contains(3));
        phase(detective, 220);
        assertFalse(detective.canAct(3));
        assertTrue(detective.getCandidates(3).isEmpty());
        // the day: nobody picks while they talk; in the vote everyone still in the game, not for himself
        phase(doctor, 420);
        assertFalse(doctor.canAct(2));
        phase(doctor, 510);
        doctor.kill(9);
        assertTrue(doctor.canAct(2));
        assertFalse(doctor.canAct(9));
        assertEquals(seats(0, 1, 3, 4, 5, 6, 7, 8), doctor.getCandidates(2));
    }

    @Test
    public void theVoteNamesTheMostVotedAndTheFinalVoteOutsOneOrNobodyOnATie() {
        GameContext day = table(0, Phase.CITIZEN);
        phase(day, 510);
        pick(day, 1, 4);
        pick(day, 2, 4);
        pick(day, 3, 5);
        pick(day, 3, 3); // nobody votes for himself: his vote stays where it was
        pick(day, 6, 5);
        assertEquals(2, day.getBoard().getVotes(4));
        assertEquals(2, day.getBoard().getVotes(5));
        // a vote moved leaves its seat
        pick(day, 2, 5);
        assertEquals(1, day.getBoard().getVotes(4));
        assertEquals(3, day.getBoard().getVotes(5));
        // Seat 6 moves back, leaving 4 and 5 tied at two votes, and both become defendants.
        pick(day, 6, 4);
        phase(day, 520);
        assertEquals(seats(4, 5), day.getDefendants());
        phase(day, 610);
        // A defendant may vote only for another defendant.
        assertEquals(seats(5), day.getCandidates(4));
        assertTrue(day.getCandidates(7).containsAll(seats(4, 5)));
        // A vote for a seat that is not on trial is not counted.
        pick(day, 7, 8); // not a defendant
        assertEquals(0, day.getBoard().getVotes(8));
        pick(day, 7, 4);
        pick(day, 8, 5);
        phase(day, 621);
        // A 1 to 1 final vote outs nobody and reports no progress.
        assertTrue(heard.isEmpty());
        assertEquals(10, day.getSeatsInGame().size());

        phase(day, 500);
        phase(day, 510);
        for (int voter : new int[]{0, 1, 2, 3}) pick(day, voter, 9);
        phase(day, 520);
        assertEquals(seats(9), day.getDefendants());
        phase(day, 610);
        // Three votes against the only defendant put seat 9 out.
        for (int voter : new int[]{0, 1, 2}) pick(day, voter, 9);
        phase(day, 621);
        assertEquals(Collections.singletonList("out 9"), heard);
        assertFalse(day.getSeatState(9).isActive());
    }

    @Test
    public void theNightsTargetLeavesAtDaybreakUnlessSavedAndTheSideLeftStandingWins() {
        GameContext night = table(0, Phase.MAFIA, 1, Phase.MAFIA, 2, Phase.DOCTOR, 3, Phase.DETECTIVE);
        for (int seat = 4; seat < GameContext.SEATS; seat++) act(night, 2, seat, Phase.CITIZEN);
        phase(night, 210);
        pick(night, 0, 5);
        assertFalse(heard.contains("complete"));
        pick(night, 1, 5);
        // The mafia's choice completes only when both mafia have picked the same seat.
        assertEquals(Collections.singletonList("complete"), heard);
        phase(night, 220);
        // The doctor saves the target, so seat 5 is still in at daybreak.
        pick(night, 2, 5);
        phase(night, 300);
        phase(night, 400);
        phase(night, 410);
        assertTrue(night.getSeatState(5).isActive());

        // the mafia split: no target; then a target the doctor doesn't save is out in the morning
        phase(night, 710);
        // Split picks give no target, so nobody is out in the morning.
        pick(night, 0, 6);
        pick(night, 1, 7);
        phase(night, 711);
        phase(night, 800);
        phase(night, 810);
        assertEquals(10, night.getSeatsInGame().size());
        assertEquals(-1, night.getWinner());
        phase(night, 710);
        pick(night, 0, 6);
        pick(night, 1, 6);
        phase(night, 711);
        // The doctor saves himself, not seat 6.
        pick(night, 2, 2);
        phase(night, 800);
        phase(night, 810);
        assertFalse(night.getSeatState(6).isActive());

        for (int seat : new int[]{3, 4, 5, 7, 8}) night.kill(seat);
        // Seats 0, 1, 2 and 9 are left: two mafia against two others is enough for the mafia.
        assertEquals(Phase.MAFIA, night.getWinner());
        night.kill(0);
        night.kill(1);
        assertEquals(Phase.CITIZEN, night.getWinner());
    }
}
