package evnovik.app;

/**
 * Game logic over GameState, with the pass, card play, validity checks and whether the trick on
 * the table has a winner.
 */
public interface GameHost extends GameLogic<GameState> {
    
    void swapCards(CardList cards);
    
    boolean isSwapPhase();
    
    void play(Card move);
    
    boolean canPlay(Card card);
    
    boolean hasWinner();
}
