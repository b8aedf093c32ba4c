// Stand-in for vanniktech's EmojiPopup (shrunk member: Builder e = the view the popup sits on): an emoji
// picker in place of the keyboard. There are no emoji images here (the stand-in provider has none), so the
// picker is an empty panel; opening and closing it tell the listeners as the real one does.
package com.vanniktech.emoji;

import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public class EmojiPopup {
    public final View rootView;
    public final EditText editText;
    public final Runnable onShown, onDismissed;
    public final PopupWindow window;

    EmojiPopup(Builder builder, EditText editText) {
        this.rootView = builder.rootView;
        this.editText = editText;
        this.onShown = builder.onShown;
        this.onDismissed = builder.onDismissed;
        // Fixed at 300 px high in this stub; the library sizes the popup to the keyboard.
        window = new PopupWindow(new FrameLayout(rootView.getContext()), FrameLayout.LayoutParams.MATCH_PARENT, 300);
    }

    public boolean isShowing() {
        return window.isShowing();
    }

    public void toggle() {
        if (window.isShowing()) dismiss();
        else {
            window.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
            if (onShown != null) onShown.run();
        }
    }

    public void dismiss() {
        if (!window.isShowing()) return;
        window.dismiss();
        if (onDismissed != null) onDismissed.run();
    }

    public static class Builder {
        final View rootView;
        View popupParent;
        Runnable onShown, onDismissed;

        Builder(View rootView) {
            this.rootView = rootView;
        }

        public static Builder fromRootView(View rootView) {
            return new Builder(rootView);
        }

        /** the view the popup sits on */
        public Builder e(View view) {
            popupParent = view;
            return this;
        }

        public Builder setOnEmojiPopupShownListener(Runnable listener) {
            onShown = listener;
            return this;
        }

        public Builder setOnEmojiPopupDismissListener(Runnable listener) {
            onDismissed = listener;
            return this;
        }

        public EmojiPopup build(EditText editText) {
            return new EmojiPopup(this, editText);
        }
    }
}
