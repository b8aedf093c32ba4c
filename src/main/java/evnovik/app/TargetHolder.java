package evnovik.app;

/**
 * The cards played to the trick changed (a new trick, or the trick collected): holds the trick.
 */
public class TargetHolder {
    public final Trick target;

    public TargetHolder(Trick trick) {
        target = trick;
    }

    public Trick getCards() {
        return target;
    }
}
