package evnovik.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The pictures rules (BoardAnalyzer) and the picks and turn-backs (ClassMap) applied to the cards.
 */
public class PicturesRulesTest {
    final List<Object> events = new ArrayList<>();

    /** Face-down cards with the pictures given, seat 0 to pick. */
    DeviceSettings deal(int... pictures) {
        // The bytes must match what DeviceSettings.read consumes, field for field. The count and
        // each picture are written as single bytes.
        ByteWriter writer = new ByteWriter();
        writer.writeByte((byte) pictures.length);
        for (int picture : pictures) writer.writeByte((byte) picture).writeBool(false).writeByte((byte) -1).writeBool(false);
        writer.writeInt(0).writeInt(0).writeInt(0).writeByte((byte) 0);
        writer.writeBytes(new byte[2]).writeBytes(new byte[]{-1, -1}).writeBytes(new byte[]{-1, -1});
        DeviceSettings state = new DeviceSettings();
        // Set before any pick, so every event of the test lands in events. JUnit makes a new
        // instance per test, so the indexes count from that test's first pick.
        state.setAdapter(events::add);
        state.read(new DataReader(writer.toByteArray()));
        return state;
    }

    void pick(SettingsModel state, int index) {
        // Type 0 with one index byte is a pick; type 2 with no bytes is a turn-back.
        new ClassMap().create(0, new byte[]{(byte) index}).apply(state);
    }

    void turnBack(SettingsModel state) {
        new ClassMap().create(2, new byte[0]).apply(state);
    }

    @Test
    public void aPairStaysOpenAndScoresAMissTurnsBackAndPassesTheTurn() {
        // The pairs sit at cards 0/2, 1/4 and 3/5.
        DeviceSettings state = deal(0, 1, 0, 2, 1, 2);
        BoardAnalyzer rules = state.getPeer();
        pick(state, 0);
        assertTrue(events.get(0) instanceof SelectEvent);
        assertFalse(rules.isEmpty(0));
        pick(state, 2);
        MatchEvent pair = (MatchEvent) events.get(1);
        // Cards 0 and 2, seat 0, picture 0.
        assertEquals(Arrays.asList(0, 2, 0, 0), Arrays.asList(pair.getFirstIndex(), pair.getSecondIndex(), pair.getPlayer(), pair.getValue()));
        assertEquals(1, rules.countOwned(0));
        // A found pair leaves no open card waiting to be turned back.
        assertEquals(0, rules.countMovable());
        // Finding a pair keeps the turn with seat 0.
        assertEquals(0, state.getPhase());

        // Cards 1 and 3 hold pictures 1 and 2: a miss that leaves two cards open.
        pick(state, 1);
        pick(state, 3);
        assertEquals(2, rules.countMovable());
        turnBack(state);
        // The last event lists the cards turned back.
        assertEquals(Arrays.asList(1, 3), ((IdList) events.get(events.size() - 1)).getIds());
        assertTrue(rules.isEmpty(1) && rules.isEmpty(3));
        assertFalse(rules.isEmpty(0));
        // A miss passes the turn to seat 1.
        assertEquals(1, state.getPhase());
        assertEquals(0, rules.countOwned(1));

        // seat 1 finds the other two pairs
        for (int index : new int[]{1, 4, 3, 5}) pick(state, index);
        // 1/4 and 3/5 are the two remaining pairs.
        assertEquals(2, rules.countOwned(1));
        assertEquals(1, rules.countOwned(0));
    }

    @Test
    public void aSeenPictureThatDoesNotMatchIsRefusedOnceTheRulesSaySo() {
        // The pairs are at i and i+5 for i = 0..4, plus 10/11.
        DeviceSettings state = deal(0, 1, 2, 3, 4, 0, 1, 2, 3, 4, 5, 5);
        BoardAnalyzer rules = state.getPeer();
        // seat 0 misses with 0 and 1, seat 1 with 2 and 5
        pick(state, 0);
        pick(state, 1);
        turnBack(state);
        pick(state, 2);
        pick(state, 5);
        turnBack(state);
        pick(state, 0);
        // a card not seen yet, and the pair, may be turned; the last pair again may not
        assertFalse(rules.isValidMove(4));
        // As asserted here, isValidMove gives false for the picks that are allowed and true for
        // the refused one: card 1, which with open card 0 repeats seat 0's miss.
        assertFalse(rules.isValidMove(5));
        assertTrue(rules.isValidMove(1));
        // another seen picture is allowed while the seat has made no more than four moves
        assertFalse(rules.isValidMove(2));
        // With setLevel(0, 5) the same pick of card 2 becomes refused.
        state.setLevel(0, 5);
        assertTrue(rules.isValidMove(2));
        // and again once half the cards have been seen, but the last pair stays refused
        for (int index : new int[]{6, 7}) state.getCell(index).setMarked(true);
        // Cards 0, 1, 2, 5, 6 and 7 are now seen, 6 of 12, so card 2 is allowed again while card 1
        // is still refused.
        assertFalse(rules.isValidMove(2));
        assertTrue(rules.isValidMove(1));
    }
}
