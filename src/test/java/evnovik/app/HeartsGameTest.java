package evnovik.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import ir.evnovik.ui.android.game.core.common.cards.SingleRowHandView;
import ir.evnovik.ui.android.game.hearts.widget.ScoreView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import server.GameServer;

/** A hand of hearts between four clients from the room: the app (Ali, seat 0) and three others' game sessions. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HeartsGameTest {
    static GameServer server;
    CardRoom table;

    @BeforeClass
    public static void startServer() throws Exception {
        // One server for the whole class; each test only closes its own clients.
        server = CardRoom.server();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    @After
    public void closeClients() throws Exception {
        if (table != null) table.close();
        // Runs after every test so the next one starts without stale sessions.
        ServerRule.disconnect();
    }

    HeartsController board(int seat) {
        return (HeartsController) table.board(seat);
    }

    /** Every client has seen the move: the hand number moved on, or each has one card less. */
    void played(int hand, int cardsLeft) throws InterruptedException {
        for (int seat = 0; seat < 4; seat++) {
            HeartsState state = board(seat).getState();
            // The counter check covers the last trick, where the next hand may already be dealt
            // before a count of 0 is ever seen.
            ServerRule.until(() -> state.getTurnCounter() != hand || cards(state) == cardsLeft);
        }
    }

    static int cards(HeartsState state) {
        int cards = 0;
        for (int i = 0; i < 4; i++) cards += state.getHand(i).size();
        return cards;
    }

    @Test
    public void fourClientsPassAndPlayAHand() throws Exception {
        table = CardRoom.start("Hearts", "hearts", "reza", "sara", "omid");
        View page = table.page;
        SingleRowHandView hand = page.findViewById(R.id.handCards1);
        HeartsController ali = board(0);
        // Thirteen cards are dealt to each seat.
        assertEquals(13, hand.getChildCount());
        assertEquals(View.VISIBLE, page.findViewById(R.id.swap).getVisibility());

        // the pass: Ali picks three cards on screen (a fourth is refused), the others through their sessions
        for (int i = 0; i < 4; i++) hand.getCardViewAt(i).performClick();
        // Four cards were tapped, but the selection stays at three.
        assertEquals(3, hand.getSelectionSize());
        CardList alis = hand.getSelectedCards();
        page.findViewById(R.id.swapButton).performClick();
        // Omid's three are taken before anyone passes, since his hand changes once the pass ends;
        // in this hand they go to Ali.
        CardList omids = new CardList(board(3).getState().getHand(3).subList(0, 3));
        for (int seat = 1; seat < 4; seat++) board(seat).swapCards(new CardList(board(seat).getState().getHand(seat).subList(0, 3)));
        // Waits until the pass has ended and the view is back at 10 + 3 = 13 cards.
        ServerRule.until(() -> ali.getState().hasMoved() && hand.getChildCount() == 13);
        assertEquals(View.GONE, page.findViewById(R.id.swap).getVisibility());
        assertTrue(ali.getState().getHand(0).containsAll(omids));
        assertFalse(ali.getState().getHand(0).contains(alis.get(0)));

        // thirteen tricks; Ali plays on screen, where a card off the lead suit is refused while he holds it
        boolean refused = false;
        // 52 cards, one play per pass of the loop; left is the total still held after that play,
        // 51 down to 0.
        for (int left = 51; left >= 0; left--) {
            // An array so the lambda can report the seat whose turn it is.
            int[] turn = {-1};
            ServerRule.until(() -> {
                for (int i = 0; i < 4; i++) if (board(i).isMyTurn()) turn[0] = i;
                return turn[0] >= 0;
            });
            int seat = turn[0];
            HeartsController mover = board(seat);
            Card card = null, wrong = null;
            // Plays the first card allowed and remembers the last one refused, for the refusal
            // check.
            for (Card held : mover.getState().getHand(seat))
                if (mover.canPlay(held)) { if (card == null) card = held; } else wrong = held;
            if (seat == 0) {
                // The refusal is tried once, and only on a turn where Ali holds a card he may not
                // play.
                if (wrong != null && !refused) {
                    hand.findCardView(wrong).performClick();
                    assertTrue(ali.isMyTurn());
                    refused = true;
                }
                hand.findCardView(card).performClick();
            } else {
                mover.play(card);
            }
            played(1, left);
        }
        assertTrue(refused);
        // Both toasts must have appeared at some point in the hand.
        assertTrue(ShadowToast.showedToast(table.room.getString(R.string.hearts_penalty_card)));
        assertTrue(ShadowToast.showedToast(table.room.getString(R.string.hearts_broken)));

        // the hand is scored (26 points, or 78 when one seat took them all) and the next one dealt
        for (int seat = 0; seat < 4; seat++) {
            HeartsState state = board(seat).getState();
            // Turn counter 2 with 52 cards held means the second hand has been dealt on every
            // client.
            ServerRule.until(() -> state.getTurnCounter() == 2 && cards(state) == 52);
        }
        int sum = 0;
        int[] points = {R.id.point1, R.id.point2, R.id.point3, R.id.point4};
        for (int seat = 0; seat < 4; seat++) {
            sum += ali.getState().getPoint(seat);
            assertEquals(String.valueOf(ali.getState().getPoint(seat)), ((ScoreView) page.findViewById(points[seat])).getText().toString());
            assertEquals(ali.getState().getPoint(seat), board(seat).getState().getPoint(seat));
        }
        // 13 hearts plus 13 for the queen make 26; one seat taking them all gives the other three
        // 26 each, 3 × 26 = 78.
        assertTrue(String.valueOf(sum), sum == 26 || sum == 78);
        assertEquals(13, hand.getChildCount());
        // The second hand passes left.
        assertEquals(Direction.Left, ali.getState().getSwapDirection());
        MainActivityTest.picture(table.room.getWindow().getDecorView(), "hearts");
    }
}
