// Stand-in for Ion (HTTP): with(context).load(url) builds a request (form fields, files, a progress
// listener); its response comes as text or into a file on a background thread, and the callback is
// told on the main thread. It hands on to HttpURLConnection.
package evnovik.app;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

public class HttpClient {
    public static HttpClient with(Context context) {
        return new HttpClient();
    }

    public Request load(String url) {
        return new Request(url);
    }

    public static class Request implements MessageTransport {
        final String url;
        final Map<String, String> fields = new LinkedHashMap<>();
        final Map<String, File> files = new LinkedHashMap<>();
        ProgressCallback progress;

        Request(String url) {
            this.url = url;
        }

        @Override
        public MessageTransport setProgressCallback(ProgressCallback callback) {
            progress = callback;
            return this;
        }

        @Override
        public MessageTransport addParameter(String name, String value) {
            fields.put(name, value);
            return this;
        }

        @Override
        public MessageTransport addFile(String name, File file) {
            files.put(name, file);
            return this;
        }

        @Override
        public PendingResponse asString() {
            return new PendingResponse(this);
        }

        @Override
        public ResponseFuture writeTo(File file) {
            return new ResponseFuture(this, file);
        }

        /** A GET, or a multipart POST when the request has fields or files. */
        byte[] execute() throws Exception {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            if (!fields.isEmpty() || !files.isEmpty()) {
                String boundary = "----evnovik" + System.nanoTime();
                connection.setDoOutput(true);
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                try (DataOutputStream out = new DataOutputStream(connection.getOutputStream())) {
                    for (Map.Entry<String, String> f : fields.entrySet()) {
                        out.writeBytes("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + f.getKey() + "\"\r\n\r\n");
                        out.write(f.getValue().getBytes("UTF-8"));
                        out.writeBytes("\r\n");
                    }
                    for (Map.Entry<String, File> f : files.entrySet()) {
                        byte[] data = Files.readAllBytes(f.getValue().toPath());
                        out.writeBytes("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + f.getKey()
                                + "\"; filename=\"" + f.getValue().getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n");
                        out.write(data);
                        out.writeBytes("\r\n");
                        // Progress is reported once per file, after it is written, as its full
                        // size out of its full size; Ion reports it as the bytes go out.
                        if (progress != null) progress.onProgress(data.length, data.length);
                    }
                    out.writeBytes("--" + boundary + "--\r\n");
                }
            }
            if (connection.getResponseCode() >= 400) throw new java.io.IOException("HTTP_" + connection.getResponseCode());
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
                return body.toByteArray();
            }
        }

        <T> void run(Callable<T> work, FutureCallback<T> callback) {
            Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                try {
                    T result = work.call();
                    main.post(() -> callback.onError(null, result));
                } catch (Exception e) {
                    main.post(() -> callback.onError(e, null));
                }
            }, "http").start();
        }
    }
}
