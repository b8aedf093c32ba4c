/*
 * Describes a power-of-two character set for a bit-per-character encoding. The constructor derives
 * the bits per character and the chunk sizes at which whole characters fill whole bytes.
 * createDecodabet builds the reverse map from ASCII code to character index. Equality and hashing
 * depend only on the character array, so two alphabets with different names but the same
 * characters are equal.
 */
package evnovik.app;

import java.math.RoundingMode;
import java.util.Arrays;
import java.util.Objects;

public final class Alphabet {
    public final char[] chars;
    public final int mask;
    public final int bitsPerChar;
    public final int charsPerChunk;
    public final int bytesPerChunk;
    public final byte[] decodabet;
    public final boolean ignoreCase;
    public final String name;

    public Alphabet(String name, char[] chars) {
        // The one-argument form builds the decodabet from chars, so non-ASCII or repeated
        // characters are rejected at construction.
        this(name, chars, createDecodabet(chars), false);
    }

    public Alphabet(String name, char[] chars, byte[] decodabet, boolean ignoreCase) {
        this.name = name;
        this.chars = Objects.requireNonNull(chars);
        int length = chars.length;

        try {
            // UNNECESSARY rounding makes log2 throw for any length that is not a power of two,
            // such as 10, and that is rethrown as IllegalArgumentException; 64 characters give 6.
            this.bitsPerChar = IntegerMath.log2(length, RoundingMode.UNNECESSARY);
        } catch (ArithmeticException e) {
            throw new IllegalArgumentException("Illegal alphabet length " + chars.length, e);
        }

        int trailingZeros = Integer.numberOfTrailingZeros(this.bitsPerChar);
        // Subtraction binds tighter than the shift, so this is 1 << (3 - trailingZeros): 64
        // characters give 6 bits with one trailing zero, so 4 characters per chunk and 6 >> 1 = 3
        // bytes (24 bits); 32 characters give 5 bits with no trailing zeros, so 8 characters per 5
        // bytes.
        this.charsPerChunk = 1 << 3 - trailingZeros;
        this.bytesPerChunk = this.bitsPerChar >> trailingZeros;
        // Because the length is a power of two, length - 1 keeps exactly the low bitsPerChar bits,
        // such as 63 for 64 characters.
        this.mask = length - 1;
        this.decodabet = decodabet;
        boolean[] validPadding = new boolean[this.charsPerChunk];

        for (int i = 0; i < this.bytesPerChunk; ++i) {
            validPadding[IntegerMath.divide(i * 8, this.bitsPerChar, RoundingMode.CEILING)] = true;
        }

        this.ignoreCase = false;
    }

    private static byte[] createDecodabet(char[] chars) {
        // Indexed by character code, where -1 marks a code that is not in the alphabet and any
        // other entry is that character's position in chars.
        byte[] decodabet = new byte[128];
        Arrays.fill(decodabet, (byte)-1);

        for (int i = 0; i < chars.length; ++i) {
            char c = chars[i];
            // The first check also keeps c inside the 128-entry table, and the second relies on
            // the -1 fill to spot a character already seen.
            ArgumentChecks.checkArgument(c < (char)decodabet.length, "Non-ASCII character: %s", c);
            ArgumentChecks.checkArgument(decodabet[c] == -1, "Duplicate character: %s", c);
            decodabet[c] = (byte) i;
        }

        return decodabet;
    }

    public static char[] getChars(Alphabet alphabet) {
        return alphabet.chars;
    }

    public final char charAt(int index) {
        return this.chars[index];
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof Alphabet) {
            Alphabet that = (Alphabet) object;
            // Only chars are compared, so name and decodabet are ignored, and hashCode matches
            // this by hashing chars alone.
            return Arrays.equals(this.chars, that.chars);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.chars) + 1237;
    }

    @Override
    public final String toString() {
        return this.name;
    }

    public final boolean hasPaddingChar(char c) {
        // 61 is the '=' character.
        return this.decodabet[61] != -1;
    }
}
