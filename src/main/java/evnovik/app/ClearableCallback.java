/*
 * Callback that receives a ChessPiece through accept and can be reset through clear.
 */
package evnovik.app;

public interface ClearableCallback {
    void accept(ChessPiece type);
    void clear();
}
