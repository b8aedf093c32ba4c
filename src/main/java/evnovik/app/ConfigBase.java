/*
 * ConfigEntry subclass built with 0; configKey is a mutable static string.
 */
package evnovik.app;

public class ConfigBase extends ConfigEntry {
    public static String configKey = "n";

    protected ConfigBase() {
        super(0);
    }
}
