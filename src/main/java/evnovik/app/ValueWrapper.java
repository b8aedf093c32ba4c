package evnovik.app;

/**
 * Holds one Payload that can be replaced through the public field.
 */
public class ValueWrapper {
    public Payload inner;

    public ValueWrapper(Payload inner) {
        this.inner = inner;
    }

    public Payload getInner() {
        return inner;
    }
}
