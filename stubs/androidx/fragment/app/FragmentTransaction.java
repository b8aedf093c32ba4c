// Stand-in for androidx.fragment.app.FragmentTransaction; its shrunk name is k, which carries the work.
package androidx.fragment.app;

public abstract class FragmentTransaction {
    public abstract k setCustomAnimations(int enter, int exit);

    /** setCustomAnimations(enter, exit, popEnter, popExit) */
    public abstract k s(int enter, int exit, int popEnter, int popExit);

    /** replace(containerId, fragment, tag) */
    public abstract k q(int containerId, Fragment fragment, String tag);

    /** replace(containerId, fragment) */
    public abstract k p(int containerId, Fragment fragment);

    /** addToBackStack(name) */
    public abstract k f(String name);

    /** commit() */
    public abstract int h();
}
