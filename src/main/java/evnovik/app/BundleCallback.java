/*
 * Binder interface whose one method delivers a Bundle result.
 */
package evnovik.app;

import android.os.Bundle;
import android.os.IInterface;

public interface BundleCallback extends IInterface {
    public void onResult(Bundle result);
}
