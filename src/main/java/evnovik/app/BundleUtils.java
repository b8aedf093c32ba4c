/*
 * Small helpers for null-tolerant equality, varargs hashing and building strings of the form
 * Name{a=1, b=2}.
 */
package evnovik.app;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

public final class BundleUtils {
    public static boolean bundlesEqual(Bundle bundle1, Bundle bundle2) {
        if (bundle1 == null || bundle2 == null) {
            // Two nulls are equal; a null against a Bundle is not.
            return bundle1 == bundle2;
        }

        if (bundle1.size() != bundle2.size()) {
            return false;
        }

        Set<String> keys = bundle1.keySet();
        // Equal sizes plus this containment mean both key sets are identical.
        if (!keys.containsAll(bundle2.keySet())) {
            return false;
        }

        for (String key : keys) {
            // Values are compared with equals, so arrays stored in a Bundle match only when they
            // are the same instance.
            if (!objectsEqual(bundle1.get(key), bundle2.get(key))) {
                return false;
            }
        }

        return true;
    }

    public static boolean objectsEqual(Object a,
                                       Object b) {
        return a == b || (a != null && a.equals(b));
    }

    public static int hashOf(Object... objects) {
        // A null varargs array hashes to 0, and the order of elements changes the result.
        return Arrays.hashCode(objects);
    }

    public static ToStringHelper toStringHelper(Object object) {
        return new ToStringHelper(object);
    }

    public static final class ToStringHelper {
        public final Object instance;
        public final List fields;

        private ToStringHelper(Object object) {
            Checks.checkNotNull(object);
            this.instance = object;
            this.fields = new ArrayList();
        }

        /**
         * Each field is stored pre-formatted as name=value. A null value becomes the text null; a
         * null name fails the check.
         */
        public ToStringHelper addField(String name, Object value) {
            Checks.checkNotNull(name);
            int nameLength = name.length();
            String valueString = String.valueOf(value);
            StringBuilder sb = new StringBuilder(nameLength + 1 + valueString.length());
            sb.append(name);
            sb.append("=");
            sb.append(valueString);
            this.fields.add(sb.toString());
            return this;
        }

        @SuppressWarnings("unchecked")
        public String toString() {
            // For example, a Point with fields x=1 and y=2 yields Point{x=1, y=2}; with no fields
            // it yields Point{}.
            StringBuilder result = new StringBuilder(100).append(
                    this.instance.getClass().getSimpleName()).append('{');
            List<String> fieldList = this.fields;
            for (int i = 0, size = fieldList.size(); i < size; i++) {
                result.append(fieldList.get(i));
                if (i < size - 1) {
                    result.append(", ");
                }
            }

            return result.append('}').toString();
        }
    }
}
