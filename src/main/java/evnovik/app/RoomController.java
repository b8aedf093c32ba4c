/*
 * Client-side room controller on a SmartFox connection. The constructor registers handlers for
 * joining, seat changes, exits and variable updates. The command methods send extension requests
 * to start, kick, toggle ready and leave. A user counts as ready while a "ready" user variable is
 * present. canStart reads each seat through getSeatInfo and applies rules chosen by the game in
 * the session's room settings.
 */
package evnovik.app;

import java.util.List;

public class RoomController
    extends ChannelBase
    implements RoomCommandApi {

    public GameSessionApi game;
	public java.util.List<Integer> readyIds;

    public RoomController(SmartFox account, Config config, ResultDispatcher dispatcher, GameSessionApi session) {
        super(account, config, dispatcher);
        this.game = session;
        this.readyIds = new java.util.ArrayList<Integer>();



        // roomJoin and roomJoinError share one handler type, as do playerToSpectator and
        // userExitRoom.
        config
            .on("roomJoin", new RoomEnterHandler(this))
            .on("roomJoinError", new RoomEnterHandler(this))
            .on("spectatorToPlayer", new SpectatorToPlayerHandler(this))
            .on("playerToSpectator", new PlayerRemovedHandler(this))
            .on("userExitRoom", new PlayerRemovedHandler(this))
            .on("userVariablesUpdate", new UserVariablesHandler(this))
            .on("roomVariablesUpdate", new RoomStartedHandler(this))
            .register("", "sie", new RoomNoticeHandler(this));
    }

	public final boolean isReady(UserProfile user) {
		// Readiness is the presence of the variable, not its value; a null user is never ready.
		return user != null && user.hasVariable("ready");
	}

	public void setReady(UserProfile user, boolean ready) {
		if (user != null) {
			// When clearing, the variable is nulled only if it is present, so a user who is not
			// ready gets no update.
			if (ready)
				user.setVariable(new UserVariable("ready", Boolean.valueOf(true)));
			else if (isReady(user))
				user.setVariable(new UserVariable("ready", null));
		}
	}

	public List<Integer> getReadyList() {
		return this.readyIds;
	}

    @Override
    public void start() {
        account.send(new ExtensionRequest("6.990", null, account.getRoom()));
    }

    @Override
    public void kickPlayer(int playerId) {
        Params params = new Params();
        params.putInt("pid", playerId);
        account.send(new ExtensionRequest("6.7", params, account.getRoom()));
    }
	
	public final boolean isSelfReady() {
		return account.getUser() != null && account.getUser().hasVariable("ready");
	}

	@Override
	public void toggleReady() {
		Params params = new Params();
		// Sends the flipped value of isSelfReady; nothing here changes the local user variable, so
		// a repeated call before an update arrives sends the same value.
		params.putBoolean("ready", !isSelfReady());
		account.send(new ExtensionRequest(
			"6.9", params, account.getRoom()));
	}

	@Override
    public ChairData getSeatInfo(int playerId) {
		UserProfile user = null;
		if (account.getRoom() != null) {
			// seats are numbered from 1 on the server
			for (UserProfile candidate : account.getRoom().getUsers()) {
				if (candidate.getPlayerId() == playerId + 1) {
					user = candidate;
					break;
				}
			}
		}
		// If there is no room, or no user holds that seat, user stays null, the seat reports not
		// ready, and the converter receives null.
		return new ChairData(playerId, UserConverter.convert(user, account.getRoom()), isReady(user));
    }

    @Override
    public void requestExit() {
        account.send(new ExtensionRequest("6.8", null, account.getRoom()));
    }

    @Override
    public boolean canStart() {
        // Without a game in the session, nothing can start.
        if (!game.hasGame())
            return false;

        var info = game.getRoomSettings().getGame();
        if (info.getLabel().startsWith("mafia")) {
            // Mafia games need every seat but the last taken and ready; the last may be empty but
            // must be ready if taken. With getIndex() 5, seats 0 to 3 must be ready and seat 4 is
            // optional.
            for (int i = 0; i < info.getIndex() - 1; ++i) {
                var player = getSeatInfo(i);
                if (!player.isOccupied() || !player.isReady())
                    return false;
            }
            var player = getSeatInfo(info.getIndex() - 1);
            if (player.isOccupied() && !player.isReady())
                return false;
            return true;
        }

        else if (info.accepts("variable-players")) {
            // Variable-player games need every occupied seat ready and at least getKind() of them.
            // With getIndex() 6, three ready occupants and getKind() 4, the result is false.
            int count = 0;
            for (int i = 0; i < info.getIndex(); ++i) {
                var player = getSeatInfo(i);
                if (player.isOccupied()) {
                    if (!player.isReady()) return false;
                    else ++count;
                }
            }

            return count >= info.getKind();
        }
        // A game matching neither rule cannot start.
        return false;
    }

}
