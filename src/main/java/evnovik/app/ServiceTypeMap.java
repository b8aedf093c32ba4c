/*
 * Registers type codes 0 to 3 against four classes for BoardGame in the constructor.
 */
package evnovik.app;

public class ServiceTypeMap extends TypeMap<BoardGame> {
    public ServiceTypeMap() {
        super();
        this.put(3, HeaderWriter.class);
        this.put(0, BasicServiceType.class);
        this.put(1, TileRequest.class);
        this.put(2, ExtendedServiceType.class);
    }
}
