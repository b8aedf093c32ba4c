package evnovik.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import ir.evnovik.ui.android.game.core.common.cards.SingleRowHandView;
import ir.evnovik.ui.android.game.uno.widget.UnoPlayerWrapper;

import java.util.List;
import java.util.Random;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import server.GameServer;
import server.UnoOpening;

/**
 * Uno from the room: Ali (the app, seat 0) and Reza (his client's game session, seat 1) play to the end.
 * Ali plays on screen: an unplayable card is refused, a wild asks for its colour, the deck draws; Reza
 * through his controller. Each move reaches the other side.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UnoGameTest {
    static GameServer server;
    TwoPlayerGame game;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TwoPlayerGame.server();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    @After
    public void closeClients() throws Exception {
        if (game != null) game.close();
        ServerRule.disconnect();
    }

    @Test
    public void twoClientsPlayUnoToTheEnd() throws Exception {
        // Set before the room opens so every run plays the same game. The final assertion needs
        // all six kinds of move to happen within that one game.
        UnoOpening.random = new Random(SEED);
        game = TwoPlayerGame.open("Uno", "uno");
        game.sit();
        // a variable-players game: the host starts it
        ServerRule.until(() -> game.page.findViewById(R.id.start) != null && game.page.findViewById(R.id.start).getVisibility() == View.VISIBLE);
        game.page.findViewById(R.id.start).performClick();
        // Waits for the game screen and for Ali's board to have seats. The board is cast only
        // after that.
        ServerRule.until(() -> game.room.isGameFragmentShown() && game.board() != null && ((ItemSelection) game.board()).getState().getCount() > 0);
        ItemSelection ali = (ItemSelection) game.board();
        ServerRule.until(() -> game.rezaGame.getBoard() != null && ((ItemSelection) game.rezaGame.getBoard()).getState().getCount() > 0);
        ItemSelection rezas = (ItemSelection) game.rezaGame.getBoard();
        View page = game.page;
        SingleRowHandView hand = page.findViewById(R.id.unoHand);
        ServerRule.until(() -> hand.getChildCount() == 7);
        // With two seats, the player2 slot stays hidden.
        assertEquals(View.GONE, ((View) page.findViewById(R.id.player2).getParent()).getVisibility());
        // Reza's state holds Ali's seven cards, but the first checked one is EMPTY, so the cards
        // stay hidden from him.
        assertEquals(7, rezas.getState().getEntry(0).getSettings().size());
        assertEquals(ShortValue.EMPTY, rezas.getState().getEntry(0).getSettings().get(0));
        MainActivityTest.picture(game.room.getWindow().getDecorView(), "uno");
        assertEquals("7", ((UnoPlayerWrapper) page.findViewById(R.id.player1).getParent()).cardCountText.getText().toString());

        boolean refused = false, wild = false, drew = false, skipped = false, reversed = false, stacked = false;
        int moves = 0;
        // The 300-move cap stops a game that never ends from hanging the test.
        while (game.room.isGameFragmentShown() && ali.getState().getCount() > 0 && moves < 300) {
            moves++;
            ServerRule.until(() -> ali.isMyTurn() || rezas.isMyTurn() || !game.room.isGameFragmentShown());
            if (!game.room.isGameFragmentShown()) break;
            boolean alisTurn = ali.isMyTurn();
            ItemSelection mover = alisTurn ? ali : rezas, other = alisTurn ? rezas : ali;
            MoveFinder rules = mover.getState().getSender();
            // Taken before the move: pile height and hand size are what the checks after it
            // compare against.
            int played = other.getState().getHeight(), cards = mover.getItems().size();
            Card top = mover.getState().getToken();
            // Read now, because playing or drawing clears the stack.
            boolean forced = rules.isForcedContinue();
            List<Card> moves2 = rules.findMoves(true);
            // Once, on Ali's turn, a card that cannot be played is clicked. The pile and hand must
            // not change. The pause gives a wrongly sent move time to arrive.
            if (alisTurn && !refused)
                for (Card card : mover.getItems())
                    if (!rules.canMoveTo(card)) {
                        hand.findCardView(card).performClick();
                        Thread.sleep(200);
                        assertEquals(played, other.getState().getHeight());
                        assertEquals(cards, ali.getItems().size());
                        refused = true;
                        break;
                    }
            if (moves2.isEmpty()) {
                if (alisTurn) page.findViewById(R.id.deck).performClick();
                else rezas.clearSelection();
                // Under a stack the drawer takes the stacked total (a +2 then a +4 gives 6),
                // otherwise one card.
                int drawn = forced ? mover.getState().getPriority() : 1;
                int seat = alisTurn ? 0 : 1;
                // Both sides must agree on the drawer's new hand size.
                ServerRule.until(() -> other.getState().getEntry(seat).getSettings().size() == cards + drawn
                        && mover.getState().getEntry(seat).getSettings().size() == cards + drawn);
                drew = true;
                continue;
            }
            Card card = moves2.get(0);
            // A card found while forced can only be another draw card, stacked on.
            if (forced) stacked = true;
            if (alisTurn) {
                hand.findCardView(card).performClick();
                if (rules.isBonusType(card)) {
                    assertEquals(View.VISIBLE, page.findViewById(R.id.colorPicker).getVisibility());
                    // The third colour is suit 2, as checked below.
                    page.findViewById(R.id.thirdColor).performClick();
                    assertEquals(View.GONE, page.findViewById(R.id.colorPicker).getVisibility());
                    wild = true;
                }
            } else {
                rezas.selectItem(card);
            }
            // Read before the move, so a reverse can be checked against it.
            boolean direction = mover.getState().isActive();
            ServerRule.until(() -> other.getState().getHeight() == played + 1 && mover.getState().getHeight() == played + 1 || !game.room.isGameFragmentShown());
            // A card that empties the hand ends the game, so the checks below would not hold.
            if (!game.room.isGameFragmentShown() || mover.getItems().isEmpty()) break;
            assertEquals(card, other.getState().getToken());
            if (alisTurn && rules.isBonusType(card)) assertEquals(2, rezas.getState().getToken().getSuit());
            if (card.getRank() == 9) {
                // With two seats a skip gives the turn straight back to the mover.
                assertTrue(mover.isMyTurn());
                skipped = true;
            }
            if (card.getRank() == 10) {
                assertEquals(!direction, other.getState().isActive());
                reversed = true;
            }
        }
        assertTrue(game.result().contains(game.outcome(GameResult.Winner)));
        assertTrue(refused && wild && drew && skipped && reversed && stacked);
    }

    static final long SEED = 17;
}
