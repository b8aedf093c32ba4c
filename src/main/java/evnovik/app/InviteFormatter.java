package evnovik.app;



/**
 * The settings of a room to make, as the parameters of the create command ("5"): the game and its
 * seats, the least level, lock, chat, voice and the game's own parameters.
 */
public final class InviteFormatter {
    public static Params format(RoomSettings config) {
        Params params = new Params();
        params.putString("game", config.getGame().getLabel());
        // "seats" takes the game's index.
        params.putInt("seats", config.getGame().getIndex());
        params.putInt("level", config.getLevel());
        params.putBoolean("lock", config.isLocked());
        params.putBoolean("chat", config.isChatEnabled());
        params.putBoolean("voice", config.getVoice().enabled);
        // The game's own parameters go out in the order getParams gives them.
        ValueList values = new ValueList();
        for (Integer value : config.getParams()) values.add(value);
        // They go into the "params" option as a list of values.
        params.putOption("params", values);
        return params;
    }
}
