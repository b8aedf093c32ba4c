package evnovik.app;

public final class Hokm2xId {
    public static final int confirmButton = R.id.confirmButton;
    /**
     * Views of the two-player hokm table: first-card picker, deck, turned-up card, play and pass
     * buttons, and follow panel.
     */
    public static final int firstCardsSelector = R.id.hokm2x_first_cards;
    public static final int deck = R.id.hokm2x_deck;
    public static final int revealedCard = R.id.hokm2x_revealed_card;
    public static final int playButton = R.id.hokm2x_play;
    public static final int passButton = R.id.hokm2x_pass;
    public static final int followPanel = R.id.hokm2x_follow_panel;
    public static final int firstCard = R.id.hokm2x_first_card;
    public static final int secondCard = R.id.hokm2x_second_card;
}
