package evnovik.app;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Gives a field or method a primary name and optional alternate names.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface Aliased {

    /**
     * The primary name for the field or method.
     *
     * @return The primary name.
     */
    String value();

    /**
     * Alternate names for the field or method.
     *
     * @return The alternate names. Returns an empty array by default.
     */
    String[] alternate() default {};
}
