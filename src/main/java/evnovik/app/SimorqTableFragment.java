package evnovik.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ir.evnovik.ui.android.game.core.common.cards.CardHand;
import ir.evnovik.ui.android.game.haftkhan.widget.CrownVisibility;
import ir.evnovik.ui.android.game.simorq.widget.BidDialogApi;
import ir.evnovik.ui.android.game.simorq.widget.ColorPickerApi;
import ir.evnovik.ui.android.game.simorq.widget.Select4CardsApi;
import org.greenrobot.eventbus.Subscribe;

/**
 * Simorq table: the seats' bids, the bid dialog on the local seat's turn, the widow put down through
 * the card selection, the colour picker for a simorq card that sets the hokm, the trick, the teams'
 * totals and the hakem's bid, and each set's result. Seats are turned so the local one is at the
 * bottom (seatOffset); teams are seat % 2.
 */
public class SimorqTableFragment extends BaseFragment<PlayerActions>
        implements CardHand.OnCardClickListener, BidDialogApi.BidListener, Select4CardsApi.Select4CardsListener {
    public CardHand ownCardView;
    public WatchAngleView playedCardsView;
    public BidTarget[] bidViews;
    public TotalPointApi[] totalPointViews;
    public TargetPointApi targetPointView;
    public HokmView hokmView;
    public BidDialogApi bidDialog;
    public ColorPickerApi colorPicker;
    public Select4CardsApi selectCardsDialog;
    public SetResultApi setResultView;
    /**
     * Sound id loaded once with the view; onPlay plays it for every card.
     */
    public int playSound;

    public SimorqTableFragment(Context context) {
        super(context);
    }

    @Override
    public View createGameView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated through tableLayout() so a subclass can swap the layout; every id looked up
        // below must be in it.
        View view = inflater.inflate(tableLayout(), container, false);
        ownCardView = view.findViewById(SimorqIds.ownHand);
        // Taps on the hand go to onCardClick(Card).
        ownCardView.setOnClickListener(this);
        playedCardsView = view.findViewById(SimorqIds.playedCards);
        // The trick is turned by seatOffset so the local seat's card comes out at the bottom.
        playedCardsView.setWatchAngle(seatOffset);
        ownCardView.addListener(playedCardsView);

        int[] bidIds = {SimorqIds.bidView0, SimorqIds.bidView1, SimorqIds.bidView2, SimorqIds.bidView3};
        // roster.getIndex() must not exceed four, the number of bid view ids.
        bidViews = new BidTarget[roster.getIndex()];
        // View i goes to seat seatOffset + i. With four seats and seatOffset 1, seats 1, 2, 3 and
        // 0 get views 0 to 3.
        for (int i = 0; i < bidViews.length; i++)
            bidViews[(seatOffset + i) % bidViews.length] = view.findViewById(bidIds[i]);

        totalPointViews = new TotalPointApi[2];
        // Teams are seat % 2, so the local team's total is always the totalPoint view.
        totalPointViews[seatOffset % 2] = view.findViewById(SimorqIds.totalPoint);
        totalPointViews[(seatOffset + 1) % 2] = view.findViewById(SimorqIds.opponentTotalPoint);
        targetPointView = view.findViewById(SimorqIds.targetPointView);
        hokmView = view.findViewById(SimorqIds.hokm);

        bidDialog = view.findViewById(SimorqIds.bidDialog);
        bidDialog.setOnBidListener(this);
        colorPicker = view.findViewById(SimorqIds.colorPicker);
        selectCardsDialog = view.findViewById(SimorqIds.selectCards);
        selectCardsDialog.setOnHakemSelectedCardsListener(this);
        setResultView = view.findViewById(SimorqIds.setResult);

        playSound = getGameState().load(R.raw.cards_play);
        return view;
    }

    /** The table's layout, with the views that this screen finds. */
    public int tableLayout() {
        return SimorqLayouts.table;
    }

    @Override
    public LayoutMode getLayoutMode() {
        return LayoutMode.Portrait;
    }

    @Override
    public void showStatus() {
        super.showStatus();
        bindState(game.getState());
    }

    /** Redraws the whole table from the state, on state load and on showStatus. */
    public void bindState(SimorqState state) {
        ownCardView.setCards(state.getSlot(seatOffset));
        // Each seat's bid from the ring: 50 while no bid is made yet, 80 once passed.
        for (int seat = 0; seat < bidViews.length; seat++)
            bidViews[seat].setBid(state.getTimer().getValueAt(seat));
        for (int team = 0; team < 2; team++)
            totalPointViews[team].setPoint(state.getShort(team));
        hokmView.setHokm(state.getMode());
        playedCardsView.showTrick(state.getHistory());
        setHakem(state.getPending());
        updateControls();
    }

    /** The crown and the hakem's bid follow the hakem (-1 while the seats bid). */
    public final void setHakem(int hakem) {
        for (int seat = 0; seat < playerViews.length; seat++) {
            // Each player view must sit directly inside a CrownVisibility, or this cast fails.
            CrownVisibility wrapper = (CrownVisibility) ((View) playerViews[seat]).getParent();
            if (seat == hakem)
                wrapper.showCrown();
            else
                wrapper.hideCrown();
        }
        if (hakem < 0) {
            targetPointView.hide();
        } else {
            // The ring's last value is the winning bid, shown as the hakem's target.
            targetPointView.setPoint(game.getState().getTimer().getLastValue());
            targetPointView.show();
        }
    }

    /** The bid dialog on the local seat's bid, the selection prompt while the hakem puts the widow's cards down. */
    public final void updateControls() {
        SimorqState state = game.getState();
        // Passes the simorq-cards flag to the dialog.
        bidDialog.setHakem(state.isEnabled());
        if (game.canDeclare())
            bidDialog.showBids(state.getTimer().getLastValue());
        else
            bidDialog.hide();
        selectCardsDialog.setHakem(state.isEnabled());
        if (game.canDiscard()) {
            // Not shown again while already visible, since updateControls runs on every hand, turn
            // and hakem event.
            if (((View) selectCardsDialog).getVisibility() != View.VISIBLE)
                selectCardsDialog.show();
        } else {
            selectCardsDialog.hide();
        }
    }

    @Subscribe
    public void onStateLoad(StateLoadEvent e) {
        bindState(game.getState());
    }

    @Subscribe
    public void onBid(IndexedByte e) {
        // The index is the seat, and bidViews is indexed by seat, not by view position.
        bidViews[e.getIndex()].setBid(e.getFlag());
    }

    @Subscribe
    public void onBidTurn(FlagHolder e) {
        updateControls();
    }

    @Subscribe
    public void onHakem(PendingEvent e) {
        setHakem(e.getPending());
        // The last set's result stays until the next hakem is known.
        if (e.getPending() >= 0)
            setResultView.hide();
        updateControls();
    }

    @Subscribe
    public void onHand(SlotEvent e) {
        // Only the local hand is drawn; other seats' hands are not shown.
        if (e.getIndex() == seatOffset)
            ownCardView.setCards(e.getSlot());
        // A new hand can start the widow selection, so the controls are refreshed.
        updateControls();
    }

    @Subscribe
    public void onHokm(ModeEvent e) {
        hokmView.setHokm(e.getMode());
    }

    @Subscribe
    public void onPlay(DiscardEvent e) {
        playedCardsView.playCard(e.getPlayer(), e.getCard());
        // Only the local seat's hand is on screen, so only its card is removed; the sound plays
        // for every seat.
        if (e.getPlayer() == seatOffset)
            ownCardView.removeCard(e.getCard());
        getGameState().play(playSound);
    }

    @Subscribe
    public void onTrickTaken(TrickTaken e) {
        playedCardsView.showTrick(e.getModel());
    }

    @Subscribe
    public void onTotal(ValueEvent e) {
        totalPointViews[e.getIndex()].setPoint(e.getValue());
        SimorqState state = game.getState();
        // The set result shows only for the hakem's team (hakem % 2); the other team's total just
        // updates.
        if (state.hasPending() && e.getIndex() == state.getPending() % 2)
            setResultView.show(state.getByte(e.getIndex()), TimingTable.computeStep(state), state.isEnabled());
    }

    @Override
    public void onCardClick(Card card) {
        // While the hakem puts the widow down, a tap selects a card instead of playing it.
        if (game.canDiscard()) {
            ownCardView.toggleSelection(card);
            // Confirm appears only at exactly the count TimingTable.getSpan gives; one more or one
            // fewer hides it.
            if (ownCardView.getSelectionSize() == TimingTable.getSpan(game.getState()))
                selectCardsDialog.showConfirm();
            else
                selectCardsDialog.hideConfirm();
        } else if (game.canAct() && game.isPlayable(card)) {
            // A simorq card that sets the hokm takes the colour the player picks.
            if (game.isSelectable(card))
                colorPicker.show(card, color -> game.playCardWithOption(card, (byte) color));
            else
                game.playCard(card);
        }
    }

    @Override
    public void onSelected() {
        // Checked again because the turn or the selection may have changed since confirm appeared.
        if (game.canDiscard() && ownCardView.getSelectionSize() == TimingTable.getSpan(game.getState()))
            game.sendSelection(ownCardView.getSelectedCards());
    }

    @Override
    public void onBid(byte bid) {
        // The dialog goes once the bid comes back (a refused one leaves it for another try).
        if (game.canDeclare())
            game.sendChoice(bid);
    }
}
