/*
 * Collects fixed chess data: the king and rook squares for each of the four castling moves, two
 * square lists for each castling side, and a two-way mapping between pieces and one-letter
 * symbols. All of it is built once when the class loads, and every caller shares the same objects.
 * The symbols are the FEN letters, upper case for white and lower case for black.
 */
package evnovik.app;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SquareGroups {

	/**
	 * King moves of the four castlings as from/to square pairs, e.g. white kingside goes from E1
	 * to G1.
	 */
	public final static PairKey whiteKingsideCastle = new PairKey(Square.E1, Square.G1);
	public final static PairKey whiteQueensideCastle = new PairKey(Square.E1, Square.C1);
	public final static PairKey blackKingsideCastle = new PairKey(Square.E8, Square.G8);
	public final static PairKey blackQueensideCastle = new PairKey(Square.E8, Square.C8);
	/**
	 * The rook move that goes with each castling, e.g. H1 to F1, which lands beside the king on
	 * G1.
	 */
	public final static PairKey whiteKingsideRookMove = new PairKey(Square.H1, Square.F1);
	public final static PairKey whiteQueensideRookMove = new PairKey(Square.A1, Square.D1);
	public final static PairKey blackKingsideRookMove = new PairKey(Square.H8, Square.F8);
	public final static PairKey blackQueensideRookMove = new PairKey(Square.A8, Square.D8);

	/**
	 * Filled in the static block: the kingside lists hold the F and G squares, and the queenside
	 * lists hold D and C.
	 */
	public final static List<Square> whiteKingsideClearSquares = new ArrayList<>();
	public final static List<Square> whiteQueensideClearSquares = new ArrayList<>();
	public final static List<Square> blackKingsideClearSquares = new ArrayList<>();
	public final static List<Square> blackQueensideClearSquares = new ArrayList<>();

	/**
	 * The queenside lists here also hold the B square, so they have three entries, while the
	 * matching lists above have two.
	 */
	public final static List<Square> whiteKingsideSafeSquares = new ArrayList<>();
	public final static List<Square> whiteQueensideSafeSquares = new ArrayList<>();
	public final static List<Square> blackKingsideSafeSquares = new ArrayList<>();
	public final static List<Square> blackQueensideSafeSquares = new ArrayList<>();

	/**
	 * Matching is case-sensitive: "N" gives WHITE_KNIGHT, "n" gives BLACK_KNIGHT, and any other
	 * string gives null.
	 */
	public static ChessPiece fromSymbol(String symbol){
		return symbolPieces.get(symbol);
	}

	/**
	 * NONE has no symbol, so it returns null.
	 */
	public static String toSymbol(ChessPiece piece){
		return pieceSymbols.get(piece);
	}

	public final static EnumMap<ChessPiece, String> pieceSymbols = new EnumMap<>(ChessPiece.class);
	public final static Map<String, ChessPiece> symbolPieces = new HashMap<>(12);

	public final static PairKey noSquares = new PairKey(Square.NONE, Square.NONE);
	static {
		// The list order is the order given here, e.g. whiteQueensideSafeSquares is D1, C1, B1.
		whiteKingsideClearSquares.add(Square.F1); whiteKingsideClearSquares.add(Square.G1);
		whiteQueensideClearSquares.add(Square.D1); whiteQueensideClearSquares.add(Square.C1);
		blackKingsideClearSquares.add(Square.F8); blackKingsideClearSquares.add(Square.G8);
		blackQueensideClearSquares.add(Square.D8); blackQueensideClearSquares.add(Square.C8);
		
		whiteKingsideSafeSquares.add(Square.F1); whiteKingsideSafeSquares.add(Square.G1);
		whiteQueensideSafeSquares.add(Square.D1); whiteQueensideSafeSquares.add(Square.C1);
		whiteQueensideSafeSquares.add(Square.B1);

		blackKingsideSafeSquares.add(Square.F8); blackKingsideSafeSquares.add(Square.G8);
		blackQueensideSafeSquares.add(Square.D8); blackQueensideSafeSquares.add(Square.C8);
		blackQueensideSafeSquares.add(Square.B8);

		// pieceSymbols and symbolPieces are exact inverses of each other, so a change to one needs
		// the matching change to the other.
		pieceSymbols.put(ChessPiece.WHITE_PAWN, "P");
		pieceSymbols.put(ChessPiece.WHITE_KNIGHT, "N");
		pieceSymbols.put(ChessPiece.WHITE_BISHOP, "B");
		pieceSymbols.put(ChessPiece.WHITE_ROOK, "R");
		pieceSymbols.put(ChessPiece.WHITE_QUEEN, "Q");
		pieceSymbols.put(ChessPiece.WHITE_KING, "K");

		pieceSymbols.put(ChessPiece.BLACK_PAWN, "p");
		pieceSymbols.put(ChessPiece.BLACK_KNIGHT, "n");
		pieceSymbols.put(ChessPiece.BLACK_BISHOP, "b");
		pieceSymbols.put(ChessPiece.BLACK_ROOK, "r");
		pieceSymbols.put(ChessPiece.BLACK_QUEEN, "q");
		pieceSymbols.put(ChessPiece.BLACK_KING, "k");
		
		symbolPieces.put("P", ChessPiece.WHITE_PAWN);
		symbolPieces.put("N", ChessPiece.WHITE_KNIGHT);
		symbolPieces.put("B", ChessPiece.WHITE_BISHOP);
		symbolPieces.put("R", ChessPiece.WHITE_ROOK);
		symbolPieces.put("Q", ChessPiece.WHITE_QUEEN);
		symbolPieces.put("K", ChessPiece.WHITE_KING);

		symbolPieces.put("p", ChessPiece.BLACK_PAWN);
		symbolPieces.put("n", ChessPiece.BLACK_KNIGHT);
		symbolPieces.put("b", ChessPiece.BLACK_BISHOP);
		symbolPieces.put("r", ChessPiece.BLACK_ROOK);
		symbolPieces.put("q", ChessPiece.BLACK_QUEEN);
		symbolPieces.put("k", ChessPiece.BLACK_KING);
		
		}
}
