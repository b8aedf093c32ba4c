package evnovik.app;

/**
 * Pasur seen from the screen: whether the user is to play, the cards he holds, playing one, and
 * choosing what it takes when it may take more than one group.
 */
public interface PlayerHand extends GameLogic<ListController> {
    /** The user's turn: to play a card, or to choose what it takes. */
    boolean isActive();

    boolean containsCard(Card card);

    /** Plays the card. */
    void addCard(Card card);

    /** Chooses the table cards the card played takes. */
    void addAll(CardList cards);

    /** The user is to choose what his card takes. */
    boolean isFinished();

    /** The user holds cards to play in a running round. */
    boolean isReady();
}
