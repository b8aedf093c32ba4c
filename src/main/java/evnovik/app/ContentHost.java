package evnovik.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Content shown inside a host dialog or screen; the host reads these flags to decide title, cancel
 * behaviour and layout.
 */
public
interface ContentHost {
    void setListener(final ContentHostListener l);

    boolean isCancelable();

    boolean isFullScreen();

    int getTitleId();

    boolean hasActions();

    void onDismiss();

    Object[] getTitleArgs();

    ContentStyle getStyle();

    void onShow();

    View createView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState);

    interface ContentHostListener {
        /**
         * Called with a result code when the content finishes.
         */
        void onResult(final int code);
    }
}
