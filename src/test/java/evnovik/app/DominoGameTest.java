package evnovik.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import ir.evnovik.ui.android.game.domino.widget.BoardView;
import ir.evnovik.ui.android.game.domino.widget.BoneYardView;
import ir.evnovik.ui.android.game.domino.widget.SingleRowPackView;

import java.util.Arrays;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import server.DominoOpening;
import server.GameServer;

/** Domino between the app (Ali, seat 0) and Reza's client (seat 1) from the room. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DominoGameTest {
    /**
     * One server for the whole class. Each test makes and closes its own pair of clients.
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

    /**
     * Bundles tiles for a deal entry. The entries are Ali's hand, Reza's hand, then the yard.
     */
    static DominoList tiles(Domino... tiles) {
        DominoList list = new DominoList();
        list.addAll(Arrays.asList(tiles));
        return list;
    }

    @Test
    public void twoClientsPlayDrawAndPassToTheEndFromTheRoom() throws Exception {
        ((DominoOpening) server.matches.openings.get("domino")).deals.add(new DominoList[]{
                tiles(new Domino(6, 4), new Domino(1, 1)), tiles(new Domino(4, 2), new Domino(5, 5)), tiles(new Domino(2, 1))});
        game = TwoPlayerGame.start("Domino", "domino");
        // Both clients must see two seats before the views are read.
        ServerRule.until(() -> ((RoomSeatController) game.board()).getState().getSeatCount() == 2);
        RoomSeatController rezas = (RoomSeatController) game.rezaGame.getBoard();
        ServerRule.until(() -> rezas.getState().getSeatCount() == 2);
        RoomState mine = ((RoomSeatController) game.board()).getState();
        BoardView board = game.page.findViewById(R.id.domino_board);
        SingleRowPackView hand = game.page.findViewById(R.id.domino_hand_one);
        SingleRowPackView his = game.page.findViewById(R.id.domino_hand_two);
        BoneYardView yard = game.page.findViewById(R.id.domino_bone_yard);
        View turn = game.page.findViewById(R.id.turn_indicator);
        assertEquals(View.VISIBLE, turn.getVisibility());
        // The other seat's tiles are drawn face down.
        assertEquals(Domino.FACE_DOWN, his.getPackAt(0).getDomino());
        // Reza sees Ali's two tiles only as face-down tiles.
        assertEquals(Arrays.asList(Domino.FACE_DOWN, Domino.FACE_DOWN), rezas.getState().getHand(0));

        // the first tile goes on the empty table at once and shows on both sides
        hand.findPack(new Domino(6, 4)).performClick();
        // On an empty table no end is asked for.
        ServerRule.until(() -> rezas.getState().getCenter().equals(new Domino(6, 4)) && board.getChildCount() == 3);
        assertEquals(View.INVISIBLE, turn.getVisibility());

        // Reza's (4, 2) at the tail; Ali can't play (1, 1) on 6 or 2 and draws (2, 1) from the yard
        rezas.setHighlighted(new Domino(4, 2), false);
        // This waits for the yard to settle before drawing, so the draw tap is not lost.
        ServerRule.until(() -> RoomRules.getTailEnd(mine) == 2 && !yard.raised);
        hand.findPack(new Domino(1, 1)).performClick();
        // The head end stays hidden because (1, 1) fits neither open end.
        assertEquals(View.INVISIBLE, board.headEnd.getVisibility());
        yard.packViews[0].getPackAt(0).performClick();
        ServerRule.until(() -> hand.getChildCount() == 2 && hand.findPack(new Domino(2, 1)) != null);
        // Reza's view of Ali's hand grows with the draw but stays face down.
        ServerRule.until(() -> rezas.getState().getHand(0).size() == 2);

        // (2, 1) doesn't fit the head's 6 and goes at the tail
        hand.findPack(new Domino(2, 1)).performClick();
        assertEquals(View.VISIBLE, board.headEnd.getVisibility());
        // The head tap comes first. The tile still lands at the tail, which then reads 1.
        board.headEnd.performClick();
        board.tailEnd.performClick();
        ServerRule.until(() -> RoomRules.getTailEnd(rezas.getState()) == 1);
        MainActivityTest.picture(game.room.getWindow().getDecorView(), "domino");

        // Reza's (5, 5) fits nowhere and the yard is empty: his turn passes, Ali plays his last tile and wins
        ServerRule.until(() -> RoomRules.getTailEnd(mine) == 1 && mine.getActiveSeat() == 0 && turn.getVisibility() == View.VISIBLE);
        hand.findPack(new Domino(1, 1)).performClick();
        board.tailEnd.performClick();
        String result = game.result();
        assertTrue(result, result.contains("Ali: " + game.outcome(GameResult.Winner)));
        assertTrue(result, result.contains("Reza: " + game.outcome(GameResult.Looser)));
    }
}
