// Stand-in for androidx.fragment.app.FragmentTransaction, handing on to the platform transaction.
// The code's enter/exit animations are view animations, which platform fragments can't play: they are kept
// here and not handed on.
package androidx.fragment.app;

public final class FragmentTransaction {
    private final android.app.FragmentTransaction platform;
    public int[] animations;

    FragmentTransaction(android.app.FragmentTransaction platform) {
        this.platform = platform;
    }

    public FragmentTransaction setCustomAnimations(int enter, int exit) {
        animations = new int[]{enter, exit};
        return this;
    }

    public FragmentTransaction setCustomAnimations(int enter, int exit, int popEnter, int popExit) {
        animations = new int[]{enter, exit, popEnter, popExit};
        return this;
    }

    public FragmentTransaction replace(int containerId, Fragment fragment, String tag) {
        platform.replace(containerId, fragment, tag);
        return this;
    }

    public FragmentTransaction replace(int containerId, Fragment fragment) {
        platform.replace(containerId, fragment);
        return this;
    }

    public FragmentTransaction add(Fragment fragment, String tag) {
        platform.add(fragment, tag);
        return this;
    }

    public FragmentTransaction remove(Fragment fragment) {
        platform.remove(fragment);
        return this;
    }

    public FragmentTransaction addToBackStack(String name) {
        platform.addToBackStack(name);
        return this;
    }

    public int commit() {
        return platform.commit();
    }

    public int commitAllowingStateLoss() {
        return platform.commitAllowingStateLoss();
    }
}
