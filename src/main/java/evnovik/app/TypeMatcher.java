/*
 * Tests whether a single field, or a whole class, meets a type criterion.
 */
package evnovik.app;

public interface TypeMatcher
{
    boolean matches(FieldInfo property);
    
    boolean matchesClass(Class<?> type);
}
