package evnovik.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ir.evnovik.ui.android.game.shelem2x.widget.SecondaryHandApi;
import org.greenrobot.eventbus.Subscribe;

/**
 * The two-player simorq table: the simorq table with each player's three stacks, the local one's
 * below the trick, whose top cards are played with a tap while the table's seat is to play.
 */
public class Simorq2TableFragment extends SimorqTableFragment implements SecondaryHandApi.SecondaryCardClickListener {
    public SecondaryHandApi[] stackViews;

    public Simorq2TableFragment(Context context) {
        super(context);
    }

    @Override
    public int tableLayout() {
        return SimorqLayouts.table2;
    }

    @Override
    public View createGameView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.createGameView(inflater, container, savedInstanceState);
        // Indexed by player: the local player's stacks always sit in the ownStacks view, whatever
        // the seat number.
        stackViews = new SecondaryHandApi[2];
        stackViews[seatOffset % 2] = view.findViewById(SimorqIds.ownStacks);
        stackViews[(seatOffset + 1) % 2] = view.findViewById(SimorqIds.opponentStacks);
        // Only the local player's stacks take taps.
        stackViews[seatOffset % 2].setOnSecondaryCardClickListener(this);
        return view;
    }

    @Override
    public void bindState(SimorqState state) {
        super.bindState(state);
        // Each player's three stacks are drawn from the table state after the base table is bound.
        for (int player = 0; player < 2; player++)
            stackViews[player].setHand(((TableState) state).getTable(player));
    }

    @Subscribe
    public void onStack(StackEvent e) {
        // A revealed card and a plain top-card change go to different calls on the stack view.
        if (e.isRevealed())
            stackViews[e.getPlayer()].revealCard(e.getStack(), e.getPile());
        else
            stackViews[e.getPlayer()].updateCard(e.getStack(), e.getPile());
    }

    @Override
    public void onCardClick(byte stack) {
        // The clicked stacks are always the local player's, so seatOffset picks the table.
        CardPile pile = ((TableState) game.getState()).getTable(seatOffset).getPile(stack);
        // Taps off-turn or on an empty stack are ignored; otherwise the top card goes down the
        // same path as a hand tap.
        if (game.canAct() && !pile.isEmpty())
            onCardClick(pile.getTopCard());
    }
}
