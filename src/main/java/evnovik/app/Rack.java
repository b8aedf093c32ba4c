package evnovik.app;

/**
 * Stores the local player's tiles.
 */
public class Rack extends CardCollection
{
    /**
     * Creates an empty rack.
     */
	public Rack() {
		// A new rack always has 14 slots, every one holding the empty tile.
		for (int i = 0; i < 14; ++i) {
			this.add(Tile.EMPTY);
		}
	}
	
    /**
     * Reads rack data.
     *
     * @param reader reader.
     */
	@Override
	public void readFrom(DataReader reader) {
		// Clearing first means the read data fully replaces the default slots instead of appending
		// to them.
		this.clear();
		super.readFrom(reader);
	}
	
    /**
     * Checks for an empty rack.
     *
     * @return true if every slot is empty.
     */
	@Override
	public boolean isEmpty() {
		for (Tile t : this) {
			if (!t.equals(Tile.EMPTY)) {
				return false;
			}
		}
		return true;
	}
	
    /**
     * Takes the tile at a slot, leaving the slot empty.
     *
     * @param n slot index.
     * @return removed tile.
     */
	public Tile takeAt(int n) {
		Tile t = this.get(n);
		// Slots are kept in place as empty tiles, so indexes of other tiles do not shift.
		this.set(n, Tile.EMPTY);
		return t;
	}
	 
    /**
     * Copies values from the supplied collection.
     *
     * @param collection source collection.
     */
	public void copyFrom(CardCollection collection) {
		// Copies by index, so the source must not be larger than this rack's size.
		for (int i = 0; i < collection.size(); ++i) {
			this.set(i, collection.get(i));
		}
	}
}
