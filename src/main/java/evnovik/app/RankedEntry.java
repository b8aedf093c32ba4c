/*
 * Pair of rank and score that sorts by rank alone.
 */
package evnovik.app;

public class RankedEntry implements Comparable<RankedEntry> {
    public int rank;
    public int score;

    // Orders entries by rank.
    @Override
    public int compareTo(RankedEntry other) {
        // Integer.compare cannot overflow the way subtraction can; equal ranks compare as 0
        // whatever the scores.
        return Integer.compare(rank, other.rank);
    }
}
