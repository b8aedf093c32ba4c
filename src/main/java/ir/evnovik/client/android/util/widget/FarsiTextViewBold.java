/*
 * The bold counterpart of the IranSans text view: both the XML constructor with attributes and the
 * code-only constructor set the bold IranSans font from the shared FontManager.
 */
package ir.evnovik.client.android.util.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import evnovik.app.FontManager;

public class FarsiTextViewBold extends AppCompatTextView {

    public FarsiTextViewBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(FontManager.getInstance(context).getIranSansBoldFont());
    }

    public FarsiTextViewBold(Context context) {
        super(context);
        setTypeface(FontManager.getInstance(context).getIranSansBoldFont());
    }
}
