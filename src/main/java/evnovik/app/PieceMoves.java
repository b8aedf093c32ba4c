package evnovik.app;

import java.util.List;

/**
 * The moves of the side to move, piece type by piece type. The add methods give the moves by the
 * pieces' own rules, which may still leave the mover's king attacked; getThreats keeps only the
 * legal ones.
 */
public class PieceMoves {
    /**
     * Steps as {rank, file} offsets.
     */
    public static final int[][] KNIGHT_STEPS = {{1, 2}, {2, 1}, {2, -1}, {1, -2}, {-1, -2}, {-2, -1}, {-2, 1}, {-1, 2}};
    public static final int[][] KING_STEPS = {{1, 0}, {1, 1}, {0, 1}, {-1, 1}, {-1, 0}, {-1, -1}, {0, -1}, {1, -1}};
    public static final int[][] ROOK_DIRECTIONS = {{1, 0}, {-1, 0}, {0, 1}, {0, -1}};
    public static final int[][] BISHOP_DIRECTIONS = {{1, 1}, {1, -1}, {-1, 1}, {-1, -1}};

    private static final PieceType[] PROMOTIONS = {PieceType.QUEEN, PieceType.ROOK, PieceType.BISHOP, PieceType.KNIGHT};

    public static void addPawnAdvances(Board board, MoveList moves) {
        PieceColor side = board.getTurn();
        // forward is the rank step: +1 for white, -1 for black.
        int forward = side == PieceColor.WHITE ? 1 : -1;
        // Ranks count from 0, so a white pawn starts on rank 1 and a black pawn on rank 6.
        int startRank = side == PieceColor.WHITE ? 1 : 6;
        for (Square from : Square.allSquares) {
            if (board.getPiece(from) != ChessPiece.of(side, PieceType.PAWN))
                continue;
            // Square ordinals run rank by rank, so ordinal 12 is rank 1, file 4.
            int rank = from.ordinal() / 8;
            int file = from.ordinal() % 8;
            Square one = Square.at(rank + forward, file);
            // A square off the board is taken to be Square.NONE.
            if (one != Square.NONE && board.getPiece(one) == ChessPiece.NONE) {
                addPawnMove(side, moves, from, one);
                // The double step follows only an empty first square. It is added directly because
                // from the start rank it can never reach the last rank.
                Square two = Square.at(rank + 2 * forward, file);
                if (rank == startRank && board.getPiece(two) == ChessPiece.NONE)
                    moves.add(new PairKey(from, two));
            }
        }
    }

    public static void addPawnCaptures(Board board, MoveList moves) {
        PieceColor side = board.getTurn();
        int forward = side == PieceColor.WHITE ? 1 : -1;
        for (Square from : Square.allSquares) {
            if (board.getPiece(from) != ChessPiece.of(side, PieceType.PAWN))
                continue;
            // fileStep takes -1 and then +1: the two forward diagonals.
            for (int fileStep = -1; fileStep <= 1; fileStep += 2) {
                Square to = Square.at(from.ordinal() / 8 + forward, from.ordinal() % 8 + fileStep);
                // The pawn lands on an opponent's piece, or on the en passant square, which is
                // empty.
                if (to != Square.NONE && (board.getPiece(to).getSide() == side.opposite() || to == board.getEnPassant()))
                    addPawnMove(side, moves, from, to);
            }
        }
    }

    /**
     * A pawn reaching the last rank gives one move for each piece it may become.
     */
    private static void addPawnMove(PieceColor side, MoveList moves, Square from, Square to) {
        // RANK_8 is white's last rank and RANK_1 black's; pawns only move forward, so each side
        // can reach only its own.
        if (to.getRank() == Rank.RANK_8 || to.getRank() == Rank.RANK_1) {
            for (PieceType type : PROMOTIONS)
                moves.add(new PairKey(from, to, ChessPiece.of(side, type)));
        } else {
            moves.add(new PairKey(from, to));
        }
    }

    public static void addKnightMoves(Board board, MoveList moves) {
        addMoves(board, moves, PieceType.KNIGHT, KNIGHT_STEPS, false);
    }

    public static void addBishopMoves(Board board, MoveList moves) {
        addMoves(board, moves, PieceType.BISHOP, BISHOP_DIRECTIONS, true);
    }

    public static void addRookMoves(Board board, MoveList moves) {
        addMoves(board, moves, PieceType.ROOK, ROOK_DIRECTIONS, true);
    }

    public static void addQueenMoves(Board board, MoveList moves) {
        addMoves(board, moves, PieceType.QUEEN, ROOK_DIRECTIONS, true);
        addMoves(board, moves, PieceType.QUEEN, BISHOP_DIRECTIONS, true);
    }

    public static void addKingMoves(Board board, MoveList moves) {
        addMoves(board, moves, PieceType.KING, KING_STEPS, false);
    }

    /**
     * Each piece of the type steps once along each offset, or slides on until a piece stops it;
     * it may land on an opponent's piece but not on its own.
     */
    private static void addMoves(Board board, MoveList moves, PieceType type, int[][] steps, boolean slides) {
        PieceColor side = board.getTurn();
        for (Square from : Square.allSquares) {
            if (board.getPiece(from) != ChessPiece.of(side, type))
                continue;
            for (int[] step : steps) {
                // i counts the steps along one direction; a piece that does not slide stops after
                // i = 1.
                for (int i = 1; ; i++) {
                    Square to = Square.at(from.ordinal() / 8 + i * step[0], from.ordinal() % 8 + i * step[1]);
                    // The piece is read before the off-board test, so getPiece is given
                    // Square.NONE at the board's edge.
                    ChessPiece target = board.getPiece(to);
                    if (to == Square.NONE || target.getSide() == side)
                        break;
                    moves.add(new PairKey(from, to));
                    // A slide ends on a capture; a stepping piece ends after its one step.
                    if (!slides || target != ChessPiece.NONE)
                        break;
                }
            }
        }
    }

    /**
     * The king castles on a side it still has the right for, when it is not in check, the squares
     * between it and the rook are empty and the squares it crosses are not attacked. In
     * SquareGroups the "safe" lists hold every square between king and rook and the "clear" lists
     * the squares the king crosses.
     */
    public static void addCastlingMoves(Board board, MoveList moves) {
        PieceColor side = board.getTurn();
        CastlingRights rights = board.getCastlingRights(side);
        // No castling once the side has no rights left, or while it is in check.
        if (rights == CastlingRights.NONE || board.isCheck())
            return;
        boolean white = side == PieceColor.WHITE;
        if (Board.hasKingSide(rights) && canCastle(board, side,
                white ? SquareGroups.whiteKingsideSafeSquares : SquareGroups.blackKingsideSafeSquares,
                white ? SquareGroups.whiteKingsideClearSquares : SquareGroups.blackKingsideClearSquares))
            moves.add(white ? SquareGroups.whiteKingsideCastle : SquareGroups.blackKingsideCastle);
        if (Board.hasQueenSide(rights) && canCastle(board, side,
                white ? SquareGroups.whiteQueensideSafeSquares : SquareGroups.blackQueensideSafeSquares,
                white ? SquareGroups.whiteQueensideClearSquares : SquareGroups.blackQueensideClearSquares))
            moves.add(white ? SquareGroups.whiteQueensideCastle : SquareGroups.blackQueensideCastle);
    }

    private static boolean canCastle(Board board, PieceColor side, List<Square> empty, List<Square> crossed) {
        for (Square square : empty)
            if (board.getPiece(square) != ChessPiece.NONE)
                return false;
        for (Square square : crossed)
            if (board.isSquareAttackedBy(square, side.opposite()))
                return false;
        return true;
    }

    /**
     * The legal moves of the side to move.
     */
    public static MoveList getThreats(Board board) {
        // Moves are first gathered by each piece's own rules; the returned list keeps the order of
        // the add calls below.
        MoveList moves = new MoveList();
        addPawnAdvances(board, moves);
        addPawnCaptures(board, moves);
        addKnightMoves(board, moves);
        addBishopMoves(board, moves);
        addRookMoves(board, moves);
        // The queen moves as a rook and then as a bishop, so its moves come in two runs.
        addQueenMoves(board, moves);
        addKingMoves(board, moves);
        addCastlingMoves(board, moves);
        MoveList legal = new MoveList();
        for (PairKey move : moves)
            if (board.tryMove(move, false))
                legal.add(move);
        return legal;
    }
}
