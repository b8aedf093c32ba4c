package evnovik.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import ir.evnovik.ui.android.game.mastermind.widget.HorizontalResultView;
import ir.evnovik.ui.android.game.mastermind.widget.PalletView;
import ir.evnovik.ui.android.game.mastermind.widget.PatternView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import server.GameServer;
import server.MastermindOpening;

/** Mastermind between the app (Ali, seat 0) and Reza's client (seat 1); the server holds the secret. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MastermindGameTest {
    /**
     * The server and its mastermind opening are shared by both tests, so anything set on the
     * opening lasts into the next test.
     */
    static GameServer server;
    static MastermindOpening opening;
    TwoPlayerGame game;
    BoardControllerImpl rezas;
    PatternView secret;
    PalletView palette;
    Button submit;
    RecyclerView rows;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TwoPlayerGame.server();
        opening = (MastermindOpening) server.matches.openings.get("mastermind");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    @After
    public void closeClients() throws Exception {
        // game stays null when a test fails before the room opens.
        if (game != null) game.close();
        ServerRule.disconnect();
        // One test lowers maxGuesses to 1; without this reset the other test would run with it
        // too.
        opening.maxGuesses = 10;
    }

    /** Reza joins: the game starts; its views. */
    void join() throws Exception {
        // Both boards must be loaded before their state or the page's views are read.
        game.join();
        ServerRule.until(() -> ((BoardControllerImpl) game.board()).getState().isLoaded());
        // The joining client's board drives the second seat.
        rezas = (BoardControllerImpl) game.rezaGame.getBoard();
        ServerRule.until(() -> rezas.getState().isLoaded());
        secret = game.page.findViewById(R.id.mastermind_secret);
        palette = game.page.findViewById(R.id.mastermind_palette);
        submit = game.page.findViewById(R.id.mastermind_submit);
        rows = game.page.findViewById(R.id.mastermind_rows);
    }

    /** The images of the answer markers of Ali's row. */
    int[] markers(int row) {
        // The row is an adapter position; its view holder exists only while that row is laid out.
        HorizontalResultView result = ((PatternRow.RowHolder) rows.findViewHolderForAdapterPosition(row)).resultView;
        int[] images = new int[result.getChildCount()];
        for (int i = 0; i < images.length; i++)
            images[i] = shadowOf(((ImageView) result.getChildAt(i)).getDrawable()).getCreatedFromResId();
        return images;
    }

    @Test
    public void twoClientsGuessTheServersSecretFromTheRoom() throws Exception {
        // The secret is added before the room opens, so the game started below uses it.
        opening.secrets.add(new byte[]{0, 1, 2, 3});
        game = TwoPlayerGame.open("Mastermind", "mastermind");
        join();
        assertEquals(4, secret.size);
        // -2 marks a hidden peg: the secret stays hidden while the game runs, one -2 per hole.
        assertArrayEquals(new byte[]{-2, -2, -2, -2}, secret.pegValues);

        // Ali builds a guess from the palette and takes a wrong peg out on his first turn: not full, it can't be sent
        for (int color : new int[]{0, 5, 1})
            palette.getChildAt(color).performClick();
        PatternView first = ((PatternRow.RowHolder) rows.findViewHolderForAdapterPosition(0)).patternView;
        // A tap on a filled peg empties that hole and leaves the others in place.
        first.pegViews[1].performClick();
        assertArrayEquals(new byte[]{0, -1, 1, -1}, first.pegValues);
        // The palette fills the leftmost empty hole, here hole 1, giving {0, 0, 1, -1}.
        palette.getChildAt(0).performClick();
        assertArrayEquals(new byte[]{0, 0, 1, -1}, ((PatternRow.RowHolder) rows.findViewHolderForAdapterPosition(0)).patternView.pegValues);
        assertFalse(submit.isEnabled());
        // Colour 4 fills the last hole; only a full row enables submit.
        palette.getChildAt(4).performClick();
        assertTrue(submit.isEnabled());
        submit.performClick();

        // the server's answer: one peg in its hole, one more of the secret's colours (the second 0 counts
        // once only); Reza sees it too
        ServerRule.until(() -> rezas.getState().getGuesses().size() == 1 && ((BoardControllerImpl) game.board()).getState().getGuesses().size() == 1);
        GuessPattern answered = rezas.getState().getGuesses().get(0);
        // Against the secret {0, 1, 2, 3}, hole 0 is exact. Of the rest, 0, 1, 4 against 1, 2, 3,
        // only the 1 matches by colour.
        assertArrayEquals(new byte[]{0, 0, 1, 4}, answered.getPegs());
        assertEquals(1, answered.getResult().exactCount());
        assertEquals(1, answered.getResult().colorCount());
        // Exact markers come first, then colour markers, then empty ones up to the pattern size of
        // 4.
        assertArrayEquals(new int[]{MastermindImages.exactResult, MastermindImages.colorResult, MastermindImages.emptyResult,
                MastermindImages.emptyResult}, markers(0));
        // The answer passes the turn to the second seat, and submit stays off for the first.
        assertTrue(rezas.isMyTurn());
        assertFalse(submit.isEnabled());
        MainActivityTest.picture(game.room.getWindow().getDecorView(), "mastermind");

        // out of turn the palette adds nothing
        palette.getChildAt(5).performClick();
        assertArrayEquals(new byte[]{-1, -1, -1, -1}, ((PatternRow.RowHolder) rows.findViewHolderForAdapterPosition(1)).patternView.pegValues);

        // Reza finds the secret: Ali sees his answer and the secret, Reza wins
        rezas.sendGuess(new byte[]{0, 1, 2, 3});
        // The secret shows only at the end; its first peg changing from -2 to 0 marks the end
        // here.
        ServerRule.until(() -> secret.pegValues[0] == 0);
        assertArrayEquals(new byte[]{0, 1, 2, 3}, secret.pegValues);
        String result = game.result();
        assertTrue(result, result.contains("Reza: " + game.outcome(GameResult.Winner)));
        assertTrue(result, result.contains("Ali: " + game.outcome(GameResult.Looser)));
    }

    @Test
    public void theHostPicksTheBoardSizeAndTheGuessesRunOut() throws Exception {
        // With one guess each, the game ends once both seats have guessed.
        opening.maxGuesses = 1;
        opening.secrets.add(new byte[]{6, 5, 4, 3, 2, 1});
        game = TwoPlayerGame.open("Mastermind", "mastermind");
        // The host picks the board size in the room settings before anyone joins.
        shadowOf(game.room).clickMenuItem(R.id.settings);
        ServerRule.until(() -> game.room.getSupportFragmentManager().findFragmentByTag("settings") != null);
        RoomSettingsFragment settings = (RoomSettingsFragment) game.room.getSupportFragmentManager().findFragmentByTag("settings");
        ViewGroup sizes = (ViewGroup) ((ViewGroup) settings.getView().findViewById(R.id.gameSettingsContainer)).getChildAt(0);
        LobbyTest.click(sizes, "Board: large");
        settings.onOkClick(null);
        // The large board reaches the server as the room variable params "2"; this waits for it
        // before the join.
        ServerRule.until(() -> server.rooms.rooms.values().stream().anyMatch(room -> "2".equals(room.vars.get("params"))));
        join();
        // The large board has six holes, matching the six-peg secret.
        assertEquals(6, secret.size);

        // Colours 0 to 5 fill all six holes, so submit can send them.
        for (int color = 0; color < 6; color++)
            palette.getChildAt(color).performClick();
        submit.performClick();
        ServerRule.until(rezas::isMyTurn);
        // The secret holds no 0, so this guess can't solve it. Both seats have then used their one
        // guess.
        rezas.sendGuess(new byte[]{0, 0, 0, 0, 0, 0});

        // both used their guesses: the secret shows and the game is drawn
        String result = game.result();
        assertTrue(result, result.contains("Reza: " + game.outcome(GameResult.Draw)));
        assertTrue(result, result.contains("Ali: " + game.outcome(GameResult.Draw)));
        // The secret is shown to the second seat as well.
        assertArrayEquals(new byte[]{6, 5, 4, 3, 2, 1}, rezas.getState().getSecret());
    }
}
