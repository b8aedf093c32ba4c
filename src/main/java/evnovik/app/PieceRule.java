/*
 * MessageSelectDelegate variant under id 410 whose pieces come straight from the game context's
 * rules.
 */
package evnovik.app;

import java.util.List;

public class PieceRule extends MessageSelectDelegate {

    @Override
    public List<Integer> collectPieces(GameContext context) {
        return context.getRules().getPieceIds();
    }

    @Override
    public int getId() {
        return 410;
    }
}
