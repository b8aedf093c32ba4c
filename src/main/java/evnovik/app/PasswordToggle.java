/*
 * End-icon delegate that masks or unmasks an EditText's text on click by switching its
 * transformation method between PasswordTransformationMethod and none. The field arrives through
 * onEditTextAttached, and clicks, text changes and attaching a field each end with a call to
 * updateToggle. isChecked is true while the text is shown unmasked.
 */
package evnovik.app;

import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

public class PasswordToggle extends TextFieldIconDelegate {

    public EditText editText;
    public final View.OnClickListener toggleListener = view -> {
        if (editText == null) {
            return;
        }

        // The selection end is read before the transformation changes and put back afterwards so
        // the cursor keeps its place; getSelectionEnd gives -1 when there is no selection, and
        // that case is left alone.
        int cursorPosition = editText.getSelectionEnd();

        // isPasswordVisible is true while the text is masked, so this branch removes the mask and
        // the other branch applies it.
        if (isPasswordVisible()) {
            editText.setTransformationMethod(null);
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }

        if (cursorPosition >= 0) {
            editText.setSelection(cursorPosition);
        }

        updateToggle();
    };
    /**
     * Icon resource returned by getIconResId; a nonzero constructor argument replaces this
     * default.
     */
    public int inputType = IconResources.passwordToggleIcon;

    public PasswordToggle(com.google.android.material.textfield.a parent, int passwordTypeDefault) {
        super(parent);
        if (passwordTypeDefault != 0) {
            this.inputType = passwordTypeDefault;
        }
    }

    public static boolean isPasswordField(EditText editText) {
        // A null field counts as no password field.
        return editText != null && (
                editText.getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD
                        || editText.getInputType() == InputType.TYPE_NUMBER_VARIATION_PASSWORD
                        || editText.getInputType() == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD
                        || editText.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        );
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        updateToggle();
    }

    @Override
    public int getDescriptionResId() {
        return TextResources.passwordToggleDescription;
    }

    @Override
    public int getIconResId() {
        return inputType;
    }

    @Override
    public View.OnClickListener getClickListener() {
        return toggleListener;
    }

    @Override
    public boolean isCheckable() {
        return true;
    }

    @Override
    public boolean isChecked() {
        return !isPasswordVisible();
    }

    @Override
    public void onEditTextAttached(EditText editText) {
        this.editText = editText;
        updateToggle();
    }

    @Override
    public void setUp() {
        // Masks the field only when its whole input type equals one of the four password
        // variations; tearDown, by contrast, masks any attached field.
        if (isPasswordField(this.editText)) {
            this.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @Override
    public void tearDown() {
        if (this.editText != null) {
            this.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    public final boolean isPasswordVisible() {
        // Only the transformation method decides the answer; the input type is not consulted.
        return editText != null
                && editText.getTransformationMethod() instanceof PasswordTransformationMethod;
    }
}
