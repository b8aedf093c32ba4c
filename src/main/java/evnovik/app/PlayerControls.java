/*
 * Game-logic controls over a VoiceSession for rolling, checking which tokens can move, and moving
 * a token by index.
 */
package evnovik.app;

import java.util.List;

public interface PlayerControls extends GameLogic<VoiceSession> {

    boolean canMove(int index);

    void release();

    void move(int index);

    boolean canRoll();

    boolean isChoosingMove();

    List<Integer> getMovableTokens();

}
