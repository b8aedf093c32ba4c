package evnovik.app;

/**
 * The end of a mastermind game (action type 2): the server shows the secret (a byte array of colour
 * indexes).
 */
public class SecretReveal implements PacketCodec<MastermindState> {
    public byte[] secret;

    @Override
    public void read(DataReader reader) {
        secret = reader.readBytes();
    }

    @Override
    public void apply(MastermindState state) {
        // The secret's length and colour indexes are passed on exactly as read.
        state.reveal(secret);
    }
}
