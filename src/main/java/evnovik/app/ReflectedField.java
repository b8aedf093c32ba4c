/*
 * Wraps a reflected Field, passing it to a.b before keeping it.
 */
package evnovik.app;

import java.lang.reflect.Field;

public final class ReflectedField {
    public ReflectedField(Field field) {
        a.b(field);
        this.field = field;
    }

    public final Field field;
}
