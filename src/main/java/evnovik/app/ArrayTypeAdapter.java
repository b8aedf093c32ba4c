/*
 * Converts JSON arrays to and from Java arrays of any component type. The factory accepts array
 * classes and generic array types, looks up an adapter for the component type and wraps it with
 * the component's raw class. Reading buffers elements in a list, because the length is only known
 * at the closing bracket, then copies them into a new array. Writing walks the array reflectively,
 * so primitive arrays work too.
 */
package evnovik.app;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class ArrayTypeAdapter<E> extends TypeAdapter<Object> {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public <T> TypeAdapter<T> create(JsonMapper gson, TypeToken<T> typeToken) {
            Type type = typeToken.getType();
            if (!(type instanceof GenericArrayType) && (!(type instanceof Class) || !((Class) type).isArray())) {
                // Returning null means this factory does not handle the type.
                return null;
            }
            Type componentType = TypeUtils.getArrayComponentType(type);
            return new ArrayTypeAdapter(gson, gson.getAdapter(TypeToken.get(componentType)), TypeUtils.getRawType(componentType));
        }
    };
    public final Class<E> componentType;
    public final TypeAdapter<E> elementTypeAdapter;

    public ArrayTypeAdapter(JsonMapper context, TypeAdapter<E> componentTypeAdapter, Class<E> componentType) {
        this.elementTypeAdapter = new TypeAdapterRuntimeWrapper(context, componentTypeAdapter, componentType);
        this.componentType = componentType;
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        List<E> list = new ArrayList();
        in.beginArray();
        while (in.hasNext()) {
            list.add(this.elementTypeAdapter.read(in));
        }
        in.endArray();
        int size = list.size();
        // For int[] the component class is int.class and Array.set unboxes each Integer; an empty
        // JSON array yields a zero-length array.
        Object array = Array.newInstance(this.componentType, size);
        for (int i = 0; i < size; i++) {
            Array.set(array, i, list.get(i));
        }
        return array;
    }

    @Override
    public void write(JsonWriter out, Object src) throws IOException {
        if (src == null) {
            out.nullValue();
            return;
        }
        out.beginArray();
        int last = Array.getLength(src);
        for (int i = 0; i < last; i++) {
            this.elementTypeAdapter.write(out, (E) Array.get(src, i));
        }
        out.endArray();
    }
}
