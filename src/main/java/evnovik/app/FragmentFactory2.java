package evnovik.app;

import android.view.ViewGroup;

/**
 * Interface for a creator of fragment instances
 */
public interface FragmentFactory2 {

    /**
     * Creates an instance for the given container
     *
     * @param container the parent view
     * @return the created instance
     */
    androidx.fragment.app.m createFragment(final ViewGroup container);
}
