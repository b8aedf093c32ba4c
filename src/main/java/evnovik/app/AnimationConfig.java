package evnovik.app;

/**
 * How long a card takes to move.
 */
public class AnimationConfig {
    /**
     * One shared default; it cannot change, since duration is final.
     */
    public static final AnimationConfig DEFAULT = new AnimationConfig(250);

    public final long duration;

    public AnimationConfig(long duration) {
        this.duration = duration;
    }
}
