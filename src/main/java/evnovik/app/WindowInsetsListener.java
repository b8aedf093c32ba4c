package evnovik.app;

import android.view.View;

public interface WindowInsetsListener {
    ViewInsets onApplyWindowInsets(View view, ViewInsets insets);
}
