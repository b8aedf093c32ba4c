package evnovik.app;

import static evnovik.app.CardTable.card;
import static evnovik.app.CardTable.cards;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;
import org.junit.Test;

/** Hokm trump choice, follow suit, trick winner with trump and set scoring, as GameRules applies the actions. */
public class HokmRulesTest {
    final CardTable table = new CardTable(new DefaultCommandSpec(), 0);
    final List<Object> events = table.events;
    /**
     * The wrapper sends each state change to the table's own event list, so table.last(...) sees
     * what the rules emitted.
     */
    final RecordingWrapper state = new RecordingWrapper(new HokmBoard(), events::add);

    /**
     * The action is built from its type number and raw bytes, the same path a received action
     * takes.
     */
    void apply(int type, ByteWriter bytes) {
        new GameRules().create(type, bytes.toByteArray()).apply(state);
    }

    void newSet(String first, int hakem) {
        // The layout is a true flag, the first cards, then a flag saying whether a hakem seat byte
        // follows. A hakem below 0 writes false and no byte, leaving the rules to pick the hakem.
        ByteWriter set = new ByteWriter().writeBool(true).writeBytes(cards(first).toBytes()).writeBool(hakem >= 0);
        if (hakem >= 0) set.writeByte((byte) hakem);
        apply(2, set);
    }

    void chooseAndDeal(int hokm, String... hands) {
        // Action 1 is applied twice: first with only the hokm byte (the choice), then with the
        // hokm and every seat's hand in seat order (the deal).
        apply(1, new ByteWriter().writeByte((byte) hokm));
        ByteWriter deal = new ByteWriter().writeByte((byte) hokm);
        for (String hand : hands) deal.writeBytes(cards(hand).toBytes());
        apply(1, deal);
    }

    void play(String... names) {
        for (String name : names) apply(0, new ByteWriter().writeByte(card(name).getRaw()));
    }

    @Test
    public void theHakemGetsFiveCardsAndChoosesTheHokmThenLeads() {
        newSet("H2 H9 S3 CA D5", 2);
        assertEquals(2, state.getHakem());
        assertEquals(5, state.getHokm());
        assertTrue(state.isWaiting());
        assertEquals(5, state.getHand(2).size());
        assertTrue(state.getHand(0).isEmpty());
        assertEquals(2, table.last(HakemEvent.class).getSeat());

        chooseAndDeal(1, "C2 C3", "D2 D3", "H2 H9 S3 CA D5", "S4 H4");
        assertEquals(1, state.getHokm());
        assertEquals(1, table.last(HokmEvent.class).getHokm());
        assertFalse(state.isWaiting());
        assertEquals(2, state.getTrick().nextIndex());
        assertEquals(cards("S4 H4"), table.last(HandEvent.class).getCards());
    }

    @Test
    public void theHighestTrumpWinsTheTrickElseTheHighestOfTheLeadSuit() {
        newSet("H2", 0);
        chooseAndDeal(1, "HK DA", "H3 S2", "HA C5", "D4 H5");
        assertTrue(HeartsRules.canPlayCard(state.getHand(1), state.getTrick(), card("S2")));
        play("HK");
        assertFalse(HeartsRules.canPlayCard(state.getHand(1), state.getTrick(), card("S2")));
        assertTrue(HeartsRules.canPlayCard(state.getHand(1), state.getTrick(), card("H3")));
        // S2 is trump under hokm 1, so seat 1 takes the trick over HA and team 1 scores. The
        // winner leads next, so nextIndex is 1.
        play("S2", "HA", "H5");
        assertEquals(1, state.getSetPoint(1));
        assertEquals(0, state.getSetPoint(0));
        assertTrue(state.isWaiting());
        assertEquals(1, state.getTrick().nextIndex());

        // Action 3 clears the finished trick and emits a TargetHolder.
        apply(3, new ByteWriter());
        assertEquals(0, state.getTrick().size());
        assertTrue(events.get(events.size() - 1) instanceof TargetHolder);
        play("H3", "C5", "DA", "D4");
        assertEquals(2, state.getSetPoint(1));
        assertEquals(1, state.getTrick().getLeaderSeat());

        Trick nars = new Trick();
        for (String name : new String[]{"D5", "DK", "D2", "S3"}) nars.add(card(name));
        assertEquals(1, HeartsRules.findBestCardIndex(nars, 3));
        assertEquals(2, HeartsRules.findBestCardIndex(nars, 8));
        // Hokm 1 makes S3 win over the higher diamonds of the lead suit.
        assertEquals(3, HeartsRules.findBestCardIndex(nars, 1));
    }

    @Test
    public void sevenTricksWinTheSetAndTheHakemPassesWhenHisTeamLoses() {
        newSet("H2", 0);
        // Team 1 reaches seven tricks. When the next set starts, it wins the set, and the hakem
        // passes from seat 0 because his team lost.
        for (int i = 0; i < 7; i++) state.incrementExtra(1);
        state.incrementExtra(0);
        newSet("D2 D3", -1);
        assertEquals(1, state.getTotalPoint(1));
        assertEquals(0, state.getTotalPoint(0));
        assertEquals(0, state.getSetPoint(1));
        assertEquals(1, state.getHakem());
        assertEquals(1, state.getTrick().getLeaderSeat());
        assertEquals(cards("D2 D3"), state.getHand(1));
        assertEquals(1, table.last(TotalPointEvent.class).getTeam());

        // Team 1 wins again while the hakem (seat 1) is on it, so he keeps the seat.
        for (int i = 0; i < 7; i++) state.incrementExtra(1);
        newSet("D2", -1);
        assertEquals(2, state.getTotalPoint(1));
        assertEquals(1, state.getHakem());
    }
}
