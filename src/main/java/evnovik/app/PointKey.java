/*
 * Immutable pair of ints that serves as a value key: equal x and y give equal keys and equal
 * hashes.
 */
package evnovik.app;

public final class PointKey {
    public final int x;
    public final int y;

    public PointKey(int x, int y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof PointKey) {
            PointKey point = (PointKey) o;
            return this.x == point.x && this.y == point.y;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Shifts x into the high bits and XORs in y; for x=1, y=2 the hash is 65536 ^ 2 = 65538.
        return (this.x << 16) ^ this.y;
    }
}
