package evnovik.app;

/**
 * A list item containing text
 */
public class TextItem {

    /**
     * The one-argument constructor leaves index 0, tag null and flagged false.
     */
    public int index;
    public CharSequence text;
    public Object tag;
    public boolean flagged;


    /**
     * Constructor
     *
     * @param text the text
     */
    public TextItem(final CharSequence text) {
        this.text = text;
    }


    /**
     * Returns the tag
     *
     * @return the tag
     */
    public Object getTag() {
        return tag;
    }


    /**
     * Sets the flag as flagged
     *
     * @param flagged the value
     */
    public void setFlagged(final boolean flagged) {
        this.flagged = flagged;
    }


    /**
     * Constructor
     *
     * @param text  the text
     * @param index the index
     * @param tag   the tag
     */
    public TextItem(final CharSequence text, final int index, final Object tag) {
        this.text = text;
        this.index = index;
        this.tag = tag;
    }
}
