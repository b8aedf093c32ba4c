/*
 * Holds one integer identifier constant for an item's root view.
 */
package evnovik.app;

public final class ViewIds3 {
    public static final int ITEM_ROOT = 2131362314;
}
