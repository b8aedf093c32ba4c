package evnovik.app;

import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;

/** Reads the locales of a {@link Configuration}, using {@link LocaleList} on API 24 and later. */
public final class LocaleListCompat {

  public static class Api24Impl {
    /**
     * Keeps the API 24 call in its own class, which is only reached when SDK_INT is at least 24.
     */
    public static LocaleList getLocales(Configuration configuration) {
      return configuration.getLocales();
    }
  }

  public static LocaleListWrapper getLocaleList(Configuration configuration) {
    // Versions before API 24 offer only the single configuration.locale.
    return Build.VERSION.SDK_INT >= 24
        ? LocaleListWrapper.wrap(Api24Impl.getLocales(configuration))
        : LocaleListWrapper.create(configuration.locale);
  }
}
