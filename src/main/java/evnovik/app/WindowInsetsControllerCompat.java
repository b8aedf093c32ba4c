/*
 * Gives one interface for hiding and showing system bars and the IME, light bar appearance and
 * system bar behavior across platform levels. A constructor picks an Impl by SDK level and every
 * instance method forwards to it. Impls below API 30 rewrite decor view system UI visibility bits
 * and window flags; API 30 and later drive the platform WindowInsetsController and, when built
 * from a Window, mirror some flags on the decor view. Bit 8 of a types mask goes to the Behavior
 * helper rather than to flags or the controller.
 */
package evnovik.app;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;

public final class WindowInsetsControllerCompat {

    /**
     * Set once by a constructor and never replaced, so the platform path stays fixed for this
     * object's lifetime.
     */
    public final Impl impl;

    @Deprecated
    public static WindowInsetsControllerCompat wrap(
            WindowInsetsController insetsController) {
        return new WindowInsetsControllerCompat(insetsController);
    }

    /**
     * No Window is kept on this path, so Api30Impl's window stays null: behavior requests go
     * straight to the controller and appearance calls skip the decor view flags.
     * WindowInsetsController exists only from API 30, so the else branch covers levels 30 to 34.
     */
    @Deprecated
    public WindowInsetsControllerCompat(WindowInsetsController insetsController) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            impl = new Api35Impl(insetsController, this,
                    new Behavior(insetsController));
        } else {
            impl = new Api30Impl(insetsController, this,
                    new Behavior(insetsController));
        }
    }

    /**
     * Chooses by SDK level: 35 and up Api35Impl, 30 to 34 Api30Impl, 26 to 29 Api26Impl, anything
     * lower Api23Impl. For example SDK 28 gets Api26Impl, which handles light status and
     * navigation bars through decor view flags. The one Behavior built from decorView is shared
     * with the chosen Impl.
     */
    public WindowInsetsControllerCompat(Window window, View decorView) {
        Behavior behavior = new Behavior(decorView);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            impl = new Api35Impl(window, this, behavior);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            impl = new Api30Impl(window, this, behavior);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            impl = new Api26Impl(window, behavior);
        } else {
            impl = new Api23Impl(window, behavior);
        }
    }

    public void hide(int types) {
        impl.hide(types);
    }

    public void show(int types) {
        impl.show(types);
    }

    public void setAppearanceLightStatusBars(boolean isLight) {
        impl.setAppearanceLightStatusBars(isLight);
    }

    public void setAppearanceLightNavigationBars(boolean isLight) {
        impl.setAppearanceLightNavigationBars(isLight);
    }

    public void setSystemBarsBehavior(int behavior) {
        impl.setSystemBarsBehavior(behavior);
    }

    /**
     * Default bodies for the per-level implementations; subclasses override what their platform
     * level supports.
     */
    public static class Impl {

        public void setSystemBarsBehavior(int behavior) {
            throw null;
        }

        public void hide(int types) {
            throw null;
        }

        public void show(int types) {
            throw null;
        }

        public void setAppearanceLightStatusBars(boolean isLight) {
            throw null;
        }

        /**
         * Empty, so Api20Impl and Api23Impl, which do not override it, ignore light navigation bar
         * requests.
         */
        public void setAppearanceLightNavigationBars(boolean isLight) {
        }
    }

    /**
     * Flag-based path: every change is a read-modify-write of the decor view's system UI
     * visibility or the window's flags, and the IME is shown or hidden through behavior.
     */
    public static class Api20Impl extends Impl {
        public final Window window;
        public final Behavior behavior;

        public Api20Impl(Window window, Behavior behavior) {
            this.window = window;
            this.behavior = behavior;
        }

        @Override
        public void setSystemBarsBehavior(int behavior) {
            // The requested behavior is kept as a tag on the decor view
            window.getDecorView().setTag(356039078, behavior);
            // 0 clears both immersive flags, 1 leaves only IMMERSIVE and 2 leaves only
            // IMMERSIVE_STICKY; clearing the other flag first keeps the two from being set
            // together. Any other value is stored in the tag but leaves the flags as they were.
            if (behavior == 0) {
                clearSystemUiFlags(
                        View.SYSTEM_UI_FLAG_IMMERSIVE
                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            } else if (behavior == 1) {
                clearSystemUiFlags(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                addSystemUiFlags(View.SYSTEM_UI_FLAG_IMMERSIVE);
            } else if (behavior == 2) {
                clearSystemUiFlags(View.SYSTEM_UI_FLAG_IMMERSIVE);
                addSystemUiFlags(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            }
        }

        @Override
        public void hide(int types) {
            // Tests single bits 1, 2, 4 and so on up to 512, ten in all. Example: types 9 calls
            // hideSystemBar(1) and then hideSystemBar(8); bits above 512 are never tested, and
            // tested bits without a case in hideSystemBar do nothing.
            for (int i = 1; i <= 512; i = i << 1) {
                if ((types & i) != 0) {
                    hideSystemBar(i);
                }
            }
        }

        // 1 = status bars, 2 = navigation bars, 8 = IME
        public final void hideSystemBar(int type) {
            switch (type) {
                case 1:
                    addSystemUiFlags(View.SYSTEM_UI_FLAG_FULLSCREEN);
                    break;
                case 2:
                    addSystemUiFlags(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                    break;
                case 8:
                    behavior.hideIme();
                    break;
            }
        }

        @Override
        public void show(int types) {
            // Same ten-bit walk as hide, in ascending bit order.
            for (int i = 1; i <= 512; i = i << 1) {
                if ((types & i) != 0) {
                    showSystemBar(i);
                }
            }
        }

        public final void showSystemBar(int type) {
            switch (type) {
                case 1:
                    clearSystemUiFlags(View.SYSTEM_UI_FLAG_FULLSCREEN);
                    // The window fullscreen flag hides the status bar on its own, so showing
                    // clears it as well as the view flag, while hiding sets only the view flag.
                    clearWindowFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    break;
                case 2:
                    clearSystemUiFlags(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                    break;
                case 8:
                    behavior.showIme();
                    break;
            }
        }

        /**
         * Keeps every other bit: the current visibility is ANDed with the complement of flags.
         * Example: current 6 with flags 2 gives 4.
         */
        public void clearSystemUiFlags(int flags) {
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(~flags & decorView.getSystemUiVisibility());
        }

        /**
         * ORs flags into the current visibility; flags already set stay set and nothing else
         * changes.
         */
        public void addSystemUiFlags(int flags) {
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(flags | decorView.getSystemUiVisibility());
        }

        public void clearWindowFlags(int flags) {
            window.clearFlags(flags);
        }

        public void addWindowFlags(int flags) {
            window.addFlags(flags);
        }
    }

    /**
     * Adds light status bar support to the flag-based path; light navigation bars stay ignored at
     * this level.
     */
    public static class Api23Impl extends Api20Impl {
        public Api23Impl(Window window, Behavior behavior) {
            super(window, behavior);
        }

        @Override
        public void setAppearanceLightStatusBars(boolean isLight) {
            // The light flag takes effect only when the window draws the bar background and the
            // bar is not translucent, so both window flags are set first. Turning light off clears
            // just the view flag and leaves the window flags in place.
            if (isLight) {
                clearWindowFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                addWindowFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                addSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                clearSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }

    /**
     * Adds light navigation bar support; everything else comes from Api23Impl.
     */
    public static class Api26Impl extends Api23Impl {
        public Api26Impl(Window window, Behavior behavior) {
            super(window, behavior);
        }

        @Override
        public void setAppearanceLightNavigationBars(boolean isLight) {
            // Same ordering as the status bar case: window flags first so the light navigation
            // flag can take effect.
            if (isLight) {
                clearWindowFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                addWindowFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                addSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            } else {
                clearSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            }
        }
    }

    /**
     * Platform-controller path: hide, show and appearance go to insetsController. window is
     * non-null only after the Window constructor, and then appearance calls also set the matching
     * decor view flags and behavior uses the flag path.
     */
    public static class Api30Impl extends Impl {

        public final Behavior behavior;
        public final WindowInsetsControllerCompat compat;
        public final WindowInsetsController insetsController;
        /**
         * Not final because the Window constructor assigns it after delegating; each caller of the
         * flag helpers below checks it for null first.
         */
        public Window window;
        public final ListenerMap<Object,
                WindowInsetsController.OnControllableInsetsChangedListener> listeners =
                new ListenerMap<>();

        public Api30Impl(WindowInsetsController insetsController,
                WindowInsetsControllerCompat compat, Behavior behavior) {
            this.insetsController = insetsController;
            this.compat = compat;
            this.behavior = behavior;
        }

        public Api30Impl(Window window, WindowInsetsControllerCompat compat,
                Behavior behavior) {
            // Takes the controller from the window, then keeps the window so decor view flags can
            // be mirrored.
            this(window.getInsetsController(), compat, behavior);
            this.window = window;
        }

        @Override
        public void setSystemBarsBehavior(int behavior) {
            // With a window, behavior goes through the tag and immersive flags as in Api20Impl and
            // the controller is not called; without one, the controller alone receives it.
            if (window != null) {
                // The requested behavior is kept as a tag on the decor view
                window.getDecorView().setTag(
                        356039078,
                        behavior);
                if (behavior == 0) {
                    clearSystemUiFlags(View.SYSTEM_UI_FLAG_IMMERSIVE
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                } else if (behavior == 1) {
                    clearSystemUiFlags(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                    addSystemUiFlags(View.SYSTEM_UI_FLAG_IMMERSIVE);
                } else if (behavior == 2) {
                    clearSystemUiFlags(View.SYSTEM_UI_FLAG_IMMERSIVE);
                    addSystemUiFlags(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                }
            } else {
                insetsController.setSystemBarsBehavior(behavior);
            }
        }

        // Bit 8 is the IME, which is handled by the behavior helper
        @Override
        public void hide(int types) {
            // Example: types 9 calls hideIme, then the controller hides 1; types 8 passes 0 to the
            // controller.
            if ((types & 8) != 0) {
                behavior.hideIme();
            }
            insetsController.hide(types & ~8);
        }

        @Override
        public void show(int types) {
            if ((types & 8) != 0) {
                behavior.showIme();
            }
            insetsController.show(types & ~8);
        }

        @Override
        public void setAppearanceLightStatusBars(boolean isLight) {
            if (isLight) {
                if (window != null) {
                    addSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
                // setSystemBarsAppearance(value, mask) changes only the bits in mask, so value
                // equal to mask turns light status bars on, value 0 turns them off, and other
                // appearance bits stay untouched.
                insetsController.setSystemBarsAppearance(
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
            } else {
                if (window != null) {
                    clearSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
                insetsController.setSystemBarsAppearance(
                        0,
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
            }
        }

        @Override
        public void setAppearanceLightNavigationBars(boolean isLight) {
            if (isLight) {
                if (window != null) {
                    addSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                }
                // Same value and mask pattern as the status bar case, here for navigation bars.
                insetsController.setSystemBarsAppearance(
                        WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                        WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
            } else {
                if (window != null) {
                    clearSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                }
                insetsController.setSystemBarsAppearance(
                        0,
                        WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
            }
        }

        /**
         * Reached only from branches that checked window for null; the bit arithmetic matches
         * Api20Impl.
         */
        public void clearSystemUiFlags(int flags) {
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(~flags & decorView.getSystemUiVisibility());
        }

        public void addSystemUiFlags(int flags) {
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(flags | decorView.getSystemUiVisibility());
        }
    }

    /**
     * Always passes behavior to the controller, skipping the window tag and immersive flags even
     * when a window is present.
     */
    public static class Api34Impl extends Api30Impl {

        public Api34Impl(WindowInsetsController insetsController,
                WindowInsetsControllerCompat compat, Behavior behavior) {
            super(insetsController, compat, behavior);
        }

        public Api34Impl(Window window, WindowInsetsControllerCompat compat,
                Behavior behavior) {
            super(window, compat, behavior);
        }

        @Override
        public void setSystemBarsBehavior(int behavior) {
            insetsController.setSystemBarsBehavior(behavior);
        }
    }

    /**
     * Adds nothing beyond Api34Impl; the constructors choose it from SDK 35, so those devices use
     * Api34Impl's behavior handling.
     */
    public static class Api35Impl extends Api34Impl {
        public Api35Impl(WindowInsetsController insetsController,
                WindowInsetsControllerCompat compat, Behavior behavior) {
            super(insetsController, compat, behavior);
        }

        public Api35Impl(Window window, WindowInsetsControllerCompat compat,
                Behavior behavior) {
            super(window, compat, behavior);
        }
    }
}
