/*
 * Interface that pairs a file-loading call with a key getter, each returning an oe2.
 */
package evnovik.app;

import java.io.File;

public interface FileSource {
    oe2<File> loadFile(File file);

    oe2<String> getKey();
}
