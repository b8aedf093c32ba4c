package evnovik.app;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.LinkedList;

/**
 * A chess position: the piece on each square, the side to move, what each side may still castle
 * and the square a pawn may take en passant, with the moves played on it.
 */
public class Board {
    public static final String START_FEN = "rnbqkbnr/pppppppp/8/8/8/8/PPPPPPPP/RNBQKBNR w KQkq - 0 1";

    /**
     * Indexed by rank * 8 + file, so a1 is 0 and h8 is 63, the same numbering as Square's ordinal.
     */
    public final ChessPiece[] pieces = new ChessPiece[64];
    public final EnumMap<PieceColor, CastlingRights> castlingRights = new EnumMap<>(PieceColor.class);
    /**
     * Filled by doMove and emptied by loadFromFen.
     */
    public final LinkedList<MoveBackup> moves = new LinkedList<>();
    public PieceColor turn;
    /**
     * The square a pawn passed over on its two-step move just played, or NONE.
     */
    public Square enPassant;

    public Board() {
        loadFromFen(START_FEN);
    }

    /**
     * Copies the position only. moves starts empty, so a board copied to test a move carries no
     * history.
     */
    public Board(Board other) {
        System.arraycopy(other.pieces, 0, pieces, 0, 64);
        castlingRights.putAll(other.castlingRights);
        turn = other.turn;
        enPassant = other.enPassant;
    }

    /**
     * Sets up the position of a FEN record (placement, side to move, castling, en passant).
     */
    public void loadFromFen(String fen) {
        // Fields are split on runs of spaces. Missing trailing fields mean white to move, no
        // castling and no en passant. The move counters are never read.
        String[] parts = fen.trim().split(" +");
        Arrays.fill(pieces, ChessPiece.NONE);
        String[] rows = parts[0].split("/");
        for (int row = 0; row < 8; row++) {
            int file = 0;
            for (char c : rows[row].toCharArray()) {
                // A digit skips that many empty files. Row 0 of the record is rank 8, which lands
                // at the top of the array.
                if (Character.isDigit(c))
                    file += c - '0';
                else
                    pieces[(7 - row) * 8 + file++] = SquareGroups.fromSymbol(String.valueOf(c));
            }
        }
        turn = parts.length > 1 && parts[1].equals("b") ? PieceColor.BLACK : PieceColor.WHITE;
        String castling = parts.length > 2 ? parts[2] : "-";
        castlingRights.put(PieceColor.WHITE, rights(castling.contains("K"), castling.contains("Q")));
        castlingRights.put(PieceColor.BLACK, rights(castling.contains("k"), castling.contains("q")));
        enPassant = parts.length > 3 && !parts[3].equals("-") ? Square.parse(parts[3]) : Square.NONE;
        moves.clear();
    }

    public ChessPiece getPiece(Square square) {
        // Square.NONE, which Square.at gives off the board, reads as an empty square. This lets
        // the attack checks probe past the edges without range checks.
        return square == Square.NONE ? ChessPiece.NONE : pieces[square.ordinal()];
    }

    public PieceColor getTurn() {
        return turn;
    }

    public CastlingRights getCastlingRights(PieceColor side) {
        return castlingRights.get(side);
    }

    public Square getEnPassant() {
        return enPassant;
    }

    public LinkedList<MoveBackup> getMoves() {
        return moves;
    }

    public Square getKingSquare(PieceColor side) {
        ChessPiece king = ChessPiece.of(side, PieceType.KING);
        for (Square square : Square.allSquares)
            if (getPiece(square) == king)
                return square;
        // NONE when the side has no king; isSquareAttackedBy then answers false.
        return Square.NONE;
    }

    /**
     * Whether the side to move has its king attacked.
     */
    public boolean isCheck() {
        return isSquareAttackedBy(getKingSquare(turn), turn.opposite());
    }

    public boolean isSquareAttackedBy(Square square, PieceColor side) {
        if (square == Square.NONE)
            return false;
        int rank = square.ordinal() / 8;
        int file = square.ordinal() % 8;
        // a pawn takes towards the far side, so it attacks from one rank behind the square
        int pawnRank = side == PieceColor.WHITE ? rank - 1 : rank + 1;
        ChessPiece pawn = ChessPiece.of(side, PieceType.PAWN);
        // Squares off the board read as NONE, which never equals a pawn, so the a and h files need
        // no special case.
        if (getPiece(Square.at(pawnRank, file - 1)) == pawn || getPiece(Square.at(pawnRank, file + 1)) == pawn)
            return true;
        if (hasPieceAtStep(rank, file, PieceMoves.KNIGHT_STEPS, ChessPiece.of(side, PieceType.KNIGHT))
                || hasPieceAtStep(rank, file, PieceMoves.KING_STEPS, ChessPiece.of(side, PieceType.KING)))
            return true;
        ChessPiece queen = ChessPiece.of(side, PieceType.QUEEN);
        return hasSliderAt(rank, file, PieceMoves.ROOK_DIRECTIONS, ChessPiece.of(side, PieceType.ROOK), queen)
                || hasSliderAt(rank, file, PieceMoves.BISHOP_DIRECTIONS, ChessPiece.of(side, PieceType.BISHOP), queen);
    }

    private boolean hasPieceAtStep(int rank, int file, int[][] steps, ChessPiece piece) {
        for (int[] step : steps)
            if (getPiece(Square.at(rank + step[0], file + step[1])) == piece)
                return true;
        return false;
    }

    private boolean hasSliderAt(int rank, int file, int[][] directions, ChessPiece slider, ChessPiece queen) {
        for (int[] direction : directions) {
            Square square = Square.at(rank + direction[0], file + direction[1]);
            // Walks outward while the squares are empty and stops on the first piece or at the
            // edge.
            for (int i = 2; square != Square.NONE && getPiece(square) == ChessPiece.NONE; i++)
                square = Square.at(rank + i * direction[0], file + i * direction[1]);
            ChessPiece piece = getPiece(square);
            // Only the first piece on each line counts; any other piece blocks the line.
            if (piece == slider || piece == queen)
                return true;
        }
        return false;
    }

    /**
     * Whether the move leaves the mover's own king safe, without playing it. With full validation
     * the piece must also be the side to move's, land on no piece of its own, and name a promotion
     * piece exactly when a pawn reaches the last rank.
     */
    public boolean tryMove(PairKey move, boolean fullValidation) {
        ChessPiece piece = getPiece(move.getFirst());
        if (fullValidation) {
            // Rejects a piece not of the side to move, and a target square holding a piece of the
            // mover's own side.
            if (piece.getSide() != turn || getPiece(move.getSecond()).getSide() == turn)
                return false;
            Rank rank = move.getSecond().getRank();
            boolean lastRank = piece.getPieceType() == PieceType.PAWN && (rank == Rank.RANK_1 || rank == Rank.RANK_8);
            // Fails both ways: a last-rank pawn move with no promotion piece, and a promotion
            // piece on any other move.
            if (lastRank == move.getMode().equals(ChessPiece.NONE))
                return false;
        }
        // Played on a copy so this board stays as it was.
        Board next = new Board(this);
        next.doMove(move);
        // turn here is still the mover's side, while on next the turn has already passed.
        return !next.isSquareAttackedBy(next.getKingSquare(turn), turn.opposite());
    }

    /**
     * Plays the move: takes a piece en passant, moves the rook when the king castles, promotes,
     * updates castling rights and the en passant square, passes the turn and keeps the move.
     * Returns the piece taken, or NONE.
     */
    public ChessPiece doMove(PairKey move) {
        Square from = move.getFirst();
        Square to = move.getSecond();
        ChessPiece piece = getPiece(from);
        ChessPiece captured = getPiece(to);
        PieceType type = piece.getPieceType();
        // A pawn moving diagonally onto the en passant square takes the pawn on its own start rank
        // in the target's file. For example, e5 to d6 removes the pawn on d5.
        if (type == PieceType.PAWN && to == enPassant && from.getFile() != to.getFile()) {
            Square taken = Square.at(from.ordinal() / 8, to.ordinal() % 8);
            captured = getPiece(taken);
            pieces[taken.ordinal()] = ChessPiece.NONE;
        }
        if (type == PieceType.KING) {
            // Only the four exact castling king moves also move a rook, and the rook moves before
            // the king lands.
            PairKey rookMove = castlingRookMove(move);
            if (rookMove != null) {
                pieces[rookMove.getSecond().ordinal()] = getPiece(rookMove.getFirst());
                pieces[rookMove.getFirst().ordinal()] = ChessPiece.NONE;
            }
            // Any king move ends both castling rights of its side.
            removeRights(turn, true, true);
        }
        // A move from or onto a corner ends castling on that wing, whether the rook leaves or is
        // taken.
        removeRights(PieceColor.WHITE, from == Square.H1 || to == Square.H1, from == Square.A1 || to == Square.A1);
        removeRights(PieceColor.BLACK, from == Square.H8 || to == Square.H8, from == Square.A8 || to == Square.A8);
        pieces[from.ordinal()] = ChessPiece.NONE;
        // A promotion puts the move's mode piece on the target instead of the pawn.
        pieces[to.ordinal()] = move.getMode().equals(ChessPiece.NONE) ? piece : move.getMode();
        // Only a pawn's two-step move, 16 apart in the array, sets en passant, on the square
        // between. For example, e2 (12) to e4 (28) gives e3 (20).
        boolean twoSteps = type == PieceType.PAWN && Math.abs(to.ordinal() - from.ordinal()) == 16;
        enPassant = twoSteps ? Square.allSquares[(from.ordinal() + to.ordinal()) / 2] : Square.NONE;
        turn = turn.opposite();
        // The move is kept with the piece it took, or NONE.
        moves.add(new MoveBackup(move, captured));
        return captured;
    }

    private static PairKey castlingRookMove(PairKey kingMove) {
        if (kingMove.equals(SquareGroups.whiteKingsideCastle))
            return SquareGroups.whiteKingsideRookMove;
        if (kingMove.equals(SquareGroups.whiteQueensideCastle))
            return SquareGroups.whiteQueensideRookMove;
        if (kingMove.equals(SquareGroups.blackKingsideCastle))
            return SquareGroups.blackKingsideRookMove;
        if (kingMove.equals(SquareGroups.blackQueensideCastle))
            return SquareGroups.blackQueensideRookMove;
        return null;
    }

    private void removeRights(PieceColor side, boolean kingSide, boolean queenSide) {
        CastlingRights old = castlingRights.get(side);
        // Rights only shrink here: a right is kept only if it was held before and the move doesn't
        // end it.
        castlingRights.put(side, rights(hasKingSide(old) && !kingSide, hasQueenSide(old) && !queenSide));
    }

    public static CastlingRights rights(boolean kingSide, boolean queenSide) {
        if (kingSide)
            return queenSide ? CastlingRights.KING_AND_QUEEN_SIDE : CastlingRights.KING_SIDE;
        return queenSide ? CastlingRights.QUEEN_SIDE : CastlingRights.NONE;
    }

    public static boolean hasKingSide(CastlingRights rights) {
        return rights == CastlingRights.KING_SIDE || rights == CastlingRights.KING_AND_QUEEN_SIDE;
    }

    public static boolean hasQueenSide(CastlingRights rights) {
        return rights == CastlingRights.QUEEN_SIDE || rights == CastlingRights.KING_AND_QUEEN_SIDE;
    }
}
