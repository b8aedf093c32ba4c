package evnovik.app;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a raw resource of 16-bit PCM in chunks of 8 KB, as AudioPlayer writes them to its track.
 */
public class ResourceBytesLoader implements ImageBytesLoader {
    @Override
    public List<byte[]> loadImageBytes(Context context, int resource) throws IOException {
        List<byte[]> chunks = new ArrayList<>();
        try (InputStream in = context.getResources().openRawResource(resource)) {
            byte[] chunk = new byte[8192];
            // read gives -1 at the end of the stream; a 0 would also stop the loop.
            for (int read; (read = in.read(chunk)) > 0; ) {
                // Copied because chunk is reused by the next read; the last chunk may be shorter
                // than 8192.
                byte[] bytes = new byte[read];
                System.arraycopy(chunk, 0, bytes, 0, read);
                chunks.add(bytes);
            }
        }
        return chunks;
    }
}
