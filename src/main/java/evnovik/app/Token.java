package evnovik.app;

/**
 * An abstract base class for comparable tokens.
 */
public abstract class Token implements Comparable {

    /**
     * Creates a new {@link NamedToken} for the given name.
     *
     * @param name The name of the token.
     * @return The new token.
     */
    public static NamedToken of(String name) {
        // Each call builds a new token, even for the same name.
        return new NamedToken(name);
    }

    /**
     * Returns the ordinal of this token.
     *
     * @return an integer representing the ordinal of this token
     */
    abstract public int ordinal();

}
