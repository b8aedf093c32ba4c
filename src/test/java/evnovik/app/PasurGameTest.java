package evnovik.app;

import static evnovik.app.PasurRulesTest.card;
import static evnovik.app.PasurRulesTest.cards;
import static org.junit.Assert.assertEquals;

import android.view.View;

import ir.evnovik.ui.android.game.core.common.cards.SingleRowHandView;
import ir.evnovik.ui.android.game.pasur.widget.SoorCountView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import server.GameServer;
import server.PasurOpening;

/**
 * Pasur between two clients from the room: the app (Ali, seat 0) and Reza's client (seat 1), which
 * plays through the app's own game session code over his connection.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PasurGameTest {
    static GameServer server;
    static PasurOpening opening;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TwoPlayerGame.server();
        opening = (PasurOpening) server.matches.openings.get("pasur");
        // a slow machine takes its time to draw the screens: no turn runs out here
        server.matches.turnSeconds = 300;
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    TwoPlayerGame game;

    @After
    public void closeClients() throws Exception {
        if (game != null) game.close();
        ServerRule.disconnect();
    }

    /** The table, Ali's hand and Reza's hand in dealing order, then the rest of the deck. */
    static List<Card> deck(CardList table, CardList first, CardList second) {
        // The first 4 cards go to the table, the next 4 to seat 0 and the next 4 to seat 1. The
        // rest of the 52 follow by suit and rank, and cards already placed are skipped.
        List<Card> deck = new ArrayList<>(table);
        deck.addAll(first);
        deck.addAll(second);
        for (int suit = 0; suit < 4; suit++)
            for (int rank = 0; rank < 13; rank++) if (!deck.contains(new Card(suit, rank))) deck.add(new Card(suit, rank));
        return deck;
    }

    @Test
    public void aCaptureChosenOnScreenReachesTheOtherClientAndASoorIsCounted() throws Exception {
        // 5♣ makes 11 with 6♥ alone or with 4♠ and 2♦, so there are two groups to choose from.
        opening.decks.add(deck(cards("6h", "4s", "2d", "Kh"), cards("5c", "5d", "9h", "3s"), cards("Ks", "8h", "7c", "As")));
        game = TwoPlayerGame.start("Pasur", "pasur");
        View page = game.page;
        ServerRule.until(() -> page.findViewById(R.id.hand) != null);
        SingleRowHandView hand = page.findViewById(R.id.hand);
        SingleRowHandView table = page.findViewById(R.id.table);
        View message = page.findViewById(R.id.message);
        PasurController ali = (PasurController) game.board();
        PasurController rezas = (PasurController) game.rezaGame.getBoard();
        // Both clients must hold their hands before the first tap.
        ServerRule.until(() -> hand.getChildCount() == 4 && table.getChildCount() == 4 && rezas.getState().getHand(1).size() == 4);

        // 5♣ may take the 6 or the 4 and 2: Ali is asked, and picks the 4 and 2 on the table
        hand.findCardView(card("5c")).performClick();
        ServerRule.until(() -> ali.isFinished() && message.getVisibility() == View.VISIBLE && table.findCardView(card("4s")) != null);
        // The 5♣ has left the hand while the choice is pending.
        assertEquals(3, hand.getChildCount());
        table.findCardView(card("4s")).performClick();
        table.findCardView(card("2d")).performClick();
        // The capture is the played card plus the chosen group. 6♥ and K♥ stay on the table.
        ServerRule.until(() -> rezas.getState().getCaptured(0).size() == 3 && table.getChildCount() == 2);
        assertEquals(cards("5c", "4s", "2d"), rezas.getState().getCaptured(0));
        assertEquals(cards("6h", "Kh"), rezas.getState().getTableCards());
        assertEquals(View.GONE, message.getVisibility());

        // Reza's king takes the king; Ali's 5♦ takes the last card: a soor, shown on his side
        rezas.addCard(card("Ks"));
        ServerRule.until(() -> table.getChildCount() == 1 && ali.isActive());
        // 5♦ + 6♥ = 11 clears the table, which counts a soor for seat 0.
        hand.findCardView(card("5d")).performClick();
        SoorCountView soors = page.findViewById(R.id.my_count);
        ServerRule.until(() -> soors.getChildCount() == 1 && rezas.getState().getCount(0) == 1);
        assertEquals(0, table.getChildCount());
        MainActivityTest.picture(game.room.getWindow().getDecorView(), "pasur");
    }
}
