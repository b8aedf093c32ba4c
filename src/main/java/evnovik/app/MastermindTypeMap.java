package evnovik.app;

/**
 * The mastermind actions by type: 1 a guess with the server's answer, 2 the secret at the end.
 */
public class MastermindTypeMap extends TypeMap<MastermindState> {
    public MastermindTypeMap() {
        // These numbers must match the type numbers the server sends, or its actions can't be
        // read.
        put(1, GuessPattern.class);
        put(2, SecretReveal.class);
    }
}
