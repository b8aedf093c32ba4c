/*
 * Registers three types under the integer keys 0, 1 and 2.
 */
package evnovik.app;

public class ClassRegistry extends TypeMap<ChessState> {
    {
        put(0, IntPayload.class);
        put(1, SecondaryController.class);
        put(2, TertiaryController.class);
    }
}
