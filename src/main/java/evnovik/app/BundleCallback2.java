/*
 * Binder interface whose single callback delivers a Bundle through onBundle.
 */
package evnovik.app;

import android.os.Bundle;
import android.os.IInterface;

public interface BundleCallback2 extends IInterface {

    void onBundle(Bundle bundle);
}
