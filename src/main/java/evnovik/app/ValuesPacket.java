/*
 * Packet 710 reads the base packet fields first, then a list of ints that getValues returns.
 */
package evnovik.app;

import java.util.List;

public class ValuesPacket extends Packet {
	public List<Integer> values;
	
	@Override
	public int getId() {
		return 710;
	}
	
	public List<Integer> getValues() {
		return this.values;
	}
	
	@Override
	public void readFrom(DataReader reader) {
		super.readFrom(reader);
		this.values = reader.readIntList();
	}
}
