package evnovik.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ir.evnovik.ui.android.game.domino.widget.BoardView;
import ir.evnovik.ui.android.game.domino.widget.BoneYardView;
import ir.evnovik.ui.android.game.domino.widget.SingleRowPackView;
import org.greenrobot.eventbus.Subscribe;

/**
 * Domino screen: the other seat's tiles face down on top, the line on the table, the user's tiles
 * below with the turn sign, and the bone yard, which slides up while the user has no tile to play.
 * A tap on a tile that matches an open end picks it and shows the ends; a tap on an end plays it
 * there; a tap on a bone yard tile draws it.
 */
public class DominoFragment extends BaseFragment<RoomSeatController> {
    public BoardView boardView;
    public SingleRowPackView[] handViews;
    public BoneYardView boneYardView;
    public View turnIndicator;
    /** The user's tile picked to play, null none. */
    public Domino selected;

    public DominoFragment(Context context) {
        super(context);
    }

    @Override
    public LayoutMode getLayoutMode() {
        return LayoutMode.Portrait;
    }

    @Override
    public View createGameView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_domino, container, false);
        boardView = view.findViewById(R.id.domino_board);
        handViews = new SingleRowPackView[2];
        // handViews is indexed by seat, so refresh fills each view from state.getHand(seat).
        // seatOffset decides which seat gets the domino_hand_one view, and only that row takes
        // taps.
        handViews[seatOffset] = view.findViewById(R.id.domino_hand_one);
        handViews[1 - seatOffset] = view.findViewById(R.id.domino_hand_two);
        boneYardView = view.findViewById(R.id.domino_bone_yard);
        turnIndicator = view.findViewById(R.id.turn_indicator);
        handViews[seatOffset].setOnPackClickListener(pack -> pick(pack.getDomino()));
        boardView.setOnBoardArmClickListener(head -> {
            // A tap on an end acts only when a tile is picked, the game is enabled and the rules
            // allow that tile on that end.
            if (selected != null && game.isEnabled() && RoomRules.canPlay(game.getState(), selected, head))
                game.setHighlighted(selected, head);
        });
        boneYardView.setOnClickListener((int position) -> {
            // Bone yard taps do nothing unless isCheck holds, which is also when the bone yard is
            // slid up.
            if (game.isCheck()) game.setProgress(position);
        });
        return view;
    }

    public final void pick(Domino domino) {
        if (!game.isEnabled() || !game.isSelected(domino)) return;
        selected = domino;
        // With no center tile the line has no ends yet, so the first tile is played at once.
        // Otherwise the ends are shown for the next tap.
        if (game.getState().getCenter().equals(Domino.NONE)) game.setHighlighted(domino, true);
        else boardView.showEnds();
    }

    public final void refresh() {
        RoomState state = game.getState();
        // Any pick is dropped, since the new state may no longer allow it.
        selected = null;
        boardView.setBoardState(state);
        boardView.hideEnds();
        for (int seat = 0; seat < 2; seat++) handViews[seat].setPacks(state.getHand(seat));
        boneYardView.setDominoes(state.getPending());
        // Playable tiles are marked only once the line has a center, because before that there are
        // no ends to match.
        if (game.isEnabled() && !state.getCenter().equals(Domino.NONE))
            handViews[seatOffset].highlightPlayable(RoomRules.getHeadEnd(state), RoomRules.getTailEnd(state));
        if (game.isCheck()) boneYardView.slideUp();
        else boneYardView.slideDown();
        turnIndicator.setVisibility(game.isEnabled() ? View.VISIBLE : View.INVISIBLE);
    }

    @Subscribe
    public void onGameLoad(StateLoadEvent e) {
        refresh();
    }

    @Subscribe
    public void onChange(NoOpMarker e) {
        refresh();
    }

    @Override
    public void showStatus() {
        // The base status comes first, then the board is redrawn from the current state.
        super.showStatus();
        refresh();
    }
}
