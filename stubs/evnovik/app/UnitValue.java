// Stand-in for kotlin.Unit (renamed UnitValue): the value a Kotlin listener lambda returns.
package evnovik.app;

public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {
    }
}
