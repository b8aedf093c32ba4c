/*
 * A callback that receives a FragmentManager and the Fragment to act on.
 */
package evnovik.app;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public interface FragmentTransactionHandler
{
    void handleFragment(final FragmentManager p0, final Fragment p1);
}
