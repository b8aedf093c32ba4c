package evnovik.app;

import java.util.ArrayList;
import java.util.List;

/**
 * The end of the game running in the room ("7.20" {r: GameEndReason code, l: [name, GameResult code,
 * points] per player}): posts a GameResultEvent.
 */
public class GameResultHandler extends BaseHandler<GameClient> {
    public GameResultHandler(GameClient client) {
        super(client);
    }

    @Override
    public void onResponse(String cmd, ResponseMap params) {
        List<GameResultEvent.Result.Row> rows = new ArrayList<>();
        // Each row is [name, GameResult code, points]. The indices below depend on that order.
        ValueList list = params.getOption("l");
        for (int i = 0; i < list.size(); i++) {
            ValueList row = list.getArray(i);
            rows.add(new GameResultEvent.Result.Row(row.getString(0), GameResult.fromCode(row.getInt(1)), row.getInt(2)));
        }
        // The reason code under "r" is turned into a GameEndReason here.
        dispatch(new GameResultEvent(new GameResultEvent.Result(GameEndReason.fromCode(params.getInt("r"))), rows));
    }
}
