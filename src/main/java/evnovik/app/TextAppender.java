/*
 * Appends one element to an Appendable: the converter's output if a converter is given, otherwise
 * a CharSequence as is, a Character as a single char, and anything else through toString.
 */
package evnovik.app;

import java.io.IOException;

public class TextAppender {
    public static <T> void appendElement(Appendable appendable, T t, Converter<? super T, ? extends CharSequence> converter) throws IOException {
        KotlinIntrinsics.checkNotNullParameter(appendable, "<this>");
        if (converter != null) {
            appendable.append(converter.convert(t));
            return;
        }
        // Null also takes this branch, and by the Appendable contract the four characters "null"
        // are appended.
        if (t != null ? t instanceof CharSequence : true) {
            appendable.append((CharSequence) t);
        } else if (t instanceof Character) {
            appendable.append(((Character) t).charValue());
        } else {
            appendable.append(t.toString());
        }
    }
}
