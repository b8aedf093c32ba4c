/*
 * Declares one method, initialize, which takes an Android Context.
 */
package evnovik.app;

import android.content.Context;

public interface Initializer {

    void initialize(Context context);
}
