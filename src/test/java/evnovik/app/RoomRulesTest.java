package evnovik.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * When the host may start the game (RoomController.canStart): a game with its seats fixed starts by
 * itself once all are ready; mafia needs every seat but the last taken and every seated user ready; a
 * game for a variable number of players needs its least number of ready players and nobody unready.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomRulesTest {
    SmartFox account;
    RoomEntry room;
    RoomController controller;

    static BaseCommand game(String label, int seats, int least, String... features) {
        // Subclassed anonymously, so only the fields set below tell canStart about the game.
        BaseCommand game = new BaseCommand() {
        };
        game.name = label;
        // position is the number of seats, count the least number of ready players, aliases the
        // features, such as "variable-players".
        game.position = seats;
        game.count = least;
        for (String feature : features) game.aliases.add(feature);
        return game;
    }

    void room(CommandSpec game) {
        AppServices services = AppHelper.getServices(RuntimeEnvironment.getApplication());
        // The room names its game only by label, so the game is put into the services' list for
        // the controller to find.
        services.getGames().games.add(game);
        account = new SmartFox();
        ValueList vars = new ValueList().add(new ValueList().add("game").add((byte) -1).add(game.getLabel()));
        room = new RoomEntry(new ValueList().add(1).add("room").add(game.getLabel()).add(true).add(false).add(false)
                .add((short) 0).add((short) game.getIndex()).add(vars));
        account.setRoom(room);
        controller = new RoomController(account, new Config(services.getDispatcher()), services.getDispatcher(), new GameSessionApi(account, services));
    }

    void seat(int seat, boolean ready) {
        // The player id is one-based: seat 0 is player 1.
        UserProfile user = new UserProfile(seat + 10, "user" + seat, false);
        user.manager = account.getStore();
        user.setPlayerId(seat + 1, room);
        // An unready user simply lacks the "ready" variable.
        if (ready) user.setVariable(new UserVariable("ready", true));
        room.addEntry(user);
    }

    @Test
    public void aGameOfFixedSeatsIsNotStartedByTheHost() {
        room(new CheckersConfig());
        seat(0, true);
        seat(1, true);
        assertFalse(controller.canStart());
    }

    @Test
    public void mafiaStartsWithEverySeatButTheLastTakenAndReady() {
        // the catalog's mafia: ten players' seats and the referee's
        room(new MafiaDefinition());
        // Seats 0 to 9 taken and ready with seat 10 empty is enough to start. Once seat 10 is
        // taken by an unready user, it is no longer enough.
        for (int seat = 0; seat < 10; seat++) seat(seat, true);
        assertTrue(controller.canStart());
        seat(10, false);
        assertFalse(controller.canStart());
        // room() makes a new account and room, so the earlier seats are gone.
        room(new MafiaDefinition());
        // Every seat but 1 is taken, the last one included, and the game still may not start.
        for (int seat = 0; seat < 11; seat++) if (seat != 1) seat(seat, true);
        assertFalse(controller.canStart());
    }

    @Test
    public void aGameOfVariablePlayersNeedsItsLeastReadyPlayersAndNobodyUnready() {
        room(game("rummy4", 4, 2, "variable-players"));
        // One ready player of the least two is not enough.
        seat(1, true);
        assertFalse(controller.canStart());
        seat(3, true);
        assertTrue(controller.canStart());
        // One unready player blocks the start even with two ready.
        seat(0, false);
        assertFalse(controller.canStart());
    }
}
