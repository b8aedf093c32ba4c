/*
 * Writes bytes as upper-case hexadecimal, two characters per byte, using a 512-entry lookup table
 * that the constructor fills once.
 */
package evnovik.app;

import java.io.IOException;

public final class Base16Encoder extends BaseEncoder {

	// The fixed upper-case alphabet is always used; the arguments are ignored.
	public Base16Encoder(String name, String alphabetChars) {
		this(new Alphabet("base16()", "0123456789ABCDEF".toCharArray()));
	}

	private Base16Encoder(Alphabet alphabet) {
		super(alphabet, null);
		IndexChecks.checkArgument(Alphabet.getChars(alphabet).length == 16);

		// Entries 0..255 hold the high-nibble digit of each byte value and entries 256..511 the
		// low-nibble digit, so byte 0xA7 reads 'A' from index 0xA7 and '7' from index 0x1A7.
		for (int i = 0; i < 256; i++) {
			hexDigits[i] = alphabet.encode(i >>> 4);
			hexDigits[i | 0x100] = alphabet.encode(i & 0xF);
		}
	}

	private final char[] hexDigits = new char[512];

	@Override
	public final void encode(Appendable target, byte[] bytes, int off, int len) throws IOException {
		IndexChecks.checkPositionIndexes(off, off + len, bytes.length);
		for (int i = 0; i < len; i++) {
			// Masking turns a negative byte into 0..255, so -1 indexes 255 and is written as FF.
			int b = bytes[off + i] & 0xFF;
			target.append(hexDigits[b]);
			target.append(hexDigits[b | 0x100]);
		}
	}

}
