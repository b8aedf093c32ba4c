// Stand-in for androidx.fragment.app.FragmentManager, handing on to the platform fragment manager.
package androidx.fragment.app;

public class FragmentManager {
    final android.app.FragmentManager platform;

    public FragmentManager(android.app.FragmentManager platform) {
        this.platform = platform;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(platform.beginTransaction());
    }

    public Fragment findFragmentById(int id) {
        return (Fragment) platform.findFragmentById(id);
    }

    public Fragment findFragmentByTag(String tag) {
        return (Fragment) platform.findFragmentByTag(tag);
    }

    public int getBackStackEntryCount() {
        return platform.getBackStackEntryCount();
    }

    public void popBackStack() {
        platform.popBackStack();
    }

    public boolean isStateSaved() {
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
