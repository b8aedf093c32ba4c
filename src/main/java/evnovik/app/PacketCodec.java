package evnovik.app;

/**
 * One game action as the server relays it: read from its bytes, then applied to the state.
 */
public interface PacketCodec<State> {
    /**
     * read runs first and fills the fields that apply then uses.
     */
    void read(DataReader reader);

    void apply(State state);
}
