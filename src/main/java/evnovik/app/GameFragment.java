package evnovik.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ir.evnovik.ui.android.game.core.common.cards.CardHand;
import ir.evnovik.ui.android.game.uno.widget.ColorPicker;
import ir.evnovik.ui.android.game.uno.widget.GroundSurface;
import ir.evnovik.ui.android.game.uno.widget.UnoPlayerWrapper;
import org.greenrobot.eventbus.Subscribe;

/**
 * The uno table: the seats around it with their card counts (UnoPlayerWrapper), the top card, the
 * direction and the deck in the middle (GroundSurface), the colour picker of a wild and the local
 * hand. In turn, a card of the hand that MoveFinder allows is played (a wild asks for its colour
 * first) and the deck draws; other taps are refused. Seat arrays are indexed by seat.
 */
public class GameFragment extends BaseFragment<ItemSelection>
        implements CardHand.OnCardClickListener, GroundSurface.DeckClickListener, ColorPicker.ColorChoiceListener {
    public UnoPlayerWrapper[] seats;
    public GroundSurface ground;
    public ColorPicker colorPicker;
    public CardHand hand;
    public int playSound;

    public GameFragment(Context context) {
        super(context);
    }

    @Override
    public View createGameView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.uno_game, container, false);
        ViewGroup table = v.findViewById(R.id.unoTable);
        // The first wrapper is the local seat's, at the bottom; the others follow it.
        seats = new UnoPlayerWrapper[table.getChildCount()];
        for (int i = 0; i < seats.length; i++)
            seats[(seatOffset + i) % seats.length] = (UnoPlayerWrapper) table.getChildAt(i);
        ground = v.findViewById(R.id.ground);
        ground.setDeckClickListener(this);
        colorPicker = v.findViewById(R.id.colorPicker);
        hand = v.findViewById(R.id.unoHand);
        hand.setOnClickListener(this);
        // The sound id is kept so that every played tile can play it.
        playSound = getGameState().load(R.raw.cards_play);
        return v;
    }

    @Override
    public void showStatus() {
        super.showStatus();
        refresh();
    }

    /** The local seat, or -1 for a spectator. */
    public int getSeat() {
        return session.getLocalPlayer().isActive() ? session.getLocalPlayer().getIndex() : -1;
    }

    /** Redraws the table from the state. */
    public void refresh() {
        PeerControl state = game.getState();
        // Nothing is drawn until the state holds any seat.
        if (state.getCount() == 0)
            return;
        for (int i = 0; i < seats.length; i++) {
            // Seats past the state's count, and seats whose timer is inactive, are hidden.
            boolean seated = i < state.getCount() && game.getTimer(i).isActive();
            seats[i].setVisibility(seated ? View.VISIBLE : View.GONE);
            if (seated)
                seats[i].setCardCount(state.getEntry(i).getSettings().size());
        }
        ground.updateTopCard(state.getToken());
        // The direction shown is the inverse of the state's active flag.
        ground.setDirection(!state.isActive());
        // A spectator (-1) has no hand to draw.
        if (getSeat() >= 0)
            hand.setCards(new CardList(state.getEntry(getSeat()).getSettings()));
        if (game.isMyTurn())
            ground.showDeckHighlight();
        else
            ground.hideDeckHighlight();
    }

    @Subscribe
    public void onStateLoad(StateLoadEvent event) {
        refresh();
    }

    @Subscribe
    public void onTilePlayed(TilePlayedEvent event) {
        getGameState().play(playSound);
        refresh();
    }

    @Subscribe
    public void onTilesDrawn(TilesDrawnEvent event) {
        refresh();
    }

    @Override
    public void onCardClick(Card card) {
        MoveFinder rules = game.getState().getSender();
        if (!game.isMyTurn() || !rules.canMoveTo(card))
            return;
        // A wild isn't played at once. The picker gets a new ShortValue with the card's value, and
        // onColorChosen plays it.
        if (rules.isBonusType(card))
            colorPicker.show(new ShortValue(((ShortValue) card).shortValue()), this);
        else
            game.selectItem(card);
    }

    @Override
    public void onColorChosen(Card card) {
        // Checked again because the turn may have passed while the picker was open.
        if (game.isMyTurn())
            game.selectItem(card);
    }

    @Override
    public void onDeckClick() {
        // A deck tap sends an empty selection, which is how a draw is sent.
        if (game.isMyTurn())
            game.clearSelection();
    }
}
