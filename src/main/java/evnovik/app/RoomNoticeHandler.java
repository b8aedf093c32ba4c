package evnovik.app;

/**
 * A notice of the server to the users of the room ("sie" {title, msg}): it is shown to the user.
 */
public class RoomNoticeHandler extends BaseHandler<RoomController> {
    public RoomNoticeHandler(RoomController controller) {
        super(controller);
    }

    @Override
    public void onResponse(String cmd, ResponseMap params) {
        // Only title and msg are read; any other fields of the notice are ignored.
        dispatch(new ServerAlertEvent(params.getString("title"), params.getString("msg")));
    }
}
