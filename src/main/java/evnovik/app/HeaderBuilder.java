/*
 * Collects HTTP-style headers in a multimap keyed by the lower-cased name. Each value list
 * remembers the spelling of its name last passed in. Values are added with add, addAll or addLine,
 * replaced with set, and looked up or removed without regard to case. appendTo writes each value
 * as a "name: value" line ending in CRLF, then adds a blank line.
 */
package evnovik.app;

import java.util.List;
import java.util.Locale;
import java.util.Map;

public class HeaderBuilder {

    public final QueryParams headers;

    public HeaderBuilder() {
        // Each key's value list is a NamedList, so it can carry the display name that appendTo
        // prints.
        this.headers = new QueryParams() {
            @Override
            public List<String> newList() {
                return new NamedList<>();
            }
        };
    }

    public HeaderBuilder(Map<String, List<String>> multimap) {
        this();

        for (String key : multimap.keySet()) {
            addAll(key, multimap.get(key));
        }
    }

    public HeaderBuilder addAll(String key, List<String> values) {
        for (String value : values) {
            add(key, value);
        }

        return this;
    }

    public HeaderBuilder add(String key, String value) {
        // Lower-casing with Locale.US keeps lookups independent of the device locale. For example,
        // Content-Type and content-type share one list, printed with whichever spelling came last.
        String lowerCase = key.toLowerCase(Locale.US);
        headers.addValue(lowerCase, value);

        ((NamedList<String>) headers.get(lowerCase)).setName(key);
        return this;
    }

    public HeaderBuilder addLine(String line) {
        if (line != null) {
            // The line is split at its first colon only, so "Host: a:b" gives the name Host and
            // the value a:b. A line with no colon becomes a name with an empty value.
            String[] parts = line.trim().split(":", 2);
            if (parts.length == 2) {
                add(parts[0].trim(), parts[1].trim());
            } else {
                add(parts[0].trim(), "");
            }
        }

        return this;
    }

    public String getValue(String key) {
        String lowerCase = key.toLowerCase(Locale.US);
        return headers.getFirst(lowerCase);
    }

    public QueryParams getHeaderMap() {
        return headers;
    }

    public List<String> remove(String key) {
        String lowerCase = key.toLowerCase(Locale.US);
        return headers.remove(lowerCase);
    }

    public HeaderBuilder set(String key, String value) {
        if (value != null && (value.contains("\n") || value.contains("\r")))
            throw new IllegalArgumentException("value must not contain a new line or line feed");
        String lowerCase = key.toLowerCase(Locale.US);
        headers.replaceValue(lowerCase, value);

        ((NamedList<String>) headers.get(lowerCase)).setName(key);
        return this;
    }

    public String toHeaderString(String status) {
        // The status line is inserted before the header lines, followed by CRLF.
        return appendTo().insert(0, status + "\r\n").toString();
    }

    public StringBuilder appendTo() {
        StringBuilder builder= new StringBuilder(256);

        for (String name : headers.keySet()) {
            NamedList<Object> values = (NamedList<Object>) headers.get(name);
            for (Object value : values) {
                builder.append(values.getName())
                        .append(": ")
                        .append(value)
                        .append("\r\n");
            }
        }

        builder.append("\r\n");
        return builder;
    }

    @Override
    public String toString() {
        return appendTo().toString();
    }
}
