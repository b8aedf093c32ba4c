/*
 * Reports whether an EditText has any input type, treating zero as none.
 */
package evnovik.app;

import android.widget.EditText;

public class EditTextUtil {
    public static boolean hasInputType(EditText editText) {
        return editText.getInputType() != 0;
    }
}
