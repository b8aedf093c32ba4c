/*
 * View helpers for window insets, showing and hiding the keyboard, dp conversion, layout direction
 * and tint mode parsing. applyInsetsPadding captures a view's padding and installs an insets
 * listener that passes a copy of it to the caller's callback. It then calls
 * requestApplyInsetsWhenAttached, so insets are requested even for a view that is not yet
 * attached. The hide-keyboard helper prefers the window insets controller and falls back to
 * InputMethodManager.
 */
package evnovik.app;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewUtils {

    /**
     * Installs an insets listener on the view that hands {@code listener} a copy of the view's
     * initial padding, then requests insets once the view is attached.
     *
     * @see ViewUtils.Padding
     * @see ViewUtils.OnApplyInsetsListener
     */
    public static void applyInsetsPadding(View view, final OnApplyInsetsListener listener) {
        // Captured once at install time, so the callback always sees the padding the view had
        // before any insets were applied, not padding it set on a previous pass.
        final Padding initialPadding =
                new Padding(
                        ViewSupport.getPaddingStart(view),
                        view.getPaddingTop(),
                        ViewSupport.getPaddingEnd(view),
                        view.getPaddingBottom());

        ViewSupport.setOnApplyWindowInsetsListener(
                view,
                new InsetsListener() {
                    @Override
                    public WindowInsetsState onApplyInsets(View v, @NonNull WindowInsetsState insets) {
                        // A fresh copy per dispatch lets the callback change its Padding freely
                        // without altering the base used for later insets.
                        return listener.onApplyInsets(v, insets, new Padding(initialPadding));
                    }
                });

        requestApplyInsetsWhenAttached(view);
    }

    public static float dpToPx(Context context, int dp) {
        // Scales by display density; at density 2.0, 8 dp gives 16 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** Gets the background color from the drawable if it's a ColorDrawable, or returns null. */
    @Nullable
    public static Integer getBackgroundColor(@NonNull View view) {
        Drawable background = view.getBackground();
        if (background instanceof ColorDrawable) {
            return ((ColorDrawable) background).getColor();
        }
        return null;
    }

    @Nullable
    public static InputMethodManager getInputMethodManager(@NonNull View view) {
        return ContextHelper.getSystemService(view.getContext(), InputMethodManager.class);
    }

    /**
     * Sums {@link ViewSupport#getTranslation} over all ancestor views.
     */
    public static float getTotalParentTranslation(@NonNull View view) {
        float totalTranslation = 0;
        ViewParent currentParent = view.getParent();
        // Stops at the first parent that is not a View, such as the view root, so only real views
        // contribute.
        while (currentParent instanceof View) {
            totalTranslation += ViewSupport.getTranslation((View) currentParent);
            currentParent = currentParent.getParent();
        }
        return totalTranslation;
    }

    public static void hideKeyboard(@NonNull View view) {
        hideKeyboard(view, true);
    }

    public static void hideKeyboard(@NonNull View view, boolean clearFocus) {
        // With clearFocus true and an insets controller available, the IME is hidden through the
        // controller and the method returns. Otherwise, InputMethodManager hides input for the
        // view's window. The flag only picks the path; focus itself is not cleared here.
        if (clearFocus) {
            InsetsController insetsController = ViewSupport.getInsetsController(view);
            if (insetsController != null) {
                insetsController.hide(WindowInsetsState.Type.ime());
                return;
            }
        }

        InputMethodManager imm = getInputMethodManager(view);

        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static boolean isRtl(@NonNull View view) {
        return ViewSupport.getLayoutDirection(view) == View.LAYOUT_DIRECTION_RTL;
    }

    public static PorterDuff.Mode toPorterDuffMode(int mode, PorterDuff.Mode defaultMode) {
        // Maps integer tint mode values to PorterDuff modes: 3 SRC_OVER, 5 SRC_IN, 9 SRC_ATOP, 14
        // MULTIPLY, 15 SCREEN, 16 ADD; every other value, including -1, returns defaultMode.
        switch(mode) {
            case 3:
                return PorterDuff.Mode.SRC_OVER;

            case 4:
            case 6:
            case 7:
            case 8:
            case 10:
            case 11:
            case 12:
            case 13:
            default:
                return defaultMode;

            case 5:
                return PorterDuff.Mode.SRC_IN;

            case 9:
                return PorterDuff.Mode.SRC_ATOP;

            case 14:
                return PorterDuff.Mode.MULTIPLY;

            case 15:
                return PorterDuff.Mode.SCREEN;

            case 16:
                return PorterDuff.Mode.ADD;
        }
    }

    public interface OnApplyInsetsListener {
        /**
         * Called when window insets are applied, together with a copy of the view's initial padding.
         */
        WindowInsetsState onApplyInsets(View view, WindowInsetsState insets, Padding initialPadding);
    }

    /**
     * Mutable padding in start and end terms, so values follow the layout direction rather than
     * left and right.
     */
    public static class Padding {
        public int start, top, end, bottom;

        public Padding(int start, int top, int end, int bottom) {
            this.start = start;
            this.top = top;
            this.end = end;
            this.bottom = bottom;
        }

        /**
         * Copy constructor used to give each insets callback its own instance.
         */
        public Padding(Padding other) {
            start = other.start;
            top = other.top;
            end = other.end;
            bottom = other.bottom;
        }
    }

    public static void requestApplyInsetsWhenAttached(@NonNull View view) {
        // An attached view can take the request now; otherwise the request waits for attachment.
        if (ViewSupport.isAttachedToWindow(view)) {
            ViewSupport.requestApplyInsets(view);
        } else {
            view.addOnAttachStateChangeListener(
                    new View.OnAttachStateChangeListener() {
                        @Override
                        public void onViewAttachedToWindow(@NonNull View v) {
                            // The listener removes itself first, so insets are requested on the
                            // first attach only, not on every reattach.
                            v.removeOnAttachStateChangeListener(this);
                            ViewSupport.requestApplyInsets(v);
                        }

                        @Override
                        public void onViewDetachedFromWindow(@NonNull View v) {}
                    });
        }
    }

    /**
     * Requests focus for the given view and then shows the keyboard for it.
     */
    public static void showKeyboard(final View view) {
        view.requestFocus();
        // Posting defers showing the keyboard to a later pass of the view's message queue, after
        // the focus request has been handled.
        view.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputMethodManager = (InputMethodManager)
                        view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }
}
