/*
 * Static factory that returns a ServiceScheduler built from the context, event store and config.
 */
package evnovik.app;

import android.content.Context;

public abstract class ProviderFactory3 {
   public static WorkScheduler createProvider(Context context, EventStore eventStore, SchedulerConfig config, Clock clock) {
      return new ServiceScheduler(context, eventStore, config);
   }
}
