/*
 * Encodes a byte array as text in groups of five bytes: each group is read as one 40-bit number
 * and split into eight 5-bit indexes into a 32-character alphabet. A short final group is
 * zero-filled, and its trailing characters are replaced by '=' padding. Empty input gives an empty
 * string.
 */
package evnovik.app;

public final class Base32Encoder {
    public static String encode(byte[] bytes) {
        int length = bytes.length % 5;
        // Padding count from the leftover bytes: remainder 0, 1, 2, 3, 4 gives 0, 6, 4, 3, 1. For
        // example, 7 bytes leave 2, and 8 - 3.2 = 4.8 truncates to 4.
        int i = (int) (8.0d - (((double) length) * 1.6d));
        int padding = i % 8;
        // The extra zero bytes let the last partial group read five bytes without going out of
        // bounds.
        byte[] padded = new byte[(bytes.length + padding)];
        System.arraycopy(bytes, 0, padded, 0, bytes.length);
        StringBuilder sb = new StringBuilder();
        for (int offset = 0; offset < bytes.length; offset += 5) {
            long j = ((((long) (padded[offset + 0] & 255)) << 32) + (((long) (padded[offset + 1] & 255)) << 24) + (((long) (padded[offset + 2] & 255)) << 16) + (((long) (padded[offset + 3] & 255)) << 8) + (((long) (padded[offset + 4] & 255)) << 0));
            sb.append("0123456789ABCDEFGHIJKLMNOPQRSTUV".charAt((int) ((j >> 35) & 31)));
            sb.append("0123456789ABCDEFGHIJKLMNOPQRSTUV".charAt((int) ((j >> 30) & 31)));
            sb.append("0123456789ABCDEFGHIJKLMNOPQRSTUV".charAt((int) ((j >> 25) & 31)));
            sb.append("0123456789ABCDEFGHIJKLMNOPQRSTUV".charAt((int) ((j >> 20) & 31)));
            sb.append("0123456789ABCDEFGHIJKLMNOPQRSTUV".charAt((int) ((j >> 15) & 31)));
            sb.append("0123456789ABCDEFGHIJKLMNOPQRSTUV".charAt((int) ((j >> 10) & 31)));
            sb.append("0123456789ABCDEFGHIJKLMNOPQRSTUV".charAt((int) ((j >> 5) & 31)));
            sb.append("0123456789ABCDEFGHIJKLMNOPQRSTUV".charAt((int) (j & 31)));
        }
        // Drops the characters that encode only zero fill and appends as many '='. The padding
        // never exceeds 6, the length of the literal.
        return sb.substring(0, sb.length() - padding) + "======".substring(0, padding);
    }
}
