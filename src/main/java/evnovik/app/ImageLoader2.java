package evnovik.app;

import android.widget.ImageView;

public interface ImageLoader2 {
    void load(String url, ImageView imageView);
}
