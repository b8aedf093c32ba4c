package evnovik.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import ir.evnovik.client.android.room.RoomActivity;
import ir.evnovik.ui.android.game.pictures.widget.PictureGridView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import server.GameServer;
import server.PicturesOpening;

/**
 * Pictures between two clients from the room: the app (Ali, seat 0) and Reza's client (seat 1),
 * which plays through the app's own game session code over his connection.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PicturesGameTest {
    static GameServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = MainActivityTest.serverWithAli();
        // Reza is the second account; his nickname is the name the result text is checked for at
        // the end.
        server.users.add("reza", "secret", true).nickname = "Reza";
        PicturesOpening opening = (PicturesOpening) server.matches.openings.get("pictures");
        // Four pairs give the eight cards the test waits for, and pairs() builds exactly four
        // lists, so this number and that loop have to change together.
        opening.pairs = 4;
        // Missed cards turn back after 200 ms, which keeps the waits for a face-down card short.
        opening.turnBackMillis = 200;
        // a slow machine takes its time to draw the screens: no turn runs out here
        server.matches.turnSeconds = 300;
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    @After
    public void closeClients() throws Exception {
        // game stays null if start failed, and the connection still has to be dropped.
        if (game != null) game.close();
        ServerRule.disconnect();
    }

    TwoPlayerGame game;
    PictureGridView grid;
    PlayerGameController ali;
    PlayerGameController rezas;

    /** The two cards of each picture. */
    List<List<Integer>> pairs() {
        // One list per picture. Picture values have to lie in 0..3, or get() throws.
        List<List<Integer>> pairs = new ArrayList<>();
        for (int i = 0; i < 4; i++) pairs.add(new ArrayList<>());
        // Ali's state holds the picture of every cell, so each list ends up with the indexes of
        // both cards of that picture.
        for (int i = 0; i < ali.getState().getCellCount(); i++) pairs.get(ali.getState().getCell(i).getValue()).add(i);
        return pairs;
    }

    PictureView card(int index) {
        return (PictureView) grid.getPicture(index);
    }

    void tap(int index) {
        card(index).performClick();
    }

    @Test
    public void twoClientsFlipPairsAndMissesUntilEveryPairIsFound() throws Exception {
        game = TwoPlayerGame.start("Pictures", "pictures");
        RoomActivity room = game.room;
        View page = game.page;
        // The page fills in asynchronously; the grid is looked up only once it exists.
        ServerRule.until(() -> page.findViewById(R.id.picture_grid) != null);
        grid = page.findViewById(R.id.picture_grid);
        ali = (PlayerGameController) game.board();
        rezas = (PlayerGameController) game.rezaGame.getBoard();
        TextView aliScore = page.findViewById(R.id.picture_score_first);
        TextView rezaScore = page.findViewById(R.id.picture_score_second);

        // eight cards face down; Ali picks first and finds a pair: it stays open and scores for him
        ServerRule.until(() -> grid.getChildCount() == 8 && ali.isBuffering());
        // -1 is a face-down card.
        for (int i = 0; i < 8; i++) assertEquals(-1, card(i).getShown());
        List<List<Integer>> pairs = pairs();
        tap(pairs.get(0).get(0));
        // This waits on Reza's state as well as Ali's screen, so the second pick never races the
        // first one through the server.
        ServerRule.until(() -> card(pairs.get(0).get(0)).getShown() == 0 && rezas.getState().getCell(pairs.get(0).get(0)).isOccupied());
        tap(pairs.get(0).get(1));
        // The score text alone is not enough; Reza's client must also have counted Ali's pair
        // before the next pick.
        ServerRule.until(() -> "1".equals(aliScore.getText().toString()) && rezas.getTrackState(0) == 1);
        assertEquals(0, card(pairs.get(0).get(1)).getOwner());
        assertEquals(0, card(pairs.get(0).get(0)).getShown());

        // a miss: both show, then turn back, and the turn is Reza's; Ali's taps do nothing
        int c = pairs.get(1).get(0), d = pairs.get(2).get(0);
        // c and d are the first cards of pictures 1 and 2, so picking them is always a miss.
        tap(c);
        ServerRule.until(() -> card(c).getShown() == 1);
        tap(d);
        // d marked on Reza's side, both cards face down again, and Reza waiting to pick: the turn
        // has passed.
        ServerRule.until(() -> rezas.getState().getCell(d).isMarked() && card(c).getShown() == -1 && card(d).getShown() == -1
                && rezas.isBuffering());
        tap(pairs.get(3).get(0));
        // A refused tap brings nothing to wait for, so the wait ends at once, and the check below
        // reads that Reza's state did not change.
        ServerRule.until(() -> true);
        assertFalse(rezas.getState().getCell(pairs.get(3).get(0)).isOccupied());

        // Reza finds a pair, then misses
        for (int index : pairs.get(3)) {
            // Reza picks through his own controller, and each pick is waited for on Ali's side
            // before the next one.
            rezas.setTrackSelected(index);
            ServerRule.until(() -> ali.getState().getCell(index).isOccupied());
        }
        ServerRule.until(() -> "1".equals(rezaScore.getText().toString()) && card(pairs.get(3).get(1)).getOwner() == 1);
        rezas.setTrackSelected(pairs.get(1).get(1));
        ServerRule.until(() -> ali.getState().getCell(pairs.get(1).get(1)).isOccupied());
        rezas.setTrackSelected(pairs.get(2).get(1));
        ServerRule.until(() -> ali.isBuffering());

        // Ali may not turn his last missed pair again: the flip is refused
        tap(c);
        // Turning c alone is allowed; the refusal comes with d, which together with c repeats
        // Ali's last miss.
        ServerRule.until(() -> card(c).getShown() == 1);
        tap(d);
        Dialog refused = ShadowDialog.getLatestDialog();
        assertTrue(String.join("\n", ServerRule.texts(refused.getWindow().getDecorView())).contains(room.getString(R.string.pictures_no_flip_title)));
        refused.dismiss();
        MainActivityTest.picture(room.getWindow().getDecorView(), "pictures");

        // he finds the last two pairs: the game ends, three pairs to one
        for (int index : new int[]{pairs.get(1).get(1), d, pairs.get(2).get(1)}) {
            // c stayed open after the refusal, so three taps finish two pairs: the second card of
            // picture 1, then d and the second card of picture 2. That makes Ali 1 + 2 = 3,
            // against Reza's 1.
            tap(index);
            ServerRule.until(() -> rezas.getState().getCell(index).isOccupied() && ali.getState().getCell(index).isOccupied());
        }
        // The refused dialog is still the latest one, so the end dialog is recognized as a newer
        // one that is showing.
        ServerRule.until(() -> ShadowDialog.getLatestDialog() != refused && ShadowDialog.getLatestDialog().isShowing());
        String result = game.result();
        assertTrue(result, result.contains("Ali: " + game.outcome(GameResult.Winner)));
        assertTrue(result, result.contains("Reza: " + game.outcome(GameResult.Looser)));
        assertEquals("3", aliScore.getText().toString());
    }
}
