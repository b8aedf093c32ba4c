package evnovik.app;

import android.view.View;

public interface WindowInsetsListener {
    fc3 onApplyWindowInsets(View view, fc3 insets);
}
