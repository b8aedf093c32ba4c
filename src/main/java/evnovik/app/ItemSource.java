package evnovik.app;

import java.util.List;

/**
 * The checkers controller as its screen sees it: a move from one square index to another, whether
 * a state has arrived, and the squares of the pieces that are open to capture.
 */
public interface ItemSource extends GameLogic<CheckersState> {
    void move(int from, int to);

    boolean isLoaded();

    List<Integer> getIds();
}
