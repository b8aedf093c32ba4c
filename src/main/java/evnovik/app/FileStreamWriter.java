/*
 * Writes to a file through a stream opened lazily on first request and reused afterwards.
 */
package evnovik.app;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class FileStreamWriter extends StreamSink {
    public File file;

    public FileStreamWriter(ResourceContext context, File file) {
        super(context);
        this.file = file;
    }

    @Override
    public OutputStream getStream() throws FileNotFoundException {
        OutputStream stream = super.getStream();
        if (stream == null) {
            // No stream is stored yet, so the parent directories are created first and the new
            // stream is stored with setStream; later calls get it back from super.getStream.
            file.getParentFile().mkdirs();
            stream = new FileOutputStream(file);
            setStream(stream);
        }
        return stream;
    }
}
