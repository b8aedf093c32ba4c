/*
 * Splits a character sequence into string pieces on demand. A Splitter holds a Strategy that
 * builds a fresh SplittingIterator for each input. That iterator finds each separator through
 * separatorStart and separatorEnd and trims the ends of each piece with the trimmer. Once the
 * limit count runs down, it returns the rest of the input as the last piece. split gives a view
 * that can be iterated again, and splitToList collects every piece into an unmodifiable list.
 */
package evnovik.app;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * An object that splits a string into substrings.
 */
public final class Splitter {

    public final Strategy strategy;
    public final boolean trimResults;
    public final CharMatcher trimmer;
    public final int limit;

    public Splitter(Strategy strategy) {
        // With a limit of Integer.MAX_VALUE, the countdown in the iterator never reaches 1 for
        // realistic inputs, so splitting does not stop early.
        this(strategy, false, CharMatcher.none(), Integer.MAX_VALUE);
    }

    public Splitter(Strategy strategy, boolean trimResults, CharMatcher trimmer, int limit) {
        this.strategy = strategy;
        this.trimResults = trimResults;
        this.trimmer = trimmer;
        this.limit = limit;
    }

    /**
     * Returns a splitter that splits on the given character.
     */
    public static Splitter on(char separator) {
        return onMatcher(CharMatcher.is(separator));
    }

    /**
     * Returns a splitter that splits on the given CharMatcher.
     */
    public static Splitter onMatcher(CharMatcher separatorMatcher) {
        Preconditions.checkNotNull(separatorMatcher);
        // Each separator is a single character. separatorStart searches from start, and
        // separatorEnd returns the position just after the match.
        return new Splitter(new Strategy() {
            @Override
            public SplittingIterator iterator2(Splitter splitter, CharSequence toSplit) {
                return new SplittingIterator(splitter, toSplit) {
                    @Override
                    public int separatorStart(int start) {
                        return separatorMatcher.indexIn(toSplit, start);
                    }

                    @Override
                    public int separatorEnd(int separatorPosition) {
                        return separatorPosition + 1;
                    }
                };
            }
        });
    }

    /**
     * Returns a splitter with the limit to the number of substrings to be returned.
     */
    public Splitter limit(int limit) {
        // The limit counts pieces, not splits. With limit 2, splitting "a,b,c" on ',' gives "a"
        // and then "b,c", because the second piece takes the rest of the input.
        Preconditions.checkArgument(limit > 0, "must be greater than zero: %s", limit);
        return new Splitter(strategy, trimResults, trimmer, limit);
    }

    /**
     * Returns an iterable that enables you to split a string.
     */
    public Iterable<String> split(final CharSequence sequence) {
        Preconditions.checkNotNull(sequence);
        return new Iterable<String>() {
            public Iterator<String> iterator() {
                // Each call builds a new iterator, so the Iterable can be traversed more than
                // once.
                return splittingIterator(sequence);
            }

            public String toString() {
                return Joiner.on(", ").appendTo(new StringBuilder().append('['), this).append(']').toString();
            }
        };
    }

    /**
     * Returns a list of substrings from splitting the string.
     */
    public List<String> splitToList(CharSequence sequence) {
        Preconditions.checkNotNull(sequence);
        Iterator iterator = splittingIterator(sequence);
        ArrayList arrayList = new ArrayList();
        while (iterator.hasNext()) {
            arrayList.add((String) iterator.next());
        }
        // Callers cannot add to or remove from the returned list.
        return Collections.unmodifiableList(arrayList);
    }

    public final Iterator<String> splittingIterator(CharSequence str) {
        return strategy.iterator2(this, str);
    }

    /**
     * Strategy interface to define how a splitter splits strings.
     */
    public interface Strategy {
        Iterator<String> iterator2(Splitter splitter, CharSequence str);
    }

    /**
     * Iterator over the pieces of one input sequence.
     */
    public static abstract class SplittingIterator extends AbstractIterator<String> {
        public final CharMatcher trimmer;
        public final boolean omitEmpty;
        public final CharSequence toSplit;
        /**
         * offset is where the next separator search starts. A value of -1 means the end of the
         * input has been consumed.
         */
        public int offset = 0;
        /**
         * Counts down the pieces still allowed. When it reaches 1, the remainder of the input
         * becomes the final piece.
         */
        public int limitCount;

        public SplittingIterator(Splitter splitter, CharSequence split) {
            this.trimmer = splitter.trimmer;
            // Empty pieces are dropped only when the splitter's trimResults flag is set.
            this.omitEmpty = splitter.trimResults;
            this.limitCount = splitter.limit;
            this.toSplit = split;
        }

        /**
         * Implemented by subclasses to define separation logic.
         */
        public abstract int separatorStart(int start);

        /**
         * Returns the index just past the separator found at separatorPosition. The next piece
         * begins there.
         */
        public abstract int separatorEnd(int separatorPosition);

        /**
         * Returns the following segment.
         */
        @Override
        public String computeNext() {
            int next;
            int start = this.offset;

            // Each pass scans one separator. The loop runs again only when the piece it found was
            // empty and empty pieces are being dropped.
            while (this.offset != -1) {
                next = this.separatorStart(this.offset);
                // When no separator remains, the piece runs to the end of the input. With empty
                // pieces kept, "a," yields "a" and then "", since the last piece spans from 2 to
                // 2.
                if (next == -1) {
                    next = this.toSplit.length();
                    this.offset = -1;
                } else {
                    this.offset = this.separatorEnd(next);
                }

                // An empty match: move on without changing the segment start
                if (this.offset == start) {
                    ++this.offset;
                    // Stepping past the end of the input sets offset to -1, so the outer loop
                    // stops.
                    if (this.offset > this.toSplit.length()) {
                        this.offset = -1;
                    }
                    continue;
                }

                // Characters matched by the trimmer are cut from the front and then from the back.
                // Neither scan crosses the other, so a piece made only of trimmed characters
                // becomes empty.
                while (start < next && this.trimmer.matches(this.toSplit.charAt(start))) {
                    ++start;
                }

                while (next > start && this.trimmer.matches(this.toSplit.charAt(next - 1))) {
                    --next;
                }

                if (!this.omitEmpty || start != next) {
                    // For the last allowed piece, next jumps to the end of the input, so the rest
                    // comes back whole with any separators in it. Only its tail is trimmed again
                    // here, because its start was already trimmed above.
                    if (this.limitCount == 1) {
                        next = this.toSplit.length();
                        this.offset = -1;

                        while (next > start && this.trimmer.matches(this.toSplit.charAt(next - 1))) {
                            --next;
                        }
                    } else {
                        --this.limitCount;
                    }

                    return this.toSplit.subSequence(start, next).toString();
                }

                // The empty piece just found is skipped, and the next piece starts after its
                // separator.
                start = this.offset;
            }

            // This line is reached only once offset is -1 and no piece is left to return.
            return this.endOfData();
        }
    }
}
