package evnovik.app;

/**
 * What the gin rummy screen asks of its controller: the phase of the local turn, the draws, the
 * discard and the knock.
 */
public interface RummyPresenter extends GameLogic<RummyRound> {
    /**
     * True while the local seat must still draw before it can discard.
     */
    boolean isDrawPhase();

    void drawFromDeck();

    void takeDiscarded();

    boolean canDiscard(Card card);

    void discard(Card card);

    boolean canKnock();

    void knock();

    boolean canUndercut();

    boolean isComplete();
}
