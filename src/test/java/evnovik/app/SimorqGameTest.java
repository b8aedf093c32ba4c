package evnovik.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ir.evnovik.ui.android.game.core.common.cards.SingleRowHandView;

import java.util.Random;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import server.GameServer;
import server.HokmOpening;

/** Simorq from the room: four clients bid, Ali (the app, seat 0) takes the widow, puts six cards down, leads a simorq card in a colour, and the set is played out and scored; and the same for two clients with their tables. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SimorqGameTest {
    static GameServer server;
    CardRoom table;

    @BeforeClass
    public static void startServer() throws Exception {
        server = CardRoom.server();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    @After
    public void closeClients() throws Exception {
        if (table != null) table.close();
        ServerRule.disconnect();
    }

    /**
     * Seat 0 is the app's own client.
     */
    ChessGame board(int seat) {
        return (ChessGame) table.board(seat);
    }

    View view(int id) {
        return table.page.findViewById(id);
    }

    String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    static boolean isSimorq(Card card) {
        // In these tests a simorq card is any card of rank 13 or above.
        return card.getRank() >= 13;
    }

    void untilEveryClient(java.util.function.Predicate<SimorqState> condition) throws InterruptedException {
        // The bound is inclusive, so there is one seat more than games.size(). The waits run seat
        // after seat, each with its own ten seconds.
        for (int seat = 0; seat <= table.games.size(); seat++) {
            SimorqState state = board(seat).getState();
            ServerRule.until(() -> condition.test(state));
        }
    }

    @Test
    public void fourClientsBidPutTheWidowDownAndPlayASetWithASimorqCard() throws Exception {
        // a deal where Ali holds a simorq card and the widow the other
        HokmOpening.random = new Random(1);
        table = CardRoom.start("Simorq", "simorq", "reza", "sara", "omid");
        SingleRowHandView hand = (SingleRowHandView) view(R.id.simorq_own_hand);
        // Twelve cards each: 4 × 12 = 48 is the total that cardsHeld counts.
        assertEquals(12, hand.getChildCount());
        assertTrue(board(0).getState().isEnabled());

        // the bids: Ali bids 120 on the dialog (24, the lowest with the simorq cards), the others pass
        assertEquals(View.VISIBLE, view(R.id.simorq_bid_dialog).getVisibility());
        // Bids are shown at five times the value sent: 24 → 120, 25 → 125, 26 → 130. The choice 80
        // is the pass these tests send.
        assertEquals("120", text(R.id.bid0));
        view(R.id.bid0).performClick();
        // The wait needs both seat 1 able to bid and Ali's 24 on the timer.
        ServerRule.until(() -> board(1).canDeclare() && board(0).getState().getTimer().getValueAt(0) == 24);
        assertEquals("120", ((TextView) view(R.id.simorq_bid0).findViewById(R.id.simorq_bid)).getText().toString());
        for (int seat = 1; seat < 4; seat++) {
            int bidder = seat;
            ServerRule.until(() -> board(bidder).canDeclare());
            board(seat).sendChoice((byte) 80);
        }
        untilEveryClient(state -> state.getPending() == 0);

        // the widow: Ali holds eighteen cards, picks six (no simorq card) and puts them down
        ServerRule.until(() -> board(0).canDiscard());
        assertEquals(View.VISIBLE, ((ViewGroup) view(R.id.player0).getParent()).getChildAt(1).getVisibility());
        assertEquals("120", text(R.id.simorq_target_point_text));
        assertEquals(View.VISIBLE, view(R.id.simorq_select_cards).getVisibility());
        assertEquals(18, hand.getChildCount());
        int picked = 0;
        for (Card card : board(0).getState().getSlot(0))
            if (!isSimorq(card) && picked < 6) {
                hand.findCardView(card).performClick();
                picked++;
            }
        assertEquals(View.VISIBLE, view(R.id.simorq_confirm_selection).getVisibility());
        view(R.id.simorq_confirm_selection).performClick();
        // 18 - 6 = 12 cards on every client.
        untilEveryClient(state -> state.getSlot(0).size() == 12);
        assertEquals(View.GONE, view(R.id.simorq_select_cards).getVisibility());
        assertTrue(board(0).canAct());

        // Ali leads a simorq card: it takes the colour he picks, spades, which is the hokm on every client
        Card simorq = null;
        for (Card card : board(0).getState().getSlot(0)) if (isSimorq(card)) simorq = card;
        hand.findCardView(simorq).performClick();
        assertEquals(View.VISIBLE, view(R.id.simorq_color_picker).getVisibility());
        view(R.id.simorq_color2).performClick();
        untilEveryClient(state -> state.getMode() == 1 && state.getHistory().size() == 1);
        // The led card carries the picked suit, 1, while keeping its own rank.
        assertEquals(new Card(1, simorq.getRank()), board(2).getState().getHistory().getCard(0));

        // the tricks, Ali on screen, where a card off the lead suit is refused once
        boolean refused = false;
        // The lead was the first of 48 cards, so 47 more are played.
        for (int played = 1; played < 48; played++) {
            int[] turn = {-1};
            ServerRule.until(() -> {
                // Only one seat is expected to be able to act, and it is whichever one the loop
                // finds last.
                for (int i = 0; i < 4; i++) if (board(i).canAct()) turn[0] = i;
                return turn[0] >= 0;
            });
            ChessGame mover = board(turn[0]);
            Card card = null, wrong = null;
            for (Card held : mover.getState().getSlot(turn[0]))
                if (mover.isPlayable(held)) { if (card == null) card = held; } else wrong = held;
            if (turn[0] == 0) {
                // The wrong card is tapped once only, and must not play. The legal card is tapped
                // right after.
                if (wrong != null && !refused) {
                    hand.findCardView(wrong).performClick();
                    refused = true;
                }
                hand.findCardView(card).performClick();
            } else {
                mover.playCard(card);
            }
            // Lead plus played cards have left the hands: after played = 1, 48 - 2 = 46 remain. A
            // nonzero score lets the last card end the wait once the set is scored.
            int left = 47 - played;
            untilEveryClient(state -> state.getShort(0) != 0 || state.getShort(1) != 0
                    || cardsHeld(state) == left && !state.getHistory().isComplete());
        }

        // the set is scored: the set result, the totals on screen, and the next set bid from seat 1
        untilEveryClient(state -> state.getShort(0) != 0 && !state.hasPending() && cardsHeld(state) == 48);
        SimorqState state = board(0).getState();
        assertEquals(View.VISIBLE, view(R.id.simorq_set_result).getVisibility());
        // Point totals are shown at five times the stored value.
        assertEquals(String.valueOf(state.getShort(0) * 5), text(R.id.simorq_total_point));
        assertEquals(String.valueOf(state.getShort(1) * 5), text(R.id.simorq_opponent_total_point));
        assertEquals(String.valueOf(state.getShort(0) * 5), text(R.id.simorq_result_bid_points));
        for (int seat = 1; seat < 4; seat++) assertEquals(state.getShort(0), board(seat).getState().getShort(0));
        // Bidding for the next set starts from seat 1.
        assertTrue(board(1).canDeclare());
        assertFalse(board(0).canDeclare());
        MainActivityTest.picture(table.room.getWindow().getDecorView(), "simorq");
    }

    CardStackLayout ownStack(int stack) {
        return (CardStackLayout) ((ViewGroup) view(R.id.simorq_own_stacks)).getChildAt(stack);
    }

    @Test
    public void twoClientsBidAndPlayASetFromTheirHandsAndTables() throws Exception {
        HokmOpening.random = new Random(2);
        table = CardRoom.startVariant("Simorq", "۲ نفره", "simorq2", "reza");
        SingleRowHandView hand = (SingleRowHandView) view(R.id.simorq_own_hand);
        assertEquals(12, hand.getChildCount());
        // the tables are dealt face down: four cards a stack
        assertEquals(4, ((TableState) board(0).getState()).getTable(1).getPile((byte) 2).size());
        // While the stack is face down, the placeholder shows and the flip view is hidden.
        assertEquals(View.VISIBLE, ownStack(0).placeholderView.getVisibility());
        assertEquals(View.INVISIBLE, ownStack(0).flipView.getVisibility());

        // Ali bids on the dialog, reza passes: Ali takes the widow of six and puts six down
        view(R.id.bid0).performClick();
        ServerRule.until(() -> board(1).canDeclare());
        board(1).sendChoice((byte) 80);
        ServerRule.until(() -> board(0).canDiscard());
        assertEquals(18, hand.getChildCount());
        int picked = 0;
        for (Card card : board(0).getState().getSlot(0))
            if (card.getRank() < 13 && picked < 6) {
                hand.findCardView(card).performClick();
                picked++;
            }
        view(R.id.simorq_confirm_selection).performClick();
        untilEveryClient(state -> state.getSlot(0).size() == 12);

        // Ali leads from the hand: the hokm is its suit and every stack's top card is turned up
        Card lead = null;
        for (Card card : board(0).getState().getSlot(0)) if (card.getRank() < 13) lead = card;
        hand.findCardView(lead).performClick();
        // The wait ends when reza's first stack shows a face instead of a back.
        untilEveryClient(state -> state.getHistory().size() == 1 && !Card.BACK.equals(((TableState) state).getTable(1).getPile((byte) 0).getTopCard()));
        assertEquals(lead.getSuit(), board(1).getState().getMode());
        Card top = ((TableState) board(1).getState()).getTable(0).getPile((byte) 0).getTopCard();
        assertNotEquals(Card.BACK, top);
        assertEquals(View.VISIBLE, ownStack(0).flipView.getVisibility());
        assertEquals(top, ownStack(0).cardView.getCard());

        // the tricks: each player plays for his hand and for his table; Ali's table from the screen
        int fromTable = 0;
        for (int played = 1; played < 48; played++) {
            int[] turn = {-1};
            ServerRule.until(() -> {
                for (int i = 0; i < 2; i++) if (board(i).canAct()) turn[0] = i;
                return turn[0] >= 0;
            });
            ChessGame mover = board(turn[0]);
            // The history's next index says which holding is due. For the app, 0 is the hand and
            // any other index is its table.
            int seat = mover.getState().getHistory().nextIndex();
            Card card = null;
            for (Card held : mover.getState().getSlot(seat)) if (card == null && mover.isPlayable(held)) card = held;
            if (turn[0] == 1) {
                mover.playCard(card);
            } else if (seat == 0) {
                hand.findCardView(card).performClick();
            } else {
                // The stack holding the chosen card is found and that stack is tapped.
                for (byte stack = 0; stack < 3; stack++)
                    if (((TableState) mover.getState()).getTable(0).getPile(stack).contains(card)) {
                        ownStack(stack).performClick();
                        fromTable++;
                        break;
                    }
            }
            int left = 47 - played;
            untilEveryClient(state -> state.getShort(0) != 0 || state.getShort(1) != 0
                    || cardsHeld(state) == left && !state.getHistory().isComplete());
        }
        // All of Ali's table, three stacks of four, is played from the screen.
        assertEquals(12, fromTable);

        // the set is scored on both, and the next is dealt: reza bids first, the tables face down again
        untilEveryClient(state -> state.getShort(0) != 0 && !state.hasPending() && cardsHeld(state) == 48);
        SimorqState state = board(0).getState();
        assertEquals(View.VISIBLE, view(R.id.simorq_set_result).getVisibility());
        assertEquals(String.valueOf(state.getShort(0) * 5), ((TextView) view(R.id.simorq_total_point)).getText().toString());
        assertEquals(state.getShort(1), board(1).getState().getShort(1));
        assertTrue(board(1).canDeclare());
        // The new deal puts the tables face down again.
        assertEquals(View.INVISIBLE, ownStack(0).flipView.getVisibility());
        MainActivityTest.picture(table.room.getWindow().getDecorView(), "simorq2");
    }

    @Test
    public void aBidAtOrBelowTheHighestCannotBeTapped() throws Exception {
        table = CardRoom.start("Simorq", "simorq", "reza", "sara", "omid");
        view(R.id.bid0).performClick();
        for (int seat = 1; seat < 4; seat++) {
            int bidder = seat;
            ServerRule.until(() -> board(bidder).canDeclare());
            // Reza bids 25 (125), and the other two pass.
            board(seat).sendChoice((byte) (seat == 1 ? 25 : 80));
        }
        ServerRule.until(() -> board(0).canDeclare());
        // 120 (24) is below reza's 125: a tap on it sends nothing, a tap on 130 (26) bids
        for (int id : new int[]{R.id.bid0, R.id.bid2}) {
            // Raw down and up events go through the view's touch handling, as a finger would.
            VoiceTest.press(view(id), MotionEvent.ACTION_DOWN);
            VoiceTest.press(view(id), MotionEvent.ACTION_UP);
        }
        untilEveryClient(state -> state.getTimer().getValueAt(0) == 26);
    }

    /**
     * Counts the cards in every hand and, in the two-player state, the cards in both tables'
     * stacks as well.
     */
    static int cardsHeld(SimorqState state) {
        int cards = 0;
        for (int i = 0; i < state.getSize(); i++) cards += state.getSlot(i).size();
        if (state instanceof TableState)
            for (int player = 0; player < 2; player++) for (CardPile pile : ((TableState) state).getTable(player).piles) cards += pile.size();
        return cards;
    }
}
