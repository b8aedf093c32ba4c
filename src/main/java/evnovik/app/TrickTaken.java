/*
 * Wraps one Trick and exposes it both as a final field and through getModel.
 */
package evnovik.app;

public class TrickTaken {

    public final Trick model;

    public TrickTaken(Trick model) {
        this.model = model;
    }

    public Trick getModel() {
        return this.model;
    }
}
