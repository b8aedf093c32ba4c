/*
 * Adds emoji handling to an EditText by routing through an inner helper. The constructor always
 * creates an EnabledHelper. That helper attaches an EmojiTextWatcher, installs the emoji Editable
 * factory, and wraps key listeners and input connections. The outer class only checks null inputs
 * and delegates every call.
 */
package evnovik.app;

import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

public final class EmojiEditTextHelper {

    public final DisabledHelper helper;
    public int maxEmojiCount = Integer.MAX_VALUE;

    public int emojiReplaceStrategy = 0;

    public EmojiEditTextHelper(EditText editText, boolean enabled) {
        // Fails at construction if editText is null, before any listener is attached to it.
        Preconditions.checkNotNull(editText, "editText cannot be null");
        helper = new EnabledHelper(editText, enabled);
    }

    public boolean isEnabled() {
        return helper.isEnabled();
    }

    public void setEnabled(boolean enabled) {
        helper.setEnabled(enabled);
    }

    public KeyListener getKeyListener(KeyListener keyListener) {
        return helper.getKeyListener(keyListener);
    }

    public InputConnection onCreateInputConnection(InputConnection inputConnection,
                                                   EditorInfo outAttrs) {
        if (inputConnection == null) {
            // A null connection is returned as null without reaching the helper.
            return null;
        }
        return helper.onCreateInputConnection(inputConnection, outAttrs);
    }

    /**
     * Base type for the helper. Each of its methods throws NullPointerException through "throw
     * null", so only the overrides in EnabledHelper do real work.
     */
    public static class DisabledHelper {

        public boolean isEnabled() { throw null; }

        public void setEnabled(boolean enabled) { throw null; }

        public KeyListener getKeyListener(KeyListener keyListener) { throw null; }

        public InputConnection onCreateInputConnection(InputConnection inputConnection,
                                                       EditorInfo outAttrs) {
            throw null;
        }
    }

    public static class EnabledHelper extends DisabledHelper {

        public final EmojiTextWatcher textWatcher;
        public final EditText editText;

        public EnabledHelper(EditText editText, boolean enabled) {
            this.editText = editText;
            this.textWatcher = new EmojiTextWatcher(editText, enabled);
            // Adds the watcher to the EditText, so its enabled state (set through setEnabled)
            // controls emoji processing of typed text.
            editText.addTextChangedListener(this.textWatcher);
            editText.setEditableFactory(EmojiEditableFactory.getInstance());
        }


        @Override
        public boolean isEnabled() {
            return this.textWatcher.isEnabled();
        }

        @Override
        public void setEnabled(boolean enabled) {
            this.textWatcher.setEnabled(enabled);
        }

        @Override
        public KeyListener getKeyListener(KeyListener keyListener) {
            // The checks run in a fixed order. An existing EmojiKeyListener is returned as is, so
            // it is not wrapped twice. Null is passed through. A NumberKeyListener is left
            // unwrapped. Any other listener is wrapped.
            if (keyListener instanceof EmojiKeyListener) {
                return keyListener;
            } else if (keyListener == null) {
                return null;
            } else if (keyListener instanceof NumberKeyListener) {
                return keyListener;
            } else {
                return new EmojiKeyListener(keyListener);
            }
        }

        @Override
        public InputConnection onCreateInputConnection(InputConnection inputConnection,
                                                       EditorInfo outAttrs) {
            // Returning an existing EmojiInputConnection as is keeps repeated calls from stacking
            // wrappers.
            if (inputConnection instanceof EmojiInputConnection) {
                return inputConnection;
            } else {
                return new EmojiInputConnection(editText, inputConnection, outAttrs);
            }
        }
    }
}
