/*
 * A BaseStore holding string-keyed androidx.lifecycle.l entries in a LinkedHashMap, so iteration
 * follows insertion order.
 */
package evnovik.app;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LifecycleMap extends BaseStore {
   public final Map<String, androidx.lifecycle.l> lifecycles = new LinkedHashMap();

   public final Map<String, androidx.lifecycle.l> getLifecycles() {
      return this.lifecycles;
   }
}
