package evnovik.app;

/**
 * Game logic over GameState, with moves, card selection, validity checks, and finish and winner
 * queries.
 */
public interface GameHost extends GameLogic<GameState> {
    
    void onMove(ItemList list);
    
    boolean isFinished();
    
    void onSelect(Card move);
    
    boolean isValid(Card card);
    
    boolean hasWinner();
}
