/*
 * A binder interface whose implementer is handed a single Bundle through onBundle.
 */
package evnovik.app;

import android.os.Bundle;
import android.os.IInterface;

public interface BundleCallback3 extends IInterface {
   void onBundle(Bundle bundle);
}
