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
 * Game screen: forwards token and dice taps to the controls and redraws on game events.
 */
public class MenchGameFragment extends BaseFragment<PlayerControls> implements MenchBoard.TokenClickListener, View.OnClickListener {

    public MenchBoard tokenView;
    public DiceView diceView;
    public MenchPlayerFrame[] playerFrames;
    public TextView statusText;
    public MoveController moveController;
    public MenchEffects game;

    public MenchGameFragment(Context gameContext) {
        super(gameContext);
    }

    @Override
    public void onTokenClick(int seatIndex) {
        // Taps on tokens that cannot move are ignored.
        if (controls.canMove(seatIndex)) controls.move(seatIndex);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The effects player must exist before createView, which hands it to the move controller.
        game = new MenchEffectsPlayer(getGameContext());
        return createView(inflater, container);
    }

    private View createView(LayoutInflater inflater, ViewGroup parent) {
        View mainView = inflater.inflate(MenchLayouts.fragmentMench, parent, false);
        tokenView = mainView.findViewById(MenchIds.board);
        diceView = mainView.findViewById(MenchIds.dice);
        ((MenchPlayerLayout) mainView.findViewById(MenchIds.players)).setWatchAngle(watchAngle);
        tokenView.setOnTokenClickListener(this);
        ((View) diceView).setOnClickListener(this);
        // frames are indexed by seat, starting from the seat the board is watched from
        playerFrames = new MenchPlayerFrame[4];
        // Frames are stored by absolute seat; with watchAngle 1, the opposite frame lands at index
        // 3.
        playerFrames[watchAngle] = mainView.findViewById(MenchIds.frameSelf);
        playerFrames[(watchAngle + 1) % 4] = mainView.findViewById(MenchIds.frameNext);
        playerFrames[(watchAngle + 2) % 4] = mainView.findViewById(MenchIds.frameOpposite);
        playerFrames[(watchAngle + 3) % 4] = mainView.findViewById(MenchIds.framePrevious);
        statusText = mainView.findViewById(MenchIds.status);
        // Built last, once the board and controls are in place.
        moveController = new MoveController(tokenView, controls, game);
        return mainView;
    }

    private void refreshState() {
        // Turns the board so the watched seat and the current turn seat line up before seats are
        // drawn.
        tokenView.placeToken(watchAngle, controls.getState().getTurn().getSeat());
        tokenView.setSeats(controls.getState());
        diceView.set(controls.getState().getDice().getValue());
        updatePlayerFrames();
        updateStatus();
    }

    /**
     * The dice stay active only while a roll is allowed, and tokens stay highlighted only while a
     * move is being chosen.
     */
    public final void updateStatus() {
        if (controls.canRoll()) {
            diceView.activate(watchAngle);
        } else {
            diceView.deactivate();
        }

        if (controls.isChoosingMove()) {
            tokenView.highlightTokens(controls.getMovableTokens());
        } else {
            tokenView.clear();
        }
        // With neither action open, the status text is hidden but still takes up its space.
        if (!controls.isChoosingMove() && !controls.canRoll()) {
            statusText.setVisibility(View.INVISIBLE);
            return;
        }
        statusText.setVisibility(View.VISIBLE);
        if (controls.isChoosingMove()) {
            statusText.setText(MenchStrings.chooseToken);
        } else if (controls.canRoll()) {
            statusText.setText(MenchStrings.rollDice);
        }
    }

    public final void updatePlayerFrames() {
        // Assumes exactly four seats and that every frame slot was filled in createView.
        for (int i = 0; i < 4; i++) {
            playerFrames[i].setVisibility(controls.getState().getPlayer(i).isPresent() ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public ScreenOrientation getOrientation() {
        return ScreenOrientation.Portrait;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws everything, since events may have arrived while paused.
        refreshState();
    }

    @Override
    public void onClick(View view) {
        // Any dice tap releases the controls; no check on whether a roll is allowed is made here.
        controls.release();
    }

    @Subscribe
    public void onGameStart(GameStartEvent gameEvent) {
        tokenView.setSeats(controls.getState());
        updatePlayerFrames();
    }

    @Subscribe
    public void onGameLoad(GameLoadEvent gameEvent) {
        refreshState();
    }

    @Subscribe
    public void onMove(MoveEvent evt) {
        moveController.handleMove(evt);
        updateStatus();
    }

    @Subscribe
    public void onRoll(RollEvent evt) {
        diceView.showRoll(evt.getValue());
        game.onDiceRolled();
        updateStatus();
    }

    @Subscribe
    public void onLeave(LeaveEvent evt) {
        // Hides the frame and returns each of the leaving player's tokens to its start.
        playerFrames[evt.getSeat()].setVisibility(View.INVISIBLE);
        moveController.removePlayer(evt.getSeat());
        for (int pieceId : evt.getTokens()) {
            tokenView.getPieceAt(pieceId).reset();
        }
        game.onPlayerLeft();
        updateStatus();
    }

    @Subscribe
    public void onNoMoveEvent(NoMoveEvent evt3d) {
        updateStatus();
    }

}
