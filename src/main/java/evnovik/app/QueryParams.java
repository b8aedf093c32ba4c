/*
 * Holds parameters as a map from each name to a list of values; the map keeps insertion order and
 * allows repeated names. parseDelimited splits a string into entries and each entry into a name
 * and a value, optionally unquoting and decoding them, then appends the value through addValue.
 * Iterating flattens every name's list into NameValuePair objects.
 */
package evnovik.app;

import android.net.Uri;
import android.text.TextUtils;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public class QueryParams extends LinkedHashMap<String, List<String>> implements Iterable<NameValue> {
    public static final Decoder uriDecoder = new Decoder() {
        @Override
        public String decode(String value) {
            return Uri.decode(value);
        }
    };
    /**
     * URLDecoder turns '+' into a space while Uri.decode leaves it alone, so the two decoders give
     * different results on form-encoded text.
     */
    public static final Decoder urlDecoder = new Decoder() {
        @Override
        public String decode(String value) {
            return URLDecoder.decode(value);
        }
    };

    public interface Decoder {
        String decode(String str);
    }

    public static QueryParams parseDelimited(String a, String paramDelim, String pairDelim, boolean unquote, Decoder decoder) {
        QueryParams result = new QueryParams();
        if (a != null) {
            // Both delimiters are regular expressions for String.split. With parseQuery, a=1; b="x
            // y"; c; a=2 yields a [1, 2], b [x y] and c [null]. Entries with blank names are
            // dropped.
            String[] pairs = a.split(paramDelim);
            for (String entry : pairs) {
                // The limit of 2 keeps any later '=' inside the value. Only the name is trimmed,
                // not the value.
                String[] elements = entry.split(pairDelim, 2);
                String name = elements[0].trim();
                if (!TextUtils.isEmpty(name)) {
                    String value = elements.length > 1 ? elements[1] : null;
                    if (value != null && unquote && value.endsWith("\"") && value.startsWith("\"")) {
                        value = value.length() > 1 ? value.substring(1, value.length() - 1) : "";
                    }
                    // Decoding runs only when a value exists, so a bare name stays undecoded.
                    if (!(value == null || decoder == null)) {
                        name = decoder.decode(name);
                        value = decoder.decode(value);
                    }
                    result.addValue(name, value);
                }
            }
        }
        return result;
    }

    public static QueryParams parseWithSeparator(String a, String separator, boolean unquote, Decoder decoder) {
        return parseDelimited(a, separator, "=", unquote, decoder);
    }

    public static QueryParams parseQuery(String a) {
        return parseWithSeparator(a, ";", true, null);
    }

    public void addValue(String name, String value) {
        valuesFor(name).add(value);
    }

    /**
     * Creates and stores an empty list for an unknown name, so a lookup also adds that key to the
     * map.
     */
    public List<String> valuesFor(String name) {
        List<String> values = (List) get(name);
        if (values != null) {
            return values;
        }
        values = newList();
        put(name, values);
        return values;
    }

    @Override
    public Iterator<NameValue> iterator() {
        // Builds a snapshot first, so changing the map while iterating does not affect this
        // iterator.
        List<NameValue> output = new ArrayList();
        for (String key : keySet()) {
            for (String value : (List<String>) get(key)) {
                output.add(new NameValuePair(key, value));
            }
        }
        return output.iterator();
    }

    public String getFirst(String name) {
        List<String> value = (List) get(name);
        if (value == null || value.size() == 0) {
            return null;
        }
        return (String) value.get(0);
    }

    public List<String> newList() {
        return new ArrayList();
    }

    /**
     * Replaces every value stored under the name with just this one.
     */
    public void set(String name, String value) {
        List<String> items = newList();
        items.add(value);
        put(name, items);
    }
}
