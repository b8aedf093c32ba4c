/*
 * Mutable boolean box, readable through the field or the getter.
 */
package evnovik.app;

public class FlagHolder {
    public boolean enabled;
    public FlagHolder(boolean enabled) {
        this.enabled = enabled;
    }
    public boolean getEnabled() {
        return enabled;
    }
}
