/*
 * Drives Hokm rounds end to end under Robolectric against one GameServer started for the whole
 * class, with the app at seat 0 and other clients at the remaining seats of a room opened by
 * CardRoom. chooseHokm clicks a suit and waits for every board to hold the hokm and the dealt
 * cards. playSet then repeatedly finds the board whose turn it is and plays a legal card for it
 * until the set ends, and assertSetScored checks the result on screen and on every client. All
 * helpers read the table field through board(seat), so a test must set it first; After closes it
 * and disconnects.
 */
package evnovik.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ir.evnovik.ui.android.game.core.common.cards.SingleRowHandView;
import ir.evnovik.ui.android.game.core.widget.PlayerViewCrownWrapper;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import server.GameServer;

/** Hokm from the room: four clients play a set, two clients the two-player variant; Ali (the app, seat 0) is the first hakem. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HokmGameTest {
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

    PlaybackPresenter board(int seat) {
        return (PlaybackPresenter) table.board(seat);
    }

    /**
     * Sums the card counts of all hand slots, so in the four-player room a finished deal of 13
     * cards per seat reads 52, the number chooseHokm waits for.
     */
    static int cards(HokmState state) {
        int cards = 0;
        for (int i = 0; i < state.getSlotCount(); i++) cards += state.getHand(i).size();
        return cards;
    }

    /** Ali taps a suit of the selector: every client has the hokm and its hands. */
    void chooseHokm(int button, int hokm, int seats, int cards) throws InterruptedException {
        View selector = table.page.findViewById(R.id.hokm_selector);
        assertEquals(View.VISIBLE, selector.getVisibility());
        // The click goes through the server, so each board's own state is polled below rather than
        // read once.
        table.page.findViewById(button).performClick();
        for (int seat = 0; seat < seats; seat++) {
            HokmState state = board(seat).getState();
            // Both conditions are needed because the hokm arrives before the rest of the deal; the
            // four-player call waits for 52 cards, the two-player call for 10.
            ServerRule.until(() -> state.getHokm() == hokm && cards(state) == cards);
        }
        assertEquals(View.GONE, selector.getVisibility());
        assertEquals(View.VISIBLE, table.page.findViewById(R.id.hokm_suit).getVisibility());
    }

    /** Tricks are played until a set ends; Ali plays on screen, where a card off the lead suit is refused once. */
    void playSet(int seats) throws InterruptedException {
        SingleRowHandView hand = table.page.findViewById(R.id.hokm_own_hand);
        boolean refused = false;
        // left starts one below the cards now held, the count expected once the next card is
        // played, and drops by one each pass; with four seats it runs 51, 50 and onward.
        for (int left = cards(board(0).getState()) - 1; ; left--) {
            int[] turn = {-1};
            // The index sits in a one-element array so the lambda can write it; if several boards
            // claimed the turn, the highest seat would win.
            ServerRule.until(() -> {
                for (int i = 0; i < seats; i++) if (board(i).isMyTurn()) turn[0] = i;
                return turn[0] >= 0;
            });
            int seat = turn[0];
            PlaybackPresenter mover = board(seat);
            Card card = null, wrong = null;
            // Keeps the first card the mover may play and the last card it may not, which is used
            // to test a refusal.
            for (Card held : mover.getState().getHand(seat))
                if (mover.canPlay(held)) { if (card == null) card = held; } else wrong = held;
            if (seat == 0) {
                // Only the first time Ali holds an illegal card is it tapped; the turn must still
                // be Ali's afterwards, showing the tap did not play it.
                if (wrong != null && !refused) {
                    hand.findCardView(wrong).performClick();
                    assertTrue(board(0).isMyTurn());
                    refused = true;
                }
                playFromHand(hand.findCardView(card));
            } else {
                // Other seats play through their presenter directly instead of through views.
                mover.select(card);
            }
            int expected = left;
            for (int i = 0; i < seats; i++) {
                HokmState state = board(i).getState();
                // Each board must show the new count with a trick not left complete, so a finished
                // trick has been cleared first; a hokm of 5 is taken as the end of the set and
                // also releases the wait.
                ServerRule.until(() -> state.getHokm() == 5 || cards(state) == expected && !state.getTrick().isComplete());
            }
            if (board(0).getState().getHokm() == 5) break;
            HokmState state = board(0).getState();
            // Set points must equal the tricks finished: with four seats and left at 48, (52 - 48)
            // / 4 gives 1; mid-trick at left 50, integer division gives 0.
            assertEquals(state.getSetPoint(0) + state.getSetPoint(1), (seats * 13 - left) / seats);
        }
        for (int i = 0; i < seats; i++) {
            HokmState state = board(i).getState();
            // After the set, every board must show one total point between the two sides and a
            // cleared trick.
            ServerRule.until(() -> state.getTotalPoint(0) + state.getTotalPoint(1) == 1 && !state.getTrick().isComplete());
        }
    }

    /** Ali's card is clicked: the card that flies to the table starts where it stood in the hand. */
    void playFromHand(View played) throws InterruptedException {
        ViewGroup container = table.page.findViewById(R.id.hokm_container);
        int[] place = new int[2], origin = new int[2];
        // The card's place is taken before the click, because the click removes it from the hand.
        played.getLocationInWindow(place);
        container.getLocationInWindow(origin);
        int before = container.getChildCount();
        played.performClick();
        // one task at a time, as the trick shown next ends the flight
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Grows on the first new container child, the flying card; waits up to ten seconds,
        // sleeping while the looper is idle.
        for (long end = System.currentTimeMillis() + 10000; container.getChildCount() <= before; ) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            if (looper.isIdle()) Thread.sleep(5); else looper.runOneTask();
        }
        View moving = container.getChildAt(before);
        // The flying card must sit exactly where the tapped card stood, measured relative to the
        // container.
        assertEquals(place[0] - origin[0], moving.getTranslationX(), 0);
        assertEquals(place[1] - origin[1], moving.getTranslationY(), 0);
    }

    /** The set is scored on every screen and client: a total point, set points back at nothing, the next hakem. */
    void assertSetScored(int seats) {
        HokmState state = board(0).getState();
        // The side holding the one total point is the winner; the next hakem is seat 0 if side 0
        // won, otherwise seat 1.
        int winner = state.getTotalPoint(0) == 1 ? 0 : 1;
        assertEquals(String.valueOf(state.getTotalPoint(0)), text(R.id.hokm_total_point));
        assertEquals(String.valueOf(state.getTotalPoint(1)), text(R.id.hokm_opponent_total_point));
        assertEquals(0, state.getSetPoint(0) + state.getSetPoint(1));
        assertEquals(winner == 0 ? 0 : 1, state.getHakem());
        for (int i = 0; i < seats; i++) assertEquals(state.getTotalPoint(winner), board(i).getState().getTotalPoint(winner));
        // The new hakem already holds five cards, the part dealt before a hokm is chosen.
        assertEquals(5, board(state.getHakem()).getState().getHand(state.getHakem()).size());
    }

    String text(int scoreView) {
        // Each score view holds its number in a child with the total_text id.
        return ((TextView) table.page.findViewById(scoreView).findViewById(R.id.total_text)).getText().toString();
    }

    @Test
    public void fourClientsPlayASetTheHakemChoosingTheHokm() throws Exception {
        table = CardRoom.startVariant("Hokm", "۴ نفره", "hokm", "reza", "sara", "omid");
        assertTrue(board(0).isPlaying());
        assertFalse(board(1).isPlaying());
        // Before a hokm is chosen Ali's hand shows five cards, and the crown on the player0
        // wrapper marks Ali as hakem.
        assertEquals(5, ((SingleRowHandView) table.page.findViewById(R.id.hokm_own_hand)).getChildCount());
        assertEquals(View.VISIBLE, ((PlayerViewCrownWrapper) table.page.findViewById(R.id.player0).getParent()).crownImage.getVisibility());

        // The options button stays hidden in a room with default settings, unlike the next test.
        assertEquals(View.GONE, table.page.findViewById(R.id.hokmOptionsButton).getVisibility());
        chooseHokm(R.id.spadeButton, 1, 4, 52);
        assertEquals(13, ((SingleRowHandView) table.page.findViewById(R.id.hokm_own_hand)).getChildCount());
        assertEquals(1, board(2).getState().getHokm());
        playSet(4);
        assertSetScored(4);
        MainActivityTest.picture(table.room.getWindow().getDecorView(), "hokm");
    }

    @Test
    public void aRoomWithAllModesOffersThemToTheHakem() throws Exception {
        // Runs on Ali's room before the other clients join: ticks the extra modes in settings,
        // confirms, and waits until a server room's params end with ",1".
        CardRoom.beforeOthers = room -> {
            shadowOf(room.room).clickMenuItem(R.id.settings);
            ServerRule.until(() -> room.room.getSupportFragmentManager().findFragmentByTag("settings") != null);
            RoomSettingsFragment settings = (RoomSettingsFragment) room.room.getSupportFragmentManager().findFragmentByTag("settings");
            LobbyTest.click(settings.getView().findViewById(R.id.gameSettingsContainer), "Other hokm modes");
            settings.onOkClick(null);
            ServerRule.until(() -> server.rooms.rooms.values().stream().anyMatch(r -> String.valueOf(r.vars.get("params")).endsWith(",1")));
        };
        table = CardRoom.startVariant("Hokm", "۴ نفره", "hokm", "reza", "sara", "omid");
        assertEquals(View.VISIBLE, table.page.findViewById(R.id.hokmOptionsButton).getVisibility());
    }

    @Test
    public void twoClientsChooseFirstCardsDrawAndPlay() throws Exception {
        table = CardRoom.startVariant("Hokm", "۲ نفره", "hokm2", "reza");
        SelectionTracker ali = (SelectionTracker) board(0), reza = (SelectionTracker) board(1);
        // Two hands of five make the 10 cards waited for.
        chooseHokm(R.id.heartButton, 0, 2, 10);
        View page = table.page;
        SingleRowHandView hand = page.findViewById(R.id.hokm_own_hand);

        // the first cards: each seat puts two of its five aside
        assertTrue(ali.isEmpty());
        assertEquals(View.VISIBLE, page.findViewById(R.id.hokm2x_first_cards).getVisibility());
        // Three different cards are tapped but the selection holds at two.
        for (int i = 0; i < 3; i++) hand.getCardViewAt(i).performClick();
        assertEquals(2, hand.getSelectionSize());
        page.findViewById(R.id.confirmButton).performClick();
        // Reza queues the first two cards of his own hand as his choice.
        reza.setQueue(reza.getState().getHand(1).subList(0, 2).toArray(new Card[2]));
        ServerRule.until(() -> ali.hasNext() && reza.hasNext());
        assertEquals(3, ali.getState().getHand(0).size());
        assertEquals(View.GONE, page.findViewById(R.id.hokm2x_first_cards).getVisibility());

        // the draw: Ali keeps or passes on screen, Reza through his session, in turns
        for (int step = 0; step < 20; step++) {
            ServerRule.until(() -> ali.isReady() || reza.isReady());
            int taken = ali.getState().getHand(0).size() + reza.getState().getHand(1).size();
            if (ali.isReady()) {
                assertEquals(View.VISIBLE, page.findViewById(R.id.hokm2x_play).getVisibility());
                assertEquals(View.VISIBLE, page.findViewById(R.id.hokm2x_revealed_card).getVisibility());
                // Ali passes on every fourth step and plays otherwise; Reza passes by clearing his
                // queue on every third step.
                page.findViewById(step % 4 == 0 ? R.id.hokm2x_pass : R.id.hokm2x_play).performClick();
            } else if (step % 3 == 0) {
                reza.clearQueue();
            } else {
                reza.play();
            }
            // Both the own hands and each board's view of the opposing hand must agree before the
            // next step.
            ServerRule.until(() -> ali.getState().getHand(0).size() + reza.getState().getHand(1).size() == taken + 1
                    && board(0).getState().getHand(1).size() + board(1).getState().getHand(0).size() == taken + 1);
        }
        ServerRule.until(() -> ali.canProceed() && reza.canProceed());
        assertEquals(13, ali.getState().getHand(0).size());
        assertEquals(13, reza.getState().getHand(1).size());
        assertEquals(View.INVISIBLE, page.findViewById(R.id.hokm2x_play).getVisibility());
        assertEquals(13, hand.getChildCount());

        playSet(2);
        assertSetScored(2);
        MainActivityTest.picture(table.room.getWindow().getDecorView(), "hokm2");
    }
}
