package evnovik.app;

import java.lang.reflect.Field;

/**
 * Single-method interface that maps a reflected Field to a name string.
 */
public interface FieldNameResolver {
    String resolveName(Field field);
}
