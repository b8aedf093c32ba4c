/*
 * Finds a substring within a CharSequence, searching forwards or backwards and optionally ignoring
 * case. indexOf uses String.indexOf directly when the receiver is a String and case matters.
 * Otherwise it goes through indexOfWithDefaults to indexOfRange, which clamps the bounds into a
 * stepping range and tries a region match at each index in turn. lastIndex and regionMatches are
 * the helpers that search relies on.
 */
package evnovik.app;

public class StringSearch extends StringExtensionsKt {
    public static final int lastIndex(CharSequence charSequence) {
        KotlinIntrinsics.checkNotNullParameter(charSequence, "<this>");
        return charSequence.length() - 1;
    }

    public static final int indexOf(CharSequence charSequence, String string, int startIndex, boolean ignoreCase) {
        KotlinIntrinsics.checkNotNullParameter(charSequence, "<this>");
        KotlinIntrinsics.checkNotNullParameter(string, "string");
        // For example, indexOf("abcabc", "bc", 2, false) takes the String path and returns 4. With
        // ignoreCase true, it scans up from 2 with endIndex 6 and stops at the same 4.
        return (ignoreCase || !(charSequence instanceof String)) ? indexOfWithDefaults(charSequence, string, startIndex, charSequence.length(), ignoreCase, false, 16, null) : ((String) charSequence).indexOf(string, startIndex);
    }

    public static final int indexOfRange(CharSequence charSequence, CharSequence other, int startIndex, int endIndex, boolean ignoreCase, boolean last) {
        IntStepRange range;
        if (!last) {
            // Forward bounds are clamped to 0 and the length. Near the end, an index whose
            // remaining text is too short fails in the region match rather than being excluded
            // from the range.
            range = new ClosedIntRange(IntMath.coerceAtLeast(startIndex, 0), IntMath.coerceAtMost(endIndex, charSequence.length()));
        } else {
            // Backward search starts at startIndex, clamped to the last valid index, and moves
            // toward endIndex, clamped to at least 0.
            range = IntMath.downTo(IntMath.coerceAtMost(startIndex, lastIndex(charSequence)), IntMath.coerceAtLeast(endIndex, 0));
        }
        if (charSequence instanceof String && other instanceof String) {
            int index = range.getFirst();
            int lastIndex = range.getLast();
            int step = range.getStep();
            // Empty-range test: a positive step with first past last, or a negative step with last
            // past first, returns -1 before any match. A step of 0 also returns -1.
            if ((step <= 0 || index > lastIndex) && (step >= 0 || lastIndex > index)) {
                return -1;
            }
            while (true) {
                if (StringExtensionsKt.regionMatchesImpl((String) other, 0, (String) charSequence, index, ((String) other).length(), ignoreCase)) {
                    return index;
                }
                // The loop compares with the last index before stepping, so it visits first
                // through last inclusive and never steps beyond it.
                if (index == lastIndex) {
                    return -1;
                }
                index += step;
            }
        } else {
            int index = range.getFirst();
            int lastIndex = range.getLast();
            int step = range.getStep();
            if ((step <= 0 || index > lastIndex) && (step >= 0 || lastIndex > index)) {
                return -1;
            }
            while (!regionMatches(other, 0, charSequence, index, other.length(), ignoreCase)) {
                if (index == lastIndex) {
                    return -1;
                }
                index += step;
            }
            return index;
        }
    }

    public static int indexOfWithDefaults(CharSequence charSequence, CharSequence other, int startIndex, int endIndex, boolean ignoreCase, boolean last, int mask, Object marker) {
        // Bit value 16 of mask forces a forward search.
        if ((mask & 16) != 0) {
            last = false;
        }
        return indexOfRange(charSequence, other, startIndex, endIndex, ignoreCase, last);
    }

    public static final boolean regionMatches(CharSequence charSequence, int thisOffset, CharSequence other, int otherOffset, int length, boolean ignoreCase) {
        KotlinIntrinsics.checkNotNullParameter(charSequence, "<this>");
        KotlinIntrinsics.checkNotNullParameter(other, "other");
        // Bounds are checked by subtraction. A receiver of length 6 with length 2 allows
        // thisOffset up to 4, and any offset outside that range yields false instead of throwing.
        if (otherOffset < 0 || thisOffset < 0 || thisOffset > charSequence.length() - length || otherOffset > other.length() - length) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            if (!CharUtil.charsEqual(charSequence.charAt(thisOffset + i), other.charAt(otherOffset + i), ignoreCase)) {
                return false;
            }
        }
        return true;
    }
}
