/*
 * Formats bytes as text: a size line, then rows of two-digit uppercase hex, a tab, and the same
 * bytes as characters with non-printables shown as dots. A short last row is padded so that it
 * aligns.
 */
package evnovik.app;

public class HexDump {

    public static final String lineSeparator = System.getProperty("line.separator");

    public static String hexDump(byte[] bytes) {
        return hexDumpWithWidth(bytes, 16); // 16 bytes wide by default
    }


    public static String hexDumpWithWidth(byte[] bytes, int width) {
        StringBuilder sb = new StringBuilder();
        sb.append("Binary size: ").append(bytes.length).append("\n");

        StringBuilder line1 = new StringBuilder();
        StringBuilder line2 = new StringBuilder();
        int n = 0;
        int fillNeeded = 0;

        for (byte b : bytes) {
            // Masking gives 0 to 255, so byte -1 prints FF; one-digit values get a leading zero,
            // so 10 prints 0A.
            String dec = Integer.toHexString((int) (b & 0xFF));
            if (dec.length() == 1) {
                line1.append("0");
            }
            line1.append(dec.toUpperCase()).append(" ");

            int c = b;
            // Bytes from 0x80 up are negative here and become dots, as does the space.
            if (c < 0x21 || c > 0x7E) {
                c = '.';
            }

            line2.append((char) c);
            n++;

            if (n == width) {
                sb.append(line1).append('\t').append(line2).append(lineSeparator);
                line1.delete(0, line1.length());
                line2.delete(0, line2.length());
                n = 0;
            }
        }
        fillNeeded = width - n;

        // Example: 20 bytes at width 16 leave n at 4, so 12 blank cells pad each column; an exact
        // multiple of the width adds no extra row.
        if (n != 0) {
            for (int i = 0; i < fillNeeded; i++) {
                line1.append("   ");
                line2.append(" ");
            }
            sb.append(line1).append('\t').append(line2).append(lineSeparator);
        }

        return sb.toString();
    }
}
