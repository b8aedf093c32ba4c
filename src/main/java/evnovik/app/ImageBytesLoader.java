/*
 * Contract for loading image data as byte arrays from a context and a count; it may fail with
 * IOException.
 */
package evnovik.app;

import android.content.Context;

import java.io.IOException;
import java.util.List;

public interface ImageBytesLoader {
  List<byte[]> loadImageBytes(Context context, int count) throws IOException;
}
