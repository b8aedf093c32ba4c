/*
 * Maps JSON of unknown shape to plain Java values and back. read walks the token stream
 * recursively and builds an ArrayList for arrays and an OrderedMap for objects. Scalars become a
 * String, the result of nextNumber, a Boolean or null. write hands the value to whatever adapter
 * gson holds for its runtime class.
 */
package evnovik.app;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ObjectTypeAdapter extends JsonAdapter<Object> {
    public static final JsonAdapterFactory FACTORY = new JsonAdapterFactory() {
        @Override // evnovik.app.JsonAdapterFactory
        public <T> JsonAdapter<T> create(JsonMapper gson, TypeRef<T> type) {
            // Offers this adapter only when the raw type is exactly Object, and returns null for
            // any other type.
            if (type.getRawType() == Object.class) {
                return (JsonAdapter<T>) new ObjectTypeAdapter(gson);
            }
            return null;
        }
    };
    public final JsonMapper gson;

    public ObjectTypeAdapter(JsonMapper gson) {
        this.gson = gson;
    }

    @Override // evnovik.app.JsonAdapter
    public Object read(JsonInput in) throws IOException {
        JsonTokenType token = in.peek();
        // Example: [1,{"a":true}] yields a list that holds the number and a map with a=true;
        // nested arrays and objects recurse, so the call depth follows the input's nesting.
        switch (token) {
            case BEGIN_ARRAY:
                List<Object> list = new ArrayList<>();
                in.beginArray();
                while (in.hasNext()) {
                    list.add(read(in));
                }
                in.endArray();
                return list;
            case BEGIN_OBJECT:
                Map<String, Object> map = new OrderedMap<>();
                in.beginObject();
                while (in.hasNext()) {
                    // A repeated name keeps its last value, since put replaces the earlier entry.
                    map.put(in.nextName(), read(in));
                }
                in.endObject();
                return map;
            case STRING:
                return in.nextString();
            case NUMBER:
                return in.nextNumber();
            case BOOLEAN:
                return Boolean.valueOf(in.nextBoolean());
            case NULL:
                in.nextNull();
                return null;
            default:
                // Any other token type throws IllegalStateException without consuming input.
                throw new IllegalStateException();
        }
    }

    @Override // evnovik.app.JsonAdapter
    public void write(JsonOutput out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        JsonAdapter typeAdapter = this.gson.getAdapter(value.getClass());
        // For a bare Object, the adapter for the runtime class is an ObjectTypeAdapter. Calling it
        // would re-enter this method with the same value forever, so an empty JSON object is
        // written instead.
        if (typeAdapter instanceof ObjectTypeAdapter) {
            out.beginObject();
            out.endObject();
            return;
        }
        typeAdapter.write(out, value);
    }
}
