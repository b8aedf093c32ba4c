package evnovik.app;

/**
 * Opens a user's profile in a game: asks the server for it ("37" {buddy, game}); its answer ("37"
 * {game, image, name, point, wPoint, leaves}) comes as a ProfileInfo, which the screen shows.
 */
public class Navigator extends ChannelBase {
    public Navigator(SmartFox account, Config config, ResultDispatcher dispatcher) {
        super(account, config, dispatcher);
        // Registered on construction, so the answers to command 37 reach this instance.
        config.register("", "37", new ProfileHandler(this));
    }

    public void showProfile(String userName, String game) {
        Params p = new Params();
        p.putString("buddy", userName);
        p.putString("game", game);
        // The answer comes later through ProfileHandler, not from this call.
        account.send(new ExtensionRequest("37", p));
    }

    public static class ProfileHandler extends BaseHandler<Navigator> {
        public ProfileHandler(Navigator owner) {
            super(owner);
        }

        @Override
        public void onResponse(String cmd, ResponseMap params) {
            ProfileInfo profile = new ProfileInfo();
            profile.setGame(params.getString("game"));
            profile.setImage(params.getString("image"));
            profile.setName(params.getString("name"));
            // Read as ints; wPoint is stored as the week point.
            profile.setPoint(params.getInt("point"));
            profile.setWeekPoint(params.getInt("wPoint"));
            profile.setLeaves(params.getInt("leaves"));
            dispatch(profile);
        }
    }
}
