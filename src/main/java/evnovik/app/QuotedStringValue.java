/*
 * A Token with ordinal 3 that holds a string and prints it in double quotes. It orders shorter
 * values first and breaks ties with String.compareTo, so "b" sorts before "aa" because 1 - 2 = -1.
 * Equality compares the value, and the hash mixes 3 with the value.
 */
package evnovik.app;

import java.util.Arrays;

public final class QuotedStringValue extends Token {
    public final String value;

    public QuotedStringValue(String token) {
        this.value = token;
    }

    @Override
    public final int ordinal() {
        return 3;
    }

    @Override
    public final int compareTo(Object object) {
        Token token = (Token) object;
        token.ordinal();
        // Casting to QuotedStringValue throws ClassCastException when compared with any other
        // Token type.
        QuotedStringValue other = (QuotedStringValue) token;
        if (value.length() != other.value.length()) {
            return value.length() - other.value.length();
        }
        return value.compareTo(other.value);
    }


    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        if (getClass() != object.getClass()) {
            return false;
        }
        QuotedStringValue other = (QuotedStringValue) object;
        return value.equals(other.value);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{3, value});
    }
    @Override
    public final String toString() {
        return "\"" + value + "\"";
    }
}
