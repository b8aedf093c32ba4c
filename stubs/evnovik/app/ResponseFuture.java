// Stand-in for Ion's ResponseFuture<File>: a response written into a file, handed to a callback when done.
package evnovik.app;

import java.io.File;
import java.io.FileOutputStream;

public class ResponseFuture {
    final HttpClient.Request request;
    final File file;

    ResponseFuture(HttpClient.Request request, File file) {
        this.request = request;
        this.file = file;
    }

    public void setCallback(FutureCallback<File> callback) {
        request.run(() -> {
            // The whole body is held in memory first, while Ion streams it into the file.
            byte[] body = request.execute();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(body);
            }
            return file;
        }, callback);
    }
}
