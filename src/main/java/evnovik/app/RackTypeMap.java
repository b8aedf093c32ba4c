package evnovik.app;

/**
 * The tile-rack actions by type: 0 a tile picked by the seat in turn (FlagHandler), 1 both racks
 * after the turn (ArrayCodec).
 */
public class RackTypeMap extends TypeMap<TileRackGame> {
    public RackTypeMap() {
        put(0, FlagHandler.class);
        put(1, ArrayCodec.class);
    }
}
