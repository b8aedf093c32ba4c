package evnovik.app;

public abstract class CharPattern {

    public static final class CharEquals extends FastMatcher {

        public final char character;

        public CharEquals(char c) {
            this.character = c;
        }

        @Override
        public boolean matches(char c) {
            return c == this.character;
        }

        @Override
        public String toString() {
            String escape = escape(this.character);
            StringBuilder sb = new StringBuilder(String.valueOf(escape).length() + 18);
            sb.append("CharMatcher.is('");
            sb.append(escape);
            sb.append("')");
            return sb.toString();
        }
    }

    public static abstract class FastMatcher extends CharPattern {
    }

    public static abstract class NamedMatcher extends FastMatcher {
        public final String description;

        public NamedMatcher(String description) {
            this.description = Checks.checkNotNull(description);
        }

        @Override
        public final String toString() {
            return this.description;
        }
    }

    public static final class NoneMatcher extends NamedMatcher {
        public static final NoneMatcher NONE = new NoneMatcher();

        public NoneMatcher() {
            super("CharMatcher.none()");
        }

        @Override
        public int indexIn(CharSequence charSequence, int start) {
            Checks.checkPositionIndex(start, charSequence.length());
            return -1;
        }

        @Override
        public boolean matches(char c) {
            return false;
        }
    }

    public static CharPattern none() {
        return NoneMatcher.NONE;
    }

    public static String escape(char c) {
        return hexEscape(c);
    }

    // Formats the character as a \\uXXXX escape.
    public static String hexEscape(char c) {
        char[] cArr = new char[6];
        cArr[0] = '\\';
        cArr[1] = 'u';
        cArr[2] = '\u0000';
        cArr[3] = '\u0000';
        cArr[4] = '\u0000';
        cArr[5] = '\u0000';
        int value = c;
        for (int i = 0; i < 4; i++) {
            cArr[5 - i] = "0123456789ABCDEF".charAt(value & 15);
            value >>= 4;
        }
        return String.copyValueOf(cArr);
    }

    public static CharPattern is(char c) {
        return new CharEquals(c);
    }

    public int indexIn(CharSequence charSequence, int start) {
        int length = charSequence.length();
        Checks.checkPositionIndex(start, length);
        for (int index = start; index < length; index++) {
            if (matches(charSequence.charAt(index))) {
                return index;
            }
        }
        return -1;
    }

    public abstract boolean matches(char c);
}
