/*
 * Chess helpers for a Board. getLegalTargets asks PieceMoves for the moves of the selected piece's
 * type, keeps those starting at the chosen square, and filters them through isLegalMove.
 * getCapturedPieces starts from a full set of pieces and removes every piece still on the board.
 * The other helpers map the side to move to an index and detect pawn moves onto a back rank.
 */
package evnovik.app;

import java.util.ArrayList;
import java.util.List;

public class ChessMoveGenerator {

  public static List<Square> getLegalTargets(Board board, Square square) {
    List<Square> targets = new ArrayList<>();
    ChessPiece piece = board.getPiece(square);
    // An empty square gets an empty list without generating any moves.
    if (!piece.equals(ChessPiece.NONE)) {
      MoveList moves = new MoveList();
      switch (piece.getPieceType()) {
        case PAWN: {
          PieceMoves.addPawnAdvances(board, moves);
          PieceMoves.addPawnCaptures(board, moves);
          break;
        }
        case KNIGHT: {
          PieceMoves.addKnightMoves(board, moves);
          break;
        }
        case BISHOP: {
          PieceMoves.addBishopMoves(board, moves);
          break;
        }
        case ROOK: {
          PieceMoves.addRookMoves(board, moves);
          break;
        }
        case QUEEN: {
          PieceMoves.addQueenMoves(board, moves);
          break;
        }
        case KING: {
          PieceMoves.addKingMoves(board, moves);
          PieceMoves.addCastlingMoves(board, moves);
          break;
        }
        default: break;
      }
      // The generators take no square argument, so each move is kept only when its first square is
      // the selected square.
      for (PairKey move : moves) {
        Square from = move.getFirst();
        if (from.equals(square)) {
          if (isLegalMove(board, move)) {
            targets.add(move.getSecond());
          }
        }
      }
    }
    return targets;
  }

  /**
   * Builds the full starting set for every real piece value: one king, one queen, eight pawns and
   * two of each other type. It then deletes one entry per piece found on the board. For example,
   * with seven white pawns left, one white pawn remains in the result.
   */
  public static List<ChessPiece> getCapturedPieces(Board board) {
    List<ChessPiece> pieces = new ArrayList<>();
    ChessPiece[] values = ChessPiece.values();
    for (ChessPiece piece : values) {
      if (!piece.equals(ChessPiece.NONE)) {
        switch (piece.getPieceType()) {
          case KING:
          case QUEEN: {
            pieces.add(piece);
            break;
          }
          case PAWN: {
            for (int ii=0; ii<8; ii++) {
              pieces.add(piece);
            }
            break;
          }
          default: {
            pieces.add(piece);
            pieces.add(piece);
            break;
          }
        }
      }
    }
    Square[] squares = Square.values();
    for (Square square : squares) {
      if (!square.equals(Square.NONE)) {
        ChessPiece piece = board.getPiece(square);
        // List.remove drops only one matching entry per call, so duplicates are counted correctly.
        // An empty square yields NONE, which was never added, so removing it changes nothing.
        pieces.remove(piece);
      }
    }
    return pieces;
  }

  /**
   * White maps to 0 and every other colour maps to 1.
   */
  public static int getColorIndex(ChessState state) {
    PieceColor color = state.getBoard().getTurn();
    if (color == PieceColor.WHITE) {
      return 0;
    } else {
      return 1;
    }
  }

  /**
   * A move counts only if tryMove accepts it and the move is in the set returned by getThreats. A
   * ChainedRuntimeException from that lookup is reported as false rather than rethrown.
   */
  public static boolean isLegalMove(Board board, PairKey move) {
    if (board.tryMove(move, true)) {
      try {
        return PieceMoves.getThreats(board).contains(move);
      } catch (ChainedRuntimeException e) {
        return false;
      }
    }
    return false;
  }

  /**
   * The pawn's colour is not checked, so a pawn move onto rank 1 or rank 8 counts for either side.
   */
  public static boolean isPawnPromotion(Board board, Square from, Square to) {
    ChessPiece piece = board.getPiece(from);
    PieceType pieceType = piece.getPieceType();
    return (pieceType != null && pieceType.equals(PieceType.PAWN))
        && (to.getRank() == Rank.RANK_1 || to.getRank() == Rank.RANK_8);
  }
}
