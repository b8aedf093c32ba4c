package evnovik.app;

import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import java.util.List;

/**
 * Forwards every Window.Callback call unchanged to the wrapped callback. Subclasses override only
 * the calls they want to alter.
 */
public class WindowCallbackWrapper implements Window.Callback {

    public final Window.Callback delegate;

    public WindowCallbackWrapper(Window.Callback delegate) {
        // A null callback is rejected here, so forwarding never meets a null delegate later.
        if (delegate == null) {
            throw new IllegalArgumentException("Window callback may not be null");
        }
        this.delegate = delegate;
    }

    /**
     * Final, so subclasses cannot change which callback is reported as wrapped.
     */
    public final Window.Callback getDelegate() {
        return delegate;
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        return delegate.dispatchGenericMotionEvent(event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return delegate.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        return delegate.dispatchKeyShortcutEvent(event);
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        return delegate.dispatchPopulateAccessibilityEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return delegate.dispatchTouchEvent(event);
    }

    @Override
    public boolean dispatchTrackballEvent(MotionEvent event) {
        return delegate.dispatchTrackballEvent(event);
    }

    @Override
    public void onActionModeFinished(ActionMode mode) {
        delegate.onActionModeFinished(mode);
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        delegate.onActionModeStarted(mode);
    }

    @Override
    public void onAttachedToWindow() {
        delegate.onAttachedToWindow();
    }

    @Override
    public void onContentChanged() {
        delegate.onContentChanged();
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        return delegate.onCreatePanelMenu(featureId, menu);
    }

    @Override
    public View onCreatePanelView(int featureId) {
        return delegate.onCreatePanelView(featureId);
    }

    @Override
    public void onDetachedFromWindow() {
        delegate.onDetachedFromWindow();
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        return delegate.onMenuItemSelected(featureId, item);
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        return delegate.onMenuOpened(featureId, menu);
    }

    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        delegate.onPanelClosed(featureId, menu);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        // Pointer capture, keyboard shortcuts, the SearchEvent search and the typed action mode go
        // through the static helper classes below. The platform added these callbacks in API
        // levels 23 to 26.
        PointerCaptureDelegate.dispatchPointerCaptureChanged(delegate, hasCapture);
    }

    @Override
    public boolean onPreparePanel(int featureId, View view, Menu menu) {
        return delegate.onPreparePanel(featureId, view, menu);
    }

    @Override
    public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> data,
                                           Menu menu, int deviceId) {
        ShortcutsDelegate.provideKeyboardShortcuts(delegate, data, menu, deviceId);
    }

    @Override
    public boolean onSearchRequested(SearchEvent event) {
        return SearchDelegate.requestSearch(delegate, event);
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
        delegate.onWindowAttributesChanged(attrs);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        delegate.onWindowFocusChanged(hasFocus);
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        return delegate.onWindowStartingActionMode(callback);
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        // Forwards to the delegate's two-argument overload with the same type, not to the
        // one-argument form.
        return SearchDelegate.startActionMode(delegate, callback, type);
    }

    @Override
    public boolean onSearchRequested() {
        // The no-argument search request is forwarded separately from the SearchEvent overload.
        // Overriding one does not change the other.
        return delegate.onSearchRequested();
    }

    public static class PointerCaptureDelegate {
        public static void dispatchPointerCaptureChanged(Window.Callback callback, boolean hasCapture) {
            callback.onPointerCaptureChanged(hasCapture);
        }
    }

    public static class ShortcutsDelegate {
        public static void provideKeyboardShortcuts(
                Window.Callback callback, List<KeyboardShortcutGroup> data,
                Menu menu, int deviceId) {
            callback.onProvideKeyboardShortcuts(data, menu, deviceId);
        }
    }

    public static class SearchDelegate {
        public static ActionMode startActionMode(Window.Callback callback, ActionMode.Callback actionModeCallback, int type) {
            return callback.onWindowStartingActionMode(actionModeCallback, type);
        }

        public static boolean requestSearch(Window.Callback callback, SearchEvent event) {
            return callback.onSearchRequested(event);
        }
    }

}
