/*
 * Lists the current player's movable pieces in a game session, using MoveHelper's cell table and
 * placement rule; getTopMoves caps the list at four.
 */
package evnovik.app;

import java.util.ArrayList;
import java.util.List;

public class MenchMoveGenerator {

    public VoiceSession game;

    public MoveHelper helper;

    public MenchMoveGenerator(VoiceSession game, MoveHelper helper) {
        this.game = game;
        this.helper = helper;
    }

    public List<Integer> getTopMoves() {
        return findMoves(4);
    }

    public List<Integer> findMoves(int maxCount) {
        List<Integer> moves = new ArrayList<Integer>();

        // Scans table positions -4 through 42 in order, keeps cells that the current player owns
        // and canPlace accepts, and stops early once maxCount is reached.
        for (int i = -4; i < 43; i++) {
            int index = helper.getTable().getCell(game.getCurrentTurn(), i);

            if (game.getCell(index).isOwnedBy(game.getCurrentTurn())) {
                if (helper.canPlace(index)) {
                    moves.add(index);

                    if (moves.size() >= maxCount) {
                        return moves;
                    }
                }
            }
        }

        return moves;
    }
}
