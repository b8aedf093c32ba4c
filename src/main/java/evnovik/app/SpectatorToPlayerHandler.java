package evnovik.app;

/**
 * A user of the room sat down: his chair shows him.
 */
public class SpectatorToPlayerHandler extends BaseHandler<RoomController> {
    public SpectatorToPlayerHandler(RoomController controller) {
        super(controller);
    }

    @Override
    public void onEvent(EventContext event) {
        int playerId = (Integer) event.getParams().get("playerId");
        // The server's playerId counts from 1, so 1 is seat 0; a missing or non-Integer value
        // fails at the cast.
        dispatch(new ChairUpdateEvent(owner.getSeatInfo(playerId - 1)));
    }
}
