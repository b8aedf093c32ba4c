package evnovik.app;

import static evnovik.app.CardTable.card;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import ir.evnovik.ui.android.game.rummy.widget.DiscardedCardsView;
import ir.evnovik.ui.android.game.rummy.widget.RummyHandView;

import java.util.Random;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import server.GameServer;
import server.HeartsOpening;

/** A set of gin rummy from the room: Ali on screen (seat 0) and Reza's game session (seat 1). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RummyGameTest {
    static GameServer server;
    TwoPlayerGame two;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TwoPlayerGame.server();
        // The deck unshuffled: Ali gets the hearts two to queen, Reza the heart king and ace and the spades two to nine.
        HeartsOpening.random = new Random() {
            // Always the last index, so every test here gets the same deal. The field is static
            // and is put back in stopServer.
            @Override
            public int nextInt(int bound) {
                return bound - 1;
            }
        };
    }

    @AfterClass
    public static void stopServer() throws Exception {
        HeartsOpening.random = new Random();
        server.stop();
    }

    @After
    public void closeClients() throws Exception {
        if (two != null) two.close();
        ServerRule.disconnect();
    }

    static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void twoClientsDrawDiscardKnockAndSettle() throws Exception {
        two = TwoPlayerGame.start("Gin Rummy", "rummy");
        View page = two.page;
        RummyController ali = (RummyController) two.board();
        RummyController reza = (RummyController) two.rezaGame.getBoard();
        RummyHandView hand = page.findViewById(R.id.my_hand);
        DiscardedCardsView pile = page.findViewById(R.id.discarded_cards);
        // Ali starts with eleven cards, Reza with ten.
        ServerRule.until(() -> hand.getChildCount() == 11 && reza.getState().getHand(1).size() == 10);
        // 52 - 11 - 10 = 31 cards left in the deck.
        assertEquals("31", text(page, R.id.deck_count));
        assertEquals(View.VISIBLE, page.findViewById(R.id.undercut_indicator).getVisibility());

        // Ali discards the queen on screen: it tops Reza's pile, whose turn it is to draw
        hand.findCardView(card("HQ")).performClick();
        // This waits for Reza's state and Ali's pile both, so Reza's next action sees the queen on
        // the pile.
        ServerRule.until(() -> reza.isDrawPhase() && card("HQ").equals(pile.getCard()));
        assertEquals(card("HQ"), reza.getState().getDiscardPile().peek());
        assertFalse(ali.isMyTurn());

        // Reza takes it from the pile, may not throw it back, and discards the ace
        reza.takeDiscarded();
        // Ali's pile is empty once Reza's take has reached him.
        ServerRule.until(() -> reza.getState().getHand(1).size() == 11 && ali.getState().getDiscardPile().isEmpty());
        assertFalse(reza.canDiscard(card("HQ")));
        reza.discard(card("HA"));
        ServerRule.until(() -> ali.isDrawPhase() && card("HA").equals(pile.getCard()));
        assertEquals(View.VISIBLE, page.findViewById(R.id.gin_indicator).getVisibility());

        // Ali draws the ten of spades from the deck on screen, knocks, and goes gin discarding it
        page.findViewById(R.id.deck).performClick();
        ServerRule.until(() -> hand.getChildCount() == 11 && page.findViewById(R.id.knock_button).getVisibility() == View.VISIBLE);
        // The deck draw leaves 31 - 1 = 30.
        assertEquals("30", text(page, R.id.deck_count));
        page.findViewById(R.id.knock_button).performClick();

        // Both hands are shown; Reza lays his queen and king off on Ali's run
        ServerRule.until(() -> reza.getState().isFinished() && ali.getState().isFinished());
        // Reza's session events hold the end of the set; Ali's screen does not show its type.
        SessionBundle end = (SessionBundle) two.rezaEvents.stream().filter(e -> e instanceof SessionBundle).findFirst().get();
        assertEquals(RoundOutcome.Rummy, end.getEndType());
        // HQ and HK extend Ali's run of hearts.
        assertTrue(end.getLayoff().getLaidOffCards().containsAll(CardTable.cards("HQ HK")));
        assertEquals(View.VISIBLE, page.findViewById(R.id.opponent_hand).getVisibility());
        assertEquals(String.format(two.room.getString(R.string.rummy_dead_wood), 0), text(page, R.id.my_dead_wood));
        ServerRule.until(() -> hand.getChildCount() == 12);

        // The next set settles this one: Reza, against gin, takes 40 points and starts
        ServerRule.until(() -> ali.getState().getPoint(1) == 40 && reza.getState().getPoint(1) == 40);
        // Reza starts the next set, so Ali gets ten cards.
        ServerRule.until(() -> hand.getChildCount() == 10);
        assertEquals("40", text(page, R.id.opponent_points));
        assertEquals("0", text(page, R.id.my_points));
        assertEquals(1, ali.getState().getTurn());
        assertTrue(reza.isMyTurn());
        MainActivityTest.picture(two.room.getWindow().getDecorView(), "rummy");
    }
}
