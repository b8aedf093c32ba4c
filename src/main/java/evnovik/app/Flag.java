package evnovik.app;

/**
 * Flag indicating the value referred to by the index
 */
public class Flag {

    /**
     * False until setEnabled(true) is called.
     */
    public boolean enabled;
    /**
     * Set from the constructor and public, so it can also be changed directly.
     */
    public int index;

    /**
     * Constructor
     *
     * @param index the index this flag belongs to
     */
    public Flag(final int index) {
        this.index = index;
    }

    /**
     * Returns true if this flag is enabled
     *
     * @return true if this flag is enabled
     */
    public boolean isEnabled() {
        return enabled;
    }


    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }
}
