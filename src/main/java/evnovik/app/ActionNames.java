/*
 * Maps an action index to its name in a fixed table.
 */
package evnovik.app;

public class ActionNames {
    public static String[] ACTION_NAMES = {"idle", "kick", "ban"};

    public static String nameOf(int i) {
        return ACTION_NAMES[i];
    }
}
