// Stand-in for com.squareup.picasso.Picasso: loads an image URL over HttpURLConnection on a worker thread and
// shows it (or the placeholder, then the error image) in the ImageView on the main thread.
package evnovik.app;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Picasso {
    private static Picasso instance;
    final ExecutorService executor = Executors.newFixedThreadPool(2);
    final Handler main = new Handler(Looper.getMainLooper());

    public static synchronized Picasso get() {
        if (instance == null) instance = new Picasso();
        return instance;
    }

    public Request load(String url) {
        return new Request(url);
    }

    public class Request {
        final String url;
        int placeholder, error;

        Request(String url) {
            this.url = url;
        }

        public Request placeholder(int drawable) {
            placeholder = drawable;
            return this;
        }

        public Request error(int drawable) {
            error = drawable;
            return this;
        }

        public void into(ImageView view) {
            if (placeholder != 0) view.setImageResource(placeholder);
            // Unlike Picasso, this stub overwrites the view's tag.
            view.setTag(url);
            // There is no memory cache here, unlike Picasso, so each call downloads again.
            executor.execute(() -> {
                Bitmap bitmap = null;
                try {
                    HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                    c.setConnectTimeout(10000);
                    c.setReadTimeout(10000);
                    try (InputStream in = c.getInputStream()) {
                        bitmap = BitmapFactory.decodeStream(in);
                    }
                } catch (Exception ignored) {
                }
                final Bitmap result = bitmap;
                main.post(() -> {
                    if (!url.equals(view.getTag())) return;
                    if (result != null) view.setImageBitmap(result);
                    else if (error != 0) view.setImageResource(error);
                });
            });
        }
    }
}
