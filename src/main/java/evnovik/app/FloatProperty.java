/*
 * Float-typed property that routes the boxed setter into an abstract primitive setter.
 */
package evnovik.app;

public abstract class FloatProperty<T> extends TypedProperty<T, Float> {

    public FloatProperty(String name) {
        super(Float.class, name);
    }

    @Override
    public final void set(T target, Float value) {
        // Unboxing here throws NullPointerException when value is null.
        setFloatValue(target, value);
    }

    public abstract void setFloatValue(T target, float value);
}
