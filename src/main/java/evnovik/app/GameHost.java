package evnovik.app;

/**
 * Game logic over HeartsState, with the pass, card play, validity checks and whether the trick on
 * the table has a winner.
 */
public interface GameHost extends GameLogic<HeartsState> {
    
    void swapCards(CardList cards);
    
    boolean isSwapPhase();
    
    void play(Card move);
    
    boolean canPlay(Card card);
    
    boolean hasWinner();
}
