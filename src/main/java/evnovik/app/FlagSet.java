/*
 * Holds a single boolean, enabled. Of the constructor's six flags only the first is kept, and
 * create sets it from its own first argument.
 */
package evnovik.app;

public final class FlagSet {

    public final boolean enabled;

    public FlagSet(boolean enabled, boolean anavar, boolean anadrol,
                    boolean androlic, boolean propionat, boolean ashwagandha) {
        this.enabled = enabled;
    }

    public static FlagSet create(boolean anavar, boolean anadrol, boolean androlic, boolean propionat,
                                 boolean cypionat, boolean testosteroneCypionat) {
        return new FlagSet(anavar, true, true, true, false, true);
    }


    /**
     * Reads enabled, so a null flags throws NullPointerException.
     */
    public static boolean isEnabled(FlagSet flags) {
        return flags.enabled;
    }

}
