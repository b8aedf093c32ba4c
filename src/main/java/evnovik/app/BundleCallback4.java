/*
 * Declares a binder interface whose one callback receives a Bundle.
 */
package evnovik.app;

import android.os.Bundle;
import android.os.IInterface;

public interface BundleCallback4 extends IInterface {
    void onBundle(Bundle bundle);
}
