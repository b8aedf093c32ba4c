package evnovik.app;

/**
 * Simorq for two players, each with a table of three stacks beside the hand: the variant the simorq
 * entry of the home list offers, with simorq's room parameters.
 */
public class Simorq2Config extends SessionConfig {

    public Simorq2Config() {
        this.name = "simorq2";
        // Two players instead of four; the card alias and room parameters stay as SessionConfig
        // set them.
        this.position = 2;
    }

    /** Chosen from the simorq entry of the home list, not listed itself. */
    @Override
    public boolean isOptional() {
        return true;
    }
}
