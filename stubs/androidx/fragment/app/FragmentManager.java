// Stand-in for androidx.fragment.app.FragmentManager (shrunk members m = beginTransaction, g0 = findFragmentById, J0 = isStateSaved,
// l0 = getBackStackEntryCount, V0 = popBackStack), handing on to the platform fragment manager.
package androidx.fragment.app;

public class FragmentManager {
    final android.app.FragmentManager platform;

    public FragmentManager(android.app.FragmentManager platform) {
        this.platform = platform;
    }

    public FragmentTransaction m() {
        return new FragmentTransaction(platform.beginTransaction());
    }

    public Fragment g0(int id) {
        return findFragmentById(id);
    }

    public Fragment findFragmentById(int id) {
        return (Fragment) platform.findFragmentById(id);
    }

    public Fragment findFragmentByTag(String tag) {
        return (Fragment) platform.findFragmentByTag(tag);
    }

    public int l0() {
        return platform.getBackStackEntryCount();
    }

    public void V0() {
        platform.popBackStack();
    }

    /** isStateSaved() */
    public boolean J0() {
        return platform.isStateSaved();
    }

    public java.util.List<Fragment> getFragments() {
        java.util.List<Fragment> fragments = new java.util.ArrayList<>();
        for (android.app.Fragment fragment : platform.getFragments()) if (fragment instanceof Fragment) fragments.add((Fragment) fragment);
        return fragments;
    }

    public boolean executePendingTransactions() {
        return platform.executePendingTransactions();
    }
}
