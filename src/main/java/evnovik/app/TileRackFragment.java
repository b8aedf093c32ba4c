package evnovik.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ir.evnovik.ui.android.game.core.common.cards.CardHand;
import org.greenrobot.eventbus.Subscribe;

/**
 * The tile-rack table: both racks (the local one at the bottom, the other's tiles as backs), the
 * tiles picked in this turn in their order, and the button that ends the turn. In turn, a tile of the
 * own rack is picked, a picked one again puts the picks back; other taps are refused.
 */
public class TileRackFragment extends BaseFragment<BoardHandle> implements CardHand.OnCardClickListener {
    public CardHand[] racks;
    public CardHand picks;
    public View doneButton;

    public TileRackFragment(Context context) {
        super(context);
    }

    @Override
    public View createGameView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.tiles_game, container, false);
        racks = new CardHand[2];
        // seatOffset picks the local seat's index for the bottom rack; the other seat gets the top
        // one. With seatOffset 1, racks[1] is the bottom rack and racks[0] the other.
        racks[seatOffset] = v.findViewById(R.id.tilesRack);
        racks[(seatOffset + 1) % 2] = v.findViewById(R.id.tilesOtherRack);
        picks = v.findViewById(R.id.tilesPicks);
        for (CardHand hand : new CardHand[]{racks[0], racks[1], picks}) {
            // racks and picks keep their own order
            hand.disableSorting();
            hand.setOnClickListener(this);
        }
        doneButton = v.findViewById(R.id.tilesDone);
        doneButton.setOnClickListener(view -> {
            // Checked again on the tap, as the state may have moved on since the button was
            // enabled.
            if (game.isMyTurn() && game.getState().canUndo())
                game.done();
        });
        return v;
    }

    @Override
    public void showStatus() {
        super.showStatus();
        refresh();
    }

    /** Redraws the racks and picks from the state. */
    public void refresh() {
        TileRackGame state = game.getState();
        for (int i = 0; i < racks.length; i++)
            racks[i].setCards(new CardList(state.getRackAt(i)));
        // The picks are the turn's history, in the order they were picked.
        picks.setCards(new CardList(state.getHistory()));
        // Enabled by the same test the tap makes.
        doneButton.setEnabled(game.isMyTurn() && state.canUndo());
    }

    @Subscribe
    public void onStateLoad(StateLoadEvent event) {
        refresh();
    }

    @Subscribe
    public void onRack(RackEvent event) {
        refresh();
    }

    @Override
    public void onCardClick(Card card) {
        // Taps that canPick refuses do nothing.
        if (game.canPick(card))
            game.pick(card);
    }
}
