/*
 * Draws the card table turned to the local seat and keeps it in step with the game through
 * EventBus handlers. createView builds the view arrays, indexing hands by seat and point views by
 * team parity, so seat and team numbers from events index them directly. bindState redraws
 * everything from game.getState() on state load and in showStatus, while each other handler
 * updates one piece. Whether the suit selector and blur overlay show follows game.isPlaying(), and
 * updateBlur re-checks this whenever the hokm or the crowned player changes.
 */
package evnovik.app;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import ir.evnovik.ui.android.game.core.common.cards.CardHand;
import ir.evnovik.ui.android.game.core.widget.PlayerViewCrownWrapper;
import org.greenrobot.eventbus.Subscribe;

public class HokmTableFragment extends BaseFragment<Controller> implements CardHand.OnCardClickListener, ByteConsumer
{
    /**
     * Indexed by seat rather than screen position; createView puts the own hand at seatOffset and
     * the other hands at the seats after it.
     */
    public CardHand[] cardViews;
    public CardHand ownCardView;

    public WatchAngleView seatView;
    /**
     * Both point arrays are indexed by team, which createView takes as seat parity (seat % 2).
     */
    public TotalPointView[] totalPointViews;
    public SetPointListener[] setPointViews;
    public HokmView hokmView;
    public HokmSelector hokmSelector;

    public PlayAnimator playAnimator;
    /**
     * Plays the card sound loaded in createView; onPlay's animation callback invokes it when a
     * played card's animation stops.
     */
    public Playable animationPlayer;

    public ViewGroup cardContainer;
    public ImageView blurOverlay;

    public HokmTableFragment(Context context)
    {
        super(context);
    }

    @Override
    public View createGameView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return createView(inflater, container);
    }

    /**
     * Rebuilds the whole table from a state snapshot. setHokm and setActivePlayer each re-run
     * updateBlur, but the closing reveal or hide branch calls showBlur or hideBlur last, so that
     * branch decides whether the overlay ends up visible.
     */
    public void bindState(HokmState state)
    {
        hokmSelector.setHokmAllowed(game.getState().getHokmOptions());
        hokmSelector.setSuitAllowed(game.getState().getHokmOptions());
        setHokm(state.getHokm());
        setActivePlayer(state.getHakem());

        // Two teams only; indices 0 and 1 match the parity mapping set up in createView.
        for (int position = 0; position < 2; position++)
        {
            setPointViews[position].setSetPoint(state.getSetPoint(position));
            totalPointViews[position].setTotalPoint(state.getTotalPoint(position));
        }

        seatView.showTrick(state.getTrick());

        ownCardView.setCards(state.getHand(seatOffset));

        if (state.areHandsRevealed())
            revealHands();
        else
            hideOpponentCards();
    }

    /**
     * Shows the blur first, then fills and shows each opponent hand from the game state; the own
     * seat is skipped because ownCardView is bound separately.
     */
    public final void revealHands()
    {
        showBlur();

        for (int i = 0; i < cardViews.length; i++)
            if (i != seatOffset)
            {
                cardViews[i].setCards(game.getState().getHand(i));
                ((View) cardViews[i]).setVisibility(View.VISIBLE);
            }
    }

    public int getLayoutId()
    {
        return HokmLayout.table;
    }

    /**
     * Hides every hand except the own one and removes the blur overlay.
     */
    public final void hideOpponentCards()
    {
        hideBlur();
        for (int i = 0; i < cardViews.length; i++)
        {
            if (i != seatOffset)
                ((View) cardViews[i]).setVisibility(View.GONE);
        }
    }

    public final void hideBlur()
    {
        blurOverlay.setVisibility(View.GONE);
    }

    // ===== Event handlers =========================================================================

    @Subscribe
    public void onCoverHands(CoverHandsEvent e)
    {
        hideOpponentCards();
    }

    @Subscribe
    public void onStateLoad(StateLoadEvent e)
    {
        bindState(game.getState());
    }

    @Subscribe
    public void onPlayedCards(TargetHolder e)
    {
        // Finishes any running play animation before the trick is redrawn from the event's cards.
        if (playAnimator != null) playAnimator.finish();
        seatView.showTrick(e.getCards());
    }

    @Subscribe
    public void onHokm(HokmEvent e)
    {
        setHokm(e.getHokm());
        // For any hokm value other than 5, the name at that index of the hokmNames array is shown
        // as the hakem's player name.
        if (e.getHokm() != 5)
        {
            String hokm = getContext().getResources().getStringArray(HokmArrays.hokmNames)[e.getHokm()];
            playerViews[game.getState().getHakem()].setName(hokm);
        }
    }

    @Subscribe
    public void onSetPoint(SetPointEvent e)
    {
        setPointViews[e.getTeam()].setSetPoint(e.getPoints());
    }

    @Subscribe
    public void onTotalPoint(TotalPointEvent e)
    {
        totalPointViews[e.getTeam()].setTotalPoint(e.getPoints());
    }

    @Subscribe
    public void onHakem(HakemEvent e)
    {
        setActivePlayer(e.getSeat());
    }

    @Subscribe
    public void onRevealHands(RevealHandsEvent rhe)
    {
        revealHands();
    }

    @Subscribe
    public void onHand(HandEvent e)
    {
        // Only the local seat's hand is redrawn here; opponent hands change only through
        // revealHands.
        if (e.getSeat() == seatOffset)
            ownCardView.setCards(e.getCards());
    }

    @Subscribe
    public void onPlay(PlayEvent e)
    {
        // Created on the first play, after createView has set up the container, own hand and trick
        // views it needs.
        if (playAnimator == null)
            playAnimator = new PlayAnimator(cardContainer, ownCardView, playerViews, this.seatView, seatOffset);

        playAnimator.animate(e.getSeat(), e.getCard(), new AnimationCallback() {
            @Override
            public void onStart()
            {
            }

            @Override
            public void onStop()
            {
                animationPlayer.play();
            }
        });
    }

    // ================================================================================================

    public final void setActivePlayer(int viewPosition)
    {
        // The crown is toggled on each player view's parent, which must be a
        // PlayerViewCrownWrapper or the cast throws; only the view at viewPosition gets it.
        for (int position = 0; position < playerViews.length; position++)
        {
            if (position == viewPosition)
                ((PlayerViewCrownWrapper)((View) playerViews[position]).getParent()).showCrown();
            else
                ((PlayerViewCrownWrapper)((View) playerViews[position]).getParent()).hideCrown();
        }

        updateBlur();
    }

    @Override
    public LayoutMode getLayoutMode()
    {
        return LayoutMode.Portrait;
    }

    @Override
    public void onCardClick(Card card)
    {
        // While isPlaying() holds, a card click sends the card's suit as a byte value instead of
        // playing the card; otherwise the card is selected only on the player's turn and only when
        // canPlay accepts it.
        if (game.isPlaying())
        {
            game.setValue((byte)card.getSuit());
        } else
        {
            if (game.isMyTurn())
                if (game.canPlay(card))
                    game.select(card);
        }
    }

    @Override
    public void writeByte(byte bt)
    {
        // Bytes reach the game only while isPlaying(); at any other time they are dropped.
        if (game.isPlaying())
            game.setValue(bt);
    }

    public View createView(LayoutInflater inflater, ViewGroup container)
    {
        View view = inflater.inflate(getLayoutId(), container, false);

        // Hands go by seat: the own hand at seatOffset, then hand1 to hand3 at the following
        // seats, wrapping around. With a length of 4 and seatOffset 2, hand1 goes to seat 3, hand2
        // to seat 0 and hand3 to seat 1.
        cardViews = new CardHand[roster.getIndex()];
        cardViews[seatOffset] = view.findViewById(HokmIds.ownHand);

        int[] cardViewIds = new int[] {HokmIds.hand1, HokmIds.hand2, HokmIds.hand3};
        for (int i = 1 ; i < cardViews.length; i++)
            cardViews[(seatOffset + i) % cardViews.length] = view.findViewById(cardViewIds[i - 1]);

        ownCardView = cardViews[seatOffset];
        // This listener routes taps on the own hand to onCardClick; the trick view is added as a
        // listener of the own hand as well.
        ownCardView.setOnClickListener(this);

        seatView = view.findViewById(HokmIds.playedCards);
        seatView.setWatchAngle(seatOffset);
        ownCardView.addListener(seatView);

        totalPointViews = new TotalPointView[2];
        // Team index is seat parity: with seatOffset 3 the own-team view lands at index 1 and the
        // opponent view at index 0.
        totalPointViews[seatOffset % 2] = view.findViewById(HokmIds.totalPoint);
        totalPointViews[(seatOffset + 1) % 2] =
                view.findViewById(HokmIds.opponentTotalPoint);

        setPointViews = new SetPointListener[2];
        setPointViews[seatOffset % 2] = view.findViewById(HokmIds.setPoint);
        setPointViews[(seatOffset + 1) % 2] = view.findViewById(HokmIds.opponentSetPoint);

        hokmView = view.findViewById(HokmIds.hokm);
        hokmSelector = view.findViewById(HokmIds.hokmSelector);
        hokmSelector.setOnHokmSelectListener(this);

        cardContainer = view.findViewById(HokmIds.container);
        blurOverlay = view.findViewById(HokmIds.blur);

        // The sound is loaded once per view creation, and the returned id is captured by
        // animationPlayer.
        final int playSound = getGameState().load(R.raw.cards_play);
        animationPlayer = new Playable() {
            @Override
            public void play() {
                getGameState().play(playSound);
            }
        };
        return view;
    }

    @Override
    public void showStatus()
    {
        super.showStatus();
        // Redraws from the current state each time the status is shown, so the views match the
        // state and not only the events received.
        bindState(game.getState());
    }

    public final void setHokm(byte hokm)
    {
        hokmView.setHokm(hokm);
        updateBlur();
    }

    /**
     * Selector and overlay go together: both show while the game isPlaying() and both hide
     * otherwise.
     */
    public final void updateBlur()
    {
        if (game.isPlaying())
        {
            hokmSelector.show();
            showBlur();
        }
        else
        {
            hokmSelector.hide();
            hideBlur();
        }
    }

    public final void showBlur()
    {
        // An overlay that is already visible is left as it is, so no new capture is taken.
        if (blurOverlay.getVisibility() == View.VISIBLE)
            return;
        // Before layout the container has no size to capture, so the overlay is shown without a
        // new blurred image.
        if (cardContainer == null ||
                cardContainer.getWidth() <= 0 ||
                cardContainer.getHeight() <= 0 ||
                getContext() == null)
        {
            blurOverlay.setVisibility(View.VISIBLE);
            return;
        }

        try
        {
            // Blurs a capture of the card container at radius 15 with sampling 2, tinted black at
            // alpha 100; if this throws, the overlay is still made visible below.
            BlurBuilder.with(getContext())
                    .radius(15)
                    .sampling(2)
                    .color(Color.argb(100, 0, 0, 0))
                    .capture(cardContainer)
                    .into(blurOverlay);
        }
        catch (Exception e)
        {}

        blurOverlay.setVisibility(View.VISIBLE);
    }
}
