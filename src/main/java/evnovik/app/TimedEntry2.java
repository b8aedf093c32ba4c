/*
 * AutoValue value type for a timestamp, location and settings; the generated AutoValue_TimedEntry2
 * supplies equals, hashCode and toString, and create is its factory.
 */
package evnovik.app;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class TimedEntry2 {

    public abstract long getTimestamp();

    public abstract EntryLocation getLocation();

    public abstract EntrySettings getSettings();

    public static TimedEntry2 create(
            long timestamp,
            EntryLocation location,
            EntrySettings settings) {
        return new AutoValue_TimedEntry2(timestamp, location, settings);
    }
}
