/*
 * Abstract source of views by id with a readiness check, plus a deprecated helper that builds
 * fragments from a class name.
 */
package evnovik.app;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

public abstract class FragmentFactory {
    public abstract boolean isReady();

    public abstract View findViewById(int res);

    /**
     * Use {@link
     * Fragment#instantiate(Context, String, Bundle)} instead.
     */
    @Deprecated
    public Fragment instantiateFragment(Context context, String className,
                                        Bundle arguments) {
        // Delegates to the androidx helper, which creates the named class by reflection and sets
        // the bundle as its arguments.
        return Fragment.instantiate(context, className, arguments);
    }
}
