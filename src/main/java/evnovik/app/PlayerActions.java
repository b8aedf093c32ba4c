package evnovik.app;

/**
 * What the simorq screen asks of its controller: bid (a choice, 80 to pass), put the widow's cards
 * down (a selection), play a card, a simorq card with the colour it takes, and what the local seat
 * may do now.
 */
public interface PlayerActions extends GameLogic<SimorqState> {
    /**
     * 80 passes; any other value is a bid.
     */
    void sendChoice(byte choice);

    void playCard(Card card);

    void sendSelection(CardList cards);

    void playCardWithOption(Card card, byte option);

    boolean isSelectable(Card card);

    boolean hasPending();

    boolean canAct();

    boolean canDeclare();

    boolean canDiscard();

    boolean isPlayable(Card card);
}
