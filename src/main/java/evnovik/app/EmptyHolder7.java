/*
 * Holds no state: an empty public constructor and an empty static nested class.
 */
package evnovik.app;

public class EmptyHolder7 {

    public EmptyHolder7() {
    }

    public static class EmptyNested {
    }
}
