package evnovik.app;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A field's name together with its annotation properties, keyed by annotation type.
 */
public final class FieldDescriptor {
    /** Name of this field. */
    public final String name;

    /**
     * Keyed by annotation type, so a descriptor holds at most one annotation of each type.
     */
    public final Map<Class<?>, Object> properties;

    /** Returns a builder for a new {@link FieldDescriptor}. */
    public static Builder builder(String name) {
        return new Builder(name);
    }

    public static FieldDescriptor of(String name) {
        return new FieldDescriptor(name, Collections.EMPTY_MAP);
    }

    public String getName() {
        return name;
    }

    /** Returns the property annotation of the given type, or null if there is none. */
    public <T extends Annotation> T getProperty(Class<T> annotationType) {
        return (T) properties.get(annotationType);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor other = (FieldDescriptor) o;
        // Name and properties must both match. of(name) equals builder(name).build() with no
        // properties added, since both use the empty map.
        return name.equals(other.name) && properties.equals(other.properties);
    }

    @Override
    public int hashCode() {
        return name.hashCode() * 31 + properties.hashCode();
    }

    @Override
    public String toString() {
        return "FieldDescriptor{name=" + name + ", properties=" + properties.values() + "}";
    }

    /**
     * Stores the given map without copying it.
     */
    public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    /** Builder for a {@link FieldDescriptor}. */
    public static final class Builder {
        public Map<Class<?>, Object> properties = null;
        public final String name;

        public Builder(String name) {
            this.name = name;
        }

        /**
         * The map is copied, so later addProperty calls on this builder do not change descriptors
         * already built.
         */
        public FieldDescriptor build() {
            return new FieldDescriptor(name,
                    properties == null ? Collections.EMPTY_MAP : Collections.unmodifiableMap(new HashMap<>(properties)));
        }

        /** Adds the specified annotation to this field. */
        public <T extends Annotation> Builder addProperty(T property) {
            if (properties == null) {
                properties = new HashMap<>();
            }
            // A second annotation of the same type replaces the first.
            properties.put(property.annotationType(), property);
            return this;
        }
    }
}
