/*
 * Pairs a 16-bit type number with a Payload, and reads or writes both in that order on a data
 * stream.
 */
package evnovik.app;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class IndexedPayload extends DataRecord {

	@SuppressWarnings("DeprecatedIsStillUsed")
	@Deprecated
	public final Payload legacyPayload;
	/**
	 * legacyPayload is set to the same reference in the constructor.
	 */
	public final Payload payload;
	public final int typeId;

	public IndexedPayload(int type, Payload payload) {
		super();

		this.typeId = type;
		this.payload = payload;
		this.legacyPayload = payload;
	}

	public static IndexedPayload read(
		DataInputStream in, byte[] buffer) throws IOException {
		// Reads two bytes as an unsigned value in 0 to 65535.
		int type = in.readUnsignedShort();
		Payload payload = Payload.readFrom(in, buffer);
		return new IndexedPayload(type, payload);
	}

	@Override
	public void write(DataOutputStream out) throws IOException {
		// writeShort keeps only the low 16 bits, so a typeId of 70000 is read back as 4464.
		out.writeShort(typeId);
		payload.writeTo(out);
	}

	@Override
	public String toString() {
		// For example, type 7 prints as "7 " followed by the payload's text and a period.
		return typeId + " " + payload + ".";
	}

}
