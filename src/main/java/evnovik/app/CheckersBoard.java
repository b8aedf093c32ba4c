/*
 * Models a checkers board through its 32 dark squares, each holding a state from 0 to 7 that is
 * spread over three bit planes. Static helpers convert between 8x8 coordinates and square indices
 * 0 to 31, and find the square jumped over by a two-step diagonal move. Invalid input gives -1 or
 * the point (-1,-1) instead of throwing. Instances start in the opening layout and are read and
 * written by index through stateAt and setState.
 */
package evnovik.app;

import java.util.ArrayList;
import java.util.List;

public class CheckersBoard {
    /**
     * Three ints; bit i of each int belongs to square i, with plane 0 holding the state's high bit
     * and plane 2 its low bit.
     */
    public int[] bits;

    public static boolean isValidSquare(int idx) {
        return idx >= 0 && idx < 32;
    }

    public static int getBit(int data, int bitPos) {
        // Positions outside 0 to 31 read as 0.
        return bitPos >= 0 && bitPos <= 31 && (data & 1 << bitPos) != 0 ? 1 : 0;
    }

    public static int setBit(int data, int bitPos, boolean bit) {
        if (bitPos >= 0 && bitPos <= 31) {
            if (bit) {
                return data | 1 << bitPos;
            } else {
                int bitMask = ~(1 << bitPos);
                return data & bitMask;
            }
        } else {
            return data;
        }
    }

    public static boolean isDarkSquare(PointKey pos) {
        if (pos == null) {
            return false;
        } else {
            int x = pos.x;
            int y = pos.y;
            if (x >= 0 && x <= 7 && y >= 0 && y <= 7) {
                // A square is dark when x and y have the same parity, for example (0,0) or (3,1).
                return x % 2 == y % 2;
            } else {
                return false;
            }
        }
    }

    public static int toIndex(int x, int y) {
        if (!isDarkSquare(new PointKey(x, y))) {
            return -1;
        } else {
            int row = y;
            int horizontal = x / 2;
            // Each row has four dark squares, so (3,1) maps to 1*4 + 3/2 = 5.
            return row * 4 + horizontal;
        }
    }

    public static int indexOf(PointKey pos) {
        return pos == null ? -1 : toIndex(pos.x, pos.y);
    }

    public static PointKey indexToCoords(int idx) {
        int row = idx / 4;
        int rowOffset = idx % 4;
        // This reverses toIndex: 5 gives row 1 and offset 1, so col = 1 + 2 = 3, giving (3,1). The
        // validity check runs only after the arithmetic.
        int col = row % 2 + rowOffset * 2;
        return !isValidSquare(idx) ? new PointKey(-1, -1) : new PointKey(col, row);
    }

    public static PointKey jumpBetweenCoords(int sx, int sy, int ex, int ey) {
        int dx = ex - sx;
        int dy = ey - sy;
        if (sx >= 0 && sy >= 0 && ex >= 0 && ey >= 0 && sx <= 7 && sy <= 7 && ex <= 7 && ey <= 7) {
            if (sx % 2 == sy % 2 && ex % 2 == ey % 2) {
                int absDx = Math.abs(dx);
                // Both ends must be dark and the move must be exactly two steps diagonally; (2,2)
                // to (4,4) returns the midpoint (3,3), and anything else returns (-1,-1).
                return absDx == Math.abs(dy) && Math.abs(dx) == 2 ? new PointKey(sx + dx / 2, sy + dy / 2) : new PointKey(-1, -1);
            } else {
                return new PointKey(-1, -1);
            }
        } else {
            return new PointKey(-1, -1);
        }
    }

    public static PointKey jumpBetween(PointKey start, PointKey end) {
        return start != null && end != null ? jumpBetweenCoords(start.x, start.y, end.x, end.y) : new PointKey(-1, -1);
    }

    public static PointKey jumpFromIndices(int startIdx, int endIdx) {
        PointKey start = indexToCoords(startIdx);
        PointKey end = indexToCoords(endIdx);
        return jumpBetween(start, end);
    }

    public CheckersBoard() {
        this.initBoard();
    }

    public CheckersBoard copy() {
        CheckersBoard newBoard = new CheckersBoard();
        // The constructor first lays out a fresh board, and then the cloned array replaces it, so
        // the copy shares no array with this board.
        newBoard.bits = (int[]) this.bits.clone();
        return newBoard;
    }

    public List<PointKey> squaresWithState(int state) {
        List<PointKey> squares = new ArrayList();

        for(int i = 0; i < 32; ++i) {
            if (this.stateAt(i) == state) {
                squares.add(indexToCoords(i));
            }
        }

        return squares;
    }

    public int stateAt(int idx) {
        if (!isValidSquare(idx)) {
            return -1;
        } else {
            int msb = getBit(this.bits[0], idx);
            int middleBit = getBit(this.bits[1], idx);
            int lsb = getBit(this.bits[2], idx);
            // Puts the three plane bits back together, so planes 1, 1, 0 give state 6.
            return msb * 4 + middleBit * 2 + lsb;
        }
    }

    public int stateAtCoords(int x, int y) {
        int idx = toIndex(x, y);
        // A light square makes toIndex return -1, so this returns -1.
        return this.stateAt(idx);
    }

    public void initBoard() {
        this.bits = new int[3];

        // Squares 0 to 11 get state 6, squares 20 to 31 get state 4, and the eight middle squares
        // stay 0.
        for(int i = 0; i < 12; ++i) {
            this.setState(i, 6);
            this.setState(31 - i, 4);
        }

    }

    public void setState(int idx, int state) {
        if (isValidSquare(idx)) {
            // Negative states become 0; only the low three bits are stored, so a state of 9 reads
            // back as 1.
            if (state < 0) {
                state = 0;
            }

            for(int plane = 0; plane < this.bits.length; ++plane) {
                // Plane 0 takes bit 2 of the state and plane 2 takes bit 0, which matches how
                // stateAt rebuilds the value.
                int bitPos = this.bits.length - plane - 1;
                int mask = 1 << bitPos;
                boolean bit = (state & mask) != 0;
                this.bits[plane] = setBit(this.bits[plane], idx, bit);
            }

        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(this.getClass().getName());
        sb.append("[");

        int i;
        // Lists all 32 states separated by commas; the last one is appended after the loop so no
        // separator trails.
        for(i = 0; i < 31; ++i) {
            sb.append(this.stateAt(i)).append(", ");
        }

        sb.append(this.stateAt(31));
        sb.append("]");
        return sb.toString();
    }

}
