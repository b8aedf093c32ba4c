/*
 * Registers three SettingsModel classes under keys 0, 1 and 2 on construction.
 */
package evnovik.app;

public class ClassMap extends TypeMap<SettingsModel> {
    public ClassMap() {
        put(0, PrimaryCollector.class);
        put(1, SecondaryCollector.class);
        put(2, SelectionCollector.class);
    }
}
