/*
 * Static entry points taking an action request and game context, plus an int and object, or a
 * result flag.
 */
package evnovik.app;

public final class ActionDispatcher {
    public static void dispatchEvent(ActionRequest request, GameContext context) {
    }

    public static void dispatchEventWithArg(ActionRequest request, GameContext context, int font, Object obj) {
    }

    public static void dispatchEventWithResult(ActionRequest request, GameContext context, ResultFlag flag) {
    }
}
