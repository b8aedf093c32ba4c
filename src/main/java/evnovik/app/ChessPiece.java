/*
 * Lists the twelve chess pieces plus NONE, and maps each piece to its color and kind and back. The
 * lookups go through two EnumMaps filled in the static block and a 7x2 table indexed by kind
 * ordinal, then color ordinal. All three are built once when the enum class loads. NONE has no map
 * entries, so getSide and getPieceType return null for it.
 */
package evnovik.app;

import java.util.EnumMap;

public enum ChessPiece {
   
   WHITE_PAWN, WHITE_KNIGHT, WHITE_BISHOP, WHITE_ROOK, WHITE_QUEEN, WHITE_KING,

   BLACK_PAWN, BLACK_KNIGHT, BLACK_BISHOP, BLACK_ROOK, BLACK_QUEEN, BLACK_KING,

   NONE;

   /**
    * Needs the exact constant name, so "white_pawn" does not match; valueOf throws
    * IllegalArgumentException for an unknown name.
    */
   public static ChessPiece fromName(String name) {
      return valueOf(name);
   }

   public static ChessPiece of(PieceColor side, PieceType type) {
      // Rows follow PieceType order and columns PieceColor order, so both enums must keep PAWN..KING
      // then NONE, and WHITE before BLACK.
      return piecesByTypeAndSide[type.ordinal()][side.ordinal()];
   }

   public PieceColor getSide() {
      return sides.get(this);
   }

   public PieceType getPieceType() {
      return pieceTypes.get(this);
   }

   /**
    * The label is the constant name itself, e.g. "BLACK_QUEEN".
    */
   public String getLabel() {
      return name();
   }

   /**
    * Cached result of values(), so callers can iterate without building a new array each time.
    */
   public static ChessPiece[] allPieces = values();
   public static EnumMap<ChessPiece, PieceType> pieceTypes = new EnumMap<>(ChessPiece.class);
   public static EnumMap<ChessPiece, PieceColor> sides = new EnumMap<>(ChessPiece.class);
   /**
    * Row i is the PieceType with ordinal i, column 0 is WHITE and column 1 is BLACK; for example,
    * of(BLACK, KNIGHT) reads row 1, column 1, and the NONE row gives NONE for both colors.
    */
   public static ChessPiece[][] piecesByTypeAndSide = new ChessPiece[][] {
      { WHITE_PAWN, BLACK_PAWN },
      { WHITE_KNIGHT, BLACK_KNIGHT },
      { WHITE_BISHOP, BLACK_BISHOP },
      { WHITE_ROOK, BLACK_ROOK },
      { WHITE_QUEEN, BLACK_QUEEN },
      { WHITE_KING, BLACK_KING },
      { NONE, NONE },
   };

   static {
      // This block must stay below the two map fields that it fills; NONE is left out of both
      // maps.
      pieceTypes.put(WHITE_PAWN, PieceType.PAWN);
      pieceTypes.put(WHITE_KNIGHT, PieceType.KNIGHT);
      pieceTypes.put(WHITE_BISHOP, PieceType.BISHOP);
      pieceTypes.put(WHITE_ROOK, PieceType.ROOK);
      pieceTypes.put(WHITE_QUEEN, PieceType.QUEEN);
      pieceTypes.put(WHITE_KING, PieceType.KING);

      pieceTypes.put(BLACK_PAWN, PieceType.PAWN);
      pieceTypes.put(BLACK_KNIGHT, PieceType.KNIGHT);
      pieceTypes.put(BLACK_BISHOP, PieceType.BISHOP);
      pieceTypes.put(BLACK_ROOK, PieceType.ROOK);
      pieceTypes.put(BLACK_QUEEN, PieceType.QUEEN);
      pieceTypes.put(BLACK_KING, PieceType.KING);

      sides.put(WHITE_PAWN, PieceColor.WHITE);
      sides.put(WHITE_KNIGHT, PieceColor.WHITE);
      sides.put(WHITE_BISHOP, PieceColor.WHITE);
      sides.put(WHITE_ROOK, PieceColor.WHITE);
      sides.put(WHITE_QUEEN, PieceColor.WHITE);
      sides.put(WHITE_KING, PieceColor.WHITE);

      sides.put(BLACK_PAWN, PieceColor.BLACK);
      sides.put(BLACK_KNIGHT, PieceColor.BLACK);
      sides.put(BLACK_BISHOP, PieceColor.BLACK);
      sides.put(BLACK_ROOK, PieceColor.BLACK);
      sides.put(BLACK_QUEEN, PieceColor.BLACK);
      sides.put(BLACK_KING, PieceColor.BLACK);

   }

 

}
