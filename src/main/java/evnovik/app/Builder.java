/*
 * Fluent setter contract; the self type M lets chained putString and putFile calls keep the
 * concrete builder type.
 */
package evnovik.app;

import java.io.File;

public interface Builder<M extends Builder> {
    M putString(String key, String value);
    M putFile(String key, File file);
}
