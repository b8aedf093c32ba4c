/*
 * Wraps a value adapter so that writing can follow the value's runtime class rather than the
 * declared type, while reading always goes to the delegate. write asks the mapper for an adapter
 * for the runtime type but keeps the delegate when the new adapter is reflective and the delegate
 * is not.
 */
package evnovik.app;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

public final class TypeAdapterRuntimeWrapper<T> extends ValueAdapter<T> {

    public final JsonMapper gson;

    public final ValueAdapter<T> delegate;

    public final Type runtimeType;

    public TypeAdapterRuntimeWrapper(JsonMapper context, ValueAdapter<T> delegate, Type type) {
        this.gson = context;
        this.delegate = delegate;
        this.runtimeType = type;
    }

    @Override
    public T read(JsonInput in) throws IOException {
        return this.delegate.read(in);
    }

    @Override
    public void write(JsonOutput out, T value) throws IOException {
        ValueAdapter adapter = this.delegate;
        Type type = getRuntimeType(this.runtimeType, value);
        if (type != this.runtimeType) {
            adapter = this.gson.getAdapter(TypeRef.get(type));
            // a reflective adapter for the runtime type loses to a non-reflective declared one
            if ((adapter instanceof ReflectiveAdapterFactory.BoundAdapter) && !(this.delegate instanceof ReflectiveAdapterFactory.BoundAdapter)) {
                adapter = this.delegate;
            }
        }
        adapter.write(out, value);
    }

    public final Type getRuntimeType(Type type, Object obj) {
        // The runtime class replaces the declared type only for a non-null value whose type is
        // Object, a type variable or a plain Class. For example, a declared Object holding a
        // String yields String.class, while a parameterized type is kept.
        return (obj == null || !(type == Object.class || (type instanceof TypeVariable) || (type instanceof Class))) ? type : obj.getClass();
    }
}
