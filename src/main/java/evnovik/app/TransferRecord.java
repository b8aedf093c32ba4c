/*
 * Mutable holder for a code, a Card payload, a length and Metadata. The constructor takes them in
 * the order code, payload, length, metadata, and the public fields can also be changed directly.
 */
package evnovik.app;

public class TransferRecord {
	public Card payload;
	public int code, length;
	public Metadata metadata;

	public TransferRecord(int code, Card payload, int length, Metadata extra) {
		super();
		this.code = code;
		this.payload = payload;
		this.length = length;
		this.metadata = extra;
	}

	public Card getPayload() {
		return payload;
	}

	public int getCode() {
		return code;
	}

	public Metadata getMetadata() {
		return metadata;
	}

	public int getLength() {
		return length;
	}

}
