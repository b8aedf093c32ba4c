package evnovik.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import ir.evnovik.ui.android.game.core.common.cards.SingleRowHandView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import server.GameServer;

/**
 * The tile-rack game from the room: Ali (the app, seat 0) picks on screen, puts his picks back and ends his turn;
 * Reza (his client's game session, seat 1) picks his whole rack and wins.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TileRackGameTest {
    /**
     * One server is shared by all tests. The clients are closed after each test so no session
     * carries over.
     */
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
    public void twoClientsPickTilesUntilARackIsEmpty() throws Exception {
        game = TwoPlayerGame.start("Tile rack", "tiles");
        BoardHandle ali = (BoardHandle) game.board();
        // This waits until Reza's board exists and its count for seat 1 is a full rack of seven.
        ServerRule.until(() -> game.rezaGame.getBoard() != null && ((BoardHandle) game.rezaGame.getBoard()).getState().getCount(1) == 7);
        BoardHandle reza = (BoardHandle) game.rezaGame.getBoard();
        View page = game.page;
        SingleRowHandView rack = page.findViewById(R.id.tilesRack), other = page.findViewById(R.id.tilesOtherRack);
        SingleRowHandView picks = page.findViewById(R.id.tilesPicks);
        ServerRule.until(() -> rack.getChildCount() == 7);
        MainActivityTest.picture(game.room.getWindow().getDecorView(), "tiles");
        // The other rack shows only backs.
        assertEquals(Card.BACK, other.getCardViewAt(0).getCard());
        assertTrue(ali.isMyTurn());

        // A click on the other rack's face-down tile adds no pick: the history below counts one,
        // from the rack click.
        other.getCardViewAt(0).performClick();
        Card first = rack.getCardViewAt(0).getCard(), second = rack.getCardViewAt(1).getCard();
        rack.getCardViewAt(0).performClick();
        ServerRule.until(() -> reza.getState().getHistory().size() == 1 && picks.getChildCount() == 1);
        assertEquals(first, reza.getState().peekTile());
        assertEquals(6, reza.getState().getCount(0));
        // Clicking the picked tile puts it back, so the rack has seven again and nothing is left
        // to undo.
        picks.getCardViewAt(0).performClick();
        ServerRule.until(() -> !reza.getState().canUndo() && rack.getChildCount() == 7);
        rack.findCardView(first).performClick();
        ServerRule.until(() -> picks.getChildCount() == 1);
        rack.findCardView(second).performClick();
        ServerRule.until(() -> picks.getChildCount() == 2);
        page.findViewById(R.id.tilesDone).performClick();
        // Done passes the turn and clears the picks. 7 - 2 picked leaves 5.
        ServerRule.until(() -> reza.isMyTurn() && picks.getChildCount() == 0);
        assertEquals(5, rack.getChildCount());
        assertEquals(5, reza.getState().getCount(0));
        assertFalse(ali.isMyTurn());

        // This iterates over a copy because each pick changes the rack. Each pick waits until Ali
        // sees it before the next is sent.
        for (Card tile : new CardList(reza.getState().getRackAt(1))) {
            int picked = ali.getState().getHistory().size();
            reza.pick(tile);
            ServerRule.until(() -> ali.getState().getHistory().size() == picked + 1);
        }
        assertEquals(7, picks.getChildCount());
        reza.done();
        // Reza emptied his rack, so Ali's result reads as the losing outcome.
        assertTrue(game.result().contains(game.outcome(GameResult.Looser)));
    }
}
