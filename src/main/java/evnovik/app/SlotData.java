/*
 * Serialized pair of slot cards. read fills both slots from one byte each, after the base data.
 * apply casts the state to TableState and writes each card into its slot only where that slot's
 * type is below 4.
 */
package evnovik.app;

public class SlotData extends VersionedSerializer {

	public Card[] slots = new Card[2];

	@Override
	public void apply(SimorqState state) {
		super.apply(state);
		TableState writer = (TableState) state;
		for (int i=0; i<2; i++) {
			byte type = writer.getSlot(i).getType();
			if (type < 4)
				writer.setCard(i, type, slots[i]);
		}
	}

	@Override
	public void read(DataReader reader) {
		super.read(reader);
		for (int i=0; i<2; i++)
			slots[i] = new Card(reader.readByte());
	}
}
