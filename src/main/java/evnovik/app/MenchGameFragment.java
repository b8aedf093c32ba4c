/*
 * The fragment drives a four-seat board game. createGameView makes the effects player and then the
 * view, storing the player frames by absolute seat around seatOffset. Event-bus handlers update
 * the board, the dice, the frames and the status as the game reports starts, loads, moves, rolls,
 * leaves and turns with no move. showStatus and state loads do a full refreshState. updateStatus
 * works out from canRoll and isChoosingMove whether the dice is shown for this seat, which tokens
 * are highlighted and which prompt appears.
 */
package evnovik.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ir.evnovik.ui.android.game.mench.widget.MenchBoard;
import ir.evnovik.ui.android.game.mench.widget.MenchPlayerFrame;
import ir.evnovik.ui.android.game.mench.widget.MenchPlayerLayout;
import org.greenrobot.eventbus.Subscribe;

/**
 * Game screen: forwards token and dice taps to the game and redraws on game events.
 */
public class MenchGameFragment extends BaseFragment<PlayerControls> implements MenchBoard.TokenClickListener, View.OnClickListener {

    public MenchBoard tokenView;
    public Dice diceView;
    public MenchPlayerFrame[] playerFrames;
    public TextView statusText;
    public MoveController moveController;
    public MenchEffects effects;

    public MenchGameFragment(Context gameContext) {
        super(gameContext);
    }

    @Override
    public void onTokenClick(int seatIndex) {
        // Taps on tokens the game will not let move are ignored.
        if (game.canMove(seatIndex)) game.move(seatIndex);
    }

    @Override
    public View createGameView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Effects must exist before createView, because the MoveController built there receives
        // them.
        effects = new MenchEffectsPlayer(getGameState());
        return createView(inflater, container);
    }

    private View createView(LayoutInflater inflater, ViewGroup parent) {
        View mainView = inflater.inflate(MenchLayouts.fragmentMench, parent, false);
        tokenView = mainView.findViewById(MenchIds.board);
        diceView = mainView.findViewById(MenchIds.dice);
        ((MenchPlayerLayout) mainView.findViewById(MenchIds.players)).setWatchAngle(seatOffset);
        tokenView.setOnTokenClickListener(this);
        ((View) diceView).setOnClickListener(this);
        // frames are indexed by seat, starting from the seat the board is watched from
        playerFrames = new MenchPlayerFrame[4];
        // Frames are stored by absolute seat; with seatOffset 1, the opposite frame lands at index
        // 3.
        playerFrames[seatOffset] = mainView.findViewById(MenchIds.frameSelf);
        // The modulo wraps the index; with seatOffset 3 the next frame goes to index 0.
        playerFrames[(seatOffset + 1) % 4] = mainView.findViewById(MenchIds.frameNext);
        playerFrames[(seatOffset + 2) % 4] = mainView.findViewById(MenchIds.frameOpposite);
        playerFrames[(seatOffset + 3) % 4] = mainView.findViewById(MenchIds.framePrevious);
        statusText = mainView.findViewById(MenchIds.status);
        // Built last, once the board and game are in place.
        moveController = new MoveController(tokenView, game, effects);
        return mainView;
    }

    /**
     * Full redraw, used on showStatus and on state load: tokens, seats and dice phase first, then
     * frames and prompts.
     */
    private void refreshState() {
        tokenView.placeToken(seatOffset, game.getState().getStateSync().getTable());
        tokenView.setSeats(game.getState());
        diceView.set(game.getState().getStatus().getPhase());
        updatePlayerFrames();
        updateStatus();
    }

    /**
     * If the game can roll, the dice is shown for this seat, the tokens are cleared and the text
     * says rollDice. If it is choosing a move, the movable tokens are highlighted and the text
     * says chooseToken, which wins when both hold. With neither, the text is hidden.
     */
    public final void updateStatus() {
        if (game.canRoll()) {
            diceView.setSeat(seatOffset);
        } else {
            diceView.clearSeat();
        }

        if (game.isChoosingMove()) {
            tokenView.highlightTokens(game.getMovableTokens());
        } else {
            tokenView.clear();
        }
        if (!game.isChoosingMove() && !game.canRoll()) {
            statusText.setVisibility(View.INVISIBLE);
            return;
        }
        statusText.setVisibility(View.VISIBLE);
        if (game.isChoosingMove()) {
            statusText.setText(MenchStrings.chooseToken);
        } else if (game.canRoll()) {
            statusText.setText(MenchStrings.rollDice);
        }
    }

    public final void updatePlayerFrames() {
        // Assumes four seats and a fully filled playerFrames, so this must not run before
        // createView.
        for (int i = 0; i < 4; i++) {
            // INVISIBLE rather than GONE, so a disabled seat keeps its space in the layout.
            playerFrames[i].setVisibility(game.getState().getPlayer(i).isEnabled() ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public LayoutMode getLayoutMode() {
        return LayoutMode.Portrait;
    }

    @Override
    public void showStatus() {
        super.showStatus();
        // The base status runs first, then the whole board is redrawn from the current state.
        refreshState();
    }

    @Override
    public void onClick(View view) {
        // Any dice tap releases the game; no check on whether a roll is allowed is made here.
        game.release();
    }

    @Subscribe
    public void onGameStart(GameStartEvent gameEvent) {
        // A start updates only the seats and the frames; tokens and dice wait for a state load or
        // a move.
        tokenView.setSeats(game.getState());
        updatePlayerFrames();
    }

    @Subscribe
    public void onGameLoad(StateLoadEvent gameEvent) {
        refreshState();
    }

    @Subscribe
    public void onMove(MenchMoveEvent evt) {
        // The move controller handles the move before the prompts and highlights are recomputed.
        moveController.handleMove(evt);
        updateStatus();
    }

    @Subscribe
    public void onRoll(RollEvent evt) {
        // The dice shows the rolled value before the roll effect plays and the status updates.
        diceView.roll(evt.getValue());
        effects.onDiceRolled();
        updateStatus();
    }

    @Subscribe
    public void onLeave(LeaveEvent evt) {
        // The event's seat is absolute, matching how playerFrames is indexed.
        playerFrames[evt.getSeat()].setVisibility(View.INVISIBLE);
        moveController.removePlayer(evt.getSeat());
        for (int pieceId : evt.getTokens()) {
            tokenView.getPieceAt(pieceId).reset();
        }
        effects.onPlayerLeft();
        updateStatus();
    }

    @Subscribe
    public void onNoMoveEvent(NoMoveEvent evt3d) {
        // A turn with no possible move only recomputes the dice, highlights and prompt.
        updateStatus();
    }

}
