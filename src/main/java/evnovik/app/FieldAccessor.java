/*
 * Property accessor on top of ReflectedProperty: getValue returns what get yields, and
 * getReference asks ReflectionFactory for a callable wrapping this property. Every constructor
 * argument goes unchanged to the superclass.
 */
package evnovik.app;

public abstract class FieldAccessor extends ReflectedProperty implements PropertyGetter {
    public FieldAccessor(Object owner,
                         Class<?> declaringClass,
                         String name,
                         String originalName,
                         int type) {
        super(owner, declaringClass, name, originalName, type);
    }

    @Override
    public Object getValue() {
        return get();
    }

    @Override
    public ReflectedCallable getReference() {
        return ReflectionFactory.property(this);
    }
}
