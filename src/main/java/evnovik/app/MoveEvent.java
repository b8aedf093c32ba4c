/*
 * Describes one chess move from one square to another by a player index. The constructor fills
 * squares with from then to, the cells a board view redraws. The capture, captured piece,
 * game-over and check values keep their defaults (false or null) until their setters run, so a
 * sender must set them before posting.
 */
package evnovik.app;

import java.util.ArrayList;
import java.util.List;

/**
 * A  play event
 */
public class MoveEvent {

    public List<Square> squares;
    public ChessPiece capturedPiece;
    public boolean gameOver;
    public boolean captured;
    public boolean check;
    public Square from;
    public Square to;
    public int playerIndex;

    /**
     * Constructor
     *
     * @param playerIndex the player index
     * @param from        the square the piece is moved from
     * @param to          the square the piece is moved to
     */
    public MoveEvent(final int playerIndex, final Square from, final Square to) {
        this.playerIndex = playerIndex;
        this.from = from;
        this.to = to;
        // Order is from, then to; the list is returned directly by getSquares, so callers share
        // this instance.
        squares = new ArrayList<>();
        squares.add(from);
        squares.add(to);
    }


    public ChessPiece getCapturedPiece() {
        return capturedPiece;
    }


    public int getPlayerIndex() {
        return playerIndex;
    }


    public List<Square> getSquares() {
        return squares;
    }


    public boolean isCaptured() {
        return captured;
    }


    public boolean isGameOver() {
        return gameOver;
    }


    public void setCaptured(final boolean isCaptured) {
        captured = isCaptured;
    }


    public void setCapturedPiece(final ChessPiece capturedPiece) {
        this.capturedPiece = capturedPiece;
    }


    public void setGameOver(final boolean gameOver) {
        this.gameOver = gameOver;
    }


    public void setCheck(final boolean check) {
        this.check = check;
    }
}
