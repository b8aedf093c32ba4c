package evnovik.app;

/**
 * Holds a single trick that cannot be reassigned once built.
 */
public class TargetHolder {
    public final Trick target;

    public TargetHolder(Trick trick) {
        target = trick;
    }

    public Trick getTarget() {
        return target;
    }
}
