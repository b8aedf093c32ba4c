// Stand-in for androidx.fragment.app.FragmentTransaction (shrunk name k), handing on to the platform transaction.
// The code's enter/exit animations are view animations, which platform fragments can't play: they are kept
// here and not handed on.
package androidx.fragment.app;

public final class k extends FragmentTransaction {
    private final android.app.FragmentTransaction platform;
    public int[] animations;

    k(android.app.FragmentTransaction platform) {
        this.platform = platform;
    }

    @Override
    public k setCustomAnimations(int enter, int exit) {
        animations = new int[]{enter, exit};
        return this;
    }

    @Override
    public k s(int enter, int exit, int popEnter, int popExit) {
        animations = new int[]{enter, exit, popEnter, popExit};
        return this;
    }

    @Override
    public k q(int containerId, Fragment fragment, String tag) {
        platform.replace(containerId, fragment, tag);
        return this;
    }

    @Override
    public k p(int containerId, Fragment fragment) {
        platform.replace(containerId, fragment);
        return this;
    }

    public k add(Fragment fragment, String tag) {
        platform.add(fragment, tag);
        return this;
    }

    public k remove(Fragment fragment) {
        platform.remove(fragment);
        return this;
    }

    @Override
    public k f(String name) {
        platform.addToBackStack(name);
        return this;
    }

    @Override
    public int h() {
        return platform.commit();
    }

    /** commit() */
    public int i() {
        return platform.commit();
    }

    public int commitAllowingStateLoss() {
        return platform.commitAllowingStateLoss();
    }
}
