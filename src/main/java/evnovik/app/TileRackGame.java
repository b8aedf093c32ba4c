/*
 * Extends GameData with a contract for tile-rack play. It covers per-column racks of cards, turn
 * tracking, tile swaps, a played-tile history with an undo check, and game-over detection.
 */
package evnovik.app;

import java.util.Stack;

public interface TileRackGame extends GameData {

    void setRack(CardList[] rack);

    void addTile(Card tile);

    void reset();

    CardList getRack();

    boolean isFull();

    void clearSelection();

    int getTurn();

    void setTurn(int turn);

    void advanceTurn();

    void setRackAt(int column, CardList rack);

    void swapTiles(int tile1, int tile2);

    int getCount(int column);


    Card peekTile();

    boolean isGameOver();

    CardList getRackAt(int index);

    void pushTile(Card tile);
    void removeTile(Card tile);

    Stack<Card> getHistory();
    boolean canUndo();
}
