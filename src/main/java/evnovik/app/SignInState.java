package evnovik.app;

/**
 * Represents the state of sign-in.
 * Implements the {@link ApiDescriptor.Options} interface.
 * This is an immutable data class.
 */
public final class SignInState implements ApiDescriptor.Options {
    /**
     * Shared instance; because the constructor ignores its arguments, it equals every other
     * instance.
     */
    public static final SignInState EMPTY = new SignInState(false, false, null, false, null, null, false, null, null, null);

    public final boolean enabled;
    public final boolean visible;
    public final String label;
    public final boolean loading;
    public final boolean hidden;
    public final String name;
    public final String email;
    public final Long maxAge;
    public final Long expiry;

    /**
     * Creates a sign-in state. The arguments are ignored; every field is set to false or null.
     */
    public SignInState(boolean enabled,
                       boolean visible,
                       String label,
                       boolean loading,
                       String hidden,
                       String name,
                       boolean email,
                       Long maxAge,
                       Long expiry,
                       OptionsMarker marker) {
        // Every field is fixed to false or null no matter what the caller passes.
        this.enabled = false;
        this.visible = false;
        this.label = null;
        this.loading = false;
        this.hidden = false;
        this.name = null;
        this.email = null;
        this.maxAge = null;
        this.expiry = null;
    }

    /**
     * Any two {@code SignInState} objects are equal, since all of them hold the same constant values.
     *
     * @param other The object to be compared for equality.
     * @return {@code true} if the given object is a {@code SignInState}, {@code false} otherwise.
     */
    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof SignInState)) {
            return false;
        }
        // Every comparison uses nulls, so this is always true for any SignInState.
        return BundleUtils.equal(null, null) && BundleUtils.equal(null, null) && BundleUtils.equal(null, null)
                && BundleUtils.equal(null, null) && BundleUtils.equal(null, null);
    }

    /**
     * Calculates the hash code from the constant field values.
     *
     * @return The hash code for this object.
     */
    @Override
    public final int hashCode() {
        // The hash is built only from constants, so all instances share one hash code, matching
        // equals.
        return BundleUtils.hashOf(new Object[]{false, false, null, false, false, null, null, null, null});
    }
}
