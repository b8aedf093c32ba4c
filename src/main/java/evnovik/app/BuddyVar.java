/*
 * A named, typed value tied to a buddy, built either directly or from a ValueList; without a type
 * the constructor uses -1.
 */
package evnovik.app;

public class BuddyVar extends BaseVariable implements SessionMarker {
    public BuddyVar(String name, Object value) {
        this(name, value, -1);
    }

    /**
     * Takes the name from entry 0, the type from the byte at entry 1 and the value from entry 2;
     * the byte widens to int, so a negative byte stays negative.
     */
    public static BuddyVar fromTlv(ValueList conTlv) {
        return new BuddyVar(conTlv.getString(0), conTlv.getElement(2),
                conTlv.getByte(1).byteValue());
    }

    @Override
    public String toString() {
        return "[BuddyVar: " + this.name + ", type: " + this.type + ", value: " + this.value + "]";
    }

    public BuddyVar(String name, Object value, int type) {
        super(name, value, type);
    }
}
