package evnovik.app;

/** An entry of a list row: the key that identifies it and the id the server knows it by. */
public interface ListEntry {
    /**
     * getKey identifies the row; getId is what the server is sent.
     */
    String getKey();

    String getId();
}
