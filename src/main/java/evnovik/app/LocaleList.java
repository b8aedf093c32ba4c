/*
 * Declares read access to a name, a value, and an indexed, sized set of locales.
 */
package evnovik.app;

import java.util.Locale;

public interface LocaleList {
    String getName();

    Object getValue();

    Locale get(int i);

    boolean isEmpty();

    int size();
}
