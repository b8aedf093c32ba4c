package evnovik.app;

/**
 * A message the client sends to the game: its type tells the receiver which decoder applies.
 */
public interface Streamable {
    int getType();

    /**
     * read and write cover the fields only; the type travels apart from them.
     */
    void read(DataReader reader);

    void write(ByteWriter writer);
}
